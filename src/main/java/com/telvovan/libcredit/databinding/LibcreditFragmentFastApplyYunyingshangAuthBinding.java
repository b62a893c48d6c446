/*
 * Binds the single-WebView layout to a fragment reference through Android data binding, but copies
 * nothing into the views: executeBindings only clears the dirty flags. The fragment reaches the
 * binding through setVariable or setFragment and is simply stored for getFragment. The WebView is
 * exposed as a field found by id. Static inflate and bind methods create instances, and bind
 * throws when the root view's tag does not match this layout.
 */
package com.telvovan.libcredit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telvovan.fastloan.R;
import com.telvovan.libcredit.fragment.micron.FastApplyYunYingShangAuth.FastApplyYunYingShangAuthFragment;

public class LibcreditFragmentFastApplyYunyingshangAuthBinding extends ViewDataBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        includedLayouts = null;

        // The WebView has no binding expressions, so it is located by id into slot 1; slot 0 is
        // the tagged root.
        viewsWithIds.put(R.id.webview, 1);
    }

    @NonNull
    public final WebView webView;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private FastApplyYunYingShangAuthFragment fragment;



    public LibcreditFragmentFastApplyYunyingshangAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since nothing here is observed for property changes.
        super(bindingComponent, root, 0);
        // Two slots: the root layout at 0 and the WebView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only flag this class ever sets.
                mDirtyFlags = 0x2L;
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

    // variable id 19: fragment
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (19 == variableId) {
            setFragment((FastApplyYunYingShangAuthFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable FastApplyYunYingShangAuthFragment Fragment) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings reads nothing from it.
        this.fragment = Fragment;
    }
    @Nullable
    public FastApplyYunYingShangAuthFragment getFragment() {
        return this.fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable object is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    @NonNull
    public static LibcreditFragmentFastApplyYunyingshangAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentFastApplyYunyingshangAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LibcreditFragmentFastApplyYunyingshangAuthBinding)DataBindingUtil.inflate(inflater, R.layout.libcredit_fragment_fast_apply_yunyingshang_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentFastApplyYunyingshangAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentFastApplyYunyingshangAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.libcredit_fragment_fast_apply_yunyingshang_auth, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentFastApplyYunyingshangAuthBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
        public static LibcreditFragmentFastApplyYunyingshangAuthBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // A root view with any other tag, or with no tag, makes this throw instead of binding
            // the wrong layout.
            if (!"layout/libcredit_fragment_fast_apply_yunyingshang_auth_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new LibcreditFragmentFastApplyYunyingshangAuthBinding(bindingComponent, view);
        }
}
