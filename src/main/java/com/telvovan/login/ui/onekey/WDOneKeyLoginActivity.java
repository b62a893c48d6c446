/*
 * Builds the one-key login screen. It shows a phone number from OneKeyLoginByCTCC, styles the
 * buttons from the shared UI config, and makes the agreement titles in the notice text open
 * WDProtocolWebActivity. The one-key button passes the stored access code to
 * WDOneKeyLoginPresenter, while the other buttons open SMS login or registration. The presenter
 * answers through the view methods: showUnRegisterTips opens a dialog whose confirm leads to a
 * second dialog, only that second confirm calls registerByToken, and loginSuccess forwards the
 * token to the SDK's default callback.
 */
package com.telvovan.login.ui.onekey;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.telvovan.base.architecture.base.WDBaseActivity;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.R;
import com.telvovan.login.UIConfig;
import com.telvovan.login.WDLoginSDK;
import com.telvovan.login.databinding.WdActivityOneKeyLoginBinding;
import com.telvovan.login.lifecycle.ActivityWatcher;
import com.telvovan.login.onekey.OneKeyLoginByCTCC;
import com.telvovan.login.ui.login.WDLoginActivity;
import com.telvovan.login.ui.protocol.WDProtocolWebActivity;
import com.telvovan.login.ui.register.verify.WDRegisterActivity;
import com.telvovan.login.utils.LUtils;
import com.telvovan.login.view.ClickableSpanBlue;
import com.telvovan.login.view.TipsDialog;

import java.util.concurrent.TimeUnit;

/**
 * describe：一键登录页面
 */
public class WDOneKeyLoginActivity extends WDBaseActivity implements IWDOneKeyLoginContract.WDOneKeyLoginView {

    private WdActivityOneKeyLoginBinding mBinding;
    private WDOneKeyLoginPresenter mPresenter = new WDOneKeyLoginPresenter(this);

