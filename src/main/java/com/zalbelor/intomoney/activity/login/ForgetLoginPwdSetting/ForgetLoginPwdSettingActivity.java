/*
 * Final step of the forgotten-login-password flow. The user enters a new password, which is passed
 * to ForgetPwdViewModel together with the phone and SMS code received as intent extras. The view
 * model resets the password and logs in, then calls back onResetSuccess through IForgetPwdView.
 * That callback closes the login and earlier recovery screens and this one, and posts events so
 * other screens refresh. A checkbox switches the password field between hidden and visible text.
 */
package com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityForgetLoginPwdSettingBinding;
import com.zalbelor.commonreslib.model.LoginEvent;
import com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity;
import com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity;
import com.zalbelor.intomoney.activity.login.Login.LoginActivity;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.corelib.view.MyEnableTextWatcher;
import com.tortevex.resourcelib.model.PswResetBean;
import com.tortevex.resourcelib.model.event.GoToMainRefreshEvent;
import com.tortevex.resourcelib.model.event.LocationEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;

import org.greenrobot.eventbus.EventBus;

public class ForgetLoginPwdSettingActivity extends BaseActivity<ForgetPwdViewModel,ActivityForgetLoginPwdSettingBinding>  implements IForgetPwdView {
    /**
     * Starts empty but is overwritten from the "phone" extra in initData. getStringExtra yields
     * null when that extra is absent.
     */
    private String phone = "";

    @Override
    protected int layoutId() {
        return R.layout.activity_forget_login_pwd_setting;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return new ForgetPwdViewModel();
    }

    @Override
    protected void initData() {
        setTitleName("找回密码");
        showContentView();
        phone = getIntent().getStringExtra("phone");
        binding.setActivity(this);
        binding.showPasswordCheckBox.setOnCheckedChangeListener(createPasswordToggleListener());

        MyEnableTextWatcher myEnableTextWatcher = new MyEnableTextWatcher(binding.button, binding.passwordEditText);
        binding.passwordEditText.addTextChangedListener(myEnableTextWatcher);
    }

    /**
     * 根据checkBox改变输入框可见性
     */
    private CompoundButton.OnCheckedChangeListener createPasswordToggleListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // current text.
                binding.passwordEditText.setSelection(binding.passwordEditText.length());
            }
        };
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.telvovan.login.R.id.btn_next:
                // The SMS code is not kept in a field; it is read from the "smsCode" extra on each
                // tap. Emptiness and length checks happen in the view model, not here.
                mViewModel.validateAndReset(new PswResetBean.Req(phone,
                        getIntent().getStringExtra("smsCode"), binding.passwordEditText.getText().toString()));
                break;
        }
    }

    @Override
    public void onResetSuccess() {
        // Finishing these three screens takes the original login screen and the whole recovery
        // path off the back stack, so Back does not lead into them after the new login.
        MyActivityManager.getInstance().finishActivitiesOf(LoginActivity.class);
        MyActivityManager.getInstance().finishActivitiesOf(ForgetLoginPwdPhoneActivity.class);
        MyActivityManager.getInstance().finishActivitiesOf(ForgetLoginPwdVerifyActivity.class);
        // LoginEvent is posted before finish, and the main-refresh, user-data and location events
        // after it. Every one goes to the default bus and reaches whatever subscribers are
        // registered there.
        EventBus.getDefault().post(new LoginEvent());
        finish();
        EventBus.getDefault().post(new GoToMainRefreshEvent());
        EventBus.getDefault().post(new RefreshUserDataEvent());
        EventBus.getDefault().post(new LocationEvent());
    }
}
