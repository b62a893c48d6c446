/*
 * Renders each repayment-history record as a row with the amount in yuan, the repayment type and
 * time, and a colored result label. Rows are inflated once, and recycled rows reuse the binding
 * kept in their tag; the items come from the base adapter's getItem.
 */
package com.zalbelor.commonreslib.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ItemListRepaymentHistoryBinding;
import com.tortevex.corelib.utils.DateUtils;
import com.tortevex.resourcelib.model.RepaymentHistoryBean;

/**
 * Relies on CommonBindingAdatper for mInflater, mContext and a typed getItem.
 */
public class RepaymentHistoryAdapter extends CommonBindingAdatper<RepaymentHistoryBean.Response.RepayedListBean> {

    public RepaymentHistoryAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ItemListRepaymentHistoryBinding binding;
        if (contentView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.item_list_repayment_history, parent, false);
            contentView = binding.getRoot();
            contentView.setTag(binding);
        } else {
            binding = (ItemListRepaymentHistoryBinding) contentView.getTag();
        }
        RepaymentHistoryBean.Response.RepayedListBean repayedListBean = getItem(position);
        // The amount is placed into the str_unit_yuan format string, which must take one argument.
        binding.tvRepayedMoney.setText(String.format(mContext.getString(R.string.str_unit_yuan),repayedListBean.getTraceMoney()));
        // "0" is an automatic repayment and "1" a manual one; other values leave the recycled text
        // as it was.
        if ("0".equals(repayedListBean.getAutoRepay())) {
            // The type label and a minute-precision time fill the two arguments of
            // str_repayment_type_time.
            binding.tvRepaymentTypeTime.setText(String.format(mContext.getString(R.string.str_repayment_type_time), "自动还款 ",DateUtils.formatTimestamp("yyyy-MM-dd HH:mm",repayedListBean.getRepayedTime())));
        } else if ("1".equals(repayedListBean.getAutoRepay())) {
            binding.tvRepaymentTypeTime.setText(String.format(mContext.getString(R.string.str_repayment_type_time), "主动还款 ",DateUtils.formatTimestamp("yyyy-MM-dd HH:mm",repayedListBean.getRepayedTime())));
        }

        // "0" is shown as processing, "1" as failed in a highlight color and "2" as succeeded. Any
        // other status keeps the recycled row's label and color.
        if ("0".equals(repayedListBean.getStatus())) {
            binding.tvRepayStatus.setText("处理中");
            binding.tvRepayStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_aaaaaa));
        } else if ("1".equals(repayedListBean.getStatus())) {
            binding.tvRepayStatus.setText("还款失败");
            binding.tvRepayStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_f47669));
        } else if ("2".equals(repayedListBean.getStatus())) {
            binding.tvRepayStatus.setText("还款成功");
            binding.tvRepayStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_aaaaaa));
        }
        return contentView;
    }
}
