/*
 * Converts PrintAccBalanceEnum to and from int. The int side indexes values() by position, so an
 * input outside 0 to length minus one throws.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PrintAccBalanceEnum;

public final class PersonalAccountReportPrintAccountBalanceMapper {

    public static PrintAccBalanceEnum toPrintAccBalanceEnum(int value) {
        return PrintAccBalanceEnum.values()[value];
    }

    public static int toInt(PrintAccBalanceEnum value) {
        return value.value();
    }

    private PersonalAccountReportPrintAccountBalanceMapper() {
    }
}
