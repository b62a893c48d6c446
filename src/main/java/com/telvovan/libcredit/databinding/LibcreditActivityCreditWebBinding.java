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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telvovan.libcredit.R;

/**
 * Binding for the credit web screen: its own title bar (back, title, close) and the web view.
 */
public class LibcreditActivityCreditWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // 1 to 4 are positions in the mapBindings array. Position 0 is the root.
        sViewsWithIds.put(R.id.iv_web_back, 1);
        sViewsWithIds.put(R.id.tv_web_title, 2);
        sViewsWithIds.put(R.id.tv_web_close, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }
    // views
    @NonNull
    public final ImageView ivWebBack;
    @NonNull
    public final TextView tvWebTitle;
    @NonNull
    public final TextView tvWebClose;
    @NonNull
    public final WebView webview;
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LibcreditActivityCreditWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the root plus the four views with ids, so it must equal the largest position + 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        this.ivWebBack = (ImageView) bindings[1];
        this.tvWebTitle = (TextView) bindings[2];
        this.tvWebClose = (TextView) bindings[3];
        this.webview = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is flag 0, because this layout binds no variables.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout has no variables, so every id is rejected with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. There is nothing to bind afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LibcreditActivityCreditWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityCreditWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditActivityCreditWebBinding)DataBindingUtil
           .inflate(inflater, R.layout.libcredit_activity_credit_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditActivityCreditWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityCreditWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_* attributes from XML are not applied.
        return bind(inflater.inflate(R.layout.libcredit_activity_credit_web, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditActivityCreditWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityCreditWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view throws.
        if (!"layout/libcredit_activity_credit_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditActivityCreditWebBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
