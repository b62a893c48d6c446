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
 * Binding for the personal info screen: only the fragment container.
 */
public class LibcreditActivityFastApplyPersonalAuthBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is fl_content. Slot 0 is the root, which mapBindings finds by its layout tag
        // rather than by an id.
        sViewsWithIds.put(R.id.fl_content, 1);
    }
    // views
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LibcreditActivityFastApplyPersonalAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 covers the root plus fl_content. It must grow with each id added to
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root's layout tag is cleared, calling bind() on the same view again fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.flContent = (FrameLayout) bindings[1];
        setRootTag(root);
        // mDirtyFlags starts at -1, so pending work is reported even before this call. Afterwards
        // only flag 0 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // The layout declares no variables, so every id is refused.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock so hasPendingBindings turns false. There
            // are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LibcreditActivityFastApplyPersonalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityFastApplyPersonalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditActivityFastApplyPersonalAuthBinding)DataBindingUtil
           .inflate(inflater, R.layout.libcredit_activity_fast_apply_personal_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditActivityFastApplyPersonalAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityFastApplyPersonalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root's layout params are not resolved
        // against one.
        return bind(inflater.inflate(R.layout.libcredit_activity_fast_apply_personal_auth, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditActivityFastApplyPersonalAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityFastApplyPersonalAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound here, throws.
        if (!"layout/libcredit_activity_fast_apply_personal_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditActivityFastApplyPersonalAuthBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
