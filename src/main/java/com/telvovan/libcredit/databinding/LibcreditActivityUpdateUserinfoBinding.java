/*
 * Holds references to the views of the user-info update layout and keeps the id-card text, the
 * name text and the click handling in step with the variables set on it. Each setter stores its
 * value, ORs one bit into mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits in one locked step and rewrites only the views whose bits are
 * set. invalidateAll sets the 0x10 bit, which every block in executeBindings also tests, so the
 * call from the constructor forces a full first pass. One shared OnClickListenerImpl forwards
 * clicks from the submit button and six row layouts to the activity.
 */
package com.telvovan.libcredit.databinding;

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

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.UpdateUserInfo.UpdateUserInfoActivity;

public class LibcreditActivityUpdateUserinfoBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slots 10 to 14 are views
     * located only by id, while slots 0 to 9 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_marry, 10);
        sViewsWithIds.put(R.id.tv_schooling, 11);
        sViewsWithIds.put(com.telvovan.fastloan.R.id.tv_address, 12);
        sViewsWithIds.put(R.id.et_email, 13);
        sViewsWithIds.put(R.id.tv_no_change, 14);
    }
    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.LinearLayout llMarry;
    @NonNull
    public final android.widget.LinearLayout layoutEmail;
    @NonNull
    public final android.widget.LinearLayout llName;
    @NonNull
    public final android.widget.LinearLayout llIdcard;
    @NonNull
    public final android.widget.LinearLayout llSchooling;
    @NonNull
    public final TextView tvIdcard;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvMarry;
    @NonNull
    public final TextView completeTip;
    @NonNull
    public final TextView tvSchooling;
    /**
     * Slot 0, the layout root; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    // variables
    @Nullable
    private String mHint;
    /**
     * These three fields feed executeBindings: mDisplayText drives tvIdcard under bit 0x2,
     * mActivity drives the click listeners under bit 0x4, and mSecondText drives tvName under bit
     * 0x8.
     */
    @Nullable
    private String mDisplayText;
    @Nullable
    private UpdateUserInfoActivity mActivity;
    @Nullable
    private String mSecondText;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Splits root into 15 slots, casts each slot to its field and clears the tags of slots 0 to 9.
     * mDirtyFlags starts at -1, so every bit reads as set until invalidateAll at the end replaces
     * it with 0x10 and schedules the first full pass.
     */
    public LibcreditActivityUpdateUserinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[9];
        // Views bound by an expression carry a generated tag used only for lookup. It is cleared
        // once the view is captured. Views found by id (etEmail, tvAddress, tvMarry, completeTip,
        // tvSchooling) had no such tag.
        this.btnSubmit.setTag(null);
        this.etEmail = (EditText) bindings[13];
        this.llAddress = (LinearLayout) bindings[3];
        this.llAddress.setTag(null);
        this.llMarry = (LinearLayout) bindings[7];
        this.llMarry.setTag(null);
        this.layoutEmail = (LinearLayout) bindings[5];
        this.layoutEmail.setTag(null);
        this.llName = (LinearLayout) bindings[1];
        this.llName.setTag(null);
        this.llIdcard = (LinearLayout) bindings[6];
        this.llIdcard.setTag(null);
        this.llSchooling = (LinearLayout) bindings[8];
        this.llSchooling.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvIdcard = (TextView) bindings[4];
        this.tvIdcard.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvAddress = (TextView) bindings[12];
        this.tvMarry = (TextView) bindings[10];
        this.completeTip = (TextView) bindings[14];
        this.tvSchooling = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them, so pending variable bits are dropped. Every
     * mask tested in executeBindings (0x14, 0x12, 0x18) contains 0x10, so all views are still
     * rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains; executeBindings zeroes the flags as soon as it
     * starts.
     */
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
     * Routes a variable by its numeric id to the matching setter after a cast, which throws
     * ClassCastException for a value of the wrong type. Any other id returns false and leaves the
     * binding unchanged. Example: id 96 with "abc" calls setUname, which stores the text and sets
     * bit 0x8.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setHint((String) variable);
        }
        else if (67 == variableId) {
            setIdcard((String) variable);
        }
        else if (40 == variableId) {
            setActivity((UpdateUserInfoActivity) variable);
        }
        else if (96 == variableId) {
            setUname((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mHint.
     */
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
    }
    @Nullable
    public String getHint() {
        return mHint;
    }
    /**
     * Sets bit 0x2, then asks for a rebind. Only tvIdcard is rewritten for this bit.
     */
    public void setIdcard(@Nullable String DisplayText) {
        this.mDisplayText = DisplayText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Nullable
    public String getIdcard() {
        return mDisplayText;
    }
    /**
     * Bit 0x4 is tested only by the listener blocks, so a new activity leaves tvIdcard and tvName
     * as they are.
     */
    public void setActivity(@Nullable UpdateUserInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public UpdateUserInfoActivity getActivity() {
        return mActivity;
    }
    /**
     * Sets bit 0x8. Only tvName is rewritten for this bit.
     */
    public void setUname(@Nullable String SecondText) {
        this.mSecondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Nullable
    public String getUname() {
        return mSecondText;
    }

    /**
     * The super call registers 0 observable fields, so no field change can arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes to the views, with each group of views guarded by its own mask.
     */
    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit for the next rebind instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayTextJavaLangStringNull = null;
        com.telvovan.libcredit.activity.UpdateUserInfo.UpdateUserInfoActivity activityJavaLangObjectNullActivity = null;
        java.lang.String secondTextJavaLangStringNull = null;
        OnClickListenerImpl activityOnClickListener = null;

        // All three variables are read on every pass, but only the views whose bits are set
        // receive them.
        displayTextJavaLangStringNull = mDisplayText;
        activityJavaLangObjectNullActivity = mActivity;
        secondTextJavaLangStringNull = mSecondText;

        // The shared listener is created once and then reused. It is pointed at the activity only
        // when the activity bit or the all bit is set and an activity exists; otherwise
        // activityOnClickListener stays null.
        if ((dirtyFlags & 0x14L) != 0 && activityJavaLangObjectNullActivity != null) {

                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                activityOnClickListener = mClickListener.setActivity(activityJavaLangObjectNullActivity);
        }

            // Runs even when mActivity is null. With flags 0x4 and no activity, all seven views
            // get a null listener and lose their click handler.
            if ((dirtyFlags & 0x14L) != 0) {
                this.btnSubmit.setOnClickListener(activityOnClickListener);
                this.llAddress.setOnClickListener(activityOnClickListener);
                this.llMarry.setOnClickListener(activityOnClickListener);
                this.layoutEmail.setOnClickListener(activityOnClickListener);
                this.llName.setOnClickListener(activityOnClickListener);
                this.llIdcard.setOnClickListener(activityOnClickListener);
                this.llSchooling.setOnClickListener(activityOnClickListener);
            }
            // 0x12 is displayText (0x2) plus the all bit (0x10). Example: a flags value of 0x8
            // from setUname alone skips this block.
            if ((dirtyFlags & 0x12L) != 0) {
                com.zalbelor.commonreslib.utils.DatabindingUtils.setShowName(this.tvIdcard, displayTextJavaLangStringNull);
            }
            // 0x18 is secondText (0x8) plus the all bit; flags of 0x2 from setIdcard alone skip
            // this block.
            if ((dirtyFlags & 0x18L) != 0) {
                com.zalbelor.commonreslib.utils.DatabindingUtils.setShowName(this.tvName, secondTextJavaLangStringNull);
            }
    }
    /**
     * Inflates with the default binding component from DataBindingUtil.
     */
    @NonNull
    public static LibcreditActivityUpdateUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, adds it to root when attachToRoot is true, and builds
     * this binding for it.
     */
    @NonNull
    public static LibcreditActivityUpdateUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditActivityUpdateUserinfoBinding)DataBindingUtil
           .inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_activity_update_userinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditActivityUpdateUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the view through bind, so the layout tag check applies.
     */
    @NonNull
    public static LibcreditActivityUpdateUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_activity_update_userinfo, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditActivityUpdateUserinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this layout's marker string. Any other tag, including
     * null, throws a RuntimeException that names the tag it found.
     */
    @NonNull
    public static LibcreditActivityUpdateUserinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/libcredit_activity_update_userinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditActivityUpdateUserinfoBinding(bindingComponent, view);
    }

    /**
     * Shared by all seven views; each click goes to the activity's onClick along with the view
     * that was clicked.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private UpdateUserInfoActivity activity;

        /**
         * Repoints the single instance at a new activity and returns it, so rebinding never
         * allocates a second listener.
         */
        public OnClickListenerImpl setActivity(UpdateUserInfoActivity activity) {
            this.activity = activity;
            // no listener without an activity
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): variable.hint
        flag 1 (0x2L): variable.displayText
        flag 2 (0x4L): variable.activity
        flag 3 (0x8L): variable.secondText
        flag 4 (0x10L): null
    flag mapping end*/
}
