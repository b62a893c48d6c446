/*
 * Keeps the personal-details form's views and two UserInfoBean.EmergencyReq contact objects in
 * step through Android data binding, with a fragment handling clicks. The setters and
 * onFieldChange record each change as a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and copies only the affected name, nexus and phone values into
 * the views. Six InverseBindingListener fields carry edits the other way, writing a view's text
 * into whichever contact object is bound when the edit happens. The submit button, five layouts
 * and the four nexus and phone views share one reusable OnClickListenerImpl that forwards clicks
 * to the fragment.
 */
package com.telvovan.libcredit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.fragment.micron.FastApplyPersonalAuth.FastApplyPersonalAuthFragment;
import com.zalbelor.commonreslib.view.ReactScrollView;
import com.tortevex.resourcelib.model.UserInfoBean;

public class LibcreditFragmentFastApplyPersonalAuthBinding extends ViewDataBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The layout has no included sub-layouts with bindings, so mapBindings receives null for
        // them.
        includedLayouts = null;

        // Views that carry no binding expression are found by id and placed in bindings slots 13
        // to 21; slots 0 to 12 hold the tagged views that take part in binding.
        viewsWithIds.put(R.id.container_sv, 13);
        viewsWithIds.put(R.id.textView2, 14);
        viewsWithIds.put(R.id.tv_marry, 15);
        viewsWithIds.put(R.id.tv_region, 16);
        viewsWithIds.put(R.id.prefession_divder, 17);
        viewsWithIds.put(R.id.et_company, 18);
        viewsWithIds.put(R.id.tv_prefession, 19);
        viewsWithIds.put(R.id.et_liveAddress, 20);
        viewsWithIds.put(R.id.textView5, 21);
    }

    /**
     * Read both by executeBindings and by the first-contact inverse listeners, so those listeners
     * always write into the object currently bound here.
     */
    @Nullable
    private UserInfoBean.EmergencyReq firstEmergency;
    /**
     * Created on the first bind with a non-null fragment, then re-aimed through setValue instead
     * of being rebuilt.
     */
    private OnClickListenerImpl clickListener;
    /**
     * Runs when the first contact-name EditText changes. It reads firstEmergency at that moment,
     * so after setFirstEmergency swaps objects, later edits go to the new object. With no contact
     * bound, the typed text stays in the view only.
     */
    private InverseBindingListener firstContactNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstContactNameandroidTextAttrChanged = TextViewBindingAdapter.getTextString(firstContactNameEditText);
            UserInfoBean.EmergencyReq firstEmergency1 = firstEmergency;
            boolean firstEmergencyJavaLangObjectNull = (firstEmergency1) != (null);
            if (firstEmergencyJavaLangObjectNull) {



                // If EmergencyReq reports this change as field 96, onFirstEmergencyChanged sets
                // bit 0x80 and the next pass writes the same name back into the EditText.
                firstEmergency1.setName(firstContactNameandroidTextAttrChanged);
            }
        }
    };
    /**
     * Same pattern as the first-contact listener, but it feeds the second contact-name EditText
     * into secondEmergency's name.
     */
    private InverseBindingListener secondContactNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondContactNameandroidTextAttrChanged = TextViewBindingAdapter.getTextString(secondContactNameEditText);
            UserInfoBean.EmergencyReq secondEmergency1 = secondEmergency;
            boolean secondEmergencyJavaLangObjectNull = (secondEmergency1) != (null);
            if (secondEmergencyJavaLangObjectNull) {



                secondEmergency1.setName(secondContactNameandroidTextAttrChanged);
            }
        }
    };
    /**
     * Copies the first nexus view's text into firstEmergency's nexus whenever that view's text
     * changes.
     */
    private InverseBindingListener firstNexusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNexusTextViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(firstNexusTextView);
            UserInfoBean.EmergencyReq firstEmergency1 = firstEmergency;
            boolean firstEmergencyJavaLangObjectNull = (firstEmergency1) != (null);
            if (firstEmergencyJavaLangObjectNull) {



                firstEmergency1.setNexus(firstNexusTextViewandroidTextAttrChanged);
            }
        }
    };
    /**
     * Copies the second nexus view's text into secondEmergency's nexus.
     */
    private InverseBindingListener secondNexusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondNexusTextViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(secondNexusTextView);
            UserInfoBean.EmergencyReq secondEmergency1 = secondEmergency;
            boolean secondEmergencyJavaLangObjectNull = (secondEmergency1) != (null);
            if (secondEmergencyJavaLangObjectNull) {



                secondEmergency1.setNexus(secondNexusTextViewandroidTextAttrChanged);
            }
        }
    };
    /**
     * Copies the first phone view's text into firstEmergency's phone.
     */
    private InverseBindingListener firstPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstPhoneTextViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(firstPhoneTextView);
            UserInfoBean.EmergencyReq firstEmergency1 = firstEmergency;
            boolean firstEmergencyJavaLangObjectNull = (firstEmergency1) != (null);
            if (firstEmergencyJavaLangObjectNull) {



                firstEmergency1.setPhone(firstPhoneTextViewandroidTextAttrChanged);
            }
        }
    };
    /**
     * Copies the second phone view's text into secondEmergency's phone.
     */
    private InverseBindingListener secondPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondPhoneTextViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(secondPhoneTextView);
            UserInfoBean.EmergencyReq secondEmergency1 = secondEmergency;
            boolean secondEmergencyJavaLangObjectNull = (secondEmergency1) != (null);
            if (secondEmergencyJavaLangObjectNull) {



                secondEmergency1.setPhone(secondPhoneTextViewandroidTextAttrChanged);
            }
        }
    };
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ReactScrollView scrollView;
    @NonNull
    public final EditText companyEditText;
    @NonNull
    public final EditText liveAddressEditText;
    @NonNull
    public final EditText firstContactNameEditText;
    @NonNull
    public final EditText secondContactNameEditText;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LinearLayout layoutFour;
    @NonNull
    public final LinearLayout layoutFive;
    /**
     * Bit layout: 0x1 second contact object, 0x2 first contact object, 0x4 fragment, 0x8/0x10/0x20
     * second nexus/name/phone, 0x40/0x80/0x100 first nexus/name/phone, and 0x200 a full rebind. It
     * starts at -1 with every bit set until the constructor's invalidateAll replaces it with
     * 0x200. All access goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout dividerLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView footerTextView;
    @NonNull
    public final TextView marryTextView;
    @NonNull
    public final TextView firstNexusTextView;
    @NonNull
    public final TextView secondNexusTextView;
    @NonNull
    public final TextView firstPhoneTextView;
    @NonNull
    public final TextView secondPhoneTextView;
    @NonNull
    public final TextView professionTextView;
    @NonNull
    public final TextView regionTextView;
    @Nullable
    private FastApplyPersonalAuthFragment fragment;
    @Nullable
    private UserInfoBean.EmergencyReq secondEmergency;



    public LibcreditFragmentFastApplyPersonalAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots in the base class: slot 0 for secondEmergency and
        // slot 1 for firstEmergency, as used by updateRegistration.
        super(bindingComponent, root, 2);
        // A size of 22 covers slots 0 through 21. The tagged views land in 0 to 12 and the id-only
        // views from viewsWithIds land in 13 to 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds);
        this.submitButton = (Button) bindings[12];
        // Only tagged views get their tag cleared once captured. The id-only views, such as
        // scrollView, carried no binding tag.
        this.submitButton.setTag(null);
        this.scrollView = (ReactScrollView) bindings[13];
        this.companyEditText = (EditText) bindings[18];
        this.liveAddressEditText = (EditText) bindings[20];
        this.firstContactNameEditText = (EditText) bindings[7];
        this.firstContactNameEditText.setTag(null);
        this.secondContactNameEditText = (EditText) bindings[10];
        this.secondContactNameEditText.setTag(null);
        this.layoutOne = (LinearLayout) bindings[3];
        this.layoutOne.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[5];
        this.layoutTwo.setTag(null);
        this.layoutThree = (LinearLayout) bindings[1];
        this.layoutThree.setTag(null);
        this.layoutFour = (LinearLayout) bindings[4];
        this.layoutFour.setTag(null);
        this.layoutFive = (LinearLayout) bindings[2];
        this.layoutFive.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerLayout = (LinearLayout) bindings[17];
        this.titleTextView = (TextView) bindings[14];
        this.footerTextView = (TextView) bindings[21];
        this.marryTextView = (TextView) bindings[15];
        this.firstNexusTextView = (TextView) bindings[6];
        this.firstNexusTextView.setTag(null);
        this.secondNexusTextView = (TextView) bindings[9];
        this.secondNexusTextView.setTag(null);
        this.firstPhoneTextView = (TextView) bindings[8];
        this.firstPhoneTextView.setTag(null);
        this.secondPhoneTextView = (TextView) bindings[11];
        this.secondPhoneTextView.setTag(null);
        this.professionTextView = (TextView) bindings[19];
        this.regionTextView = (TextView) bindings[16];
        // Links the root view to this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Replaces the initial -1 with just the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x200 bit alone triggers every branch, because each mask tested in
                // executeBindings includes 0x200; for example, 0x221 is 0x200 | 0x20 | 0x1.
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings; the views are not updated before this returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 18 fragment, 82 second emergency contact, 81 first emergency contact
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell that this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setFragment((FastApplyPersonalAuthFragment) variable);
        }
        else if (82 == variableId) {
            setSecondEmergency((UserInfoBean.EmergencyReq) variable);
        }
        else if (81 == variableId) {
            setFirstEmergency((UserInfoBean.EmergencyReq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable FastApplyPersonalAuthFragment Fragment) {
        // Stored before the flag is raised, so the scheduled pass reads the new fragment. Bit 0x4
        // only re-evaluates the click listeners.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public FastApplyPersonalAuthFragment getFragment() {
        return this.fragment;
    }
    public void setSecondEmergency(@Nullable UserInfoBean.EmergencyReq SecondEmergency) {
        // Moves the observer in slot 0 from the old contact object to the new one. Later property
        // changes on it reach onFieldChange with localFieldId 0.
        updateRegistration(0, SecondEmergency);
        this.secondEmergency = SecondEmergency;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Nullable
    public UserInfoBean.EmergencyReq getSecondEmergency() {
        return this.secondEmergency;
    }
    public void setFirstEmergency(@Nullable UserInfoBean.EmergencyReq FirstEmergency) {
        // Slot 1 plays the same role for the first contact that slot 0 plays for the second.
        updateRegistration(1, FirstEmergency);
        this.firstEmergency = FirstEmergency;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Nullable
    public UserInfoBean.EmergencyReq getFirstEmergency() {
        return this.firstEmergency;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Any other slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onSecondEmergencyChanged((UserInfoBean.EmergencyReq) object, fieldId);
            case 1 :
                return onFirstEmergencyChanged((UserInfoBean.EmergencyReq) object, fieldId);
        }
        return false;
    }
    // field ids: 0 whole object, 97 nexus, 96 name, 106 phone
    private boolean onSecondEmergencyChanged(UserInfoBean.EmergencyReq SecondEmergency, int fieldId) {
        // A whole-object change sets 0x1, and every second-contact mask includes it, so all three
        // values are re-read. A single-field change sets only its own bit. Returning true tells
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstEmergencyChanged(UserInfoBean.EmergencyReq FirstEmergency, int fieldId) {
        // Mirrors the second-contact handler, using 0x2 for the whole object and 0x40, 0x80 and
        // 0x100 for nexus, name and phone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 106) {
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
        // Flags are copied and cleared under the lock, so a change that arrives while the rest of
        // this pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondEmergencyPhone = null;
        java.lang.String secondEmergencyNexus = null;
        // Fields are copied once into locals so the whole pass works from one consistent set of
        // values even if a setter runs meanwhile.
        FastApplyPersonalAuthFragment fragment = this.fragment;
        java.lang.String secondEmergencyName = null;
        java.lang.String firstEmergencyNexus = null;
        UserInfoBean.EmergencyReq secondEmergency = this.secondEmergency;
        UserInfoBean.EmergencyReq firstEmergency = this.firstEmergency;
        OnClickListenerImpl fragmentOnViewClick = null;
        java.lang.String firstEmergencyPhone = null;
        java.lang.String firstEmergencyName = null;

        // 0x204 means either a full rebind or a fragment change.
        if ((dirtyFlags & 0x204L) != 0) {
            // With a null fragment, fragmentOnViewClick stays null and the views below get a null
            // listener, which removes any earlier click handling.
            if (fragment != null) {
                // read fragment::onViewClick
                if(clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                }
                // setValue returns the same instance for a non-null fragment, so each pass reuses
                // one listener object.
                fragmentOnViewClick = clickListener.setValue(fragment);
            }
        }
        // 0x239 is 0x200 | 0x20 | 0x10 | 0x8 | 0x1, so second-contact reads are skipped unless
        // something relevant to that contact changed.
        if ((dirtyFlags & 0x239L) != 0) {


            // Example: field 106 sets only 0x20, so only the phone is read. Name and nexus stay
            // null locally, but their setText calls are skipped too because their masks do not
            // match, so those views keep their text.
            if ((dirtyFlags & 0x221L) != 0) {
                // read secondEmergency.phone
                if (secondEmergency != null) {
                    // read secondEmergency::getPhone()
                    secondEmergencyPhone = (secondEmergency.getPhone());
                } else {
                    // With no contact object bound, the view's text is set to null.
                    secondEmergencyPhone = null;
                }
            } else {
                secondEmergencyPhone = null;
            }
            if ((dirtyFlags & 0x211L) != 0) {
                // read secondEmergency.name
                if (secondEmergency != null) {
                    // read secondEmergency::getName()
                    secondEmergencyName = (secondEmergency.getName());
                } else {
                    secondEmergencyName = null;
                }
            } else {
                secondEmergencyName = null;
            }
            if ((dirtyFlags & 0x209L) != 0) {
                // read secondEmergency.nexus
                if (secondEmergency != null) {
                    // read secondEmergency::getNexus()
                    secondEmergencyNexus = (secondEmergency.getNexus());
                } else {
                    secondEmergencyNexus = null;
                }
            } else {
                secondEmergencyNexus = null;
            }
        } else {
            secondEmergencyPhone = null;
            secondEmergencyName = null;
            secondEmergencyNexus = null;
        }
        // 0x3c2 is 0x200 | 0x100 | 0x80 | 0x40 | 0x2, covering the first contact's three fields,
        // its whole object and a full rebind.
        if ((dirtyFlags & 0x3c2L) != 0) {


            // 0x242 is a full rebind, the first nexus field or the first contact object.
            if ((dirtyFlags & 0x242L) != 0) {
                // read firstEmergency.nexus
                if (firstEmergency != null) {
                    // read firstEmergency::getNexus()
                    firstEmergencyNexus = (firstEmergency.getNexus());
                } else {
                    firstEmergencyNexus = null;
                }
            } else {
                firstEmergencyNexus = null;
            }
            if ((dirtyFlags & 0x282L) != 0) {
                // read firstEmergency.name
                if (firstEmergency != null) {
                    // read firstEmergency::getName()
                    firstEmergencyName = (firstEmergency.getName());
                } else {
                    firstEmergencyName = null;
                }
            } else {
                firstEmergencyName = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read firstEmergency.phone
                if (firstEmergency != null) {
                    // read firstEmergency::getPhone()
                    firstEmergencyPhone = (firstEmergency.getPhone());
                } else {
                    firstEmergencyPhone = null;
                }
            } else {
                firstEmergencyPhone = null;
            }
        } else {
            firstEmergencyNexus = null;
            firstEmergencyName = null;
            firstEmergencyPhone = null;
        }
        // The company and live-address EditTexts get no listener here; only these ten views
        // receive the fragment click handler.
        if ((dirtyFlags & 0x204L) != 0) {

            this.submitButton.setOnClickListener(((android.view.View.OnClickListener) fragmentOnViewClick));
            this.layoutOne.setOnClickListener(((android.view.View.OnClickListener) fragmentOnViewClick));
            this.layoutTwo.setOnClickListener(((android.view.View.OnClickListener) fragmentOnViewClick));
            this.layoutThree.setOnClickListener(((android.view.View.OnClickListener) fragmentOnViewClick));
            this.layoutFour.setOnClickListener(((android.view.View.OnClickListener) fragmentOnViewClick));
            this.layoutFive.setOnClickListener(((android.view.View.OnClickListener) fragmentOnViewClick));
            this.firstNexusTextView.setOnClickListener(((android.view.View.OnClickListener) fragmentOnViewClick));
            this.secondNexusTextView.setOnClickListener(((android.view.View.OnClickListener) fragmentOnViewClick));
            this.firstPhoneTextView.setOnClickListener(((android.view.View.OnClickListener) fragmentOnViewClick));
            this.secondPhoneTextView.setOnClickListener(((android.view.View.OnClickListener) fragmentOnViewClick));
        }
        if ((dirtyFlags & 0x282L) != 0) {

            TextViewBindingAdapter.setText(this.firstContactNameEditText, firstEmergencyName);
        }
        // Text watchers are attached only on a full rebind. Because each listener reads the
        // current contact field when it fires, swapping contact objects does not require attaching
        // them again.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstContactNameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstContactNameListener);
            TextViewBindingAdapter.setTextWatcher(this.secondContactNameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondContactNameListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNexusTextView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNexusListener);
            TextViewBindingAdapter.setTextWatcher(this.secondNexusTextView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondNexusListener);
            TextViewBindingAdapter.setTextWatcher(this.firstPhoneTextView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstPhoneListener);
            TextViewBindingAdapter.setTextWatcher(this.secondPhoneTextView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondPhoneListener);
        }
        // Each setText uses the same mask as the read that produced its value, so a view is
        // written only when its value was freshly read in this pass.
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.secondContactNameEditText, secondEmergencyName);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            TextViewBindingAdapter.setText(this.firstNexusTextView, firstEmergencyNexus);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.secondNexusTextView, secondEmergencyNexus);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.firstPhoneTextView, firstEmergencyPhone);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.secondPhoneTextView, secondEmergencyPhone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FastApplyPersonalAuthFragment fragment;
        /**
         * Returns null for a null fragment, so the caller ends up installing no listener;
         * otherwise it returns this same instance.
         */
        public OnClickListenerImpl setValue(FastApplyPersonalAuthFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
            // No null check is needed: this listener is only installed after setValue received a
            // non-null fragment.
            fragment.onViewClick(arg0);
        }
    }
    @NonNull
    public static LibcreditFragmentFastApplyPersonalAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentFastApplyPersonalAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from it, honouring root and
        // attachToRoot.
        return (LibcreditFragmentFastApplyPersonalAuthBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_fragment_fast_apply_personal_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentFastApplyPersonalAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentFastApplyPersonalAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout parameters from a
        // parent are not applied; the view is then bound through the tag check.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_fragment_fast_apply_personal_auth, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentFastApplyPersonalAuthBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
        public static LibcreditFragmentFastApplyPersonalAuthBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // The root view must carry this layout's binding tag. A view from another layout
            // throws a RuntimeException here rather than failing later with a bad cast.
            if (!"layout/libcredit_fragment_fast_apply_personal_auth_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new LibcreditFragmentFastApplyPersonalAuthBinding(bindingComponent, view);
        }
}
