/*
 * Gives typed access to the repayment success layout's service-number text view and submit button,
 * with no variables or bound expressions. The constructor maps the two children by id, clears the
 * root's tag and sets the single dirty bit 0x1, which executeBindings only clears. Instances come
 * from the static inflate and bind methods, and bind refuses a view whose tag is not this
 * layout's. All ids and the layout come from the imported com.telvovan.fastloan.R class.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;

public class ActivityRepaymentSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final Button btnSubmit;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvServerMobile;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1; executeBindings resets it
     * to zero.
     */
    private long mDirtyFlags = -1L;

    static {
        // The text view goes to slot 1 and the button to slot 2; slot 0 is the root.
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.tv_server_mobile, 1);
        viewsWithIds.put(R.id.btn_submit, 2);
    }

    public ActivityRepaymentSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root layout and the two id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.btnSubmit = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvServerMobile = (TextView) bindings[1];
        setRootTag(root);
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
            // Reports pending work until the next executeBindings sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored; the method returns true for any id.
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
    public static ActivityRepaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent; the cast relies on the layout named here being the one
        // this binding maps.
        return (ActivityRepaymentSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_repayment_success, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind guards the result.
        return bind(inflater.inflate(R.layout.activity_repayment_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag, makes bind throw before any
        // view is mapped.
        if (!"layout/activity_repayment_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepaymentSuccessBinding(bindingComponent, view);
    }

}
