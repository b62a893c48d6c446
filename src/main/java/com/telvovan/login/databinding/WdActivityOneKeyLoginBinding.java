package com.telvovan.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvovan.login.R;

/**
 * Binds the wd_activity_one_key_login layout: China Telecom one-key login page.
 * There are no variables or expressions.
 */
public class WdActivityOneKeyLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvOneKeyLogin;
    @NonNull
    public final TextView tvSmsLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final ProgressBar pbRefreshing;
    /**
     * 0 once bound, 1 after invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        includes = null;
        // The root is a FrameLayout in slot 0. These eight ids take slots 1 to 8, in the same
        // order the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.tv_one_key_login, 4);
        sViewsWithIds.put(R.id.tv_sms_login, 5);
        sViewsWithIds.put(R.id.tv_register, 6);
        sViewsWithIds.put(R.id.tv_protocol, 7);
        sViewsWithIds.put(R.id.pb_refreshing, 8);
    }

    public WdActivityOneKeyLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll replaces it with 1.
        this.mDirtyFlags = -1;
        // 9 is eight ids plus the root. A count below the highest slot plus one leaves the array
        // too short for the casts.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Dropping the layout tag means this root cannot pass bind() a second time.
        this.rootLayout.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivLogo = (ImageView) bindings[2];
        this.tvMobile = (TextView) bindings[3];
        this.tvOneKeyLogin = (TextView) bindings[4];
        this.tvSmsLogin = (TextView) bindings[5];
        this.tvRegister = (TextView) bindings[6];
        this.tvProtocol = (TextView) bindings[7];
        this.pbRefreshing = (ProgressBar) bindings[8];
        this.setRootTag(root);
        // Queues the first executeBindings; until then hasPendingBindings reports true.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for any variable id, although nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so this always reports that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WdActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil decides whether the view is attached to root, according to attachToRoot.
        return DataBindingUtil.<WdActivityOneKeyLoginBinding>inflate(inflater, R.layout.wd_activity_one_key_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WdActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.wd_activity_one_key_login, null, false), bindingComponent);
    }

    @NonNull
    public static WdActivityOneKeyLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdActivityOneKeyLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the constant, so a null tag is rejected without a
        // NullPointerException.
        if (!"layout/wd_activity_one_key_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WdActivityOneKeyLoginBinding(bindingComponent, view);
    }
}
