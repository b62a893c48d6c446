/*
 * Binds the view_right_filter layout's root RelativeLayout and its two TextViews to typed fields,
 * so callers reach them without looking views up by id. The static inflate methods either go
 * through DataBindingUtil or inflate detached and hand the view to bind, which checks the root's
 * layout tag before constructing the binding. The constructor fills a three-slot array through
 * mapBindings and casts each slot to its field. The layout declares no variables or observed
 * fields, so the dirty flags only record whether a rebind is pending, and executeBindings just
 * clears them.
 */
package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelor.commonreslib.R;

public class ViewRightFilterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvBorrowContract;
    @NonNull
    public final TextView tvChangeRecord;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        includes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout,
        // so these ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_borrow_contract, 1);
        sViewsWithIds.put(R.id.tv_change_record, 2);
    }

    public ViewRightFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, marking the binding fully dirty until invalidateAll narrows it to the
        // single flag in use.
        this.mDirtyFlags = -1;
        // The size 3 counts the root plus the two id-mapped TextViews; a new id in the map needs a
        // larger size here and a matching cast below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has read it, before setRootTag associates this
        // binding with the root view.
        this.rootLayout.setTag(null);
        this.tvBorrowContract = (TextView) bindings[1];
        this.tvChangeRecord = (TextView) bindings[2];
        this.setRootTag(root);
        // Starts in the pending state, so the first scheduled executeBindings runs even with
        // nothing to bind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, because there are no variables or observable fields whose
            // changes need their own bits.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set, although nothing is stored, because the layout has no
        // variables to assign.
        boolean
        variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing happen under the same lock as invalidateAll, so a concurrent
            // invalidation is either seen here or left pending for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;


        }
    }

    @NonNull
    public static ViewRightFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRightFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate can attach the inflated view to root when attachToRoot is true;
        // its result is cast to this binding type.
        return (ViewRightFilterBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.view_right_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewRightFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRightFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.view_right_filter, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ViewRightFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRightFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; a view from any other layout, or
        // one with a null tag, makes equals return false and throws.
        if (!"layout/view_right_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ViewRightFilterBinding(bindingComponent, view);
        }
    }
}
