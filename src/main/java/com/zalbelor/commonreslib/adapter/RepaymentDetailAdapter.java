/*
 * Binds each repayment-plan term to a data-bound row showing its term number, amount, due date and
 * status, for use in a PinnedHeaderListView. getView first sets the term badge and amount from the
 * repay status. It then attaches the two click handlers, and filter runs last to set the status
 * label, its color and whether the date is shown. A row tap passes its position to the supplied
 * ClickListener only for statuses "0" and "2". A tap on the detail icon builds a
 * RepayMoneyDetailFragment from that term's formatted amounts and shows it through the activity's
 * support fragment manager.
 */
package com.zalbelor.commonreslib.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ItemRepaymentDetailTimeBinding;
import com.zalbelor.commonreslib.fragment.RepayMoneyDetailFragment;
import com.tortevex.corelib.utils.Arith;
import com.tortevex.corelib.utils.DateUtils;
import com.tortevex.resourcelib.model.ClickListener;
import com.tortevex.resourcelib.model.RepaymentBean;

import in.srain.cube.views.ptr.loadmore.PinnedHeaderListView;

import java.util.ArrayList;

public class RepaymentDetailAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionListAdapter {
    private LayoutInflater mInflater;
    /**
     * Held by reference and not copied, so the row count and contents follow the caller's list;
     * the caller must call notifyDataSetChanged after changing it.
     */
    private ArrayList<RepaymentBean.DetailResponse.RepayPlanListBean> mData;
    private ClickListener onClickListener;
    /**
     * Typed as FragmentActivity because the detail click needs getSupportFragmentManager; filter
     * also reads colors from its resources.
     */
    private FragmentActivity mContext;

    public RepaymentDetailAdapter(FragmentActivity context, ArrayList<RepaymentBean.DetailResponse.RepayPlanListBean> data, ClickListener onClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.onClickListener = onClickListener;
        this.mData = data;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only rows whose view type is 1 are treated as pinned section headers.
        return viewType == 1;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mData.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the row id, so ids are not stable across data changes.
        return arg0;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ItemRepaymentDetailTimeBinding binding;
        // A newly inflated row stores its binding as the view tag, and a recycled row reads it
        // back, so inflation happens only once per row view.
        if (contentView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.item_repayment_detail_time, parent, false);
            contentView = binding.getRoot();
            contentView.setTag(binding);
        } else {
            binding = (ItemRepaymentDetailTimeBinding) contentView.getTag();
        }
        final RepaymentBean.DetailResponse.RepayPlanListBean record = (RepaymentBean.DetailResponse.RepayPlanListBean) getItem(position);
        binding.tvPeriods.setText(String.valueOf(record.getTermNum()));
        // Statuses "0" and "2" get the round background. For an enabled record the term number set
        // above is cleared, leaving only the background. The enabled flag is copied to the view in
        // both branches.
        if (TextUtils.equals("0", record.getRepayStatus()) || TextUtils.equals("2", record.getRepayStatus())) {
            binding.tvPeriods.setBackgroundResource(R.drawable.selected_round_aaaaaa);
            if (record.isEnabled())
                binding.tvPeriods.setText("");
            binding.tvPeriods.setEnabled(record.isEnabled());
        } else {
            binding.tvPeriods.setBackgroundResource(R.drawable.shape_transparent);
            binding.tvPeriods.setEnabled(record.isEnabled());
        }
        // A repaid term ("1") shows the amount actually repaid, and every other status shows the
        // amount due, each formatted by Arith.formatString.
        if ("1".equals(record.getRepayStatus())) {
            binding.tvAmount.setText(Arith.formatString(record.getRepayedMoney()));
        } else {
            binding.tvAmount.setText(Arith.formatString(record.getRepayMoney()));
        }
        binding.tvTime.setText(DateUtils.formatTimestamp("yyyy-MM-dd", record.getRepayDate()));
        // Each bind attaches a new listener that holds this row's position and record, so a
        // recycled row never opens the record it showed before.
        binding.ivDetail.setOnClickListener(new MyOnClickListener(position, record));
        binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on rows whose status is neither "0" nor "2" are ignored, so only pending or
                // overdue terms reach the callback.
                if (record != null && !TextUtils.equals("0", record.getRepayStatus()) && !TextUtils.equals("2", record.getRepayStatus())) {
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.click(position);
                }
            }
        });
        // filter runs after the amount and date are set, so for status "1" it hides the date that
        // was just filled in. A status outside "0" to "3" leaves the label, color and date
        // visibility from the recycled row.
        filter(record.getRepayStatus(), binding);
        return contentView;
    }

    /**
     * Maps "0" to pending, "1" to paid off (date hidden), "2" to overdue in red and "3" to
     * processing.
     */
    private void filter(String RepayStatus, ItemRepaymentDetailTimeBinding binding) {
        switch (RepayStatus) {
            case "0":
                binding.tvOrderStatus.setText("待还");
                binding.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
                binding.tvTime.setVisibility(View.VISIBLE);
                break;
            case "1":
                binding.tvOrderStatus.setText("已还清");
                binding.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_46A5FF));
                binding.tvTime.setVisibility(View.GONE);
                break;
            case "2":
                binding.tvOrderStatus.setText("已逾期");
                binding.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_FE372A));
                binding.tvTime.setVisibility(View.VISIBLE);
                break;
            case "3":
                binding.tvOrderStatus.setText("处理中");
                binding.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
                binding.tvTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    private class MyOnClickListener implements View.OnClickListener {
        private int postion;
        private RepaymentBean.DetailResponse.RepayPlanListBean mRepayPlanListBean;

        public MyOnClickListener(int postion, RepaymentBean.DetailResponse.RepayPlanListBean repayPlanListBean) {
            this.postion = postion;
            this.mRepayPlanListBean = repayPlanListBean;
        }

        @Override
        public void onClick(View v) {
            RepayMoneyDetailFragment repayMoneyDetailFragment = new RepayMoneyDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("repayplanlistbean", mRepayPlanListBean);
            // Builds the term caption from the term number and total, e.g. term 3 of 12 gives
            // "第3/12期".
            bundle.putString("term", "第" + mRepayPlanListBean.getTermNum() + "/" + mRepayPlanListBean.getTermTotal() + "期");
            // Each amount is formatted here, so the fragment receives display-ready strings next
            // to the raw bean stored under "repayplanlistbean".
            bundle.putString("repayCapital", Arith.formatString(mRepayPlanListBean.getCapital()));
            bundle.putString("repayInterest", Arith.formatString(mRepayPlanListBean.getRealInterest()));
            bundle.putString("manageMoney", Arith.formatString(mRepayPlanListBean.getMngMoney()));
            bundle.putString("operatingMngFee", Arith.formatString(mRepayPlanListBean.getRealOperatingMngFee()));
            bundle.putString("lateForfeit", Arith.formatString(mRepayPlanListBean.getPenalty()));
            bundle.putString("otherMoney", Arith.formatString(mRepayPlanListBean.getOtherMoney()));
            repayMoneyDetailFragment.setArguments(bundle);
            // Each tap creates a new fragment and a new transaction, tagged
            // "repayMoneyDetailFragment".
            repayMoneyDetailFragment.show(mContext.getSupportFragmentManager().beginTransaction(), "repayMoneyDetailFragment");
        }
    }
}
