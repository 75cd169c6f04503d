/*
 * Converts report types between the stored int, its decimal string and the enum. It also lists the
 * report types that belong to each report form type.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PersonalAccountReportFormTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;

public final class PersonalAccountReportTypeMapper {

    /**
     * Reads the int as a position in values(), so 0 gives the first declared constant; an int out
     * of range throws ArrayIndexOutOfBoundsException.
     */
    public static PersonalAccountReportTypeEnum toPersonalAccountReportType(int value) {
        return PersonalAccountReportTypeEnum.values()[value];
    }

    public static int toInt(PersonalAccountReportTypeEnum value) {
        return value.value();
    }

    /** The code as stored, as criteria compare it. */
    public static String toString(PersonalAccountReportTypeEnum value) {
        // Builds the decimal text of toInt, so a type whose value() is 3 gives "3".
        return Integer.toString(toInt(value));
    }

    /** The report types printed on a form type; none for null. */
    public static PersonalAccountReportTypeEnum[] getReportTypes(PersonalAccountReportFormTypeEnum formType) {
        // The null check must come first, because a switch on a null enum throws
        // NullPointerException.
        if (formType == null) {
            return null;
        }
        switch (formType) {
            case PARFT_AGING:
                return new PersonalAccountReportTypeEnum[] {PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM,
                        PersonalAccountReportTypeEnum.PART_AGING_STATEMENT};
            case PARFT_BALANCEREPORT:
                return new PersonalAccountReportTypeEnum[] {PersonalAccountReportTypeEnum.PART_BALANCEREPORT_NEW_CURRENT,
                        PersonalAccountReportTypeEnum.PART_BALANCEREPORT_NEW_COMPARISION};
            case PARFT_DRD_REPORT:
                return new PersonalAccountReportTypeEnum[] {PersonalAccountReportTypeEnum.PART_DRD_REPORT};
            // Every form type other than the three above, the expenses report form for example,
            // gets the expenses report type alone.
            default:
                return new PersonalAccountReportTypeEnum[] {PersonalAccountReportTypeEnum.PART_EXPENSESREPORT};
        }
    }

    private PersonalAccountReportTypeMapper() {
    }
}
