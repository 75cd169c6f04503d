/*
 * Maps PrintBalanceEnum to int through value() and back by position in values(). A null enum or an
 * out-of-range index throws.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PrintBalanceEnum;

public final class PersonalAccountReportPrintBalanceMapper {

    public static PrintBalanceEnum toPrintBalanceEnum(int value) {
        return PrintBalanceEnum.values()[value];
    }

    public static int toInt(PrintBalanceEnum value) {
        return value.value();
    }

    private PersonalAccountReportPrintBalanceMapper() {
    }
}
