/*
 * Shows the repayment-success screen, with a customer-service link and a confirm button that
 * closes it. On every destroy, whether from the button, back or the system, it posts a
 * RefreshRepaymentEvent so subscribers can reload repayment data.
 */
package com.zalbelor.commonreslib.activity;

import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentSuccessBinding;
import com.zalbelor.commonreslib.view.ServerMobileDialog;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.RefreshRepaymentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @ clsss describe：还款成功界面
 */

public class RepaymentSuccessActivity extends BaseActivity<BaseViewModel, ActivityRepaymentSuccessBinding> implements View.OnClickListener {


    @Override
    protected void initData() {

        showContentView();
        setTitleName("还款");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_repayment_success;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Both views route to this activity's onClick, which tells them apart by id.
        binding.tvServerMobile.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        //联系客服
        if (id == R.id.tv_server_mobile) {

            ServerMobileDialog serverMobileDialog = new ServerMobileDialog(this);

        } else if (id == R.id.btn_submit) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, so it fires on every teardown path and not only after the
        // submit button.
        EventBus.getDefault().post(new RefreshRepaymentEvent());
        super.onDestroy();
    }
}
