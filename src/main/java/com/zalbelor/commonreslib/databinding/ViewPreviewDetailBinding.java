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
 * Popup with the priced repayment: tips for overdue fee and penalty, repay and close buttons; holds the priced bean.
 */
public class ViewPreviewDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_repay_money is not listed. It carries a binding expression and is found at index 2 by
        // its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_overdue_fee_tip, 3);
        sViewsWithIds.put(R.id.tv_penalty_tip, 4);
        sViewsWithIds.put(R.id.btn_repay_now, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    private final android.widget.TextView tvRepayMoney;
    @NonNull
    public final android.widget.TextView overdueFeeTip;
    @NonNull
    public final android.widget.TextView penaltyTip;
    @NonNull
    public final android.widget.Button repayNowButton;
    @Nullable
    private com.tortevex.resourcelib.model.RepayMoneyBean bean;
    /**
     * Bit 0x1 marks a changed bean, bit 0x2 a full invalidate.
     */
    private long mDirtyFlags = -1;

    public ViewPreviewDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 the root, 2 the repay money text, and 1, 3, 4 and 5 from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.tvRepayMoney = (android.widget.TextView) bindings[2];
        // Its binding tag is cleared once mapped, like the root's.
        this.tvRepayMoney.setTag(null);
        this.overdueFeeTip = (android.widget.TextView) bindings[3];
        this.penaltyTip = (android.widget.TextView) bindings[4];
        this.repayNowButton = (android.widget.Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2 and drops a pending 0x1. executeBindings masks both bits, so the text
            // is rewritten either way.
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
        // 51 must match the id passed to notifyPropertyChanged in setBean. A variable of any other
        // type makes this cast throw ClassCastException.
        if (51 == variableId) {
            setBean((com.tortevex.resourcelib.model.RepayMoneyBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.tortevex.resourcelib.model.RepayMoneyBean bean) {
        // The field is written outside the lock. The flag set under it makes the next
        // executeBindings read the new bean.
        this.bean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public com.tortevex.resourcelib.model.RepayMoneyBean getBean() {
        return bean;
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
            mDirtyFlags = 0;
        }
        com.tortevex.resourcelib.model.RepayMoneyBean bean = this.bean;
        // 0x3 covers both bits. A bean set before the first rebind leaves 0x2 | 0x1 = 0x3, and
        // either bit alone still rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean clears the text rather than keeping the old amount.
            this.tvRepayMoney.setText(bean == null ? null : bean.getRepayMoney());
        }
    }

    @NonNull
    public static ViewPreviewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPreviewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewPreviewDetailBinding) DataBindingUtil.inflate(inflater, R.layout.view_preview_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewPreviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPreviewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_preview_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ViewPreviewDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPreviewDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_preview_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPreviewDetailBinding(bindingComponent, view);
    }
}
