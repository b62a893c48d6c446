/*
 * Binds the micron_activity_borrow_home layout's title bar, back text, two icons, pull-to-refresh
 * container and content frame to typed fields. VIEW_ID_MAP assigns view ids to array slots, and
 * mapBindings fills that array from the inflated tree for the constructor to cast. The layout has
 * no variables, so rebinding only moves the dirty flag between set and cleared. The static inflate
 * overloads inflate this module's layout and end in the constructor, directly or through bind's
 * tag check.
 */
package com.telvovan.modulemicronloan.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.modulemicronloan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MicronActivityBorrowHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with all bits set so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout flHomeContent;
    @NonNull
    public final RelativeLayout homeTitleLayout;
    @NonNull
    public final ImageView ivChat;
    @NonNull
    public final ImageView ivNews;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final PtrClassicFrameLayout ptrClassicFrameLayout;
    @NonNull
    public final TextView tvBack;
    static {
        // Slot 0 is left for the root LinearLayout. Six mapped ids plus the root match the size 7
        // passed to mapBindings.
        VIEW_ID_MAP.put(R.id.home_titile_layout, 1);
        // tv_back is resolved from com.telvovan.fastloan.R, unlike the other ids.
        VIEW_ID_MAP.put(com.telvovan.fastloan.R.id.tv_back, 2);
        VIEW_ID_MAP.put(R.id.iv_news, 3);
        VIEW_ID_MAP.put(R.id.iv_chat, 4);
        VIEW_ID_MAP.put(R.id.ptrClassicFrameLayout, 5);
        VIEW_ID_MAP.put(R.id.fl_home_content, 6);
    }

    public MicronActivityBorrowHomeBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        // A slot not in VIEW_ID_MAP and not the root would stay null, so each field here relies on
        // its id existing in the inflated layout.
        Object[] bindings = mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEW_ID_MAP);
        this.flHomeContent = (FrameLayout) bindings[6];
        this.homeTitleLayout = (RelativeLayout) bindings[1];
        this.ivChat = (ImageView) bindings[4];
        this.ivNews = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then links the view to
        // this binding.
        this.rootLayout.setTag(null);
        // The pull-to-refresh container comes from the in.srain.cube library and is cast like any
        // other view.
        this.ptrClassicFrameLayout = (PtrClassicFrameLayout) bindings[5];
        this.tvBack = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit; there are no variable bits to set.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, since the layout binds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MicronActivityBorrowHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityBorrowHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        // When attachToRoot is true the view is added to the parent; either way, the parent
        // supplies the layout params.
        return (MicronActivityBorrowHomeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.micron_activity_borrow_home, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static MicronActivityBorrowHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityBorrowHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with a null root and no attach, then goes through bind so the tag check still
        // runs.
        return bind(layoutInflater.inflate(R.layout.micron_activity_borrow_home, null, false), dataBindingComponent);
    }

    @NonNull
    public static MicronActivityBorrowHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityBorrowHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Views whose tag differs from this exact string are rejected with a RuntimeException that
        // names the tag found.
        if ("layout/micron_activity_borrow_home_0".equals(view.getTag())) {
            return new MicronActivityBorrowHomeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
