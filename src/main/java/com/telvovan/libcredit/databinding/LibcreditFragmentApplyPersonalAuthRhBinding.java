/*
 * Binds one screen layout to a fragment and two emergency-contact objects, and keeps six text
 * views in step with each contact's name, nexus and phone in both directions. Setters and
 * observed-field callbacks only record dirty bits in mDirtyFlags under the object's lock and then
 * ask for a rebind. executeBindings later copies and clears those bits and pushes only the
 * affected values into the views. Edits flow back through six InverseBindingListener instances
 * that write into whichever contact is set at that moment. One shared click listener forwards taps
 * on eleven views to the fragment's handleViewClick.
 */
package com.telvovan.libcredit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvovan.libcredit.R;

public class LibcreditFragmentApplyPersonalAuthRhBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots in the bindings array:
        // tv_region goes to 14 and et_company to 15, after slots 0 to 13, which the tagged, bound
        // views use.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_region, 14);
        sViewsWithIds.put(R.id.et_company, 15);
    }
    // views
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText companyEdit;
    @NonNull
    public final android.widget.EditText nameEdit;
    @NonNull
    public final android.widget.EditText secondNameEdit;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    /**
     * The root sits in slot 0 and is kept private; the code only uses it to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView firstOptionText;
    @NonNull
    public final android.widget.TextView secondOptionText;
    @NonNull
    public final android.widget.TextView thirdOptionText;
    @NonNull
    public final android.widget.TextView fourthOptionText;
    @NonNull
    public final android.widget.TextView fifthOptionText;
    @NonNull
    public final android.widget.TextView relationText;
    @NonNull
    public final android.widget.TextView secondRelationText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView secondPhoneText;
    @NonNull
    public final android.widget.TextView regionText;
    // variables
    @Nullable
    private com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq mFirstContact;
    /**
     * This is the fragment that receives clicks; changing it raises dirty bit 0x4.
     */
    @Nullable
    private com.telvovan.libcredit.fragment.ronghui.ApplyPersonalAuthFragmentRH mFragment;
    /**
     * The second contact is watched through observer slot 1. Its name, nexus and phone are shown
     * in nameEdit, relationText and phoneText, while the first contact's fields go to the views
     * prefixed with "second".
     */
    @Nullable
    private com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq mSecondContact;
    // OnClickListener
    private OnClickListenerImpl mFragmentHandleViewClickAndroidViewViewOnClickListener;

    /**
     * This listener, attached to nameEdit, copies the view's current text into secondContact's
     * name. The contact is read into a local once, so the null check and the write see the same
     * object. When no second contact is set, the edit is not stored anywhere.
     */
    private android.databinding.InverseBindingListener nameEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondContact.name
            //         is secondContact.setName((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondContact = mSecondContact;
            boolean secondContactJavaLangObjectNull = false;

            secondContactJavaLangObjectNull = (secondContact) != (null);
            if (secondContactJavaLangObjectNull) {

                secondContact.setName(((java.lang.String) (text)));
            }
        }
    };
    /**
     * secondNameEdit is bound to firstContact, not secondContact, so text typed here lands in
     * firstContact's name. A null first contact means the edit is dropped.
     */
    private android.databinding.InverseBindingListener secondNameEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of firstContact.name
            //         is firstContact.setName((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondNameEdit);
            // localize variables for thread safety
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq firstContact = mFirstContact;
            boolean firstContactJavaLangObjectNull = false;

            firstContactJavaLangObjectNull = (firstContact) != (null);
            if (firstContactJavaLangObjectNull) {

                firstContact.setName(((java.lang.String) (text)));
            }
        }
    };
    /**
     * relationText writes back into secondContact's nexus. With no second contact, the text change
     * is ignored.
     */
    private android.databinding.InverseBindingListener relationTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondContact.nexus
            //         is secondContact.setNexus((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(relationText);
            // localize variables for thread safety
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondContact = mSecondContact;
            boolean secondContactJavaLangObjectNull = false;

            secondContactJavaLangObjectNull = (secondContact) != (null);
            if (secondContactJavaLangObjectNull) {

                secondContact.setNexus(((java.lang.String) (text)));
            }
        }
    };
    /**
     * secondRelationText feeds firstContact's nexus, following the same null-skipping pattern as
     * the other listeners.
     */
    private android.databinding.InverseBindingListener secondRelationTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of firstContact.nexus
            //         is firstContact.setNexus((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondRelationText);
            // localize variables for thread safety
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq firstContact = mFirstContact;
            boolean firstContactJavaLangObjectNull = false;

            firstContactJavaLangObjectNull = (firstContact) != (null);
            if (firstContactJavaLangObjectNull) {

                firstContact.setNexus(((java.lang.String) (text)));
            }
        }
    };
    /**
     * phoneText feeds secondContact's phone. It pairs with the setText call guarded by mask 0x282
     * in executeBindings.
     */
    private android.databinding.InverseBindingListener phoneTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondContact.phone
            //         is secondContact.setPhone((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneText);
            // localize variables for thread safety
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondContact = mSecondContact;
            boolean secondContactJavaLangObjectNull = false;

            secondContactJavaLangObjectNull = (secondContact) != (null);
            if (secondContactJavaLangObjectNull) {

                secondContact.setPhone(((java.lang.String) (text)));
            }
        }
    };
    /**
     * secondPhoneText feeds firstContact's phone. Together the six listeners form the
     * view-to-object half of the text bindings whose object-to-view half is in executeBindings.
     */
    private android.databinding.InverseBindingListener secondPhoneTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of firstContact.phone
            //         is firstContact.setPhone((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondPhoneText);
            // localize variables for thread safety
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq firstContact = mFirstContact;
            boolean firstContactJavaLangObjectNull = false;

            firstContactJavaLangObjectNull = (firstContact) != (null);
            if (firstContactJavaLangObjectNull) {

                firstContact.setPhone(((java.lang.String) (text)));
            }
        }
    };

    /**
     * The 2 reserves two observable slots: 0 for firstContact and 1 for secondContact. These match
     * the localFieldId cases handled in onFieldChange.
     */
    public LibcreditFragmentApplyPersonalAuthRhBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the inflated tree and fills 16 slots. Tagged views land at their tag
        // index, 0 to 13, and the two id-only views land at 14 and 15 as given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[13];
        // Each bound view's tag is cleared once it has been looked up. companyEdit and regionText
        // were found by id and are left untouched.
        this.submitButton.setTag(null);
        this.companyEdit = (android.widget.EditText) bindings[15];
        this.nameEdit = (android.widget.EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.secondNameEdit = (android.widget.EditText) bindings[4];
        this.secondNameEdit.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[7];
        this.containerLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstOptionText = (android.widget.TextView) bindings[8];
        this.firstOptionText.setTag(null);
        this.secondOptionText = (android.widget.TextView) bindings[9];
        this.secondOptionText.setTag(null);
        this.thirdOptionText = (android.widget.TextView) bindings[10];
        this.thirdOptionText.setTag(null);
        this.fourthOptionText = (android.widget.TextView) bindings[11];
        this.fourthOptionText.setTag(null);
        this.fifthOptionText = (android.widget.TextView) bindings[12];
        this.fifthOptionText.setTag(null);
        this.relationText = (android.widget.TextView) bindings[3];
        this.relationText.setTag(null);
        this.secondRelationText = (android.widget.TextView) bindings[6];
        this.secondRelationText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[2];
        this.phoneText.setTag(null);
        this.secondPhoneText = (android.widget.TextView) bindings[5];
        this.secondPhoneText.setTag(null);
        this.regionText = (android.widget.TextView) bindings[14];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every text view and attaches all
        // watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 9 is set. Every mask tested in executeBindings includes 0x200, so this
                // one bit forces every value to be reread and every view updated. It is also the
                // only bit that reinstalls the text watchers.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from field changes that have not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. A value of the wrong type fails the cast with
        // ClassCastException.
        if (10 == variableId) {
            setFragment((com.telvovan.libcredit.fragment.ronghui.ApplyPersonalAuthFragmentRH) variable);
        }
        else if (82 == variableId) {
            setFirstContact((com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq) variable);
        }
        else if (81 == variableId) {
            setSecondContact((com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.telvovan.libcredit.fragment.ronghui.ApplyPersonalAuthFragmentRH Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only bit 0x4 is raised, so the next pass rebuilds the click listeners and leaves all
            // text fields alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.telvovan.libcredit.fragment.ronghui.ApplyPersonalAuthFragmentRH getFragment() {
        return mFragment;
    }
    public void setFirstContact(@Nullable com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq firstContact) {
        // The registration in slot 0 is updated before the field is stored, so changes reported by
        // this contact reach onChangeFirstContact.
        updateRegistration(0, firstContact);
        this.mFirstContact = firstContact;
        synchronized(this) {
            // Bit 0x1 stands for the whole first contact. For example, with dirtyFlags 0x1, the
            // masks 0x211, 0x209 and 0x221 all match, so phone, name and nexus are all reread and
            // rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Nullable
    public com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq getFirstContact() {
        return mFirstContact;
    }
    public void setSecondContact(@Nullable com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondContact) {
        // Slot 1 ties this contact to the localFieldId 1 case in onFieldChange.
        updateRegistration(1, secondContact);
        this.mSecondContact = secondContact;
        synchronized(this) {
            // Bit 0x2 matches masks 0x302, 0x242 and 0x282, so all three of the second contact's
            // fields are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Nullable
    public com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq getSecondContact() {
        return mSecondContact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Any other slot returns
        // false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstContact((com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq) object, fieldId);
            case 1 :
                return onChangeSecondContact((com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a change reported by the first contact into a single dirty bit. A whole-object change
     * marks 0x1, which refreshes all three fields. A single-field change marks only that field's
     * bit: for example, a phone change sets 0x10, and only secondPhoneText is rewritten. Returning
     * true tells the base class a rebind is needed.
     */
    private boolean onChangeFirstContact(com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq FirstContact, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // phone
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // nexus
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same mapping for the second contact, onto bits 0x2, 0x40, 0x80 and 0x100.
     */
    private boolean onChangeSecondContact(com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq SecondContact, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // name
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // phone
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // nexus
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // updated sets new bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentHandleViewClickAndroidViewViewOnClickListener = null;
        // Each variable is read once into a local, so the whole pass works on one consistent set
        // even if a setter runs in the meantime.
        com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq firstContact = mFirstContact;
        com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondContact = mSecondContact;
        com.telvovan.libcredit.fragment.ronghui.ApplyPersonalAuthFragmentRH fragment = mFragment;
        // These locals stay null when their contact is null, so the matching views are given null
        // text.
        java.lang.String secondContactName = null;
        java.lang.String secondContactNexus = null;
        java.lang.String firstContactName = null;
        java.lang.String firstContactNexus = null;
        java.lang.String firstContactPhone = null;
        java.lang.String secondContactPhone = null;

        // 0x204 means the fragment changed (0x4) or a full refresh was requested (0x200).
        if ((dirtyFlags & 0x204L) != 0) {

                // With no fragment, the listener local stays null and the views below lose their
                // click listeners. The single OnClickListenerImpl is created on first use and
                // afterwards only retargeted.
                if (fragment != null) {
                    // read fragment::handleViewClick
                    fragmentHandleViewClickAndroidViewViewOnClickListener = (((mFragmentHandleViewClickAndroidViewViewOnClickListener == null) ? (mFragmentHandleViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentHandleViewClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0x239 gathers every bit involving the first contact: the object itself, its three fields
        // and full refresh. The inner checks then read only the fields whose bits are set. For
        // example, dirtyFlags 0x8 (name) passes 0x239 and 0x209 but fails 0x211 and 0x221 (0x8 &
        // 0x211 = 0), so only the name is read.
        if ((dirtyFlags & 0x239L) != 0) {

                if ((dirtyFlags & 0x211L) != 0) {
                    if (firstContact != null) {
                        // read firstContact.phone
                        firstContactPhone = firstContact.getPhone();
                    }
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    if (firstContact != null) {
                        // read firstContact.name
                        firstContactName = firstContact.getName();
                    }
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    if (firstContact != null) {
                        // read firstContact.nexus
                        firstContactNexus = firstContact.getNexus();
                    }
                }
        }
        // 0x3c2 applies the same grouping to the second contact: 0x2, 0x40, 0x80 and 0x100, plus
        // 0x200.
        if ((dirtyFlags & 0x3c2L) != 0) {

                if ((dirtyFlags & 0x302L) != 0) {
                    if (secondContact != null) {
                        // read secondContact.nexus
                        secondContactNexus = secondContact.getNexus();
                    }
                }
                if ((dirtyFlags & 0x242L) != 0) {
                    if (secondContact != null) {
                        // read secondContact.name
                        secondContactName = secondContact.getName();
                    }
                }
                if ((dirtyFlags & 0x282L) != 0) {
                    if (secondContact != null) {
                        // read secondContact.phone
                        secondContactPhone = secondContact.getPhone();
                    }
                }
        }
        // All eleven clickable views share one listener, and all are updated together whenever the
        // fragment changes.
        if ((dirtyFlags & 0x204L) != 0) {

            this.submitButton.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
            this.containerLayout.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
            this.firstOptionText.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
            this.secondOptionText.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
            this.thirdOptionText.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
            this.fourthOptionText.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
            this.fifthOptionText.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
            this.relationText.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
            this.secondRelationText.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
            this.phoneText.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
            this.secondPhoneText.setOnClickListener(fragmentHandleViewClickAndroidViewViewOnClickListener);
        }
        // nameEdit shows secondContact's name. This mask equals the one used to read the name
        // above, so the view is only written in a pass that also read the value.
        if ((dirtyFlags & 0x242L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, secondContactName);
        }
        // Watchers are attached only on a full refresh; object and field changes never reinstall
        // them. Each watcher pairs a view with the listener above that writes back to the same
        // contact field that the setText calls read from.
        if ((dirtyFlags & 0x200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondNameEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.relationText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, relationTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondRelationText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondRelationTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondPhoneText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondPhoneTextandroidTextAttrChanged);
        }
        // secondNameEdit shows firstContact's name, refreshed on 0x8, 0x1 or 0x200.
        if ((dirtyFlags & 0x209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondNameEdit, firstContactName);
        }
        // relationText shows secondContact's nexus, refreshed on 0x100, 0x2 or 0x200.
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.relationText, secondContactNexus);
        }
        // secondRelationText shows firstContact's nexus, refreshed on 0x20, 0x1 or 0x200.
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondRelationText, firstContactNexus);
        }
        // phoneText shows secondContact's phone, refreshed on 0x80, 0x2 or 0x200.
        if ((dirtyFlags & 0x282L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, secondContactPhone);
        }
        // secondPhoneText shows firstContact's phone, refreshed on 0x10, 0x1 or 0x200.
        if ((dirtyFlags & 0x211L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondPhoneText, firstContactPhone);
        }
    }

    /**
     * A shorthand overload that uses the default DataBindingComponent.
     */
    @NonNull
    public static LibcreditFragmentApplyPersonalAuthRhBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyPersonalAuthRhBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns its binding, attaching the view
        // to root when attachToRoot is true.
        return (LibcreditFragmentApplyPersonalAuthRhBinding) android.databinding.DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_fragment_apply_personal_auth_rh, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentApplyPersonalAuthRhBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyPersonalAuthRhBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the returned root is not attached to any
        // view group.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_fragment_apply_personal_auth_rh, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentApplyPersonalAuthRhBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyPersonalAuthRhBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root marker is accepted. Any other view,
        // including one with a null tag, throws RuntimeException.
        if (!"layout/libcredit_fragment_apply_personal_auth_rh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentApplyPersonalAuthRhBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks go to. One instance is kept per binding and retargeted on each
         * rebind that touches the fragment.
         */
        private com.telvovan.libcredit.fragment.ronghui.ApplyPersonalAuthFragmentRH value;
        public OnClickListenerImpl setValue(com.telvovan.libcredit.fragment.ronghui.ApplyPersonalAuthFragmentRH value) {
            this.value = value;
            // Returns null for a null fragment, so the caller ends up clearing the click listeners
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // In this binding, setValue is only called with a non-null fragment, so value is set
            // before this instance is attached to any view.
            this.value.handleViewClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstContact
        flag 1 (0x2L): secondContact
        flag 2 (0x4L): fragment
        flag 3 (0x8L): firstContact.name
        flag 4 (0x10L): firstContact.phone
        flag 5 (0x20L): firstContact.nexus
        flag 6 (0x40L): secondContact.name
        flag 7 (0x80L): secondContact.phone
        flag 8 (0x100L): secondContact.nexus
        flag 9 (0x200L): null
    flag mapping end*/
}
