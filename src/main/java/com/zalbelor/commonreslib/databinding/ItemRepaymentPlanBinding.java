/*
 * Binds the item_repayment_plan row, exposing four text views as public fields that callers set
 * directly. The inflate overloads either inflate the layout detached and pass it through bind's
 * tag check or delegate to DataBindingUtil. Construction maps views to slots with mapBindings and
 * ends with invalidateAll, so the binding starts dirty. With no variables or expressions,
 * executeBindings updates no views and only consumes dirtyFlags under the instance lock.
 */
package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemRepaymentPlanBinding extends ViewDataBinding {
    @Nullable

    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // The four ids take slots 1 to 4 because slot 0 is the root, giving the 5 slots requested
        // from mapBindings; the constructor reads each field back by these same numbers.
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_repayment_time, 1);
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_line, 2);
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_repayment_amount, 3);
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_desc, 4);
    }

    public final android.widget.TextView tvDesc;
    public final android.widget.TextView tvLine;
    public final android.widget.TextView tvRepaymentAmount;
    public final android.widget.TextView tvRepaymentTime;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Set to -1 so hasPendingBindings is already true during construction; later only 0x1 or 0 is
     * stored.
     */
    private long dirtyFlags = -1;

    public ItemRepaymentPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag bind checked, leaving setRootTag to attach this binding to the root.
        this.rootLayout.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[4];
        this.tvLine = (android.widget.TextView) bindings[2];
        this.tvRepaymentAmount = (android.widget.TextView) bindings[3];
        this.tvRepaymentTime = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Setting the flag before requesting the rebind guarantees the scheduled pass finds work
        // pending.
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
        // Nothing observable is bound, so field changes never invalidate.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is accepted and ignored, because this binding has no variables.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The locked read and reset mean a concurrent invalidateAll sets a bit for the next
            // pass instead of being erased; the copy itself goes unused.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemRepaymentPlanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRepaymentPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout params are applied before bind checks the
        // tag.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.item_repayment_plan, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRepaymentPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRepaymentPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRepaymentPlanBinding>inflate(inflater, com.telvovan.fastloan.R.layout.item_repayment_plan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRepaymentPlanBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRepaymentPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly "layout/item_repayment_plan_0", null included, causes a
        // RuntimeException naming the tag found; no view lookup happens first.
        if (!"layout/item_repayment_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRepaymentPlanBinding(bindingComponent, view);
    }
}
