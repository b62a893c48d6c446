/*
 * Keeps, for each preload page found under the app's www directory, a list of SystemWebViews that
 * are already configured and loading that page, so a screen can take one without waiting for it to
 * load. init stores the context and scans the www root and its direct subdirectories for
 * preload.html, and fillPool builds poolSize views for each page it finds. obtainView hands out
 * the first cached view after pointing its MutableContextWrapper at the calling activity, then
 * tops the list up. recycleView destroys a used view and tops up the same list. The map and size
 * are shared by all callers, and init must run first because every pooled view is built from the
 * stored context.
 */
package org.apache.cordova.pool;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.BaseCordovaWebActivity;
import org.apache.cordova.FileStorageHelper;
import org.apache.cordova.LOG;
import org.apache.cordova.engine.SystemWebView;

/**
 * WebView池
 */
public class WebViewPool {

    /**
     * Set only by init; used both as the base context of pooled views and to locate the www
     * directory.
     */
    private Context context;
    private static WebViewPool instance = null;
    /**
     * Keys are page paths relative to www with no leading slash, such as "sub/preload.html"; each
     * value holds views for that page.
     */
    private Map<String, List<SystemWebView>> poolsByUrl = new HashMap<String, List<SystemWebView>>();
    /**
     * Target count per key; setPoolSize affects only later fills and top-ups, and lists that are
     * already filled are not trimmed.
     */
    private int poolSize = 3; //各URL对应的池中缓冲数量
    /**
     * Appended directly to directory paths, so it keeps its leading slash.
     */
    public static String preloadPath = "/preload.html";

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * 设置池大小
     */
    public void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    /**
     * Calling this again rescans, and put replaces the list for any page found again.
     */
    public void init(Context context) {
        this.context = context;
        preloadFromWww();
    }

    private void preloadFromWww() {
        String www = FileStorageHelper.getWwwDir(context);
        File fileDir = new File(www);
        if (fileDir.exists()) {
            File preloadFile = new File(www + preloadPath);
            if (preloadFile.exists()) {
                //www根目录下的预加载页
                fillPool(preloadFile.getAbsolutePath().replace(www + "/", "")); //不含/开头
            }
            // Only direct children are checked, so deeper folders are never scanned; listFiles
            // returns null if the directory cannot be read.
            File[] dirs = fileDir.listFiles();
            if (dirs != null && dirs.length > 0) {
                for (File f : dirs) {
                    if (f.isDirectory()) {
                        //www目录下一级子目录中的预加载页
                        preloadFile = new File(f.getAbsolutePath() + preloadPath);
                        if (preloadFile.exists()) {
                            fillPool(preloadFile.getAbsolutePath().replace(www + "/", ""));  //不含/开头
                        }
                    }
                }
            }
            if (poolsByUrl.isEmpty()) {
                LOG.e("WebViewPool", "temp file not found");
            }
        } else {
            LOG.e("WebViewPool", "www directory not found");
        }
    }

    /**
     * With poolSize 0 an empty list is still stored, so obtainView for this key takes its
     * fresh-view branch.
     */
    private void fillPool(String url) {
        List<SystemWebView> cachedWebViewList = new ArrayList<SystemWebView>();
        for (int i = 0; i < poolSize; i ++) {
            addPooledView(url, cachedWebViewList);
        }
        poolsByUrl.put(url, cachedWebViewList);
    }

    private void configureSettings(SystemWebView webView) {
        //WebView配置
        WebSettings settings = webView.getSettings();
        //设置与Js交互的权限
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        //AllowFileAccess,设置为true
        settings.setAllowFileAccess(true);
        // 隐藏webview缩放按钮
        settings.setBuiltInZoomControls(false);
        // 不支持缩放
        settings.setSupportZoom(false);
        // 缩小内容以适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        //不保存密码
        settings.setSavePassword(false);
        //允许webView对文件的操作
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowFileAccess(true);
        //允许跨域请求
        settings.setAllowUniversalAccessFromFileURLs(true);
        //允许访问content provider
        settings.setAllowContentAccess(true);
        //在useragent中标识为cordova app
        final String APPEND_USER_AGENT = "Cordova/1.0.0";
        String userAgent = settings.getUserAgentString();
        userAgent += APPEND_USER_AGENT;
        settings.setUserAgentString(userAgent);

        //允许第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies and mixed content are only changed on API 21 and later; older
            // devices keep the defaults.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        //允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void addPooledView(String url, List<SystemWebView> cachedWebViewList) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The mutable wrapper lets obtainView later swap the base context to the hosting activity
        // without rebuilding the view.
        SystemWebView webView = new SystemWebView(new MutableContextWrapper(context));
        webView.setLayoutParams(params);

        configureSettings(webView);
        // Loading starts now so the page is ready when handed out; the URL is the file prefix, the
        // www dir, "/" and the key.
        webView.loadUrl(BaseCordovaWebActivity.FILE_PREFIX + FileStorageHelper.getWwwDir(context) + "/" + url);
        cachedWebViewList.add(webView);
    }

    /**
     * 取一个webview
     */
    public synchronized SystemWebView obtainView(Activity activity, String url) {
        SystemWebView webView = null;
        // Fragment and query are stripped first, so "a/preload.html?id=3#top" finds the list for
        // "a/preload.html".
        String poolKey = toPoolKey(url);
        List<SystemWebView> pooledViews = poolsByUrl.get(poolKey);
        // A null list means no preload page was found for this key at init, and the caller gets
        // null back.
        if (null == pooledViews) {
            //url对应的池不存在，返回null
        } else if (pooledViews.size() > 0) {
            //有缓存则取出使用
            webView = pooledViews.get(0);
            ((MutableContextWrapper) webView.getContext()).setBaseContext(activity);
            // The view leaves the pool here, so from now on it belongs to the caller.
            pooledViews.remove(0);
            //池未满则继续发配新的
            if (pooledViews.size() < poolSize) {
                addPooledView(poolKey, pooledViews);
                poolsByUrl.put(poolKey, pooledViews);
            }
        } else {
            //该场景无可用缓存则使用预缓存页
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            //创建webView
            webView = new SystemWebView(new MutableContextWrapper(activity));
            webView.setLayoutParams(params);
            configureSettings(webView);
            webView.loadUrl(BaseCordovaWebActivity.FILE_PREFIX + FileStorageHelper.getWwwDir(context) + preloadPath);
        }
        return webView;
    }

    private String toPoolKey(String url) {
        String poolKey = url.split("#")[0]; //传入的url可能附带hash
        if (poolKey.contains("?")) {
            // split takes a regex, so "?" is wrapped in a class; "sub/p.html?id=3" gives
            // "sub/p.html".
            poolKey = poolKey.split("[?]")[0]; //去掉参数
        }
        return poolKey;
    }

    /**
     * The view is destroyed rather than reused, so the caller must not touch it afterwards; for a
     * key with no pool only the destroy happens.
     */
    public synchronized void recycleView(SystemWebView webView, String url) {
        webView.destroy();
        //池未满则继续发配新的
        String poolKey = toPoolKey(url);
        List<SystemWebView> pooledViews = poolsByUrl.get(poolKey);
        if (null != pooledViews) {
            if (pooledViews.size() < poolSize) {
                addPooledView(poolKey, pooledViews);
                poolsByUrl.put(poolKey, pooledViews);
            }
        }
    }
}
