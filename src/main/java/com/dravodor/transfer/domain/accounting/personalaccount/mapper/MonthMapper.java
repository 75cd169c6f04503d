/*
 * Turns a month number into a MonthEnum constant and rejects numbers outside 1 to 12.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.MonthEnum;
import com.dravodor.base.text.TextFactory;

public final class MonthMapper {

    private MonthMapper() {
    }

    /** Months 1 (January) to 12; any other number throws IllegalArgumentException. */
    public static MonthEnum toMonthEnum(int month) {
        if (month < 1 || month > 12) {
            throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(month));
        }
        // The number is used directly as an index into the declared order of MonthEnum, so 3
        // returns values()[3], the fourth declared constant.
        return MonthEnum.values()[month];
    }
}
