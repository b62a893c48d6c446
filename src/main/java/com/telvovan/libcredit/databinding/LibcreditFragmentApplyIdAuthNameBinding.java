/*
 * Keeps two editable text fields and a name-request bean in step in both directions.
 * setRealNameReq registers the bean in observable slot 0, so its change notifications reach
 * onFieldChange and become dirty bits. The bits are 0x1 for a new bean, 0x2 and 0x4 for its two
 * text properties, and 0x8 for a full refresh. executeBindings copies a bean value into a field
 * only when a matching bit is set. On a full refresh it also attaches two inverse listeners, which
 * write each field's typed text back into the bean. The static inflate and bind methods create the
 * binding and reject a root whose tag does not match this layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcredit.R;
import com.tortevex.corelib.view.MyClearableEditText;
import com.tortevex.resourcelib.model.AuthBean;

public class LibcreditFragmentApplyIdAuthNameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Observed through registration slot 0. It may be null; then typed text is stored nowhere and
     * both fields receive null text on the next pass.
     */
    @Nullable
    private AuthBean.RealNameReq realNameReq;
    @NonNull
    public final MyClearableEditText etIdcard;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MyClearableEditText etName;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the title text and submit button are looked up by id, in slots 3 and 4. The two
        // edit fields and the root come from binding tags.
        viewIdMap.put(R.id.textView4, 3);
        viewIdMap.put(com.telvovan.fastloan.R.id.btn_submit, 4);
    }

    /**
     * Inverse listener for the id-card field. Once executeBindings has attached it, each text
     * change copies the field's current text into the bean.
     */
    private InverseBindingListener idcardEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etIdcard);
            // localize variables for thread safety
            AuthBean.RealNameReq realNameReq = LibcreditFragmentApplyIdAuthNameBinding.this.realNameReq;
            // realNameReq != null
            boolean realNameReqJavaLangObjectNull = false;
            // With no bean set, the edit is dropped and no exception is thrown.
            realNameReqJavaLangObjectNull = (realNameReq) != (null);
            if (realNameReqJavaLangObjectNull) {
                        // If the bean notifies on this setter, the id-card bit is set and the same
                        // text is written back. TextViewBindingAdapter.setText skips text equal to
                        // what the view already shows, so the round trip stops there.
                        realNameReq.setIdcard(callbackArg_0);
            }
        }
    };
    /**
     * Same as the listener above for the name field, writing into uname instead.
     */
    private InverseBindingListener unameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            AuthBean.RealNameReq realNameReq = LibcreditFragmentApplyIdAuthNameBinding.this.realNameReq;
            // realNameReq != null
            boolean realNameReqJavaLangObjectNull = false;
            realNameReqJavaLangObjectNull = (realNameReq) != (null);
            if (realNameReqJavaLangObjectNull) {
                        realNameReq.setUname(callbackArg_0);
            }
        }
    };
    /**
     * All bits start set; the constructor's invalidateAll then narrows them to 0x8.
     */
    private long dirtyFlags = -1L;

    public LibcreditFragmentApplyIdAuthNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the one observable slot that setRealNameReq registers the bean in.
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root, 1 is the name field, 2 is the id-card field, and 3 and 4 come
        // from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        etIdcard = (MyClearableEditText) bindings[2];
        etIdcard.setTag(null);
        btnSubmit = (Button) bindings[4];
        titleText = (TextView) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        etName = (MyClearableEditText) bindings[1];
        etName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit. It is in both the 0xd and 0xb masks, so it rewrites
            // both fields, and it is the only bit that attaches the text watchers.
            dirtyFlags = 0x8L;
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
        // Only variable id 111 is accepted; other ids return false and leave everything unchanged.
        if (111 == variableId) {
            setRealNameReq((AuthBean.RealNameReq) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRealNameReq(@Nullable AuthBean.RealNameReq RealNameReq) {
        // Registering before the assignment moves observation from the old bean to the new one, or
        // drops it for null. After that, changes on a replaced bean no longer trigger passes.
        updateRegistration(0, RealNameReq);
        this.realNameReq = RealNameReq;
        synchronized (this) {
            // 0x1 marks the whole bean as new, and both masks treat it as both text properties
            // having changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Nullable
    public AuthBean.RealNameReq getRealNameReq() {
        return realNameReq;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the bean registered in setRealNameReq. No other slot exists, so any
                // other id falls through to false.
                return onRealNameReqChanged((AuthBean.RealNameReq) object, fieldId);
        }
        return false;
    }
    private boolean onRealNameReqChanged(AuthBean.RealNameReq RealNameReq, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a change of the whole object and is handled like setting a new
            // bean.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
                // Sets the uname bit 0x2. Since 0x2 & 0xd is zero and 0x2 & 0xb is not, only
                // etName is rewritten.
                case 135: {
                    synchronized (this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                // Sets the idcard bit 0x4, which is in 0xd but not in 0xb, so only etIdcard is
                // rewritten.
                case 67: {
                    synchronized (this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        // Unknown field ids leave the flags untouched and report no change, so no pass is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a notification that arrives mid-pass sets
            // new bits and gets another pass.
            this.dirtyFlags = 0;
        }
        AuthBean.RealNameReq realNameReq = this.realNameReq;
        String realNameReqIdcardJavaLangString = null;
        String realNameReqUnameJavaLangString = null;
        // 0xf is the union of all four bits; each getter below runs only when its own mask
        // matches.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bean 0x1 plus idcard 0x4 plus full 0x8. For example, dirty 0x4 gives 0x4 &
            // 0xd = 0x4, so the id card is read, while dirty 0x2 gives 0 and it is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (realNameReq != null) {
                    // read realNameReq.idcard
                    realNameReqIdcardJavaLangString = realNameReq.getIdcard();
                }
            }
            // 0xb is bean 0x1 plus uname 0x2 plus full 0x8.
            if ((dirtyFlags & 0xbL) != 0) {
                if (realNameReq != null) {
                    // read realNameReq.uname
                    realNameReqUnameJavaLangString = realNameReq.getUname();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Also runs when the bean is null; the value is then null, which leaves the field
            // empty.
            TextViewBindingAdapter.setText(this.etIdcard, realNameReqIdcardJavaLangString);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are attached only on a full refresh, which after construction is the first
            // pass. They route each edit to the inverse listeners above.
            TextViewBindingAdapter.setTextWatcher(this.etIdcard, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idcardEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, unameEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.etName, realNameReqUnameJavaLangString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): realNameReq
        flag 1 (0x2L): realNameReq.uname
        flag 2 (0x4L): realNameReq.idcard
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static LibcreditFragmentApplyIdAuthNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentApplyIdAuthNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditFragmentApplyIdAuthNameBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_fragment_apply_id_auth_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibcreditFragmentApplyIdAuthNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentApplyIdAuthNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_fragment_apply_id_auth_name, null, false), bindingComponent);
    }

    @NonNull
    public static LibcreditFragmentApplyIdAuthNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentApplyIdAuthNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's expected tag is rejected with a RuntimeException
        // that shows the tag it actually had.
        if (!"layout/libcredit_fragment_apply_id_auth_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentApplyIdAuthNameBinding(bindingComponent, view);
    }
}
