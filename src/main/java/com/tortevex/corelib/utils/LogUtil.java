package com.tortevex.corelib.utils;

import android.util.Log;

import com.telvovan.fastloan.BuildConfig;

/**
 * Logcat wrapper. Debug and info output is written only while enabled is true; warnings and
 * errors are always written.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    /**
     * Debug switch, on for debug builds. CoreConstants also uses it to choose the test hosts.
     * Not final, so it can be switched at runtime.
     */
    public static boolean enabled = BuildConfig.DEBUG;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            // String.valueOf logs a null message as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void logObject(String msg) {
        d(TAG, msg);
    }

    public static void logInfo(String msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void logWarning(String msg) {
        logTaggedWarning(TAG, msg);
    }

    public static void logTaggedWarning(String tag, String msg) {
        // Not gated by enabled, so warnings are written in release builds too.
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(Exception e) {
        // Writes the full stack trace as one message under TAG.
        Log.e(TAG, Log.getStackTraceString(e));
    }

    public static void logStackTrace(Exception e) {
        error(e);
    }
}
