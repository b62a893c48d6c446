package com.telvovan.base.architecture.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Holds the application context for the SDK's helpers; init must run before any getter.
 */
public class ApplicationUtils {

    private static Context sContext;

    public static void init(Context context) {
        // Only the application context is kept, so this static field never holds an activity
        // alive.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * True when the host app is built debuggable.
     */
    public static boolean isDebug() {
        // Returns false before init instead of throwing.
        return sContext != null
                && (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True while the activity can still show windows: neither finishing nor destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        // isDestroyed needs API 17.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
