/*
 * Gives typed access to the three views of the repayment plan layout: a pull-to-refresh frame, a
 * load-more list container and a list view. The layout declares no variables or bound expressions,
 * so the dirty flags only record whether executeBindings has run since the last invalidateAll.
 * Instances come from the static inflate and bind methods; bind checks the root's layout tag
 * before the constructor maps the views.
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class ActivityRepaymentPlanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1; executeBindings resets it
     * to zero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ListView listview;
    @NonNull
    public final LoadMoreListViewContainer listviewContainer;
    @NonNull
    public final PtrClassicFrameLayout listviewPtrFrame;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // All three children are found by id into slots 1 to 3; slot 0 is the root.
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.listview_ptr_frame, 1);
        viewsWithIds.put(R.id.listview_container, 2);
        viewsWithIds.put(R.id.listview, 3);
    }

    public ActivityRepaymentPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root layout and the three id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.listview = (ListView) bindings[3];
        this.listviewContainer = (LoadMoreListViewContainer) bindings[2];
        this.listviewPtrFrame = (PtrClassicFrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it means a full refresh is due.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so nothing is stored; the method returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock; no view is updated, since nothing is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent using this library's R.layout.activity_repayment_plan.
        return (ActivityRepaymentPlanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_repayment_plan, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind guards the result.
        return bind(inflater.inflate(R.layout.activity_repayment_plan, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag, makes bind throw before any
        // view is mapped.
        if (!"layout/activity_repayment_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepaymentPlanBinding(bindingComponent, view);
    }

}
