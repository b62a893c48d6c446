/*
 * Connects the activity_forget_login_pwd_setting layout to a ForgetLoginPwdSettingActivity so that
 * tapping the button calls that activity's onClick. setActivity or setVariable with id 23 stores
 * the activity, raises dirty bit 0x1 and requests a rebind. executeBindings then reuses one
 * OnClickListenerImpl pointed at that activity and sets it on the button. The password field and
 * show-password checkbox are only exposed as fields; no listener or value is bound to them here.
 */
package com.telvovan.fastloan.databinding;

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
import android.widget.LinearLayout;

import com.telvovan.fastloan.R;
import com.tortevex.corelib.view.MyClearableEditText;

public class ActivityForgetLoginPwdSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Two ids map to slots 2 and 3; the button in slot 1 has no id entry and is reached through
     * its layout tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.et_password, 2);
        viewIdMap.put(R.id.cb_show_password, 3);
    }
    @NonNull
    public final Button button;
    @NonNull
    public final CheckBox showPasswordCheckBox;
    @NonNull
    public final MyClearableEditText passwordEditText;
    @NonNull
    private final LinearLayout rootLayout;
    public ActivityForgetLoginPwdSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 4 slots: root, button, password field and checkbox.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.button = (Button)bindings[1];
        // Only the button and root had binding tags to clear; the id-mapped views keep theirs.
        this.button.setTag(null);
        this.showPasswordCheckBox = (CheckBox)bindings[3];
        this.passwordEditText = (MyClearableEditText)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits set at start, so the binding reads as pending until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-rebind bit 0x2, replacing any pending 0x1; the 0x3 mask in
            // executeBindings covers both, so the work is the same.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 23 is the only one handled; other ids return false, and a value of another
        // type throws ClassCastException.
        switch (variableId) {
        case 23 :
            setActivity((com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity) variable);
            break;
        default:
            return false;
        }
        return true;
    }

    public void setActivity(@Nullable com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity Activity) {
        // The field is written before the flag is raised, so executeBindings never sees the bit
        // without the new value.
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id 23 that setVariable matches.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity getActivity() {
        return mActivity;
    }

    /**
     * Nothing observable is tracked, so changes inside the activity never trigger a rebind by
     * themselves.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them under the lock; later setActivity calls
        // raise new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Trace: invalidateAll leaves dirtyFlags at 0x2, and 0x2 & 0x3 is nonzero, so the listener
        // is rebuilt from mActivity even if setActivity was never called.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity keeps the local null, which clears the button's click listener
                // below.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setActivity(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checkbox and password field get no listener here; the button is the only view
            // wired.
            this.button.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityForgetLoginPwdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetLoginPwdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityForgetLoginPwdSettingBinding>inflate(inflater, R.layout.activity_forget_login_pwd_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetLoginPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetLoginPwdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_login_pwd_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetLoginPwdSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetLoginPwdSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_forget_login_pwd_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetLoginPwdSettingBinding(bindingComponent, view);
    }
    /**
     * Lazily created once and kept, so each rebind retargets the same instance.
     */
    private ActivityForgetLoginPwdSettingBinding.OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;
    @Nullable
    private com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity mActivity;
    /**
     * Holds one activity and passes each click, with its view, to that activity's onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity value;
        public OnClickListenerImpl setActivity(com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity value) {
            this.value = value;
            // A null activity yields a null listener, so no listener without a target is ever
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
