/*
 * Converts a stored int to PrintDeliveryStopEnum by its position in declaration order, and back
 * through the enum's value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PrintDeliveryStopEnum;

public final class PersonalAccountReportPrintDeliveryStopMapper {

    /**
     * Indexes values(), so 1 gives the second constant; an int outside the range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PrintDeliveryStopEnum toPrintDeliveryStopEnum(int value) {
        return PrintDeliveryStopEnum.values()[value];
    }

    public static int toInt(PrintDeliveryStopEnum value) {
        return value.value();
    }

    private PersonalAccountReportPrintDeliveryStopMapper() {
    }
}
