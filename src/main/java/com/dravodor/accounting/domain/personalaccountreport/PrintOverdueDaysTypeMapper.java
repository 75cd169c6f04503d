/*
 * Converts a stored int to PrintOverdueDaysTypeEnum by its position in declaration order, and back
 * through value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PrintOverdueDaysTypeEnum;

public final class PrintOverdueDaysTypeMapper {

    /**
     * Indexes values(), so 1 gives the second constant; an int out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PrintOverdueDaysTypeEnum toPrintOverdueDaysTypeEnum(int value) {
        return PrintOverdueDaysTypeEnum.values()[value];
    }

    public static int toInt(PrintOverdueDaysTypeEnum value) {
        return value.value();
    }

    private PrintOverdueDaysTypeMapper() {
    }
}
