/*
 * Wraps the ticker-success layout, which has only a root LinearLayout and a complete button. It
 * holds no variables and observes no fields, so a binding pass only clears the pending flag. The
 * static inflate and bind methods construct it, and bind first checks that the root view carries
 * this layout's tag.
 */
package com.telvovan.modulemicronloan.databinding;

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

import com.telvovan.fastloan.R;

public class MicronActivityTickerSuccessBinding extends ViewDataBinding {
    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Unlike the root layout, the button is located through this id table, mapping
            // R.id.btn_complete to binding slot 1.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.btn_complete, 1);
        }
    @NonNull
        private final LinearLayout rootLayout;
    @NonNull
    public final Button completeButton;
    private long dirtyFlags = -1;
    public MicronActivityTickerSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observable slots, since no bean is ever registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The button's tag is left untouched, because the button is found by id rather than
        // through its tag.
        this.completeButton = (Button) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it just marks that one pass is owed.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass consists only of clearing the flag under the lock, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static MicronActivityTickerSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronActivityTickerSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MicronActivityTickerSuccessBinding)DataBindingUtil.inflate(inflater, R.layout.micron_activity_ticker_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MicronActivityTickerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronActivityTickerSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.micron_activity_ticker_success, null, false), bindingComponent);
    }
    @NonNull
    public static MicronActivityTickerSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronActivityTickerSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view from another layout before the constructor's casts can
        // fail.
        if (!"layout/micron_activity_ticker_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MicronActivityTickerSuccessBinding(bindingComponent, view);
    }
}
