package com.telvovan.fastloan.databinding;

import com.telvovan.fastloan.R;

/**
 * Binding for activity_register_verify_code: the code field, the resend text, the next button and the agreement text; the click variable receives the back, resend and next clicks.
 */
public class ActivityRegisterVerifyCodeBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the slot in the bindings array that mapBindings fills for that view id.
        // The constructor casts slot 1 to ivBack through slot 5 to tvRegisterInfo, so a put here
        // and its cast there must change together. Slot 0 is always the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_verify_code, 2);
        sViewsWithIds.put(R.id.tv_get_phone_verify_code, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.tv_register_info, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivBack;
    @android.support.annotation.NonNull
    public final android.widget.EditText etVerifyCode;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGetPhoneVerifyCode;
    @android.support.annotation.NonNull
    public final android.widget.Button btnNext;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRegisterInfo;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @android.support.annotation.Nullable
    private com.zalbelor.intomoney.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity mClick;
    // values
    // listeners
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivityRegisterVerifyCodeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 means this binding observes no observable fields, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0);
        // 6 is the array length: the root plus the five ids above. It must stay one more than the
        // highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() matched, before setRootTag marks the root for this
        // binding.
        this.mboundView0.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.etVerifyCode = (android.widget.EditText) bindings[2];
        this.tvGetPhoneVerifyCode = (android.widget.TextView) bindings[3];
        this.btnNext = (android.widget.Button) bindings[4];
        this.tvRegisterInfo = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2). The 0x3 mask in executeBindings still covers it, so the
                // listeners are applied on the first pass even if click was never set.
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 114 is accepted. Any other id returns false and changes nothing. A
        // value of the wrong type for 114 throws ClassCastException at the cast.
        if (114 == variableId) {
            setClick((com.zalbelor.intomoney.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@android.support.annotation.Nullable com.zalbelor.intomoney.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0 (0x1) marks click as changed. It is ORed in so a pending full invalidation is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // This must be the same id that setVariable accepts.
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.zalbelor.intomoney.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // sets a fresh flag and requests its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalbelor.intomoney.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity click = mClick;
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both flags, so either a new click or a full invalidation rebuilds the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // When click is null the listener stays null, so the three views below lose their
                // listeners rather than keep the old one.
                if (click != null) {
                    // read click::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            // All three views share one listener, so click.onClick has to tell them apart by the
            // view it receives.
            this.tvGetPhoneVerifyCode.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityRegisterVerifyCodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityRegisterVerifyCodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRegisterVerifyCodeBinding>inflate(inflater, com.telvovan.fastloan.R.layout.activity_register_verify_code, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityRegisterVerifyCodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityRegisterVerifyCodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_register_verify_code, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityRegisterVerifyCodeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityRegisterVerifyCodeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted. Any other tag, or no tag, throws.
        if (!"layout/activity_register_verify_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterVerifyCodeBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalbelor.intomoney.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity value;
        public OnClickListenerImpl setValue(com.zalbelor.intomoney.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity value) {
            this.value = value;
            // The single cached instance is reused, so changing value also redirects any listener
            // already installed. A null value returns null so the views are cleared instead.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null click, so value is set whenever
            // this runs from an installed listener.
            this.value.onClick(arg0);
        }
    }
}
