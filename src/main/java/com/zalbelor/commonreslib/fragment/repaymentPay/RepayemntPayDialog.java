/*
 * Bottom-anchored dialog fragment that shows the user's bank card and a repayment amount, then
 * submits the repayment. onCreate reads the "payItems" list and "amount" from the arguments, and
 * turns the list into JSON that every pay attempt sends unchanged. A pay tap runs repayPay. On
 * success, responseRepay opens the success screen and closes the dialog. On code "10014", a
 * confirm dialog leads to obtainSignUrl, which opens a web activity with a form-encoded post body
 * so the user can complete signing before paying again.
 */
package com.zalbelor.commonreslib.fragment.repaymentPay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.RepaymentSuccessActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositWeb.DepositWebActivity;
import com.zalbelor.commonreslib.databinding.DialogRepaymentPayBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.SignUrlBean;
import com.tortevex.resourcelib.model.UserInfoBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RepayemntPayDialog extends BaseFragment<BaseViewModel, DialogRepaymentPayBinding> {
    /**
     * JSON text of the "payItems" argument list, built once in onCreate and passed as the items of
     * each doRepay call.
     */
    private String payitems;
    private String amount;
    /**
     * Request code passed with the signing web page launch in obtainSignUrl.
     */
    private static final int signRequestCode = 1001;

    @Override
    protected int layoutId() {
        return R.layout.dialog_repayment_pay;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style
                .AnimDefaultDialog);
        // getArguments() must be non-null here, since both keys are read from it without a check.
        ArrayList list = getArguments().getParcelableArrayList("payItems");
        payitems = new Gson().toJson(list);
        amount = getArguments().getString("amount");
    }

    @Override
    protected void initData() {
        // Turns the window into a full-width, content-height sheet on the bottom edge with no
        // decor padding, so the layout spans the screen width.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().setCanceledOnTouchOutside(false);
        Window window = this.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.DialogBottom);
        // setAttributes pushes the edited width and height back to the window.
        window.setAttributes(params);

        // StaticParams.cachedUserInfo must already be loaded; a null value or a null bank number throws
        // here.
        responseGetUserInfo(StaticParams.cachedUserInfo);

        showContentView();
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        // throttleFirst drops further taps within 500 ms of the first, and bindToLifecycle ends
        // each subscription with the fragment's lifecycle.
        RxView.clicks(binding.ivClose)
                .compose(this.bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> this.dismiss());

        RxView.clicks(binding.btnPay)
                .compose(this.bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // Disabling the button blocks a second submission while the request runs; both
                    // onFail and onSuccess enable it again.
                    binding.btnPay.setEnabled(false);
                    showProgressDialog();
                    repayPay(payitems);
                });
    }

    /**
     * 显示用户银行卡信息及还款金额
     */
    public void responseGetUserInfo(UserInfoBean.Res res) {
        // For bankno "6222021234567890" the card line reads openbank + "(7890)". If the number is
        // shorter than 4 characters, nothing is set, not even the amount, so the views keep their
        // layout defaults.
        if (res.getBankno().length() >= 4) { // 先判断银行卡号是否填写正确
            binding.tvBankCard.setText(res.getOpenbank() +
                    "(" +
                    res.getBankno().substring(res.getBankno().length() - 4,
                            res.getBankno().length()) +
                    ")");
            binding.tvAmount.setText(amount);
            // The logo URL is the trimmed base URL followed by the trimmed bank code, then
            // "@3x.png".
            String logoUrl = res.getBankLogoUrl().trim() + res.getOpenbankcode().trim() + "@3x" +
                    ".png";
            Glide.with(mContext).load(logoUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.ivBankLogo);
        }
    }

    public void repayPay(String items) {
        // Progress is shown by the click handler rather than here; the last two doRepay arguments
        // are passed as null.
        ClientManager.getClient().create(IServerApi.class)
                .doRepay(StaticParams.tempString, items, null, null)
                .compose(this.bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<String>(this) {
                    @Override
                    public void onFail(String code, String message) {
                        binding.btnPay.setEnabled(true);
                        // Code "10014" opens a non-cancelable prompt instead of a toast.
                        // Confirming calls obtainSignUrl; cancelling only closes the prompt, and
                        // the button is already enabled for another try.
                        if ("10014".equals(code)) {
                            new AlertDialog.Builder(mContext).setMessage("因银行系统升级，本次支付需要先进行签约认证")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("立即认证",
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                obtainSignUrl();
                                            }).setCancelable(false)
                                    .create().show();
                            return;
                        }
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(String result) {
                        binding.btnPay.setEnabled(true);
                        responseRepay();
                    }
                });
    }

    /**
     * 获取签约链接
     */
    private void obtainSignUrl() {
        ClientManager.getClient().create(IServerApi.class)
                .getProtocolDeductData(StaticParams.tempString)
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<SignUrlBean>(this) {
                    @Override
                    public void onSuccess(SignUrlBean bean) {
                        // Builds a form body "merchantNo=…&reqData=…&serviceName=…&sign=…" with
                        // each value URL-encoded as UTF-8, so '&', '=' or '+' inside a value
                        // cannot break the field split. UTF-8 is always supported in Java, so the
                        // catch is not reached in practice.
                        StringBuilder builder = new StringBuilder();
                        try {
                            builder.append("merchantNo=" + URLEncoder.encode(bean
                                    .getDeductProtocalRequestParam().getMerchantNo(), "UTF-8"));
                            builder.append("&reqData=" + URLEncoder.encode(bean
                                    .getDeductProtocalRequestParam().getReqData(), "UTF-8"));
                            builder.append("&serviceName=" + URLEncoder.encode(bean
                                    .getDeductProtocalRequestParam().getServiceName(), "UTF-8"));
                            builder.append("&sign=" + URLEncoder.encode(bean
                                    .getDeductProtocalRequestParam().getSign(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The page URL, the form body and this class's simple name under "from"
                        // are handed to DepositWebActivity.
                        Intent intent = new Intent(mContext, DepositWebActivity.class);
                        intent.putExtra("url", bean.getSignUrl());
                        intent.putExtra("postData", builder.toString());
                        intent.putExtra("from", RepayemntPayDialog.class.getSimpleName());
                        // Launching from the fragment sends the result back to this fragment's
                        // onActivityResult with signRequestCode.
                        startActivityForResult(intent, signRequestCode);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog appears as soon as the sign-link request starts.
                        showProgressDialog();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        showToast(message);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 支付请求提交完成，则跳转到支付结果中
     */
    public void responseRepay() {
        // The amount string goes to the success screen under "repayment_amount", then dismiss
        // closes this dialog.
        Intent intent = new Intent(getActivity(), RepaymentSuccessActivity.class);
        intent.putExtra("repayment_amount", amount);
        startActivity(intent);
        dismiss();
    }


}
