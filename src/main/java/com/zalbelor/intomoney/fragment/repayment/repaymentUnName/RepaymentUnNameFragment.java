/*
 * Repayment placeholder for a user who has not finished name verification. Its button opens no
 * screen; it only posts a tab-change event on the global EventBus, and whoever listens switches
 * the tab.
 */
package com.zalbelor.intomoney.fragment.repayment.repaymentUnName;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.FragmentRepaymentUnnameBinding;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.HomeTabChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class RepaymentUnNameFragment extends BaseFragment<BaseViewModel, FragmentRepaymentUnnameBinding> {
    @Override
    protected void initEvent() {
        super.initEvent();
        // Tab index 0 travels in the event, and the subscriber decides what that index means.
        binding.btnAuth.setOnClickListener(v -> EventBus.getDefault().post(new HomeTabChangeEvent(0)));
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_repayment_unname;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }
}
