/*
 * First step of the forgotten-login-password flow. The user types a phone number, and tapping the
 * next button first checks it on the device. It then asks the server, through validatePhone, to
 * send an SMS code for the forget-password action. On success it opens the verification screen
 * with the number under the "phone" extra. No view model is created, so the request is issued
 * straight from the activity and tied to its lifecycle.
 */
package com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityForgetLoginPwdPhoneBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.corelib.view.MyEnableTextWatcher;
import com.tortevex.resourcelib.utils.StaticParams;

public class ForgetLoginPwdPhoneActivity extends BaseActivity<BaseViewModel,ActivityForgetLoginPwdPhoneBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_forget_login_pwd_phone;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleName("找回密码");
        showContentView();
        binding.setActivity(this);

        // The watcher gets both the button and the phone field, but it is attached only to the
        // phone field, so only edits there reach it.
        MyEnableTextWatcher myEnableTextWatcher = new MyEnableTextWatcher(binding.button, binding.phoneEditText);
        binding.phoneEditText.addTextChangedListener(myEnableTextWatcher);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.telvovan.login.R.id.btn_next:
                // The action constant tells the server which flow the code is for. The raw field
                // text is passed unchanged and checked in sendSmsCode.
                sendSmsCode(binding.phoneEditText.getText().toString(), StaticParams.FORGET_LOGIN_PWD_ACTION);
                break;
        }
    }

    /**
     * 打开动态验证码验证页面
     */
    public void openVerifyPage() {
        Intent intent = new Intent();
        // The number is read from the field again when the server replies, not taken from the
        // argument that sendSmsCode checked.
        intent.putExtra("phone", binding.phoneEditText.getText().toString());
        intent.setClass(mContext, ForgetLoginPwdVerifyActivity.class);
        startActivity(intent);
    }


    public void sendSmsCode(String phone, String action) {
        // Empty text is rejected first, then the format check in ToolUtils. Only a number that
        // passes both shows the progress dialog and sends the request.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!ToolUtils.isPhoneNumber(phone)) {
            showToast("输入手机号不正确");
        } else {
            showProgressDialog();
            // bindToLifecycle ties the subscription to this activity, and rxSchedulerHelper
            // applies the shared threading setup. The success body is cast to String but only
            // serves as the signal to move on.
            ClientManager.getClient().create(IServerApi.class).validatePhone(phone, action)
                    .compose(bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper(this))
                    .subscribe(new NetSubscriber(this) {
                        @Override
                        public void onSuccess(Object o) {
                            onSmsCodeSent((String) o);
                        }

                        @Override
                        public void onFail(String code, String message) {
                            // On failure the server message is shown and the user stays on this
                            // screen.
                            ForgetLoginPwdPhoneActivity.this.showToast(message);
                        }

                        public void onSmsCodeSent(String result) {
                            openVerifyPage();
                        }
                    });
        }
    }
}
