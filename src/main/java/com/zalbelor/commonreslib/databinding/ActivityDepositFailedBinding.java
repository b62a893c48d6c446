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
 * Depository failure screen: ok button and hotline text, both clicking through to the activity.
 */
public class ActivityDepositFailedBinding extends ViewDataBinding {
    /**
     * Both null: this layout includes no other layouts, and every bound view is found by its
     * binding tag rather than by id.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvResult;
    @NonNull
    private final android.widget.Button btnOk;
    @NonNull
    private final android.widget.TextView tvCall;
    @Nullable
    private com.zalbelor.commonreslib.activity.deposit.DepositFailed.DepositFailedActivity activity;
    private OnClickListenerImpl mActivityOnClickListener;
    /**
     * All bits set, so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows the flags to a single bit.
     */
    private long mDirtyFlags = -1;

    public ActivityDepositFailedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root at 0, then result text, ok button and hotline text. The casts below
        // depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, so they no longer hold binding markers.
        this.mboundView0.setTag(null);
        this.tvResult = (android.widget.TextView) bindings[1];
        this.tvResult.setTag(null);
        this.btnOk = (android.widget.Button) bindings[2];
        this.btnOk.setTag(null);
        this.tvCall = (android.widget.TextView) bindings[3];
        this.tvCall.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means "rebind everything". Bit 0x1 is kept for a changed activity.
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
        // This id must match the one passed to notifyPropertyChanged in setActivity. Any other id
        // is refused and yields false.
        if (16 == variableId) {
            setActivity((com.zalbelor.commonreslib.activity.deposit.DepositFailed.DepositFailedActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the flag is set, so the next executeBindings reads the new
     * activity.
     */
    public void setActivity(@Nullable com.zalbelor.commonreslib.activity.deposit.DepositFailed.DepositFailedActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public com.zalbelor.commonreslib.activity.deposit.DepositFailed.DepositFailedActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A bit set by a setter after this point
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalbelor.commonreslib.activity.deposit.DepositFailed.DepositFailedActivity activity = this.activity;
        OnClickListenerImpl activityOnClickListener = null;
        // 0x3 covers a new activity (0x1) or a full rebind (0x2). The listener object is created
        // once and reused on later passes.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            if (mActivityOnClickListener == null) {
                mActivityOnClickListener = new OnClickListenerImpl();
            }
            activityOnClickListener = mActivityOnClickListener.setValue(activity);
        }
        // With a null activity the listener is null, so the views lose their click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnOk.setOnClickListener(activityOnClickListener);
            this.tvCall.setOnClickListener(activityOnClickListener);
        }
    }

    @NonNull
    public static ActivityDepositFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDepositFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDepositFailedBinding) DataBindingUtil.inflate(inflater, R.layout.activity_deposit_failed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDepositFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDepositFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout params from the XML are not applied.
        return bind(inflater.inflate(R.layout.activity_deposit_failed, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDepositFailedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDepositFailedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this layout's marker throws here instead of being mapped
        // with wrong casts.
        if (!"layout/activity_deposit_failed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDepositFailedBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.zalbelor.commonreslib.activity.deposit.DepositFailed.DepositFailedActivity value;

        public OnClickListenerImpl setValue(com.zalbelor.commonreslib.activity.deposit.DepositFailed.DepositFailedActivity value) {
            this.value = value;
            // A null activity gives back null, so no listener is installed that would dereference
            // null in onClick.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
