/*
 * Static logging front end that sends tagged messages to Android logcat and can also append them
 * to a daily text file. Each public logX overload turns its message into a string and passes a
 * one-letter level to log. log applies the enabled switch and the logLevel filter, then picks the
 * matching Log call. When file logging is on, log also hands every message, filtered or not, to
 * writeToFile, which formats a timestamped line and appends it on a new background thread.
 */
package com.ralvator.sdk.analytics;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppLogger {

    /**
     * Master switch checked first in log; while it is false nothing reaches logcat or the file.
     */
    private static boolean enabled         = false;
    private static boolean fileLoggingEnabled = false;
    /**
     * Threshold letter compared in log: 'v' lets e, w, d and i through, 'd' lets d and i, 'w' only
     * w, and 'e' only e.
     */
    private static char    logLevel        = 'v';
    private static String  defaultTag      = "TAG";
    /**
     * Joined directly in front of the file name, so it needs a trailing path separator.
     */
    private static String  logDirectory    = null;

    /**
     * Writes one file per day: with a directory of /x/ the path is /x/ followed by month-day and
     * .txt, and each line reads time:level:tag:message. The lock covers only file creation and
     * formatting; the append itself runs on a fresh thread after the lock is released.
     */
    private static synchronized void writeToFile(char level, String tag, String message) {
        if(message != null) {
            Date logDate = new Date();
            String logDateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(logDate);
            final String path = logDirectory + logDateFormat + ".txt";
            if (FileUtils.createOrExistsFile(path)) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
                final String formattedLogDate = sdf.format(logDate);
                final String entry = formattedLogDate + ":" + level + ":" + tag + ":" + message + "\n";
                new Thread(new Runnable() {
                    public void run() {
                        BufferedWriter bf = null;
                        try {
                            bf = new BufferedWriter(new FileWriter(path, true));
                            bf.write(entry);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            IoUtils.closeQuietly(bf);
                        }
                    }
                }).start();
            }
        }
    }

    public static void logErrorWithDefaultTag(Object msg) {
        logError(AppLogger.defaultTag, msg);
    }

    public static void logVerbose(String tag, Object msg) {
        logVerbose(tag, msg, null);
    }

    public static void logVerbose(String tag, Object msg, Throwable e) {
        // msg must be non-null, since toString is called on it.
        log(tag, msg.toString(), e, 'v');
    }

    private static void log(String tag, String message, Throwable tr, char level) {
        if (AppLogger.enabled) {
            // Level 'v' matches none of these branches, so verbose messages never go to logcat and
            // reach only the file.
            if ('e' == level && ('e' == AppLogger.logLevel || 'v' == AppLogger.logLevel) ||
                    ('w' == level && ('w' == AppLogger.logLevel || 'v' == AppLogger.logLevel) ||
                            ('d' == level && ('d' == AppLogger.logLevel || 'v' == AppLogger.logLevel) ||
                                    ('i' == level && ('d' == AppLogger.logLevel || 'v' == AppLogger.logLevel))))) {
                if ('e' == level) {
                    Log.e(tag, message, tr);
                } else if ('w' == level) {
                     Log.w(tag, message, tr);
                } else if ('d' == level) {
                    Log.d(tag, message, tr);
                } else if ('i' == level) {
                    Log.i(tag, message, tr);
                }
            }
            // The file gets every message that passes the enabled check, whatever logLevel is; a
            // null throwable adds only the newline.
            if (AppLogger.fileLoggingEnabled) {
                AppLogger.writeToFile(level, tag, message + "\n" + Log.getStackTraceString(tr));
            }
        }
    }

    public static void logDebug(String tag, Object msg) {
        logDebug(tag, msg, null);
    }

    public static void logDebug(String tag, Object msg, Throwable e) {
        log(tag, msg.toString(), e, 'd');
    }

    public static void logInfo(String tag, Object msg) {
        logInfo(tag, msg, null);
    }

    public static void logInfo(String tag, Object msg, Throwable e) {
        log(tag, msg.toString(), e, 'i');
    }

    public static void logWarn(String tag, Object msg) {
        logWarn(tag, msg, null);
    }

    public static void logWarn(String tag, Object msg, Throwable e) {
        log(tag, msg.toString(), e, 'w');
    }

    public static void logError(String tag, Object msg) {
        logError(tag, msg, null);
    }

    public static void logError(String tag, Object msg, Throwable e) {
        log(tag, msg.toString(), e, 'e');
    }
}
