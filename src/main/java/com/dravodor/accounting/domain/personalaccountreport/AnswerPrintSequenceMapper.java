/*
 * Converts an int to an AnswerPrintSequenceEnum by using the int as a position in values(). A
 * negative or too-large int throws ArrayIndexOutOfBoundsException, while toInt returns the
 * constant's value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.AnswerPrintSequenceEnum;

public final class AnswerPrintSequenceMapper {

    public static AnswerPrintSequenceEnum toAnswerPrintSequence(int value) {
        return AnswerPrintSequenceEnum.values()[value];
    }

    public static int toInt(AnswerPrintSequenceEnum value) {
        return value.value();
    }

    private AnswerPrintSequenceMapper() {
    }
}
