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
 * Shows the cached name, ID number, bank account and mobile, with a call button whose clicks go to the activity.
 */
public class ActivityBankCallServiceBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id, so their tags are kept. Indexes 1 to 4 place them in
        // the bindings array.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_id_card, 2);
        sViewsWithIds.put(R.id.tv_bank_no, 3);
        sViewsWithIds.put(R.id.tv_mobile, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView idCardText;
    @NonNull
    public final android.widget.TextView bankNoText;
    @NonNull
    public final android.widget.TextView schoolingText;
    @NonNull
    private final android.widget.Button btnCall;
    @Nullable
    private com.zalbelor.commonreslib.activity.BankCallServiceActivity activity;
    private OnClickListenerImpl mActivityOnClickListener;
    /**
     * -1 sets every bit, so work counts as pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityBankCallServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 bound views: root, the four id'd text views, and the button at index 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.idCardText = (android.widget.TextView) bindings[2];
        this.bankNoText = (android.widget.TextView) bindings[3];
        // Holds the view with id tv_mobile, index 4.
        this.schoolingText = (android.widget.TextView) bindings[4];
        this.btnCall = (android.widget.Button) bindings[5];
        // Only views found by tag have it cleared; the id'd text views keep theirs.
        this.btnCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and bit 0x1 marks the activity. executeBindings
            // tests both with 0x3.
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
        // 12 is the BR id of the activity variable here; other ids return false.
        if (12 == variableId) {
            setActivity((com.zalbelor.commonreslib.activity.BankCallServiceActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.zalbelor.commonreslib.activity.BankCallServiceActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding. The rebind then attaches the new listener.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public com.zalbelor.commonreslib.activity.BankCallServiceActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during binding marks a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalbelor.commonreslib.activity.BankCallServiceActivity activity = this.activity;
        OnClickListenerImpl activityOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener instance is reused across rebinds; setValue swaps its target.
            if (mActivityOnClickListener == null) {
                mActivityOnClickListener = new OnClickListenerImpl();
            }
            activityOnClickListener = mActivityOnClickListener.setValue(activity);
        }
        // With a null activity the listener is null, so the views lose their click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCall.setOnClickListener(activityOnClickListener);
        }
    }

    @NonNull
    public static ActivityBankCallServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankCallServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBankCallServiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bank_call_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBankCallServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankCallServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params come from one.
        return bind(inflater.inflate(R.layout.activity_bank_call_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBankCallServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankCallServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's throws instead of binding the wrong views.
        if (!"layout/activity_bank_call_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCallServiceBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.zalbelor.commonreslib.activity.BankCallServiceActivity value;

        /**
         * Returns null for a null target, so the button then gets no listener.
         */
        public OnClickListenerImpl setValue(com.zalbelor.commonreslib.activity.BankCallServiceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
