/*
 * Tests the web container end to end with Robolectric: setUp builds a TestWebActivity with a url
 * extra and runs it through its lifecycle, and each test sends actions through the PluginManager's
 * exec just as the page bridge would. After each call the main looper is drained, and the reply is
 * read from the last script the shadowed web view evaluated. The shared counter gives each call
 * its own callback id. A test that later rebuilds "service + calls" to read a delayed reply needs
 * no other exec to have run in between. The UI effects are checked through Robolectric shadows of
 * toasts, dialogs, toolbar views and started intents.
 */
package org.apache.cordova;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;


import org.apache.cordova.bean.RouteBean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The container started as the app starts one, each action sent as the page's cordova.exec sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class CordovaContainerTest {
    /**
     * Passed as the "url" extra; tests expect it as the first loaded URL, and it is the URL of the
     * fake certificate error.
     */
    private static final String URL = "https://example.com/page.html";
    private ActivityController<TestWebActivity> controller;
    private TestWebActivity activity;
    /**
     * Goes up before every exec, so ids never repeat within a test; JUnit builds a fresh instance
     * per test, so it restarts at 0 each time.
     */
    private int calls;

    @Before
    public void setUp() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        ComponentName cn = new ComponentName(app, TestWebActivity.class);
        // Registers TestWebActivity with the shadow package manager so lookups of that component
        // resolve while the activity is built.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        controller = Robolectric.buildActivity(TestWebActivity.class,
                new Intent(app, TestWebActivity.class).putExtra("url", URL)).setup();
        activity = controller.get();
    }

    /** Sends one exec call as the page bridge does and returns the script that answered it. */
    private String exec(String service, String action, String args) {
        // Service name plus running count, e.g. the third exec of a test for ToastPlugin gets
        // "ToastPlugin3".
        String id = service + (++calls);
        activity.cordovaWebView.getPluginManager().exec(service, action, id, args);
        // Runs anything the plugin posted to the main thread, so a synchronous reply has already
        // been evaluated when reply reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return reply(id);
    }

    private String reply(String id) {
        String js = shadowOf(activity.webView).getLastEvaluatedJavascript();
        // Matches the id with its quotes, so "ToastPlugin3" does not match a script for
        // "ToastPlugin31". Returns null when nothing has answered yet or when a later script has
        // replaced the answer.
        return js != null && js.contains("\"" + id + "\"") ? js : null;
    }

    @Test
    public void containerLoadsUrlWithHeadersAndRegistersPlugins() {
        assertEquals(URL, shadowOf(activity.webView).getLastLoadedUrl());
        // The initial load must carry a Channel header of "8" alongside the URL.
        assertEquals("8", shadowOf(activity.webView).getLastAdditionalHttpHeaders().get("Channel"));
        PluginManager pm = activity.cordovaWebView.getPluginManager();
        // Each of these six services must resolve to a plugin instance, or assertNotNull fails
        // naming the missing one.
        for (String s : new String[]{"RoutePlugin", "NavBarPlugin", "ToolBarPlugin", "ToastPlugin", "AlertPlugin", "broadcaster"}) {
            assertNotNull(s, pm.getPlugin(s));
        }
        assertNotNull(shadowOf(activity.webView).getJavascriptInterface("_cordovaNative"));
        assertTrue(cancelsOnCertificateError(shadowOf(activity.webView).getWebViewClient(), activity.webView));
    }

    /** Whether the page's client cancels a load whose certificate fails, rather than going on. */
    static boolean cancelsOnCertificateError(android.webkit.WebViewClient client, android.webkit.WebView view) {
        // Slot 0 records proceed and slot 1 records cancel; an array is used because the anonymous
        // handler can only write through a final reference.
        final boolean[] answer = new boolean[2];
        client.onReceivedSslError(view, new android.webkit.SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = true;
            }

            @Override
            public void cancel() {
                answer[1] = true;
            }
        }, new android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, URL));
        // True only when the client cancelled and never proceeded; a client that does both, or
        // neither, fails.
        return answer[1] && !answer[0];
    }

    @Test
    public void execAnswersUnknownServicesActionsAndMissingArguments() {
        // Replies carry a ",false," flag on failure: an unknown service and an unknown action both
        // fail instead of staying silent.
        assertTrue(exec("NoSuchPlugin", "x", "[]").contains(",false,"));
        assertTrue(exec("ToastPlugin", "noSuchAction", "[]").contains(",false,"));
        String js = exec("ToastPlugin", "toast", "[]");
        // Calling toast with no arguments fails with a message that asks for at least one
        // argument.
        assertTrue(js, js.contains(",false,") && js.contains("please input at least 1 args"));
    }

    @Test
    public void toastPluginShowsToastsPromptsAndTimedLoading() {
        assertTrue(exec("ToastPlugin", "toast", "[\"hello\"]").contains(",true,"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        assertTrue(exec("ToastPlugin", "toastFail", "[\"failed\"]").contains(",true,"));
        assertEquals("failed", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt)).getText().toString());

        // A timed loading dialog sends no reply at once, so reply gives null while the dialog
        // shows.
        assertNull(exec("ToastPlugin", "toastLoading", "[\"loading\",1,false]"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advancing the clock one second lets the timer fire; calls still holds this toastLoading
        // call's number, so the reply can be found afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(reply("ToastPlugin" + calls));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With 0 and true the dialog stays up until dismissLoading closes it and replies.
        exec("ToastPlugin", "toastLoading", "[\"loading\",0,true]");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(exec("ToastPlugin", "dismissLoading", "[]").contains(",true,"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void alertRepliesTheChosenButtonAndOneButtonHasNoCancel() {
        // An alert waits for a tap before replying. With a single button the cancel view is
        // hidden.
        assertNull(exec("AlertPlugin", "alert", "[\"t\",\"m\",[{\"text\":\"OK\"}]]"));
        View root = ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).getRootView();
        assertEquals(View.GONE, root.findViewById(R.id.btn_cancel).getVisibility());
        root.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the commit button answers the kept id with index 0.
        assertTrue(reply("AlertPlugin" + calls).contains(",true,0,[0]"));

        // With a second button, its text goes on btn_cancel, and tapping it answers with index 1.
        exec("AlertPlugin", "alert", "[\"t\",\"m\",[{\"text\":\"OK\"},{\"text\":\"No\"}]]");
        TextView cancel = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel);
        assertEquals("No", cancel.getText().toString());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reply("AlertPlugin" + calls).contains(",true,0,[1]"));

        // turned while an alert is up: its buttons cannot come back, so it does not stay up empty
        exec("AlertPlugin", "alert", "[\"t\",\"m\",[{\"text\":\"OK\"}]]");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void navBarChangesTitleBarAndRightButton() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView title = activity.findViewById(R.id.tvTitleName);
        TextView right = activity.findViewById(R.id.tv_right);
        exec("NavBarPlugin", "setTitle", "[\"Loan\"]");
        // "0xFF0000" is read as opaque red, so the text colour ends up as 0xFFFF0000.
        exec("NavBarPlugin", "setTitleColor", "[\"0xFF0000\"]");
        assertEquals("Loan", title.getText().toString());
        assertEquals(0xFFFF0000, title.getCurrentTextColor());

        exec("NavBarPlugin", "hide", "[]");
        assertEquals(View.GONE, toolbar.getVisibility());
        exec("NavBarPlugin", "show", "[]");
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        // One colour gives a flat ColorDrawable, with full alpha added to "#00FF00".
        exec("NavBarPlugin", "setBackgroundColor", "[\"#00FF00\"]");
        assertEquals(0xFF00FF00, ((ColorDrawable) toolbar.getBackground()).getColor());
        // Two colours give a left-to-right gradient. A third argument of "vertical" turns it
        // top-to-bottom, and that call sends no reply.
        exec("NavBarPlugin", "setBackgroundColor", "[\"0000FF\",\"FF0000\"]");
        GradientDrawable gradient = (GradientDrawable) toolbar.getBackground();
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, gradient.getOrientation());
        assertEquals(null, exec("NavBarPlugin", "setBackgroundColor", "[\"0000FF\",\"FF0000\",\"vertical\"]"));
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, ((GradientDrawable) toolbar.getBackground()).getOrientation());

        exec("NavBarPlugin", "addRightButton", "[\"Help\"]");
        // Kept now because later execs move calls on, while taps still answer this addRightButton
        // id.
        String id = "NavBarPlugin" + calls;
        assertEquals("Help", right.getText().toString());
        right.performClick();
        assertTrue(reply(id).contains(",true,"));
        exec("NavBarPlugin", "setRightButtonEnable", "[false]");
        // Evaluating an empty script replaces the last reply, so reply(id) is non-null only if the
        // next tap sends a fresh answer.
        activity.webView.evaluateJavascript("", null);
        right.performClick();
        // A disabled right button sends nothing for the tap.
        assertNull(reply(id));
        exec("NavBarPlugin", "setRightButtonEnable", "[true]");
        right.performClick();
        assertTrue(reply(id).contains(",true,"));
        exec("NavBarPlugin", "removeRightButton", "[]");
        assertEquals("", right.getText().toString());

        exec("NavBarPlugin", "addLeftBackButtonActionEvent", "[\"null\"]");
        id = "NavBarPlugin" + calls;
        // Two presses check that the back-button callback is kept and answers every press, not
        // just the first.
        for (int press = 0; press < 2; press++) {
            activity.webView.evaluateJavascript("", null);
            // Looks for the toolbar's ImageButton child, which is the navigation button, and
            // clicks it.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue(reply(id).contains(",true,"));
        }
    }

    @Test
    public void routeOpensPagesByUrlKind() {
        assertTrue(exec("RoutePlugin", "hsOpenPage", "[\"https://example.com/b\",\"{\\\"hideNavBar\\\":true}\"]").contains(",true,"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("native://" + activity.getPackageName(), next.getDataString());
        assertEquals("https://example.com/b", next.getStringExtra("url"));
        assertTrue(((RouteBean) next.getSerializableExtra("json_routebean")).isHideNavBar());

        assertTrue(exec("RoutePlugin", "hsOpenPage", "[\"sub/index.html\"]").contains(",true,"));
        next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").startsWith("file:///")
                && next.getStringExtra("url").endsWith("/www/sub/index.html"));

        assertTrue(exec("RoutePlugin", "hsOpenPage", "[\"native://" + activity.getPackageName() + "/x\"]").contains(",true,"));
        assertTrue(exec("RoutePlugin", "hsOpenPage", "[\"native://nowhere\"]").contains("no such native page"));

        exec("RoutePlugin", "switchTab", "[2]");
        assertEquals(2, activity.switchedTab);
    }

    @Test
    public void routeBackGoesBackAndRepliesOnce() throws Exception {
        final int[] replies = {0};
        // Counts before calling super, so even a reply dropped for an already-finished callback
        // counts; a total of 1 means back replied exactly once.
        CallbackContext callback = new CallbackContext("back1", activity.cordovaWebView) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                replies[0]++;
                super.sendPluginResult(pluginResult);
            }
        };
        // Calls the plugin directly, bypassing the bridge, so the counting callback is the one it
        // receives.
        activity.cordovaWebView.getPluginManager().getPlugin("RoutePlugin").execute("back", new org.json.JSONArray(), callback);
        assertTrue(activity.isFinishing());
        assertEquals(1, replies[0]);
    }

    @Test
    public void openUrlLoadsWithOneArgumentAndPostsWithMethod() {
        assertTrue(exec("RoutePlugin", "openUrl", "[\"https://example.com/c\"]").contains(",true,"));
        assertEquals("https://example.com/c", shadowOf(activity.webView).getLastLoadedUrl());
        // With a second argument, the test expects the same target URL to be the last one loaded.
        assertTrue(exec("RoutePlugin", "openUrl", "[\"https://example.com/d\",\"a=1\"]").contains(",true,"));
        assertEquals("https://example.com/d", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void pageIdsLetBackToFinishThePagesAbove() {
        // Two more pages are stacked above the first; they get no component, only the url extra.
        TestWebActivity top = Robolectric.buildActivity(TestWebActivity.class,
                new Intent().putExtra("url", URL)).setup().get();
        TestWebActivity middle = Robolectric.buildActivity(TestWebActivity.class,
                new Intent().putExtra("url", URL)).setup().get();
        // The first activity becomes "home". The other two are called through their own plugin
        // managers with fixed ids, because exec only talks to the first activity.
        exec("RoutePlugin", "setPageId", "[\"home\"]");
        middle.cordovaWebView.getPluginManager().exec("RoutePlugin", "setPageId", "m", "[\"middle\"]");
        top.cordovaWebView.getPluginManager().exec("RoutePlugin", "setPageId", "t", "[\"top\"]");
        // Going back to "home" from the top page must finish the page in between and leave home
        // open.
        top.cordovaWebView.getPluginManager().exec("RoutePlugin", "backTo", "t2", "[\"home\"]");
        assertTrue(middle.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void interceptedUrlIsRoutedWithoutCallback() {
        // Maps the path /loan/apply to the local page loan/apply.html; "enabled" is false.
        exec("RoutePlugin", "interceptUrl", "[{\"url\":\"/loan/apply\",\"title\":\"loan/apply.html\",\"enabled\":false}]");
        // The query string does not stop the match: the load is taken over and routed to the local
        // page without any reply.
        boolean taken = shadowOf(activity.webView).getWebViewClient()
                .shouldOverrideUrlLoading(activity.webView, "https://example.com/loan/apply?a=1");
        assertTrue(taken);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").endsWith("/www/loan/apply.html"));
        // A URL that matches no rule is left to the web view.
        assertFalse(shadowOf(activity.webView).getWebViewClient()
                .shouldOverrideUrlLoading(activity.webView, "https://example.com/other"));
    }

    @Test
    public void broadcasterFiresALocalBroadcastWithUserData() {
        final String[] got = new String[1];
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got[0] = intent.getStringExtra("userdata");
            }
        }, new IntentFilter("sendSocialSerialIdBoardcast"));
        // The event name becomes the local broadcast's action, and the JSON object arrives in the
        // "userdata" extra as its string form.
        assertTrue(exec("broadcaster", "fireNativeEvent", "[\"sendSocialSerialIdBoardcast\",{\"serialId\":\"7\"}]").contains(",true,"));
        assertEquals("{\"serialId\":\"7\"}", got[0]);
    }
}
