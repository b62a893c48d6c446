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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.login.R;

/**
 * Binds the wd_activity_login layout: SMS-code and password login.
 * There are no variables or expressions.
 */
public class WdActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final LinearLayout llInputContainer;
    @NonNull
    public final ImageView ivAccountLabel;
    @NonNull
    public final TextView tvAccountLabel;
    @NonNull
    public final EditText etAccountInput;
    @NonNull
    public final RelativeLayout rlSmsCodeContainer;
    @NonNull
    public final ImageView ivSmsCodeLabel;
    @NonNull
    public final TextView tvSmsCodeLabel;
    @NonNull
    public final TextView tvGetSmsCode;
    @NonNull
    public final EditText etSmsCodeInput;
    @NonNull
    public final RelativeLayout rlPwdContainer;
    @NonNull
    public final ImageView ivPwdLabel;
    @NonNull
    public final TextView tvPwdLabel;
    @NonNull
    public final CheckBox cbPwdEyes;
    @NonNull
    public final EditText etPwdInput;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView tvChangeLoginType;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final TextView tvRegister;
    /**
     * Only bit 1 is used: 1 means a rebind is pending and 0 means the views are up to date.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so
        // these 21 ids fill slots 1 to 21, and the constructor casts each slot to its field's
        // type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.ll_input_container, 4);
        sViewsWithIds.put(R.id.iv_account_label, 5);
        sViewsWithIds.put(R.id.tv_account_label, 6);
        sViewsWithIds.put(R.id.et_account_input, 7);
        sViewsWithIds.put(R.id.rl_sms_code_container, 8);
        sViewsWithIds.put(R.id.iv_sms_code_label, 9);
        sViewsWithIds.put(R.id.tv_sms_code_label, 10);
        sViewsWithIds.put(R.id.tv_get_sms_code, 11);
        sViewsWithIds.put(R.id.et_sms_code_input, 12);
        sViewsWithIds.put(R.id.rl_pwd_container, 13);
        sViewsWithIds.put(R.id.iv_pwd_label, 14);
        sViewsWithIds.put(R.id.tv_pwd_label, 15);
        sViewsWithIds.put(R.id.cb_pwd_eyes, 16);
        sViewsWithIds.put(R.id.et_pwd_input, 17);
        sViewsWithIds.put(R.id.btn_login, 18);
        sViewsWithIds.put(R.id.tv_change_login_type, 19);
        sViewsWithIds.put(R.id.tv_forget_password, 20);
        sViewsWithIds.put(R.id.tv_register, 21);
    }

    public WdActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set while the fields are filled in; invalidateAll below narrows this to 1.
        this.mDirtyFlags = -1;
        // 22 is the highest slot plus one. A new view needs a new id, the next slot, a larger
        // count and a matching cast, or the array is too short or a cast throws.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once mapped, the root keeps no layout tag, so a later bind() on this same view fails the
        // tag check.
        this.rootLayout.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivLogo = (ImageView) bindings[2];
        this.tvSubTitle = (TextView) bindings[3];
        this.llInputContainer = (LinearLayout) bindings[4];
        this.ivAccountLabel = (ImageView) bindings[5];
        this.tvAccountLabel = (TextView) bindings[6];
        this.etAccountInput = (EditText) bindings[7];
        this.rlSmsCodeContainer = (RelativeLayout) bindings[8];
        this.ivSmsCodeLabel = (ImageView) bindings[9];
        this.tvSmsCodeLabel = (TextView) bindings[10];
        this.tvGetSmsCode = (TextView) bindings[11];
        this.etSmsCodeInput = (EditText) bindings[12];
        this.rlPwdContainer = (RelativeLayout) bindings[13];
        this.ivPwdLabel = (ImageView) bindings[14];
        this.tvPwdLabel = (TextView) bindings[15];
        this.cbPwdEyes = (CheckBox) bindings[16];
        this.etPwdInput = (EditText) bindings[17];
        this.btnLogin = (Button) bindings[18];
        this.tvChangeLoginType = (TextView) bindings[19];
        this.tvForgetPassword = (TextView) bindings[20];
        this.tvRegister = (TextView) bindings[21];
        // Stores this binding on the root view so it can be looked up from the view.
        this.setRootTag(root);
        // Requests the first rebind, so hasPendingBindings stays true until executeBindings runs.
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
     * Returns true for every id and keeps nothing, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable field is watched, so no change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so clearing the flag is the whole rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WdActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WdActivityLoginBinding>inflate(inflater, R.layout.wd_activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WdActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout parameters are not applied here, and the view comes back
     * detached.
     */
    @NonNull
    public static WdActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.wd_activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static WdActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout, or one whose tag a constructor already
        // cleared. A null tag shows as "null" in the message.
        if (!"layout/wd_activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WdActivityLoginBinding(bindingComponent, view);
    }
}
