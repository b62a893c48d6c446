/*
 * Repayment placeholder for a logged-out user. Its one action is a login button that first records
 * this page as the origin and then hands off to the login flow. No view model is built, and
 * initData only reveals the content view.
 */
package com.zalbelor.intomoney.fragment.repayment.repaymentUnLogin;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.FragmentRepaymentUnloginBinding;
import com.zalbelor.intomoney.utils.ActivityManager;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.utils.StaticParams;

public class RepaymentUnLoginFragment extends BaseFragment<BaseViewModel, FragmentRepaymentUnloginBinding> {
    @Override
    protected void initEvent() {
        super.initEvent();
        binding.btnLogin.setOnClickListener(v -> {
            // Set before the login call, so the shared static field already names the repayment
            // page when the login flow starts.
            StaticParams.registerItem = "repaymentPage";
            ActivityManager.login(mActivity);
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_repayment_unlogin;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        showContentView();
    }

}
