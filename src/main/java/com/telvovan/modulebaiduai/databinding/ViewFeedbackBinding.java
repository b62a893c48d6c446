/*
 * Binds a layout made of a root RelativeLayout, a text view and a close image to typed fields,
 * once the view tag confirms the layout. mapBindings fills a three-slot array from the id map, and
 * the constructor casts each slot to its field. A single dirty bit records whether a rebind is
 * pending. executeBindings only clears that bit, since the binding holds no variables and observes
 * no fields.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.modulebaiduai.R;

public class ViewFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so slots come from the root and the two ids alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_feedback takes slot 1 and iv_close takes slot 2, the indexes the constructor reads
        // for tvFeedback and ivClose.
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.tv_feedback, 1);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.iv_close, 2);
    }

    @NonNull
    public final ImageView ivClose;
    /**
     * 1 while a rebind is pending, 0 after executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvFeedback;

    public ViewFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in slot 0 and the two ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.ivClose = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag after bind has matched it.
        this.rootLayout.setTag(null);
        this.tvFeedback = (TextView) bindings[1];
        setRootTag(root);
        // Sets the single pending bit and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Resolves the layout through com.telvovan.fastloan.R, while the ids use
        // com.telvovan.modulebaiduai.R.
        return (ViewFeedbackBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.view_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then reaches the constructor only through bind's tag check.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.view_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static ViewFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any null or non-matching tag throws, because the slot casts assume this exact layout.
        if ("layout/view_feedback_0".equals(view.getTag())) {
            return new ViewFeedbackBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to exactly 1 before asking for a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending until a rebind pass has cleared the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is treated as handled and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view takes a bound value.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
