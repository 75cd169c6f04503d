/*
 * Sub-report statistic option, stored as its ordinal: NONE is 0, PER_ACCOUNT 1 and TOTAL 2.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.base.types.enums.PersistentEnum;

public enum ShowSubReportStatisticEnum implements PersistentEnum {
    NONE,
    PER_ACCOUNT,
    TOTAL;

    @Override
    public int persistentValue() {
        return ordinal();
    }
}
