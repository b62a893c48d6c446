/*
 * Holds typed references to the views of a popup_concession layout without binding any data. The
 * constructor maps six slots, the root by its binding tag and five views by their ids, exposing
 * the five as public fields. A single dirty flag tracks invalidation, and executeBindings only
 * clears it, so all content and listeners must be set on the exposed views.
 */
package com.telvovan.fastloan.databinding;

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

import com.telvovan.fastloan.R;
import com.tortevex.corelib.view.MyListView;

public class PopupConcessionBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button okButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final MyListView tickerList;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView questionText;
    /**
     * -1 sets every bit so the binding is pending until cleared. invalidateAll in the constructor
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5, and slot 0 is the tagged root.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.lv_ticker_detail, 3);
        sViewsWithIds.put(R.id.tv_question, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
    }

    public PopupConcessionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The casts below, including the list view in slot 3, assume the layout's views match the
        // declared types.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.closeIcon = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapBindings has found it, and setRootTag then
        // ties the view to this binding.
        this.mboundView0.setTag(null);
        this.okButton = (Button) bindings[5];
        this.questionText = (TextView) bindings[4];
        this.scrollView = (ScrollView) bindings[2];
        this.tickerList = (MyListView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static PopupConcessionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupConcessionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (PopupConcessionBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.popup_concession, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupConcessionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupConcessionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind so the layout tag is verified.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.popup_concession, null, false), bindingComponent);
    }

    @NonNull
    public static PopupConcessionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupConcessionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects views whose tag is null or comes from another layout.
        if (!"layout/popup_concession_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupConcessionBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag covers the whole binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the pending state is reset; no view is written.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
