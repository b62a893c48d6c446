/*
 * Binds the credit-card screen layout to a CreditCardFragment so that tapping btnSubmit calls the
 * fragment's onSubmitClick. Setting the fragment raises dirty bit 0x1 and asks for a rebind.
 * executeBindings then copies and clears the bits and attaches or clears one shared click
 * listener. The card number field, the bank phone field and two labels are only looked up by id,
 * and nothing is observed, so field changes never cause a rebind.
 */
package com.telvovan.libcredit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvovan.libcredit.R;

public class LibcreditFragmentCreditCardBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views have ids but no binding expressions and fill slots 2 to 5. Slots 0 and
        // 1 hold the tagged root and button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.et_credit_card, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final com.tortevex.corelib.view.MyClearableEditText etCardNo;
    @NonNull
    public final com.tortevex.corelib.view.MyClearableEditText etBankPhone;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView noticeText;
    // variables
    @Nullable
    private com.telvovan.libcredit.fragment.creditCard.CreditCardFragment mFragment;
    // OnClickListener
    private OnClickListenerImpl mFragmentOnSubmitClickAndroidViewViewOnClickListener;

    public LibcreditFragmentCreditCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Fills six slots: the root at 0, the button at 1, and the id-only views at 2 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[1];
        // Only the two tagged views have their tags cleared; the id-only views keep theirs.
        this.btnSubmit.setTag(null);
        this.etCardNo = (com.tortevex.corelib.view.MyClearableEditText) bindings[3];
        this.etBankPhone = (com.tortevex.corelib.view.MyClearableEditText) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.noticeText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of mask 0x3 in executeBindings, so a full refresh rebinds the
                // click listener.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is also the id setFragment passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (15 == variableId) {
            setFragment((com.telvovan.libcredit.fragment.creditCard.CreditCardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.telvovan.libcredit.fragment.creditCard.CreditCardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // For example, setting a fragment gives dirtyFlags 0x1. Since 0x1 & 0x3 is nonzero,
            // the next pass rebuilds the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public com.telvovan.libcredit.fragment.creditCard.CreditCardFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any change that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvovan.libcredit.fragment.creditCard.CreditCardFragment fragment = mFragment;
        OnClickListenerImpl fragmentCardButtonAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With no fragment, the local stays null and the button's click listener is
                // removed. Otherwise the single OnClickListenerImpl is created once and then only
                // retargeted.
                if (fragment != null) {
                    // read fragment::onSubmitClick
                    fragmentCardButtonAndroidViewViewOnClickListener = (((mFragmentOnSubmitClickAndroidViewViewOnClickListener == null) ? (mFragmentOnSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnSubmitClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSubmit.setOnClickListener(fragmentCardButtonAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static LibcreditFragmentCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LibcreditFragmentCreditCardBinding) android.databinding.DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_fragment_credit_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_fragment_credit_card, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentCreditCardBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentCreditCardBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root marker, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/libcredit_fragment_credit_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentCreditCardBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telvovan.libcredit.fragment.creditCard.CreditCardFragment value;
        public OnClickListenerImpl setValue(com.telvovan.libcredit.fragment.creditCard.CreditCardFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the button ends up with no listener instead of
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // This is only reached through an instance returned by setValue with a non-null
            // fragment, so value is set.
            this.value.onSubmitClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
