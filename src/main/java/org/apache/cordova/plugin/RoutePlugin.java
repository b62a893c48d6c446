/*
 * Routes navigation requests from JavaScript between remote pages, native screens and local pages,
 * and delegates the actual page changes to an IRouteStrategy that must be set before execute.
 * hsOpenPage and onOverrideUrlLoading both go through chargeRoute, which picks callRemote,
 * callNative or callLocal from the form of the URL. interceptUrl stores patterns in the shared
 * static CordovaConstant.interceptors map. onOverrideUrlLoading checks that map on every WebView
 * navigation and redirects matching URLs, optionally carrying their query parameters over through
 * toMap and appendParams. The other actions go back, close, set caching, switch tabs, load a URL
 * in the current WebView by GET or POST, and keep page ids in CordovaActivityManager.
 */
package org.apache.cordova.plugin;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.BaseCordovaWebActivity;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.LOG;
import org.apache.cordova.bean.InterceptBean;
import org.apache.cordova.utils.CordovaActivityManager;
import org.apache.cordova.utils.CordovaConstant;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 路由插件,负责远程h5页面、本地h5页面及原生页面之间的跳转
 */
public class RoutePlugin extends CordovaPlugin {

    private IRouteStrategy routeStrategy;
    /**
     * Created in initialize, so interceptUrl relies on initialize having run first.
     */
    private Gson mGson;
    private static String action_open_page = "hsOpenPage";//跳转页面
    private static String action_back = "back";//返回上一页面
    private static String action_close = "close";//关闭当前页面
    private static String action_setCache = "setCache";//设置是否cache之前页面的数据信息
    private static String action_switchTab = "switchTab";//切换tab
    private static String action_openurl = "openUrl";//在当前webView中打开url
    private static String action_back_to_root = "backToRoot";//返回根页面
    private static String action_set_page_id = "setPageId";//设置pageId
    private static String action_remove_page = "removePage";//删除pageId
    private static String action_back_to = "backTo";//返回到指定pageId页面
    private static String action_intercept = "interceptUrl";//设置拦截的url满足条件,跳转到native

    public RoutePlugin() {

    }

