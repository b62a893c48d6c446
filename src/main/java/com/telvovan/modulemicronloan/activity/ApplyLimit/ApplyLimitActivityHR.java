/*
 * Walks a user through a chain of verification screens before a loan-limit application, all hosted
 * in the fl_content_auth container. initData reads the auth_status_bean and pid extras and picks
 * the starting screen from the status values in the bean. From there, each completion arrives as
 * an EventBus event on the main thread, and its subscriber shows the next screen. A name check
 * leads to face, face to Zhima, Zhima to personal info, personal info to identity upgrade, and
 * identity upgrade to ApplyResultActivity, which replaces this activity. setStep keeps the
 * three-stage header matched to the screen on show.
 */
package com.telvovan.modulemicronloan.activity.ApplyLimit;

import android.content.Intent;
import android.os.Bundle;

import com.telvovan.libcredit.activity.ApplyResult.ApplyResultActivity;
import com.telvovan.libcredit.fragment.identityupgrade.IdentityUpgradeFragment;
import com.telvovan.libcredit.fragment.ronghui.ApplyFaceAuthFragmentRH;
import com.telvovan.libcredit.fragment.ronghui.ApplyIDAuthOCRFragmentRH;
import com.telvovan.libcredit.fragment.ronghui.ApplyPersonalAuthFragmentRH;
import com.telvovan.libcredit.fragment.newAuthName.applyZhiMaAuth.ApplyZhiMaAuthFragment;
import com.telvovan.libcredit.utils.FragmentUtils;
import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.databinding.MicronActivityApplyLimitBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.ErrorReportUtils;
import com.tortevex.corelib.utils.IntentConfig;
import com.tortevex.resourcelib.model.AuthStatusBean;
import com.tortevex.resourcelib.model.event.ApplyFaceAuthSuccessEvent;
import com.tortevex.resourcelib.model.event.CompAuthNameSuccessEvent;
import com.tortevex.resourcelib.model.event.IndentityUpgradeEvent;
import com.tortevex.resourcelib.model.event.PersonalSuccessEvent;
import com.tortevex.resourcelib.model.event.ZhimaSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyLimitActivityHR extends BaseActivity<BaseViewModel, MicronActivityApplyLimitBinding> {
    private AuthStatusBean authStatus;
    private String pid="";
    /**
     * name and idCard stay empty until onCompAuthNameSuccessEvent fills them, so when initData
     * jumps straight to the Zhima screen they are handed over as empty strings.
     */
    private String name="";
    private String idCard="";


    @Override
    protected int layoutId() {
        return R.layout.micron_activity_apply_limit;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        setTitleName("申请借款");
        setStep(1);
        // The loading view stays until initData has chosen a screen and calls showContentView.
        showLoadingView();
    }


    @Override
    protected void initData() {
        authStatus = (AuthStatusBean) getIntent().getSerializableExtra("auth_status_bean");
        pid = getIntent().getStringExtra("pid");
        // Both extras are required; if either is missing, an error event is reported and the
        // method returns with no screen added and the loading view still shown.
        if(authStatus == null || pid == null){
            ErrorReportUtils.reportEvent(mContext, "micron ApplyResultActivity数据传输错误");
            return;
        }

        // Keys "13", "15" and "14" must all be "1" before later stages are considered; otherwise
        // the flow starts at ID OCR. Past that gate, the first of keys "2", "1" and "-1" not equal
        // to "1" picks the screen. Example: 13, 15, 14 and 2 all "1" but key 1 "0" opens the
        // personal screen, and every key at "1" goes straight to the result page.
        if ("1".equals(AuthStatusBean.getStatus(authStatus, "13"))
                && "1".equals(AuthStatusBean.getStatus(authStatus, "15"))
                && "1".equals(AuthStatusBean.getStatus(authStatus, "14"))) {
            if(!"1".equals(AuthStatusBean.getStatus(authStatus, "2"))){
                // Screens chosen here pass false for both flags, whereas the event handlers pass
                // true for isRemove when replacing the current screen.
                showZhimaAuthFragment(false,false);
            }else if(!"1".equals(AuthStatusBean.getStatus(authStatus,"1"))){
                showPersonalAuthFragment(false,false);
            }else if(!"1".equals(AuthStatusBean.getStatus(authStatus, "-1"))){
                showIdentityUpgradeFragment(false,false);
            }else {
                openApplyResult();
            }
        } else {
            showIdAuthOcrFragment(false,false);
        }
        showContentView();
    }


    private void showIdAuthOcrFragment(boolean isRemove, boolean isAddToBackStack) {
        setStep(1);
        Bundle bundle = new Bundle();
        bundle.putString("pid",pid);
        FragmentUtils.showFragment(getSupportFragmentManager(), ApplyIDAuthOCRFragmentRH.class, R.id.fl_content_auth, bundle, isRemove, isAddToBackStack);
    }

    private void showFaceAuthFragment(boolean isRemove, boolean isAddToBackStack) {
        setStep(2);
        Bundle bundle = new Bundle();
        bundle.putString("pid",pid);
        // The face screen is stage 2 of the header and receives businessType "1";
        // BorrowConfirmActivity opens its face activity with "2" instead.
        bundle.putString("businessType", "1");
        FragmentUtils.showFragment(getSupportFragmentManager(), ApplyFaceAuthFragmentRH.class, R.id.fl_content_auth, bundle, isRemove, isAddToBackStack);
    }

    private void showZhimaAuthFragment(boolean isRemove, boolean isAddToBackStack) {
        setStep(3);
        Bundle bundle = new Bundle();
        // The Zhima screen is the only one that receives the name and ID number captured from
        // CompAuthNameSuccessEvent.
        bundle.putString(IntentConfig.USER_NAME,name);
        bundle.putString(IntentConfig.ID_CARD,idCard);
        bundle.putString("pid",pid);
        FragmentUtils.showFragment(getSupportFragmentManager(), ApplyZhiMaAuthFragment.class, R.id.fl_content_auth, bundle, isRemove, isAddToBackStack);
    }

    private void showPersonalAuthFragment(boolean isRemove, boolean isAddToBackStack) {
        setStep(3);
        Bundle bundle = new Bundle();
        bundle.putString("pid",pid);
        FragmentUtils.showFragment(getSupportFragmentManager(), ApplyPersonalAuthFragmentRH.class, R.id.fl_content_auth, bundle, isRemove, isAddToBackStack);
    }

    public void showIdentityUpgradeFragment(boolean isRemove, boolean isAddToBackStack) {
        setStep(3);
        Bundle bundle = new Bundle();
        // Reads pid from the intent again rather than the field; both come from the same extra, so
        // the value matches.
        bundle.putString("pid", getIntent().getStringExtra("pid"));
        FragmentUtils.showFragment(getSupportFragmentManager(), IdentityUpgradeFragment.class, R.id.fl_content_auth, bundle, isRemove, isAddToBackStack);
    }

    public void openApplyResult() {
        Intent intent1 = new Intent(mContext, ApplyResultActivity.class);
        intent1.putExtra("pid", pid);
        startActivity(intent1);
        // Finishing after the start takes this flow off the back stack, so going back from the
        // result page does not return to a verification screen.
        finish();

    }

    /**
     * Disables all six header labels, then relies on case fall-through with no break. Step 3
     * enables stage 3 and continues into stages 2 and 1, step 2 enables 2 and 1, and step 1
     * enables only stage 1. ivLine2 and ivLine1 get the highlight colour for steps 3 and 2, and
     * any other step value leaves every label disabled.
     */
    private void setStep(int step){
        binding.tv1.setEnabled(false);
        binding.tvApplyIdcardAuth.setEnabled(false);
        binding.tv2.setEnabled(false);
        binding.tvApplyFaceAuth.setEnabled(false);
        binding.tv3.setEnabled(false);
        binding.tvApplyInfoAuth.setEnabled(false);
        switch (step){
            case 3:
                binding.tv3.setEnabled(true);
                binding.tvApplyInfoAuth.setEnabled(true);
                binding.ivLine2.setBackgroundResource(R.color.bg_f9da61);
            case 2:
                binding.tv2.setEnabled(true);
                binding.tvApplyFaceAuth.setEnabled(true);
                binding.ivLine1.setBackgroundResource(R.color.bg_f9da61);
            case 1:
                binding.tv1.setEnabled(true);
                binding.tvApplyIdcardAuth.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompAuthNameSuccessEvent(CompAuthNameSuccessEvent event){
        // Keeps the confirmed name and ID number for the later Zhima screen before moving on to
        // face verification.
        name = event.getName();
        idCard = event.getIdcard();
        showFaceAuthFragment(true,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceAuthSuccessEvent(ApplyFaceAuthSuccessEvent event) {
        showZhimaAuthFragment(true,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZhimaSuccessEvent(ZhimaSuccessEvent event) {//芝麻认证
        showPersonalAuthFragment(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalSuccessEvent(PersonalSuccessEvent event) {
        showIdentityUpgradeFragment(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndentityUpgradeEvent(IndentityUpgradeEvent event) {//	身份升级
        openApplyResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
