/*
 * Binds the personal-information screen's views to typed fields and sends their clicks to a
 * PersonalInfoActivity. The constructor maps the layout into an array of views, copies them into
 * public fields and calls invalidateAll, which schedules executeBindings. setActivity stores the
 * activity, sets a dirty bit and asks for another rebind. executeBindings reads and clears the
 * dirty bits under a lock, then installs one shared listener on seven clickable views. Every
 * static inflate and bind method ends in the constructor.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.zalbelor.intomoney.activity.my.PersonalInfo.PersonalInfoActivity;

public class ActivityPersonalInfoBinding extends ViewDataBinding {

    /**
     * Maps layout view ids to slots 8 through 21 of the array that mapBindings builds; slots 0 to
     * 7 are filled without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Created on the first binding pass that has an activity and then reused; later passes only
     * change which activity it forwards to.
     */
    private OnClickListenerImpl clickListener;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText companyEdit;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final EditText liveAddressEdit;
    @NonNull
    public final LinearLayout contactRow;
    @NonNull
    public final LinearLayout companyLayout;
    @NonNull
    public final LinearLayout divideNameLayout;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final LinearLayout idCardRow;
    @NonNull
    public final LinearLayout idCardLineLayout;
    @NonNull
    public final LinearLayout liveAddressLayout;
    @NonNull
    public final LinearLayout schoolingRow;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final LinearLayout marryRow;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView changeTipText;
    @NonNull
    public final TextView marryValueText;
    @NonNull
    public final TextView marryText;
    @NonNull
    public final TextView schoolingValueText;
    @NonNull
    public final TextView noChangeTipText;
    @NonNull
    public final TextView schoolingText;
    /**
     * Bit 0x1 means the activity changed and bit 0x2 means a full rebind. The starting -1 is
     * replaced by 0x2 when the constructor calls invalidateAll, and every later read and write
     * happens under synchronized(this).
     */
    private long dirtyFlags = -1L;
    @Nullable
    private PersonalInfoActivity activity;

    static {
        sViewsWithIds.put(R.id.tv_change_tip, 8);
        sViewsWithIds.put(R.id.ll_name, 9);
        sViewsWithIds.put(R.id.ll_divide_name, 10);
        sViewsWithIds.put(R.id.ll_email, 11);
        sViewsWithIds.put(R.id.et_email, 12);
        sViewsWithIds.put(R.id.ll_idcard_line, 13);
        sViewsWithIds.put(R.id.tv_marry, 14);
        sViewsWithIds.put(R.id.tv_schooling, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.ll_company, 17);
        sViewsWithIds.put(R.id.et_company, 18);
        sViewsWithIds.put(R.id.ll_liveAddress, 19);
        sViewsWithIds.put(R.id.et_liveAddress, 20);
        sViewsWithIds.put(R.id.tv_no_change_tip, 21);
    }

    public ActivityPersonalInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Allocates 22 slots, one per captured view; each cast below needs the layout to put the
        // expected view type in that slot, otherwise it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[7];
        // Only views in slots 0 to 7 have their tag cleared after capture; views found by id
        // through sViewsWithIds keep theirs.
        this.submitButton.setTag(null);
        this.companyEdit = (EditText) bindings[18];
        this.emailEdit = (EditText) bindings[12];
        this.liveAddressEdit = (EditText) bindings[20];
        this.contactRow = (LinearLayout) bindings[6];
        this.contactRow.setTag(null);
        this.companyLayout = (LinearLayout) bindings[17];
        this.divideNameLayout = (LinearLayout) bindings[10];
        this.emailLayout = (LinearLayout) bindings[11];
        this.idCardRow = (LinearLayout) bindings[2];
        this.idCardRow.setTag(null);
        this.idCardLineLayout = (LinearLayout) bindings[13];
        this.liveAddressLayout = (LinearLayout) bindings[19];
        this.schoolingRow = (LinearLayout) bindings[4];
        this.schoolingRow.setTag(null);
        this.nameLayout = (LinearLayout) bindings[9];
        this.marryRow = (LinearLayout) bindings[5];
        this.marryRow.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.addressText = (TextView) bindings[16];
        this.changeTipText = (TextView) bindings[8];
        this.marryValueText = (TextView) bindings[3];
        this.marryValueText.setTag(null);
        this.marryText = (TextView) bindings[14];
        this.schoolingValueText = (TextView) bindings[1];
        this.schoolingValueText.setTag(null);
        this.noChangeTipText = (TextView) bindings[21];
        this.schoolingText = (TextView) bindings[15];
        setRootTag(root);
        // Makes the first pass apply listeners even if setActivity is never called; with no
        // activity, each view gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: a full rebind replaces any pending bits, and 0x2
            // alone still passes the 0x3 test in executeBindings.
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
        // Only variable id 27 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell it was not handled.
        if (27 == variableId) {
            setActivity((PersonalInfoActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity, then sets bit 0x1, notifies observers of property 27 and schedules a
     * rebind; null is allowed and removes the click listeners on the next pass.
     */
    public void setActivity(@Nullable PersonalInfoActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public PersonalInfoActivity getActivity() {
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
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a setter that runs during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PersonalInfoActivity activity = this.activity;
        OnClickListenerImpl activityOnClickAndroidViewW = null;

        // Mask 0x3 matches either bit. After construction the flags are 0x2, and after setActivity
        // they include 0x1, so both cases bind; flags of 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                // read activity::onClick(view)
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                }
                activityOnClickAndroidViewW = clickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven views share one listener, so the activity's onClick must tell them apart
            // by the view it receives.
            this.submitButton.setOnClickListener(activityOnClickAndroidViewW);
            this.contactRow.setOnClickListener(activityOnClickAndroidViewW);
            this.idCardRow.setOnClickListener(activityOnClickAndroidViewW);
            this.schoolingRow.setOnClickListener(activityOnClickAndroidViewW);
            this.marryRow.setOnClickListener(activityOnClickAndroidViewW);
            this.marryValueText.setOnClickListener(activityOnClickAndroidViewW);
            this.schoolingValueText.setOnClickListener(activityOnClickAndroidViewW);
        }
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_personal_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, including a null tag because
        // equals(null) is false, and throws instead of binding it.
        if (!"layout/activity_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalInfoBinding(bindingComponent, view);
    }

    /**
     * Passes clicks to the activity held in value; setValue gives back this listener only when
     * that activity is non-null, so a null target never gets installed.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PersonalInfoActivity value;

        public OnClickListenerImpl setValue(PersonalInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
