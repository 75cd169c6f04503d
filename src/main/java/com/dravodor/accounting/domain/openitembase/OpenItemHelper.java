package com.dravodor.accounting.domain.openitembase;

import java.time.temporal.ChronoUnit;
import java.time.ZoneId;
import java.util.Date;

public final class OpenItemHelper {

    private OpenItemHelper() {
    }

    /** The calendar days from dueDate to keyDate; negative where the item is not yet due. */
    public static int calculateOverdueDays(Date keyDate, Date dueDate) {
        return (int) ChronoUnit.DAYS.between(day(dueDate), day(keyDate));
    }

    private static java.time.LocalDate day(Date date) {
        return date instanceof java.sql.Date sqlDate ? sqlDate.toLocalDate()
                : date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
