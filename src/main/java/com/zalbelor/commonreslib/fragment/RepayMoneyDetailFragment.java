/*
 * Shows a dialog that breaks a repayment into its term, capital, interest and four optional
 * charges, all passed as strings in the fragment arguments. initData writes every string into its
 * TextView, then shows each optional charge row only when its value parses to more than zero. It
 * finishes by setting up the dialog window (no title, no outside-touch cancel, rounded white
 * background, 4/5 of the screen width) and showing the content. initEvent makes the close button
 * dismiss the dialog, throttled against repeated taps.
 */
package com.zalbelor.commonreslib.fragment;

import android.view.View;
import android.view.Window;

import com.jakewharton.rxbinding.view.RxView;
import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.FragmentRepayMoneyDetailBinding;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.ToolUtils;

import java.util.concurrent.TimeUnit;

public class RepayMoneyDetailFragment extends BaseFragment<BaseViewModel, FragmentRepayMoneyDetailBinding> {

    @Override
    protected int layoutId() {
        return R.layout.fragment_repay_money_detail;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // Uses no view model; all data arrives through the arguments bundle.
        return null;
    }

    @Override
    protected void initData() {
        // Term, capital and interest rows are always visible; only the four charges below can be
        // hidden.
        binding.tvTerm.setText(getArguments().getString("term"));
        binding.tvRepayCapital.setText(getArguments().getString("repayCapital"));
        binding.tvRepayInterest.setText(getArguments().getString("repayInterest"));
        binding.tvManageMoney.setText(getArguments().getString("manageMoney"));
        binding.tvOperatingMngFee.setText(getArguments().getString("operatingMngFee"));
        binding.tvLateForfeit.setText(getArguments().getString("lateForfeit"));
        binding.tvOtherMoney.setText(getArguments().getString("otherMoney"));

        // A null value hides the row, as does "0" or "-3"; "12.5" shows it. A non-numeric string
        // makes Double.valueOf throw NumberFormatException, so these arguments must be numeric or
        // absent.
        if (getArguments().getString("manageMoney") != null && Double.valueOf(getArguments().getString("manageMoney")) > 0) {
            binding.layoutManageMoney.setVisibility(View.VISIBLE);
        } else {
            binding.layoutManageMoney.setVisibility(View.GONE);
        }
        if (getArguments().getString("operatingMngFee") != null && Double.valueOf(getArguments().getString("operatingMngFee")) > 0) {
            binding.layoutOperatingMngFee.setVisibility(View.VISIBLE);
        } else {
            binding.layoutOperatingMngFee.setVisibility(View.GONE);
        }
        if (getArguments().getString("lateForfeit") != null && Double.valueOf(getArguments().getString("lateForfeit")) > 0) {
            binding.layoutLateForfeit.setVisibility(View.VISIBLE);
        } else {
            binding.layoutLateForfeit.setVisibility(View.GONE);
        }
        if (getArguments().getString("otherMoney") != null && Double.valueOf(getArguments().getString("otherMoney")) > 0) {
            binding.layoutOtherMoney.setVisibility(View.VISIBLE);
        } else {
            binding.layoutOtherMoney.setVisibility(View.GONE);
        }

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.drawable.bg_round_ffffff);
        // Integer math with the multiply first: a 1080 px screen gives 1080*4/5 = 864 px.
        window.getAttributes().width = ToolUtils.getScreenWidth(getActivity()) * 4 / 5;
        showContentView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Only the first tap in each 500 ms window dismisses, and the subscription ends with the
        // fragment's lifecycle.
        RxView.clicks(binding.btnClose)
                .compose(this.bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> dismiss());
    }
}
