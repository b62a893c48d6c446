/*
 * Tests the fragment form of the container: a plain AppCompat host adds a BaseCordovaWebFragment
 * subclass to its content view with commitNow, so the fragment's web view, toolbar and plugins
 * exist before any test runs. Its exec helper uses one fixed callback id and returns the latest
 * evaluated script unfiltered, so a test that needs a fresh reply first clears it with an empty
 * script. The tests cover ToolBarPlugin's dependence on a custom button view, nav bar buttons that
 * answer every tap, cancelling on certificate errors, and interceptUrl routing through the plugin
 * manager.
 */
package org.apache.cordova;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fragment container: its plugins (ToolBarPlugin among them) come from config.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class CordovaFragmentTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompatActivity needs an AppCompat theme, and setting it before super.onCreate
            // lets it apply. NoActionBar leaves the bar to the fragment's own toolbar.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Hooks are left empty, so only the base fragment's behaviour is tested; backTo and switchTab
     * do nothing here.
     */
    public static class WebFragment extends BaseCordovaWebFragment {
        @Override
        public void configureWebSettings(WebSettings settings) {
        }

        @Override
        protected void loadContent() {
        }

        @Override
        public String getHostName() {
            return getActivity().getPackageName();
        }

        @Override
        public void setRightButtonColor(int textColor) {
        }

        @Override
        public void backTo(android.app.Activity a, String pageId, CallbackContext c) {
        }

        @Override
        public void switchTab(android.app.Activity a, int id, String json, CallbackContext c) {
        }
    }

    private Host host;
    private WebFragment fragment;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", "https://example.com/f.html");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its views exist as soon as setUp
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private String exec(String service, String action, String args) {
        // Every call reuses "id1", so the returned script may be a stale reply from an earlier
        // call rather than an answer to this one.
        fragment.getWebView().getPluginManager().exec(service, action, "id1", args);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(fragment.systemWebView).getLastEvaluatedJavascript();
    }

    @Test
    public void toolBarShowsTheBottomBarOnlyWithAButtonView() {
        assertEquals("https://example.com/f.html", shadowOf(fragment.systemWebView).getLastLoadedUrl());
        // Without a custom button view, show fails with "no button view add".
        assertTrue(exec("ToolBarPlugin", "show", "[true]").contains("no button view add"));
        fragment.setCustomButtonView(new View(host));
        assertTrue(exec("ToolBarPlugin", "show", "[true]").contains(",true,"));
        // A second show keeps one child in the bottom bar, so the button view is not added twice.
        assertTrue(exec("ToolBarPlugin", "show", "[true]").contains(",true,"));
        android.view.ViewGroup bottom = fragment.getRootView().findViewById(R.id.ll_bottom_content);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(1, bottom.getChildCount());
        assertTrue(exec("ToolBarPlugin", "setBackgroundColor", "[\"0x336699\"]").contains(",true,"));
        // "zz" does not parse as a colour, so the call fails.
        assertTrue(exec("ToolBarPlugin", "setBackgroundColor", "[\"zz\"]").contains(",false,"));
        exec("ToolBarPlugin", "hide", "[]");
        assertEquals(View.GONE, bottom.getVisibility());
    }

    @Test
    public void navBarButtonsWithoutAUrlAnswerEveryTapAndACertificateErrorStopsTheLoad() {
        exec("NavBarPlugin", "addRightButton", "[\"Help\"]");
        exec("NavBarPlugin", "addLeftBackButtonActionEvent", "[\"null\"]");
        // Each of two rounds clears the last script, then taps the right button through the menu
        // item R.id.menu_1 and the back button through the toolbar's ImageButton. Each tap must
        // send a fresh success.
        for (int tap = 0; tap < 2; tap++) {
            fragment.systemWebView.evaluateJavascript("", null);
            fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_1));
            assertTrue(shadowOf(fragment.systemWebView).getLastEvaluatedJavascript().contains(",true,"));
            fragment.systemWebView.evaluateJavascript("", null);
            for (int i = 0; i < fragment.toolbar.getChildCount(); i++) {
                if (fragment.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                    fragment.toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue(shadowOf(fragment.systemWebView).getLastEvaluatedJavascript().contains(",true,"));
        }
        assertTrue(CordovaContainerTest.cancelsOnCertificateError(shadowOf(fragment.systemWebView).getWebViewClient(), fragment.systemWebView));
    }

    @Test
    public void interceptedLocalPageOpensWithoutACallback() {
        Context app = RuntimeEnvironment.getApplication();
        ComponentName cn = new ComponentName(app, TestWebActivity.class);
        // Registers TestWebActivity so the intent for the intercepted page resolves when the host
        // starts it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);

        exec("RoutePlugin", "interceptUrl", "[{\"url\":\"/repay\",\"title\":\"repay.html\",\"enabled\":false}]");
        // onOverrideUrlLoading reports true for a URL whose path matches the rule, and the host
        // starts the local www/repay.html page.
        assertTrue(fragment.getWebView().getPluginManager().onOverrideUrlLoading("https://example.com/repay"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").endsWith("/www/repay.html"));
    }
}
