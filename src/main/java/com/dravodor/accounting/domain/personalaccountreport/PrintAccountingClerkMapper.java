/*
 * Converts a stored int to PrintAccountingClerkEnum by its position in declaration order, and back
 * through value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PrintAccountingClerkEnum;

public final class PrintAccountingClerkMapper {

    /**
     * Indexes values(), so 2 gives the third constant; an int out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PrintAccountingClerkEnum toPrintAccountingClerk(int value) {
        return PrintAccountingClerkEnum.values()[value];
    }

    public static int toInt(PrintAccountingClerkEnum value) {
        return value.value();
    }

    private PrintAccountingClerkMapper() {
    }
}