    @Override
    public int getLayoutId() {
        return R.layout.wd_activity_one_key_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // The number comes from a static field on OneKeyLoginByCTCC and is read once here, so a
        // later change to that field is not shown.
        mBinding.tvMobile.setText(OneKeyLoginByCTCC.mobileNumber);
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // 授权页logo
        if (CommonInfo.UICONFIG.getAuthLogoRes() != 0) {
            mBinding.ivLogo.setImageResource(CommonInfo.UICONFIG.getAuthLogoRes());
            mBinding.ivLogo.setVisibility(View.VISIBLE);
        }
        // 电话号码样式
        mBinding.tvMobile.setTextSize(CommonInfo.UICONFIG.getMobileTextSize());
        mBinding.tvMobile.setTextColor(CommonInfo.UICONFIG.getMobileTextColor());
        // 一键登录按钮
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(CommonInfo.UICONFIG.getMainColor());
        // This uses the same corner rule as the SMS button below: ROUND uses the configured dp
        // size, and other styles use 1000 dp for fully rounded ends.
        bg.setCornerRadius(CommonInfo.UICONFIG.getBtnStyle() == UIConfig.BTN_STYLE.ROUND ?
                LUtils.dp2px(CommonInfo.UICONFIG.getBtnCorners()) : LUtils.dp2px(1000));
        mBinding.tvOneKeyLogin.setBackground(bg);
        mBinding.tvOneKeyLogin.setTextColor(CommonInfo.UICONFIG.getBtnTextColor());
        // 短信验证码登录按钮
        GradientDrawable bg1 = new GradientDrawable();
        bg1.setColor(Color.WHITE);
        bg1.setCornerRadius(CommonInfo.UICONFIG.getBtnStyle() == UIConfig.BTN_STYLE.ROUND ?
                LUtils.dp2px(CommonInfo.UICONFIG.getBtnCorners()) : LUtils.dp2px(1000));
        bg1.setStroke(LUtils.dp2px(1), CommonInfo.UICONFIG.getMainColor());
        mBinding.tvSmsLogin.setBackground(bg1);
        mBinding.tvSmsLogin.setTextColor(CommonInfo.UICONFIG.getMainColor());
        // 立即注册
        mBinding.tvRegister.getPaint().setUnderlineText(true);
        // 协议文本
        String protocolPrivacy = "《隐私政策协议》";
        String protocolYZT = "《一账通协议》";
        String protocolCTCC = "《中国电信认证服务条款》";
        String protocolTxt = "使用手机号码一键登录即代表您已同意" + protocolPrivacy + protocolYZT +
                protocolCTCC + "并使用本机号码登录";
        // Span bounds are cumulative string lengths: a prefix of 17 characters, then 8, 7 and 12
        // characters for the three titles, giving clickable ranges 17–25, 25–32 and 32–44. These
        // literals repeat the ones in protocolTxt, so editing either set without the other shifts
        // the links.
        int indexStart1 = "使用手机号码一键登录即代表您已同意".length();
        int indexEnd1 = indexStart1 + "《隐私政策协议》".length();
        int indexEnd2 = indexEnd1 + "《一账通协议》".length();
        int indexEnd3 = indexEnd2 + "《中国电信认证服务条款》".length();
        SpannableString ss = new SpannableString(protocolTxt);
        // Each span opens the same web activity with its own agreement address in the "url" extra.
        ss.setSpan(new ClickableSpanBlue() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mActivity, WDProtocolWebActivity.class);
                intent.putExtra("url", "https://agreements.example/api/v2/v3/h5/agreement/privacy/view");
                startActivitySafely(intent);
            }
        }, indexStart1, indexEnd1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpanBlue() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mActivity, WDProtocolWebActivity.class);
                intent.putExtra("url", "https://agreements.example/api/v2/h5/agreements/yzt/upgrade");
                startActivitySafely(intent);
            }
        }, indexEnd1, indexEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpanBlue() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mActivity, WDProtocolWebActivity.class);
                intent.putExtra("url", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true");
                startActivitySafely(intent);
            }
        }, indexEnd2, indexEnd3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvProtocol.setText(ss);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the titles would not react to taps.
        mBinding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setEventListener() {
        RxView.clicks(mBinding.ivClose).compose(this.bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> finish());

        // The access code is read from the static field at tap time, not when the screen opens.
        RxView.clicks(mBinding.tvOneKeyLogin).compose(this.bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mPresenter.go2OneKeyLogin(OneKeyLoginByCTCC.accessCode));

        RxView.clicks(mBinding.tvSmsLogin).compose(this.bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> go2SmsLogin());

        RxView.clicks(mBinding.tvRegister).compose(this.bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> go2Register());
    }

    private void go2SmsLogin() {
        startActivitySafely(new Intent(mActivity, WDLoginActivity.class));
    }

    private void go2Register() {
        startActivitySafely(new Intent(mActivity, WDRegisterActivity.class));
    }

    @Override
    public void showRefreshing() {
        mBinding.pbRefreshing.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefreshing() {
        mBinding.pbRefreshing.setVisibility(View.GONE);
    }

    @Override
    public void showUnRegisterTips() {
        String text1 = "点击注册即代表您同意注册协议";
        SpannableString ss1 = new SpannableString(text1);
        // The last four characters, the agreement name at the end of the text, form the link; it
        // opens the same privacy address as the first title on the screen.
        int indexStart = text1.length() - 4;
        int indexEnd = text1.length();
        ss1.setSpan(new ClickableSpanBlue() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mActivity, WDProtocolWebActivity.class);
                intent.putExtra("url", "https://agreements.example/api/v2/v3/h5/agreement/privacy/view");
                startActivitySafely(intent);
            }
        }, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dialog is built on ActivityWatcher's top activity rather than on this one;
        // confirming opens the privacy prompt instead of registering directly.
        new TipsDialog(ActivityWatcher.getTopActivity())
                .setTitleText("当前手机号尚未注册，是否一键注册？")
                .setMessageText(ss1)
                .setNegativeText("取消")
                .setPositiveText("注册")
                .setPositiveListener(v -> showPrivacyProtocolTips())
                .show();
    }

    @Override
    public void showPrivacyProtocolTips() {
        String tips = "请确认您已阅读并同意示例网《隐私政策协议》";
        SpannableString spannableString = new SpannableString(tips);
        // 可点击部分为末尾的《隐私政策协议》
        spannableString.setSpan(new ClickableSpanBlue() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mActivity, WDProtocolWebActivity.class);
                intent.putExtra("url", "https://agreements.example/api/v2/v3/h5/agreement/privacy/view");
                startActivitySafely(intent);
            }
        }, tips.length() - 8, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new TipsDialog(ActivityWatcher.getTopActivity())
                .setTitleText(spannableString)
                .setNegativeText("不同意")
                .setPositiveText("同意并继续")
                .setPositiveListener(v -> mPresenter.registerByToken())
                .show();
    }

    @Override
    public void loginSuccess(String token) {
        // Passes the token on to the SDK's default login callback; this screen does not finish
        // itself here.
        WDLoginSDK.getLoginCallBackDefault().onLoginSuccess(token);
    }
}
