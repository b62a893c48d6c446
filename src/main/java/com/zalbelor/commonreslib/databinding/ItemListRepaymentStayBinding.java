/*
 * Binds the item_list_repayment_stay row layout, exposing a checkbox and four text views as public
 * fields that callers fill and read directly. Construction resolves the views through mapBindings
 * using the static id-to-slot map, clears the root's tag, records the binding on the root and
 * calls invalidateAll. No variables or expressions exist, so executeBindings only clears the dirty
 * bits. The static inflate and bind entry points all end either in bind's tag check or in
 * DataBindingUtil.
 */
package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvovan.fastloan.R;

public class ItemListRepaymentStayBinding extends ViewDataBinding {
    @Nullable

    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Slot 0 is reserved for the root, so these five ids take slots 1 to 5 and the constructor
        // requests 6; a view's field is filled from the slot given here.
        viewIdMap.put(R.id.cb_repayment_change, 1);
        viewIdMap.put(R.id.tv_repayment_rate, 2);
        viewIdMap.put(R.id.tv_reduce, 3);
        viewIdMap.put(R.id.tv_day, 4);
        viewIdMap.put(R.id.tv_amount, 5);
    }

    public final android.widget.CheckBox cbRepaymentChange;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvDay;
    public final android.widget.TextView tvReduce;
    public final android.widget.TextView tvRepaymentRate;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Initially -1 so hasPendingBindings reports pending work at once; from then on it holds
     * either the full-rebind bit 0x1 or 0.
     */
    private long dirtyFlags = -1;

    public ItemListRepaymentStayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        // Each cast must match the view type in the layout at that slot; a mismatch fails here
        // with ClassCastException.
        this.cbRepaymentChange = (android.widget.CheckBox) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[5];
        this.tvDay = (android.widget.TextView) bindings[4];
        this.tvReduce = (android.widget.TextView) bindings[3];
        this.tvRepaymentRate = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass rather than running one, so repeated calls before the next frame cost
        // one executeBindings.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports success for any id while storing nothing, since there are no variables to
        // receive it.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen under one lock, so a concurrent invalidateAll is never lost;
            // with nothing bound, the copy is unused.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemListRepaymentStayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListRepaymentStayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no parent layout params before bind checks
        // its tag.
        return bind(inflater.inflate(com.zalbelor.commonreslib.R.layout.item_list_repayment_stay, null, false), bindingComponent);
    }
    @NonNull
    public static ItemListRepaymentStayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListRepaymentStayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemListRepaymentStayBinding>inflate(inflater, com.zalbelor.commonreslib.R.layout.item_list_repayment_stay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListRepaymentStayBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListRepaymentStayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly "layout/item_list_repayment_stay_0", null
        // included, by throwing a RuntimeException that includes the tag seen.
        if (!"layout/item_list_repayment_stay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListRepaymentStayBinding(bindingComponent, view);
    }
}
