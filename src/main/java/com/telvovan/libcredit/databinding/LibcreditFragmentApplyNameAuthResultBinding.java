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
 * Binding for the name auth result page: the passed panel with its countdown text and complete button, and the failed panel with the retry button.
 */
public class LibcreditFragmentApplyNameAuthResultBinding extends ViewDataBinding {
    /**
     * Layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which carries
        // no id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_OK, 1);
        sViewsWithIds.put(R.id.tv_result, 2);
        sViewsWithIds.put(R.id.btn_complete, 3);
        sViewsWithIds.put(R.id.ll_Failed, 4);
        sViewsWithIds.put(R.id.btn_retry, 5);
    }
    // views
    @NonNull
    public final LinearLayout llOk;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final Button completeButton;
    @NonNull
    public final LinearLayout llFailed;
    @NonNull
    public final Button retryButton;
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LibcreditFragmentApplyNameAuthResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ids of sViewsWithIds at 1 to 5. The casts below
        // rely on these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked on the view in slot 0.
        this.mboundView0.setTag(null);
        this.llOk = (LinearLayout) bindings[1];
        this.tvResult = (TextView) bindings[2];
        this.completeButton = (Button) bindings[3];
        this.llFailed = (LinearLayout) bindings[4];
        this.retryButton = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists (see the flag mapping). Both -1 at construction and 0x1 here
                // mean a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables, so every id is rejected.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the same lock that invalidateAll uses. Nothing is
            // bound from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LibcreditFragmentApplyNameAuthResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyNameAuthResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditFragmentApplyNameAuthResultBinding)DataBindingUtil
           .inflate(inflater, R.layout.libcredit_fragment_apply_name_auth_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentApplyNameAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyNameAuthResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind() and its tag check.
        return bind(inflater.inflate(R.layout.libcredit_fragment_apply_name_auth_result, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentApplyNameAuthResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyNameAuthResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from libcredit_fragment_apply_name_auth_result carries this tag.
        // Any other view throws.
        if (!"layout/libcredit_fragment_apply_name_auth_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentApplyNameAuthResultBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
