/*
 * Runs identity checks as a chain of fragments in one container, moving forward on EventBus
 * success events. The order is ID-card OCR, then face authentication, then real-name entry, then
 * the result page. The activity finishes when AllNameAuthSuccessEvent arrives. The steps and
 * handlers match IDCardPersonAuthActivity; only the layout and binding differ.
 */
package com.telvovan.libcredit.activity;

import android.os.Bundle;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditActivityIdcardRepaymentAuthBinding;
import com.telvovan.libcredit.fragment.newAuthName.applyFaceAuth.ApplyFaceAuthFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyIDAuthOCR.ApplyIDAuthOCRFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyRealAuthName.ApplyRealAuthNameFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyRealNameAuthResult.RealNameAuthResultFragment;
import com.telvovan.libcredit.utils.FragmentUtils;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.AllNameAuthSuccessEvent;
import com.tortevex.resourcelib.model.event.ApplyAuthOCRSuccessEvent;
import com.tortevex.resourcelib.model.event.ApplyFaceAuthSuccessEvent;
import com.tortevex.resourcelib.model.event.RealAuthNameSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IDCardRepaymentAuthActivity extends BaseActivity<BaseViewModel, LibcreditActivityIdcardRepaymentAuthBinding> {

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_idcard_repayment_auth;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // Registration comes before the first fragment is added, so a success event posted by that
        // fragment is delivered.
        EventBus.getDefault().register(this);
        setTitleName("身份认证");
        showContentView();
        showIdCardOcrFragment();
    }

    private void showIdCardOcrFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("pid", getIntent().getStringExtra("pid"));
        // The first step uses false for both flags, while every later step passes true, true.
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(), ApplyIDAuthOCRFragment.class, R.id.fl_content_idcard_auth, bundle, false, false);
    }

    private void showFaceAuthFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("pid", getIntent().getStringExtra("pid"));
        // The business type is fixed at "1" here rather than taken from the intent.
        bundle.putString("businessType", "1");
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(), ApplyFaceAuthFragment.class, R.id.fl_content_idcard_auth, bundle, true, true);
    }


    private void showRealNameFragment() {
        Bundle bundle = new Bundle();
        // The real-name step gets the constant pid "0", not the pid from the intent.
        bundle.putString("pid", "0");
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(), ApplyRealAuthNameFragment.class, R.id.fl_content_idcard_auth, bundle, true, true);
    }

    private void showAuthResultFragment() {
        // The result fragment is added with no arguments.
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(), RealNameAuthResultFragment.class, R.id.fl_content_idcard_auth, null, true, true);
    }

    /**
     * 申请认证成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyAuthOCRSuccess(ApplyAuthOCRSuccessEvent successEvent) {
        // MAIN mode runs each handler on the main thread, where the fragment transaction in the
        // next step is made.
        showFaceAuthFragment();
    }

    /**
     * 人脸认证成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceAuthSuccessEvent(ApplyFaceAuthSuccessEvent successEvent) {
        showRealNameFragment();
    }

    /**
     * 实名认证成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealAuthNameSuccessEvent(RealAuthNameSuccessEvent successEvent) {
        showAuthResultFragment();
    }

    /**
     * 全部实名认证成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllAuthSuccessEvent(AllNameAuthSuccessEvent successEvent) {
        // Ends the flow, and onDestroy then unregisters from the bus.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
