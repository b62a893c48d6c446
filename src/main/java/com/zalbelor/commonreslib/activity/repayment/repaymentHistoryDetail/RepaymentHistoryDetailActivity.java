/*
 * Loads and shows the detail of one repaid record. initData reads repayRecordId, orderId and
 * transOrderNo from the extras put by the list screen. requestRepayedDetail then sends all three
 * and hands a successful response to responseRepayedDetail, which formats amounts, binds the
 * detail and hides rows with non-positive fees. onClick opens the per-period list with the same
 * ids and passes the loan_period extra through.
 */
package com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetailList.RepaymentHistoryDetailListActivity;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentHistoryDetailBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.exp.utils.FormatUtil;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.RepaymentHistoryBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.HashMap;
import java.util.Map;

public class RepaymentHistoryDetailActivity extends BaseActivity<BaseViewModel, ActivityRepaymentHistoryDetailBinding> implements IRepaymentHistoryDetailContract.IRepaymentHistoryDetailView {
    private String repayRecordId;
    private String orderId;
    private String transOrderNo;

    @Override
    protected void initData() {
        binding.setActivity(this);
        showContentView();
        setTitleName("还款详情");
        setTitleName("还款详情");
        Intent intent = getIntent();
        // These keys match the extras the list screen puts; a missing extra yields null.
        repayRecordId = intent.getStringExtra("bid");
        orderId = intent.getStringExtra("orderId");
        transOrderNo = intent.getStringExtra("transOrderNo");
        requestRepayedDetail();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_repayment_history_detail;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // Returns no view model; this activity sends its own request and implements the detail
        // view itself.
        return null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_repayment_detail || id == R.id.tv_repayment_detail_next) {//还款详情
            Intent intent = new Intent(mContext, RepaymentHistoryDetailListActivity.class);
            intent.putExtra("bid", repayRecordId);
            intent.putExtra("orderId", orderId);
            // Copied from this screen's own intent, so it keeps whichever list or single period
            // value the list screen chose.
            intent.putExtra("loan_period", getIntent().getSerializableExtra("loan_period"));
            startActivity(intent);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void responseRepayedDetail(RepaymentHistoryBean.ResponseDetail jsonString) {
        // Amounts are reformatted to two decimals before binding, so the bound views see the
        // formatted strings, while empty values stay as they are. Trace money uses the localized
        // formatter and capital the plain one.
        if (!TextUtils.isEmpty(jsonString.getTraceMoney())) {
            jsonString.setTraceMoney(FormatUtil.formatLocalizedTwoDecimals(jsonString.getTraceMoney()));
        }
        if (!TextUtils.isEmpty(jsonString.getCapital())) {
            jsonString.setCapital(FormatUtil.formatToTwoDecimals(jsonString.getCapital()));
        }
        binding.setDetail(jsonString);
        //截取订单编号后8位
        if (jsonString.getOrderId().length() > 8) {
            // For example, a 12-character order id keeps only its last 8 characters, while ids of
            // 8 or fewer are shown whole.
            binding.tvOrderid.setText(jsonString.getOrderId().substring(jsonString.getOrderId().length() - 8));
        } else {
            binding.tvOrderid.setText(jsonString.getOrderId());
        }
        // Enabled is true only when the penalty parses to exactly zero, e.g. "0.00" gives true and
        // "5" gives false.
        Boolean value = Double.parseDouble(jsonString.getPenalty()) == 0;
        binding.setEnabled(value);


        // A platform fee or operator fee that is zero or below hides both its title and its value;
        // this method only ever hides these views.
        if (Double.valueOf(jsonString.getPlatfomInfoMoney()) <= 0) {
            binding.tvRepaymentManageTitle.setVisibility(View.GONE);
            binding.tvPlatfomInfoMoney.setVisibility(View.GONE);
        }
        if (Double.valueOf(jsonString.getRealOperatorMngFee()) <= 0) {
            binding.tvYunyingTitle.setVisibility(View.GONE);
            binding.tvRealOperatorMngFee.setVisibility(View.GONE);

        }
    }

    public void requestRepayedDetail() {
        showLoadingView();
        Map<String, String> params = new HashMap<>();
        // The record id, received as the "bid" extra, is sent under the key repayRecordId.
        params.put("repayRecordId", repayRecordId);
        params.put("orderId", orderId);
        params.put("transOrderNo", transOrderNo);
        IServerApi api = ClientManager.getClient().create(IServerApi.class);
        api.getRepayedDetail(StaticParams.tempString, params)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new NetSubscriber<RepaymentHistoryBean.ResponseDetail>() {
                    @Override
                    public void onFail(String s, String s1) {
                        showContentView();
                        showToast(s1);
                    }

                    @Override
                    public void onSuccess(RepaymentHistoryBean.ResponseDetail res) {
                        // The content view comes back before binding, so the formatted detail
                        // appears on screen.
                        showContentView();
                        responseRepayedDetail(res);
                    }
                });
    }

}
