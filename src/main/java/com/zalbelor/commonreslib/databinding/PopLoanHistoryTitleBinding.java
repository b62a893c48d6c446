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
 * Status filter popup of the loan history: rows of status buttons over a mask.
 */
public class PopLoanHistoryTitleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the container and slots 2 to 12 the status buttons in layout order. The mask
        // is slot 13, so the size passed to mapBindings must be 14.
        sViewsWithIds.put(R.id.ll_button_container, 1);
        sViewsWithIds.put(R.id.btn_all, 2);
        sViewsWithIds.put(R.id.btn_daiaudit, 3);
        sViewsWithIds.put(R.id.btn_auditing, 4);
        sViewsWithIds.put(R.id.btn_nopass, 5);
        sViewsWithIds.put(R.id.btn_pass, 6);
        sViewsWithIds.put(R.id.btn_repaymenting, 7);
        sViewsWithIds.put(R.id.btn_overdue, 8);
        sViewsWithIds.put(R.id.btn_over, 9);
        sViewsWithIds.put(R.id.btn_loan_failded, 10);
        sViewsWithIds.put(R.id.btn_xdauditing, 11);
        sViewsWithIds.put(R.id.btn_xdaudited, 12);
        sViewsWithIds.put(R.id.v_mask, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Named buttonContainer although its id is ll_button_container. The field names here do not
     * always follow the ids.
     */
    @NonNull
    public final android.widget.LinearLayout buttonContainer;
    @NonNull
    public final android.widget.Button btnAll;
    @NonNull
    public final android.widget.Button btnDaiaudit;
    @NonNull
    public final android.widget.Button btnAuditing;
    @NonNull
    public final android.widget.Button btnNopass;
    @NonNull
    public final android.widget.Button btnPass;
    @NonNull
    public final android.widget.Button btnRepaymenting;
    @NonNull
    public final android.widget.Button btnOverdue;
    @NonNull
    public final android.widget.Button btnOver;
    @NonNull
    public final android.widget.Button btnLoanFailded;
    @NonNull
    public final android.widget.Button btnXdauditing;
    @NonNull
    public final android.widget.Button btnXdaudited;
    /**
     * Typed as a plain View, so the layout may use any view class for the mask.
     */
    @NonNull
    public final android.view.View maskView;
    /**
     * Starts with all bits set, so the binding is pending until invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1;

    public PopLoanHistoryTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root after lookup. setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.buttonContainer = (android.widget.LinearLayout) bindings[1];
        this.btnAll = (android.widget.Button) bindings[2];
        this.btnDaiaudit = (android.widget.Button) bindings[3];
        this.btnAuditing = (android.widget.Button) bindings[4];
        this.btnNopass = (android.widget.Button) bindings[5];
        this.btnPass = (android.widget.Button) bindings[6];
        this.btnRepaymenting = (android.widget.Button) bindings[7];
        this.btnOverdue = (android.widget.Button) bindings[8];
        this.btnOver = (android.widget.Button) bindings[9];
        this.btnLoanFailded = (android.widget.Button) bindings[10];
        this.btnXdauditing = (android.widget.Button) bindings[11];
        this.btnXdaudited = (android.widget.Button) bindings[12];
        // The mask field comes from id v_mask. Adding a view with an id means a new slot here, a
        // new entry in sViewsWithIds and a larger array size.
        this.maskView = (android.view.View) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, bit 0x1 alone marks the whole layout dirty.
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
        // No variable id is accepted, so this always returns false.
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
        synchronized (this) {
            // Takes and clears the flags under the lock so hasPendingBindings turns false. No view
            // takes a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopLoanHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopLoanHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopLoanHistoryTitleBinding) DataBindingUtil.inflate(inflater, R.layout.pop_loan_history_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopLoanHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopLoanHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the file are not resolved
        // against one.
        return bind(inflater.inflate(R.layout.pop_loan_history_title, null, false), bindingComponent);
    }

    @NonNull
    public static PopLoanHistoryTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopLoanHistoryTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout is refused with a RuntimeException before any field
        // is cast.
        if (!"layout/pop_loan_history_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopLoanHistoryTitleBinding(bindingComponent, view);
    }
}
