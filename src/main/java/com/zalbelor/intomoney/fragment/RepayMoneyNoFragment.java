package com.zalbelor.intomoney.fragment;

import android.view.Window;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.FragmentRepayMoneyNoBinding;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.ToolUtils;

/**
 * Dialog shown when the month's total to repay is zero; its button only closes it.
 */
public class RepayMoneyNoFragment extends BaseFragment<BaseViewModel, FragmentRepayMoneyNoBinding> {

    @Override
    protected int layoutId() {
        return R.layout.fragment_repay_money_no;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // Touches outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.drawable.bg_round_ffffff);
        // Four fifths of the screen width, multiplied before dividing; for example, 1080 px gives
        // 1080 * 4 / 5 = 864 px.
        window.getAttributes().width = ToolUtils.getScreenWidth(getActivity()) * 4 / 5;
        showContentView();
        binding.tvOk.setOnClickListener(v -> dismiss());
    }
}
