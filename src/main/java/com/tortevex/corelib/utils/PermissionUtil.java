package com.tortevex.corelib.utils;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.functions.Action1;

/**
 * Permission check for callers without an activity at hand.
 */
public class PermissionUtil {

    /**
     * Calls action with true when every permission is already granted to the app, else with
     * false. It does not ask the user: that needs an activity, so a caller that gets false shows
     * ToolUtils.showPermissionDialog, whose settings page lets the user grant it.
     */
    public static void requestPermissions(Action1<Boolean> action, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // Stops at the first permission not granted. Needs CUtils.init to have run.
            if (ContextCompat.checkSelfPermission(CUtils.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        // Runs synchronously on the caller's thread. With no permissions given, action gets true.
        action.call(granted);
    }
}
