package com.telvovan.fastloan.databinding;

import com.telvovan.fastloan.R;

/**
 * Binding for activity_setting: the setting rows and the logout button, all clicks going to the click listener variable.
 */
public class ActivitySettingBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 match the casts in the constructor, and 10 in mapBindings is the root plus
        // these nine. The two label rows and the cache size and version texts take no clicks. Only
        // rows 1, 2, 3, 6 and 9 get the listener.
        sViewsWithIds.put(R.id.tv_userinfo, 1);
        sViewsWithIds.put(R.id.tv_update_login_pwd, 2);
        sViewsWithIds.put(R.id.ll_clear_cache, 3);
        sViewsWithIds.put(R.id.tv_cache_label, 4);
        sViewsWithIds.put(R.id.tv_cache_size, 5);
        sViewsWithIds.put(R.id.ll_version, 6);
        sViewsWithIds.put(R.id.tv_version_label, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
        sViewsWithIds.put(R.id.btn_logout, 9);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView tvUserinfo;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvUpdateLoginPwd;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llClearCache;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCacheLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCacheSize;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llVersion;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVersionLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVersion;
    @android.support.annotation.NonNull
    public final android.widget.Button btnLogout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @android.support.annotation.Nullable
    private com.zalbelor.intomoney.activity.my.Setting.SettingActivity mClickListener;
    // values
    // listeners
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivitySettingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 means no observable fields are watched, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() matched, before setRootTag marks the root for this
        // binding.
        this.mboundView0.setTag(null);
        this.tvUserinfo = (android.widget.TextView) bindings[1];
        this.tvUpdateLoginPwd = (android.widget.TextView) bindings[2];
        this.llClearCache = (android.widget.LinearLayout) bindings[3];
        this.tvCacheLabel = (android.widget.TextView) bindings[4];
        this.tvCacheSize = (android.widget.TextView) bindings[5];
        this.llVersion = (android.widget.LinearLayout) bindings[6];
        this.tvVersionLabel = (android.widget.TextView) bindings[7];
        this.tvVersion = (android.widget.TextView) bindings[8];
        this.btnLogout = (android.widget.Button) bindings[9];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2). It is inside the 0x3 mask, so the first pass installs
                // the listeners even if setClickListener was never called.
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
        // Only variable id 37 is accepted. Other ids return false and change nothing. A value that
        // is not the expected activity throws ClassCastException.
        if (37 == variableId) {
            setClickListener((com.zalbelor.intomoney.activity.my.Setting.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@android.support.annotation.Nullable com.zalbelor.intomoney.activity.my.Setting.SettingActivity ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Flag 0 (0x1) marks clickListener as changed. It is ORed in so a pending full
            // invalidation is not dropped.
            mDirtyFlags |= 0x1L;
        }
        // Must be the same id that setVariable checks.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.zalbelor.intomoney.activity.my.Setting.SettingActivity getClickListener() {
        return mClickListener;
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
            // Reading and clearing under the lock means a setter racing this pass leaves a new
            // flag and a new rebind request behind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalbelor.intomoney.activity.my.Setting.SettingActivity clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;

        // Either flag triggers a rebuild, so a full invalidation reapplies the current listener
        // too.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null clickListener leaves the listener null, and the five views below then
                // have their click listeners removed.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvUserinfo.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvUpdateLoginPwd.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            // The two row layouts are clickable as whole rows, not only their texts. The
            // activity's onClick receives the row view itself.
            this.llClearCache.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.llVersion.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.btnLogout.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.telvovan.fastloan.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_setting, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for activity_setting is accepted. Any other tag, including none,
        // throws.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalbelor.intomoney.activity.my.Setting.SettingActivity value;
        public OnClickListenerImpl setValue(com.zalbelor.intomoney.activity.my.Setting.SettingActivity value) {
            this.value = value;
            // The one cached instance is reused, so replacing value also redirects the listeners
            // already set. A null value returns null so the views are cleared.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue is only called with a non-null activity from executeBindings, so value is
            // set when an installed listener fires.
            this.value.onClick(arg0);
        }
    }
}
