/*
 * A popup window that lists menu entries under an anchor view, configured through its Builder.
 * Builder.show constructs the window, which inflates its layout, wires a CommonPopupAdapter to the
 * RecyclerView and tints the list background and pointer image for dark or light mode. It then
 * calls showAt, which measures the content to place the popup beside the anchor and dims the
 * activity window, restoring full opacity on dismiss. Picking an entry forwards its position to
 * the builder's listener and then closes the popup.
 */
package com.telvovan.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.telvovan.library.R;
import com.telvovan.ui.utils.CommonItemDecoration;
import com.telvovan.ui.utils.SizeUtils;

import java.util.List;

public class CommonPopupMenu extends PopupWindow {
    private Activity activity;

    private CommonPopupMenu(final Builder builder) {
        this.activity = builder.activity;
        // The popup is focusable, outside-touchable and given a background drawable, and both
        // dimensions wrap the content.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        //内容视图
        setContentView(LayoutInflater.from(activity).inflate(R.layout.wd_ui_popup,null));

        RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recycler_view);
        ImageView angleView= (ImageView) getContentView().findViewById(R.id.iv_angle);

        CommonPopupAdapter adapter = new CommonPopupAdapter(builder.items);
        adapter.setDarkMode(builder.darkMode);
        // The popup closes after every reported selection, whether or not a listener was set.
        adapter.setItemClickListener(new CommonPopupItemClickListener() {
            @Override
            public void onItemClick(int position) {
                  if (builder.listener != null) {
                      builder.listener.onItemClick(position);
                  }
                CommonPopupMenu.this.dismiss();
            }
        });
        recyclerView.addItemDecoration(new CommonItemDecoration(activity, 1, Color.parseColor("#DFDFDF"), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        if (builder.darkMode) {
            int darkColor = Color.parseColor("#000000");
            recyclerView.setBackgroundColor(darkColor);
            // MULTIPLY with black turns the pointer image black while keeping its alpha; with
            // white it leaves the image's colors unchanged.
            PorterDuffColorFilter angleColorFilter = new PorterDuffColorFilter(darkColor, PorterDuff.Mode.MULTIPLY);
            angleView.getDrawable().setColorFilter(angleColorFilter);
        } else {
            int whiteColor = Color.parseColor("#ffffff");
            recyclerView.setBackgroundColor(whiteColor);
            PorterDuffColorFilter angleColorFilter = new PorterDuffColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
            angleView.getDrawable().setColorFilter(angleColorFilter);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API level 24 only, and only when an anchor is given, the height is capped to the
        // screen height minus the anchor's bottom edge on screen. Example: 1920 − 600 = 1320 px.
        if (Build.VERSION.SDK_INT== 24) {
            if (anchor != null) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                //高度限制为锚点下方的剩余空间
                setHeight(h);
            }
        }
        super.showAsDropDown(anchor);
    }

    public void showAt(View anchor) {
        // Measuring first gives the content's real width, which WRAP_CONTENT alone does not
        // reveal. The x offset then puts the popup's right edge 25 dp past the anchor's center.
        // Example: content 300 px, anchor 100 px, and 25 dp at 3x density = 75 px give x = -300 +
        // 50 + 75 = -175.
        getContentView().measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
        PopupWindowCompat.showAsDropDown(this,anchor,-getContentView().getMeasuredWidth()+anchor.getMeasuredWidth()/2+SizeUtils.dp2px(activity,25f),0, Gravity.START);
        //设置背景透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity while the popup shows; the dismiss
        // listener below sets it back to 1.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        // This replaces any dismiss listener set earlier on this popup.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Turns a popup dimension into a measure spec: WRAP_CONTENT becomes UNSPECIFIED so the content
     * picks its own size, and any other value is measured EXACTLY. getSize strips the mode bits,
     * so a negative constant such as MATCH_PARENT yields a large EXACTLY size rather than a
     * negative one.
     */
    private static int toMeasureSpec(int size) {
        int mode;
        if (size == WindowManager.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }


    /**
     * Collects the activity, items, listener and dark-mode flag. Each call to show builds and
     * displays a new popup window.
     */
    public static class Builder {
        Activity activity;
        List<CommonPopupContent> items;
        CommonPopupItemClickListener listener;
        boolean darkMode=false;

        public Builder(Activity activity) {
            this.activity= activity;
        }

        public Builder setItems(List<CommonPopupContent> items) {
            this.items=items;
            return this;
        }

        public Builder setListener(CommonPopupItemClickListener listener) {
            this.listener=listener;
            return this;
        }

        public Builder setDarkMode(boolean mode) {
            darkMode=mode;
            return this;
        }

        public CommonPopupMenu show(View view){
            CommonPopupMenu commonPopupMenu = new CommonPopupMenu(this);
            commonPopupMenu.showAt(view);
            return commonPopupMenu;
        }

    }
}
