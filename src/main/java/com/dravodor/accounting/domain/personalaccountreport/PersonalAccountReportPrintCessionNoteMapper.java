/*
 * Converts a stored int to PrintCessionNoteEnum by its position in declaration order, and back
 * through the enum's value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PrintCessionNoteEnum;

public final class PersonalAccountReportPrintCessionNoteMapper {

    /**
     * Indexes values(), so 0 gives the first constant; a negative or too large int throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PrintCessionNoteEnum toPrintCessionNoteEnum(int value) {
        return PrintCessionNoteEnum.values()[value];
    }

    public static int toInt(PrintCessionNoteEnum value) {
        return value.value();
    }

    private PersonalAccountReportPrintCessionNoteMapper() {
    }
}
