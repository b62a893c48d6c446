/*
 * Runs a four-step identity check inside one container by swapping child fragments as EventBus
 * events arrive. The steps go in order: ID-card OCR, then face check, then name and ID-number
 * check, then ZhiMa check, then the result screen. The fragment registers with EventBus in
 * initData and unregisters in onDestroy, so it only advances while alive. The name and ID number
 * from the name check are kept in fields and passed to the ZhiMa and result steps. Each step also
 * gets the "pid" value from this fragment's own arguments.
 */
package com.telvovan.libcredit.fragment.newAuthName;

import android.os.Bundle;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditFragmentNewNameAuthBinding;
import com.telvovan.libcredit.fragment.newAuthName.applyCompAuthName.ApplyCompAuthNameFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyFaceAuth.ApplyFaceAuthFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyIDAuthOCR.ApplyIDAuthOCRFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyNameAuthResult.ApplyCompAuthNameResultFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyZhiMaAuth.ApplyZhiMaAuthFragment;
import com.telvovan.libcredit.utils.FragmentUtils;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.IntentConfig;
import com.tortevex.resourcelib.model.event.ApplyAuthOCRSuccessEvent;
import com.tortevex.resourcelib.model.event.ApplyFaceAuthSuccessEvent;
import com.tortevex.resourcelib.model.event.CompAuthNameSuccessEvent;
import com.tortevex.resourcelib.model.event.ZhimaSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新认证方式，总管理Fragment
 */

public class NewNameAuthFragment extends BaseFragment<BaseViewModel, LibcreditFragmentNewNameAuthBinding> {

    //用户输入的姓名和身份证号
    private String userName;
    /**
     * Both fields stay null until onCompAuthNameSuccessEvent sets them, so any step built before
     * then receives null for them.
     */
    private String idCard;

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_new_name_auth;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // This host keeps no state of its own beyond the two fields, so no view model is created.
        return null;
    }

    @Override
    protected void initData() {
        // Registration has to happen before the first step is shown, or the first child's success
        // event could be missed; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding.setFragment(this);
        showContentView();

        // The flow always begins at OCR, and each later step is reached only through the success
        // event of the step before it.
        showIdAuthOcrFragment();
    }

    //封装子Fragment====显示身份证认证Fragment
    private void showIdAuthOcrFragment(){
        Bundle args = new Bundle();
        // getArguments() must be non-null and should carry "pid", because every step forwards it
        // and a null bundle would throw here.
        args.putString("pid",getArguments().getString("pid"));
        FragmentUtils.showFragment(getChildFragmentManager(), ApplyIDAuthOCRFragment.class, R.id.fl_content_fragment_new_name_auth, args,true ,true);
    }

    //封装子Fragment====显示姓名认证结果Fragment
    private void showNameAuthResultFragment(){
        Bundle args = new Bundle();
        args.putString(IntentConfig.USER_NAME, userName);
        args.putString(IntentConfig.ID_CARD, idCard);

        //先将栈内的fragment都清空，再显示认证结果Fragment
        while (getChildFragmentManager().getBackStackEntryCount() > 0) {
            // The immediate variant pops synchronously, so the count drops each pass; with the
            // asynchronous popBackStack the count would not change inside the loop and it would
            // never end.
            getChildFragmentManager().popBackStackImmediate();
        }

        args.putString("pid",getArguments().getString("pid"));
        // The back stack was just emptied, so the result screen replaces every earlier step rather
        // than stacking above them.
        FragmentUtils.showFragment(getChildFragmentManager(), ApplyCompAuthNameResultFragment.class, R.id.fl_content_fragment_new_name_auth, args,true ,false);

    }

    //封装子Fragment====显示人脸认证Fragment
    private void showFaceAuthFragment(){
        Bundle args = new Bundle();
        args.putString("pid",getArguments().getString("pid"));
        args.putString("businessType", "1");
        FragmentUtils.showFragment(getChildFragmentManager(), ApplyFaceAuthFragment.class, R.id.fl_content_fragment_new_name_auth, args,true ,true);
    }

    //封装子Fragment====显示姓名身份证认证Fragment
    private void showCompAuthNameFragment(){
        Bundle args = new Bundle();
        args.putString("pid",getArguments().getString("pid"));
        FragmentUtils.showFragment(getChildFragmentManager(), ApplyCompAuthNameFragment.class, R.id.fl_content_fragment_new_name_auth, args,true ,true);
    }

    //封装子Fragment====进入芝麻认证
    private void showZhimaAuthFragment(){
        Bundle args = new Bundle();
        args.putString(IntentConfig.USER_NAME, userName);
        args.putString(IntentConfig.ID_CARD, idCard);
        args.putString("pid",getArguments().getString("pid"));
        FragmentUtils.showFragment(getChildFragmentManager(), ApplyZhiMaAuthFragment.class, R.id.fl_content_fragment_new_name_auth, args,true ,true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without unregistering, the default bus would keep a reference to this destroyed fragment
        // and keep delivering step events to it.
        EventBus.getDefault().unregister(this);
    }



    //OCR成功，进入活体识别
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyAuthOCRSuccess(ApplyAuthOCRSuccessEvent event) {
        // MAIN thread mode runs the fragment transaction on the UI thread, whichever thread posted
        // the event.
        showFaceAuthFragment();
    }

    //活体识别成功，进入姓名身份证认证
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceAuthSuccessEvent(ApplyFaceAuthSuccessEvent event) {
        showCompAuthNameFragment();
    }

    //实名认证成功,记下姓名和身份证号，进入芝麻认证
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompAuthNameSuccessEvent(CompAuthNameSuccessEvent event) {
        // The fields must be set before showZhimaAuthFragment runs, because that method reads them
        // into the new step's arguments.
        userName = event.getName();
        idCard = event.getIdcard();
        showZhimaAuthFragment();
    }

    //芝麻认证成功, 显示 认证成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZhimaSuccessEvent(ZhimaSuccessEvent event) {
        showNameAuthResultFragment();
    }


}
