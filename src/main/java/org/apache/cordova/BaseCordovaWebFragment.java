package org.apache.cordova;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.cordova.bean.RouteBean;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.apache.cordova.plugin.INavBarStrategy;
import org.apache.cordova.plugin.IRouteStrategy;
import org.apache.cordova.plugin.IToolBarStrategy;
import org.apache.cordova.plugin.NavBarPlugin;
import org.apache.cordova.plugin.RoutePlugin;
import org.apache.cordova.plugin.ToolBarPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCordovaWebFragment extends DialogFragment implements INavBarStrategy, IRouteStrategy, IToolBarStrategy {
    /**
     * Prepended in startWithLocalH5 to the page directory path plus the relative page, forming the
     * "url" extra handed to the next screen.
     */
    private static String fileUrlPrefix = "file:///";
    /**
     * Any request whose URL starts with this prefix is answered by shouldInterceptRequest from the
     * local Cordova directory; injectCordovaJs points its script tag at this prefix plus
     * cordova.js, so the page fetches the local file through this path.
     */
    private static String interceptUrlPrefix = "http://_cordova.host.example/";
    private static String cordovaJsName = "cordova.js";
    /**
     * Cached so onCreateView inflates and wires the layout only once; when the view is requested
     * again the same tree is returned and only prepareView, loadContent and loadUrl run again.
     */
    private View rootView;

    /**
     * 获取当前的webview实例
     */
    public CordovaWebView getWebView() {
        // Null until initWebView has run from onCreateView.
        return webView;
    }

    /**
     * Created in initWebView; the lifecycle and menu callbacks check it for null because they can
     * run before onCreateView.
     */
    protected CordovaWebView webView;
    protected CordovaPreferences preferences;
    /**
     * Set from config.xml by loadConfig in onCreate, then replaced by the "url" argument in
     * onCreateView when arguments exist; onCreateView loads whichever value it holds last.
     */
    protected String launchUrl;
    protected ArrayList<PluginEntry> pluginEntries;
    protected CordovaInterfaceImpl cordovaInterface;

    protected Toolbar toolbar;
    protected SystemWebView systemWebView;
    protected SwipeRefreshLayout refreshLayout;
    private LinearLayout bottomContent;
    private View customButtonView;
    private SystemWebViewEngine webViewEngine;
    private String url;
    private RouteBean routeBean;
    private OnTopRightClickListener rightClickListener;
    private String rightButtonTitle;
    private Drawable rightButtonIcon;
    /**
     * onOptionsItemSelected calls the right-click listener only while this is true;
     * setRightButtonEnable toggles it without hiding the button.
     */
    private boolean rightButtonEnabled = true;
    private View titleLine;
    private TextView titleView;

    public static String logTag = "BaseCordovaWebFragment";
    private static String hideNavBarKey = "hideNavBar";
    private static String extendObjectKey = "extendObject";

    /**
     * Passed to handleResume; onPause ORs it with a pending activity-result callback before
     * passing it to handlePause.
     */
    protected boolean keepRunning = true;
    private CallbackContext pendingCallback;
    /**
     * Remembered so onPageFinished and addLeftBackButtonActionEvent can put the same icon back
     * after the navigation icon has been cleared.
     */
    private int backIcon = org.apache.cordova.R.drawable.cordova_nav_back_black;

    /**
     * Holds the part of the last page URL before '#', so a change that only touches the fragment
     * can be told apart from a real page change.
     */
    private String currentPageUrl = "";

    /**
     * Default back action; setBackIcon and addLeftBackButtonActionEvent replace it, and
     * onPageFinished reapplies whichever listener is current.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goBackOrFinish();
        }
    };
    /**
     * When false, the route and click handlers finish the current activity after starting the next
     * one; setCache sets it.
     */
    private boolean cacheEnabled = true;

    /**
     * Steps back through the web view's history while there is any; on the first page it finishes
     * the host activity instead, so back leaves the screen.
     */
    private void goBackOrFinish() {
        if (systemWebView != null && systemWebView.canGoBack()) { // 返回键退回
            systemWebView.goBack();
        } else {
            getActivity().finish();
        }
    }

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything up to the closing brace runs only on the first call; a later call reuses
        // rootView, its views and the existing webView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cordova_fragment_base_cordova_web, container, false);
            bottomContent = rootView.findViewById(R.id.ll_bottom_content);
            titleLine = rootView.findViewById(R.id.view_title_line);
            systemWebView = rootView.findViewById(R.id.cordovaWebView);
            titleView = rootView.findViewById(R.id.tvTitleName);
            // The next lines install this toolbar as the host's support action bar, so the host
            // must be an AppCompatActivity or the cast throws; the action bar's own title is
            // hidden because titleView shows the page title.
            toolbar = rootView.findViewById(R.id.toolbar);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Without this the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
            // onOptionsItemSelected are never called, and the right button cannot appear.
            setHasOptionsMenu(true);

            setRootView(rootView);


            // 设置后退键
            setBackIcon(R.drawable.cordova_nav_back_black, backClickListener);

            // Settings are applied before initWebView and before any URL is loaded, so the first
            // page already sees them.
            WebSettings settings = systemWebView.getSettings();
            applyWebSettings(settings);

            if (this.getArguments() != null) {
                launchUrl = getArguments().getString("url");
                url = getArguments().getString("url");
                // Same key the route methods put on the Intent they start; when present its
                // hideNavBar flag decides whether the toolbar is shown.
                routeBean = (RouteBean) getArguments().getSerializable("json_routebean");
                if (routeBean != null) {
                    if (routeBean.isHideNavBar()) {
                        toolbar.setVisibility(View.GONE);
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
            refreshLayout = rootView.findViewById(R.id.sr);
            // A pull reloads the page and hides the spinner after a fixed 200 ms, without waiting
            // for the reload to finish.
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    systemWebView.reload();
                    refreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(false);
                        }
                    }, 200);
                }
            });

            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            // Pull-to-refresh starts disabled; setSwipeEnabled turns it on.
            refreshLayout.setEnabled(false);
            // Reports that the child can scroll up whenever scrollY is above 0, so a pull starts a
            // refresh only when the page is at its very top; at scrollY 40 the gesture scrolls the
            // page instead.
            refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                    return systemWebView.getScrollY() > 0;
                }
            });
            // Needs systemWebView found above, preferences and pluginEntries from loadConfig, and
            // cordovaInterface from onCreate, so onCreate must have run first.
            initWebView();
            // Each plugin is looked up by its service name and given this fragment as its strategy
            // only if it is configured; a missing plugin is skipped without error.
            PluginManager pluginManager = webView.getPluginManager();

            RoutePlugin routePlugin = (RoutePlugin) pluginManager.getPlugin("RoutePlugin");
            if (routePlugin != null) {
                routePlugin.setRouteStrategy(this);
            }
            NavBarPlugin navBarPlugin = (NavBarPlugin) pluginManager.getPlugin("NavBarPlugin");
            if (navBarPlugin != null) {
                navBarPlugin.setNavBarStrategy(this);
            }
            ToolBarPlugin toolBarPlugin = (ToolBarPlugin) pluginManager.getPlugin("ToolBarPlugin");
            if (toolBarPlugin != null) {
                toolBarPlugin.setToolBarStrategy(this);
            }

        }

        // Hook for subclasses, called on every onCreateView before loadContent.
        prepareView();

        // Subclass step that may change launchUrl or other state before the load below.
        loadContent();
        // Covers a root view supplied through setRootView, where the first-time block was skipped
        // and no web view was built.
        if (webView == null) {
            initWebView();
        }
        loadUrl(launchUrl);
        return rootView;
    }

    protected void prepareView() {

    }

    /**
     * refreshLayout is assigned in onCreateView, so this must not be called before the view
     * exists.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        refreshLayout.setEnabled(swipeEnabled);
    }

    /**
     * 加载地址
     */
    public void loadUrl(String url) {
        webView.loadUrlIntoView(url, true);
    }

    public void setCustomButtonView(View buttonView) {
        customButtonView = buttonView;
    }

    protected void setBackIcon(int resId) {
        setBackIcon(resId, backClickListener);
    }

    /**
     * Stores the icon and listener so onPageFinished can restore them when history appears; a null
     * listener leaves the icon in place with no click action. The menu is rebuilt because the
     * toolbar content changed.
     */
    protected void setBackIcon(int resId, View.OnClickListener clickListener) {
        backIcon = resId;
        toolbar.setNavigationIcon(resId);
        backClickListener = clickListener;
        toolbar.setNavigationOnClickListener(clickListener);
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * Called from onOptionsItemSelected when the right menu item is tapped and rightButtonEnabled
     * is true.
     */
    public interface OnTopRightClickListener {
        void onRightButtonClick();
    }

    /**
     * titleLine comes from the layout, so this and setTitleLineColor need onCreateView to have
     * run.
     */
    protected void setTitleLineVisibility(@Visibility int visibility) {
        titleLine.setVisibility(visibility);
    }

    protected void setTitleLineColor(int color) {
        titleLine.setBackgroundColor(color);
    }

    protected void setRightButton(String title, OnTopRightClickListener rightClickListener) {
        setRightButton(title, null, rightClickListener);
    }

    /**
     * Only stores the values; the rebuild requested below runs onCreateOptionsMenu and
     * onPrepareOptionsMenu, which inflate the item only when an icon or non-empty title is set, so
     * ("", null, listener) removes the button.
     */
    protected void setRightButton(String title, Drawable icon, OnTopRightClickListener rightClickListener) {
        rightButtonTitle = title;
        rightButtonIcon = icon;
        this.rightClickListener = rightClickListener;
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * A null or empty text is ignored and the current title stays.
     */
    protected void setTitleText(String text) {
        if (!TextUtils.isEmpty(text))
            titleView.setText(text);
    }

    /**
     * 配置webview，例如UserAgent等等
     */
    public abstract void configureWebSettings(WebSettings settings);

    /**
     * 加载内容或者URL，子类需要重写
     */
    protected abstract void loadContent();

    /**
     * 获得此fragment的指定default host
     */
    public abstract String getHostName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LOG.i(logTag, "Apache Cordova native platform version 6.1.2 is starting");
        LOG.d(logTag, "CordovaActivity.onCreate()");

        // Must run before the preference checks below, since it creates preferences and reads
        // launchUrl and the plugin list.
        loadConfig();

        Log.d(logTag, " launchURL : " + launchUrl);
        // The older "SetFullscreen" key is checked first; either key gives the same fullscreen
        // flag, and with neither the window is forced out of fullscreen.
        if (preferences.getBoolean("SetFullscreen", false)) {
            Log.d(logTag, "The SetFullscreen configuration is deprecated in favor of Fullscreen, and will be removed in a future version.");
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (preferences.getBoolean("Fullscreen", false)) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);

        // Built after super.onCreate; a saved state is handed back so the interface can restore
        // what onSaveInstanceState stored for it.
        cordovaInterface = createCordovaInterface();
        if (savedInstanceState != null) {
            cordovaInterface.restoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Wraps the layout's SystemWebView in a new engine and a new CordovaWebViewImpl, initialises
     * it with the preferences and plugin entries, then hands its plugin manager to the Cordova
     * interface.
     */
    protected void initWebView() {
        webViewEngine = new SystemWebViewEngine(systemWebView);
        webView = new CordovaWebViewImpl(webViewEngine);
        if (!webView.isInitialized()) {
            webView.init(cordovaInterface, pluginEntries, preferences);
        }
        cordovaInterface.onCordovaInit(webView.getPluginManager());

        // Case-insensitive match on "media" makes the volume keys control the music stream;
        // Locale.ENGLISH keeps the lowercasing stable under locales with special casing rules.
        if ("media".equals(preferences.getString("DefaultVolumeStream", "").toLowerCase(Locale.ENGLISH))) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
        ((WebView) webView.getView()).setWebViewClient(new SystemWebViewClient((SystemWebViewEngine) webView.getEngine()) {

            /**
             * https的ssl认证失败时调用，由用户选择是否继续访问
             */
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            // Runs the parent class's handling first, then injects the cordova.js tag, sets the
            // title, and shows or clears the back arrow depending on history.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 注入cordova监听
                injectCordovaJs(view);
                titleView.setText(view.getTitle());

                /**
                 * 当页面跳转完成后，查看该页面是否可以回退，如果可以回退则设置返回按钮
                 */
                if (systemWebView.canGoBack()) {
                    // Reapplies the stored icon and listener when history exists; on a page with
                    // no history the navigation icon is cleared, so no back arrow shows.
                    setBackIcon(backIcon, backClickListener);
                } else {
                    toolbar.setNavigationIcon(null);
                }

                /**
                 * 刷新title名称
                 */
                if (url.indexOf("#") == -1) {
                    titleView.setText(view.getTitle());
                } else {
                    /**
                     * h5路由变化时也会产生一次onPageFinished，
                     * 只有#之前的地址变化时才刷新title
                     */
                    String phoneUrl = url.substring(0, url.indexOf("#"));
                    // Only a change of the part before '#' updates currentPageUrl and the title;
                    // for "page.html#/a" followed by "page.html#/b" both prefixes are "page.html",
                    // so this branch does nothing.
                    if (currentPageUrl.equals(phoneUrl)) {

                    } else {// 如果页面产生了路由导航
                        currentPageUrl = phoneUrl;
                        titleView.setText(view.getTitle());
                    }
                }
            }

            /**
             * 拦截对cordova资源的请求，从本地目录返回js文件
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse webResourceResponse = null;
                // Strips the prefix and appends the rest to the Cordova directory; a request for
                // the prefix plus "plugins/x.js" maps to that directory plus "/plugins/x.js".
                if (url != null && url.startsWith(interceptUrlPrefix)) {
                    String wwwPath = FileStorageHelper.getCordovaDir(getActivity());
                    String filePath = wwwPath + File.separator + url.replaceAll(interceptUrlPrefix, "");
                    try {
                        // Canonical-path check: a relative path whose ".." segments lead out of
                        // the Cordova directory is not served and falls back to normal loading.
                        if (!isInsideDir(wwwPath, new File(filePath))) {
                            return super.shouldInterceptRequest(view, url);
                        }
                        FileInputStream fileInputStream = new FileInputStream(filePath);
                        // Every intercepted file is returned as UTF-8 JavaScript whatever its
                        // extension.
                        webResourceResponse = new WebResourceResponse("text/javascript", "UTF-8", fileInputStream);
                    } catch (Exception e) {
                        Log.e("CordovaWeb", Log.getStackTraceString(e));
                        // Any failure, such as a missing file throwing FileNotFoundException, is
                        // logged and the request falls back to the default handling.
                        return super.shouldInterceptRequest(view, url);
                    }
                } else {
                    webResourceResponse = super.shouldInterceptRequest(view, url);
                }
                return webResourceResponse;
            }

        });

    }

    /**
     * 判断文件是否位于指定目录之内
     */
    private static boolean isInsideDir(String baseDir, File file) throws IOException {
        // Canonical paths resolve ".." and symbolic links before comparing; adding the separator
        // stops "/a/www2/x" from counting as inside "/a/www". The directory itself is not counted
        // as inside, since its canonical path lacks the trailing separator.
        String base = new File(baseDir).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    /**
     * 本地存在cordova.js时，向页面注入引用它的script标签
     */
    private void injectCordovaJs(WebView view) {
        // Opening the file also acts as an existence check: when cordova.js is absent the
        // FileInputStream constructor throws, the IOException is printed and no tag is injected.
        try {
            String jsCodePath = FileStorageHelper.getCordovaDir(getActivity()) + File.separator + cordovaJsName;
            File file = new File(jsCodePath);
            InputStream is = new FileInputStream(file);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // 当前页面是否支持cordova
            String jiaoben = "javascript:" +
                    "(function() {" +
                    "var aa = document.getElementById('cordovaScript');" +
                    "if(!aa)" +
                    "{" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.id = 'cordovaScript';" +
                    "script.type = 'text/javascript';" +
                    "script.src = '" + interceptUrlPrefix + cordovaJsName + "';" +
                    "parent.appendChild(script)" +
                    "}" +
                    "})()";
            // The script looks for an element with id 'cordovaScript' first, so repeated
            // onPageFinished calls for one document add the tag only once.
            view.loadUrl(jiaoben);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Base settings are applied first, then the subclass's configureWebSettings, then the
     * user-agent suffix, so a subclass can override any default but the suffix is always appended
     * last.
     */
    protected void applyWebSettings(WebSettings settings) {
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置这个属性使Javascrip能够打开windows
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setJavaScriptEnabled(true);

        settings.setDisplayZoomControls(false);//不显示缩放按钮
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setSupportZoom(true);//是否支持缩放
        settings.setLoadWithOverviewMode(true);//是否WebView加载图片到自适应屏幕
        settings.setSavePassword(false); //关闭webview中保存密码



        // Runs after the defaults above and before the suffix below, so a user agent set here
        // still gets "Cordova/1.0.0" appended.
        configureWebSettings(settings);

        settings.setUserAgentString(settings.getUserAgentString() + "Cordova/1.0.0");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop (API 21) on; older versions skip it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Parses config.xml from the host activity, then layers the launching Intent's extras over the
     * preferences; launchUrl and pluginEntries are read here for initWebView.
     */
    protected void loadConfig() {
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(getActivity());
        preferences = parser.getPreferences();
        preferences.setPreferencesBundle(getActivity().getIntent().getExtras());
        launchUrl = parser.getLaunchUrl();
        pluginEntries = parser.getPluginEntries();
    }

    protected void onEngineReady() {
    }

    protected CordovaWebView createWebView() {
        return new CordovaWebViewImpl(createWebViewEngine());
    }

    protected CordovaWebViewEngine createWebViewEngine() {
        return CordovaWebViewImpl.createEngine(getActivity(), preferences);
    }

    /**
     * The anonymous subclass routes every Cordova message to handleCordovaMessage.
     */
    protected CordovaInterfaceImpl createCordovaInterface() {
        return new CordovaInterfaceImpl(getActivity()) {
            @Override
            public Object onMessage(String service, Object param) {
                return BaseCordovaWebFragment.this.handleCordovaMessage(service, param);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.d(logTag, "Resumed the fragment.");

        if (this.webView != null) {
            // The decor view takes focus before the web view and its plugins are told to resume.
            getActivity().getWindow().getDecorView().requestFocus();
            webView.handleResume(keepRunning);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LOG.d(logTag, "Paused the fragment.");

        // Forward to plugins
        if (this.webView != null) {
            // Also true while a plugin waits for a result from an activity it started, so its
            // JavaScript is not paused meanwhile.
            boolean keepRunning = this.keepRunning || this.cordovaInterface.activityResultCallback != null;
            webView.handlePause(keepRunning);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LOG.d(logTag, "Stopped the activity.");

        if (this.webView != null) {
            webView.handleStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LOG.d(logTag, "Started the activity.");

        if (this.webView != null) {
            webView.handleStart();
        }
    }

    @Override
    public void onDestroy() {
        LOG.d(logTag, "CordovaActivity.onDestroy()");
        super.onDestroy();

        if (this.webView != null) {
            webView.handleDestroy();
        }
    }

    /**
     * Records the request code before launching so the Cordova interface can match the later
     * result to the plugin that asked for it.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Capture requestCode here
        cordovaInterface.setActivityResultRequestCode(requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LOG.d(logTag, "Incoming Result. Request code = " + requestCode);
        super.onActivityResult(requestCode, resultCode, intent);
        // The Cordova interface passes the result on to the plugin waiting on it.
        cordovaInterface.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * With no errorUrl preference, with the error page itself failing, or with no web view, the
     * page is hidden and an alert shown, except for errorCode -2, which shows nothing; otherwise
     * errorUrl is loaded on the UI thread.
     */
    public void handleReceivedError(int errorCode, String description, final String failingUrl) {
        final String errorUrl = preferences.getString("errorUrl", null);
        if ((errorUrl == null) || (failingUrl.equals(errorUrl)) || (webView == null)) {
            // If errorUrl is not set, or the failing page is the errorUrl itself, avoid an infinite loop
            final boolean exit = (errorCode != -2);
            BaseCordovaWebFragment me = this;
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (exit) {
                        me.webView.getView().setVisibility(View.GONE);
                        me.showAlert("Application Error", description + " (" + failingUrl + ")", "OK", exit);
                    }
                }
            });
        } else {
            // load the error page
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    BaseCordovaWebFragment.this.webView.showWebPage(errorUrl, false, true, null);
                }
            });
        }
    }

    /**
     * Builds a non-cancelable dialog on the UI thread; if building or showing it throws, the host
     * activity is finished instead.
     */
    public void showAlert(String title, String message, String button, final boolean exit) {

        final BaseCordovaWebFragment me = this;
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try {

                    AlertDialog.Builder dlg = new AlertDialog.Builder(me.getActivity());
                    dlg.setMessage(message);
                    dlg.setTitle(title);
                    dlg.setCancelable(false);
                    dlg.setPositiveButton(button, new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (exit) {
                            }
                        }
                    });
                    dlg.create();
                    dlg.show();
                } catch (Exception e) {
                    BaseCordovaWebFragment.this.getActivity().finish();
                }
            }
        });
    }

    /**
     * Only "onReceivedError" is acted on: its JSONObject payload must hold errorCode, description
     * and url, and a missing key is printed and ignored. Every message returns null.
     */
    public Object handleCordovaMessage(String id, Object data) {
        if ("onReceivedError".equals(id)) {
            JSONObject d = (JSONObject) data;
            try {
                this.handleReceivedError(d.getInt("errorCode"), d.getString("description"), d.getString("url"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("exit".equals(id)) {
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The Cordova interface writes its state first so onCreate can restore it from the same
        // bundle.
        this.cordovaInterface.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.webView != null) {
            PluginManager pluginManager = this.webView.getPluginManager();
            if (pluginManager != null) {
                pluginManager.onConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * Called by the system when the user grants permissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // A JSONException raised while delivering the result to a plugin is logged, not
            // rethrown.
            cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults);
        } catch (JSONException e) {
            LOG.d(logTag, "JSONException: Parameters fed into the method are not valid");
            e.printStackTrace();
        }

    }

    /**
     * Requires a view passed to setCustomButtonView earlier, otherwise an error goes back to the
     * page; on success no callback is sent.
     */
    @Override
    public void show(Activity activity, boolean show, CallbackContext callbackContext) {
        if (customButtonView == null) {
            callbackContext.error("no button view add");
        } else {
            // Taken out first, so that a second show does not add it twice.
            bottomContent.removeView(customButtonView);
            bottomContent.addView(customButtonView);
            bottomContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide(Activity activity, boolean hide, CallbackContext callbackContext) {
        // The show flag is ignored; the custom view, if any, is detached and the bottom area
        // hidden, with no callback sent.
        if (customButtonView != null) {
            bottomContent.removeView(customButtonView);
        }
        bottomContent.setVisibility(View.GONE);
    }

    @Override
    public void showTitle(Activity activity, boolean hide, CallbackContext callbackContext) {
        // The boolean parameter is ignored: showTitle always shows and hideTitle always hides the
        // toolbar.
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideTitle(Activity activity, boolean hide, CallbackContext callbackContext) {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void addLeftBackButtonActionEvent(final Activity activity, final String url, final CallbackContext callbackContext) {

        // Dispatches on the url prefix at click time: empty or "null" notifies the page,
        // "javascript:" and any "http" or "https" URL load in the web view, "native" opens a
        // matching activity, and anything else reports an error.
        backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
                    // Kept, so that each later press reaches the page too.
                    PluginResult result = new PluginResult(PluginResult.Status.OK);
                    result.setKeepCallback(true);
                    callbackContext.sendPluginResult(result);
                } else if (url.startsWith("javascript:")) {
                    systemWebView.loadUrl(url);
                } else if (url.startsWith("http")) {
                    systemWebView.loadUrl(url);
                } else if (url.startsWith("native")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 做跳转
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // The intent is started only if some activity resolves it; otherwise
                            // the click silently does nothing.
                            List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);
                            if (resolveInfos.isEmpty()) {
                                return;
                            }
                            activity.startActivity(intent);
                            if (!cacheEnabled) {
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    callbackContext.error("not support this click");
                }
            }
        };
        // 设置后退键
        setBackIcon(backIcon, backClickListener);


    }

    @Override
    public void removeLeftBackButtonActionEvent(Activity activity, final CallbackContext callbackContext) {
        // Clears only the listener; the icon stays and tapping it does nothing, and onPageFinished
        // keeps reapplying this null listener.
        setBackIcon(backIcon, null);
    }

    @Override
    public void setBackgroundColor(Activity activity, int color, CallbackContext callbackContext) {
        // Colours the bottom button area, not the toolbar, and only after a custom button view has
        // been set.
        if (customButtonView == null) {
            callbackContext.error("no button view add");
        } else {
            bottomContent.setBackgroundColor(color);
        }
    }

    @Override
    public void setButtonColor(Activity activity, int color, CallbackContext callbackContext) {
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return null;
    }

    @Override
    public void setTitleColor(Activity activity, final int color, CallbackContext callbackContext) {
        // Posted to the UI thread so a plugin calling from a background thread can still update
        // the view.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleView.setTextColor(color);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so repeated rebuilds do not stack duplicate items; the right item is
        // inflated only when an icon or title is set.
        menu.clear();
        if (rightButtonIcon != null || !TextUtils.isEmpty(rightButtonTitle))
            inflater.inflate(R.menu.menu_activity_base_toolbar, menu);
        // call onCreateOptionsMenu() of plugins
        if (this.webView != null) {
            this.webView.getPluginManager().postMessage("onCreateOptionsMenu", menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only add the menu when there is resources
        if (rightButtonIcon != null) {
            // Relies on supportInvalidateOptionsMenu having rebuilt the menu through
            // onCreateOptionsMenu, which inflates menu_1 under the same icon-or-title condition
            // checked here.
            menu.findItem(R.id.menu_1).setIcon(rightButtonIcon);
        }
        if (!TextUtils.isEmpty(rightButtonTitle)) {
            menu.findItem(R.id.menu_1).setTitle(rightButtonTitle);
        }
        // call onPrepareOptionsMenu() of plugins
        if (this.webView != null) {
            this.webView.getPluginManager().postMessage("onPrepareOptionsMenu", menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The listener runs only for the right item while enabled; every item is still forwarded
        // to the plugins, and returning true marks it handled.
        if (item.getItemId() == R.id.menu_1 && rightButtonEnabled) {
            rightClickListener.onRightButtonClick();
        }
        // call onOptionsItemSelected() of plugins
        if (this.webView != null) {
            this.webView.getPluginManager().postMessage("onOptionsItemSelected", item);
        }

        return true;
    }

    @Override
    public void startWithRemoteUrl(Activity activity, String url, String data) {
        RouteBean routeBean = new RouteBean();
        // data such as {"hideNavBar":true,"extendObject":{"id":7}} gives a RouteBean with
        // hideNavBar true and extend id 7; a missing hideNavBar key throws, is logged, and the
        // start continues with default values.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                routeBean.setHideNavBar(json.getBoolean(hideNavBarKey));
                if (!json.isNull(extendObjectKey)) {
                    JSONObject object = json.getJSONObject(extendObjectKey);
                    if (!object.isNull("id")) {
                        RouteBean.ExtendObject extendObject = new RouteBean.ExtendObject();
                        extendObject.setId(object.getInt("id"));
                        routeBean.setExtendObject(extendObject);
                    }
                }
            } catch (JSONException e) {
                LOG.e("RoutePlugin", e.getMessage());
            }
        }

        String scheme = "native";
        String hostName = getHostName();
        if (TextUtils.isEmpty(hostName)) {
            throw new java.lang.RuntimeException("data host name must be your packet name");
        }
        String uriString = scheme + "://" + hostName;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        intent.putExtra("json_routebean", routeBean);
        intent.putExtra("url", url);
        List<ResolveInfo> resolveInfos = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        // If no activity handles the URI the call returns without starting anything or reporting
        // to the page.
        if (resolveInfos.isEmpty()) {
            return;
        }
        activity.startActivity(intent);
        if (!cacheEnabled) {
            activity.finish();
        }
    }

    @Override
    public void startWithNativePage(Activity activity, String url, String data, CallbackContext callbackContext) {
    }

    @Override
    public void startWithLocalH5(Activity activity, String url, String data, CallbackContext callbackContext) {

        // The page path is built as fileUrlPrefix plus this directory plus url, e.g. "index.html"
        // at the end.
        String wwwDir = FileStorageHelper.getPageDir(getActivity()) + File.separator;
        RouteBean routeBean = new RouteBean();
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                routeBean.setHideNavBar(json.getBoolean(hideNavBarKey));
                if (!json.isNull(extendObjectKey)) {
                    JSONObject object = json.getJSONObject(extendObjectKey);
                    if (!object.isNull("id")) {
                        RouteBean.ExtendObject extendObject = new RouteBean.ExtendObject();
                        extendObject.setId(object.getInt("id"));
                        routeBean.setExtendObject(extendObject);
                    }
                }
            } catch (JSONException e) {
                // Unlike startWithRemoteUrl, bad JSON here reports the error to the page and
                // stops.
                if (callbackContext != null) {
                    callbackContext.error(e.getMessage());
                }
                return;
            }
        }

        String scheme = "native";
        String hostName = getHostName();
        if (TextUtils.isEmpty(hostName)) {
            throw new java.lang.RuntimeException("data host name must be your packet name");
        }
        String uriString = scheme + "://" + hostName;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        intent.putExtra("url", fileUrlPrefix + wwwDir + url);
        intent.putExtra("json_routebean", routeBean);
        List<ResolveInfo> resolveInfos = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfos.isEmpty()) {
            if (callbackContext != null) {
                callbackContext.error("no such native page");
            }
            return;
        } else {
            // More than one matching activity means the host name is registered twice, which
            // throws.
            if (resolveInfos.size() > 1)
                throw new java.lang.RuntimeException("发现重复的data host name");
        }

        activity.startActivity(intent);
        if (callbackContext != null) {
            callbackContext.success();
        }
        if (!cacheEnabled) {
            activity.finish();
        }
    }

    @Override
    public void setCache(Activity activity, boolean cache, CallbackContext callbackContext) {
        // Read by the route and click handlers: false makes them finish the current activity after
        // starting the next one.
        cacheEnabled = cache;
    }

    @Override
    public void setTitleName(Activity activity, final String titleName, CallbackContext callbackContext) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike setTitleText, an empty or null name is set as is.
                titleView.setText(titleName);
            }
        });
    }

    @Override
    public void setRightButtonEnable(boolean enable) {
        this.rightButtonEnabled = enable;
    }

    /**
     * Differs from setBackgroundColor only in casing; this one colours the toolbar, that one the
     * bottom area.
     */
    @Override
    public void setBackgroundcolor(Activity activity, final int color, CallbackContext callbackContext) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toolbar.setBackgroundColor(color);
            }
        });

    }

    @Override
    public void setBackgroundDrawable(Activity activity, final Drawable drawable, CallbackContext callbackContext) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toolbar.setBackground(drawable);
            }
        });
    }


    @Override
    public void addRightButton(final Activity activity, final String title, final String icon, final String clickUrl, final CallbackContext callbackContext) {
        // The click listener is replaced first and used by whichever button is set below; if title
        // and icon are both empty or "null", no button is set.
        rightClickListener = new OnTopRightClickListener() {
            @Override
            public void onRightButtonClick() {
                // 执行点击事件
                if (TextUtils.isEmpty(clickUrl)) {
                    // Kept, so that each later tap reaches the page too.
                    PluginResult result = new PluginResult(PluginResult.Status.OK);
                    result.setKeepCallback(true);
                    callbackContext.sendPluginResult(result);
                } else if (clickUrl.startsWith("javascript:")) {
                    systemWebView.loadUrl(clickUrl);
                } else if (clickUrl.startsWith("http")) {
                    systemWebView.loadUrl(clickUrl);
                } else if (clickUrl.startsWith("native")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 做跳转
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                            List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);
                            if (resolveInfos.isEmpty()) {
                                return;
                            }
                            activity.startActivity(intent);
                            if (!cacheEnabled) {
                                activity.finish();
                            }
                        }
                    });
                } else {
                    callbackContext.error("not support this click");
                }
            }
        };
        // 做添加
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A usable title wins over an icon; an icon is taken from an "http" URL, from
                // base64 text longer than 5 characters, or else from a file under the page
                // directory.
                if (!TextUtils.isEmpty(title) && !"null".equalsIgnoreCase(title)) {
                    setRightButton(title, rightClickListener);
                } else if (!TextUtils.isEmpty(icon) && !"null".equalsIgnoreCase(icon)) {
                    if (icon.startsWith("http")) {
                        // Glide loads the image asynchronously; the button appears only once
                        // onResourceReady receives the bitmap.
                        Glide.with(getActivity()).load(icon).asBitmap().into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                Bitmap targetBitmap = (Bitmap) resource;
                                Drawable drawable = toDrawable(targetBitmap);
                                if (drawable == null) {
                                    callbackContext.error("not find file " + icon);
                                } else {
                                    setRightButton("", drawable, rightClickListener);
                                }
                            }
                        });
                    } else if (StringUtils.isBase64(icon) && icon.length() > 5) {
                        // If the bytes do not decode to an image, bitmap is null and no button is
                        // set and no error is sent.
                        Bitmap bitmap = decodeBase64Bitmap(icon);
                        if (bitmap != null) {
                            Drawable drawable = toDrawable(bitmap);
                            if (drawable == null) {
                                callbackContext.error("not find file " + icon);
                            } else {
                                setRightButton("", drawable, rightClickListener);
                            }
                        }
                    } else {
                        // 去加载本地文件
                        String pageDir = FileStorageHelper.getPageDir(activity) + File.separator;
                        // loadFileDrawable returns null for a path outside the page directory or
                        // an unreadable file, which is reported to the page as not found.
                        Drawable drawable = loadFileDrawable(pageDir + icon);
                        if (drawable == null) {
                            callbackContext.error("not find file " + icon);
                        } else {
                            setRightButton("", drawable, rightClickListener);
                        }
                    }


                }
            }
        });

    }

    Bitmap decodeBase64Bitmap(String data) {
        // Base64.decode throws IllegalArgumentException on malformed input; BitmapFactory returns
        // null for bytes that are not an image.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }

    /**
     * 将bitmap转换为drawable
     */
    public Drawable toDrawable(Bitmap targetBitmap) {
        // The bitmap is scaled by scaleBitmap before wrapping, so every right-button icon passes
        // through the same scale.
        return new BitmapDrawable(scaleBitmap(targetBitmap));


    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static float dpToPx(Context context, float dp) {
        // Multiplies by the display density: at density 3.0, 1 dp gives 3 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private Bitmap scaleBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // The factor is density times half the density: at density 2 it is 2 × 1 = 2, and at
        // density 3 it is 3 × 1.5 = 4.5, so a 40×40 bitmap becomes 180×180.
        float scalex = dpToPx(getActivity(), 1) * dpToPx(getActivity(), 0.5f);
        float scaley = dpToPx(getActivity(), 1) * dpToPx(getActivity(), 0.5f);
        matrix.postScale(scalex, scaley);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    @Override
    public void removeRightButton(Activity activity, CallbackContext callbackContext) {
        // 移除按钮
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty title and null icon make the next menu rebuild inflate no item, and the
                // listener is cleared too.
                setRightButton("", null, null);
            }
        });
    }

    /**
     * Reads a drawable from the APK's assets; returns null when the asset is missing or cannot be
     * read.
     */
    private Drawable loadAssetDrawable(String path) {
        AssetManager assets = getResources().getAssets();
        InputStream is = null;
        Drawable drawable = null;
        try {
            is = assets.open(path);
            drawable = Drawable.createFromStream(is, null);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return drawable;
    }

    private Drawable loadFileDrawable(String path) {
        Drawable drawable = null;
        FileInputStream is = null;
        try {
            File file = new File(path);
            // Paths resolving outside the page directory are refused with null before any file is
            // opened.
            if (!isInsideDir(FileStorageHelper.getPageDir(getActivity()), file)) {
                return null;
            }
            is = new FileInputStream(file);
            drawable = toDrawable(BitmapFactory.decodeStream(is));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return drawable;
    }

    /**
     * Source-only marker with no listed values, so it documents the expected View visibility
     * constants without restricting what callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }
}
