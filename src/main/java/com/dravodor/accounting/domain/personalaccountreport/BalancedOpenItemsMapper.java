/*
 * Converts between an int and a BalancedOpenItemsEnum by comparing the int with each constant's
 * value() rather than its position. An int that no constant carries, such as 7, throws
 * IllegalArgumentException with the message "7".
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;

public final class BalancedOpenItemsMapper {

    public static BalancedOpenItemsEnum toBalancedOpenItems(int value) {
        for (BalancedOpenItemsEnum constant : BalancedOpenItemsEnum.values()) {
            if (constant.value() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException(Integer.toString(value));
    }

    public static int toInt(BalancedOpenItemsEnum value) {
        return value.value();
    }

    private BalancedOpenItemsMapper() {
    }
}
