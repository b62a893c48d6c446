/*
 * Data-binding class for the view_useful_question layout. The static inflate and bind factories
 * check the root view's layout tag. The constructor then maps the id-tagged child views into
 * fields and marks the binding dirty. The layout binds no variables, so executeBindings only
 * clears the dirty flag and setVariable accepts any id. The dirty flag is read and written only
 * under the instance lock, in invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.RelativeLayout;

import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.view.QuestionView;

public class ViewUsefulQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to its slot in the array returned by mapBindings: slot 1 holds the
        // pack-up RelativeLayout, slot 2 the QuestionView, and slot 0 the root.
        ViewUsefulQuestionBinding.sViewsWithIds.put(R.id.rl_pack_up, 1);
        ViewUsefulQuestionBinding.sViewsWithIds.put(R.id.lv_question, 2);
    }

    @NonNull
    public final QuestionView questionView;
    @NonNull
    public final RelativeLayout packUpLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit set of pending bindings: -1 in the constructor, 1 after invalidateAll, and 0 once
     * executeBindings has run.
     */
    private long mDirtyFlags;

    public ViewUsefulQuestionBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The array has 3 slots, for the root plus the two id-mapped views; there are no included
        // layouts, so sIncludedLayouts is null.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 3, ViewUsefulQuestionBinding.sIncludedLayouts, ViewUsefulQuestionBinding.sViewsWithIds);
        this.questionView = (QuestionView) mapBindings[2];
        this.rootLayout = (LinearLayout) mapBindings[0];
        (this.rootLayout).setTag(null);
        this.packUpLayout = (RelativeLayout) mapBindings[1];
        this.setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings pass runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough because the layout has no variables.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind was requested and executeBindings has not yet cleared it.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // There are no layout variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are captured and reset under the lock; the captured value is unused
            // because there are no binding expressions.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewUsefulQuestionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUsefulQuestionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil picks the binding class for this layout id; b says whether to attach the
        // result to viewGroup.
        return (ViewUsefulQuestionBinding) DataBindingUtil.inflate(layoutInflater, R.layout.view_useful_question, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ViewUsefulQuestionBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUsefulQuestionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated with no parent, so the caller must add the returned root view to a hierarchy
        // itself.
        return bind(layoutInflater.inflate(R.layout.view_useful_question, null, false), dataBindingComponent);
    }

    @NonNull
    public static ViewUsefulQuestionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUsefulQuestionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root inflated from view_useful_question carries this tag; any other tag,
        // including null, throws.
        if (!"layout/view_useful_question_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ViewUsefulQuestionBinding(dataBindingComponent, view);
    }
}
