/*
 * Binds the item_repayment_detail_time row to seven views: the root, an inner LinearLayout, an
 * ImageView and four text views, all exposed as public fields except the root. The constructor
 * fills each field from the slot array that mapBindings builds from the static id map, then marks
 * the binding dirty. This binding has no variables, so setVariable accepts ids without effect and
 * executeBindings only resets the lock-guarded dirtyFlags. Callers reach it through the inflate
 * overloads or through bind on an already inflated view.
 */
package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemRepaymentDetailTimeBinding extends ViewDataBinding {
    @Nullable

    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Ids map to slots 1 to 6, with slot 0 left for the root, which is why mapBindings is
        // asked for 7 entries; a view missing from the inflated layout leaves its slot null.
        viewIdMap.put(com.zalbelor.commonreslib.R.id.ll_item, 1);
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_periods, 2);
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_time, 3);
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_order_status, 4);
        viewIdMap.put(com.telvovan.fastloan.R.id.tv_amount, 5);
        viewIdMap.put(com.zalbelor.commonreslib.R.id.iv_detail, 6);
    }

    public final android.widget.ImageView ivDetail;
    public final android.widget.LinearLayout llItem;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvOrderStatus;
    public final android.widget.TextView tvPeriods;
    public final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Begins as -1 so the binding counts as pending before invalidateAll runs; afterwards only 0x1
     * or 0 is stored.
     */
    private long dirtyFlags = -1;

    public ItemRepaymentDetailTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.ivDetail = (android.widget.ImageView) bindings[6];
        // llItem is a container inside the root, distinct from rootLayout at slot 0, so both are
        // LinearLayout but refer to different views.
        this.llItem = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag bind already verified; setRootTag below then records this binding
        // on the root.
        this.rootLayout.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[5];
        this.tvOrderStatus = (android.widget.TextView) bindings[4];
        this.tvPeriods = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requests a pass after the flag is set, so the pass always sees the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns false only after executeBindings has reset the flags to 0.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id counts as handled, though nothing is stored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset are one locked step; the snapshot is not used further.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemRepaymentDetailTimeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRepaymentDetailTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the detached view to bind for its tag check.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.item_repayment_detail_time, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRepaymentDetailTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRepaymentDetailTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRepaymentDetailTimeBinding>inflate(inflater, com.telvovan.fastloan.R.layout.item_repayment_detail_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRepaymentDetailTimeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRepaymentDetailTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/item_repayment_detail_time_0" passes; other tags,
        // null included, throw a RuntimeException that names the tag found.
        if (!"layout/item_repayment_detail_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRepaymentDetailTimeBinding(bindingComponent, view);
    }
}