    public void setRouteStrategy(IRouteStrategy routeStrategy) {
        this.routeStrategy = routeStrategy;
    }

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        mGson = new Gson();
    }

    /**
     * js调用接口的统一入口
     *
     * @param action          action(可能多个)
     * @param args            传入native端参数
     * @param callbackContext 回调对象
     * @return boolean
     */
    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext)
            throws JSONException {

        // Checked before the action is matched, so any action throws while the strategy is unset.
        if (routeStrategy == null) {
            throw new IllegalArgumentException("routeStrategy is null");
        }

        if (action_open_page.equals(action)) {

            try {

                if (args.length() < 1) {
                    //错误回调的(一对一)
                    callbackContext.error(this, action_open_page, "Exception: please input at least one args");
                    return true;
                }

                String string1 = args.getString(0);
                String string2 = "";
                // The second argument is passed on only when it is present and not exactly "{}";
                // ["index.html","{}"] routes with an empty parameter string.
                if (args.length() > 1 && args.getString(1) != null && !"{}".equals(args.getString(1))) {
                    string2 = args.getString(1);
                }
                LOG.i("routeplugin", "url:" + string1 + " json:" + string2);
                chargeRoute(string1, string2, callbackContext);
            } catch (Exception e) {
                callbackContext.error(this, action_open_page, "Exception: " + e.getMessage());
            }
            return true;

        } else if (action_back.equals(action)) {

            backBtn(callbackContext);

            return true;

        } else if (action_close.equals(action)) {

            // The activity is finished before success is sent; close reads no arguments.
            mActivity.finish();
            callbackContext.success();

            return true;

        } else if (action_setCache.equals(action)) {

            if (args.length() < 1) {
                //错误回调的(一对一)
                callbackContext.error(this, action_setCache, "Exception: please input at least one args");
                return true;
            }

            boolean cache = args.getBoolean(0);

            // success is sent here right after setCache, whatever the strategy does with the
            // callback.
            routeStrategy.setCache(mActivity, cache, callbackContext);
            callbackContext.success();
            return true;

        } else if (action_switchTab.equals(action)) {

            if (args.length() < 1) {
                //错误回调的(一对一)
                callbackContext.error(this, action_switchTab, "Exception: please input at least one args");
                return true;
            }

            int index = args.getInt(0);

            // The optional second argument defaults to an empty string when absent or null.
            String param = args.isNull(1) ? "" : args.getString(1);

            routeStrategy.switchTab(mActivity, index, param, callbackContext);

            return true;

        } else if (action_openurl.equals(action)) {

            if (!checkParamVaild(args, 1, callbackContext)) {
                return true;
            }
            final String url = args.getString(0);
            final String bodyParam = args.isNull(1) ? "" : args.getString(1);
            String method = args.isNull(2) ? "" : args.getString(2);

            // Only a method of "post", in any letter case, sends a POST with the body; a missing
            // or other method loads the URL by GET. success is sent at once, before either load
            // has run.
            if ("post".equals(method.toLowerCase())) {
                makeRequest(url, bodyParam);
            } else {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                });
            }
            callbackContext.success();
            return true;

        } else if (action_back_to_root.equals(action)) {

            // Returning to the root is a switch to tab 0 with no parameter.
            routeStrategy.switchTab(mActivity, 0, "", callbackContext);
            return true;

        } else if (action_set_page_id.equals(action)) {

            if (!checkParamVaild(args, 1, callbackContext)) {
                return true;
            }

            final String pageId = args.getString(0);

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The current activity is registered under the id only when the id is
                    // non-empty and the activity is a BaseCordovaWebActivity; no callback is sent.
                    if (!TextUtils.isEmpty(pageId)
                            && mActivity instanceof BaseCordovaWebActivity) {
                        CordovaActivityManager.getInstance().addPage(pageId, (BaseCordovaWebActivity) mActivity);
                    }
                }
            });

            return true;

        } else if (action_remove_page.equals(action)) {

            if (!checkParamVaild(args, 1, callbackContext)) {
                return true;
            }

            final String pageId = args.getString(0);

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(pageId)) {
                        CordovaActivityManager.getInstance().removePage(pageId);
                    }
                }
            });

            return true;
        } else if (action_back_to.equals(action)) {
            if (!checkParamVaild(args, 1, callbackContext)) {
                return true;
            }

            final String pageId = args.getString(0);

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(pageId)) {

                        // When CordovaActivityManager can return to the page itself, the strategy
                        // is skipped; otherwise the strategy's backTo handles the id.
                        if (CordovaActivityManager.getInstance().backToPage(pageId)) {
                            return;
                        }

                        routeStrategy.backTo(mActivity, pageId, callbackContext);
                    }
                }
            });

            return true;
        } else if (action_intercept.equals(action)) {
            if (!checkParamVaild(args, 1, callbackContext)) {
                return true;
            }

            List<InterceptBean> beans = null;

            Type objectType = new TypeToken<List<InterceptBean>>() {
            }.getType();
            try {
                // The whole argument array is parsed, so each argument must be one InterceptBean
                // object; on a syntax error beans stays null and nothing is stored.
                beans = mGson.fromJson(args.toString(), objectType);
            } catch (JsonSyntaxException se) {
                callbackContext.error(this, action_intercept, "参数不合法");
            }
            if (beans != null && !beans.isEmpty()) {
                for (InterceptBean bean :
                        beans) {
                    // Entries are keyed by bean.url, so a later bean with the same url replaces
                    // the earlier one, and the map keeps them for all later navigations.
                    CordovaConstant.interceptors.put(bean.url, bean);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    private void chargeRoute(String url, String param, CallbackContext callbackContext) {

        if (URLUtil.isNetworkUrl(url)) {//远程url
            callRemote(url, param, callbackContext);

        } else if (url.contains("native://")) {//native页面,
            callNative(url, param, callbackContext);

        } else {//本地h5页面
            callLocal(url, param, callbackContext);
        }
    }

    @Override
    public boolean onOverrideUrlLoading(String url) {
        InterceptBean bean = isMatchUrl(CordovaConstant.interceptors, url);
        if (!CordovaConstant.interceptors.isEmpty() && bean != null) {
            try {
                String result = bean.title;

                String params = "";


                if (bean.enabled) {
                    result = appendParams(result, toMap(url));
                }

                // A null callback is passed because this navigation did not come from a JavaScript
                // call.
                chargeRoute(result, params, null);
                return true;
            } catch (Exception e) {
                // On any failure the interception is only logged, and the normal loading decision
                // is used.
                LOG.e("RoutePlugin", "拦截出错:" + e.getMessage());
            }

        }

        return super.onOverrideUrlLoading(url);
    }

    private InterceptBean isMatchUrl(Map<String, InterceptBean> maps, String url) {
        InterceptBean result = null;
        for (Map.Entry<String, InterceptBean> entry :
                maps.entrySet()) {
            if (url.contains(entry.getKey())) {
                result = entry.getValue();
                break;
            }
        }
        return result;
    }

    /**
     * Posts through the activity's own webView field, and only when the activity is a
     * BaseCordovaWebActivity; the body is encoded with the platform default charset.
     */
    private void makeRequest(final String url, final String bodyParam) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity instanceof BaseCordovaWebActivity) {
                    ((BaseCordovaWebActivity) mActivity).webView.postUrl(url, bodyParam.getBytes());
                }
            }
        });
    }

    /**
     * Drops everything from the first "#", then keeps the part after the first "?", or the whole
     * string when there is none. Returns null unless that part holds at least one "&" and one "=".
     * "a?x=1&y=2=3&z#f" gives x=1, y=2=3 and z with an empty value, since each pair splits only on
     * its first "=".
     */
    public static Map<String, String> toMap(String content) {

        content = content.split("#")[0];
        int queryIndex = content.indexOf("?");
        if (queryIndex > -1) {
            content = content.substring(queryIndex + 1);
        }
        Map<String, String> paramsMap = null;
        if (content != null && content.indexOf("&") > -1 && content.indexOf("=") > -1) {
            String[] params = content.split("&");
            paramsMap = new HashMap<>();
            for (String param :
                    params) {
                String[] map = param.split("=", 2);
                paramsMap.put(map[0], map.length > 1 ? map[1] : "");
            }
        }
        return paramsMap;
    }


    //拼接url参数
    public static String appendParams(String url, Map<String, String> params) {
        // An empty url gives "", and null or empty params give the trimmed url unchanged.
        String result;
        if (TextUtils.isEmpty(url)) {
            result = "";
        } else if (params == null || params.isEmpty()) {
            result = url.trim();
        } else {
            // Pairs are joined in HashMap key order without encoding, and the trailing "&" is
            // removed after the loop.
            StringBuffer raw = new StringBuffer("");
            int index = 0;
            for (String key : params.keySet()) {
                raw.append(key).append("=")
                        .append(params.get(key)).append("&");
            }

            raw.deleteCharAt(raw.length() - 1);

            url = url.trim();
            int length = url.length();
            index = url.indexOf("?");


            if (index > -1) {
                if (--length == index) {
                    result = url + raw.toString();
                } else {
                    result = url + "&" + raw.toString();
                }
            } else {
                result = url + "?" + raw.toString();
            }
        }

        return result;
    }

    /**
     * onBackPressed and success both run in the same UI-thread task, so success follows the back
     * action.
     */
    private void backBtn(final CallbackContext callbackContext) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.onBackPressed();
                callbackContext.success();
            }
        });
    }

    /**
     * 跳转到兄弟h5页面
     *
     * @param url  url
     * @param json json
     */
    private void callRemote(String url, String json, CallbackContext callbackContext) {
        // The strategy gets no callback for remote pages, so success is sent here; it is skipped
        // for interception, which passes a null callback.
        routeStrategy.startWithRemoteUrl(mActivity, url, json);

        if (callbackContext != null) {
            callbackContext.success();
        }
    }

    /**
     * 跳转到本地原生其他页面
     *
     * @param url  目的页面的标识符
     * @param json json格式
     */
    private void callNative(String url, String json, CallbackContext callbackContext) {
        // The callback, which is null when interception routes here, is handed to the strategy,
        // which decides whether JavaScript gets a reply.
        routeStrategy.startWithNativePage(mActivity, url, json, callbackContext);

    }

    /**
     * 跳转到本地h5页面
     *
     * @param url  url
     * @param json json
     */
    private void callLocal(String url, String json, CallbackContext callbackContext) {
        routeStrategy.startWithLocalH5(mActivity, url, json, callbackContext);
    }
}
