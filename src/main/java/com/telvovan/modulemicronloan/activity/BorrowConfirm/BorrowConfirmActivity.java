/*
 * Shows the loan summary for a borrow request and runs the confirmation checks before the loan is
 * drawn. initData fills the screen from the LoanWithdrawalsBeanReq and LOANPREVIEWBEAN extras,
 * prepares a full-screen popup with the repayment plan and makes the tail of the agreement text
 * open the contract page. Confirming calls checkLoanValid, then checkProtocolDeductSign. A passing
 * check opens BorrowFaceActivity, while error "10014" offers a signing flow in DepositWebActivity
 * whose SignSuccessEvent leads to the same face step. ApplyFaceAuthSuccessEvent ends the flow by
 * opening FastBorrowOKActivity with the request and closing BorrowFaceActivity.
 */
package com.telvovan.modulemicronloan.activity.BorrowConfirm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.telvovan.libcredit.activity.BorrowFaceActivity;
import com.telvovan.libcredit.activity.WebCreditActivity;
import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.activity.FastBorrowOK.FastBorrowOKActivity;
import com.telvovan.modulemicronloan.databinding.MicronActivityFastBorrowConfirmBinding;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositWeb.DepositWebActivity;
import com.zalbelor.commonreslib.adapter.RepaymentPlanAdapter;
import com.zalbelor.commonreslib.databinding.DomiViewRepayDetailBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.Arith;
import com.tortevex.corelib.utils.ClickableColorSpan;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.DateUtils;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.UiUtils;
import com.tortevex.resourcelib.model.LoanWithdrawalsBean;
import com.tortevex.resourcelib.model.LoanpreviewBean;
import com.tortevex.resourcelib.model.SignUrlBeanForLoan;
import com.tortevex.resourcelib.model.event.ApplyFaceAuthSuccessEvent;
import com.tortevex.resourcelib.model.event.SignSuccessEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.tortevex.resourcelib.utils.StringUtils;

