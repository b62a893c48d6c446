/*
 * Binds the borrow-apply layout: the constructor pulls 36 views out of the inflated tree into
 * fields, and each rebind writes two inputs into them. A fragment given to setFragment becomes one
 * shared click listener on the submit button, one image and four option rows. A Boolean given to
 * setAgreed shows or hides one inner row. Each setter records what changed as a bit in mDirtyFlags
 * and requests a rebind; executeBindings later reads and clears those bits under the same lock and
 * writes only to the views whose inputs changed. The static inflate and bind methods create
 * instances, and the two-argument bind first checks the root view's tag.
 */
package com.telvovan.modulemicronloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.fragment.BorrowApply.BorrowApplyFragment;
import com.tortevex.resourcelib.model.CreditAvailableBean;

public class MicronFragmentBorrowApplyBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views that are reached only by id to their slots 8 to 35 in the bindings
     * array; slots 0 to 7 hold the root and the views that carry binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rl_borrow, 8);
        viewsWithIds.put(R.id.tv_avaliable, 9);
        viewsWithIds.put(R.id.tv_avaliable_dec, 10);
        viewsWithIds.put(R.id.tv_total_avaliable, 11);
        viewsWithIds.put(R.id.iv_shenfenshengji, 12);
        viewsWithIds.put(R.id.tv_shenfenshengji, 13);
        viewsWithIds.put(R.id.tv_daily_rate_discdinterest, 14);
        viewsWithIds.put(R.id.tv_daily_rate, 15);
        viewsWithIds.put(R.id.et_borrow_money, 16);
        viewsWithIds.put(R.id.ll_borrow_real_money, 17);
        viewsWithIds.put(R.id.tv_borrow_real_money, 18);
        viewsWithIds.put(R.id.ll_insurance_txt, 19);
        viewsWithIds.put(R.id.cb_xieyi, 20);
        viewsWithIds.put(R.id.insurance_txt, 21);
        viewsWithIds.put(R.id.account_real_moenylayout, 22);
        viewsWithIds.put(R.id.account_real_moeny, 23);
        viewsWithIds.put(R.id.ll_term, 24);
        viewsWithIds.put(R.id.tv_loan_day, 25);
        viewsWithIds.put(R.id.iv_loan_day, 26);
        viewsWithIds.put(R.id.tv_repayment_method, 27);
        viewsWithIds.put(R.id.tv_repayment_money, 28);
        viewsWithIds.put(R.id.tv_repayment_time, 29);
        viewsWithIds.put(R.id.ll_repayment_detail, 30);
        viewsWithIds.put(R.id.tv_repayment_detail, 31);
        viewsWithIds.put(R.id.ll_borrow_type, 32);
        viewsWithIds.put(R.id.tv_borrow_type, 33);
        viewsWithIds.put(R.id.iv_borrow_type, 34);
        viewsWithIds.put(R.id.bottom_txt, 35);
    }
    // views
    @NonNull
    public final TextView accountRealMoney;
    @NonNull
    public final LinearLayout accountRealMoneyLayout;
    @NonNull
    public final TextView bottomTxt;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final EditText borrowMoneyEditText;
    @NonNull
    public final TextView insuranceTxt;
    @NonNull
    public final ImageView clickableImage;
    @NonNull
    public final ImageView borrowTypeIcon;
    @NonNull
    public final ImageView loanDayIcon;
    @NonNull
    public final LinearLayout identityLayout;
    @NonNull
    public final LinearLayout borrowRealMoneyLayout;
    @NonNull
    public final LinearLayout borrowTypeLayout;
    @NonNull
    public final LinearLayout insuranceTxtLayout;
    @NonNull
    public final LinearLayout optionLayoutOne;
    @NonNull
    public final LinearLayout repaymentDetailLayout;
    @NonNull
    public final LinearLayout optionLayoutTwo;
    @NonNull
    public final LinearLayout optionLayoutThree;
    @NonNull
    public final LinearLayout optionLayoutFour;
    @NonNull
    public final LinearLayout termLayout;
    // variables
    @Nullable
    private BorrowApplyFragment mFragment;
    @Nullable
    private CreditAvailableBean mCreditBean;
    /**
     * Listener cached across rebinds: created on the first pass with a non-null fragment and then
     * reused, with only its target fragment replaced.
     */
    private OnClickListenerImpl mFragmentOnNextClickAndroidViewViewOnClickListener;
    @Nullable
    private Boolean mAgreed;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit set of pending changes, decoded in the flag mapping below. It starts at -1 (all bits
     * set) until the constructor's invalidateAll narrows it to 0x8. Every later read and write
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Row in slot 3; its visibility follows mAgreed.
     */
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    public final RelativeLayout borrowLayout;
    @NonNull
    public final TextView availableTxt;
    @NonNull
    public final TextView availableDecTxt;
    @NonNull
    public final TextView borrowRealMoneyTxt;
    @NonNull
    public final TextView borrowTypeTxt;
    @NonNull
    public final TextView dailyRateTxt;
    @NonNull
    public final TextView dailyRateDiscountTxt;
    @NonNull
    public final TextView loanDayTxt;
    @NonNull
    public final TextView repaymentDetailTxt;
    @NonNull
    public final TextView repaymentMethodTxt;
    @NonNull
    public final TextView repaymentMoneyTxt;
    @NonNull
    public final TextView repaymentTimeTxt;
    @NonNull
    public final TextView identityTxt;
    @NonNull
    public final TextView totalAvailableTxt;

    /**
     * The third super argument is 0 because no observable fields are watched, which matches the
     * empty onFieldChange.
     */
    public MicronFragmentBorrowApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 36 is the slot count, indices 0 to 35; the highest slot, 35, is bottom_txt.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, includedLayouts, viewsWithIds);
        this.accountRealMoney = (TextView) bindings[23];
        this.accountRealMoneyLayout = (LinearLayout) bindings[22];
        this.borrowLayout = (RelativeLayout) bindings[8];
        this.bottomTxt = (TextView) bindings[35];
        this.availableTxt = (TextView) bindings[9];
        this.availableDecTxt = (TextView) bindings[10];
        this.submitButton = (Button) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view, so the view's
        // tag slot no longer holds binding data.
        this.submitButton.setTag(null);
        this.agreementCheckBox = (CheckBox) bindings[20];
        this.borrowMoneyEditText = (EditText) bindings[16];
        this.borrowRealMoneyTxt = (TextView) bindings[18];
        this.borrowTypeTxt = (TextView) bindings[33];
        this.dailyRateTxt = (TextView) bindings[15];
        this.dailyRateDiscountTxt = (TextView) bindings[14];
        this.insuranceTxt = (TextView) bindings[21];
        this.clickableImage = (ImageView) bindings[2];
        this.clickableImage.setTag(null);
        this.borrowTypeIcon = (ImageView) bindings[34];
        this.loanDayIcon = (ImageView) bindings[26];
        this.loanDayTxt = (TextView) bindings[25];
        this.repaymentDetailTxt = (TextView) bindings[31];
        this.repaymentMethodTxt = (TextView) bindings[27];
        this.repaymentMoneyTxt = (TextView) bindings[28];
        this.repaymentTimeTxt = (TextView) bindings[29];
        this.identityTxt = (TextView) bindings[13];
        this.identityLayout = (LinearLayout) bindings[12];
        this.borrowRealMoneyLayout = (LinearLayout) bindings[17];
        this.borrowTypeLayout = (LinearLayout) bindings[32];
        this.insuranceTxtLayout = (LinearLayout) bindings[19];
        this.optionLayoutOne = (LinearLayout) bindings[4];
        this.optionLayoutOne.setTag(null);
        this.repaymentDetailLayout = (LinearLayout) bindings[30];
        this.optionLayoutTwo = (LinearLayout) bindings[5];
        this.optionLayoutTwo.setTag(null);
        this.optionLayoutThree = (LinearLayout) bindings[6];
        this.optionLayoutThree.setTag(null);
        this.optionLayoutFour = (LinearLayout) bindings[7];
        this.optionLayoutFour.setTag(null);
        this.totalAvailableTxt = (TextView) bindings[11];
        this.termLayout = (LinearLayout) bindings[24];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can get it back from the view
        // later.
        setRootTag(root);
        // Schedules the first pass before any setter runs. With no fragment and agreed still null,
        // that pass sets null listeners and hides mboundView3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own is enough, because both masks that executeBindings tests (0x9 and
                // 0xc) include it, so every bound view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value to its typed setter by variable id: 14 goes to setFragment, 56 to
        // setCreditBean and 125 to setAgreed. Any other id returns false and changes nothing. A
        // value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setFragment((BorrowApplyFragment) variable);
        }
        else if (56 == variableId) {
            setCreditBean((CreditAvailableBean) variable);
        }
        else if (125 == variableId) {
            setAgreed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass rebuild the listener and set it on all six clickable views. A
     * null fragment gives those views a null listener.
     */
    public void setFragment(@Nullable BorrowApplyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered on this binding are told about the change here. requestRebind then
        // schedules executeBindings instead of running it inline.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public BorrowApplyFragment getFragment() {
        return mFragment;
    }

    public void setCreditBean(@Nullable CreditAvailableBean creditBean) {
        this.mCreditBean = creditBean;
    }
    @Nullable
    public CreditAvailableBean getCreditBean() {
        return mCreditBean;
    }

    /**
     * Bit 0x4 affects only the visibility branch. For example, setAgreed(false) gives dirtyFlags &
     * 0x9 == 0, so the listeners are left alone. It also gives dirtyFlags & 0xc != 0, so
     * mboundView3 becomes GONE.
     */
    public void setAgreed(@Nullable Boolean agreed) {
        this.mAgreed = agreed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Nullable
    public Boolean getAgreed() {
        return mAgreed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A setter that runs while views are
        // being written therefore sets fresh bits and triggers another pass, and its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentOnNextClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxMAgreedViewERROR = 0;
        // Each field is read once, so every branch of this pass works with the same values.
        BorrowApplyFragment fragment = mFragment;
        Boolean agreed = mAgreed;

        // Mask 0x9 means the fragment changed (0x1) or everything was invalidated (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // When the fragment is null the listener stays null, so the views get no listener
                // at all.
                if (fragment != null) {
            // read fragment::onNextClick
            fragmentOnNextClickListener = (((mFragmentOnNextClickAndroidViewViewOnClickListener == null) ? (mFragmentOnNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnNextClickAndroidViewViewOnClickListener).setFragment(fragment));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset agreed hides the row, the
            // same as false.
            boolean agreedValue = DynamicUtil.safeUnbox(agreed);
            if ((dirtyFlags & 0xcL) != 0) {
                if (agreedValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the layout is only shown while agreed is true
            androidxDatabindingViewDataBindingSafeUnboxMAgreedViewERROR = agreedValue ? View.VISIBLE : View.GONE;
        }
        // Same mask as the listener branch above, so views are written only in a pass that
        // computed the listener. One instance serves all six views, and the clicked view is passed
        // to onNextClick.
        if ((dirtyFlags & 0x9L) != 0) {

            this.clickableImage.setOnClickListener(fragmentOnNextClickListener);
            this.optionLayoutFour.setOnClickListener(fragmentOnNextClickListener);
            this.optionLayoutOne.setOnClickListener(fragmentOnNextClickListener);
            this.optionLayoutThree.setOnClickListener(fragmentOnNextClickListener);
            this.optionLayoutTwo.setOnClickListener(fragmentOnNextClickListener);
            this.submitButton.setOnClickListener(fragmentOnNextClickListener);
        }
        // Mask 0xc means agreed changed (0x4) or everything was invalidated (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMAgreedViewERROR);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): agreed
        flag 3 (0x8L): null
        flag 4 (0x10L): agreed is false
        flag 5 (0x20L): agreed is true
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Target fragment. setFragment below returns null for a null value, so executeBindings
         * never hands a view an instance whose target is null.
         */
        private BorrowApplyFragment value;
        public OnClickListenerImpl setFragment(BorrowApplyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view unchanged to the fragment's onNextClick.
            this.value.onNextClick(arg0); 
        }
    }
    @NonNull
    public static MicronFragmentBorrowApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronFragmentBorrowApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to parent when attachToParent is true,
        // and returns the binding for its root.
        return (MicronFragmentBorrowApplyBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.micron_fragment_borrow_apply, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static MicronFragmentBorrowApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronFragmentBorrowApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached root through the tag check below.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.micron_fragment_borrow_apply, null, false), bindingComponent);
    }
    @NonNull
    public static MicronFragmentBorrowApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicronFragmentBorrowApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag.
        if(!"layout/micron_fragment_borrow_apply_0".equals(view.getTag())) {
            // Fails when the tag differs from this layout's root tag. That includes a view from
            // another layout, and also a root that was already bound once, because the constructor
            // clears the root's tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MicronFragmentBorrowApplyBinding(bindingComponent, view);
    }
}
