/*
 * Shows the identity upgrade success screen. Its complete button asks MyActivityManager to finish
 * IDentityUpgradeActivity instances and then finishes this activity, closing the whole upgrade
 * flow in one tap.
 */
package com.telvovan.libcredit.activity;

import android.os.Bundle;
import android.view.View;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditActivityIdentityCompleteBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.MyActivityManager;

/**
 * 身份升级成功Activity
 *
 */

public class IdentityUpgradeOkActivity extends BaseActivity<BaseViewModel, LibcreditActivityIdentityCompleteBinding> {

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_identity_complete;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("身份升级");
        showContentView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upgrade activity stays open underneath while this screen shows, so it is
                // closed here before this one finishes.
                MyActivityManager.getInstance().finishActivitiesOf(IDentityUpgradeActivity.class);
                finish();
            }
        });
    }
}
