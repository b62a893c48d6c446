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
 * Header of the bill detail list: loan figures, dates and status.
 */
public class ActivityRepaymentDetailHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven views are mapped by id to slots 1 to 11. Slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 1);
        sViewsWithIds.put(R.id.tv_loan_money, 2);
        sViewsWithIds.put(R.id.tv_rate, 3);
        sViewsWithIds.put(R.id.tv_apply_time, 4);
        sViewsWithIds.put(R.id.layout_loan_time, 5);
        sViewsWithIds.put(R.id.tv_loan_time, 6);
        sViewsWithIds.put(R.id.view_loan_time_line, 7);
        sViewsWithIds.put(R.id.tv_payment_method, 8);
        sViewsWithIds.put(R.id.tv_loan_term, 9);
        sViewsWithIds.put(R.id.tv_repayed_money, 10);
        sViewsWithIds.put(R.id.tv_remain_money, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvLoanMoney;
    @NonNull
    public final android.widget.TextView tvRate;
    @NonNull
    public final android.widget.TextView tvApplyTime;
    @NonNull
    public final android.widget.LinearLayout layoutLoanTime;
    @NonNull
    public final android.widget.TextView tvLoanTime;
    @NonNull
    public final android.view.View viewLoanTimeLine;
    @NonNull
    public final android.widget.TextView tvPaymentMethod;
    @NonNull
    public final android.widget.TextView tvLoanTerm;
    @NonNull
    public final android.widget.TextView tvRepayedMoney;
    @NonNull
    public final android.widget.TextView tvRemainMoney;
    /**
     * All bits set until invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityRepaymentDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus the eleven ids. Adding a view means growing this count and
        // the map above together.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The id-mapped views are public fields and keep their tags. No expression binds them, so
        // their contents are set from outside this class.
        this.tvStatus = (android.widget.TextView) bindings[1];
        this.tvLoanMoney = (android.widget.TextView) bindings[2];
        this.tvRate = (android.widget.TextView) bindings[3];
        this.tvApplyTime = (android.widget.TextView) bindings[4];
        this.layoutLoanTime = (android.widget.LinearLayout) bindings[5];
        this.tvLoanTime = (android.widget.TextView) bindings[6];
        this.viewLoanTimeLine = (android.view.View) bindings[7];
        this.tvPaymentMethod = (android.widget.TextView) bindings[8];
        this.tvLoanTerm = (android.widget.TextView) bindings[9];
        this.tvRepayedMoney = (android.widget.TextView) bindings[10];
        this.tvRemainMoney = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variables exist, so 0x1 is the only bit and means "rebind everything".
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags, which makes hasPendingBindings false. Nothing here has a bound
        // value.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRepaymentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRepaymentDetailHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_repayment_detail_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_repayment_detail_header, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's marker throws.
        if (!"layout/activity_repayment_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepaymentDetailHeaderBinding(bindingComponent, view);
    }
}
