package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.fastloan.R;

/**
 * Web page with its own title bar: back, close, title and an operation button.
 */
public class ActivityWebBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers match the indexes the constructor reads. Slot 0 is the root.
        sViewsWithIds.put(R.id.rl_web_title, 1);
        sViewsWithIds.put(R.id.iv_web_back, 2);
        sViewsWithIds.put(R.id.tv_web_close, 3);
        sViewsWithIds.put(R.id.tv_web_title, 4);
        sViewsWithIds.put(R.id.tv_web_operation, 5);
        sViewsWithIds.put(R.id.webview, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final android.widget.ImageView ivWebBack;
    @NonNull
    public final android.widget.TextView tvWebClose;
    @NonNull
    public final android.widget.TextView tvWebTitle;
    @NonNull
    public final android.widget.TextView tvWebOperation;
    @NonNull
    public final android.webkit.WebView webView;
    /**
     * -1 marks everything dirty until invalidateAll resets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: the root plus the six views with ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Fields are reached by their own names. titleLayout is the view with id rl_web_title, and
        // webView is the one with id webview.
        this.titleLayout = (android.widget.RelativeLayout) bindings[1];
        this.ivWebBack = (android.widget.ImageView) bindings[2];
        this.tvWebClose = (android.widget.TextView) bindings[3];
        this.tvWebTitle = (android.widget.TextView) bindings[4];
        this.tvWebOperation = (android.widget.TextView) bindings[5];
        // Each cast requires the layout to declare exactly this view type. If the type changes,
        // this line fails with a ClassCastException.
        this.webView = (android.webkit.WebView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no variables, so this bit only keeps hasPendingBindings true until the
            // first executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is refused.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only the flags are cleared, because there are no expressions to evaluate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_web carries this tag. Anything else throws.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}
