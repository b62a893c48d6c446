/*
 * Cordova plugin that answers the "alert" action with a dialog of one or two buttons, built from
 * the call's arguments: a title, a message and an array of button objects. The pressed button goes
 * back through the callback as 0 for the first (confirm) button and 1 for the second (cancel)
 * button; any other action is declined.
 */
package org.apache.cordova.plugin;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.telvovan.ui.dialog.ios.IosDialogBuilder;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 弹窗
 */
public class AlertPlugin extends CordovaPlugin {
    public static final String TAG = "AlertPlugin";

    /**
     * 单/双按钮弹窗.
     */
    public static final String ACTION_ALERT = "alert";

    public AlertPlugin() {}

    @Override
    public boolean execute(String action, JSONArray data, final CallbackContext callbackContext) throws JSONException {
        if (ACTION_ALERT.equals(action)) {

            // When the argument check fails, execute still returns true, so Cordova counts the
            // action as handled.
            if(!checkParamVaild(data, 3, callbackContext)){
                return true;
            }else{
                String title = data.getString(0);
                String message = data.getString(1);
                JSONArray cancel = data.getJSONArray(2);
                // An empty button array is rejected with an error before any dialog is built.
                if (cancel == null || cancel.length() == 0) {
                    callbackContext.error("action 异常");
                    return true;
                }
                // Each button needs a "text" key. The first one is the confirm button and the
                // second, when present, is the cancel button. With one button there is no cancel
                // button.
                String confirmMsg = cancel.getJSONObject(0).getString("text");
                String cancelMsg = "";
                if (cancel.length() > 1) {
                    cancelMsg = cancel.getJSONObject(1).getString("text");
                }

                IosDialogBuilder builder = new IosDialogBuilder()
                        .setTitle(title)
                        .setMessage(message)
                        .setConfirmText(confirmMsg);
                // Cancel text is set only for two or more buttons; buttons past the second are
                // ignored.
                if (cancel.length() > 1) {
                    builder.setCancelText(cancelMsg);
                }
                builder.setConfirmListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 第一个按钮
                                callbackContext.success(0);
                            }
                        }).setCancelListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 第二个按钮
                        callbackContext.success(1);
                    }
                })
                        .show((FragmentActivity) mActivity);
            }
            return true;
        }else {
            // Returning false tells Cordova that this plugin does not handle the action.
            return false;
        }
    }
}
