/*
 * Adapts the list inside a LoanHistoryBean.Res to a ListView. Each row is inflated through data
 * binding, then its status text and colour are overridden from the item's status code. getCount
 * guards against a null response, and every other lookup goes through getListItem, so positions
 * are valid only below getCount. The row binding is cached as the view's tag, so recycled rows
 * skip inflation.
 */
package com.zalbelor.commonreslib.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ItemListLoanHistoryBinding;
import com.tortevex.resourcelib.model.LoanHistoryBean;

public class LoanHistoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private LoanHistoryBean.Res res;

    /**
     * res may be null, which getCount treats as an empty list.
     */
    public LoanHistoryAdapter(Context context, LoanHistoryBean.Res res) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.res = res;
    }

    @Override
    public int getCount() {
        return res == null ? 0 : res.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    public LoanHistoryBean.Res.ListBean getListItem(int position) {
        // There is no bounds or null check: callers pass positions below getCount, which is
        // non-zero only when res is set.
        return res.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemListLoanHistoryBinding binding = null;

        // A new row is inflated without being attached to parent and its binding is stored as the
        // tag; a recycled row gets the binding back from that tag.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater
                    , R.layout.item_list_loan_history, parent, false);

            convertView = binding.getRoot();
            convertView.setTag(binding);

        } else {
            binding = (ItemListLoanHistoryBinding) convertView.getTag();
        }

        // The binding fills the rest of the row from the item, and tvStatus is then set by hand.
        // Codes 1, 4, 6 and 8 use text_color_f47669, codes 5 and 7 use text_color_5bbf51, and the
        // others use text_color_666666. The status is read again for each comparison.
        binding.setItem(getListItem(position));

        //状态(-1=全部，0=审核中，1=审核未通过，2=放款中，3=还款中，4=已逾期，5=已结清，6=放款失败，7=续贷处理中，8=已续贷，9=待审核)

        if ("-1".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("全部");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        } else if ("0".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("审核中");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        } else if ("1".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("审核未通过");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        } else if ("2".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("放款中");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        } else if ("3".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("还款中");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        } else if ("4".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("已逾期");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        } else if ("5".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("已结清");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_5bbf51));
        } else if ("6".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("放款失败");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        } else if ("7".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("续贷处理中");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_5bbf51));
        } else if ("8".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("已续贷");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        } else if ("9".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("待审核");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }

        return convertView;
    }

}
