package com.dravodor.transfer.base;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimestampUtils {

    private TimestampUtils() {
    }

    /**
     * The time now as the transfer writes timestamps (yyyy-MM-dd HH:mm:ss.SSS); a later export
     * passes it back as the old timestamp that rows must be newer than.
     */
    public static String getValidTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }
}
