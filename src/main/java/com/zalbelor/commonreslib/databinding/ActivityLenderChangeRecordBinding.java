/*
 * Binds the lender change record layout, exposing a pull-to-refresh frame, a load-more container
 * and a ListView as fields. Callers obtain it through inflate or bind; bind verifies the root's
 * layout tag. The constructor then maps four slots, the root plus three views, into fields and
 * marks the binding dirty. The dirty flag is the only mutable state and is read and written under
 * the object lock; executeBindings resets it without touching any view because nothing is bound to
 * data.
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

public class ActivityLenderChangeRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slot numbers decide which array entry each field reads: listview_ptr_frame in 1,
        // listview_container in 2, lv_listview in 3.
        viewIds.put(R.id.listview_ptr_frame, 1);
        viewIds.put(R.id.listview_container, 2);
        viewIds.put(R.id.lv_listview, 3);
    }
    private long dirtyFlags = -1;
    @NonNull
    public final LoadMoreListViewContainer listContainer;
    @NonNull
    public final PtrClassicFrameLayout refreshFrame;
    @NonNull
    public final ListView listView;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityLenderChangeRecordBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        // The size 4 covers slot 0 for the root and the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                includes, viewIds);
        // Each cast must match the class used in the layout; a different view class at that id
        // throws ClassCastException here.
        this.listContainer = (LoadMoreListViewContainer) bindings[2];
        this.refreshFrame = (PtrClassicFrameLayout) bindings[1];
        this.listView = (ListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it replaces the initial -1 and stays set
            // until executeBindings runs.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityLenderChangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLenderChangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation and binding are left to DataBindingUtil and the result is cast
        // to this class.
        return (ActivityLenderChangeRecordBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.activity_lender_change_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLenderChangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLenderChangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached, so its root layout params are not
        // taken from any container.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_lender_change_record, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLenderChangeRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLenderChangeRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_lender_change_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLenderChangeRecordBinding(bindingComponent, view);
    }
}
