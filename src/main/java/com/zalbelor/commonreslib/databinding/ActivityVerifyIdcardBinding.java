package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.fastloan.R;

/**
 * Name and ID number form of the depository flow; the submit button clicks through to the activity.
 */
public class ActivityVerifyIdcardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with an id get an entry here. The value is the slot each view fills in the
        // array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_user_name, 1);
        sViewsWithIds.put(R.id.et_id_card, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.EditText etIdCard;
    @NonNull
    private final android.widget.Button btnSubmit;
    @Nullable
    private com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity activity;
    private OnClickListenerImpl mActivityOnClickListener;
    /**
     * All bits stay set until the constructor's invalidateAll narrows this to 0x2, so a pending
     * bind is reported from the start.
     */
    private long mDirtyFlags = -1;

    public ActivityVerifyIdcardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots. Slot 0 is the root and slots 1 and 2 are the two edit texts. Slot
        // 3 is the submit button, which has no id entry and is found by its binding tag instead.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etUserName = (android.widget.EditText) bindings[1];
        this.etIdCard = (android.widget.EditText) bindings[2];
        this.btnSubmit = (android.widget.Button) bindings[3];
        // Its binding tag is cleared once it has been mapped.
        this.btnSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 asks for a full rebind and bit 0x1 is set by setActivity. Assigning instead
            // of OR-ing loses nothing, because executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This id must match the one setActivity passes to notifyPropertyChanged. Any other id is
        // refused with false.
        if (42 == variableId) {
            setActivity((com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity activity) {
        this.activity = activity;
        // The flag is set under the lock that executeBindings uses to read and clear it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change made while binding then
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity activity = this.activity;
        OnClickListenerImpl activityOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener is reused across rebinds, and only its target activity changes.
            if (mActivityOnClickListener == null) {
                mActivityOnClickListener = new OnClickListenerImpl();
            }
            activityOnClickListener = mActivityOnClickListener.setValue(activity);
        }
        // With a null activity the listener is null, so the views lose their click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setOnClickListener(activityOnClickListener);
        }
    }

    @NonNull
    public static ActivityVerifyIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVerifyIdcardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_verify_idcard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVerifyIdcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_verify_idcard, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVerifyIdcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyIdcardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or the call throws.
        if (!"layout/activity_verify_idcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyIdcardBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity value;

        public OnClickListenerImpl setValue(com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the click handler instead of
            // attaching one with no activity behind it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
