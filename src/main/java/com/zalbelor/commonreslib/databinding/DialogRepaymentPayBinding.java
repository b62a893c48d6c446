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
 * Bottom dialog that pays the chosen terms: card, amount, close and pay.
 */
public class DialogRepaymentPayBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are the slot each view fills. Slot 0 is reserved for the
        // root.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_bank_logo, 2);
        sViewsWithIds.put(R.id.tv_bank_card, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.btn_pay, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivBankLogo;
    @NonNull
    public final android.widget.TextView tvBankCard;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.Button btnPay;
    private long mDirtyFlags = -1;

    public DialogRepaymentPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are six slots: the root at 0 and the five views with ids at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once the view has been mapped.
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivBankLogo = (android.widget.ImageView) bindings[2];
        this.tvBankCard = (android.widget.TextView) bindings[3];
        this.tvAmount = (android.widget.TextView) bindings[4];
        // btn_pay must stay a Button in the layout, or this cast throws.
        this.btnPay = (android.widget.Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets the pending bit rather than adding to it, since the class has only this
            // one bit.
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
        // The dialog layout declares no variables, and callers fill the views through the public
        // fields.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false because no observable field is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock that invalidateAll and hasPendingBindings
        // also use.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogRepaymentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRepaymentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogRepaymentPayBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_repayment_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRepaymentPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRepaymentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, the root is never attached anywhere, but bind still checks
        // its tag.
        return bind(inflater.inflate(R.layout.dialog_repayment_pay, null, false), bindingComponent);
    }

    @NonNull
    public static DialogRepaymentPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRepaymentPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with no tag throws this exception rather than
        // a NullPointerException.
        if (!"layout/dialog_repayment_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRepaymentPayBinding(bindingComponent, view);
    }
}
