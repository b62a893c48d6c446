package com.telvovan.fastloan.databinding;

import com.telvovan.fastloan.R;

/**
 * Binding for activity_login: the login form, two-way bound to the request (identity, password, image code); the handler is kept for the screen, whose own listeners handle the clicks.
 */
public class ActivityLoginBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the
        // 12 ids take slots 1 to 12 and the array has 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.cb_show_password, 4);
        sViewsWithIds.put(R.id.ll_image_code, 5);
        sViewsWithIds.put(R.id.et_image_code, 6);
        sViewsWithIds.put(R.id.iv_verifycode, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
        sViewsWithIds.put(R.id.success_view, 10);
        sViewsWithIds.put(R.id.tv_forget_password, 11);
        sViewsWithIds.put(R.id.tv_register, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivClose;
    @android.support.annotation.NonNull
    public final android.widget.EditText etMobile;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPassword;
    @android.support.annotation.NonNull
    public final android.widget.CheckBox cbShowPassword;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llImageCode;
    @android.support.annotation.NonNull
    public final android.widget.EditText etImageCode;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivVerifycode;
    @android.support.annotation.NonNull
    public final android.widget.Button btnLogin;
    @android.support.annotation.NonNull
    public final android.view.View loadingView;
    @android.support.annotation.NonNull
    public final android.view.View successView;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvForgetPassword;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRegister;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @android.support.annotation.Nullable
    private com.zalbelor.intomoney.activity.login.Login.LoginActivity mHandler;
    @android.support.annotation.Nullable
    private com.tortevex.resourcelib.model.LoginBean.Req mReq;
    // values
    // listeners
    private android.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of req.identity
            //         is req.setIdentity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            com.tortevex.resourcelib.model.LoginBean.Req req = mReq;
            // Until a req is set, text typed into the field stays only in the view; nothing is
            // written back.
            if ((req) != (null)) {
                req.setIdentity(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of req.password
            //         is req.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            com.tortevex.resourcelib.model.LoginBean.Req req = mReq;
            if ((req) != (null)) {
                req.setPassword(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener etImageCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of req.imagecode
            //         is req.setImagecode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etImageCode);
            // localize variables for thread safety
            com.tortevex.resourcelib.model.LoginBean.Req req = mReq;
            if ((req) != (null)) {
                req.setImagecode(callbackArg_0);
            }
        }
    };
    // Inverse Binding Event Handlers

    public ActivityLoginBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 1 reserves one observed-field slot, local id 0, which setReq fills with the req.
        super(bindingComponent, root, 1);
        // 13 must equal the root plus the 12 entries in sViewsWithIds, or the slots below do not
        // line up.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here; setRootTag below then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.etMobile = (android.widget.EditText) bindings[2];
        this.etPassword = (android.widget.EditText) bindings[3];
        this.cbShowPassword = (android.widget.CheckBox) bindings[4];
        this.llImageCode = (android.widget.LinearLayout) bindings[5];
        this.etImageCode = (android.widget.EditText) bindings[6];
        this.ivVerifycode = (android.widget.ImageView) bindings[7];
        this.btnLogin = (android.widget.Button) bindings[8];
        this.loadingView = (android.view.View) bindings[9];
        this.successView = (android.view.View) bindings[10];
        this.tvForgetPassword = (android.widget.TextView) bindings[11];
        this.tvRegister = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5 (0x20), which every mask in executeBindings includes, so one
                // pass rewrites all three fields and attaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the flags start all
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, telling the caller the variable does not
        // belong to this layout.
        if (89 == variableId) {
            setHandler((com.zalbelor.intomoney.activity.login.Login.LoginActivity) variable);
        }
        else if (119 == variableId) {
            setReq((com.tortevex.resourcelib.model.LoginBean.Req) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@android.support.annotation.Nullable com.zalbelor.intomoney.activity.login.Login.LoginActivity Handler) {
        // Only stored: no flag is set and no rebind requested, because no view reads the handler.
        this.mHandler = Handler;
    }
    @android.support.annotation.Nullable
    public com.zalbelor.intomoney.activity.login.Login.LoginActivity getHandler() {
        return mHandler;
    }

    public void setReq(@android.support.annotation.Nullable com.tortevex.resourcelib.model.LoginBean.Req Req) {
        // Registers the new req as observed field 0, so its property changes reach onFieldChange.
        updateRegistration(0, Req);
        this.mReq = Req;
        synchronized(this) {
            // Flag 0x2 is part of all three field masks, so a new req rereads identity, password
            // and image code.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that req changed before the rebind is requested.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.tortevex.resourcelib.model.LoginBean.Req getReq() {
        return mReq;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onReqChange((com.tortevex.resourcelib.model.LoginBean.Req) object, fieldId);
        }
        return false;
    }
    private boolean onReqChange(com.tortevex.resourcelib.model.LoginBean.Req Req, int fieldId) {
        // Field 0 marks the whole req dirty; 68, 101 and 69 mark only identity, password and image
        // code, per the flag mapping below. Any other field returns false and is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 68: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 101: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 69: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change arriving while views
        // are written sets a new flag and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tortevex.resourcelib.model.LoginBean.Req req = mReq;
        java.lang.String reqIdentity = null;
        // 0x26 = 0x20 full | 0x04 identity | 0x02 req. With req null the field is set to null and
        // so emptied.
        if ((dirtyFlags & 0x26L) != 0) {
                if (req != null) {
                    // read req.identity
                    reqIdentity = req.getIdentity();
                }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, reqIdentity);
        }
        java.lang.String reqPassword = null;
        // 0x2a = 0x20 full | 0x08 password | 0x02 req.
        if ((dirtyFlags & 0x2aL) != 0) {
                if (req != null) {
                    // read req.password
                    reqPassword = req.getPassword();
                }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, reqPassword);
        }
        java.lang.String reqImagecode = null;
        // 0x32 = 0x20 full | 0x10 image code | 0x02 req.
        if ((dirtyFlags & 0x32L) != 0) {
                if (req != null) {
                    // read req.imagecode
                    reqImagecode = req.getImagecode();
                }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etImageCode, reqImagecode);
        }
        // Watchers are attached only on a full invalidation, after the text above is set, so the
        // first fill is not written back into req.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etImageCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etImageCodeandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): req
        flag 2 (0x4L): req.identity
        flag 3 (0x8L): req.password
        flag 4 (0x10L): req.imagecode
        flag 5 (0x20L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.telvovan.fastloan.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root takes no layout params from a container.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_login, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws rather than
        // binding the wrong slots.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
