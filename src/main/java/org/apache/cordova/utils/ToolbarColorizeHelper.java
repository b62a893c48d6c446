/*
 * Tints a toolbar's icons and text with one color. Image button children get a MULTIPLY color
 * filter on their drawable, and icons inside action menu views get the same filter through a
 * posted task on each item view. Title and subtitle text colors are set directly on the toolbar. A
 * null toolbar is ignored.
 */
package org.apache.cordova.utils;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

/**
 * 设置Toolbar的颜色
 *
 */
public class ToolbarColorizeHelper {

    public static void colorizeToolbar(Toolbar toolbar, int toolbarTitleColor, Activity activity) {
        if (toolbar == null) return;
        // MULTIPLY scales each channel of the icon, so a white pixel becomes the given color and a
        // black one stays black.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(toolbarTitleColor, PorterDuff.Mode.MULTIPLY);

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            final View v = toolbar.getChildAt(i);
            if (v instanceof ImageButton) {
                ((ImageButton) v).getDrawable().setColorFilter(colorFilter);
            }
            if (v instanceof ActionMenuView) {
                for (int j = 0; j < ((ActionMenuView) v).getChildCount(); j++) {
                    //Change the color of any ActionMenuViews - icons that
                    //are not back button, nor text, nor overflow menu icon.
                    final View innerView = ((ActionMenuView) v).getChildAt(j);
                    if (innerView instanceof ActionMenuItemView) {
                        // The compound drawables come in four slots (left, top, right, bottom),
                        // and empty slots are skipped.
                        for (int k = 0; k < ((ActionMenuItemView) innerView).getCompoundDrawables().length; k++) {
                            if (((ActionMenuItemView) innerView).getCompoundDrawables()[k] != null) {
                                // A final copy of k is needed because the anonymous Runnable
                                // cannot capture the changing loop variable.
                                final int index = k;
                                //通过post加入消息队列后再设置颜色过滤
                                innerView.post(new Runnable() {
                                    // The drawable is fetched again when the task runs on the
                                    // view's queue, not captured now.
                                    @Override
                                    public void run() {
                                        ((ActionMenuItemView) innerView).getCompoundDrawables()[index].setColorFilter(colorFilter);
                                    }
                                });
                            }
                        }
                    }
                }
            }

            //Changing the color of title and subtitle.
            toolbar.setTitleTextColor(toolbarTitleColor);
            toolbar.setSubtitleTextColor(toolbarTitleColor);
        }
    }

}
