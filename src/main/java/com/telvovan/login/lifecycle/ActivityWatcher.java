package com.telvovan.login.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's open activities, so the SDK can find the top one and close its own pages,
 * down to the activity that started the login.
 */
public class ActivityWatcher {

    /**
     * In creation order, so the last entry is the newest living activity. Not synchronized; it is
     * filled from lifecycle callbacks on the main thread.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static Class<?> enterActivityCls;

    /**
     * Call once: each call registers another callback, and every activity would then be listed
     * twice.
     */
    public static void watchActivity(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static void setEnterActivityCls(Class<?> cls) {
        enterActivityCls = cls;
    }

    /**
     * The newest created activity, not necessarily the resumed one; null before any activity
     * exists.
     */
    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes the SDK's pages opened above the activity that started the login.
     */
    public static void finishLoginActivities() {
        // Newest to oldest. With no entry of enterActivityCls, or with it unset, every SDK
        // activity in the list is finished.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == enterActivityCls) {
                break;
            }
            if (activity.getClass().getName().startsWith("com.telvovan.login.")) {
                activity.finish();
            }
        }
    }
}
