/*
 * Singleton that converts a search period struct into a TimePeriod of LocalDate values.
 */
package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.TimePeriod;
import com.dravodor.accounting.transactionsearch.TimePeriodStruct;
import java.time.LocalDate;

public final class TimePeriodMapper {

    private static final TimePeriodMapper INSTANCE = new TimePeriodMapper();

    private TimePeriodMapper() {
    }

    public static TimePeriodMapper getInstance() {
        return INSTANCE;
    }

    /** No struct gives no period. */
    public TimePeriod toModel(TimePeriodStruct in) {
        return in == null ? null : new TimePeriod(toDate(in.from), toDate(in.to));
    }

    /**
     * Null or empty text leaves that end open; any other text must be ISO yyyy-MM-dd or
     * LocalDate.parse throws DateTimeParseException.
     */
    private static LocalDate toDate(String day) {
        return day == null || day.isEmpty() ? null : LocalDate.parse(day);
    }
}
