/*
 * Hosts the quick personal credit authentication form by placing FastApplyPersonalAuthFragment
 * into fl_content with no arguments after subscribing to EventBus. The activity keeps no state of
 * its own: it closes itself when a PersonalSuccessEvent arrives and unsubscribes when destroyed.
 */
package com.telvovan.libcredit.activity.ApplyPersonalAuth;

import android.view.View;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.fragment.micron.FastApplyPersonalAuth.FastApplyPersonalAuthFragment;
import com.telvovan.libcredit.utils.FragmentUtils;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.PersonalSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信用基本认证界面
 */

public class ApplyPersonalAuthActivity extends BaseActivity {
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        setTitleName("借款");
        showContentView();
        FragmentUtils.addFragment(getSupportFragmentManager(), FastApplyPersonalAuthFragment.class, R.id.fl_content, null);
    }

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_fast_apply_personal_auth;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * success event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalSuccessEvent(PersonalSuccessEvent event) {
        finish();
    }

    @Override protected void onDestroy() {
        // Pairs with the registration in initData so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
