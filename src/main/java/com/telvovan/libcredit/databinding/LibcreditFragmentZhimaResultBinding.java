/*
 * Binds the libcredit_fragment_zhima_result layout to public fields: two linear sections, a result
 * text view and two buttons. It declares no variables, so setVariable stores nothing and
 * invalidateAll uses a single dirty bit. The constructor fills the fields from the array
 * mapBindings returns, using the slot numbers in the static table, then tags the root and requests
 * a rebind. executeBindings only clears the flags. Every inflate and bind factory ends in the
 * constructor once the root's layout tag matches.
 */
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

public class LibcreditFragmentZhimaResultBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final Button btnRetry;
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout llFailed;
    @NonNull
    public final LinearLayout llOk;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvResult;

    static {
        // No included layouts, so mapBindings resolves only the ids listed below.
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 5 follow the order of these puts. Each constructor cast must match the view
        // type the layout declares for that id, or construction throws ClassCastException.
        sparseIntArray.put(R.id.ll_OK, 1);
        sViewsWithIds.put(R.id.tv_result, 2);
        sViewsWithIds.put(R.id.btn_complete, 3);
        sViewsWithIds.put(R.id.ll_Failed, 4);
        sViewsWithIds.put(com.telvovan.fastloan.R.id.btn_retry, 5);
    }

    public LibcreditFragmentZhimaResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll narrows the value to 1.
        this.mDirtyFlags = -1L;
        // 6 slots: index 0 for the root and 1 to 5 for the ids put into sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each index is the number put into sViewsWithIds for that view; for example btn_complete
        // was put at 3 and btn_retry at 5.
        this.btnComplete = (Button) bindings[3];
        this.btnRetry = (Button) bindings[5];
        this.llFailed = (LinearLayout) bindings[4];
        this.llOk = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind checked, now that the views are mapped.
        this.mboundView0.setTag(null);
        this.tvResult = (TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 1 is the only bit, meaning the whole binding is stale until
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, so the result cannot tell a caller that a
        // variable is unknown here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 watched fields to super, so no field change is expected here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock as invalidateAll; nothing is pushed to the views,
        // so they keep their layout XML values.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LibcreditFragmentZhimaResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentZhimaResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this class, so the layout resource must be the one whose root
        // carries this binding's tag.
        return (LibcreditFragmentZhimaResultBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_fragment_zhima_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibcreditFragmentZhimaResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentZhimaResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind for the tag check.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_fragment_zhima_result, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LibcreditFragmentZhimaResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentZhimaResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is anything other than this layout's name with the _0 suffix ends in
        // the RuntimeException below, with the actual tag in the message.
        if ("layout/libcredit_fragment_zhima_result_0".equals(view.getTag())) {
            return new LibcreditFragmentZhimaResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
