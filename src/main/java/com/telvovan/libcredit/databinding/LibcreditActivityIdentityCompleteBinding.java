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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telvovan.libcredit.R;

/**
 * Binding for the identity upgrade success page: the message and the complete button.
 */
public class LibcreditActivityIdentityCompleteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_result, 1);
        // tv_result takes slot 1 and btn_complete takes slot 2. Slot 0 is the root, found by its
        // layout tag.
        sViewsWithIds.put(R.id.btn_complete, 2);
    }
    // views
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final Button btnComplete;
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LibcreditActivityIdentityCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the root plus the two views above. It must match the highest slot plus
        // one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind() on this view fail the tag check.
        this.mboundView0.setTag(null);
        this.tvResult = (TextView) bindings[1];
        // The button is only exposed here. No click handler is bound, so callers must attach one.
        this.btnComplete = (Button) bindings[2];
        setRootTag(root);
        // mDirtyFlags starts at -1, so pending work is reported even before this call.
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
        // There are no variables in this layout, so every id is refused.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock. The text and button keep whatever
            // callers set, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LibcreditActivityIdentityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityIdentityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditActivityIdentityCompleteBinding)DataBindingUtil
           .inflate(inflater, R.layout.libcredit_activity_identity_complete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditActivityIdentityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityIdentityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.libcredit_activity_identity_complete, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditActivityIdentityCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityIdentityCompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This fails for a view inflated from another layout, or for a root whose tag was already
        // cleared.
        if (!"layout/libcredit_activity_identity_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditActivityIdentityCompleteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
