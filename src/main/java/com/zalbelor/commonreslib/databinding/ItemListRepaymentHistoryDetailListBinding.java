/*
 * Binds a repayment-plan detail row to three text views and two variables: a loan number string
 * and a RepayPlanList.RepayPlanListBean. setVariable routes by numeric id to the typed setters.
 * setRepayPlanBean sets dirty bit 0x2, notifies property callbacks and requests a rebind. The next
 * executeBindings pass then formats the bean's term number and term total into tvTerm through a
 * string resource. invalidateAll sets bit 0x4 to force the same path, while the loan number is
 * only stored and read back.
 */
package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalbelor.commonreslib.R;
import com.tortevex.resourcelib.model.RepayPlanList;

public class ItemListRepaymentHistoryDetailListBinding extends ViewDataBinding {
    @Nullable

    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Only slots 2 and 3 come from this map; slot 0 is the root and tvTerm's slot 1 is found
        // by mapBindings through the view's own tag, which the constructor clears afterwards.
        viewIdMap.put(com.zalbelor.commonreslib.R.id.loan_money, 2);
        viewIdMap.put(com.zalbelor.commonreslib.R.id.tv_loan_no, 3);
    }

    public final android.widget.TextView tvLoanMoney;
    public final android.widget.TextView tvLoanNo;
    public final android.widget.TextView tvTerm;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private RepayPlanList.RepayPlanListBean repayPlanBean;
    @Nullable
    private String loanNo;
    /**
     * Bit 0x2 means the bean changed and 0x4 means everything was invalidated; the initial -1 has
     * both set, so a pass run before any setter still formats tvTerm.
     */
    private long dirtyFlags = -1;

    public ItemListRepaymentHistoryDetailListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.tvLoanMoney = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLoanNo = (android.widget.TextView) bindings[3];
        this.tvTerm = (android.widget.TextView) bindings[1];
        this.tvTerm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Either this bit or 0x2 passes the 0x6 mask in executeBindings, so a full
            // invalidation reformats tvTerm even when the bean is unchanged.
            dirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 72 selects the loan number and 83 the plan bean; a value of the wrong type fails the
        // cast with ClassCastException, and any other id returns false without storing anything.
        if (72 == variableId) {
            setLoanNo((String) variable);
        } else if (83 == variableId) {
            setRepayPlanBean((RepayPlanList.RepayPlanListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads it.
     */
    public void setLoanNo(@Nullable String LoanNo) {
        this.loanNo = LoanNo;
    }

    @Nullable
    public String getLoanNo() {
        return loanNo;
    }

    public void setRepayPlanBean(@Nullable RepayPlanList.RepayPlanListBean RepayPlanBean) {
        // The bean is stored before the bit is set, so the pass this call schedules reads the new
        // value.
        this.repayPlanBean = RepayPlanBean;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        // requestRebind schedules executeBindings instead of running it now; because bits are ORed
        // in, several setter calls before that pass collapse into one update.
        super.requestRebind();
    }

    @Nullable
    public RepayPlanList.RepayPlanListBean getRepayPlanBean() {
        return repayPlanBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String StringResourcesGetStringStrRepayHistoryDetailListTermTvTermPlanBeanTermNumPlanBeanTermTotal = null;
        java.lang.String TvTermSetTextResult = null;
        java.lang.String repayPlanBeanTermNum = null;
        // 0x2: repayPlanBean changed, 0x4: everything invalidated
        boolean repayPlanBeanFlag = (dirtyFlags & 0x6L) != 0;
        if (repayPlanBeanFlag) {
            // A null bean gives null for both values. The long-named local holds the term total
            // only until the next block overwrites it with the formatted text, so these two blocks
            // must stay in this order.
            repayPlanBeanTermNum = (repayPlanBean) != null ? ((repayPlanBean.getTermNum())) : (null);
            StringResourcesGetStringStrRepayHistoryDetailListTermTvTermPlanBeanTermNumPlanBeanTermTotal = (repayPlanBean) != null ? ((repayPlanBean.getTermTotal())) : (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For a bean with term number 2 and term total 12, getString fills 2 and 12 into the
            // first and second format arguments of str_repay_history_detail_list_term.
            StringResourcesGetStringStrRepayHistoryDetailListTermTvTermPlanBeanTermNumPlanBeanTermTotal =
                    tvTerm.getResources().getString(R.string.str_repay_history_detail_list_term,
                            repayPlanBeanTermNum,
                            StringResourcesGetStringStrRepayHistoryDetailListTermTvTermPlanBeanTermNumPlanBeanTermTotal);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TvTermSetTextResult = StringResourcesGetStringStrRepayHistoryDetailListTermTvTermPlanBeanTermNumPlanBeanTermTotal;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Runs under the same 0x6 mask, so the text changes only when the bean was set or
            // everything was invalidated.
            TextViewBindingAdapter.setText(this.tvTerm, TvTermSetTextResult);
        }
    }
    @NonNull
    public static ItemListRepaymentHistoryDetailListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListRepaymentHistoryDetailListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and relies on bind for the tag check.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.item_list_repayment_history_detail_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemListRepaymentHistoryDetailListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListRepaymentHistoryDetailListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemListRepaymentHistoryDetailListBinding>inflate(inflater, com.telvovan.fastloan.R.layout.item_list_repayment_history_detail_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListRepaymentHistoryDetailListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListRepaymentHistoryDetailListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly "layout/item_list_repayment_history_detail_list_0";
        // otherwise a RuntimeException reports the tag actually found.
        if (!"layout/item_list_repayment_history_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListRepaymentHistoryDetailListBinding(bindingComponent, view);
    }
}
