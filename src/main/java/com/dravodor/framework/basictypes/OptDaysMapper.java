/*
 * Wraps a short in an optDays union; the result always holds days, even 0.
 */
package com.dravodor.framework.basictypes;

public final class OptDaysMapper {

    private OptDaysMapper() {
    }

    public static optDays toIdl(short days) {
        optDays result = new optDays();
        result.days(days);
        return result;
    }
}
