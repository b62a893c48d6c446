/*
 * A host activity that runs a multi-step application flow by swapping fragments into
 * fl_content_auth. initData picks the first step from the AuthStatusBean and pid intent extras.
 * EventBus subscribers, delivered on the main thread, then advance through ID OCR, face,
 * company-name, ZhiMa and result-check steps. It ends in ApplyResultActivity, directly or after
 * the identity-upgrade step. setStepEnabled keeps the three-step indicator in line with the shown
 * fragment. Registration in initView and unregistration in onDestroy bracket the subscriber
 * methods.
 */
package com.telvovan.modulemicronloan.activity.ApplyLimit;

import android.content.Intent;
import android.os.Bundle;

import com.telvovan.libcredit.activity.ApplyResult.ApplyResultActivity;
import com.telvovan.libcredit.fragment.identityupgrade.IdentityUpgradeFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyCompAuthName.ApplyCompAuthNameFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyFaceAuth.ApplyFaceAuthFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyIDAuthOCR.ApplyIDAuthOCRFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyNameAuthResult.ApplyCompAuthNameResultFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyZhiMaAuth.ApplyZhiMaAuthFragment;
import com.telvovan.libcredit.utils.FragmentUtils;
import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.databinding.MicronActivityApplyLimitBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.ErrorReportUtils;
import com.tortevex.corelib.utils.IntentConfig;
import com.tortevex.resourcelib.model.AuthStatusBean;
import com.tortevex.resourcelib.model.event.ApplyAuthOCRSuccessEvent;
import com.tortevex.resourcelib.model.event.ApplyCompAuthNameResultFailedEvent;
import com.tortevex.resourcelib.model.event.ApplyCompAuthNameResultSuccessEvent;
import com.tortevex.resourcelib.model.event.ApplyFaceAuthSuccessEvent;
import com.tortevex.resourcelib.model.event.CompAuthNameSuccessEvent;
import com.tortevex.resourcelib.model.event.IndentityUpgradeEvent;
import com.tortevex.resourcelib.model.event.ZhimaSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请额度Activity
 * a.进度演示条
 * b.fragment切换
 */

public class ApplyLimitActivity extends BaseActivity<BaseViewModel, MicronActivityApplyLimitBinding> {

    /**
     * Read once in initData and used only to choose the starting step.
     */
    private AuthStatusBean authStatus;
    /**
     * Replaced by the intent extra in initData, which may set it to null.
     */
    private String pid = "";
    private String name = "";    //由成功事务时携带过来
    private String idcard = "";    //由成功事务时携带过来

    @Override
    protected int layoutId() {
        return R.layout.micron_activity_apply_limit;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is created for this screen.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must happen before any step fragment can post the events that drive the subscribers
        // below.
        EventBus.getDefault().register(this);
        setTitleName("申请借款");
        setStepEnabled(1);
        // The loading view stays until initData has chosen a step.
        showLoadingView();
    }

    @Override
    protected void initData() {
        authStatus = (AuthStatusBean) getIntent().getSerializableExtra("auth_status_bean");
        pid = getIntent().getStringExtra("pid");
        // With a missing extra, only an error report is sent. No fragment is added and
        // showContentView is not reached.
        if (authStatus == null || pid == null) {
            ErrorReportUtils.reportEvent(mContext, "micron ApplyResultActivity数据传输错误");
        } else {
            // All three status keys must equal "1" to skip the OCR, face and company-name steps.
            // "1".equals keeps a null status from throwing.
            if ("1".equals(AuthStatusBean.getStatus(authStatus, "13")) && "1".equals(AuthStatusBean.getStatus(authStatus, "14"))
                    && "1".equals(AuthStatusBean.getStatus(authStatus, "15"))) {
                // 1 身份认证成功
                if (!"1".equals(AuthStatusBean.getStatus(authStatus, "2"))) {
                    //2. 融360和支付宝认证
                    showZhimaAuth(false, false);
                } else if (!"1".equals(AuthStatusBean.getStatus(authStatus, "-1"))) {
                    //3. 身份升级信息
                    showIdentityUpgrade(false, false);
                } else {
                    // 4. 到审核结果
                    gotoApplyResult();
                }
            } else {
                // Any other combination restarts the flow at the first step.
                showIdOcrAuth(false, false);
            }
            showContentView();
        }

    }
    /*****************************************************************************************
     *************************************** FRAGMENT ***************************************
     ******************************************************************************************/


    //region    =============需要的fragment===============

