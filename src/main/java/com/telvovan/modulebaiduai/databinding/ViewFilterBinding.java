/*
 * Binds a layout made of a root LinearLayout and two text views to typed fields, after the view
 * tag confirms which layout produced the view. The constructor takes each view from the slot array
 * that mapBindings builds using the id map. One dirty bit tracks a pending rebind. With no
 * variables and no observed fields, a rebind only clears it, leaving the class as a typed view
 * holder.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.modulebaiduai.R;

public class ViewFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included, so only the root and the id map fill slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_zaixiankefu takes slot 1 and tv_call_service slot 2, the indexes the constructor
        // reads for tvZaixiankefu and tvCallService.
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.tv_zaixiankefu, 1);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.tv_call_service, 2);
    }

    /**
     * 1 means a rebind is pending and 0 means the binding is current.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCallService;
    @NonNull
    public final TextView tvZaixiankefu;

    public ViewFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are reserved.
        super(bindingComponent, root, 0);
        // Three slots: the root in slot 0 plus the two ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's marker tag, which bind has already matched.
        this.rootLayout.setTag(null);
        this.tvCallService = (TextView) bindings[2];
        this.tvZaixiankefu = (TextView) bindings[1];
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is taken from com.telvovan.fastloan.R, while the ids above come from
        // com.telvovan.modulebaiduai.R.
        return (ViewFilterBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.view_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and passes through bind so the tag is verified.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.view_filter, null, false), bindingComponent);
    }

    @NonNull
    public static ViewFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws instead of building a binding with mismatched casts.
        if ("layout/view_filter_0".equals(view.getTag())) {
            return new ViewFilterBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier value is replaced by the single pending bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until a rebind pass clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id as handled without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notification is reported as unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because no view here is bound to a value.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
