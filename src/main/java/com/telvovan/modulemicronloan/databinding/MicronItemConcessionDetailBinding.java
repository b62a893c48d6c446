/*
 * Binds one list item layout: a FrameLayout root, a content row, a type name text, an overdue time
 * text, a usage text, a shiduan text, a validity text and a check image, all exposed as fields for
 * an adapter or other caller to fill. No variables are stored and executeBindings writes nothing,
 * so all view content is set directly through the fields. Instances come from the static inflate
 * and bind methods, and the two-argument bind verifies the root tag before constructing.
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
import android.widget.TextView;

import com.telvovan.modulemicronloan.R;

public class MicronItemConcessionDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Seven id-mapped views fill slots 1 to 7, and the root takes slot 0, so the array size is
        // 8.
        viewsWithIds.put(R.id.ll, 1);
        viewsWithIds.put(R.id.tv_type_name, 2);
        viewsWithIds.put(R.id.tv_overdue_time, 3);
        viewsWithIds.put(R.id.tv_shiyong, 4);
        viewsWithIds.put(R.id.tv_shiduan, 5);
        viewsWithIds.put(R.id.tv_youxiaoqi, 6);
        viewsWithIds.put(R.id.iv_check, 7);
    }
    // views
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Root FrameLayout in slot 0; it is kept private because callers reach it through getRoot.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Initially all bits set; invalidateAll in the constructor replaces this with 0x1, the one
     * flag in use.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView overdueTimeTxt;
    @NonNull
    public final TextView shiduanTxt;
    @NonNull
    public final TextView usageTxt;
    @NonNull
    public final TextView typeNameTxt;
    @NonNull
    public final TextView validityTxt;

    public MicronItemConcessionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 8 must exceed the largest slot in viewsWithIds (7), or that view would
        // have no slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.checkImage = (ImageView) bindings[7];
        this.contentLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's binding tag is cleared once mapBindings has used it.
        this.mboundView0.setTag(null);
        this.overdueTimeTxt = (TextView) bindings[3];
        this.shiduanTxt = (TextView) bindings[5];
        this.usageTxt = (TextView) bindings[4];
        this.typeNameTxt = (TextView) bindings[2];
        this.validityTxt = (TextView) bindings[6];
        setRootTag(root);
        // Schedules one pass, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags after construction is under synchronized(this).
        synchronized(this) {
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
        // No observable fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock; nothing else happens in the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static MicronItemConcessionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronItemConcessionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // When attachToParent is true the inflated root is added to parent; either way, the
        // parent's layout params apply to the root.
        return (MicronItemConcessionDetailBinding)DataBindingUtil.inflate(inflater, com.telvovan.modulemicronloan.R.layout.micron_item_concession_detail, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static MicronItemConcessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronItemConcessionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then validates the tag and constructs through bind.
        return bind(inflater.inflate(com.telvovan.modulemicronloan.R.layout.micron_item_concession_detail, null, false), bindingComponent);
    }
    @NonNull
    public static MicronItemConcessionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronItemConcessionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag.
        if(!"layout/micron_item_concession_detail_0".equals(view.getTag())) {
            // Fails on a view from another layout, or on a root that was already bound and whose
            // tag was cleared by the constructor.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MicronItemConcessionDetailBinding(bindingComponent, view);
    }
}