    //a.身份证OCR
    private void showIdOcrAuth(boolean isAnim, boolean isBack) {
        setStepEnabled(1);
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        // The starting calls pass false for both flags, while the event-driven transitions pass
        // true for the animation flag.
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(), ApplyIDAuthOCRFragment.class, R.id.fl_content_auth, bundle, isAnim, isBack);

    }

    //b.刷脸认证
    private void showFaceAuth(boolean isAnim, boolean isBack) {
        setStepEnabled(2);
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putString("businessType", "1");
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(), ApplyFaceAuthFragment.class, R.id.fl_content_auth, bundle, isAnim, isBack);

    }

    //c. 企名验
    private void showCompAuthName(boolean isAnim, boolean isBack) {
        setStepEnabled(3);
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(), ApplyCompAuthNameFragment.class, R.id.fl_content_auth, bundle, isAnim, isBack);

    }

    //d.支付宝认证
    private void showZhimaAuth(boolean isAnim, boolean isBack) {
        // Shares step 3 of the indicator with the company-name, result and upgrade fragments.
        setStepEnabled(3);
        Bundle bundle = new Bundle();
        // name and idcard are empty unless a CompAuthNameSuccessEvent arrived first. When this
        // step is chosen directly from initData, they stay empty.
        bundle.putString(IntentConfig.USER_NAME, name);
        bundle.putString(IntentConfig.ID_CARD, idcard);
        bundle.putString("pid", pid);
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(), ApplyZhiMaAuthFragment.class, R.id.fl_content_auth, bundle, isAnim, isBack);

    }

    //e.融360和支付宝认证结果
    private void showCompAuthNameResult(boolean isAnim, boolean isBack) {
        setStepEnabled(3);
        Bundle bundle = new Bundle();
        bundle.putString(IntentConfig.USER_NAME, name);
        bundle.putString(IntentConfig.ID_CARD, idcard);
        bundle.putString("pid", pid);
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(), ApplyCompAuthNameResultFragment.class, R.id.fl_content_auth, bundle, isAnim, isBack);

    }

    //f. 身份升级信息
    public void showIdentityUpgrade(boolean isAnim, boolean isBack) {
        setStepEnabled(3);
        Bundle bundle = new Bundle();
        // Reads pid from the intent again, not from the field.
        bundle.putString("pid", getIntent().getStringExtra("pid"));
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(),
                IdentityUpgradeFragment.class,
                R.id.fl_content_auth,
                bundle,
                isAnim,
                isBack);
    }

    //g.返回审核结果页
    public void gotoApplyResult() {
        // Finishing after the start means back does not return to this flow.
        Intent intent = new Intent(mContext, ApplyResultActivity.class);
        intent.putExtra("pid", pid);
        startActivity(intent);
        finish();
    }
    //endregion

    //获取到的步骤位置 索引从1开始
    private void setStepEnabled(int step) {
        binding.tvApplyIdcardAuth.setEnabled(false);
        binding.tv1.setEnabled(false);
        binding.tvApplyFaceAuth.setEnabled(false);
        binding.tv2.setEnabled(false);
        binding.tvApplyInfoAuth.setEnabled(false);
        binding.tv3.setEnabled(false);
        switch (step) {
            case 3:
                binding.tvApplyInfoAuth.setEnabled(true);
                binding.tv3.setEnabled(true);
                binding.ivLine2.setBackgroundResource(R.color.bg_f9da61);
            case 2:
                binding.tvApplyFaceAuth.setEnabled(true);
                binding.tv2.setEnabled(true);
                binding.ivLine1.setBackgroundResource(R.color.bg_f9da61);
            case 1:
                binding.tvApplyIdcardAuth.setEnabled(true);
                binding.tv1.setEnabled(true);
        }
    }

    /*****************************************************************************************
     *************************************** EVENTBUS   **************************************
     ******************************************************************************************/
    //图片OCR分析结束，继续跳转到人脸识别
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyAuthOCRSuccess(ApplyAuthOCRSuccessEvent event) {
        // Each handler moves to the next step with the animation flag set.
        showFaceAuth(true, false);
    }

    //人脸识别成功，继续跳转到企名验身份检测
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceAuthSuccessEvent(ApplyFaceAuthSuccessEvent event) {
        showCompAuthName(true, false);
    }

    //企名验身份审核成功，继续跳转到支付宝认证
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompAuthNameSuccessEvent(CompAuthNameSuccessEvent event) {
        // Stored before showZhimaAuth runs, because that method copies these fields into the
        // fragment arguments.
        name = event.getName();
        idcard = event.getIdcard();
        showZhimaAuth(true, false);
    }

    //支付宝认证成功，去到 融360和支付宝认证结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZhimaSuccessEvent(ZhimaSuccessEvent event) {
        showCompAuthNameResult(true, false);
    }

    //融360和支付宝认证   结果返回   跳转到结果页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyCompAuthNameResultSuccessEvent(ApplyCompAuthNameResultSuccessEvent event) {
        // An applyResult of "1" goes to the result page. Any other value, including null, goes to
        // the identity-upgrade step.
        if (event != null) {
            if ("1".equals(event.getApplyResult())) {
                gotoApplyResult();
            } else {
                showIdentityUpgrade(true, false);
            }
        }
    }

    //融360和支付宝认证   结果返回   失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyCompAuthNameResultFailedEvent(ApplyCompAuthNameResultFailedEvent event) {
        // A failure leaves the flow entirely, with no retry step.
        finish();

    }

    //提交证件 进入审核
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndentityUpgradeEvent(IndentityUpgradeEvent event) {
        // 去审核结果页
        gotoApplyResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

}
