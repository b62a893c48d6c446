package com.telvovan.modulemicronloan.activity.YysAuth;

import android.content.Intent;
import android.os.Bundle;

import com.telvovan.libcredit.databinding.LibcreditActivityFastApplyYysAuthBinding;
import com.telvovan.libcredit.fragment.micron.FastApplyYunYingShangAuth.FastApplyYunYingShangAuthFragment;
import com.telvovan.libcredit.utils.FragmentUtils;
import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.activity.BorrowConfirm.BorrowConfirmActivity;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.YysSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运营商授权 in the borrow flow: hosts the carrier step and, once it is authorised, goes on to the
 * loan confirmation with the request and preview this screen was given.
 */
public class MicronYysAuthActivity extends BaseActivity<BaseViewModel, LibcreditActivityFastApplyYysAuthBinding> {

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_fast_apply_yys_auth;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // Registered before the fragment is added, so its success event is not missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        setTitleName("运营商授权");
        showContentView();
        FragmentUtils.addFragment(getSupportFragmentManager(), FastApplyYunYingShangAuthFragment.class, R.id.fl_content, new Bundle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYysSuccessEvent(YysSuccessEvent event) {
        // A failed authorisation ends the flow here; nothing is passed on.
        if (!event.isFlag()) {
            showToast("运营商授权失败，请稍后重试");
            finish();
            return;
        }
        Intent intent = new Intent(mContext, BorrowConfirmActivity.class);
        // Same product "4" the borrow application used.
        intent.putExtra("pid", "4");
        // The request and preview are passed through unchanged, under the same keys this screen
        // received them.
        intent.putExtra("LoanWithdrawalsBeanReq", getIntent().getSerializableExtra("LoanWithdrawalsBeanReq"));
        intent.putExtra("LOANPREVIEWBEAN", getIntent().getSerializableExtra("LOANPREVIEWBEAN"));
        startActivity(intent);
        // Finishing means back from the confirmation skips this step.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the activity is torn down, so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
