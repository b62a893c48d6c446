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
 * Repayment record list with pull-to-refresh and load-more.
 */
public class ActivityRepaymentHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The refresh frame, the load-more container and the list are id-mapped to slots 1 to 3.
        // The root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview_ptr_frame, 1);
        sViewsWithIds.put(R.id.listview_container, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout refreshLayout;
    @NonNull
    public final in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer loadMoreContainer;
    @NonNull
    public final android.widget.ListView listView;
    @Nullable
    private com.zalbelor.commonreslib.activity.repayment.repaymentHistory.RepaymentHistoryActivity activity;
    /**
     * All bits set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityRepaymentHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots. The count must match the id map and the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The casts assume these library view types sit at these ids. A different view type fails
        // here with a ClassCastException.
        this.refreshLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[1];
        this.loadMoreContainer = (in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer) bindings[2];
        this.listView = (android.widget.ListView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. setActivity uses 0x1.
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
        // Must match the id passed to notifyPropertyChanged in setActivity. Other ids return
        // false.
        if (117 == variableId) {
            setActivity((com.zalbelor.commonreslib.activity.repayment.repaymentHistory.RepaymentHistoryActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the field before setting the flag, so the next rebind sees the new activity.
     */
    public void setActivity(@Nullable com.zalbelor.commonreslib.activity.repayment.repaymentHistory.RepaymentHistoryActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Nullable
    public com.zalbelor.commonreslib.activity.repayment.repaymentHistory.RepaymentHistoryActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is what ends the pending state. No view reads the activity, so
        // nothing else is bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalbelor.commonreslib.activity.repayment.repaymentHistory.RepaymentHistoryActivity activity = this.activity;
    }

    @NonNull
    public static ActivityRepaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRepaymentHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_repayment_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_repayment_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag throws instead of being cast into this binding.
        if (!"layout/activity_repayment_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepaymentHistoryBinding(bindingComponent, view);
    }
}
