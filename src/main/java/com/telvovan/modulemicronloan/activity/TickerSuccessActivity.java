/*
 * A confirmation screen for a submitted expedited review. The complete button and the back key
 * both go through onBackPressed. That closes this screen, uses MyActivityManager to finish
 * FastLinkmanConfirmActivity and BorrowConfirmActivity instances, and posts two refresh events on
 * EventBus.
 */
package com.telvovan.modulemicronloan.activity;

import android.os.Bundle;
import android.view.View;

import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.activity.BorrowConfirm.BorrowConfirmActivity;
import com.telvovan.modulemicronloan.activity.FastLinkmanConfirm.FastLinkmanConfirmActivity;
import com.telvovan.modulemicronloan.databinding.MicronActivityTickerSuccessBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.resourcelib.model.event.GoToMainRefreshEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 加急审核提交成功
 */
public class TickerSuccessActivity extends BaseActivity<BaseViewModel, MicronActivityTickerSuccessBinding> {
    @Override
    protected int layoutId() {
        return R.layout.micron_activity_ticker_success;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is created for this screen.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("申请加急审核");
        showContentView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the button and the back key do the same cleanup.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activities from the confirmation flow are finished after this screen closes, and
        // only then are the user data refresh and main-screen refresh posted.
        super.onBackPressed();
        MyActivityManager.getInstance().finishActivitiesOf(FastLinkmanConfirmActivity.class);
        MyActivityManager.getInstance().finishActivitiesOf(BorrowConfirmActivity.class);
        EventBus.getDefault().post(new RefreshUserDataEvent());
        EventBus.getDefault().post(new GoToMainRefreshEvent());
    }
}
