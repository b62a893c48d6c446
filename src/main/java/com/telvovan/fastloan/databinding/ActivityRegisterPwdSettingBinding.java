/*
 * Binds the password-setting registration screen, exposing the password field, the show-password
 * checkbox and the submit button, and sends submit clicks to a RegisterPwdSettingActivity. The
 * constructor maps four views, clears the tags of the root and the button, and calls invalidateAll
 * to schedule the first pass. setActivity stores the activity, sets dirty bit 0x1 and requests a
 * rebind. When any bit in 0x3 is set, executeBindings attaches or removes the submit listener. The
 * checkbox and password field get no listener from this binding.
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
import com.zalbelor.intomoney.activity.login.RegisterPwdSetting.RegisterPwdSettingActivity;
import com.tortevex.corelib.view.MyClearableEditText;

public class ActivityRegisterPwdSettingBinding extends ViewDataBinding {

    /**
     * Slots 2 and 3 hold the password field and the checkbox, found by id; slots 0 and 1 are
     * filled without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Made once, on the first pass with a non-null activity, and then only retargeted by setValue.
     */
    private OnClickListenerImpl clickListener;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox showPasswordCheck;
    @NonNull
    public final MyClearableEditText passwordEdit;
    /**
     * Bit 0x1 is set by setActivity and bit 0x2 by invalidateAll; the starting -1 lasts only until
     * the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private RegisterPwdSettingActivity activity;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.cb_show_password, 3);
    }

    public ActivityRegisterPwdSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root layout at 0, the button at 1, the password field at 2 and the
        // checkbox at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.showPasswordCheck = (CheckBox) bindings[3];
        this.passwordEdit = (MyClearableEditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id returns false and leaves the binding as it
        // was.
        if (29 == variableId) {
            setActivity((RegisterPwdSettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable RegisterPwdSettingActivity Activity) {
        // Stores the activity, marks bit 0x1, notifies observers of property 29, then schedules
        // the pass that reads it.
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public RegisterPwdSettingActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so flags set during this pass cause a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisterPwdSettingActivity activity = this.activity;
        OnClickListenerImpl activityOnClickAndroidViewW = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the submit
        // button gets a listener, or null if no activity has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                // read activity::onClick(view)
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                }
                // Because activity is non-null here, setValue returns the shared listener itself.
                activityOnClickAndroidViewW = clickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(activityOnClickAndroidViewW);
        }
    }

    @NonNull
    public static ActivityRegisterPwdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterPwdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterPwdSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register_pwd_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterPwdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register_pwd_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterPwdSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterPwdSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, null included, throws rather than being bound.
        if (!"layout/activity_register_pwd_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterPwdSettingBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private RegisterPwdSettingActivity value;

        public OnClickListenerImpl setValue(RegisterPwdSettingActivity value) {
            this.value = value;
            // Returns null for a null target, so executeBindings would install no listener instead
            // of one that fails on click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
