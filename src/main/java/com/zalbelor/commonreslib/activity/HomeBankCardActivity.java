/*
 * Shows a static bank-card screen. Its apply button posts a HomeTabChangeEvent with index 0 over
 * EventBus and then closes the screen.
 */
package com.zalbelor.commonreslib.activity;

import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ActivityHomebankcardBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.HomeTabChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @ clsss describe：银行卡
 */

public class HomeBankCardActivity extends BaseActivity<BaseViewModel,ActivityHomebankcardBinding> {


    @Override
    protected void initData() {


        showContentView();
        setTitleName("银行卡");

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_homebankcard;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The event is posted first and the activity finished second, both in the same click, so
        // subscribers get index 0 while this screen still exists.
        binding.applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HomeTabChangeEvent(0));
                HomeBankCardActivity.this.finish();
            }
        });
    }
}
