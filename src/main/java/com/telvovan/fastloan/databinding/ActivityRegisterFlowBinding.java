/*
 * Binds the registration-flow container, giving callers its content frame to fill; no data
 * variables are bound. The constructor maps two views, clears the root layout's tag and calls
 * invalidateAll. executeBindings then only clears the dirty flag, because no view here takes a
 * bound value.
 */
package com.telvovan.fastloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telvovan.fastloan.R;

public class ActivityRegisterFlowBinding extends ViewDataBinding {

    /**
     * Maps the content frame's view id to slot 1; slot 0, the root layout, is filled without this
     * table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Only bit 0x1, set by invalidateAll, is used. hasPendingBindings reports true until
     * executeBindings clears it, and the starting -1 is overwritten in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fl_content, 1);
    }

    public ActivityRegisterFlowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root layout at 0 and the content frame at 1; a different view type in
        // either slot makes the cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves exactly one pending bit before the rebind
            // request.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass; the local snapshot is never read,
        // since nothing in this layout depends on data.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRegisterFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the library inflate against the given parent and decide attachment, then cast the
        // result to this binding type.
        return (ActivityRegisterFlowBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register_flow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root's layout tag
        // before building the binding.
        return bind(inflater.inflate(R.layout.activity_register_flow, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterFlowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterFlowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker, a null tag included, throws instead of
        // being bound.
        if (!"layout/activity_register_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterFlowBinding(bindingComponent, view);
    }

}
