/*
 * Dispatches nav-bar commands sent from JavaScript to an INavBarStrategy, which must be injected
 * through setNavBarStrategy before execute runs. execute matches the action string against the
 * static action names, reads and converts the JSON arguments, and forwards them with the hosting
 * activity and the callback to the strategy. Show, hide, the left back button and scroll fade-out
 * are posted to the UI thread; the other actions call the strategy on the calling thread. Colour
 * strings become ints through parseColor or inline Color.parseColor calls, and a two-colour
 * background is built into a GradientDrawable before it reaches the strategy.
 */
package org.apache.cordova.plugin;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.AppBarLayout;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 自定义的NavBar插件
 */
public class NavBarPlugin extends CordovaPlugin {

    /**
     * Receives every nav-bar operation; execute throws IllegalArgumentException for any action
     * while this is still null.
     */
    private INavBarStrategy navBarStrategy;
    /**
     * Action names compared with equals against the action string in execute; an action that
     * matches none of them makes execute return false, so another plugin may handle it.
     */
    private static String showAction = "show";//显示标题
    private static String hideAction = "hide";//隐藏标题
    private static String addLeftBackButtonAction = "addLeftBackButtonActionEvent";//追加左侧返回按钮
    private static String removeLeftBackButtonAction = "removeLeftBackButtonActionEvent";//去除左侧返回按钮
    private static String setTitleColorAction = "setTitleColor";//设置标题颜色
    private static String setBackgroundColorAction = "setBackgroundColor";//设置标题栏背景颜色(包括渐变)
    private static String setTitleAction = "setTitle";//设置标题内容
    private static String addRightButtonAction = "addRightButton";//添加右侧点击事件
    private static String removeRightButtonAction = "removeRightButton";//去除右侧按钮
    private static String setRightButtonEnableAction = "setRightButtonEnable";
    private static String setButtonColorAction = "setButtonColor";// 设置右侧按钮颜色
    private static String enableFadeOutOnScrollAction = "enableFadeOutOnScroll";


    /**
     * Must be called before the first execute, since execute does not create a default strategy.
     */
    public void setNavBarStrategy(INavBarStrategy navBarStrategy) {
        this.navBarStrategy = navBarStrategy;
    }

