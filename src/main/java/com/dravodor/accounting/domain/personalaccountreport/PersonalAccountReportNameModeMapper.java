/*
 * Converts an int to a PersonalAccountReportNameModeEnum by its position in values(), where an
 * out-of-range int throws ArrayIndexOutOfBoundsException. There is no reverse conversion.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PersonalAccountReportNameModeEnum;

public final class PersonalAccountReportNameModeMapper {

    public static PersonalAccountReportNameModeEnum toPersonalAccountReportNameMode(int value) {
        return PersonalAccountReportNameModeEnum.values()[value];
    }

    private PersonalAccountReportNameModeMapper() {
    }
}
