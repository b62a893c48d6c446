/*
 * Lists outstanding repayment terms with the due date, a countdown or overdue count, the amount
 * and a checkbox for choosing terms. convert binds one row, and the checkbox writes its state into
 * the row's bean. Clicks do not call back directly: the checkbox posts a "repayment_checked" event
 * and the row posts a "repayment_detail" event on the default EventBus, each carrying the bean.
 */
package com.zalbelor.commonreslib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalbelor.commonreslib.R;
import com.tortevex.corelib.adapter.listview.CommonAdapter;
import com.tortevex.corelib.adapter.listview.ViewHolder;
import com.tortevex.corelib.utils.Arith;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.RepaymentBean;
import com.tortevex.resourcelib.model.event.RepaymentBeanEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * CommonAdapter supplies recycling and the ViewHolder and calls convert with each bean and its
 * position.
 */
public class RepaymentStayAdapter extends CommonAdapter<RepaymentBean.Res.RepayPlanListBean> {

    public RepaymentStayAdapter(Context context, int layoutId, List<RepaymentBean.Res.RepayPlanListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder,RepaymentBean.Res.RepayPlanListBean repayPlanBeansBean, int position) {
        // Shows the due date as month and day, followed by the amount-due suffix.
        holder.setText(R.id.tv_repayment_rate, ToolUtils.formatDate("MM月dd日", repayPlanBeansBean.getRepayDate())+"应还");
        // surplusTime is parsed from a string, so a value that is not an integer throws
        // NumberFormatException while binding.
        Integer surplusTime = Integer.valueOf(repayPlanBeansBean.getSurplusTime());
        // A positive value counts days overdue. The count and unit are shown in red and tv_reduce
        // is shown.
        if(surplusTime >0){
            holder.getView(R.id.tv_reduce).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_day, surplusTime +repayPlanBeansBean.getSurplusUnit());
            holder.setTextColorRes(R.id.tv_day, R.color.text_color_FE372A);
        }else if(surplusTime <0){
            holder.setText(R.id.tv_day,"剩余"+(-surplusTime)+repayPlanBeansBean.getSurplusUnit());
            holder.setTextColorRes(R.id.tv_day,R.color.text_color_333333);
            holder.getView(R.id.tv_reduce).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_reduce).setVisibility(View.GONE);
            holder.setText(R.id.tv_day, "今日是还款日");
            holder.setTextColorRes(R.id.tv_day,R.color.text_color_333333);

        }
        holder.setText(R.id.tv_amount, Arith.formatString(repayPlanBeansBean.getRepayMoney()));

        // The previous listener is cleared and the checked state is set before the listener below
        // is attached, so this rebind is not written back to the previous row's bean.
        ((CheckBox)holder.getView(R.id.cb_repayment_change)).setOnCheckedChangeListener(null);
        holder.setChecked(R.id.cb_repayment_change,repayPlanBeansBean.isChecked());

        ((CheckBox)holder.getView(R.id.cb_repayment_change)).setOnCheckedChangeListener(new RepaymentStayAdapter.MyOnCheckedChangeListener(repayPlanBeansBean));

        ((CheckBox)holder.getView(R.id.cb_repayment_change)).setOnClickListener(new MyOnCheckedClickListener(repayPlanBeansBean));
        // A tap anywhere else on the row posts "repayment_detail" with this row's bean.
        holder.getConvertView().setOnClickListener(new MyOnClickListener(repayPlanBeansBean));
    }

    class MyOnClickListener implements View.OnClickListener {
        private RepaymentBean.Res.RepayPlanListBean mResponse;

        public MyOnClickListener(RepaymentBean.Res.RepayPlanListBean repayPlanBeansBean) {
            this.mResponse = repayPlanBeansBean;
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new RepaymentBeanEvent(mResponse, "repayment_detail"));
        }


    }

    class MyOnCheckedClickListener implements View.OnClickListener{
        private RepaymentBean.Res.RepayPlanListBean mResponse;

        public MyOnCheckedClickListener(RepaymentBean.Res.RepayPlanListBean repayPlanBeansBean) {
            this.mResponse = repayPlanBeansBean;
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new RepaymentBeanEvent(mResponse, "repayment_checked"));

        }
    }

    /**
     * Keeps the bean's checked flag equal to the checkbox, so the state survives recycling and the
     * bind in convert restores it.
     */
    class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private  RepaymentBean.Res.RepayPlanListBean mBean;
        public MyOnCheckedChangeListener( RepaymentBean.Res.RepayPlanListBean mBean){
            this.mBean =mBean;
        }
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                mBean.setChecked(true);
            }else{
                mBean.setChecked(false);
            }

        }
    }
}
