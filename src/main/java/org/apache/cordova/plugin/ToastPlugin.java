/*
 * Shows toasts, success and failure prompts and a loading indicator for JavaScript, switching on
 * the action string and returning false for any other action so the bridge can look elsewhere.
 * toastLoading can dismiss its own indicator after a timeout, and dismissLoading hides it on
 * request.
 */
package org.apache.cordova.plugin;

import android.os.Handler;

import com.telvovan.library.R;
import com.telvovan.ui.dialog.WDDialog;
import com.telvovan.ui.dialog.WDToast;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ToastPlugin extends CordovaPlugin {

    public static final String pluginTag = "ToastPlugin";
    public static final String toastAction = "toast";
    public static final String toastSuccessAction = "toastSuccess";
    public static final String toastFailAction = "toastFail";
    public static final String toastLoadingAction = "toastLoading";
    public static final String dismissLoadingAction = "dismissLoading";
    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        boolean b = true;
        switch (action) {
            case toastAction:

                // With at least one argument the toast is shown and success is sent at once.
                if (checkParamVaild(args, 1, callbackContext)) {
                    WDToast.showToast(mActivity, args.getString(0));
                    callbackContext.success();
                }
                break;
            case toastSuccessAction:

                if (checkParamVaild(args, 1, callbackContext)) {
                    WDDialog.showPrompt(mActivity, args.getString(0), false, R.drawable.wd_ui_prompt_success, 1500);
                    callbackContext.success();
                }
                break;
            case toastFailAction:
                if (checkParamVaild(args, 1, callbackContext)) {
                    WDDialog.showPrompt(mActivity, args.getString(0), false, R.drawable.wd_ui_prompt_failure, 1500);
                    callbackContext.success();
                }
                break;
            case toastLoadingAction:

                // Arguments are [message, timeout in seconds, flag]; the flag is passed as the
                // first argument of showProgress.
                if (checkParamVaild(args, 3, callbackContext)) {
                    WDDialog.showProgress(mActivity, args.getBoolean(2), args.getString(0));
                    int timeoutSeconds = args.getInt(1);

                    // A timeout of 3 dismisses the indicator and sends success after 3000 ms; zero
                    // or a negative value leaves it showing, with no reply from this action.
                    if (timeoutSeconds > 0) {
                        // new Handler() binds to the calling thread's Looper, so the delayed
                        // dismiss runs on that thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WDDialog.dismissProgress();
                                callbackContext.success();
                            }
                        }, timeoutSeconds * 1000);
                    }
                }

                break;
            case dismissLoadingAction:
                // success is sent right after the dismiss call, with no argument check.
                WDDialog.dismissProgress();
                callbackContext.success();
                break;
            default:
                b = false;
                break;
        }

        return b;
    }


}
