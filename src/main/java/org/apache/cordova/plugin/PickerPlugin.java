/*
 * Shows three kinds of native choice UI for JavaScript and reports the user's choice through the
 * callback: a wheel picker fed with the raw argument array, an action sheet of titled items, and a
 * popup menu built from item objects. An optional IPickerPlugin, set through setPickerCallback, is
 * told when the wheel picker is cancelled or confirmed. The popover is anchored to that listener's
 * app bar and reports an error when no listener has been set.
 */
package org.apache.cordova.plugin;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.telvovan.component.pickerview.PickerDialogFragment;
import com.telvovan.component.pickerview.PickerViewUtils;
import com.telvovan.component.pickerview.wheelview.common.WheelData;
import com.telvovan.ui.actionsheet.ActionSheetBuilder;
import com.telvovan.ui.actionsheet.ActionSheetCallback;
import com.telvovan.ui.popup.CommonPopupContent;
import com.telvovan.ui.popup.CommonPopupItemClickListener;
import com.telvovan.ui.popup.CommonPopupMenu;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.BaseCordovaWebActivity;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickerPlugin extends CordovaPlugin {
    public static final String pickerAction = "picker";
    public static final String popPickerAction = "popPicker";
    public static final String popoverAction = "popover";
    /**
     * Optional; null skips the picker notifications and makes popover reply with an error.
     */
    private IPickerPlugin pickerCallback;

    public void setPickerCallback(IPickerPlugin pickerCallback) {
        this.pickerCallback = pickerCallback;
    }

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {

        if (pickerAction.equals(action)) {

            // A null argument array makes the action count as unhandled.
            if (args == null) return false;

            // mActivity must be a BaseCordovaWebActivity for this cast, because the picker dialog
            // is shown through its support fragment manager.
            PickerViewUtils.showPicker(((BaseCordovaWebActivity) mActivity).getSupportFragmentManager(),
                    new PickerDialogFragment.PickerViewListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling sends an error to JavaScript and then calls show on the
                            // listener.
                            callbackContext.error("user click cancel btn");
                            if (pickerCallback != null) {
                                pickerCallback.show();
                            }
                        }

                        @Override
                        public void onConfirm(List<WheelData> list) {
                            try {
                                // A null or empty selection returns without calling success or
                                // error.
                                if (list == null || list.isEmpty()) {
                                    return;
                                }

                                // Each selected wheel becomes one object with "value" and "label",
                                // so two wheels give a two-element array in wheel order; the same
                                // list is then passed to setItems.
                                JSONArray datas = new JSONArray();
                                JSONObject item;
                                for (WheelData data :
                                        list) {
                                    item = new JSONObject();
                                    item.put("value", data.getValue());
                                    item.put("label", data.getLabel());
                                    datas.put(item);
                                }

                                callbackContext.success(datas);
                                if (pickerCallback != null) {
                                    pickerCallback.setItems(list);
                                }
                            } catch (JSONException e) {
                                // A JSONException here is only printed, and JavaScript gets no
                                // reply.
                                e.printStackTrace();
                            }
                        }
                    }, args);
            return true;

        } else if (popPickerAction.equals(action)) {
            // popPicker needs a title and a JSON array of item titles; when the check fails the
            // action is still reported as handled.
            if (!checkParamVaild(args, 2, callbackContext)) {
                return true;
            }

            String actionSheetTitle = args.getString(0);
            JSONArray iconTitles = args.getJSONArray(1);

            List<String> titles = new ArrayList<>();

            int length = iconTitles.length();
            for (int i = 0; i < length; i++) {
                titles.add(iconTitles.getString(i));
            }

            // The item count is used as the maximum number of visible items, so every title is
            // shown; success receives the zero-based index of the chosen item.
            new ActionSheetBuilder()
                    .setCancelText("取消")
                    .setTitle(actionSheetTitle)
                    .setMaxVisibleItems(length)
                    .setItems(titles)
                    .setCallback(new ActionSheetCallback() {
                        @Override
                        public void onItemSelected(CharSequence charSequence, int index) {
                            callbackContext.success(index);
                        }
                    })
                    .show((FragmentActivity) mActivity);
            return true;
        } else if (popoverAction.equals(action)) {
            if (!checkParamVaild(args, 2, callbackContext)) {
                return true;
            }

            CordovaArgs cordovaArgs = new CordovaArgs(args);
            JSONArray items = cordovaArgs.getJSONArray(0);

            // The style object comes from the second argument; only a "mode" of exactly "dark"
            // turns on dark mode, and an absent mode counts as empty.
            JSONObject style = cordovaArgs.getJSONObject(1);

            String mode;
            if (style.isNull("mode")) {
                mode = "";
            } else {
                mode = style.getString("mode");
            }
            boolean useDarkMode = !cordovaArgs.isNull(1)
                    && !TextUtils.isEmpty(mode) && "dark".equals(mode);

            // An empty item array ends the action without any reply.
            if (items == null || items.length() <= 0) return true;
            final List<CommonPopupContent> dataList = new ArrayList<>();

            for (int i = 0; i < items.length(); i++) {
                JSONObject btnJs = items.getJSONObject(i);
                String icon;

                // "icon" is optional, but "text" and "disabled" must be present, since getString
                // and getBoolean throw for missing keys and the JSONException leaves execute.
                if (btnJs.isNull("icon")) {
                    icon = "";
                } else {
                    icon = btnJs.getString("icon");
                }

                String text = btnJs.getString("text");
                boolean disabled = btnJs.getBoolean("disabled");
                CommonPopupContent item = new CommonPopupContent(text, 0,icon);
                item.enabled = !disabled;

                dataList.add(item);
            }

            // The menu is built on the UI thread; success receives the index of the clicked item
            // in the items array.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pickerCallback == null) {
                        callbackContext.error("no app bar to anchor the popover");
                        return;
                    }
                    // The first child of the app bar must be a Toolbar, and its child at index 1
                    // is the view the popup is shown against.
                    Toolbar toolbar = (Toolbar) pickerCallback.getAppBarLayout().getChildAt(0);
                    View ascendant = toolbar.getChildAt(1);
                    new CommonPopupMenu.Builder(mActivity)
                            .setItems(dataList)
                            .setDarkMode(useDarkMode)
                            .setListener(new CommonPopupItemClickListener() {
                                @Override
                                public void onItemClick(int index) {
                                    callbackContext.success(index);
                                }
                            }).show(ascendant);
                }
            });


            return true;
        }
        return false;
    }
}
