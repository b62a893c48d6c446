/*
 * Holds references to the pull-to-refresh frame and the list view of the repayment history detail
 * list layout, plus one activity variable. The constructor maps the three views, clears the root's
 * tag and marks a full refresh with bit 0x2. No view is bound to an expression: executeBindings
 * only takes and clears the dirty flags, and setActivity just stores the activity for getActivity.
 * Instances come from the static inflate and bind methods, which reject any view whose tag is not
 * this layout's.
 */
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetailList.RepaymentHistoryDetailListActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityRepaymentHistoryDetailListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final PtrClassicFrameLayout ptrFrame;
    @NonNull
    public final ListView lvListview;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private RepaymentHistoryDetailListActivity mActivity;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2; with no bound
     * expressions, the bits only decide what hasPendingBindings reports.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.listview_ptr_frame, 1);
        viewsWithIds.put(R.id.lv_listview, 2);
    }

    public ActivityRepaymentHistoryDetailListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root layout and the two id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.ptrFrame = (PtrClassicFrameLayout) bindings[1];
        this.lvListview = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until the next executeBindings sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 33 is the activity and any other id returns false; an object of another type
            // makes the cast throw.
            if (33 == variableId) {
                setActivity((RepaymentHistoryDetailListActivity) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable RepaymentHistoryDetailListActivity Activity) {
        // Only the field changes: no dirty bit, notification or rebind follows, and only
        // getActivity reads mActivity back.
        this.mActivity = Activity;
    }
    @Nullable
    public RepaymentHistoryDetailListActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent; the layout resource comes from the com.telvovan.fastloan
        // R class, not this library's.
        return (ActivityRepaymentHistoryDetailListBinding) DataBindingUtil.inflate(inflater,
                com.telvovan.fastloan.R.layout.activity_repayment_history_detail_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind guards the result.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_repayment_history_detail_list, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one with no tag, is rejected before any view
        // is mapped.
        if (!"layout/activity_repayment_history_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepaymentHistoryDetailListBinding(bindingComponent, view);
    }

}
