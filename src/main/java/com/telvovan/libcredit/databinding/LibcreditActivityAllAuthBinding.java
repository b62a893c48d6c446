/*
 * A data binding class for the all-auth layout. It exposes the fragment container and keeps the
 * root layout. It has no variables or expressions: invalidation only sets a dirty flag, and
 * executeBindings just clears it.
 */
package com.telvovan.libcredit.databinding;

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

import com.telvovan.libcredit.R;

/**
 * Binding slots: 0 is the root layout and 1 is the fragment container, which is found by id.
 */
public class LibcreditActivityAllAuthBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Holds a single bit, set by invalidateAll and cleared by executeBindings.
     */
    private long dirtyFlags = -1L;

    public LibcreditActivityAllAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are allocated, one for the root and one for the container.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This flag is the only state hasPendingBindings reports on.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, yet every id reports true, so setVariable has no effect on this
        // binding.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing is bound after the flags are read, so a rebind only resets the pending
            // state.
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static LibcreditActivityAllAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditActivityAllAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the address location binding, this uses the library's own R class for the layout
        // id.
        return DataBindingUtil.<LibcreditActivityAllAuthBinding>inflate(inflater, R.layout.libcredit_activity_all_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibcreditActivityAllAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditActivityAllAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.libcredit_activity_all_auth, null, false), bindingComponent);
    }

    @NonNull
    public static LibcreditActivityAllAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditActivityAllAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's tag is accepted; any other view throws a
        // RuntimeException with the actual tag.
        if (!"layout/libcredit_activity_all_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new LibcreditActivityAllAuthBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container id maps to slot 1, which the constructor reads as the FrameLayout.
        sViewsWithIds.put(R.id.fl_content_activity_auth, 1);
    }
}
