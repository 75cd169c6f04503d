/*
 * Converts an int to an OpenItemStatusPrintEnum by indexing values(), so an out-of-range int
 * throws ArrayIndexOutOfBoundsException. toInt converts back through the constant's value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.OpenItemStatusPrintEnum;

public final class OpenItemStatusPrintMapper {

    public static OpenItemStatusPrintEnum toOpenItemStatusPrint(int value) {
        return OpenItemStatusPrintEnum.values()[value];
    }

    public static int toInt(OpenItemStatusPrintEnum value) {
        return value.value();
    }

    private OpenItemStatusPrintMapper() {
    }
}
