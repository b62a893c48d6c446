/*
 * Connects the activity_forget_login_pwd_verify layout to a ForgetLoginPwdVerifyActivity. Both the
 * button and the verify text view call that activity's onClick when tapped. setActivity or
 * setVariable with id 64 stores the activity, raises bit 0x1 and requests a rebind.
 * executeBindings points one reused OnClickListenerImpl at the activity and installs that single
 * instance on both views. The code entry field is exposed only for the activity to read.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;

public class ActivityForgetLoginPwdVerifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the code entry field is mapped by id, to slot 3; the text view in slot 1 and the button
     * in slot 2 are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.et_phone_verify_code, 3);
    }
    @NonNull
    public final Button button;
    @NonNull
    public final EditText verifyCodeEditText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView verifyTextView;
    public ActivityForgetLoginPwdVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 4 slots: root, verify text view, button and code field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.button = (Button)bindings[2];
        // Clears the binding tags of the tag-located views so the tags are not seen again.
        this.button.setTag(null);
        this.verifyCodeEditText = (EditText)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.verifyTextView = (TextView)bindings[1];
        this.verifyTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Every bit set at start, so the binding counts as pending until invalidateAll runs.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets full-rebind bit 0x2; the 0x3 mask in executeBindings treats it the same as a
            // changed activity.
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
        // Variable id 64 is the only one handled; any other id returns false, and a wrong type
        // throws at the cast.
        switch (variableId) {
        case 64 :
            setActivity((com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity) variable);
            break;
        default:
            return false;
        }
        return true;
    }

    public void setActivity(@Nullable com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity Activity) {
        // Stores the activity before raising bit 0x1 so the next pass reads the new reference;
        // notifyPropertyChanged reuses id 64.
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity getActivity() {
        return mActivity;
    }

    /**
     * No observable fields are watched, so only setActivity or invalidateAll lead to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock so work requested during this pass is not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Trace: setActivity(a) leaves 0x1, 0x1 & 0x3 is nonzero, so the listener is pointed at a;
        // with no flags set nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity keeps the local null, so both views lose their click listeners
                // below.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setActivity(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button and the text view share one listener, so the activity's onClick tells
            // them apart only through the view it receives.
            this.button.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.verifyTextView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityForgetLoginPwdVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetLoginPwdVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityForgetLoginPwdVerifyBinding>inflate(inflater, R.layout.activity_forget_login_pwd_verify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetLoginPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetLoginPwdVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_login_pwd_verify, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetLoginPwdVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetLoginPwdVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_forget_login_pwd_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetLoginPwdVerifyBinding(bindingComponent, view);
    }
    /**
     * Built on first use and reused on every rebind, so both views always hold the same instance.
     */
    private ActivityForgetLoginPwdVerifyBinding.OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;
    @Nullable
    private com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity mActivity;
    /**
     * Forwards each click, with the clicked view, to the held activity's onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity value;
        public OnClickListenerImpl setActivity(com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity value) {
            this.value = value;
            // Returns null for a null activity so that neither view gets a listener with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
