/*
 * Contract for page navigation requested from the web layer: opening native pages, remote URLs and
 * local H5 pages, going back, switching tabs and toggling the cache.
 */
package org.apache.cordova.plugin;

import android.app.Activity;

import org.apache.cordova.CallbackContext;

public interface IRouteStrategy {
    /**
     * Constant key strings shared by every implementation of this interface.
     */
    String KEY_PARAM_JSON = "param_json";
    String KEY_ROUTE_BEAN = "json_routebean";
    String KEY_URL = "url";

    void setCache(final Activity mContext,boolean enable, final CallbackContext callbackContext);

    void startWithNativePage(Activity mContext,String type, String json, CallbackContext reast);

    void startWithRemoteUrl(Activity mContext,String url, String additional);

    void backTo(Activity mContext,String number, CallbackContext callbackContext);

    void startWithLocalH5(Activity mContext,String url, String callbackID, CallbackContext callbackContext);

    void switchTab(Activity mContext,int id, String callbackID, CallbackContext callbackContext);

}
