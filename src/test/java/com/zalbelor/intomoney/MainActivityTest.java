package com.zalbelor.intomoney;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.telvovan.component.Waits;
import com.telvovan.fastloan.R;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.zalbelor.intomoney.activity.SplashActivity;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.zalbelor.intomoney.fragment.BorrowHome.BorrowHomeFragment;
import com.zalbelor.intomoney.fragment.my.MyFragment;
import com.zalbelor.intomoney.fragment.repayment.repayment.RepaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashIsTheLauncherAndOpensMainAfterThreeSeconds() throws Exception {
        Activity splash = AppLauncher.launchSplash().get();
        assertTrue(splash instanceof SplashActivity);
        // 2.9 seconds of looper time is still inside the 3-second timer, so nothing may have been
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // waitForMain runs the rest of the timer and starts MainActivity from the splash's intent.
        MainActivity main = AppLauncher.waitForMain(splash).get();
        assertTrue(splash.isFinishing());
        // The page at index 0 is the one shown after launch.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void eachTabShowsItsFragmentAndBackExitsOnTheSecondPressWithinTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // tabs[i] and fragments[i] pair up, so both arrays must keep the same order.
        int[] tabs = {R.id.rb_borrow, R.id.rb_repayment, R.id.rb_my};
        Class<?>[] fragments = {BorrowHomeFragment.class, RepaymentFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Fragments of other tabs may still be in the manager. Only an instance of the
                // expected class counts.
                if (fragments[i].isInstance(f)) shown = f;
            }
            assertTrue(fragments[i].getSimpleName(), shown != null && shown.isAdded());
            // Being added is not enough: the fragment's view has to be shown with some part on
            // screen.
            assertTrue(fragments[i].getSimpleName(), shown.getView().isShown()
                    && shown.getView().getGlobalVisibleRect(new android.graphics.Rect()));
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only warns with a toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // 2.1 seconds passes the two-second window, so the next press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("a press after two seconds only warns again", main.isFinishing());
        // This press comes at once, inside the window, so the activity finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSplashShowsTheStoredImageOnTheNextStart() throws Exception {
        // The first launch stores the splash image path in the background. Waits.until polls until
        // the path is set.
        SpfUtils spf = SpfUtils.getInstance(AppLauncher.launchSplash().get());
        Waits.until(() -> !spf.getString(SpfKey.SPLASH_IMAGE_PATH, "").isEmpty());
        // The second launch has to read the stored path and show that file.
        Activity second = AppLauncher.launchSplash().get();
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) second.findViewById(R.id.splash_image)).getDrawable()).getBitmap();
        assertEquals(spf.getString(SpfKey.SPLASH_IMAGE_PATH, ""), shadowOf(shown).getCreatedFromPath());
    }

    @Test
    public void aVersionBelowTheLowestGetsTheForcedUpdateDialog() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Set before the activity is built, so its version check reads 0.9.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        Robolectric.buildActivity(MainActivity.class).setup();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.new_update_available),
                ((android.widget.TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The dialog cannot be cancelled, so back does not dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
