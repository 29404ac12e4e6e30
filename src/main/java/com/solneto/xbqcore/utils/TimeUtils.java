/*
 * Formats a Timestamp as date and time or as date only, both through one helper that turns null
 * into an empty string, so callers can show missing times without a null check.
 */
package com.solneto.xbqcore.utils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class TimeUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss", or "" for null.
     */
    public static String getCurrentTime(Timestamp timestamp) {
        return format(timestamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "yyyy-MM-dd", or "" for null.
     */
    public static String getCurrentDay(Timestamp timestamp) {
        return format(timestamp, "yyyy-MM-dd");
    }

    private static String format(Timestamp timestamp, String pattern) {
        if (timestamp == null) {
            return "";
        }
        // SimpleDateFormat is not thread-safe, so each call makes its own; it uses the default
        // locale and time zone and drops fractions of a second.
        return new SimpleDateFormat(pattern).format(timestamp);
    }
}
