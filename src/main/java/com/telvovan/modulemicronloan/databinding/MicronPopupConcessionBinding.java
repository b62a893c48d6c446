/*
 * Binds a popup layout made up of a close image, a scroll view, a MyListView, a question text and
 * a confirm button under a LinearLayout root, and exposes the views as fields. No variables are
 * stored, and executeBindings only clears the dirty flags, so a rebind never writes to any view.
 * Callers create it through the static inflate and bind methods, and the two-argument bind checks
 * the root tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.modulemicronloan.R;
import com.tortevex.corelib.view.MyListView;

public class MicronPopupConcessionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 come from this map; slot 0 is the root, so mapBindings is given 6.
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.scrollview, 2);
        viewsWithIds.put(R.id.lv_ticker_detail, 3);
        viewsWithIds.put(R.id.tv_question, 4);
        viewsWithIds.put(R.id.btn_ok, 5);
    }
    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final MyListView lvTicker;
    /**
     * Root of the layout in slot 0; it is private, and outside code gets it through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;

    /**
     * All bits are set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvQuestion;

    public MicronPopupConcessionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.btnConfirm = (Button) bindings[5];
        this.btnClose = (ImageView) bindings[1];
        this.lvTicker = (MyListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.tvQuestion = (TextView) bindings[4];
        setRootTag(root);
        // Schedules one pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as every other read and write of the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so hasPendingBindings returns false after the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static MicronPopupConcessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronPopupConcessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the popup layout and attaches it to parent only when attachToParent is true.
        return (MicronPopupConcessionBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.micron_popup_concession, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static MicronPopupConcessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronPopupConcessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so layout params from a container are not applied to the root.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.micron_popup_concession, null, false), bindingComponent);
    }
    @NonNull
    public static MicronPopupConcessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronPopupConcessionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag.
        if(!"layout/micron_popup_concession_0".equals(view.getTag())) {
            // Fails on a view whose tag is not this popup's root tag, including a root already
            // bound once, because the constructor cleared that tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MicronPopupConcessionBinding(bindingComponent, view);
    }
}
