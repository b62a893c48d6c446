/*
 * Stand-in for cordova-android's LOG (the framework is not served for the support library):
 * logs through android.util.Log.
 */
package org.apache.cordova;

import android.util.Log;

public class LOG {

    /**
     * Logs at every level. cordova-android skips d and i while LOGLEVEL stays at its ERROR
     * default.
     */
    public static void d(String tag, String s) {
        Log.d(tag, s);
    }

    public static void i(String tag, String s) {
        Log.i(tag, s);
    }

    public static void e(String tag, String s) {
        Log.e(tag, s);
    }
}
