/*
 * Connects the activity_forget_login_pwd_phone layout to a ForgetLoginPwdPhoneActivity so that
 * tapping the button calls that activity's onClick. The caller hands over the activity through
 * setActivity or setVariable. Either call raises dirty bit 0x1 and requests a rebind.
 * executeBindings then points one reused OnClickListenerImpl at the activity and installs it on
 * the button. invalidateAll raises bit 0x2 to force the same work, and the phone field is only
 * exposed for the activity to read.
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
import android.widget.LinearLayout;

import com.telvovan.fastloan.R;
import com.tortevex.corelib.view.MyClearableEditText;

public class ActivityForgetLoginPwdPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the phone field is mapped by id; the button in slot 1 is found by its layout tag
     * instead.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.et_phone, 2);
    }
    @NonNull
    public final Button button;
    @NonNull
    public final MyClearableEditText phoneEditText;
    @NonNull
    private final LinearLayout rootLayout;
    public ActivityForgetLoginPwdPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 3 slots: root in 0, button in 1, phone field in 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.button = (Button)bindings[1];
        // Clears the button's layout tag once mapped, as is done for the root below.
        this.button.setTag(null);
        this.phoneEditText = (MyClearableEditText)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set so the binding is pending before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind and 0x1 for the activity variable, so the 0x3 mask
            // in executeBindings reacts to either; assigning here drops a pending 0x1, but 0x2
            // still triggers the same work.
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
        // Only variable id 63 is accepted; any other id returns false so the caller knows it was
        // not taken, and a value of the wrong type throws at the cast.
        switch (variableId) {
        case 63 :
            setActivity((com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity) variable);
            break;
        default:
            return false;
        }
        return true;
    }

    public void setActivity(@Nullable com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity Activity) {
        // Stores the reference before raising bit 0x1 so the next executeBindings reads the new
        // activity; notifyPropertyChanged uses the same id 63 that setVariable accepts.
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity getActivity() {
        return mActivity;
    }

    /**
     * Returns false, since no observable fields are watched; only setActivity or invalidateAll
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setActivity that arrives during this
        // pass raises a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity activity = mActivity;

        // Trace: after setActivity(a), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is pointed at a; with dirtyFlags 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the local stays null, so the button loses its click
                // listener below.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setActivity(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Installs the same listener instance on every rebind, so repeated binds do not create
            // new objects.
            this.button.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityForgetLoginPwdPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetLoginPwdPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityForgetLoginPwdPhoneBinding>inflate(inflater, R.layout.activity_forget_login_pwd_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetLoginPwdPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetLoginPwdPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_login_pwd_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetLoginPwdPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetLoginPwdPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_forget_login_pwd_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetLoginPwdPhoneBinding(bindingComponent, view);
    }
    /**
     * Created on first use and then reused; a rebind only changes which activity it forwards to.
     */
    private ActivityForgetLoginPwdPhoneBinding.OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;
    @Nullable
    private com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity mActivity;
    /**
     * Forwards each click to the held activity's onClick, passing the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity value;
        public OnClickListenerImpl setActivity(com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity value) {
            this.value = value;
            // Returns null for a null activity so that executeBindings installs no listener rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
