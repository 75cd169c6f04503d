/*
 * Converts an int to an InstalmentOpenItemFilterEnum by indexing values(), so a negative or
 * too-large int throws ArrayIndexOutOfBoundsException. toInt converts back through the constant's
 * value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.InstalmentOpenItemFilterEnum;

public final class InstalmentOpenItemFilterMapper {

    public static InstalmentOpenItemFilterEnum toInstalmentOpenItemFilterEnum(int value) {
        return InstalmentOpenItemFilterEnum.values()[value];
    }

    public static int toInt(InstalmentOpenItemFilterEnum value) {
        return value.value();
    }

    private InstalmentOpenItemFilterMapper() {
    }
}
