/*
 * Lets a logged-in user change the login password: three text fields feed one submit button, and
 * its click sends their contents to updatePassword. That method first fetches a crypt key from the
 * server, encrypts the old, new and confirmation passwords with it, and chains into the
 * password-change request carrying the session token. A success shows a toast and leaves the
 * screen; a failure only shows the server message.
 */
package com.zalbelor.intomoney.activity.my.updatePassword;

import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityUpdatePasswordBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.ex.MsgException;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.view.MyEnableTextWatcher;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.KeyBean;
import com.tortevex.resourcelib.utils.StaticParams;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePasswordActivity extends BaseActivity<BaseViewModel, ActivityUpdatePasswordBinding> {

    private MyEnableTextWatcher textWatcher;

    @Override
    protected int layoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        showContentView();
        setTitleName("修改登录密码");
        binding.setClickListener(this);

        // One watcher instance is attached to all three fields and is handed the submit button
        // along with them.
        textWatcher = new MyEnableTextWatcher(
                binding.btnNext,
                binding.etOldPwd,
                binding.etNewPwd,
                binding.etConfirmPwd
        );

        binding.etOldPwd.addTextChangedListener(textWatcher);
        binding.etNewPwd.addTextChangedListener(textWatcher);
        binding.etConfirmPwd.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The case compares against the btn_next constant of another R class, so the click
            // matches only while that constant equals the submit button's id.
            case com.telvovan.login.R.id.btn_next:
                showProgressDialog();
                // The raw field texts are passed as they are; no local check compares the new and
                // confirmation values before sending.
                updatePassword(
                        binding.etOldPwd.getText().toString(),
                        binding.etNewPwd.getText().toString(),
                        binding.etConfirmPwd.getText().toString()
                );
                break;
        }
    }

    public void onPasswordUpdated() {
        showToast("修改成功");
        onBackPressed();
    }

    public void updatePassword(String pwd, String newPwd, String confirmPwd) {
        // The key request and the change request run as one chain, because flatMap swaps the key
        // response for the update call and a single subscriber handles the outcome.
        ClientManager.getClient().create(IServerApi.class).getKeys("phone").flatMap(keys -> {
            Observable<CommonResponse<String>> observable;
            // All three values use the same crypt key. Any exception here, including one from a
            // missing data block, becomes an error carrying the key response's message, and the
            // change request is not sent.
            try {
                String pwdRes = CUtils.encrypt(pwd, keys.getData().getCryptKey());
                String pwdNewRes = CUtils.encrypt(newPwd, keys.getData().getCryptKey());
                String pwdConfirmRes = CUtils.encrypt(confirmPwd, keys.getData().getCryptKey());
                observable = ClientManager.getClient().create(IServerApi.class).updatePassword(
                        StaticParams.tempString,
                        pwdRes,
                        pwdNewRes,
                        pwdConfirmRes
                );
            } catch (Exception e) {
                LogUtil.logStackTrace(e);
                observable = Observable.error(new MsgException(keys.getMsg()));
            }
            return observable;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new NetSubscriber(this) {
            @Override
            public void onSuccess(Object data) {
                handleUpdated((String) data);
            }

            public void handleUpdated(String res) {
                onPasswordUpdated();
            }

            @Override
            public void onFail(String code, String msg) {
                UpdatePasswordActivity.this.showToast(msg);
            }
        });
    }
}
