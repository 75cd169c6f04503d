/*
 * Converts a stored int to PrintAssociationEnum by its position in declaration order, and back
 * through value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;

public final class PrintAssociationMapper {

    /**
     * Position in values(): 0 gives the first constant; an int out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PrintAssociationEnum toPrintAssociationEnum(int value) {
        return PrintAssociationEnum.values()[value];
    }

    public static int toInt(PrintAssociationEnum value) {
        return value.value();
    }

    private PrintAssociationMapper() {
    }
}
