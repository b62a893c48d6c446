/*
 * Connects two emergency-contact beans to the text views of the
 * libcredit_fragment_mortgage_contact_person layout in both directions. setPrimaryContact and
 * setSecondaryContact register each bean in observer slot 0 or 1 and raise a dirty bit, and bean
 * field changes arrive through onFieldChange, which maps the field id to a narrower bit.
 * executeBindings reads only the getters whose bits are set and pushes those values into the
 * views. Six InverseBindingListeners copy text changes back into whichever bean is current, and
 * all bits share mDirtyFlags, guarded by synchronizing on the binding.
 */
package com.telvovan.libcredit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvovan.libcredit.R;

public class LibcreditFragmentMortgageContactPersonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only the views that have ids but no bound expression, in slots 7 to 15; slots 1 to 6
     * hold the expression-bound views, so the constructor asks for 16 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(com.telvovan.fastloan.R.id.ll_region, 8);
        sViewsWithIds.put(R.id.tv_region, 9);
        sViewsWithIds.put(R.id.iv_region, 10);
        sViewsWithIds.put(R.id.ll_company, 11);
        sViewsWithIds.put(R.id.et_company, 12);
        sViewsWithIds.put(R.id.ll_liveAddress, 13);
        sViewsWithIds.put(R.id.et_liveAddress, 14);
        sViewsWithIds.put(com.telvovan.fastloan.R.id.btn_submit, 15);
    }
    // views
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText companyEdit;
    @NonNull
    public final android.widget.EditText liveAddressEdit;
    @NonNull
    public final android.widget.EditText secondaryNameEdit;
    @NonNull
    public final android.widget.EditText primaryNameEdit;
    @NonNull
    public final android.widget.ImageView regionIcon;
    @NonNull
    public final android.widget.LinearLayout companyLayout;
    @NonNull
    public final android.widget.LinearLayout liveAddressLayout;
    @NonNull
    public final android.widget.LinearLayout regionLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView secondaryNexusText;
    @NonNull
    public final android.widget.TextView primaryNexusText;
    @NonNull
    public final android.widget.TextView secondaryPhoneText;
    @NonNull
    public final android.widget.TextView primaryPhoneText;
    @NonNull
    public final android.widget.TextView regionText;
    // variables
    @Nullable
    private com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq mPrimaryContact;
    /**
     * Like mPrimaryContact, this may be null; every reader copies it into a local first, so a
     * concurrent setter cannot swap it between the null check and the setter call.
     */
    @Nullable
    private com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq mSecondaryContact;
    /**
     * Runs when the text of secondaryNameEdit changes: it reads the current text and writes it
     * into the secondary contact's name. If no secondary contact is set, the change is dropped and
     * the view holds text that no bean receives.
     */
    private android.databinding.InverseBindingListener secondaryNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondaryContact.name
            //         is secondaryContact.setName((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondaryNameEdit);
            // localize variables for thread safety
            // secondaryContact
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondaryContact = mSecondaryContact;
            // secondaryContact != null
            boolean secondaryContactJavaLangObjectNull = false;



            // Checks the local copy rather than the field, so the object that passed the check is
            // the one updated.
            secondaryContactJavaLangObjectNull = (secondaryContact) != (null);
            if (secondaryContactJavaLangObjectNull) {




                secondaryContact.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for primaryNameEdit and the primary contact's name; the listeners below repeat
     * it, each tied to exactly one view and one setter.
     */
    private android.databinding.InverseBindingListener primaryNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of primaryContact.name
            //         is primaryContact.setName((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(primaryNameEdit);
            // localize variables for thread safety
            // primaryContact
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq primaryContact = mPrimaryContact;
            // primaryContact != null
            boolean primaryContactJavaLangObjectNull = false;



            primaryContactJavaLangObjectNull = (primaryContact) != (null);
            if (primaryContactJavaLangObjectNull) {




                primaryContact.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the secondary nexus text into the bean. Its watcher is attached before
     * executeBindings sets this view's text, so a rebind that puts new text here also passes
     * through this listener and writes that value back to the same bean.
     */
    private android.databinding.InverseBindingListener secondaryNexusListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondaryContact.nexus
            //         is secondaryContact.setNexus((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondaryNexusText);
            // localize variables for thread safety
            // secondaryContact
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondaryContact = mSecondaryContact;
            // secondaryContact != null
            boolean secondaryContactJavaLangObjectNull = false;



            secondaryContactJavaLangObjectNull = (secondaryContact) != (null);
            if (secondaryContactJavaLangObjectNull) {




                secondaryContact.setNexus(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies primaryNexusText into the primary contact's nexus, or does nothing if no primary
     * contact is set.
     */
    private android.databinding.InverseBindingListener primaryNexusListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of primaryContact.nexus
            //         is primaryContact.setNexus((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(primaryNexusText);
            // localize variables for thread safety
            // primaryContact
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq primaryContact = mPrimaryContact;
            // primaryContact != null
            boolean primaryContactJavaLangObjectNull = false;



            primaryContactJavaLangObjectNull = (primaryContact) != (null);
            if (primaryContactJavaLangObjectNull) {




                primaryContact.setNexus(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies secondaryPhoneText into the secondary contact's phone; it is a no-op while that
     * contact is null.
     */
    private android.databinding.InverseBindingListener secondaryPhoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondaryContact.phone
            //         is secondaryContact.setPhone((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondaryPhoneText);
            // localize variables for thread safety
            // secondaryContact
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondaryContact = mSecondaryContact;
            // secondaryContact != null
            boolean secondaryContactJavaLangObjectNull = false;



            secondaryContactJavaLangObjectNull = (secondaryContact) != (null);
            if (secondaryContactJavaLangObjectNull) {




                secondaryContact.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies primaryPhoneText into the primary contact's phone; this view is the last one
     * executeBindings writes, after its watcher is installed.
     */
    private android.databinding.InverseBindingListener primaryPhoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of primaryContact.phone
            //         is primaryContact.setPhone((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(primaryPhoneText);
            // localize variables for thread safety
            // primaryContact
            com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq primaryContact = mPrimaryContact;
            // primaryContact != null
            boolean primaryContactJavaLangObjectNull = false;



            primaryContactJavaLangObjectNull = (primaryContact) != (null);
            if (primaryContactJavaLangObjectNull) {




                primaryContact.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit layout: 0x1 and 0x2 mean the whole primary or secondary bean changed; 0x4, 0x8 and 0x10
     * are the primary's nexus, name and phone; 0x20, 0x40 and 0x80 are the same fields of the
     * secondary; and 0x100 is a full refresh. It starts as all ones until the constructor's
     * invalidateAll sets only 0x100.
     */
    private long mDirtyFlags = -1L;

    public LibcreditFragmentMortgageContactPersonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observer slots, matching updateRegistration indices 0 and 1 and
        // the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[15];
        this.companyEdit = (android.widget.EditText) bindings[12];
        this.liveAddressEdit = (android.widget.EditText) bindings[14];
        this.secondaryNameEdit = (android.widget.EditText) bindings[2];
        // Each of the six expression-bound views has its tag cleared once it has been resolved;
        // the views found by id are left as they are.
        this.secondaryNameEdit.setTag(null);
        this.primaryNameEdit = (android.widget.EditText) bindings[5];
        this.primaryNameEdit.setTag(null);
        this.regionIcon = (android.widget.ImageView) bindings[10];
        this.companyLayout = (android.widget.LinearLayout) bindings[11];
        this.liveAddressLayout = (android.widget.LinearLayout) bindings[13];
        this.regionLayout = (android.widget.LinearLayout) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.secondaryNexusText = (android.widget.TextView) bindings[1];
        this.secondaryNexusText.setTag(null);
        this.primaryNexusText = (android.widget.TextView) bindings[4];
        this.primaryNexusText.setTag(null);
        this.secondaryPhoneText = (android.widget.TextView) bindings[3];
        this.secondaryPhoneText.setTag(null);
        this.primaryPhoneText = (android.widget.TextView) bindings[6];
        this.primaryPhoneText.setTag(null);
        this.regionText = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x100 is part of every mask that executeBindings tests, so a full invalidation rereads all
     * six values and also reinstalls the six text watchers, which run only under this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    /**
     * Variable id 82 selects the primary contact and 81 the secondary; any other id returns false
     * so the caller knows it was not taken. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (82 == variableId) {
            setPrimaryContact((com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq) variable);
        }
        else if (81 == variableId) {
            setSecondaryContact((com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observer slot 0 from the old bean to the new one, bit 0x1 then
     * marks all three primary values stale, and the rebind request lets executeBindings pick them
     * up. Passing null sends the next rebind down the null branch, where it writes null into
     * primaryNameEdit, primaryNexusText and primaryPhoneText.
     */
    public void setPrimaryContact(@Nullable com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq primaryContact) {
        updateRegistration(0, primaryContact);
        this.mPrimaryContact = primaryContact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Nullable
    public com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq getPrimaryContact() {
        return mPrimaryContact;
    }
    /**
     * Mirrors setPrimaryContact on observer slot 1, dirty bit 0x2 and property id 81.
     */
    public void setSecondaryContact(@Nullable com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondaryContact) {
        updateRegistration(1, secondaryContact);
        this.mSecondaryContact = secondaryContact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Nullable
    public com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq getSecondaryContact() {
        return mSecondaryContact;
    }

    /**
     * localFieldId is the observer slot given to updateRegistration: 0 for the primary bean and 1
     * for the secondary. A true result tells the framework that a rebind is needed, and any other
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryContact((com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq) object, fieldId);
            case 1 :
                return onChangeSecondaryContact((com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole bean changed and sets the broad bit 0x1. Ids 97, 96 and 106 set
     * 0x4, 0x8 and 0x10, which executeBindings ties to getNexus, getName and getPhone through
     * masks 0x105, 0x109 and 0x111. For example, id 96 sets 0x8, and only mask 0x109 matches it,
     * so only primaryNameEdit is refreshed. Any other id returns false.
     */
    private boolean onChangePrimaryContact(com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq PrimaryContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same mapping for the secondary bean: 0 sets 0x2, and 97, 96 and 106 set 0x20, 0x40 and 0x80,
     * which are matched by masks 0x122, 0x142 and 0x182.
     */
    private boolean onChangeSecondaryContact(com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq SecondaryContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryContactPhone = null;
        java.lang.String primaryContactName = null;
        java.lang.String primaryContactNexus = null;
        java.lang.String secondaryContactNexus = null;
        java.lang.String secondaryContactName = null;
        java.lang.String secondaryContactPhone = null;
        // Both beans are read once here, and every later null check and getter uses these locals.
        com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq primaryContact = mPrimaryContact;
        com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondaryContact = mSecondaryContact;

        // 0x11d is 0x1|0x4|0x8|0x10|0x100, so this block is skipped when only secondary bits are
        // set.
        if ((dirtyFlags & 0x11dL) != 0) {



                // read primaryContact != null
                boolean primaryContactJavaLangObjectNull = (primaryContact) != (null);


                // Each sub-mask is one field bit plus 0x1 and 0x100. For flags 0x8, 0x8 & 0x111 is
                // 0 and 0x8 & 0x109 is 0x8, so only the name getter runs. A null bean leaves the
                // local at null.
                if((dirtyFlags & 0x111L) != 0) {
                    if(primaryContactJavaLangObjectNull) {
                            // read primaryContact.phone
                            primaryContactPhone = primaryContact.getPhone();
                    }
                }
                if((dirtyFlags & 0x109L) != 0) {
                    if(primaryContactJavaLangObjectNull) {
                            // read primaryContact.name
                            primaryContactName = primaryContact.getName();
                    }
                }
                if((dirtyFlags & 0x105L) != 0) {
                    if(primaryContactJavaLangObjectNull) {
                            // read primaryContact.nexus
                            primaryContactNexus = primaryContact.getNexus();
                    }
                }
        }
        // 0x1e2 is 0x2|0x20|0x40|0x80|0x100, the secondary counterpart of 0x11d.
        if ((dirtyFlags & 0x1e2L) != 0) {



                // read secondaryContact != null
                boolean secondaryContactJavaLangObjectNull = (secondaryContact) != (null);


                if((dirtyFlags & 0x122L) != 0) {
                    if(secondaryContactJavaLangObjectNull) {
                            // read secondaryContact.nexus
                            secondaryContactNexus = secondaryContact.getNexus();
                    }
                }
                if((dirtyFlags & 0x142L) != 0) {
                    if(secondaryContactJavaLangObjectNull) {
                            // read secondaryContact.name
                            secondaryContactName = secondaryContact.getName();
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(secondaryContactJavaLangObjectNull) {
                            // read secondaryContact.phone
                            secondaryContactPhone = secondaryContact.getPhone();
                    }
                }
        }
        // Each setText is guarded by the same mask as its getter, so a view is written only when
        // its value was read in this pass; views whose bits are clear keep their current text.
        if ((dirtyFlags & 0x142L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryNameEdit, secondaryContactName);
        }
        // Runs only under 0x100, which the constructor's invalidateAll guarantees for the first
        // pass. On that pass secondaryNameEdit receives its text just above, before its watcher is
        // attached, while the other five views get their watcher before their text.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondaryNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondaryNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, primaryNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondaryNexusText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondaryNexusListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryNexusText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, primaryNexusListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondaryPhoneText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondaryPhoneListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryPhoneText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, primaryPhoneListener);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryNameEdit, primaryContactName);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryNexusText, secondaryContactNexus);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryNexusText, primaryContactNexus);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryPhoneText, secondaryContactPhone);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryPhoneText, primaryContactPhone);
        }
    }
    @NonNull
    public static LibcreditFragmentMortgageContactPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentMortgageContactPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with the layout id from com.telvovan.fastloan R and attaches to
        // root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<LibcreditFragmentMortgageContactPersonBinding>inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_fragment_mortgage_contact_person, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentMortgageContactPersonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentMortgageContactPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container; bind then checks the layout tag.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_fragment_mortgage_contact_person, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentMortgageContactPersonBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentMortgageContactPersonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a null or different tag, so a view from another layout never reaches the
        // constructor's casts.
        if (!"layout/libcredit_fragment_mortgage_contact_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentMortgageContactPersonBinding(bindingComponent, view);
    }
}
