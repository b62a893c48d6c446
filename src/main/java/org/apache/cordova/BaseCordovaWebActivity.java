package org.apache.cordova;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import java.util.List;

import org.apache.cordova.bean.RouteBean;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.apache.cordova.plugin.IRouteStrategy;
import org.apache.cordova.utils.CordovaActivityManager;
import org.apache.cordova.view.CordovaDelegate;

/**
 * h5容器Activity：加载Intent中的url，插件来自config.xml及CordovaDelegate，
 * 标题栏与路由交给CordovaDelegate处理
 */
public abstract class BaseCordovaWebActivity extends AppCompatActivity implements CordovaDelegate.OnChildConfig {

    public static final String FILE_PREFIX = "file://";
    public static final String URL_CORDOCA_FRAMEWORK_HEAD = "http://_cordova.host.example/";
    /**
     * CordovaHelper copies cordova.js into the framework directory under this name.
     */
    public static final String URL_CORDOCA_FRAMEWORK_FILENAME = "cordova.js";
    public static final String STRING_HIDE_NAV_BAR = "hideNavBar";
    public static final String STRING_EXTEND_OBJECT = "extendObject";

    public SystemWebView webView;
    public String mPageId;
    protected Toolbar toolbar;
    protected Context mContext;
    protected TextView titleView;
    protected CordovaWebView cordovaWebView;
    protected CordovaInterfaceImpl cordovaInterface;
    protected CordovaDelegate delegate;
    private SystemWebViewEngine webViewEngine;
    private int leftIconId;

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    public interface OnTopRightClickListener {
        void onRightClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.cordova_activity_base_cordova_web);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tvTitleName);
        webView = findViewById(R.id.cordovaWebView);
        setSupportActionBar(toolbar);
        // The title goes to titleView, not to the action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Runs before the web view engine and plugins exist.
        init();

        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        CordovaPreferences preferences = parser.getPreferences();
        // Intent extras are also read as preferences, beside those from config.xml.
        preferences.setPreferencesBundle(getIntent().getExtras());
        webViewEngine = new SystemWebViewEngine(webView);
        cordovaWebView = new CordovaWebViewImpl(webViewEngine);
        cordovaInterface = new CordovaInterfaceImpl(this);
        if (savedInstanceState != null) {
            // Saved state must be restored before onCordovaInit, so it can be passed on to the
            // plugins.
            cordovaInterface.restoreInstanceState(savedInstanceState);
        }
        cordovaWebView.init(cordovaInterface, parser.getPluginEntries(), preferences);
        cordovaInterface.onCordovaInit(cordovaWebView.getPluginManager());

        // initView先于路由与UserAgent设置，子类在其中准备host name等数据
        initView();
        // The delegate is created after initView, so delegate is still null during initView.
        // setTopLeftButton there goes to the toolbar, and the icon is set again just below.
        delegate = new CordovaDelegate(this, toolbar, titleView, (TextView) findViewById(R.id.tv_right),
                webView, cordovaWebView, null, backClickListener, this);
        if (leftIconId != 0) {
            delegate.setLeftButton(leftIconId, backClickListener);
        }
        // Runs after the config.xml plugins are registered and the delegate exists.
        initCustomPlugin();
        delegate.configureWebSettings(webView.getSettings(), webViewEngine);

        RouteBean routeBean = (RouteBean) getIntent().getSerializableExtra(IRouteStrategy.KEY_ROUTE_BEAN);
        if (routeBean != null && routeBean.isHideNavBar()) {
            toolbar.setVisibility(View.GONE);
        }
        String url = getIntent().getStringExtra(IRouteStrategy.KEY_URL);
        // With no url in the Intent, the config.xml launch url is used. loadWebUrl skips loading
        // if initView already loaded a page.
        loadWebUrl(TextUtils.isEmpty(url) ? parser.getLaunchUrl() : url);
    }

    /**
     * 创建webView之前调用
     */
    protected void init() {
    }

    /**
     * 插件注册完成后调用，子类在此添加自己的插件
     */
    protected void initCustomPlugin() {
    }

    /**
     * 初始化界面，可在此自行加载url(例如带header)
     */
    protected abstract void initView();

    /**
     * 加载Intent中的url；initView已加载页面时不再加载
     */
    protected void loadWebUrl(String url) {
        // A non-empty current url means a page is already loaded, for example by initView, so it
        // is not loaded a second time. An empty url loads nothing.
        if (TextUtils.isEmpty(webView.getUrl()) && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 设置UserAgent，默认不变
     */
    public void setUserAgent(WebSettings settings) {
    }

    /**
     * native://路由使用的data host name，须为应用包名
     */
    public abstract String getIntentFilterDataHostName();

    public abstract void switchTab(Activity activity, int index, String json, CallbackContext callbackContext);

    public abstract void backTo(Activity activity, String pageId, CallbackContext callbackContext);

    protected void setTopLeftButton(int resId) {
        leftIconId = resId;
        // Before the delegate exists, the toolbar takes the icon directly. leftIconId keeps the
        // icon so onCreate can apply it to the delegate later.
        if (delegate != null) {
            delegate.setLeftButton(resId, backClickListener);
        } else {
            toolbar.setNavigationIcon(resId);
            toolbar.setNavigationOnClickListener(backClickListener);
        }
    }

    @Override
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    @Override
    public void configureSettings(WebSettings settings) {
        setUserAgent(settings);
    }

    @Override
    public String getHostName() {
        return getIntentFilterDataHostName();
    }

    /**
     * 打开原生页面：pageName为 native://... 形式的地址
     */
    @Override
    public void startWithNativePage2(Activity activity, String pageName, String paramJSON, CallbackContext callbackContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageName));
        intent.putExtra(IRouteStrategy.KEY_PARAM_JSON, paramJSON);
        // The page is looked up first, so an unknown native address reports an error to the page
        // instead of throwing ActivityNotFoundException.
        List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfos.isEmpty()) {
            if (callbackContext != null) {
                callbackContext.error("no such native page");
            }
            return;
        }
        activity.startActivity(intent);
        if (callbackContext != null) {
            callbackContext.success();
        }
    }

    @Override
    public void switchTab2(Activity activity, int index, String json, CallbackContext callbackContext) {
        switchTab(activity, index, json, callbackContext);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page's history first, and closes the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        cordovaWebView.handleStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cordovaWebView.handleResume(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cordovaWebView.handlePause(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cordovaWebView.handleStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        cordovaInterface.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        cordovaInterface.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only pages with an id are removed from CordovaActivityManager.
        if (!TextUtils.isEmpty(mPageId)) {
            CordovaActivityManager.getInstance().removePage(mPageId);
        }
        cordovaWebView.handleDestroy();
    }
}
