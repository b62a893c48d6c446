/*
 * Binds a borrow-confirmation layout to a LoanWithdrawalsBean.Req request and a
 * BorrowConfirmActivity. It fills the loan day type, payment method, bank name and amount text
 * from the request and sends confirm-button clicks to the activity. The request is registered for
 * observation in slot 0, so its property changes arrive through onFieldChange and
 * onRequestChanged, each setting its own dirty bit. executeBindings snapshots and clears the bits
 * under the lock, calls only the getters whose bits are set and writes only the matching views.
 * Bits: 1 request, 2 activity, 4 amount, 8 bank name, 16 loan day type, 32 payment method, 64
 * invalidate-all.
 */
package com.telvovan.modulemicronloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.activity.BorrowConfirm.BorrowConfirmActivity;
import com.zalbelor.commonreslib.utils.DatabindingUtils;
import com.tortevex.resourcelib.model.LoanWithdrawalsBean;

public class MicronActivityFastBorrowConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final LinearLayout insuranceLayout;
    @NonNull
    public final LinearLayout receiveAmountLayout;
    @NonNull
    public final LinearLayout repayPlanView;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvLoanDayType;
    @NonNull
    private final TextView tvPaymentMethod;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView bankCardText;
    @NonNull
    public final TextView tvBankWithHoldInfo;
    @NonNull
    public final TextView firstRepayDateText;
    @NonNull
    public final TextView insuranceText;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView purposeText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView receiveAmountText;
    @NonNull
    public final TextView repayBankCardText;
    @NonNull
    public final TextView repayDayText;
    @NonNull
    public final TextView tvRepaymentDetail;
    /**
     * Created on the first bind that has a non-null activity and reused on later rebinds.
     */
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1, and the constructor's invalidateAll resets it to 64, so the first pass binds
     * every view.
     */
    private long mDirtyFlags;
    @Nullable
    private LoanWithdrawalsBean.Req request;
    @Nullable
    private BorrowConfirmActivity activity;

    public MicronActivityFastBorrowConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which setRequest fills through
        // updateRegistration(0, request).
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills 20 slots: ids in the static block fill 6 to 19, and slots 0 to 5 are the root, the
        // four bound texts and the confirm button, whose tags are cleared below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIdMap);
        this.confirmButton = (Button)bindings[5];
        this.confirmButton.setTag((Object)null);
        this.agreeCheckBox = (CheckBox)bindings[18];
        this.insuranceLayout = (LinearLayout)bindings[7];
        this.receiveAmountLayout = (LinearLayout)bindings[9];
        this.repayPlanView = (LinearLayout)bindings[14];
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag((Object)null);
        this.tvLoanDayType = (TextView)bindings[3];
        this.tvLoanDayType.setTag((Object)null);
        this.tvPaymentMethod = (TextView)bindings[4];
        this.tvPaymentMethod.setTag((Object)null);
        this.agreementText = (TextView)bindings[12];
        this.bankCardText = (TextView)bindings[2];
        this.bankCardText.setTag((Object)null);
        this.tvBankWithHoldInfo = (TextView)bindings[19];
        this.firstRepayDateText = (TextView)bindings[11];
        this.insuranceText = (TextView)bindings[8];
        this.tvAmount = (TextView)bindings[1];
        this.tvAmount.setTag((Object)null);
        this.purposeText = (TextView)bindings[16];
        this.rateText = (TextView)bindings[6];
        this.receiveAmountText = (TextView)bindings[10];
        this.repayBankCardText = (TextView)bindings[17];
        this.repayDayText = (TextView)bindings[13];
        this.tvRepaymentDetail = (TextView)bindings[15];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is part of every mask in executeBindings (125, 81, 73, 69, 97, 66), so a full
            // invalidation refreshes every bound view.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            this.setRequest((LoanWithdrawalsBean.Req)variable);
        } else if (20 == variableId) {
            this.setActivity((BorrowConfirmActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setRequest(@Nullable LoanWithdrawalsBean.Req request) {
        // Registers this binding as the slot 0 observer of the new request in place of any earlier
        // one, so property changes on the request reach onFieldChange.
        this.updateRegistration(0, request);
        this.request = request;
        synchronized(this) {
            // Bit 1 is in every request mask, so replacing the request (even with null) refreshes
            // all four request-backed texts.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public LoanWithdrawalsBean.Req getRequest() {
        return this.request;
    }

    public void setActivity(@Nullable BorrowConfirmActivity activity) {
        this.activity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public BorrowConfirmActivity getActivity() {
        return this.activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebindFlag = false;
        switch(localFieldId) {
            // Slot 0 is the request registered in setRequest; any other slot reports no change.
            case 0:
                rebindFlag = this.onRequestChanged((LoanWithdrawalsBean.Req)object, fieldId);
            default:
                return rebindFlag;
        }
    }

    // marks the dirty bit matching the changed property of the observed request
    private boolean onRequestChanged(LoanWithdrawalsBean.Req request, int fieldId) {
        // Field id 0 is the library's id for a change to all properties, so it sets bit 1, just as
        // replacing the request does.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 45) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 50) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 86) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 103) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            // Unrecognised property ids return false, so the base class schedules no rebind.
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoanWithdrawalsBean.Req request = this.request;
        String requestLoanDayType = null;
        OnClickListenerImpl activityJavaLangObjectNull = null;
        String requestBankName = null;
        BorrowConfirmActivity activity = this.activity;
        String requestAmount = null;
        String requestPaymentmethodName = null;
        // Mask 125 is every request bit plus 64. For example, a bank name change leaves flags 8: 8
        // & 125 and 8 & 73 are nonzero, but 8 & 81, 8 & 69 and 8 & 97 are zero, so only
        // getBankName is read and only bankCardText is rewritten.
        if ((dirtyFlags & 125L) != 0L) {
            // A null request skips every getter, so the locals stay null and the texts below
            // receive null.
            if ((dirtyFlags & 81L) != 0L && request != null) {
                requestLoanDayType = request.getLoanDayType();
            }

            if ((dirtyFlags & 73L) != 0L && request != null) {
                requestBankName = request.getBankName();
            }

            if ((dirtyFlags & 69L) != 0L && request != null) {
                requestAmount = request.getAmount();
            }

            if ((dirtyFlags & 97L) != 0L && request != null) {
                requestPaymentmethodName = request.getPaymentmethodName();
            }
        }

        // Mask 66 combines the activity bit 2 and the invalidate bit 64; the listener is prepared
        // only when an activity exists.
        if ((dirtyFlags & 66L) != 0L && activity != null) {
            if (this.mActivityOnClickAndroidViewViewOnClickListener == null) {
                this.mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }

            activityJavaLangObjectNull = this.mActivityOnClickAndroidViewViewOnClickListener.setActivity(activity);
        }

        // Also runs for a null activity, so clearing the activity removes the confirm button's
        // listener.
        if ((dirtyFlags & 66L) != 0L) {
            this.confirmButton.setOnClickListener(activityJavaLangObjectNull);
        }

        // Each write reuses the mask of its getter above, so a view is touched only when the value
        // it shows may have changed.
        if ((dirtyFlags & 81L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLoanDayType, requestLoanDayType);
        }

        if ((dirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPaymentMethod, requestPaymentmethodName);
        }

        if ((dirtyFlags & 73L) != 0L) {
            TextViewBindingAdapter.setText(this.bankCardText, requestBankName);
        }

        // The amount goes through the project's DatabindingUtils helper rather than the stock
        // adapter used for the other three texts.
        if ((dirtyFlags & 69L) != 0L) {
            DatabindingUtils.bindText(this.tvAmount, requestAmount);
        }

    }

    @NonNull
    public static MicronActivityFastBorrowConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityFastBorrowConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MicronActivityFastBorrowConfirmBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.micron_activity_fast_borrow_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MicronActivityFastBorrowConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityFastBorrowConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.micron_activity_fast_borrow_confirm, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static MicronActivityFastBorrowConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityFastBorrowConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name this layout and reports the tag actually found.
        if (!"layout/micron_activity_fast_borrow_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MicronActivityFastBorrowConfirmBinding(bindingComponent, view);
        }
    }

    // maps view ids to their index in the bindings array
    static {
        // Only slots 6 to 19 are listed here, for views that are reached by id alone.
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_rate, 6);
        viewIdMap.put(R.id.ll_insurance_fee, 7);
        viewIdMap.put(R.id.tv_insurance_fee, 8);
        viewIdMap.put(R.id.ll_real_money, 9);
        viewIdMap.put(R.id.tv_real_money, 10);
        viewIdMap.put(R.id.tv_first_repayment_day, 11);
        viewIdMap.put(R.id.textView6, 12);
        viewIdMap.put(R.id.tv_repayment_date, 13);
        viewIdMap.put(R.id.ll_repayment_detail, 14);
        viewIdMap.put(R.id.tv_repayment_detail, 15);
        viewIdMap.put(R.id.tv_purpose, 16);
        viewIdMap.put(R.id.tv_repay_bank_name, 17);
        viewIdMap.put(R.id.cb_xieyi, 18);
        viewIdMap.put(R.id.tv_bank_with_hold_info, 19);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BorrowConfirmActivity activity;

        public OnClickListenerImpl() {
        }

        /**
         * Returns null for a null activity, so a caller that uses the result installs no listener.
         */
        public MicronActivityFastBorrowConfirmBinding.OnClickListenerImpl setActivity(BorrowConfirmActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Installed only after setActivity received a non-null activity, so activity is set
            // when a click arrives.
            this.activity.onClick(view);
        }
    }
}
