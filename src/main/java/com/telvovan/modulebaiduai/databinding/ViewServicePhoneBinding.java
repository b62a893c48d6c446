/*
 * Binds a layout made of a root RelativeLayout and three text views to typed fields, after the
 * view tag confirms the layout. The constructor reads each view from a four-slot array that
 * mapBindings fills using the id map. A single dirty bit shows whether a rebind is pending.
 * Because nothing is bound to variables or observed, executeBindings does nothing but clear that
 * bit.
 */
package com.telvovan.modulebaiduai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.modulebaiduai.R;

public class ViewServicePhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so slots come only from the root and the ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_service_phone, tv_cancel and tv_call take slots 1, 2 and 3, matching the indexes the
        // constructor reads.
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.tv_service_phone, 1);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.tv_cancel, 2);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.tv_call, 3);
    }

    /**
     * 1 while a rebind is pending, 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvServicePhone;

    public ViewServicePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Four slots: the root in slot 0 and the three ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag after bind has checked it.
        this.rootLayout.setTag(null);
        this.tvCall = (TextView) bindings[3];
        this.tvCancel = (TextView) bindings[2];
        this.tvServicePhone = (TextView) bindings[1];
        setRootTag(root);
        // Sets the pending bit in place of the initial all-bits value and schedules the first
        // pass.
        invalidateAll();
    }

    @NonNull
    public static ViewServicePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewServicePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout comes from com.telvovan.fastloan.R, while the view ids above come from
        // com.telvovan.modulebaiduai.R, so both must agree on this layout.
        return (ViewServicePhoneBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.view_service_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewServicePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewServicePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation without a parent still goes through bind, so the tag check is not skipped.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.view_service_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ViewServicePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewServicePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or non-matching tag throws, because the constructor's casts depend on this
        // layout's view tree.
        if ("layout/view_service_phone_0".equals(view.getTag())) {
            return new ViewServicePhoneBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single pending bit before scheduling.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until a rebind pass has reset the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only marks the binding as current, because no view takes a bound value.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
