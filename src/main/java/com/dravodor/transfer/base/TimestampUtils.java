package com.dravodor.transfer.base;

import java.sql.Timestamp;

public final class TimestampUtils {

    private TimestampUtils() {
    }

    /** The current time as a timestamp that the export filters take as old timestamp. */
    public static String getValidTimestamp() {
        return new Timestamp(System.currentTimeMillis()).toString();
    }
}
