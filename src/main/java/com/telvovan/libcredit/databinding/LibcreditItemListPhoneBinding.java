/*
 * Binds the libcredit_item_list_phone layout, a root linear layout with title and phone text
 * views, to typed fields and keeps a PhoneChangeAdapter reference for layout expressions. The
 * constructor fills the fields from the mapBindings array using the slots in the static table,
 * tags the root and marks the binding dirty. mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the object's lock, and executeBindings clears it
 * without writing to any view. The inflate and bind factories all reach the constructor through
 * the tag check in bind.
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

public class LibcreditItemListPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set only through setAdapter or setVariable; no code here reads it apart from getAdapter.
     */
    @Nullable
    private PhoneChangeAdapter mAdapter;
    /**
     * Pending-rebind bits guarded by synchronized(this): -1 at construction, 2 after
     * invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView phone;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView title;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root, so title gets 1 and phone gets 2; the constructor reads the fields
        // back at these indexes.
        sparseIntArray.put(R.id.title, 1);
        sViewsWithIds.put(R.id.phone, 2);
    }

    public LibcreditItemListPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 3 slots: the root at 0 and the two ids from sViewsWithIds at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, once mapping is done.
        this.rootLayout.setTag(null);
        this.phone = (TextView) bindings[2];
        this.title = (TextView) bindings[1];
        // Attaches this binding to the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the whole-binding bit; hasPendingBindings stays true until executeBindings
            // clears it.
            this.mDirtyFlags = 2;
        }
        // Defers executeBindings to the base class instead of running it here.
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
        // Only id 28 is accepted; any other id returns false with nothing stored. A value that is
        // not a PhoneChangeAdapter fails the cast.
        if (28 == variableId) {
            setAdapter((PhoneChangeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, so the views are
     * not updated by this call.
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
        // Reads and zeroes the flags under the lock; no view is written, so title and phone keep
        // whatever the layout XML or other code set.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LibcreditItemListPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditItemListPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil produces this class for this layout, which depends on
        // the root's layout tag.
        return (LibcreditItemListPhoneBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_item_list_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibcreditItemListPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditItemListPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params apply, then
        // checks the tag in bind.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_item_list_phone, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LibcreditItemListPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditItemListPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag of this layout with the _0 suffix passes. A view inflated from another
        // layout throws, with its actual tag in the message.
        if ("layout/libcredit_item_list_phone_0".equals(view.getTag())) {
            return new LibcreditItemListPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
