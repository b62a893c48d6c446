/*
 * Holds typed references to the views of an item_news layout without binding any data to them. The
 * constructor maps eight slots, the root by its binding tag and seven views by their ids, and
 * exposes all but the root as public fields. Its dirty flags only track invalidation.
 * executeBindings clears them without writing any view, so whatever the views show must be set
 * through those fields.
 */
package com.telvovan.fastloan.databinding;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;

public class ItemNewsBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final FrameLayout leftLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * All ones, the same as -1, so bindings stay pending until the first pass. The constructor's
     * invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final TextView iconText;
    @NonNull
    public final TextView notificationText;
    @NonNull
    public final TextView notifyContentText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 7. Slot 0 is the root, which is found by its binding tag.
        sViewsWithIds.put(R.id.rl_root, 1);
        sViewsWithIds.put(R.id.fl_left, 2);
        sViewsWithIds.put(R.id.tv_icon, 3);
        sViewsWithIds.put(R.id.tv_notification, 4);
        sViewsWithIds.put(R.id.tv_notify_content, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.view_divide, 7);
    }

    public ItemNewsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The casts below assume the layout's views at these ids have the declared types, or a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.dateText = (TextView) bindings[6];
        this.dividerView = (View) bindings[7];
        this.leftLayout = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only one cleared here.
        this.mboundView0.setTag(null);
        this.iconText = (TextView) bindings[3];
        this.notificationText = (TextView) bindings[4];
        this.notifyContentText = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding pending so the first scheduled pass runs and clears the flags.
        invalidateAll();
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemNewsBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.item_news, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind for the tag check.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.item_news, null, false), bindingComponent);
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws when the root's tag is null or names another layout.
        if (!"layout/item_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidation until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is read from these flags afterwards; the pass only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
