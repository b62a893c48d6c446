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
 * Dialog with the parts of one term: capital, interest, fees and penalty; optional rows are hidden.
 */
public class FragmentRepayMoneyDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is always the root, so these
        // run 1 to 12 and the size passed to mapBindings must be 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_term, 1);
        sViewsWithIds.put(R.id.tv_repay_capital, 2);
        sViewsWithIds.put(R.id.tv_repay_interest, 3);
        sViewsWithIds.put(R.id.layout_manage_money, 4);
        sViewsWithIds.put(R.id.tv_manage_money, 5);
        sViewsWithIds.put(R.id.layout_operating_mng_fee, 6);
        sViewsWithIds.put(R.id.tv_operating_mng_fee, 7);
        sViewsWithIds.put(R.id.layout_late_forfeit, 8);
        sViewsWithIds.put(R.id.tv_late_forfeit, 9);
        sViewsWithIds.put(R.id.layout_other_money, 10);
        sViewsWithIds.put(R.id.tv_other_money, 11);
        sViewsWithIds.put(R.id.btn_close, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTerm;
    @NonNull
    public final android.widget.TextView tvRepayCapital;
    @NonNull
    public final android.widget.TextView tvRepayInterest;
    @NonNull
    public final android.widget.LinearLayout layoutManageMoney;
    @NonNull
    public final android.widget.TextView tvManageMoney;
    @NonNull
    public final android.widget.LinearLayout layoutOperatingMngFee;
    @NonNull
    public final android.widget.TextView tvOperatingMngFee;
    @NonNull
    public final android.widget.LinearLayout layoutLateForfeit;
    @NonNull
    public final android.widget.TextView tvLateForfeit;
    @NonNull
    public final android.widget.LinearLayout layoutOtherMoney;
    @NonNull
    public final android.widget.TextView tvOtherMoney;
    @NonNull
    public final android.widget.Button btnClose;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to the single dirty bit.
     */
    private long mDirtyFlags = -1;

    public FragmentRepayMoneyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once it has been read. setRootTag then stores this
        // binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        this.tvTerm = (android.widget.TextView) bindings[1];
        this.tvRepayCapital = (android.widget.TextView) bindings[2];
        this.tvRepayInterest = (android.widget.TextView) bindings[3];
        this.layoutManageMoney = (android.widget.LinearLayout) bindings[4];
        this.tvManageMoney = (android.widget.TextView) bindings[5];
        this.layoutOperatingMngFee = (android.widget.LinearLayout) bindings[6];
        this.tvOperatingMngFee = (android.widget.TextView) bindings[7];
        this.layoutLateForfeit = (android.widget.LinearLayout) bindings[8];
        this.tvLateForfeit = (android.widget.TextView) bindings[9];
        this.layoutOtherMoney = (android.widget.LinearLayout) bindings[10];
        this.tvOtherMoney = (android.widget.TextView) bindings[11];
        this.btnClose = (android.widget.Button) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This layout has no variables, so one bit stands for "everything changed".
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass rather than running it here.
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
        // No variables are declared, so every id is refused. False tells the caller the value was
        // not taken.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change made from another thread during
        // binding is kept for the next pass. With no variables there is nothing else to bind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRepayMoneyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRepayMoneyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRepayMoneyDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_repay_money_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRepayMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRepayMoneyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout params from the layout file are not resolved. Use the
        // overloads that take a parent when those params matter.
        return bind(inflater.inflate(R.layout.fragment_repay_money_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRepayMoneyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRepayMoneyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view is refused with a
        // RuntimeException before any field is cast.
        if (!"layout/fragment_repay_money_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRepayMoneyDetailBinding(bindingComponent, view);
    }
}
