package com.zalbelor.intomoney;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelor.intomoney.activity.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: the launcher activity the manifest names, the permissions it
 * asks for granted, the splash timer run, then the activity the splash starts.
 */
final class AppLauncher {
    private AppLauncher() {
    }

    /** The activity the manifest names for MAIN/LAUNCHER. */
    static Intent launcherIntent() {
        // The intent is resolved against the running application, so the test follows whatever the
        // manifest declares rather than a class named here.
        App app = (App) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one MAIN/LAUNCHER entry is required. With none or several there is no single
        // launcher, so the test fails instead of picking one.
        if (found.size() != 1) throw new AssertionError("launcher activities: " + found.size());
        // NEW_TASK matches how a home screen starts an app from outside any activity.
        return main.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Launches the splash screen with the permissions it requests granted. */
    static ActivityController<Activity> launchSplash() throws ClassNotFoundException {
        // The permissions are granted before setup, so checks made while the splash is created
        // already see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent intent = launcherIntent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) cls, intent).setup();
    }

    /** Lets the splash's 3-second timer run and starts the activity it asks for. */
    static ActivityController<MainActivity> waitForMain(Activity splash) {
        Intent next = null;
        // 40 steps of 100 ms give up to 4 seconds of looper time, a second past the 3-second
        // timer. The loop stops at the first started intent.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("the splash started nothing");
        if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash started " + next.getComponent());
        }
        // The splash's intent is replayed into a new MainActivity, because Robolectric does not
        // start it by itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Runs the work MainActivity posted during setup before the caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Text of every TextView on screen (buttons and tabs included), in layout order. */
    static void collectText(View view, StringBuilder out) {
        // Hidden views, and views wholly clipped off screen, are skipped together with their
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out. Every other text is trimmed and takes one line.
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
