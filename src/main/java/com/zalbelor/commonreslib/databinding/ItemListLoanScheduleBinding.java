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

import com.telvovan.fastloan.R;

/**
 * Row of the loan progress list: the status the adapter sets; the item is stored.
 */
public class ItemListLoanScheduleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Status is slot 1. The array size 2 in the constructor must stay one above the highest
        // slot.
        sViewsWithIds.put(R.id.tv_status, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvStatus;
    @Nullable
    private com.tortevex.resourcelib.model.LoanProgressBean.Res.ListBean item;
    /**
     * Bit 0x1 marks the item as changed and bit 0x2 means invalidate all. Starting at -1 sets
     * both.
     */
    private long mDirtyFlags = -1;

    public ItemListLoanScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the whole layout dirty with bit 0x2, apart from the item bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 72 is taken, the same id setItem notifies with. Other ids return false.
        if (72 == variableId) {
            setItem((com.tortevex.resourcelib.model.LoanProgressBean.Res.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.tortevex.resourcelib.model.LoanProgressBean.Res.ListBean item) {
        // Stored before the flag is raised, so a rebind sees the new item.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        // Requests a rebind after the item bit is set, so hasPendingBindings stays true until
        // executeBindings clears it.
        super.requestRebind();
    }

    @Nullable
    public com.tortevex.resourcelib.model.LoanProgressBean.Res.ListBean getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setItem from another thread from being lost between
            // read and reset.
            mDirtyFlags = 0;
        }
        // No view takes a value from the item here, so a rebind changes nothing on screen.
        // tvStatus is filled by the adapter.
        com.tortevex.resourcelib.model.LoanProgressBean.Res.ListBean item = this.item;
    }

    @NonNull
    public static ItemListLoanScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListLoanScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemListLoanScheduleBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_loan_schedule, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemListLoanScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListLoanScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_list_loan_schedule, null, false), bindingComponent);
    }

    @NonNull
    public static ItemListLoanScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListLoanScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_list_loan_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListLoanScheduleBinding(bindingComponent, view);
    }
}
