/*
 * Binds the micron_activity_fast_borrow layout, a root LinearLayout with one FrameLayout content
 * slot, to typed fields. VIEW_ID_MAP gives the frame slot 1 and the constructor reads the root
 * from slot 0. No variables are declared, so the dirty flag only records whether a rebind was
 * requested, and executeBindings clears it. The inflate overloads and bind all end in the
 * constructor, and bind first checks the root's tag.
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
import android.widget.LinearLayout;

import com.telvovan.modulemicronloan.R;

public class MicronActivityFastBorrowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1L marks every bit dirty at construction; the flag then alternates between 1 after
     * invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout flContentActivityFastBorrow;
    @NonNull
    private final LinearLayout rootLayout;
    static {
        // The single mapped id takes slot 1, so the array passed to mapBindings has size 2 with
        // the root at slot 0.
        VIEW_ID_MAP.put(R.id.fl_content_activity_fast_borrow, 1);
    }

    public MicronActivityFastBorrowBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        Object[] bindings = mapBindings(dataBindingComponent, view, 2, INCLUDES, VIEW_ID_MAP);
        this.flContentActivityFastBorrow = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after the slots are read, and setRootTag then ties this
        // binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a rebind after marking the binding dirty; executeBindings has no views to
        // update.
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
        // Any variable id is accepted and its value dropped, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only the reset matters; the read value is not used because no view property is
            // bound.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MicronActivityFastBorrowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityFastBorrowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        // A parent supplies layout params, and the view is attached only when attachToRoot is
        // true.
        return (MicronActivityFastBorrowBinding) DataBindingUtil.inflate(layoutInflater, R.layout.micron_activity_fast_borrow, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static MicronActivityFastBorrowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityFastBorrowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflated without a parent, then passed through bind so a wrong root tag still fails.
        return bind(layoutInflater.inflate(R.layout.micron_activity_fast_borrow, null, false), dataBindingComponent);
    }

    @NonNull
    public static MicronActivityFastBorrowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityFastBorrowBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Any tag other than this exact string, including a missing one, throws a RuntimeException
        // that names the tag found.
        if ("layout/micron_activity_fast_borrow_0".equals(view.getTag())) {
            return new MicronActivityFastBorrowBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
