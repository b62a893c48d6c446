/*
 * Binds the repayment history detail layout to three variables (an enabled flag, a ResponseDetail
 * and the detail activity) and pushes their values into the layout's views. Each setter stores its
 * value, sets its own bit in mDirtyFlags (0x1, 0x2 or 0x4) and requests a rebind, while
 * invalidateAll sets 0x8, which every update mask includes. executeBindings later takes and clears
 * the flags under the lock. It then refreshes only the view groups whose mask matches: detail
 * texts for 0xA, the plan-number click listener for 0xC and the penalty rows' visibility for 0x9.
 * Instances come from the static inflate and bind methods, which check the root view's layout tag
 * before the constructor runs.
 */
package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetail.RepaymentHistoryDetailActivity;
import com.zalbelor.commonreslib.utils.DatabindingUtils;
import com.tortevex.resourcelib.model.RepaymentHistoryBean;

public class ActivityRepaymentHistoryDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final ImageView ivLine2;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * One listener instance, created on the first bind that has a non-null activity and pointed at
     * the current activity on each later activity change.
     */
    private OnClickListenerImpl clickListener;
    @NonNull
    public final TextView tvOrderid;
    @NonNull
    public final TextView tvOrderidTitle;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTraceMoney;
    @NonNull
    public final TextView tvPlanNum;
    @NonNull
    public final TextView tvRepaymentDetailNext;
    @NonNull
    public final TextView tvRepaymentDetailTitle;
    @NonNull
    public final TextView tvRealInterest;
    @NonNull
    public final TextView tvRepaymentLxTitle;
    @NonNull
    public final TextView tvPlatfomInfoMoney;
    @NonNull
    public final TextView tvRepaymentManageTitle;
    @NonNull
    public final TextView tvCapital;
    @NonNull
    public final TextView tvRepaymentMoneyTitle;
    @NonNull
    public final TextView tvPenalty;
    @NonNull
    public final TextView tvPenaltyTitle;
    @NonNull
    public final TextView tvRepayedTime;
    @Nullable
    private Boolean mEnabled;
    @Nullable
    private RepaymentHistoryBean.ResponseDetail mDetail;
    @Nullable
    private RepaymentHistoryDetailActivity mActivity;
    @NonNull
    public final TextView tvTimeTitle;
    @NonNull
    public final TextView tvAutoRepay;
    @NonNull
    public final TextView tvTypeTitle;
    @NonNull
    public final TextView tvRealOperatorMngFee;
    @NonNull
    public final TextView tvYunyingTitle;
    /**
     * Pending changes as bits: 0x1 enabled, 0x2 detail, 0x4 activity, 0x8 full refresh; it starts
     * at -1 (all bits) until the constructor's invalidateAll narrows it to 0x8, and every read or
     * write is done under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.iv_line1, 12);
        viewsWithIds.put(R.id.tv_type_title, 13);
        viewsWithIds.put(R.id.tv_time_title, 14);
        viewsWithIds.put(R.id.tv_orderid_title, 15);
        viewsWithIds.put(R.id.tv_orderid, 16);
        viewsWithIds.put(R.id.tv_repayment_detail_title, 17);
        viewsWithIds.put(com.telvovan.fastloan.R.id.tv_repayment_detail_next, 18);
        viewsWithIds.put(R.id.iv_line2, 19);
        viewsWithIds.put(R.id.tv_repayment_money_title, 20);
        viewsWithIds.put(R.id.tv_repayment_lx_title, 21);
        viewsWithIds.put(R.id.tv_repayment_manage_title, 22);
        viewsWithIds.put(R.id.tv_yunying_title, 23);
    }

    public ActivityRepaymentHistoryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 slots: index 0 is the root layout, 1 to 11 the views whose text or visibility is
        // bound, 12 to 23 the id-mapped views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewsWithIds);
        this.ivLine1 = (ImageView) bindings[12];
        this.ivLine2 = (ImageView) bindings[19];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root and the bound views have their tags cleared once mapBindings has used them to
        // find the views.
        this.rootLayout.setTag(null);
        this.tvOrderid = (TextView) bindings[16];
        this.tvOrderidTitle = (TextView) bindings[15];
        this.tvStatus = (TextView) bindings[1];
        this.tvStatus.setTag(null);
        this.tvTraceMoney = (TextView) bindings[2];
        this.tvTraceMoney.setTag(null);
        this.tvPlanNum = (TextView) bindings[5];
        this.tvPlanNum.setTag(null);
        this.tvRepaymentDetailNext = (TextView) bindings[18];
        this.tvRepaymentDetailTitle = (TextView) bindings[17];
        this.tvRealInterest = (TextView) bindings[7];
        this.tvRealInterest.setTag(null);
        this.tvRepaymentLxTitle = (TextView) bindings[21];
        this.tvPlatfomInfoMoney = (TextView) bindings[8];
        this.tvPlatfomInfoMoney.setTag(null);
        this.tvRepaymentManageTitle = (TextView) bindings[22];
        this.tvCapital = (TextView) bindings[6];
        this.tvCapital.setTag(null);
        this.tvRepaymentMoneyTitle = (TextView) bindings[20];
        this.tvPenalty = (TextView) bindings[11];
        this.tvPenalty.setTag(null);
        this.tvPenaltyTitle = (TextView) bindings[10];
        this.tvPenaltyTitle.setTag(null);
        this.tvRepayedTime = (TextView) bindings[4];
        this.tvRepayedTime.setTag(null);
        this.tvTimeTitle = (TextView) bindings[14];
        this.tvAutoRepay = (TextView) bindings[3];
        this.tvAutoRepay.setTag(null);
        this.tvTypeTitle = (TextView) bindings[13];
        this.tvRealOperatorMngFee = (TextView) bindings[9];
        this.tvRealOperatorMngFee.setTag(null);
        this.tvYunyingTitle = (TextView) bindings[23];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view group even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already satisfies all three masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
            if (98 == variableId) {
                setEnabled((Boolean) variable);
            }
            else if (35 == variableId) {
                setDetail((RepaymentHistoryBean.ResponseDetail) variable);
            }
            else if (32 == variableId) {
                setActivity((RepaymentHistoryDetailActivity) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x1, so the next bind refreshes just the penalty visibility; a null flag is
     * accepted and unboxes to false there.
     */
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    /**
     * Bit 0x2 refreshes every detail-derived text; with a null detail the next bind passes null
     * for each of those fields.
     */
    public void setDetail(@Nullable RepaymentHistoryBean.ResponseDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public RepaymentHistoryBean.ResponseDetail getDetail() {
        return mDetail;
    }

    /**
     * Bit 0x4 only rebinds the click listener on tvPlanNum.
     */
    public void setActivity(@Nullable RepaymentHistoryDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public RepaymentHistoryDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals after the flags are taken, so the whole pass uses
        // one set of values.
        java.lang.Boolean enabled = mEnabled;
        RepaymentHistoryBean.ResponseDetail detail = mDetail;
        RepaymentHistoryDetailActivity activity = mActivity;
        java.lang.String detailTraceMoney = null;
        java.lang.String detailRealInterest = null;
        int valueOf = 0;

        // Example: after setEnabled(true) the flags are 0x1; 0x1 & 0x9 is non-zero so valueOf
        // becomes GONE, while 0x1 & 0xA and 0x1 & 0xC are zero, leaving the texts and listener as
        // they were.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag leaves the penalty views
            // visible.
            boolean enabledUnboxed = DynamicUtil.safeUnbox(enabled);
            if((dirtyFlags & 0x9L) != 0) {
                if(enabledUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // the penalty views are hidden while enabled is true
            valueOf = enabledUnboxed ? View.GONE : View.VISIBLE;
        }

        java.lang.String detailStatus = null;
        java.lang.String detailAutoRepay = null;
        java.lang.String detailCapital = null;
        java.lang.String detailPlatfomInfoMoney = null;
        java.lang.String detailRepayedTime = null;
        java.lang.String detailPenalty = null;
        java.lang.String detailRealOperatorMngFee = null;
        java.lang.String orderInfo = null;
        // Detail fields are read only on a detail change or a full refresh; with a null detail
        // every local here stays null.
        if ((dirtyFlags & 0xAL) != 0) {
            java.lang.String detailPlanNum = null;
            if(detail != null) {
                detailStatus = detail.getStatus();
                detailAutoRepay = detail.getAutoRepay();
                detailCapital = detail.getCapital();
                detailPlatfomInfoMoney = detail.getPlatfomInfoMoney();
                detailRepayedTime = detail.getRepayedTime();
                detailPenalty = detail.getPenalty();
                detailRealOperatorMngFee = detail.getRealOperatorMngFee();
                detailPlanNum = detail.getPlanNum();
                detailTraceMoney = detail.getTraceMoney();
                detailRealInterest = detail.getRealInterest();
            }
            // The plan number is formatted into the str_order_info string resource rather than
            // shown raw; this also runs when detail is null, with null as the argument.
            orderInfo = tvPlanNum.getResources().getString(R.string.str_order_info, detailPlanNum);
        }

        OnClickListenerImpl clickListenerImpl = null;
        // With a null activity no listener is prepared, so clickListenerImpl stays null and the
        // listener on tvPlanNum is cleared below.
        if ((dirtyFlags & 0xCL) != 0 && activity != null) {
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            // setActivity returns the listener itself for a non-null activity, which is the only
            // case that reaches this call.
            clickListenerImpl = clickListener.setActivity(activity);
        }

        // The text setters use the same mask as the values gathered above, so a view is touched
        // only when its source may have changed.
        if ((dirtyFlags & 0xAL) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, detailStatus);
            TextViewBindingAdapter.setText(this.tvTraceMoney, detailTraceMoney);
            TextViewBindingAdapter.setText(this.tvPlanNum, orderInfo);
            TextViewBindingAdapter.setText(this.tvRealInterest, detailRealInterest);
            TextViewBindingAdapter.setText(this.tvPlatfomInfoMoney, detailPlatfomInfoMoney);
            TextViewBindingAdapter.setText(this.tvCapital, detailCapital);
            TextViewBindingAdapter.setText(this.tvPenalty, detailPenalty);
            // The repaid time goes through DatabindingUtils.setTimeString instead of plain
            // setText.
            DatabindingUtils.setTimeString(this.tvRepayedTime, detailRepayedTime);
            TextViewBindingAdapter.setText(this.tvAutoRepay, detailAutoRepay);
            TextViewBindingAdapter.setText(this.tvRealOperatorMngFee, detailRealOperatorMngFee);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            this.tvPlanNum.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Label and value get the same visibility, so the penalty row shows or hides as a
            // pair.
            this.tvPenalty.setVisibility(valueOf);
            this.tvPenaltyTitle.setVisibility(valueOf);
        }
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout into the given parent; the cast holds only because the layout named
        // here is the one this binding maps.
        return (ActivityRepaymentHistoryDetailBinding) DataBindingUtil.inflate(inflater,
                com.telvovan.fastloan.R.layout.activity_repayment_history_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind guards the result.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_repayment_history_detail, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepaymentHistoryDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, is rejected
        // before the constructor maps its children.
        if (!"layout/activity_repayment_history_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepaymentHistoryDetailBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Activity that clicks are forwarded to; replaced on every activity rebind.
         */
        private RepaymentHistoryDetailActivity value;

        public OnClickListenerImpl setActivity(RepaymentHistoryDetailActivity value) {
            this.value = value;
            // Returning null for a null activity lets a caller clear the view's listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's onClick; executeBindings only installs
            // this listener after giving it a non-null activity.
            this.value.onClick(arg0);
        }
    }
}
