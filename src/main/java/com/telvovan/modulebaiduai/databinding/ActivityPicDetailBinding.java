/*
 * Binds a picture detail layout to typed fields: a zoomable PhotoView, a choose row with back and
 * choose images, and a send row with a send text view. The static inflate and bind methods verify
 * the root view's layout tag before the constructor reads each view from the slot array built by
 * mapBindings. A single dirty bit tracks whether a rebind is pending, and since no variables are
 * bound, a rebind only clears it.
 */
package com.telvovan.modulebaiduai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.telvovan.fastloan.R;

public class ActivityPicDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so slots are filled only from the root and the id map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This id is resolved through com.telvovan.fastloan.R, which is imported as R. The other ids
        // use com.telvovan.modulebaiduai.R, so both classes must agree on these ids.
        sViewsWithIds.put(R.id.pic_content, 1);
        // The ids take slots 1 to 6 in the order of these puts. The constructor reads the same
        // numbers, so a slot change must be made in both places.
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.choose_layout, 2);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.btn_back, 3);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.btn_choose, 4);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.send_layout, 5);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.btn_send, 6);
    }

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnChoose;
    @NonNull
    public final TextView btnSend;
    @NonNull
    public final LinearLayout chooseLayout;
    /**
     * 1 means a rebind is pending and 0 means none. No other bits are used.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout picContent;
    @NonNull
    public final PhotoView picView;
    @NonNull
    public final LinearLayout sendLayout;

    public ActivityPicDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches onFieldChange ignoring every notification.
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 is the root FrameLayout and slots 1 to 6 come from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.btnBack = (ImageView) bindings[3];
        this.btnChoose = (ImageView) bindings[4];
        this.btnSend = (TextView) bindings[6];
        this.chooseLayout = (LinearLayout) bindings[2];
        // Slot 0, the root, becomes picContent. The view whose id is pic_content lands in slot 1
        // and becomes picView.
        this.picContent = (FrameLayout) bindings[0];
        // Clears the layout marker tag on the root, which bind matched before construction.
        this.picContent.setTag(null);
        this.picView = (PhotoView) bindings[1];
        this.sendLayout = (LinearLayout) bindings[5];
        setRootTag(root);
        // Replaces the initial all-bits value with 1 and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityPicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from the imported R, which is com.telvovan.fastloan.R.
        return (ActivityPicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pic_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then routes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_pic_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPicDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws rather than building a binding whose casts would not fit
        // the view tree.
        if ("layout/activity_pic_detail_0".equals(view.getTag())) {
            return new ActivityPicDetailBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single pending bit before asking for a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending exactly until executeBindings clears the bit.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled without storing anything, since this binding
        // keeps no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change is reported as not needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because no view here receives a bound value.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
