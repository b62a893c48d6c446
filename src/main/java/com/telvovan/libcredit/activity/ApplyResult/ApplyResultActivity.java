package com.telvovan.libcredit.activity.ApplyResult;

import android.view.View;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditActivityApplyResultBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.ApplyResultOKEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请结果: the application for product "pid" has been handed in; completing goes back with the
 * user data refreshed.
 */
public class ApplyResultActivity extends BaseActivity<BaseViewModel, LibcreditActivityApplyResultBinding> {

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_apply_result;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleName("申请结果");
        showContentView();
        // Taps on the button arrive in onClick below.
        binding.btnComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Calls the base class first so its own click handling still runs.
        super.onClick(v);
        if (v.getId() == R.id.btn_complete) {
            // Both events are posted before finish, so listeners update while this page closes.
            EventBus.getDefault().post(new ApplyResultOKEvent());
            EventBus.getDefault().post(new RefreshUserDataEvent());
            finish();
        }
    }
}
