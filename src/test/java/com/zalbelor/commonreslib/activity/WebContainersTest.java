package com.zalbelor.commonreslib.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.tortevex.resourcelib.model.event.AuthSuccessEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.FeedBack.FeedbackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's web containers: each loads its url with the app's headers; pages reach native code. */
@RunWith(RobolectricTestRunner.class)
public class WebContainersTest {
    private static final String QUESTIONS = "https://static.lender.example/static/common/app/appH5/enjoyTheLoan/questions/";

    @Before
    public void setUp() {
        // Header checks expect this exact token; identity is cleared so no earlier value leaks
        // into the containers.
        StaticParams.auth = "token-1";
        StaticParams.identity = "";
    }

    @After
    public void tearDown() {
        // StaticParams is static and outlives the test, so the token is cleared for other test
        // classes in the same process.
        StaticParams.auth = "";
    }

    /**
     * Every container must send these four headers. Device-Mac is checked only for its
     * tag=…;sign=… shape, and the failure message shows the value. A missing Device-Mac header
     * throws on matches instead of failing the assertion.
     */
    private static void assertAppHeaders(Map<String, String> headers) {
        assertEquals("8", headers.get("Channel"));
        assertEquals("0", headers.get("Device"));
        assertEquals("token-1", headers.get("Authorization"));
        assertTrue(headers.get("Device-Mac"), headers.get("Device-Mac").matches("tag=.+;sign=.+"));
    }

    @Test
    public void webAndHelpPagesLoadWithHeadersAndTheQuestionsPageLeadsToFeedback() {
        HelpWebActivity helpWeb = Robolectric.buildActivity(HelpWebActivity.class, new Intent().putExtra("url", QUESTIONS)).setup().get();
        ShadowWebView helpView = shadowOf((WebView) helpWeb.findViewById(R.id.webview));
        assertEquals(QUESTIONS, helpView.getLastLoadedUrl());
        assertAppHeaders(helpView.getLastAdditionalHttpHeaders());
        // The operation button on the questions page must start the feedback screen.
        helpWeb.findViewById(R.id.tv_web_operation).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(helpWeb).getNextStartedActivity().getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", "https://example.com/about")).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        assertEquals("https://example.com/about", shadowOf(webView).getLastLoadedUrl());
        assertAppHeaders(shadowOf(webView).getLastAdditionalHttpHeaders());
        // A tel: link must be taken over (true), so the WebView itself never loads it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:4000000000"));
    }

    public static class AuthListener {
        AuthSuccessEvent got;

        @Subscribe
        public void on(AuthSuccessEvent e) {
            got = e;
        }
    }

    @Test
    public void cordovaPageLoadsWithHeadersAndItsBroadcastEndsTheAuthorisation() throws Exception {
        ComCordovaWebActivity page = Robolectric.buildActivity(ComCordovaWebActivity.class,
                new Intent().putExtra("url", "https://example.com/shebao.html")).setup().get();
        ShadowWebView view = shadowOf(page.webView);
        assertEquals("https://example.com/shebao.html", view.getLastLoadedUrl());
        assertAppHeaders(view.getLastAdditionalHttpHeaders());
        assertTrue(page.webView.getSettings().getUserAgentString(),
                page.webView.getSettings().getUserAgentString().contains(" Lender(Intomoney/2.2.1) Cordova/1.0.0"));

        AuthListener listener = new AuthListener();
        EventBus.getDefault().register(listener);
        try {
            // the page's cordova.exec, through the bridge object the WebView exposes
            Object bridge = view.getJavascriptInterface("_cordovaNative");
            java.lang.reflect.Method exec = bridge.getClass().getMethod("exec", String.class, String.class, String.class, String.class);
            // The bridge object's class need not be public; without this, invoke can throw
            // IllegalAccessException.
            exec.setAccessible(true);
            // No serialId in the data: the page shows the failure toast and stays open.
            exec.invoke(bridge, "broadcaster", "fireNativeEvent", "broadcaster1", "[\"sendSocialSerialIdBoardcast\",{\"data\":{}}]");
            // Runs the work the bridge posted to the main thread before the toast is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("授权失败，请稍后再试", ShadowToast.getTextOfLatestToast());
            assertFalse(page.isFinishing());
            exec.invoke(bridge, "broadcaster", "fireNativeEvent", "broadcaster2", "[\"sendSocialSerialIdBoardcast\",{\"data\":{\"serialId\":\"S-9\"}}]");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Unregistered even on failure, so the default bus keeps no listener from this test.
            EventBus.getDefault().unregister(listener);
        }
        assertEquals("S-9", listener.got.getAccountKey());
        assertEquals("4", listener.got.getFrom());
        assertTrue(page.isFinishing());
    }
}
