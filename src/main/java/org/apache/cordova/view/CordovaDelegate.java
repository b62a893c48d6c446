package org.apache.cordova.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.apache.cordova.BaseCordovaWebActivity;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.FileStorageHelper;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.apache.cordova.R;
import org.apache.cordova.StringUtils;
import org.apache.cordova.bean.RouteBean;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.apache.cordova.plugin.AlertPlugin;
import org.apache.cordova.plugin.CDVBroadcaster;
import org.apache.cordova.plugin.INavBarStrategy;
import org.apache.cordova.plugin.IRouteStrategy;
import org.apache.cordova.plugin.NavBarPlugin;
import org.apache.cordova.plugin.RoutePlugin;
import org.apache.cordova.plugin.ToastPlugin;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the Cordova web view, the navigation bar and page routing.
 */
public class CordovaDelegate implements INavBarStrategy, IRouteStrategy {
    private Activity activity;
    private OnChildConfig childConfig;
    public SystemWebView webView;
    protected CordovaWebView cordovaWebView;
    private TextView titleView;
    private TextView rightButtonView;
    private View.OnClickListener leftClickListener;
    private BaseCordovaWebActivity.OnTopRightClickListener rightClickListener;
    /**
     * URL of the last finished page with its fragment cut off, used to tell hash changes within
     * one page from new pages; it starts empty, so the first URL with a fragment always updates
     * the title.
     */
    private String currentPageUrl = "";
    private Toolbar toolbar;
    private String hostName;
    /**
     * False until setCache changes it, so by default every successful route or native intent
     * finishes the current activity.
     */
    private boolean cacheEnabled;

    private boolean rightButtonEnabled = true;//控制rightButton是否禁止点击
    /**
     * Last icon resource given to setLeftButton, kept so onPageFinished and the plugin callbacks
     * can reapply it with a new listener.
     */
    private int navigationIconId;

    /**
     * The toolbar must be non-null here, because setLeftButton uses it directly; the host name is
     * read from childConfig only once, so later changes in the config are not seen by routing.
     */
    public CordovaDelegate(Activity activity, Toolbar toolbar, TextView titleView,TextView rightButtonView, SystemWebView webView , CordovaWebView cordovaWebView,
            BaseCordovaWebActivity.OnTopRightClickListener onTopRightClickListener, View.OnClickListener leftButtonListener, OnChildConfig childConfig) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.rightButtonView=rightButtonView;
        this.webView = webView;
        this.cordovaWebView = cordovaWebView;
        rightClickListener = onTopRightClickListener;
        leftClickListener = leftButtonListener;
        this.childConfig = childConfig;

        PluginManager pluginManager = cordovaWebView.getPluginManager();

        pluginManager.addService("ToastPlugin", ToastPlugin.class.getName());
        pluginManager.addService("AlertPlugin", AlertPlugin.class.getName());
        pluginManager.addService("broadcaster", CDVBroadcaster.class.getName());
        // getPlugin may return null when the plugin is not configured, so each strategy hookup is
        // guarded and skipped in that case.
        RoutePlugin plugin = (RoutePlugin) pluginManager.getPlugin("RoutePlugin");
        if (plugin != null) {
            plugin.setRouteStrategy(this);
        }

