/*
 * Binds a layout that holds a background image, a status row with its icon and text, an XBanner
 * and an action text, and exposes them as public fields for callers to fill. No variables are
 * stored, and executeBindings only takes and clears the dirty flags, so a rebind never writes to
 * any view. The static inflate and bind methods create instances, and the two-argument bind checks
 * the root tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stx.xhb.xbanner.XBanner;
import com.telvovan.modulemicronloan.R;

public class MicronFragmentBorrowUncreditBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 come from this id map. Slot 0 is the root, which is why mapBindings is
        // given 7.
        viewsWithIds.put(R.id.iv_bg, 1);
        viewsWithIds.put(R.id.ll_status, 2);
        viewsWithIds.put(R.id.iv_status, 3);
        viewsWithIds.put(R.id.tv_status, 4);
        viewsWithIds.put(R.id.xbanner, 5);
        viewsWithIds.put(R.id.tv_borrow, 6);
    }
    // views
    @NonNull
    public final ImageView ivHomeBg;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final LinearLayout layoutLoanStatus;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, the only flag
     * this binding has.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final XBanner xbanner;

    public MicronFragmentBorrowUncreditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0, plus the six views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.ivHomeBg = (ImageView) bindings[1];
        this.ivStatus = (ImageView) bindings[3];
        this.layoutLoanStatus = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a binding tag to clear; the other views were located by id.
        this.mboundView0.setTag(null);
        this.tvAction = (TextView) bindings[6];
        this.tvStatus = (TextView) bindings[4];
        this.xbanner = (XBanner) bindings[5];
        setRootTag(root);
        // Schedules one pass, which has nothing to write but clears the pending flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reads and writes of this field are guarded by synchronized(this).
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all a pass does, and afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static MicronFragmentBorrowUncreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronFragmentBorrowUncreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (MicronFragmentBorrowUncreditBinding)DataBindingUtil.inflate(inflater, com.telvovan.modulemicronloan.R.layout.micron_fragment_borrow_uncredit, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static MicronFragmentBorrowUncreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronFragmentBorrowUncreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached until a caller adds it.
        return bind(inflater.inflate(com.telvovan.modulemicronloan.R.layout.micron_fragment_borrow_uncredit, null, false), bindingComponent);
    }
    @NonNull
    public static MicronFragmentBorrowUncreditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronFragmentBorrowUncreditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag.
        if(!"layout/micron_fragment_borrow_uncredit_0".equals(view.getTag())) {
            // Fails on a view from another layout, and on a root bound once already, because the
            // constructor set that tag to null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MicronFragmentBorrowUncreditBinding(bindingComponent, view);
    }
}