import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BorrowConfirmActivity extends BaseActivity<BaseViewModel, MicronActivityFastBorrowConfirmBinding> {
    /**
     * The popup and its binding are created once in initView and reused each time the plan is
     * shown; initData fills the binding.
     */
    private PopupWindow popupWindow;
    private DomiViewRepayDetailBinding repayDetailBinding;
    private LoanWithdrawalsBean.Req loanReq;
    private LoanpreviewBean loanPreview;
    /**
     * Raw is_insured extra; "1" adds an extra purpose label, and the value is passed to the
     * contract page as isInsurant.
     */
    private String isInsured;
    @Override
    protected int layoutId() {
        return R.layout.micron_activity_fast_borrow_confirm;
    }
    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        setTitleName("借款");
        binding.setActivity(this);
        Point point = UiUtils.getScreenSize(mContext);
        repayDetailBinding = DataBindingUtil.inflate(inflater, R.layout.domi_view_repay_detail, null, false);
        // Sized to the full screen size reported by UiUtils, so the plan view covers the whole
        // window.
        popupWindow = new PopupWindow(repayDetailBinding.getRoot(), point.x, point.y);
        setupPopupWindow(popupWindow);
    }

    private void setupPopupWindow(PopupWindow popupWindow) {
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Outside touches do not dismiss it; closeButton, wired in initEvent, is the dismissal set
        // up here.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.DialogBottom);//设置界面动画
    }

    @Override
    protected void initData() {
        super.initData();

        isInsured = getIntent().getStringExtra("is_insured");
        loanReq = (LoanWithdrawalsBean.Req) getIntent().getSerializableExtra("LoanWithdrawalsBeanReq");
        loanPreview = (LoanpreviewBean) getIntent().getSerializableExtra("LOANPREVIEWBEAN");

        binding.setRequest(loanReq);
        // Missing extras are replaced by empty beans so the getter calls below have an object to
        // work on; the data binding above received the extra as passed.
        if(loanReq == null){
            loanReq = new LoanWithdrawalsBean.Req();
        }
        if(loanPreview == null){
            loanPreview = new LoanpreviewBean();
        }

        // The insurance and received-amount rows appear only when the request's isInsurant is "1";
        // both amounts come from the preview and are formatted to two decimals.
        if("1".equals(loanReq.getIsInsurant())){
            binding.insuranceLayout.setVisibility(View.VISIBLE);
            binding.receiveAmountLayout.setVisibility(View.VISIBLE);

            binding.insuranceText.setText(StringUtils.formatMoneyStringTwoDecimals(loanPreview.getInsurance())+"元");
            binding.receiveAmountText.setText(StringUtils.formatMoneyStringTwoDecimals(loanPreview.getReceiveAmount())+"元");

        }
        binding.firstRepayDateText.setText(DateUtils.formatTimestamp("yyyy-MM-dd", loanPreview.getFristRepayDate()+""));
        // The monthly repayment day is filled only when the first repay date converts to a date,
        // whereas the full date above is formatted unconditionally.
        if(DateUtils.toDate(String.valueOf(loanPreview.getFristRepayDate()))!=null){
            binding.repayDayText.setText("每月"+DateUtils.formatTimestamp("dd日", loanPreview.getFristRepayDate()+""));
        }
        // Purpose codes "1", "2", "4" and "7" each get their own label; any other value, null
        // included, falls back to the default label.
        if("1".equals(loanReq.getPurpose())){
            binding.purposeText.setText("购物消费");
        }else if("2".equals(loanReq.getPurpose())){
            binding.purposeText.setText("房屋装修");
        }else if("4".equals(loanReq.getPurpose())){
            binding.purposeText.setText("旅游出行");
        }else if("7".equals(loanReq.getPurpose())){
            binding.purposeText.setText("教育培训");
        }else {
            binding.purposeText.setText("其他消费");
        }
        if("1".equals(isInsured)){
            // Appended after the purpose so both labels show, separated by an enumeration comma.
            binding.purposeText.setText(binding.purposeText.getText().toString()+"、保险分期");
        }

        repayDetailBinding.totalAmountText.setText(StringUtils.formatNumber(loanPreview.getTotalAmount()));

        if(loanPreview.getRepayPlanBeans() != null && loanPreview.getRepayPlanBeans().size()>0){
            // The rate is stored as a fraction and multiplied by 100 for display, e.g. 0.18 × 100
            // = 18. The monthly amount is the first plan entry's repay money, which is why the
            // non-empty check guards it.
            repayDetailBinding.rateInfoText.setText("综合年化利率"+ Arith.formatDouble(Arith.multiply(loanPreview.getMultipleRate(),"100"))+"%每月应还金额 "+ Arith.formatDouble(loanPreview.getRepayPlanBeans().get(0).getRepayMoney()) +"元");
        }
        List<LoanpreviewBean.RepayPlanBeansBean> repayPlanBeans = loanPreview.getRepayPlanBeans();
        if(repayPlanBeans!=null){
            RepaymentPlanAdapter adapter = new RepaymentPlanAdapter(repayPlanBeans,mContext);
            repayDetailBinding.repayPlanList.setAdapter(adapter);

        }
        repayDetailBinding.scrollView.smoothScrollTo(0, 0);

        // Contract page link with the request fields as query values, uid from
        // StaticParams.tempString, and isInsurant from the is_insured extra rather than the
        // request; the values are concatenated as they are.
        final String  url = CoreConstants.INDEX_CONTRACT_URL+"?uid="+ StaticParams.tempString
                + "&pid="+ loanReq.getPid()+ "&loanMoney=" +loanReq.getAmount()+ "&term=" +loanReq.getLoanDay()
                + "&termType="+ loanReq.getTermType()+"&dailyRate="+ loanReq.getRate()
                + "&paymentMethod="+ loanReq.getPaymentmethod()
                +"&loanuse="+loanReq.getLoanUse()+
                "&borrowPurpose=" +loanReq.getPurpose()+
                "&signAddress=" +loanReq.getAddress()+
                "&totalMoney=" +loanReq.getRepaymentMoney()+
                "&mngMoney=" +loanReq.getManagerMoney()+
                "&isInsurant="+ isInsured;

        String paper = getString(R.string.str_borrow_info);
        SpannableString spannableString = new SpannableString(paper);
        spannableString.setSpan(new ClickableColorSpan(mContext, 0) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(BorrowConfirmActivity.this.mContext, WebActivity.class);
                intent.putExtra("url",url);
                BorrowConfirmActivity.this.startActivity(intent);
            }
        }, paper.length()-9, paper.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.agreementText .setText(spannableString);
        // LinkMovementMethod is what lets the TextView deliver the click to the span.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        bindBankInfo();

    }
    @Override
    protected void initEvent() {
        super.initEvent();
        // The confirm button tracks the agreement checkbox; the line after sets its starting
        // state, since the listener only runs on changes.
        binding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> binding.confirmButton.setEnabled(isChecked));
        binding.confirmButton.setEnabled(binding.agreeCheckBox.isChecked());
        binding.repayPlanView.setOnClickListener(v ->{
            // Only a null plan list blocks the popup; an empty list still opens it with no rows.
            if(loanPreview.getRepayPlanBeans()==null) return;
            showPopupWindow(popupWindow);

        });
         repayDetailBinding.closeButton.setOnClickListener(v -> popupWindow.dismiss());
    }

    private void showPopupWindow(PopupWindow popupWindow) {
        repayDetailBinding.scrollView.smoothScrollTo(0, 0);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER,0,0);
    }

    private void bindBankInfo(){
        // Card numbers shorter than five characters only show a toast and leave the bank and rate
        // fields blank. Otherwise the last four characters follow the bank name in both the
        // borrowing and repayment rows, e.g. "123456789" gives "(6789)".
        if(loanReq.getBankCard().length()<5){
            showToast("银行卡信息不对");
        }else {
            binding.bankCardText.setText(loanReq.getBankName()+"("+loanReq.getBankCard().substring(loanReq.getBankCard().length()-4)+")");
            // The rate is a fraction shown as a percentage, e.g. 0.0005 × 100 = 0.05%.
            binding.rateText.setText( StringUtils.formatNumber(Arith.multiply(loanReq.getRate(),"100"))+"%");
            binding.repayBankCardText.setText(loanReq.getBankName() + "(" + loanReq.getBankCard().substring(loanReq.getBankCard().length() - 4) + ")");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the view with id btn_confirm starts the confirmation chain; other clicks go no
        // further than the base handler.
        if (v.getId() == R.id.btn_confirm) {
            checkCreditAndBorrow();
        }
    }


    /**
     * 确认借款：先查询借款状态
     */
    public void checkCreditAndBorrow() {
        showProgressDialog();
        ClientManager.getClient().create(IServerApi.class)
                .checkLoanValid(StaticParams.tempString)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        handleCheckResult((Integer) o);
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        BorrowConfirmActivity.this.showToast(msg);
                    }

                    /**
                     * okType 为 1 时继续校验存管，否则打开借款网页
                     * @param okType*/
                    public void handleCheckResult( Integer okType) {
                        if (okType == 1) {
                            checkFaceAuth();
                        } else {
                            // Any okType other than 1 sends the user to the loan-market page and
                            // leaves this screen open.
                            Intent intent = new Intent(BorrowConfirmActivity.this.mContext, WebCreditActivity.class);
                            intent.putExtra("url", CoreConstants.getNewLoanMarketUrl());
                            BorrowConfirmActivity.this.startActivity(intent);
                        }

                    }
                });

    }

    /**
     * 验证人脸存管
     */
    private void checkFaceAuth() {
        showProgressDialog();
        ClientManager.getClient().create(IServerApi.class)
                .checkProtocolDeductSign("4")
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        handleDepositCheck((String) o);
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        // Error code "10014" is the one case that offers signing; other failures
                        // only show the server message.
                        if ("10014".equals(errorCode)) {
                            showSignRequiredDialog();
                        } else {
                            BorrowConfirmActivity.this.showToast(msg);
                        }
                    }

                    public void handleDepositCheck(String obj) {
                        openBorrowFaceActivity();
                    }
                });
    }

    private void showSignRequiredDialog() {
        // The dialog is not cancelable, so the user must choose: cancel leaves the confirmation
        // screen as it was, and the positive button starts signing.
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("因银行系统升级，本次支付需要先进行签约认证")
                .setNegativeButton("取消", null)
                .setPositiveButton("立即认证", (dialog, which) -> startDepositSign())
                .setCancelable(false)
                .show();
    }
    /**
     * 开始签约
     */
    private void startDepositSign() {
        showProgressDialog();
        ClientManager.getClient().create(IServerApi.class)
                .getProtocolDeductRequestData()
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        startSignWeb((SignUrlBeanForLoan) o);
                    }

                    public void startSignWeb(SignUrlBeanForLoan data) {
                        // Builds a form body of the four request parameters, each value
                        // URL-encoded. DepositWebActivity receives it as postData alongside the
                        // sign URL, and the from extra names this activity as the caller.
                        String s = "merchantNo=" + URLEncoder.encode(data.getDeductProtocalRequestParam().getMerchantNo())
                                + "&reqData=" + URLEncoder.encode(data.getDeductProtocalRequestParam().getReqData())
                                + "&serviceName=" + URLEncoder.encode(data.getDeductProtocalRequestParam().getServiceName())
                                + "&sign=" + URLEncoder.encode(data.getDeductProtocalRequestParam().getSign());

                        Intent intent = new Intent(BorrowConfirmActivity.this.mContext, DepositWebActivity.class);
                        intent.putExtra("url", data.getSignUrl());
                        intent.putExtra("postData", s.toString());
                        intent.putExtra("from", BorrowConfirmActivity.class.getSimpleName());
                        BorrowConfirmActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        BorrowConfirmActivity.this.showToast(msg);
                    }
                });
    }

    private void openBorrowFaceActivity() {
        Intent intent = new Intent(mContext, BorrowFaceActivity.class);
        // businessType "2" and the caller's pid extra are handed on; the face step's success comes
        // back here as ApplyFaceAuthSuccessEvent.
        intent.putExtra("businessType", "2");
        intent.putExtra("pid", getIntent().getStringExtra("pid"));
        startActivity(intent);
    }

    /**
     * 签约成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDepositOk(SignSuccessEvent event) {
        // Signing completed elsewhere resumes at the same face step a passing check would have
        // reached.
        openBorrowFaceActivity();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceAuthSuccessEvent(ApplyFaceAuthSuccessEvent event) {
        Intent fastBorrowOKActivity = new Intent(mContext, FastBorrowOKActivity.class);
        fastBorrowOKActivity.putExtra("LoanWithdrawalsBeanReq",loanReq);
        startActivity(fastBorrowOKActivity);
        // Finishes the BorrowFaceActivity instances through MyActivityManager; this activity
        // itself is not finished here and stays behind the result screen.
        MyActivityManager.getInstance().finishActivitiesOf(BorrowFaceActivity.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the subscribers stop with the activity.
        EventBus.getDefault().unregister(this);
    }
}
