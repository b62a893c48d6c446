/*
 * Binds the libcredit_item_list_phone_head layout, a root linear layout with one header text view,
 * to a typed field and holds a PhoneChangeAdapter reference. The static table gives the header
 * slot 1 in the array mapBindings fills. The constructor casts the slots, clears the root's layout
 * tag, records the binding on the root and marks it dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under synchronized(this), and executeBindings clears it
 * without touching the views. The inflate and bind factories all end in the constructor after the
 * tag check.
 */
package com.telvovan.libcredit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.adapter.PhoneChangeAdapter;

public class LibcreditItemListPhoneHeadBinding extends ViewDataBinding {
    /**
     * Null: the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to bindings slot; the header is at 1 because slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private PhoneChangeAdapter mAdapter;
    /**
     * Dirty bits: -1 when constructed, 2 after invalidateAll, 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView header;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
    }

    public LibcreditItemListPhoneHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says no observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the tree into 2 slots: the root layout at 0 and the header at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.header = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The whole-binding bit; with it set hasPendingBindings returns true until
            // executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        // Has the base class run executeBindings later instead of right away.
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
        boolean variableSet = true;
        // Id 28 is the only accepted variable; others return false and leave the binding
        // unchanged. A value of the wrong type fails the cast.
        if (28 == variableId) {
            setAdapter((PhoneChangeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps the reference only, with no dirty bit and no rebind, so the header text is not changed
     * by this call.
     */
    public void setAdapter(@Nullable PhoneChangeAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Nullable
    public PhoneChangeAdapter getAdapter() {
        return this.mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock; no view is written, so the header keeps its layout XML
        // value or whatever other code set.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LibcreditItemListPhoneHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditItemListPhoneHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the inflated root carrying this layout's tag, so that DataBindingUtil
        // builds this class.
        return (LibcreditItemListPhoneHeadBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_item_list_phone_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibcreditItemListPhoneHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditItemListPhoneHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_item_list_phone_head, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LibcreditItemListPhoneHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditItemListPhoneHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's tag with the _0 suffix passes. A view inflated from another layout
        // throws, with its actual tag in the message.
        if ("layout/libcredit_item_list_phone_head_0".equals(view.getTag())) {
            return new LibcreditItemListPhoneHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
