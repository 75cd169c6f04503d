/*
 * Converts a Java boolean into the transfer enum's true or false constant.
 */
package com.dravodor.transfer.base;

import com.dravodor.accounting.transfer.personalaccount.BooleanTypeEnum;

public final class TransferUtils {

    private TransferUtils() {
    }

    public static BooleanTypeEnum toEnum(boolean value) {
        return value ? BooleanTypeEnum.BTE_TRUE : BooleanTypeEnum.BTE_FALSE;
    }
}
