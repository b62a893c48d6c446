package org.apache.cordova.plugin;

import android.graphics.Color;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 自定义的底部按钮栏插件
 */
public class ToolBarPlugin extends CordovaPlugin {

    /**
     * Must be set before the first execute; when it is null, execute throws instead of answering
     * the callback.
     */
    private IToolBarStrategy toolBarStrategy;
    private static String showAction = "show";//显示底部栏
    private static String hideAction = "hide";//隐藏底部栏
    private static String setBackgroundColorAction = "setBackgroundColor";//设置底部栏背景颜色
    private static String setButtonColorAction = "setButtonColor";//设置底部按钮颜色

    public void setToolBarStrategy(IToolBarStrategy toolBarStrategy) {
        this.toolBarStrategy = toolBarStrategy;
    }

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        if (toolBarStrategy == null) {
            throw new IllegalArgumentException("toolBarStrategy is null");
        }

        if (showAction.equals(action) || hideAction.equals(action)) {
            // A missing or JSON-null first argument means not animated; any other value that is
            // not a boolean throws JSONException out of execute.
            final boolean animated = !args.isNull(0) && args.getBoolean(0);
            // Strategies touch views, so they run on the UI thread. execute returns true before
            // the strategy has run.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (showAction.equals(action)) {
                        toolBarStrategy.show(mActivity, animated, callbackContext);
                    } else {
                        toolBarStrategy.hide(mActivity, animated, callbackContext);
                    }
                    replySuccess(callbackContext);
                }
            });
            return true;
        } else if (setBackgroundColorAction.equals(action) || setButtonColorAction.equals(action)) {
            if (!checkParamVaild(args, 1, callbackContext)) {
                // A failed parameter check still counts as handled, so Cordova gets true, not an
                // invalid action.
                return true;
            }
            final int color;
            try {
                // The colour is parsed before posting, so a bad value is answered with an error
                // right here and never reaches the UI thread.
                color = parseColor(args.getString(0));
            } catch (IllegalArgumentException e) {
                callbackContext.error("参数非法,请检查");
                return true;
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (setBackgroundColorAction.equals(action)) {
                        toolBarStrategy.setBackgroundColor(mActivity, color, callbackContext);
                    } else {
                        toolBarStrategy.setButtonColor(mActivity, color, callbackContext);
                    }
                    replySuccess(callbackContext);
                }
            });
            return true;
        }
        // Returning false makes Cordova report an invalid action to the caller.
        return false;
    }

    /**
     * 策略未回复错误时回复成功
     */
    private void replySuccess(CallbackContext callbackContext) {
        if (!callbackContext.isFinished()) {
            callbackContext.success();
        }
    }

    /**
     * Accepts 0xRRGGBB, #RRGGBB or bare hex, with or without alpha. For example, "0xFF0000" and
     * "FF0000" both become "#FF0000". Color.parseColor throws IllegalArgumentException on anything
     * else.
     */
    private int parseColor(String color) {
        if (color.startsWith("0x")) {
            return Color.parseColor(color.replace("0x", "#"));
        } else if (color.startsWith("#")) {
            return Color.parseColor(color);
        }
        return Color.parseColor("#" + color);
    }
}
