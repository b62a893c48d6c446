/*
 * Connects a screen's layout to two emergency-contact records and an activity. The layout has a
 * root layout, a name input plus relation ("nexus") and phone text views for each contact, and a
 * submit button. Setters and property-change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, re-reads just the record properties
 * whose bits are set, and writes them into the matching views. On a full invalidation it also
 * attaches listeners that copy edited text back into the records. Clicks on the button and the
 * four nexus/phone views are forwarded to the activity's onClick.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.telvovan.libcredit.activity.Relative.RelativeActivity;
import com.tortevex.resourcelib.model.UserInfoBean;

public class LibcreditActivityRelativeBinding extends ViewDataBinding {

	/**
	 * Both tables are null, so mapBindings gets no included layouts and no extra id-to-index
	 * entries for this layout.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	public final Button submitButton;
	@NonNull
	public final EditText secondNameInput;
	@NonNull
	public final EditText firstNameInput;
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
	 * Drives firstNameInput, firstNexusText and firstPhoneText. It is observed under local field
	 * id 0, so its property changes arrive through onFieldChange case 0. While it is null those
	 * views get null text and edits to them are dropped.
	 */
	@Nullable
	private UserInfoBean.EmergencyReq firstEmergency;
	@Nullable
	private RelativeActivity activity;
	@Nullable
	private UserInfoBean.EmergencyReq secondEmergency;
	/**
	 * Created lazily in executeBindings and reused on later passes; only its target activity is
	 * swapped through setValue.
	 */
	private OnClickListenerImpl clickListener;
	/**
	 * Each of the six inverse listeners reads one view's current text and stores it in the
	 * matching property of whichever record the field holds at that moment. With no record the
	 * edit is discarded. They are attached in executeBindings only on a full invalidation.
	 */
	private InverseBindingListener secondNameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String callbackBool = TextViewBindingAdapter.getTextString(secondNameInput);
			UserInfoBean.EmergencyReq secondEmergency1 = secondEmergency;
			boolean secondEmergencyJavaLangObjectNull = (secondEmergency1) != (null);
			if (secondEmergencyJavaLangObjectNull) {
				secondEmergency1.setName(callbackBool);
			}
		}
	};
	private InverseBindingListener firstNameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String callbackBool = TextViewBindingAdapter.getTextString(firstNameInput);
			UserInfoBean.EmergencyReq firstEmergency1 = firstEmergency;
			boolean firstEmergencyJavaLangObjectNull = (firstEmergency1) != (null);
			if (firstEmergencyJavaLangObjectNull) {

				firstEmergency1.setName(callbackBool);
			}
		}
	};
	private InverseBindingListener secondNexusListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String callbackBool = TextViewBindingAdapter.getTextString(secondNexusText);
			UserInfoBean.EmergencyReq secondEmergency1 = secondEmergency;
			boolean secondEmergencyJavaLangObjectNull = (secondEmergency1) != (null);
			if (secondEmergencyJavaLangObjectNull) {

				secondEmergency1.setNexus(callbackBool);
			}
		}
	};
	private InverseBindingListener firstNexusListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String callbackBool = TextViewBindingAdapter.getTextString(firstNexusText);
			UserInfoBean.EmergencyReq firstEmergency1 = firstEmergency;
			boolean firstEmergencyJavaLangObjectNull = (firstEmergency1) != (null);
			if (firstEmergencyJavaLangObjectNull) {

				firstEmergency1.setNexus(callbackBool);
			}
		}
	};
	private InverseBindingListener secondPhoneListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String callbackBool = TextViewBindingAdapter.getTextString(secondPhoneText);
			UserInfoBean.EmergencyReq secondEmergency1 = secondEmergency;
			boolean secondEmergencyJavaLangObjectNull = (secondEmergency1) != (null);
			if (secondEmergencyJavaLangObjectNull) {

				secondEmergency1.setPhone(callbackBool);
			}
		}
	};
	private InverseBindingListener firstPhoneListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String callbackBool = TextViewBindingAdapter.getTextString(firstPhoneText);
			UserInfoBean.EmergencyReq firstEmergency1 = firstEmergency;
			boolean firstEmergencyJavaLangObjectNull = (firstEmergency1) != (null);
			if (firstEmergencyJavaLangObjectNull) {
				firstEmergency1.setPhone(callbackBool);
			}
		}
	};
	/**
	 * Bit layout: 0x1/0x2 first/second record replaced, 0x4 activity replaced, 0x8/0x10/0x20 first
	 * record nexus/name/phone changed, 0x40/0x80/0x100 the same for the second record, and 0x200
	 * rebind everything.
	 */
	private long dirtyFlags = -1L;

	public LibcreditActivityRelativeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 2 is the number of observable slots: firstEmergency uses 0 and secondEmergency uses 1 in
		// updateRegistration.
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.submitButton = (Button) bindings[7];
		// Each mapped view has its binding tag cleared once it has been found, leaving the tag
		// free afterwards.
		this.submitButton.setTag(null);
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
		// Setting 0x200 here makes the first executeBindings fill every view and attach the six
		// text listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This is plain assignment rather than OR, because 0x200 alone passes every mask
			// tested in executeBindings.
			dirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	/**
	 * The ids match the ones passed to notifyPropertyChanged: 82 is the first record, 30 the
	 * activity and 81 the second record. An unknown id returns false and changes nothing. A value
	 * of the wrong type throws ClassCastException from the cast.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (82 == variableId) {
			setFirstEmergency((UserInfoBean.EmergencyReq) variable);
		} else if (30 == variableId) {
			setActivity((RelativeActivity) variable);
		} else if (81 == variableId) {
			setSecondEmergency((UserInfoBean.EmergencyReq) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setFirstEmergency(@Nullable UserInfoBean.EmergencyReq firstEmergency) {
		// The observer moves to the new record in slot 0 before the field is stored, so later
		// notifications from it reach onFirstEmergencyChange.
		updateRegistration(0, firstEmergency);
		this.firstEmergency = firstEmergency;
		synchronized (this) {
			// Every first-record mask in executeBindings (0x221, 0x211, 0x209) contains 0x1, so
			// replacing the record refreshes all three of its views.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(82);
		super.requestRebind();
	}

	@Nullable
	public UserInfoBean.EmergencyReq getFirstEmergency() {
		return firstEmergency;
	}

	public void setActivity(@Nullable RelativeActivity activity) {
		this.activity = activity;
		synchronized (this) {
			// The activity is not observed, so there is no updateRegistration. Bit 0x4 only takes
			// part in the 0x204 mask that rewires click listeners.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(30);
		super.requestRebind();
	}

	@Nullable
	public RelativeActivity getActivity() {
		return activity;
	}

	public void setSecondEmergency(@Nullable UserInfoBean.EmergencyReq secondEmergency) {
		// Same as setFirstEmergency but uses slot 1 and bit 0x2, which every second-record mask
		// (0x242, 0x282, 0x302) contains.
		updateRegistration(1, secondEmergency);
		this.secondEmergency = secondEmergency;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(81);
		super.requestRebind();
	}

	@Nullable
	public UserInfoBean.EmergencyReq getSecondEmergency() {
		return secondEmergency;
	}

	/**
	 * localFieldId is the slot given to updateRegistration. Returning true reports that a rebind
	 * is needed; an unknown slot reports false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onFirstEmergencyChange((UserInfoBean.EmergencyReq) object, fieldId);
			case 1:
				return onSecondEmergencyChange((UserInfoBean.EmergencyReq) object, fieldId);
		}
		return false;
	}

	// Field ids: 0 = whole object, 97 = nexus, 96 = name, 106 = phone
	private boolean onFirstEmergencyChange(UserInfoBean.EmergencyReq object, int fieldId) {
		// Example: the first record notifies field 96 (name), which sets 0x10. In executeBindings
		// 0x10 passes the masks 0x239 and 0x211 but not 0x221 or 0x209. So only getName is called,
		// and only firstNameInput gets new text.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 97) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == 96) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		} else if (fieldId == 106) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		// Any other field id is ignored and returns false, so no rebind is scheduled.
		return false;
	}

	/**
	 * Mirrors onFirstEmergencyChange with bits 0x2, 0x40, 0x80 and 0x100, which feed the 0x3c2
	 * group of masks.
	 */
	private boolean onSecondEmergencyChange(UserInfoBean.EmergencyReq object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == 97) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		} else if (fieldId == 96) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		} else if (fieldId == 106) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock. A change that arrives while views are
		// being written sets fresh bits and causes another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String firstEmergencyPhone = null;
		java.lang.String firstEmergencyName = null;
		com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq firstEmergency = this.firstEmergency;
		java.lang.String firstEmergencyNexus = null;
		com.telvovan.libcredit.activity.Relative.RelativeActivity activity = this.activity;
		java.lang.String secondEmergencyNexus = null;
		com.tortevex.resourcelib.model.UserInfoBean.EmergencyReq secondEmergency = this.secondEmergency;
		java.lang.String secondEmergencyName = null;
		java.lang.String secondEmergencyPhone = null;
		OnClickListenerImpl activityJavaLangObjectNullActivityOnClickAndroidViewViewOnClickListener = null;

		// 0x239 is 0x200 plus every first-record bit. Each inner mask adds one property bit to
		// 0x200|0x1, so a getter runs only when its own property, the whole record or everything
		// is dirty.
		if ((dirtyFlags & 0x239L) != 0) {

			if ((dirtyFlags & 0x221L) != 0) {
				if (firstEmergency != null) {
					firstEmergencyPhone = firstEmergency.getPhone();
				}
			}
			if ((dirtyFlags & 0x211L) != 0) {
				if (firstEmergency != null) {
					firstEmergencyName = firstEmergency.getName();
				}
			}
			if ((dirtyFlags & 0x209L) != 0) {
				if (firstEmergency != null) {
					firstEmergencyNexus = firstEmergency.getNexus();
				}
			}
		}
		if ((dirtyFlags & 0x204L) != 0) {
			if (activity != null) {
				activityJavaLangObjectNullActivityOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(activity));
			}
		}
		// 0x3c2 is 0x200 plus every second-record bit: 0x2, 0x40, 0x80 and 0x100.
		if ((dirtyFlags & 0x3c2L) != 0) {
			if ((dirtyFlags & 0x242L) != 0) {
				if (secondEmergency != null) {
					secondEmergencyNexus = secondEmergency.getNexus();
				}
			}
			if ((dirtyFlags & 0x282L) != 0) {
				if (secondEmergency != null) {
					secondEmergencyName = secondEmergency.getName();
				}
			}
			if ((dirtyFlags & 0x302L) != 0) {
				if (secondEmergency != null) {
					secondEmergencyPhone = secondEmergency.getPhone();
				}
			}
		}
		if ((dirtyFlags & 0x204L) != 0) {
			this.submitButton.setOnClickListener(activityJavaLangObjectNullActivityOnClickAndroidViewViewOnClickListener);
			this.secondNexusText.setOnClickListener(activityJavaLangObjectNullActivityOnClickAndroidViewViewOnClickListener);
			this.firstNexusText.setOnClickListener(activityJavaLangObjectNullActivityOnClickAndroidViewViewOnClickListener);
			this.secondPhoneText.setOnClickListener(activityJavaLangObjectNullActivityOnClickAndroidViewViewOnClickListener);
			this.firstPhoneText.setOnClickListener(activityJavaLangObjectNullActivityOnClickAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x282L) != 0) {

			TextViewBindingAdapter.setText(this.secondNameInput, secondEmergencyName);
		}
		// The watchers are registered on the full-invalidation pass, with only the inverse
		// listener supplied and no before, on or after callbacks.
		if ((dirtyFlags & 0x200L) != 0) {

			TextViewBindingAdapter.setTextWatcher(this.secondNameInput, null, null, null, secondNameListener);
			TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
			TextViewBindingAdapter.setTextWatcher(this.secondNexusText, null, null, null, secondNexusListener);
			TextViewBindingAdapter.setTextWatcher(this.firstNexusText, null, null, null, firstNexusListener);
			TextViewBindingAdapter.setTextWatcher(this.secondPhoneText, null, null, null, secondPhoneListener);
			TextViewBindingAdapter.setTextWatcher(this.firstPhoneText, null, null, null, firstPhoneListener);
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
	public static LibcreditActivityRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LibcreditActivityRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<LibcreditActivityRelativeBinding>inflate(inflater, R.layout.libcredit_activity_relative, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static LibcreditActivityRelativeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LibcreditActivityRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and then goes through bind, so the root-tag check still applies.
		return bind(inflater.inflate(R.layout.libcredit_activity_relative, null, false), bindingComponent);
	}

	@NonNull
	public static LibcreditActivityRelativeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LibcreditActivityRelativeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The root must carry this layout's binding tag. Any other view throws RuntimeException
		// before a binding is built.
		if (!"layout/libcredit_activity_relative_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LibcreditActivityRelativeBinding(bindingComponent, view);
	}

	/**
	 * setValue returns null for a null activity, so its result can go straight to
	 * setOnClickListener and clear the listener. onClick passes the clicked view to the stored
	 * activity.
	 */
	public static class OnClickListenerImpl implements android.view.View.OnClickListener {
		private RelativeActivity value;

		public OnClickListenerImpl setValue(RelativeActivity value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.value.onClick(arg0);
		}
	}
}
