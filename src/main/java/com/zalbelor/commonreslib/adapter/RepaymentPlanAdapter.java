/*
 * Shows a loan preview's repayment schedule as one row per term, with the date, the amount in yuan
 * and a breakdown of capital, interest and operating fee. Rows use the data-binding tag pattern,
 * and one date formatter is shared by every row.
 */
package com.zalbelor.commonreslib.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ItemRepaymentPlanBinding;
import com.tortevex.corelib.exp.utils.FormatUtil;
import com.tortevex.corelib.utils.Arith;
import com.tortevex.resourcelib.model.LoanpreviewBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RepaymentPlanAdapter extends BaseAdapter {
    private List<LoanpreviewBean.RepayPlanBeansBean> mlist;
    /**
     * Created once and formatting "yyyy-MM-dd" in the default locale and time zone.
     * SimpleDateFormat is not thread-safe, which is fine only while all calls come from the UI
     * thread.
     */
    private SimpleDateFormat simpleDateFormat;
    private Context context;


    public RepaymentPlanAdapter(List<LoanpreviewBean.RepayPlanBeansBean> list, Context context){
        this.mlist = list;
        this.context = context;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getCount() {
        // The list must be non-null; there is no null check here.
        return mlist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mlist.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ItemRepaymentPlanBinding binding;
        if (contentView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_repayment_plan, parent, false);
            contentView = binding.getRoot();
            contentView.setTag(binding);
        } else {
            binding = (ItemRepaymentPlanBinding) contentView.getTag();
        }
        LoanpreviewBean.RepayPlanBeansBean bean = mlist.get(position);

        // The divider line is hidden on the last row only, so it appears between terms but not
        // after the final one.
        binding.tvLine.setVisibility(position == mlist.size()-1 ? View.GONE : View.VISIBLE);
        // A repay date of 0 counts as not yet repaid, so the planned date is shown instead;
        // otherwise the actual repayment date is shown.
        if(bean.getRepayDate() == 0){
            binding.tvRepaymentTime.setText(simpleDateFormat.format(new Date(bean.getPlanDate())));
        }else {
            binding.tvRepaymentTime.setText(simpleDateFormat.format(new Date(bean.getRepayDate())));
        }
        String repayMoney = Arith.formatDouble(bean.getRepayMoney());
        // The yuan suffix is appended in code rather than taken from a string resource.
        binding.tvRepaymentAmount.setText(repayMoney+"元");
        // Capital is a number and is turned into a string first, while interest and the operating
        // fee are passed to formatToTwoDecimals as they are.
        String desc = "含本金"+ FormatUtil.formatToTwoDecimals(String.valueOf(bean.getCapital())) +"+利息"+ FormatUtil.formatToTwoDecimals(bean.getRealInterest())+"+运营管理费"+ FormatUtil.formatToTwoDecimals(bean.getRealOperatingMngFee());
        binding.tvDesc.setText(desc);
        return contentView;
    }
}
