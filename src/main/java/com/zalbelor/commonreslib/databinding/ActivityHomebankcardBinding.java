/*
 * Binds the home bank card layout, a FrameLayout root with one apply TextView exposed as a field.
 * inflate either delegates to DataBindingUtil with a parent or inflates detached and hands the
 * root to bind, which checks the layout tag and then builds the binding. The constructor maps
 * views by id, clears the root's marker tag, registers the binding on the root and marks it dirty.
 * With no variables, a rebind only resets the flag.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalbelor.commonreslib.R;

public class ActivityHomebankcardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Puts tv_apply in slot 1; slot 0 is the root, hence the 2 passed to mapBindings.
        viewIds.put(R.id.tv_apply, 1);
    }
    private long dirtyFlags = -1;
    @NonNull
    public final TextView applyView;
    @NonNull
    private final FrameLayout rootLayout;

    public ActivityHomebankcardBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                includes, viewIds);
        // Slot 0 is the root view itself, which must be a FrameLayout or the cast throws.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.applyView = (TextView) bindings[1];
        // Registers this binding on the root view after its plain marker tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses to reset it, so a long
        // value is never seen half written.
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
    public static ActivityHomebankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomebankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomebankcardBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.activity_homebankcard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomebankcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomebankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_homebankcard, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHomebankcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomebankcardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose tag was already cleared by a
        // constructor, fails here with a RuntimeException that shows the tag found.
        if (!"layout/activity_homebankcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomebankcardBinding(bindingComponent, view);
    }
}