        NavBarPlugin navBarPlugin = (NavBarPlugin) pluginManager.getPlugin("NavBarPlugin");
        if (navBarPlugin != null) {
            navBarPlugin.setNavBarStrategy(this);
        }
        setLeftButton(R.drawable.cordova_nav_back_black, leftButtonListener);
        hostName = childConfig.getHostName();
    }

    /**
     * Call after construction. Defaults are applied first, then childConfig.configureSettings may
     * override them, and the user-agent suffix is appended last, onto whatever string the config
     * left.
     */
    public void configureWebSettings(WebSettings settings, SystemWebViewEngine webViewEngine) {
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        // Configure the webview
        settings.setSavePassword(false);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowFileAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setAllowContentAccess(true);
        childConfig.configureSettings(settings);
        settings.setUserAgentString(settings.getUserAgentString() + "Cordova/1.0.0");
        // setAcceptThirdPartyCookies and setMixedContentMode exist only from API 21, so older
        // devices keep their defaults.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new SystemWebViewClient(webViewEngine) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                injectCordovaScript(view);
                if (url.indexOf("#") == -1) {
                    updateTitle(view.getTitle());
                } else {
                    //判断是否为同个页面
                    String subUrl = url.substring(0, url.indexOf("#"));
                    if (!currentPageUrl.equals(subUrl)) {
                        currentPageUrl = subUrl;
                        updateTitle(view.getTitle());
                    }
                }
                // Reapplies the stored icon and listener after every load, so a listener set
                // through the plugin survives page changes.
                setLeftButton(navigationIconId, leftClickListener);


            }
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Requests under the framework prefix are mapped to files in the framework
                // directory: the prefix is removed with replaceAll, which treats it as a regex and
                // removes every occurrence, and the rest becomes a path under frameworkDir.
                if (url != null && url.startsWith(BaseCordovaWebActivity.URL_CORDOCA_FRAMEWORK_HEAD)) {
                    String frameworkDir = FileStorageHelper.getFrameworkDir(
                            activity) + File.separator;
                    String fileName = frameworkDir + url.replaceAll(BaseCordovaWebActivity
                                    .URL_CORDOCA_FRAMEWORK_HEAD,
                            "");
                    // Canonical paths resolve ".." and links, so a name that leads out of the
                    // framework directory falls back to normal loading instead of being read from
                    // disk.
                    if (!isInsideDir(frameworkDir, new File(fileName))) {
                        return super.shouldInterceptRequest(view, url);
                    }
                    // Every file served here is labelled JavaScript, whatever its extension.
                    String mimeType = "text/javascript";
                    FileInputStream fileInputStream;
                    // A missing or unreadable file is logged and handed back to default loading;
                    // on success the open stream is passed to the response for the WebView to
                    // read.
                    try {
                        fileInputStream = new FileInputStream(fileName);
                    } catch (Exception e) {
                        Log.e("wdw", Log.getStackTraceString(e));
                        return super.shouldInterceptRequest(view, url);
                    }
                    return new WebResourceResponse(mimeType, "UTF-8",
                            fileInputStream);
                }
                return super.shouldInterceptRequest(view, url);
            }
        });

        // Title changes reported by the page update the toolbar directly, without the fragment
        // check done in onPageFinished.
        webView.setWebChromeClient(new SystemWebChromeClient(webViewEngine) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                updateTitle(title);
            }
        });
    }

    /**
     * Runs JavaScript that adds a script tag with id cordovaScript to the head only when none
     * exists, so repeated page-finished events add no duplicates; its src uses the framework
     * prefix, so shouldInterceptRequest serves it from the local file.
     */
    private void injectCordovaScript(WebView view) {
        try {
            view.loadUrl("javascript:(function() {" +
                    "var aa = document.getElementById('cordovaScript');" +
                    "if(!aa){" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.id = 'cordovaScript';" +
                    "script.type = 'text/javascript';" +
                    "script.src = '" + BaseCordovaWebActivity.URL_CORDOCA_FRAMEWORK_HEAD + BaseCordovaWebActivity.URL_CORDOCA_FRAMEWORK_FILENAME + "';" +
                    "parent.appendChild(script)}" +
                    "})()");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新title，忽略空标题及包含 .html 的标题
     */
    protected void updateTitle(String title) {
        if (!TextUtils.isEmpty(title) && !title.contains(".html")) {
            titleView.setText(title);
        }
    }

    /**
     * Visibility is changed directly on the calling thread; the animated flag and the callback are
     * not used, here or in hideTitle.
     */
    @Override
    public void showTitle(Activity activity, boolean animated, CallbackContext callbackContext) {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideTitle(Activity activity, boolean animated, CallbackContext callbackContext) {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleName(Activity activity, final String title, CallbackContext callbackContext) {
        // Views may be changed only on the UI thread, so the update is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleView.setText(title);
            }
        });
    }

    /**
     * Replaces only the click behaviour: "javascript:" and "http" URLs load in the web view; a
     * "native" URL opens through ACTION_VIEW when some activity resolves it; any other prefix
     * reports an error. An empty URL or the text "null" instead sends OK to the page on each
     * click.
     */
    @Override
    public void addLeftBackButtonActionEvent(final Activity activity, final String url, final CallbackContext callback) {
        leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url)) {
                    if (url.startsWith("javascript:")) {
                        webView.loadUrl(url);
                    } else if (url.startsWith("http")) {
                        webView.loadUrl(url);
                    } else if (url.startsWith("native")) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                // When no activity resolves the intent, the click does nothing and
                                // the callback is not told.
                                if (!activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                                    activity.startActivity(intent);
                                    if (!cacheEnabled) {
                                        activity.finish();
                                    }
                                }
                            }
                        });
                    } else {
                        callback.error("not support this click");
                    }
                } else {
                    // Kept, so that each later click reaches the page too.
                    PluginResult result = new PluginResult(PluginResult.Status.OK);
                    result.setKeepCallback(true);
                    callback.sendPluginResult(result);
                }
            }
        };
        // The icon stays the same; only the listener is swapped in.
        setLeftButton(navigationIconId, leftClickListener);
    }
    /**
     * Both values are stored so onPageFinished can reapply the same icon and listener after each
     * load.
     */
    public void setLeftButton(int resId, View.OnClickListener leftButtonListener){
        this.navigationIconId=resId;
        toolbar.setNavigationIcon(resId);
        leftClickListener=leftButtonListener;
        toolbar.setNavigationOnClickListener(leftButtonListener);
    }

    @Override
    public void removeLeftBackButtonActionEvent(Activity activity, CallbackContext callback) {
        leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the delegate's own activity, not the one passed to the plugin call.
                CordovaDelegate.this.activity.onBackPressed();
            }
        };
        setLeftButton(navigationIconId, leftClickListener);
    }

    /**
     * The click listener dispatches like the left button, except that native URLs go through
     * startWithNativePage with an empty parameter. The look is chosen in order: a title that is
     * not empty and not "null"; else picName as an http image URL, as Base64 data, or as a file
     * path relative to the www directory.
     */
    @Override
    public void addRightButton(final Activity activity, final String title, final String picName, final String url, final CallbackContext callback) {
        rightClickListener = new BaseCordovaWebActivity.OnTopRightClickListener() {
            @Override
            public void onRightClick() {
                if (!TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url)) {
                    if (url.startsWith("javascript:")) {
                        webView.loadUrl(url);
                    } else if (url.startsWith("http")) {
                        webView.loadUrl(url);
                    } else if (url.startsWith("native")) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startWithNativePage(CordovaDelegate.this.activity, url, "", callback);
                            }
                        });
                    } else {
                        callback.error("not support this click");
                    }
                } else {
                    // Kept, so that each later click reaches the page too.
                    PluginResult result = new PluginResult(PluginResult.Status.OK);
                    result.setKeepCallback(true);
                    callback.sendPluginResult(result);
                }
            }
        };
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(title) && !"null".equalsIgnoreCase(title)) {
                    setRightButtonText(title, rightClickListener);
                } else if (picName.startsWith("http")) {
                    // Glide delivers the bitmap later, so the button keeps its previous look and
                    // click handler until onResourceReady runs.
                    Glide.with(CordovaDelegate.this.activity)
                            .load(picName)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    Drawable drawable = bitmapToDrawable(resource);
                                    if (drawable == null) {
                                        callback.error("not find file " + picName);
                                    }else{
                                        setRightButtonDrawable("", drawable, rightClickListener);
                                    }
                                }
                            });
                } else if (StringUtils.isBase64(picName)) {
                    Bitmap bitmap = decodeBase64Bitmap(picName);
                    Drawable drawable = bitmapToDrawable(bitmap);
                    if (drawable == null) {
                        callback.error("not find file " + picName);
                    }else{
                        setRightButtonDrawable("", drawable, rightClickListener);
                    }
                } else {
                    // The relative name is accepted only if its canonical path stays inside the
                    // www directory; otherwise it is treated as not found.
                    String filepath = FileStorageHelper.getWwwDir(activity) + File.separator;
                    Drawable drawable = isInsideDir(filepath, new File(filepath + picName))
                            ? loadDrawableFromFile(filepath + picName) : null;
                    if (drawable == null) {
                        callback.error("not find file " + picName);
                    }else{
                        setRightButtonDrawable("", drawable, rightClickListener);
                    }
                }
            }
        });
    }

    protected void setRightButtonText(String text, final BaseCordovaWebActivity.OnTopRightClickListener listener){
        setRightButtonDrawable(text,null,listener);
    }
    /**
     * An empty text with a drawable shows only the image, and a null drawable clears the
     * background. The click wrapper reads rightButtonEnabled at click time, so
     * setRightButtonEnable takes effect without rebuilding the button; a null listener makes
     * clicks do nothing.
     */
    protected void setRightButtonDrawable(String text,Drawable drawable, final BaseCordovaWebActivity.OnTopRightClickListener listener){
        rightClickListener = listener;
        rightButtonView.setText(text);
        rightButtonView.setBackground(drawable);
        rightButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rightButtonEnabled && listener != null){
                    listener.onRightClick();
                }
            }
        });
    }

    @Override
    public void removeRightButton(Activity activity, final CallbackContext callbackContext) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears text, background and listener; the view itself stays in the layout.
                CordovaDelegate.this.setRightButtonDrawable("", null,null);
            }
        });
    }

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
    public void setTitleColor(Activity activity, int color, CallbackContext callbackContext) {
        // Unlike the other colour setters, this is not posted to the UI thread.
        titleView.setTextColor(color);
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
    public void setRightButtonEnable(boolean enable) {
        rightButtonEnabled = enable;
    }

    @Override
    public void setRightButtonColor(int color) {
        rightButtonView.setTextColor(color);
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        // No app bar layout is managed here, so callers always get null.
        return null;
    }

    @Override
    public void startWithRemoteUrl(Activity activity, String url, String paramJSON) {
        // No callback is passed, so JSON errors and a missing target page are not reported.
        startRoute(activity, paramJSON, url, null);
    }

    /**
     * 根据参数构造路由信息并跳转至 native://hostName 对应的页面
     */
    private void startRoute(Activity activity, String paramJSON, String url, CallbackContext callbackContext) {
        RouteBean routeBean = new RouteBean();
        // The key STRING_HIDE_NAV_BAR is required: getBoolean throws when it is absent. The catch
        // reports the error but does not stop the route, so the intent still carries the raw
        // paramJSON and any fields set before the failure.
        if (!TextUtils.isEmpty(paramJSON)) {
            try {
                JSONObject jsonObject = new JSONObject(paramJSON);
                boolean hideNavBar = jsonObject.getBoolean(BaseCordovaWebActivity.STRING_HIDE_NAV_BAR);
                routeBean.setHideNavBar(hideNavBar);
                if (!jsonObject.isNull(BaseCordovaWebActivity.STRING_EXTEND_OBJECT)) {
                    JSONObject extendObject = jsonObject.getJSONObject(BaseCordovaWebActivity.STRING_EXTEND_OBJECT);
                    // An id is copied only when the extend object exists and has a non-null "id".
                    if (!extendObject.isNull("id")) {
                        RouteBean.ExtendObject extendObject1 = new RouteBean.ExtendObject();
                        extendObject1.setId(extendObject.getInt("id"));
                        routeBean.setExtendObject(extendObject1);
                    }
                }
            } catch (JSONException e) {
                if (callbackContext != null) {
                    callbackContext.error(e.getMessage());
                }
            }
        }
        // Routing cannot work without a host name, so this fails loudly instead of sending an
        // intent that nothing matches.
        if (TextUtils.isEmpty(hostName)) {
            throw new RuntimeException("data host name must be your packet name");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("native://" + hostName));
        intent.putExtra("url", url);
        intent.putExtra("json_routebean", routeBean);
        intent.putExtra("param_json", paramJSON);
        List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (!resolveInfos.isEmpty()) {
            if (resolveInfos.size() > 1) {
                throw new RuntimeException("发现重复的data host name");
            }
            activity.startActivity(intent);
            if (callbackContext != null) {
                callbackContext.success();
            }
            // With caching off the current activity is finished, so going back skips this page.
            if (!cacheEnabled) {
                activity.finish();
            }

        } else if (callbackContext != null) {
            callbackContext.error("no such native page");
        }
    }

    @Override
    public void startWithNativePage(Activity activity, String pageName, String param, CallbackContext callbackContext) {
        childConfig.startWithNativePage2(activity, pageName, param, callbackContext);
    }

    @Override
    public void startWithLocalH5(Activity activity, String url, String paramJSON, CallbackContext callbackContext) {
        // Example: url "pages/a.html" becomes FILE_PREFIX + wwwDir + "/pages/a.html". The
        // directory is taken from the delegate's activity, while the route is started from the
        // activity passed in.
        String filepath = FileStorageHelper.getWwwDir(this.activity) + File.separator;
        startRoute(activity, paramJSON, BaseCordovaWebActivity.FILE_PREFIX + filepath + url, callbackContext);
    }

    @Override
    public void setCache(Activity activity, boolean cache, CallbackContext callbackContext) {
        this.cacheEnabled = cache;
    }


    @Override
    public void switchTab(Activity activity, int tabIndex, String paramJSON, CallbackContext callbackContext) {
        childConfig.switchTab2(activity,tabIndex,paramJSON,callbackContext);
    }

    /**
     * Does nothing and never answers the callback.
     */
    @Override
    public void backTo(Activity activity, String tag, CallbackContext callbackContext) {

    }

    /**
     * Returns null when the file cannot be opened (FileNotFoundException is an IOException) or
     * cannot be decoded, since decodeStream then gives null and bitmapToDrawable passes it
     * through; the stream is closed in every case.
     */
    public Drawable loadDrawableFromFile(String filePath) {
        FileInputStream fis = null;
        Drawable drawable = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            drawable = bitmapToDrawable(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return drawable;
    }

    Bitmap decodeBase64Bitmap(String imageBase64) {
        byte[] decodedString = Base64.decode(imageBase64, Base64.DEFAULT);
        //转成Bitmap
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Null passes straight through, which lets callers test a single null for any failed load or
     * decode; other bitmaps are scaled before wrapping.
     */
    public Drawable bitmapToDrawable(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Drawable drawable = new BitmapDrawable(scaleBitmap(bitmap));
        return drawable;
    }

    /**
     * The base gets a trailing separator before the prefix test, so with base "/data/www" the path
     * "/data/www2/x" is rejected while "/data/www" itself and "/data/www/x" are accepted; a
     * failure to resolve a path counts as outside.
     */
    private static boolean isInsideDir(String baseDir, File file) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.equals(base) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * px = dp × density; at density 3, 1 dp gives 3 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    private Bitmap scaleBitmap(Bitmap bitmap) {
        //计算缩放比例
        Matrix matrix = new Matrix();
        // The factor is (0.5·d)·d = 0.5·d² for screen density d: at d = 2 a 40 px image becomes 80
        // px, and at d = 3 the factor is 4.5. Filtering is on to smooth the resize.
        matrix.postScale(dpToPx(activity, 0.5f) * dpToPx(activity, 1.0f), dpToPx(activity, 0.5f) * dpToPx(activity, 1.0f));
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Host hooks: configureSettings runs inside configureWebSettings, and getHostName is read once
     * in the constructor and must be non-empty before any route starts.
     */
    public interface OnChildConfig {
        /**
         * 配置webView的属性
         */
        void configureSettings(WebSettings settings);

        /**
         * 跳转至原生页面
         */
        void startWithNativePage2(Activity activity, String pageName, String paramJSON, CallbackContext callbackContext);

        /**
         * 切换tab的配置
         */
        void switchTab2(Activity activity, int index, String json, CallbackContext callbackContext);

        /**
         * 获取路由使用的 data host name，须为应用包名
         */
        String getHostName();
    }
}
