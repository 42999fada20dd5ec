package com.lanvovan.shoppingguide.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the rush lists and the browse records.
 */
public class TimeUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" in the default zone to epoch seconds; 0 for null or bad input.
     */
    public static long parseTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
            // is lenient and parses a leading prefix, so trailing text is ignored.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time.trim());
            return date.getTime() / 1000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The qiang_sort value, a number of seconds given as text; 0 when empty or not a number.
     */
    public static long parseSort(String sort) {
        if (sort == null) {
            return 0;
        }
        try {
            // trim lets " 30 " parse; decimals such as "1.5" fall to 0.
            return Long.parseLong(sort.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Epoch milliseconds as "MM-dd HH:mm" in the default zone. */
    public static String formatBrowseTime(long epochMillis) {
        // The year is not shown, so only month, day and time tell records apart.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(epochMillis));
    }
}
