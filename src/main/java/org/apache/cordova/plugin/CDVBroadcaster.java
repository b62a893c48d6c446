package org.apache.cordova.plugin;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 页面向原生发送本地广播：fireNativeEvent(eventName, data)，data以字符串放在extra "userdata"中
 */
public class CDVBroadcaster extends CordovaPlugin {

    public static final String USER_DATA = "userdata";
    private static final String fireNativeEventAction = "fireNativeEvent";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (fireNativeEventAction.equals(action)) {
            // A failed check still returns true, so the action counts as handled.
            if (!checkParamVaild(args, 1, callbackContext)) {
                return true;
            }
            String eventName = args.getString(0);
            if (eventName.isEmpty()) {
                callbackContext.error("eventName is empty");
                return true;
            }
            // eventName becomes the broadcast action. Receivers must register for exactly this
            // action with LocalBroadcastManager, and the broadcast stays inside the app process.
            Intent intent = new Intent(eventName);
            // With a missing or null second argument, no extra is put.
            if (!args.isNull(1)) {
                // A JSON object arrives as its JSON text, a number as its digits.
                intent.putExtra(USER_DATA, args.get(1).toString());
            }
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
            callbackContext.success();
            return true;
        }
        // False tells Cordova this action is unknown.
        return false;
    }
}
