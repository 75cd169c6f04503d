/*
 * Converts an int to an InsuranceStatusPrintEnum by its position in values(), where an
 * out-of-range int throws ArrayIndexOutOfBoundsException. toInt converts back through value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.InsuranceStatusPrintEnum;

public final class InsuranceStatusPrintMapper {

    public static InsuranceStatusPrintEnum toInsuranceStatusPrint(int value) {
        return InsuranceStatusPrintEnum.values()[value];
    }

    public static int toInt(InsuranceStatusPrintEnum value) {
        return value.value();
    }

    private InsuranceStatusPrintMapper() {
    }
}