    /**
     * js调用接口的统一入口
     *
     * @param action          action(可能多个)
     * @param args            传入native端参数
     * @param callbackContext 回调对象
     * @return 是否处理了该action
     * @throws JSONException 参数解析失败
     */
    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {

        // Checked before the action is matched, so even unknown actions throw rather than return
        // false when no strategy is set.
        if (navBarStrategy == null) {
            throw new IllegalArgumentException("navBarStrategy is null");
        }

        if (showAction.equals(action)) {
            try {
                // A JSON null read back with getString comes out as the text "null", so both a
                // missing and a null first argument fall to the else branch, which calls showTitle
                // with false.
                if (args.length() >= 1 && !args.getString(0).equals("null")) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This inner try is needed because the Runnable runs later on the UI
                            // thread, outside the outer try, so a non-boolean first argument can
                            // only be reported from here.
                            try {
                                navBarStrategy.showTitle(mActivity, args.getBoolean(0), callbackContext);
                            } catch (JSONException e) {
                                callbackContext.error("Exception: " + e.getMessage());
                            }
                        }
                    });
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            navBarStrategy.showTitle(mActivity, false, callbackContext);
                        }
                    });
                }
            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }
            // Once the action is matched, true is returned even after an error callback, so the
            // bridge does not look for another handler.
            return true;
        } else if (hideAction.equals(action)) {
            try {
                // Same argument rule as show: an absent or null first argument means hideTitle
                // with false.
                if (args.length() >= 1 && !args.getString(0).equals("null")) {
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                navBarStrategy.hideTitle(mActivity, args.getBoolean(0), callbackContext);
                            } catch (JSONException e) {
                                callbackContext.error("Exception: " + e.getMessage());
                            }
                        }
                    });
                } else {
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            navBarStrategy.hideTitle(mActivity, false, callbackContext);
                        }
                    });
                }

            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }

            return true;

        } else if (addLeftBackButtonAction.equals(action)) {
            try {
                // Without a first argument the error is sent and the method returns before
                // anything is posted to the UI thread.
                if (args.length() < 1) {
                    callbackContext.error("Exception: please input at least one args");
                    return true;
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            navBarStrategy.addLeftBackButtonActionEvent(mActivity, args.getString(0), callbackContext);
                        } catch (JSONException e) {
                            callbackContext.error("Exception: " + e.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }
            return true;
        } else if (removeLeftBackButtonAction.equals(action)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    navBarStrategy.removeLeftBackButtonActionEvent(mActivity, callbackContext);
                }
            });
            return true;
        } else if (setTitleAction.equals(action)) {
            try {
                if (args.length() < 1) {
                    callbackContext.error("Exception: please input at least one args");
                    return true;
                }

                String title = args.getString(0);
                // Unlike show and hide, the title is set on the calling thread and not posted to
                // the UI thread.
                navBarStrategy.setTitleName(mActivity, title, callbackContext);
            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }
            return true;
        } else if (addRightButtonAction.equals(action)) {
            try {
                if (args.length() < 1) {
                    callbackContext.error("Exception: please input at least one args");
                    return true;
                }

                String title = args.getString(0);
                // isNull is true both for a JSON null and for an index past the end, so for
                // ["Edit"] icon and clickUrl are both empty strings.
                String icon = args.isNull(1) ? "" : args.getString(1);
                String clickUrl = args.isNull(2) ? "" : args.getString(2);

                navBarStrategy.addRightButton(mActivity, title, icon, clickUrl, callbackContext);
            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }

            return true;
        } else if (removeRightButtonAction.equals(action)) {
            try {
                navBarStrategy.removeRightButton(mActivity, callbackContext);
            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }
            return true;
        } else if (setBackgroundColorAction.equals(action)) {
            try {
                // When checkParamVaild returns false nothing else happens here; true is still
                // returned below.
                if (checkParamVaild(args, 1, callbackContext)) {
                    // Two or more arguments mean a gradient from argument 0 to argument 1; a
                    // single argument means a solid colour.
                    if (args.length() >= 2) {
                        final CordovaArgs cordovaArgs = new CordovaArgs(args);

                        if (!cordovaArgs.isNull(0) && !cordovaArgs.isNull(1)) {

                            int mStartColor = parseColor(cordovaArgs.getString(0));

                            int mEndColor = parseColor(cordovaArgs.getString(1));

                            // Only "vertical", in any letter case, selects TOP_BOTTOM; an absent
                            // third argument or any other text gives LEFT_RIGHT. For
                            // ["#ff0000","00ff00"] the result is a left-to-right red-to-green
                            // drawable.
                            String mOrientation = cordovaArgs.isNull(2) ? "" : cordovaArgs.getString(2);//方向,默认横向

                            int[] colors = {mStartColor, mEndColor};

                            GradientDrawable mBackDrawable = new GradientDrawable("vertical".equalsIgnoreCase(mOrientation) ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT, colors);

                            navBarStrategy.setBackgroundDrawable(mActivity, mBackDrawable, callbackContext);

                        } else {
                            // Reached when either gradient colour is null; the strategy is not
                            // called.
                            callbackContext.error("参数非法,请检查");
                        }

                    } else {
                        String color = args.getString(0);
                        // parseColor never throws, so an unparsable single colour becomes white
                        // instead of producing an error.
                        int c = parseColor(color);
                        navBarStrategy.setBackgroundcolor(mActivity, c, callbackContext);
                    }
                }
            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }

            return true;
        } else if (setTitleColorAction.equals(action)) {
            try {
                int color;

                // Any "0x" in the text is replaced by "#", so "0xFF3366" becomes "#FF3366"; other
                // text gets "#" prepended, so "FF3366" also becomes "#FF3366". A parse failure is
                // caught below and sent as an error.
                if (args.getString(0).contains("0x")) {
                    color = Color.parseColor(args.getString(0).replace("0x", "#"));
                } else {
                    color = Color.parseColor("#" + args.getString(0));
                }

                navBarStrategy.setTitleColor(mActivity, color, callbackContext);
            } catch (Exception e) {
                callbackContext.error("Exception: " + e.getMessage());
            }

            return true;
        } else if (setRightButtonEnableAction.equals(action)) {
            // Outside any try, so a missing or non-boolean first argument leaves execute as a
            // JSONException; no callback is handed to the strategy here.
            Boolean flag = args.getBoolean(0);
            navBarStrategy.setRightButtonEnable(flag);

            return true;
        } else if (setButtonColorAction.equals(action)) {

            int color;
            // Same "0x" rule as setTitleColor, but without a try, so a bad colour string
            // propagates out of execute.
            if (args.getString(0).contains("0x")) {
                color = Color.parseColor(args.getString(0).replace("0x", "#"));
            } else {
                color = Color.parseColor("#" + args.getString(0));
            }

            navBarStrategy.setRightButtonColor(color);

            return true;
        } else if (enableFadeOutOnScrollAction.equals(action)) {
            // true sets the snap and scroll flags on the app bar's first child; false clears all
            // of its scroll flags.
            if (checkParamVaild(args, 1, callbackContext)) {
                final boolean fadeOut = new CordovaArgs(args).getBoolean(0);

                final AppBarLayout appBarLayout = navBarStrategy.getAppBarLayout();
                // When the strategy has no app bar the action does nothing and still returns true.
                if (appBarLayout != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)
                                    appBarLayout.getChildAt(0).getLayoutParams();
                            params.setScrollFlags(fadeOut ?
                                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP |
                                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL : 0);

                            // The params are set back on the child so that the new scroll flags
                            // take effect.
                            appBarLayout.getChildAt(0).setLayoutParams(params);
                        }
                    });
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts "0x"-prefixed, "#"-prefixed or bare hex text and falls back to Color.WHITE when
     * Color.parseColor rejects it. For example, "0x336699" and "336699" both give the same colour
     * as "#336699", while "blue!" gives white.
     */
    private int parseColor(String color) {
        int c = Color.WHITE;
        try {
            if (color.startsWith("0x")) {
                c = Color.parseColor(color.replace("0x", "#"));
            } else if (color.startsWith("#")) {
                c = Color.parseColor(color);
            } else {
                c = Color.parseColor("#" + color);
            }
        } catch (IllegalArgumentException e) {
        }
        return c;
    }

}
