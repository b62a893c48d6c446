package com.telvovan.lib.tracker;

import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.telvovan.component.Waits;
import com.telvovan.lib.tracker.utils.TrackerSenderKt;
import com.telvovan.stub.TrackerServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Through the app's own Application, which sets the tracker up as it starts. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /**
     * A minimal page with a title, one labelled button and Glide's fragment. The fragment checks
     * that blacklisted fragments are left out of the events.
     */
    public static class PageActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("借款");
            Button button = new Button(this);
            button.setText("申请");
            button.setContentDescription("apply");
            // An empty listener still makes the button clickable, so the tap counts as a click.
            button.setOnClickListener(v -> { });
            setContentView(button);
            Glide.with(this); // adds Glide's hidden fragment, which is blacklisted
        }
    }

    private TrackerServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void pagesClicksAndLoginReachTheServerWithTheirFields() throws Exception {
        server = new TrackerServer();
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The tracker URL is stored before any page opens, so the first page event already goes to
        // the stub.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(TrackerSenderKt.KEY_TRACKER_URL, server.url()).commit();

        ActivityController<PageActivity> c = Robolectric.buildActivity(PageActivity.class).setup();
        Button button = (Button) ((android.view.ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0);
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        // The centre of the button in screen coordinates, so the touch is routed like a real tap.
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent through the window callback rather than performClick, so anything wrapping the
        // window's touch dispatch sees it.
        c.get().getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        c.get().getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Tracker.INSTANCE.trackLogin("u-42", null);
        // Pausing and stopping close the page. pipe.close marks that every earlier event has been
        // sent.
        c.pause().stop();
        Waits.until(() -> server.withKey("pipe.close").size() == 1);

        assertEquals(1, server.withKey("pipe.open").size());
        JsonObject enter = server.withKey("pipe.enter").get(0);
        String page = PageActivity.class.getName().replace(".", "-");
        // The expected utm is a fixed prefix plus the class name, with dots turned into dashes and
        // the two fixed substrings removed.
        assertEquals("official.fastloan.." + page.replace("fastloan", "").replace("com-telvovan", ""), enter.get("utm").getAsString());
        JsonObject click = server.withKey("event.click").get(0);
        assertEquals("apply", click.getAsJsonObject("extra").get("path").getAsString());
        assertEquals("申请", click.getAsJsonObject("extra").get("text").getAsString());
        JsonObject login = server.withKey("user.login").get(0);
        assertEquals("u-42", login.getAsJsonObject("extra").get("uid").getAsString());
        assertEquals("Android", login.getAsJsonObject("device").get("osName").getAsString());
        // Only one page entry, even though Glide's fragment was added.
        assertEquals(1, server.withKey("pipe.enter").size());
        for (JsonObject event : server.events) {
            assertFalse(event.toString(), event.toString().contains("bumptech"));
        }

        // while paused (no page started) ordinary events are held back
        Tracker.INSTANCE.trackEvent("custom", null);
        Tracker.INSTANCE.trackLogout("u-42", null);
        // Gives the sender time to deliver anything it would send before asserting that nothing
        // arrived.
        Thread.sleep(300);
        assertTrue(server.withKey("custom").isEmpty());
        assertFalse(server.events.isEmpty());
    }
}
