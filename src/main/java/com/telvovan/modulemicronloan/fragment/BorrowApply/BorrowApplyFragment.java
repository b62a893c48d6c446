package com.telvovan.modulemicronloan.fragment.BorrowApply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.activity.ZhiMaAuth.MicronZhiMaAuthActivity;
import com.telvovan.modulemicronloan.databinding.MicronFragmentBorrowApplyBinding;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.CreditAvailableBean;
import com.tortevex.resourcelib.model.LoanWithdrawalsBean;
import com.tortevex.resourcelib.model.LoanpreviewBean;
import com.tortevex.resourcelib.model.ProductBean;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.net.IServerApi;

/**
 * 借款申请: the amount (up to the available credit in the "credit_available_bean" argument), the
 * term (option rows one and two), the repayment method (three and four) and the agreement; next
 * goes on to the Zhima step of the borrow flow with the request (daily rate from the product, the
 * user's bank card) and the loan preview.
 */
public class BorrowApplyFragment extends BaseFragment<BaseViewModel, MicronFragmentBorrowApplyBinding> {

    private CreditAvailableBean.Res credit;
    /**
     * One request for the screen's life: each selection writes into it, and it goes on to the next
     * step.
     */
    private final LoanWithdrawalsBean.Req request = new LoanWithdrawalsBean.Req();
    /**
     * The agreement starts checked.
     */
    private boolean agreed = true;

    @Override
    protected int layoutId() {
        return R.layout.micron_fragment_borrow_apply;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        showContentView();
        // Without arguments, credit stays null: no total is shown and the amount has no cap.
        credit = getArguments() == null ? null : (CreditAvailableBean.Res) getArguments().getSerializable("credit_available_bean");
        binding.setFragment(this);
        binding.setAgreed(agreed);
        binding.agreementCheckBox.setChecked(agreed);
        if (credit != null) {
            binding.totalAvailableTxt.setText(credit.getAvailable());
        }
        // Product "4" is used for the request, the product lookup and the preview alike.
        request.setPid("4");
        // Defaults before any tap: term type "1" for 30 days, repayment method "1", so the request
        // is complete even if the user changes nothing.
        selectTerm("1", "30", binding.optionLayoutOne);
        selectMethod("1", "一次性还本付息", binding.optionLayoutThree);
        ClientManager.getClient().create(IServerApi.class).getUserProduct(StaticParams.tempString, "4")
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<ProductBean>(this) {
                    @Override
                    public void onSuccess(ProductBean product) {
                        // Only the first rate of the product is used; until this answer arrives
                        // the rate stays null and submit refuses.
                        ProductBean.RatesBean rate = product.getRates().get(0);
                        request.setRateid(rate.getId());
                        request.setRate(rate.getInterest());
                        binding.dailyRateTxt.setText(rate.getInterest());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Keeps the request, the day label and the row highlight in step; only rows one and two take
     * the selected state.
     */
    private void selectTerm(String termType, String days, View row) {
        request.setTermType(termType);
        request.setLoanDay(days);
        binding.loanDayTxt.setText(days + "天");
        binding.optionLayoutOne.setSelected(row == binding.optionLayoutOne);
        binding.optionLayoutTwo.setSelected(row == binding.optionLayoutTwo);
    }

    private void selectMethod(String method, String name, View row) {
        request.setPaymentmethod(method);
        request.setPaymentmethodName(name);
        binding.repaymentMethodTxt.setText(name);
        binding.optionLayoutThree.setSelected(row == binding.optionLayoutThree);
        binding.optionLayoutFour.setSelected(row == binding.optionLayoutFour);
    }

    public void onNextClick(View v) {
        if (v == binding.optionLayoutOne) {
            selectTerm("1", "30", v);
        } else if (v == binding.optionLayoutTwo) {
            selectTerm("2", "3", v);
        } else if (v == binding.optionLayoutThree) {
            selectMethod("1", "一次性还本付息", v);
        } else if (v == binding.optionLayoutFour) {
            selectMethod("2", "等额本息", v);
        } else if (v == binding.clickableImage) {
            // Flag, checkbox and binding are kept in step; submit reads the checkbox.
            agreed = !agreed;
            binding.agreementCheckBox.setChecked(agreed);
            binding.setAgreed(agreed);
        } else if (v == binding.submitButton) {
            submit();
        }
    }

    private void submit() {
        // The trimmed text is what is sent; the parsed value only serves the checks.
        String amount = binding.borrowMoneyEditText.getText().toString().trim();
        double value;
        try {
            // "1000.5" parses; an empty or non-numeric entry counts as 0 and is refused below.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            showToast("请输入借款金额");
            return;
        }
        // The cap applies only when an available amount was given: with "5000" available, 5000
        // passes and 5000.01 is refused.
        if (credit != null && !TextUtils.isEmpty(credit.getAvailable())
                && value > Double.parseDouble(credit.getAvailable())) {
            showToast("借款金额不能超过可用额度");
            return;
        }
        if (!binding.agreementCheckBox.isChecked()) {
            showToast("请先同意借款协议");
            return;
        }
        // Rate is null until the product answer arrives.
        if (request.getRate() == null) {
            showToast("产品信息加载中，请稍后重试");
            return;
        }
        request.setAmount(amount);
        // The bank card and bank come from the cached user info, not from this screen.
        request.setBankCard(StaticParams.cachedUserInfo.getBankno());
        request.setBankName(StaticParams.cachedUserInfo.getOpenbank());
        // Rate and amount go as numbers, term type and days as integers; these parse because they
        // only ever come from the fixed option values.
        ClientManager.getClient().create(IServerApi.class).previewLoan(StaticParams.tempString, null, "4",
                Double.valueOf(request.getRate()), Double.valueOf(amount), 1, request.getPaymentmethod(),
                Integer.valueOf(request.getTermType()), Integer.valueOf(request.getLoanDay()))
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<LoanpreviewBean>(this) {
                    @Override
                    public void onSuccess(LoanpreviewBean preview) {
                        openZhiMaAuth(preview);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void openZhiMaAuth(LoanpreviewBean preview) {
        Intent intent = new Intent(mContext, MicronZhiMaAuthActivity.class);
        intent.putExtra("pid", "4");
        // Credit is passed on under the same key it arrived with.
        intent.putExtra("credit_available_bean", credit);
        intent.putExtra("LoanWithdrawalsBeanReq", request);
        intent.putExtra("LOANPREVIEWBEAN", preview);
        startActivity(intent);
    }
}
