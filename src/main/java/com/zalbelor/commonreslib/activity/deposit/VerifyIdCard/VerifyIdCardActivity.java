/*
 * Collects a name and an ID card number, checks the number locally, then asks the server to
 * compare the two before opening the bank confirmation screen. A click on the submit button reads
 * both fields and passes them to verifyIdCard. That method rejects numbers that are not 18
 * characters long or fail ValidatorUtils.isIdCard, and only then sends the request with
 * StaticParams.tempString.
 */
package com.zalbelor.commonreslib.activity.deposit.VerifyIdCard;

import android.content.Intent;
import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.deposit.MyBankConfirm.MyBankConfirmActivity;
import com.zalbelor.commonreslib.databinding.ActivityVerifyIdcardBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.IDCardValidateUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ValidatorUtils;
import com.tortevex.resourcelib.utils.StaticParams;

public class VerifyIdCardActivity extends BaseActivity<BaseViewModel, ActivityVerifyIdcardBinding>
        implements VerifyIdCardActivityContract.IVerifyIdCardActivityView{

    @Override
    protected void initData() {
        setTitleName("身份信息验证");
        showContentView();
        binding.setActivity(this);
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_verify_idcard;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is used; this activity sends its own request in verifyIdCard.
        return null;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            // The ID number is uppercased here and again before the pattern check, so a lowercase
            // trailing letter is treated the same as an uppercase one.
            verifyIdCard(binding.etUserName.getText().toString(), binding.etIdCard.getText().toString().toUpperCase());
        }
    }

    @Override
    public void openBankConfirm() {
        startActivity(new Intent(mContext, MyBankConfirmActivity.class));
    }

    public void verifyIdCard(String username, String idCard) {
        IDCardValidateUtil.validate(idCard.toLowerCase());
        // Length is checked before the pattern, so a 15-character number gets the length message,
        // not the generic one.
        if (idCard.length() != 18) {
            showToast("身份证号应为18位");
            return;
        }
        if (!ValidatorUtils.isIdCard(idCard.toUpperCase())) {
            showToast("身份证不正确");
            return;
        }
        // The progress dialog is shown only after both local checks pass, so a rejected number
        // never starts a request.
        showProgressDialog();
        ClientManager.getClient().create(IServerApi.class).compareUserInfo(StaticParams.tempString, username, idCard)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // The result is cast to String, but its content is not used; any success
                        // opens the bank confirmation screen.
                        onVerifySuccess((String)o);
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        VerifyIdCardActivity.this.showToast(msg);
                    }

                    public void onVerifySuccess(String result) {
                        VerifyIdCardActivity.this.openBankConfirm();
                    }
                });
    }
}
