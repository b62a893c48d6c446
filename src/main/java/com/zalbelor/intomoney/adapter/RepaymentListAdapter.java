/*
 * Fills each repayment plan row in the CommonAdapter layout with a due-date heading, a day counter
 * and the repayment amount. The text and color of the day counter depend on the sign of the
 * remaining time.
 */
package com.zalbelor.intomoney.adapter;

import android.content.Context;
import android.view.View;

import com.telvovan.fastloan.R;
import com.tortevex.corelib.adapter.listview.CommonAdapter;
import com.tortevex.corelib.adapter.listview.ViewHolder;
import com.tortevex.corelib.utils.Arith;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.RepaymentBean;

import java.util.List;

public class RepaymentListAdapter extends CommonAdapter<RepaymentBean.Res.RepayPlanListBean> {
    public RepaymentListAdapter(Context context, int layoutId, List<RepaymentBean.Res.RepayPlanListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RepaymentBean.Res.RepayPlanListBean item, int position) {
        // The heading is the repay date as month and day, followed by 应还, meaning due.
        holder.setText(R.id.tv_repayment_rate,
                ToolUtils.formatDate("MM月dd日",
                        item.getRepayDate())+"应还");
        Integer time= Integer.valueOf(item.getSurplusTime());
        // A positive value shows the tv_reduce view and the number with its unit in
        // text_color_FE372A. A negative value shows 剩余 (remaining) with the sign flipped, e.g. -3
        // gives 剩余3 plus the unit. Zero says today is the repayment day.
        if(time>0){
            holder.getView(R.id.tv_reduce).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_day,time+item.getSurplusUnit());
            holder.setTextColorRes(R.id.tv_day,R.color.text_color_FE372A);
        }else if(time<0){
            //剩余多少天
            holder.setText(R.id.tv_day,"剩余"+(-time)+item.getSurplusUnit());
            holder.setTextColorRes(R.id.tv_day,R.color.text_color_333333);
            holder.getView(R.id.tv_reduce).setVisibility(View.GONE);
        }else {
            //今日是还款日
            holder.getView(R.id.tv_reduce).setVisibility(View.GONE);
            holder.setText(R.id.tv_day,"今日是还款日");
            holder.setTextColorRes(R.id.tv_day,R.color.text_color_333333);
        }
        holder.setText(R.id.tv_amount, Arith.formatString(item.getRepayMoney()));
    }


}
