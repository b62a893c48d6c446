/*
 * Shows a bank-card confirmation screen whose four text fields are filled from the cached user and
 * bank-card data in StaticParams, and opens the customer-service phone dialog when the call button
 * is tapped.
 */
package com.zalbelor.commonreslib.activity;

import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ActivityBankCallServiceBinding;
import com.zalbelor.commonreslib.view.ServerMobileDialog;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.utils.StaticParams;

/**
 * @ clsss describe： 银行卡确认-联系客服
 */

public class BankCallServiceActivity extends BaseActivity<BaseViewModel,ActivityBankCallServiceBinding> {

    @Override
    protected void initData() {
        binding.setActivity(this);
        setTitleName("银行卡确认");
        showContentView();

        // The cached user and card objects are read with no null check, so both must be set before
        // this screen starts. The mobile number goes into the view bound as schoolingText.
        binding.nameText.setText(StaticParams.cachedUserInfo.getUname());
        binding.idCardText.setText(StaticParams.cachedUserInfo.getIdcard());
        binding.bankNoText.setText(StaticParams.cachedBankCard.getBankAccountNo());
        binding.schoolingText.setText(StaticParams.cachedUserInfo.getMobile());
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_bank_call_service;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is used; the base class is handed null.
        return null;
    }

    @Override
    public void onClick(View view){
        // The base click handling runs first, and only the call button id is handled here.
        super.onClick(view);
        if (view.getId() == R.id.btn_call) {
            ServerMobileDialog serverMobileDialog = new ServerMobileDialog(this);
        }
    }
}
