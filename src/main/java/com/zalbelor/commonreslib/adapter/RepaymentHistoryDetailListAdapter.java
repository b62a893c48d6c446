/*
 * Lists the repayment plans inside one RepayPlanList, each row showing the amount and a shortened
 * loan number. The bean is bound to the layout as a data-binding variable, and then the amount and
 * loan-number text are set directly.
 */
package com.zalbelor.commonreslib.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ItemListRepaymentHistoryDetailListBinding;
import com.tortevex.corelib.utils.Arith;
import com.tortevex.resourcelib.model.RepayPlanList;

public class RepaymentHistoryDetailListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private RepayPlanList mRepayPlanList;

    public RepaymentHistoryDetailListAdapter(Context ctx,RepayPlanList repayPlanList) {
        mInflater = LayoutInflater.from(ctx);
        this.mRepayPlanList=repayPlanList;
    }


    @Override
    public int getCount() {
        // With no RepayPlanList the list has zero rows, so getItem and getView are never called.
        return mRepayPlanList == null ? 0 : mRepayPlanList.getRepayPlanList().size();
    }

    @Override
    public RepayPlanList.RepayPlanListBean getItem(int position) {
        return mRepayPlanList.getRepayPlanList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ItemListRepaymentHistoryDetailListBinding binding;
        if (contentView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.item_list_repayment_history_detail_list, parent, false);
            contentView = binding.getRoot();
            contentView.setTag(binding);
        } else {
            binding = (ItemListRepaymentHistoryDetailListBinding) contentView.getTag();
        }
        RepayPlanList.RepayPlanListBean repayPlanListBean=getItem(position);
        // The layout's own bindings are applied first; the explicit setText calls below set
        // tvLoanMoney and tvLoanNo after it.
        binding.setRepayPlanBean(repayPlanListBean);

        if("1".equals(repayPlanListBean.getRepayStatus())){//已还清
            // A paid-off term shows the repaid amount, and every other status shows the amount
            // due.
            binding.tvLoanMoney.setText(Arith.formatString(repayPlanListBean.getRepayedMoney()));
        }else{
            binding.tvLoanMoney.setText(Arith.formatString(repayPlanListBean.getRepayMoney()));
        }

        // Numbers longer than 8 characters keep only the last 8, e.g. "ABCDEFGHIJ" (10) shows
        // "CDEFGHIJ". Shorter ones are shown whole.
        if (repayPlanListBean.getLoanNo().length()>8){
            binding.tvLoanNo.setText(repayPlanListBean.getLoanNo().substring(repayPlanListBean.getLoanNo().length()-8));
        }else {
            binding.tvLoanNo.setText(repayPlanListBean.getLoanNo());
        }
        return contentView;
    }
}
