/*
 * Binds the linkman-confirm layout to two UserInfoBean.EmergencyReq beans and a
 * FastLinkmanConfirmActivity, in both directions. Setters and field-change callbacks only set bits
 * in dirtyFlags and request a rebind. executeBindings later takes and clears those bits, and
 * pushes just the affected name, nexus and phone strings and click listeners into the views. Edits
 * made in the views flow back through six inverse listeners into whichever bean is set at that
 * moment. The five clickable views forward clicks to the activity through one shared
 * OnClickListenerImpl, and the static inflate and bind methods build instances after the root tag
 * check.
 */
package com.telvovan.modulemicronloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.telvovan.modulemicronloan.activity.FastLinkmanConfirm.FastLinkmanConfirmActivity;
import com.tortevex.resourcelib.model.UserInfoBean;

public class MicronActivityFastLinkmanConfirmBinding extends ViewDataBinding {
    /**
     * Both tables are null: there are no included layouts and no id table, so mapBindings finds
     * all eight views without an id lookup.
     */
    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = null;
        }
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText secondNameInput;
    @NonNull
    public final EditText firstNameInput;
    /**
     * The first contact's bean may be null: its fields then bind as null text, and edits from the
     * first* views are not stored anywhere.
     */
    @Nullable
    private UserInfoBean.EmergencyReq firstEmergency;
    /**
     * Receives every click from the five clickable views. It is not observed, so only setActivity
     * changes which activity gets them.
     */
    @Nullable
    private FastLinkmanConfirmActivity activity;
    @Nullable
    private UserInfoBean.EmergencyReq secondEmergency;

    /**
     * Created lazily on the first bind with a non-null activity, then reused, with its activity
     * swapped on each later bind.
     */
    private OnClickListenerImpl clickListener;

        @NonNull
        private final LinearLayout rootLayout;
    @NonNull
    public final TextView secondNexusText;
    @NonNull
    public final TextView firstNexusText;
    @NonNull
    public final TextView secondPhoneText;
    @NonNull
    public final TextView firstPhoneText;

    /**
     * Attached as a text watcher to secondNameInput on a full rebind. It copies the view's current
     * text back into secondEmergency. With no bean set the edit is dropped, and a later
     * setSecondEmergency overwrites the view with the new bean's name.
     */
    private InverseBindingListener secondNameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of secondEmergency.name
			String newValue = TextViewBindingAdapter.getTextString(secondNameInput);
			UserInfoBean.EmergencyReq secondEmergency = MicronActivityFastLinkmanConfirmBinding.this.secondEmergency;
			boolean secondEmergencyJavaLangObjectNull = false;

			// secondEmergency != null
			secondEmergencyJavaLangObjectNull = (secondEmergency) != (null);
			if (secondEmergencyJavaLangObjectNull) {

				secondEmergency.setName(newValue);
			}
		}
	};
    /**
     * Same write-back as above, from firstNameInput into firstEmergency.name.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of firstEmergency.name
			String newValue = TextViewBindingAdapter.getTextString(firstNameInput);
			UserInfoBean.EmergencyReq firstEmergency = MicronActivityFastLinkmanConfirmBinding.this.firstEmergency;
			boolean firstEmergencyJavaLangObjectNull = false;

			// firstEmergency != null
			firstEmergencyJavaLangObjectNull = (firstEmergency) != (null);
			if (firstEmergencyJavaLangObjectNull) {

				firstEmergency.setName(newValue);
			}
		}
	};
    /**
     * Same write-back, from secondNexusText into secondEmergency.nexus.
     */
    private InverseBindingListener secondNexusListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of secondEmergency.nexus
			String newValue = TextViewBindingAdapter.getTextString(secondNexusText);
			UserInfoBean.EmergencyReq secondEmergency = MicronActivityFastLinkmanConfirmBinding.this.secondEmergency;
			boolean secondEmergencyJavaLangObjectNull = false;

			// secondEmergency != null
			secondEmergencyJavaLangObjectNull = (secondEmergency) != (null);
			if (secondEmergencyJavaLangObjectNull) {

				secondEmergency.setNexus(newValue);
			}
		}
	};
    /**
     * Same write-back, from firstNexusText into firstEmergency.nexus.
     */
    private InverseBindingListener firstNexusListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of firstEmergency.nexus
			String newValue = TextViewBindingAdapter.getTextString(firstNexusText);
			UserInfoBean.EmergencyReq firstEmergency = MicronActivityFastLinkmanConfirmBinding.this.firstEmergency;
			boolean firstEmergencyJavaLangObjectNull = false;

			// firstEmergency != null
			firstEmergencyJavaLangObjectNull = (firstEmergency) != (null);
			if (firstEmergencyJavaLangObjectNull) {

				firstEmergency.setNexus(newValue);
			}
		}
	};
    /**
     * Same write-back, from secondPhoneText into secondEmergency.phone.
     */
    private InverseBindingListener secondPhoneListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of secondEmergency.phone
			String newValue = TextViewBindingAdapter.getTextString(secondPhoneText);
			UserInfoBean.EmergencyReq secondEmergency = MicronActivityFastLinkmanConfirmBinding.this.secondEmergency;
			boolean secondEmergencyJavaLangObjectNull = false;

			// secondEmergency != null
			secondEmergencyJavaLangObjectNull = (secondEmergency) != (null);
			if (secondEmergencyJavaLangObjectNull) {

				secondEmergency.setPhone(newValue);
			}
		}
	};
    /**
     * Same write-back, from firstPhoneText into firstEmergency.phone.
     */
    private InverseBindingListener firstPhoneListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of firstEmergency.phone
			String newValue = TextViewBindingAdapter.getTextString(firstPhoneText);
			UserInfoBean.EmergencyReq firstEmergency = MicronActivityFastLinkmanConfirmBinding.this.firstEmergency;
			boolean firstEmergencyJavaLangObjectNull = false;

			// firstEmergency != null
			firstEmergencyJavaLangObjectNull = (firstEmergency) != (null);
			if (firstEmergencyJavaLangObjectNull) {

				firstEmergency.setPhone(newValue);
			}
		}
	};
    /**
     * Bit layout: 0x1 and 0x2 mean the first or second bean was replaced. 0x4 means the activity
     * changed. 0x8, 0x10 and 0x20 are the first bean's nexus, name and phone, and 0x40, 0x80 and
     * 0x100 are the second bean's. 0x200 means full invalidation. The field starts at -1 (every
     * bit set) until the constructor's invalidateAll assigns 0x200.
     */
    private long dirtyFlags = -1;
    public MicronActivityFastLinkmanConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the two observable slots, 0 and 1, that updateRegistration and
        // onFieldChange use for the two beans.
        super(bindingComponent, root, 2);
        // Slots 0 to 7 hold the root layout and the seven child views, and each cast below must
        // match its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[7];
        // Each view's tag is cleared once the view has been located.
        this.confirmButton.setTag(null);
        this.secondNameInput = (EditText) bindings[2];
        this.secondNameInput.setTag(null);
        this.firstNameInput = (EditText) bindings[5];
        this.firstNameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondNexusText = (TextView) bindings[1];
        this.secondNexusText.setTag(null);
        this.firstNexusText = (TextView) bindings[4];
        this.firstNexusText.setTag(null);
        this.secondPhoneText = (TextView) bindings[3];
        this.secondPhoneText.setTag(null);
        this.firstPhoneText = (TextView) bindings[6];
        this.firstPhoneText.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings a full pass, which is also the only point where the
        // six text watchers get attached.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. 0x200 is part of every mask in
                // executeBindings, so all branches run on the next pass.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed, including bits set while the previous pass was
        // running.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 82, 22 and 81, so a caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (82 == variableId) {
            setFirstEmergency((UserInfoBean.EmergencyReq) variable);
        }
        else if (22 == variableId) {
            setActivity((FastLinkmanConfirmActivity) variable);
        }
        else if (81 == variableId) {
            setSecondEmergency((UserInfoBean.EmergencyReq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirstEmergency(@Nullable UserInfoBean.EmergencyReq firstEmergency) {
        // Moves slot 0's observation from the old bean to the new one, so later property changes
        // arrive in onFieldChange case 0.
        updateRegistration(0, firstEmergency);
        this.firstEmergency = firstEmergency;
        synchronized(this) {
            // 0x1 is in the phone, name and nexus masks (0x221, 0x211, 0x209), so all three
            // first-contact views are rebound from the new bean.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Nullable
    public UserInfoBean.EmergencyReq getFirstEmergency() {
        return this.firstEmergency;
    }
    public void setActivity(@Nullable FastLinkmanConfirmActivity activity) {
        // No updateRegistration here: the activity is held only as the click target, and its
        // changes are not observed.
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public FastLinkmanConfirmActivity getActivity() {
        return this.activity;
    }
    public void setSecondEmergency(@Nullable UserInfoBean.EmergencyReq secondEmergency) {
        updateRegistration(1, secondEmergency);
        this.secondEmergency = secondEmergency;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Nullable
    public UserInfoBean.EmergencyReq getSecondEmergency() {
        return this.secondEmergency;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for firstEmergency, 1 for
        // secondEmergency. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstEmergency((UserInfoBean.EmergencyReq) object, fieldId);
            case 1 :
                return onChangeSecondEmergency((UserInfoBean.EmergencyReq) object, fieldId);
        }
        return false;
    }
    // fieldId 0 marks the whole object as changed; 97 nexus, 96 name, 106 phone
    private boolean onChangeFirstEmergency(UserInfoBean.EmergencyReq firstEmergency, int fieldId) {
        // fieldId 0 sets the same bit as replacing the bean, so every field of that contact is
        // reread. Unknown field ids return false and set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 106) {
            // Example: the first phone changes (106), which sets 0x20. In executeBindings 0x20
            // matches 0x239 and 0x221 only, so just firstPhoneText is reread and reset.
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondEmergency(UserInfoBean.EmergencyReq secondEmergency, int fieldId) {
        // Mirrors onChangeFirstEmergency with the second bean's bits: 0x2 for the whole bean, 0x40
        // nexus, 0x80 name, 0x100 phone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String firstEmergencyPhone = null;
        String firstEmergencyName = null;
        UserInfoBean.EmergencyReq firstEmergency = this.firstEmergency;
        String firstEmergencyNexus = null;
        String secondEmergencyName = null;
        FastLinkmanConfirmActivity activity = this.activity;
        OnClickListenerImpl activityOnClickListener = null;
        String secondEmergencyPhone = null;
        UserInfoBean.EmergencyReq secondEmergency = this.secondEmergency;
        String secondEmergencyNexus = null;

        // 0x239 is the union of the three first-contact masks and lets the block be skipped when
        // none of them is dirty.
        if ((dirtyFlags & 0x239L) != 0) {
            if ((dirtyFlags & 0x221L) != 0) {
                if (firstEmergency != null) {
                    // read firstEmergency.phone
                    firstEmergencyPhone = firstEmergency.getPhone();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (firstEmergency != null) {
                    // read firstEmergency.name
                    firstEmergencyName = firstEmergency.getName();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (firstEmergency != null) {
                    // read firstEmergency.nexus
                    firstEmergencyNexus = firstEmergency.getNexus();
                }
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            if (activity != null) {
                // reuse one click listener instance, bound to the current activity
                OnClickListenerImpl listener;
                if (clickListener == null) {
                    listener = new OnClickListenerImpl();
                    clickListener = listener;
                } else {
                    listener = clickListener;
                }
                // withActivity reassigns the shared instance's activity and returns that same
                // instance for a non-null activity.
                activityOnClickListener = listener.withActivity(activity);
            }
        }
        // 0x3c2 is the union of the second contact's nexus, name and phone masks (0x242, 0x282,
        // 0x302).
        if ((dirtyFlags & 0x3c2L) != 0) {
            if ((dirtyFlags & 0x242L) != 0) {
                if (secondEmergency != null) {
                    // read secondEmergency.nexus
                    secondEmergencyNexus = secondEmergency.getNexus();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                if (secondEmergency != null) {
                    // read secondEmergency.name
                    secondEmergencyName = secondEmergency.getName();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (secondEmergency != null) {
                    // read secondEmergency.phone
                    secondEmergencyPhone = secondEmergency.getPhone();
                }
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // One listener serves all five views, and the activity's onClick tells them apart by
            // the view argument.
            this.confirmButton.setOnClickListener(activityOnClickListener);
            this.secondNexusText.setOnClickListener(activityOnClickListener);
            this.firstNexusText.setOnClickListener(activityOnClickListener);
            this.secondPhoneText.setOnClickListener(activityOnClickListener);
            this.firstPhoneText.setOnClickListener(activityOnClickListener);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // Uses the same mask as the read above, so a null bean clears the view to null text
            // rather than leaving stale text.
            TextViewBindingAdapter.setText(this.secondNameInput, secondEmergencyName);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Guarded by 0x200 alone, so watchers are attached on full invalidation only, not on
            // bean or field changes.
            TextViewBindingAdapter.setTextWatcher(this.secondNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondNameListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.secondNexusText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondNexusListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNexusText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNexusListener);
            TextViewBindingAdapter.setTextWatcher(this.secondPhoneText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondPhoneListener);
            TextViewBindingAdapter.setTextWatcher(this.firstPhoneText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstPhoneListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstEmergencyName);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            TextViewBindingAdapter.setText(this.secondNexusText, secondEmergencyNexus);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.firstNexusText, firstEmergencyNexus);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.secondPhoneText, secondEmergencyPhone);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.firstPhoneText, firstEmergencyPhone);
        }
    }
    @NonNull
    public static MicronActivityFastLinkmanConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronActivityFastLinkmanConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MicronActivityFastLinkmanConfirmBinding)DataBindingUtil.inflate(inflater, R.layout.micron_activity_fast_linkman_confirm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MicronActivityFastLinkmanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronActivityFastLinkmanConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below applies
        // to this path too.
        return bind(inflater.inflate(R.layout.micron_activity_fast_linkman_confirm, null, false), bindingComponent);
    }
    @NonNull
    public static MicronActivityFastLinkmanConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronActivityFastLinkmanConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from a different layout are rejected before any casts in the constructor can fail.
        if (!"layout/micron_activity_fast_linkman_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MicronActivityFastLinkmanConfirmBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to whichever activity was last set through withActivity.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FastLinkmanConfirmActivity activity;
        public OnClickListenerImpl withActivity(FastLinkmanConfirmActivity activity) {
            this.activity = activity;
            // A null activity yields a null listener, so the views end up with no click handler at
            // all.
            return activity == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.activity.onClick(view);
        }
    }
}
