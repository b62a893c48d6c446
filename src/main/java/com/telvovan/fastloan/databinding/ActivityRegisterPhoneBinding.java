/*
 * Binds the phone-entry registration screen, exposing the phone field and submit button, and sends
 * the button's clicks to a RegisterPhoneActivity. setActivity stores the activity, sets dirty bit
 * 0x2 and requests a rebind. executeBindings then snapshots and clears the bits and installs or
 * removes the submit listener. An Html variable can also be set and read back, but it only holds a
 * reference: it sets no bit and no view reads it.
 */
package com.telvovan.fastloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvovan.fastloan.R;
import com.zalbelor.intomoney.activity.login.RegisterPhone.RegisterPhoneActivity;
import com.tortevex.corelib.view.MyClearableEditText;

public class ActivityRegisterPhoneBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Created on the first pass that has an activity and reused afterwards, only retargeted to the
     * current activity.
     */
    private OnClickListenerImpl clickListener;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final MyClearableEditText phoneEdit;
    /**
     * Bit 0x2 marks an activity change and 0x4 a full rebind; executeBindings tests both with mask
     * 0x6. The starting -1 lasts only until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private Html html;
    @Nullable
    private RegisterPhoneActivity activity;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.et_phone, 2);
    }

    public ActivityRegisterPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root layout at 0, the submit button at 1 and the phone field at 2, the
        // last found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.phoneEdit = (MyClearableEditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Id 112 selects the Html variable and 113 the activity; any other id returns false and
        // changes nothing.
        if (112 == variableId) {
            setHtml((Html) variable);
        } else if (113 == variableId) {
            setActivity((RegisterPhoneActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHtml(@Nullable Html Html) {
        // Stores the reference only; unlike setActivity it neither marks a dirty bit nor requests
        // a rebind.
        this.html = Html;
    }

    @Nullable
    public Html getHtml() {
        return html;
    }

    public void setActivity(@Nullable RegisterPhoneActivity Activity) {
        // Stores the activity before setting bit 0x2, so the pass that the rebind request
        // schedules reads the new value.
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Nullable
    public RegisterPhoneActivity getActivity() {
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
        // Reading and clearing the flags in one locked step means a setActivity call during this
        // pass starts a later pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisterPhoneActivity activity = this.activity;
        OnClickListenerImpl activityOnClickAndroidViewW = null;

        // Example: after construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so the listener step
        // runs; after setActivity they include 0x2 and it runs again.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null activity the local listener stays null and the submit button loses its
            // click handler.
            if (activity != null) {
                // read activity::onClick(view)
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                }
                activityOnClickAndroidViewW = clickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.submitButton.setOnClickListener(activityOnClickAndroidViewW);
        }
    }

    @NonNull
    public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is bound; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/activity_register_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterPhoneBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private RegisterPhoneActivity value;

        public OnClickListenerImpl setValue(RegisterPhoneActivity value) {
            this.value = value;
            // Returns null for a null target, so the view gets no listener rather than one that
            // would call onClick on null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
