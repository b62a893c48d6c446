/*
 * Holds typed references to the views of the libcredit_fragment_fast_apply_zhima_auth layout: a
 * web view, an error layout with its reason text, and a retry button. Every inflate and bind
 * factory ends in the constructor, either directly or through DataBindingUtil. The constructor
 * resolves the views through the static id-to-index table and then marks itself dirty. No
 * variables or observed fields are bound, so a rebind only resets the dirty flag.
 */
package com.telvovan.libcredit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvovan.fastloan.R;

public class LibcreditFragmentFastApplyZhimaAuthBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the four ids fill slots 1 to 4 and the constructor asks for 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(com.telvovan.libcredit.R.id.ll_zhima_error, 2);
        sViewsWithIds.put(com.telvovan.libcredit.R.id.tv_reason, 3);
        sViewsWithIds.put(R.id.btn_retry, 4);
    }
    // views
    @NonNull
    public final android.widget.Button retryButton;
    @NonNull
    public final android.widget.LinearLayout errorLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView reasonText;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LibcreditFragmentFastApplyZhimaAuthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below only hold while slot 0 is a LinearLayout and slots 1 to 4 match the id
        // order in sViewsWithIds; a different view type at any slot fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.retryButton = (android.widget.Button) bindings[4];
        this.errorLayout = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reasonText = (android.widget.TextView) bindings[3];
        this.webView = (android.webkit.WebView) bindings[1];
        // Associates this binding with the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raises the single dirty bit under the lock, then asks the framework to schedule
     * executeBindings.
     */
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

    /**
     * Returns true for every id and stores nothing, because this binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; with nothing bound there is no further work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LibcreditFragmentFastApplyZhimaAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentFastApplyZhimaAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LibcreditFragmentFastApplyZhimaAuthBinding>inflate(inflater, R.layout.libcredit_fragment_fast_apply_zhima_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentFastApplyZhimaAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and routes through bind, so the root's layout tag is checked
     * before construction.
     */
    @NonNull
    public static LibcreditFragmentFastApplyZhimaAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.libcredit_fragment_fast_apply_zhima_auth, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentFastApplyZhimaAuthBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentFastApplyZhimaAuthBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag also fails, because equals on the literal returns false for null; the
        // message then ends in "view:null".
        if (!"layout/libcredit_fragment_fast_apply_zhima_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentFastApplyZhimaAuthBinding(bindingComponent, view);
    }
}
