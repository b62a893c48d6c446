package com.tortevex.corelib.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the open activities. An activity is on it from pushActivity until finishActivity
 * (called from its onDestroy), the most recent one on top.
 */
public class MyActivityManager {
    private static MyActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private MyActivityManager() {
    }

    /**
     * Lazy creation under the class lock. The stack itself is only touched under the instance
     * lock.
     */
    public static synchronized MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        // Ignores null and an activity that is already on the stack, so none appears twice.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    /**
     * Takes the activity off the stack and finishes it unless it is already finishing.
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing an activity that is no longer on the stack does nothing, so the call from
        // onDestroy after finish() is harmless.
        activityStack.remove(activity);
        // Skips finish() for an activity that is already finishing, such as one calling this from
        // its onDestroy.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of exactly this class.
     */
    public synchronized void finishActivitiesOf(Class<?> cls) {
        // Loops over a copy, because finishActivity removes entries from the stack during the
        // loop.
        for (Activity activity : snapshot()) {
            // Exact class match, so subclasses of cls are left open.
            if (activity.getClass() == cls) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every open activity whose class is not keepClass.
     */
    public synchronized void finishAllExceptClass(Class<?> keepClass) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() != keepClass) {
                finishActivity(activity);
            }
        }
    }

    /**
     * The topmost open activity of this class, or null.
     */
    public synchronized Activity findActivityByClass(Class<?> cls) {
        // Walks from the top down, so the most recent instance wins.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass() == cls) {
                return activityStack.get(i);
            }
        }
        return null;
    }

    /**
     * Class of the activity on top, or null when none is open.
     */
    public synchronized Class<?> getTopActivityClass() {
        return activityStack.isEmpty() ? null : activityStack.peek().getClass();
    }

    /**
     * Leaves the app by finishing every open activity. The process itself is left to the system.
     */
    public synchronized void exitApp(Context context) {
        for (Activity activity : snapshot()) {
            finishActivity(activity);
        }
    }

    private List<Activity> snapshot() {
        return new ArrayList<>(activityStack);
    }
}
