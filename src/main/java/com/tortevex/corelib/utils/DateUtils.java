/*
 * Turns strings of epoch milliseconds into formatted text or a Date, mapping an empty string to an
 * empty string or null. Non-numeric input throws NumberFormatException.
 */
package com.tortevex.corelib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String formatTimestamp(String format, String msec){
        return "".equals(msec) ? "" : new SimpleDateFormat(format).format(new Date(Long.valueOf(msec)));
    }

    public static Date toDate(String msec) {
        return "".equals(msec) ? null : new Date(Long.valueOf(msec));
    }
}
