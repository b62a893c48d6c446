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
 * Bill detail: the plan list, select-all box, amount and submit; clicks on the arrow and submit go to the activity, submit follows repayEnabled.
 */
public class ActivityRepaymentDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four id-mapped views fill slots 1 to 4. The tagged arrow and submit views take slots
        // 5 and 6, and the root takes 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_repayment_plan, 1);
        sViewsWithIds.put(R.id.cb_select_all, 2);
        sViewsWithIds.put(R.id.tv_repay_amount, 3);
        sViewsWithIds.put(R.id.tv_repay_desc, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ListView lvRepaymentPlan;
    @NonNull
    public final android.widget.CheckBox cbSelectAll;
    @NonNull
    public final android.widget.TextView tvRepayAmount;
    @NonNull
    public final android.widget.TextView tvRepayDesc;
    @NonNull
    private final android.widget.ImageView ivDown;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @Nullable
    private com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity activity;
    @Nullable
    private boolean repayEnabled;
    private OnClickListenerImpl mActivityOnClickListener;
    private long mDirtyFlags = -1;

    public ActivityRepaymentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots in total. The count must grow together with the id map and the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lvRepaymentPlan = (android.widget.ListView) bindings[1];
        // Id-mapped views keep their tags. Only the tagged views are cleared.
        this.cbSelectAll = (android.widget.CheckBox) bindings[2];
        this.tvRepayAmount = (android.widget.TextView) bindings[3];
        this.tvRepayDesc = (android.widget.TextView) bindings[4];
        this.ivDown = (android.widget.ImageView) bindings[5];
        this.ivDown.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[6];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 is the activity, 0x2 is repayEnabled, 0x4 is a full rebind.
            mDirtyFlags = 0x4L;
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
        // Both ids must match the ones passed to notifyPropertyChanged in the setters. Any other
        // id returns false.
        if (116 == variableId) {
            setActivity((com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity) variable);
        } else if (54 == variableId) {
            // A null Boolean unboxes to false, which disables submit on the next rebind.
            setRepayEnabled(android.databinding.DynamicUtil.safeUnbox((Boolean) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Nullable
    public com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity getActivity() {
        return activity;
    }

    /**
     * Sets only bit 0x2, so click listeners are not rebound when the enabled state changes.
     */
    public void setRepayEnabled(boolean repayEnabled) {
        this.repayEnabled = repayEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the lock. A setter running after this point leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity activity = this.activity;
        OnClickListenerImpl activityOnClickListener = null;
        // 0x5 means an activity change or a full rebind. For example, setRepayEnabled alone leaves
        // 0x2, and 0x2 & 0x5 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0 && activity != null) {
            if (mActivityOnClickListener == null) {
                mActivityOnClickListener = new OnClickListenerImpl();
            }
            activityOnClickListener = mActivityOnClickListener.setValue(activity);
        }
        // With a null activity the listener is null, so the views lose their click handler.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivDown.setOnClickListener(activityOnClickListener);
            this.tvSubmit.setOnClickListener(activityOnClickListener);
        }
        boolean repayEnabled = this.repayEnabled;
        // 0x6 means a repayEnabled change or a full rebind. 0x2 & 0x6 is 2, so the state is
        // reapplied. On the first pass this writes false until a value is set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvSubmit.setEnabled(repayEnabled);
        }
    }

    @NonNull
    public static ActivityRepaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRepaymentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_repayment_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_repayment_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker throws here.
        if (!"layout/activity_repayment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepaymentDetailBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity value;

        public OnClickListenerImpl setValue(com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity value) {
            this.value = value;
            // Returns null for a null activity, so the views get no listener rather than one that
            // fails in onClick.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
