/*
 * Adapts the list inside a LoanProgressBean.Res to a ListView of loan progress rows. Each item is
 * bound through data binding, then the status label and colour are set from its code, using a code
 * table with its own meanings for 3 and 4 and no codes 7 or 8. A null response counts as an empty
 * list. The row binding is kept as the view tag so recycled rows are reused.
 */
package com.zalbelor.commonreslib.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ItemListLoanScheduleBinding;
import com.tortevex.resourcelib.model.LoanProgressBean;

public class LoanScheduleAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private LoanProgressBean.Res res;

    /**
     * res may be null, which getCount treats as an empty list.
     */
    public LoanScheduleAdapter(Context context, LoanProgressBean.Res res) {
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

    public LoanProgressBean.Res.ListBean getListItem(int position) {
        // Assumes res is set and position is below getCount.
        return res.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemListLoanScheduleBinding binding = null;

        // Inflation happens only for a new row. The binding is stored on the root's tag and cast
        // back when the row is recycled.
        if (convertView == null) {

            binding = DataBindingUtil.inflate(inflater
                    , R.layout.item_list_loan_schedule, parent, false);

            convertView = binding.getRoot();
            convertView.setTag(binding);

        } else {
            binding = (ItemListLoanScheduleBinding) convertView.getTag();
        }

        // Data binding fills the row from the item, then the code below overrides tvStatus. Codes
        // 1 and 3 use text_color_f47669, code 4 uses text_color_5bbf51, and the rest use
        // text_color_666666.
        binding.setItem(getListItem(position));


        //状态(-1=全部，0=审核中，1=审核未通过，2=放款中，3=放款失败，4=已放款,5=续贷处理中，6=已续贷，9=待审核)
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
            binding.tvStatus.setText("放款失败");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        } else if ("4".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("已放款");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_5bbf51));
        } else if ("5".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("续贷处理中");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        } else if ("6".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("已续贷");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        } else if ("9".equals(getListItem(position).getStatus())) {
            binding.tvStatus.setText("待审核");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }

        return convertView;
    }

}
