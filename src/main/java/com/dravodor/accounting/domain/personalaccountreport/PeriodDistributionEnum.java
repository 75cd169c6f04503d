/*
 * Report period split that is persisted by declaration position (NONE 0, MONTHS 1, QUARTERS 2), so
 * reordering the constants changes what stored numbers mean.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.base.types.enums.PersistentEnum;

public enum PeriodDistributionEnum implements PersistentEnum {
    NONE,
    MONTHS,
    QUARTERS;

    @Override
    public int persistentValue() {
        return ordinal();
    }
}
