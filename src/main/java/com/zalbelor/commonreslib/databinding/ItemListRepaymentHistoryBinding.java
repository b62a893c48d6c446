/*
 * Wraps an inflated repayment-history row so its three text views can be reached as public fields.
 * The inflate overloads either inflate the layout detached and hand it to bind, which checks the
 * root's layout tag before constructing, or leave inflation and construction to DataBindingUtil.
 * The constructor finds each view through mapBindings and the static id-to-slot map, then calls
 * invalidateAll. The binding holds no variables, so the lock-guarded dirtyFlags is its only
 * mutable state.
 */
package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemListRepaymentHistoryBinding extends ViewDataBinding {
    @Nullable

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view's resource id to its slot in the array mapBindings returns; slot 0 is the
     * root, so the three views take slots 1 to 3 and the constructor asks for 4 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_repayed_money, 1);
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_repayment_type_time, 2);
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_repay_status, 3);
    }

    public final android.widget.TextView tvRepayStatus;
    public final android.widget.TextView tvRepayedMoney;
    public final android.widget.TextView tvRepaymentTypeTime;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts at -1, every bit set, so hasPendingBindings is true from construction; afterwards
     * invalidateAll sets it to 0x1, the single full-rebind bit, and executeBindings resets it to
     * 0.
     */
    private long dirtyFlags = -1;

    public ItemListRepaymentHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRepayStatus = (android.widget.TextView) bindings[3];
        this.tvRepayedMoney = (android.widget.TextView) bindings[1];
        this.tvRepaymentTypeTime = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything, because this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so an invalidateAll arriving during this
        // pass leaves its bit for the next pass; no expression reads the copy afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemListRepaymentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListRepaymentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.item_list_repayment_history, null, false), bindingComponent);
    }
    @NonNull
    public static ItemListRepaymentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListRepaymentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemListRepaymentHistoryBinding>inflate(inflater, com.telvovan.fastloan.R.layout.item_list_repayment_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListRepaymentHistoryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListRepaymentHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/item_list_repayment_history_0" is accepted; any other
        // tag, null included, throws a RuntimeException that names the tag found, before any view
        // lookup.
        if (!"layout/item_list_repayment_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListRepaymentHistoryBinding(bindingComponent, view);
    }
}
