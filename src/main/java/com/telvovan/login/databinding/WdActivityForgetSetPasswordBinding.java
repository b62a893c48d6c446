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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvovan.login.R;

/**
 * Binds the wd_activity_forget_set_password layout: new password of the password reset.
 * There are no variables or expressions.
 */
public class WdActivityForgetSetPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final EditText etPwdInput;
    @NonNull
    public final CheckBox cbPwdEyes;
    @NonNull
    public final Button btnNext;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // One slot per view with an id: 0 is the root and 1 to 4 are the views below, matching the
        // bindings[] indexes read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_pwd_input, 2);
        sViewsWithIds.put(R.id.cb_pwd_eyes, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    public WdActivityForgetSetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are dirty until invalidateAll sets the single flag used.
        this.mDirtyFlags = -1;
        // 5 slots, one more than the highest index put in sViewsWithIds. The count must cover
        // every index.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker that bind() checked on the root.
        this.rootLayout.setTag(null);
        // These casts throw ClassCastException if the layout changes a view's type, e.g. cbPwdEyes
        // must stay a CheckBox.
        this.ivBack = (ImageView) bindings[1];
        this.etPwdInput = (EditText) bindings[2];
        this.cbPwdEyes = (CheckBox) bindings[3];
        this.btnNext = (Button) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since there are no variables.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; only the pending flag is cleared. The checkbox state is not bound
            // here.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WdActivityForgetSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdActivityForgetSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WdActivityForgetSetPasswordBinding>inflate(inflater, R.layout.wd_activity_forget_set_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WdActivityForgetSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdActivityForgetSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params from XML are not applied.
        return bind(inflater.inflate(R.layout.wd_activity_forget_set_password, null, false), bindingComponent);
    }

    @NonNull
    public static WdActivityForgetSetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdActivityForgetSetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view throws.
        if (!"layout/wd_activity_forget_set_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WdActivityForgetSetPasswordBinding(bindingComponent, view);
    }
}
