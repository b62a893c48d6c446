/*
 * Wraps an inflated header_repayment_list view tree and fills its bank-info and amount text views
 * from a RepaymentHeadBean. Every inflate and bind path ends in the constructor, which locates the
 * views and marks everything dirty. setRepaymentHead stores the bean, sets a dirty bit and asks
 * for a rebind. That rebind runs executeBindings, which reads and clears mDirtyFlags under the
 * object's lock and only then writes the views. invalidateAll forces the same refresh without any
 * change to the bean.
 */
package com.telvovan.fastloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.tortevex.resourcelib.model.RepaymentHeadBean;

public class HeaderRepaymentListBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final LinearLayout layoutBankCard;
    @Nullable
    private RepaymentHeadBean mRepaymentHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvBankInfo;
    @NonNull
    public final TextView tvMonthRepay;
    @NonNull
    public final TextView tvAmount;
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings is true until the first executeBindings; the constructor
     * then narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id ll_top lands in slot 3, which the constructor exposes as
        // layoutBankCard.
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.tv_month_repay, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    public HeaderRepaymentListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Returns six slots indexed as described for sViewsWithIds. The casts below rely on the
        // layout's view types matching those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button)bindings[5];
        this.layoutBankCard = (LinearLayout)bindings[3];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // mapBindings has already found this view by its tag, so the tag is cleared. setRootTag
        // then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.tvMonthRepay = (TextView)bindings[4];
        this.tvBankInfo = (TextView)bindings[2];
        this.tvBankInfo.setTag(null);
        this.tvAmount = (TextView)bindings[1];
        this.tvAmount.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes the views even though no bean has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment rather than OR is enough, because 0x2 alone passes the 0x3 mask
            // in executeBindings and refreshes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only id 31 is handled. Any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (31 == variableId) {
            setRepaymentHead((RepaymentHeadBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRepaymentHead(@Nullable final RepaymentHeadBean RepaymentHead) {
        this.mRepaymentHead = RepaymentHead;
        // The bit is set under the same lock that executeBindings uses to read and clear, so a
        // change made during a pass is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about the variable id before the rebind is scheduled.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public RepaymentHeadBean getRepaymentHead() {
        return mRepaymentHead;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed atomically. A setter that runs after this point sets a
            // fresh bit and triggers another pass, rather than being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvBankInfoAndroidStringStrRepayBankCardBankNameBankCard = null;
        RepaymentHeadBean repaymentHead = mRepaymentHead;
        java.lang.String repaymentHeadTotalAccount = null;
        java.lang.String repaymentHeadBankName = null;
        java.lang.String repaymentHeadBankCard = null;

        // 0x3 combines the bean bit and the invalidate bit. For example, after invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is recomputed; with flags at 0 nothing
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean all three strings stay null, but the resource string below is
                // still formatted with those null arguments.
                if (repaymentHead != null) {
                    // read repaymentHead.bankName
                    repaymentHeadBankName = repaymentHead.getBankName();
                    // read repaymentHead.bankCard
                    repaymentHeadBankCard = repaymentHead.getBankCard();
                    // read repaymentHead.totalAccount
                    repaymentHeadTotalAccount = repaymentHead.getTotalAccount();
                }
            // Formats str_repay_bank_card using tvBankInfo's resources, passing bank name first
            // and card second.
            tvBankInfoAndroidStringStrRepayBankCardBankNameBankCard = tvBankInfo.getResources().getString(R.string.str_repay_bank_card, repaymentHeadBankName, repaymentHeadBankCard);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the computation, so views are written exactly when their
            // values were computed in this pass.
            TextViewBindingAdapter.setText(this.tvBankInfo, tvBankInfoAndroidStringStrRepayBankCardBankNameBankCard);
            TextViewBindingAdapter.setText(this.tvAmount, repaymentHeadTotalAccount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): repaymentHead
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static HeaderRepaymentListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderRepaymentListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (HeaderRepaymentListBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.header_repayment_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderRepaymentListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderRepaymentListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.header_repayment_list, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderRepaymentListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderRepaymentListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root tag marks which layout produced the view. A null or different tag throws before
        // any cast in the constructor can fail.
        if (!"layout/header_repayment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderRepaymentListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): repaymentHead
        flag 1 (0x2L): null
    flag mapping end*/
}
