/*
 * Runs the identity upgrade step by embedding IdentityUpgradeFragment, forwarding the caller's pid
 * extra together with a remote flag set to true, and listening on EventBus for
 * IndentityUpgradeEvent. When that event arrives it opens IdentityUpgradeOkActivity on top but
 * does not finish itself. The success screen later closes it. Registration happens in initData and
 * is undone in onDestroy.
 */
package com.telvovan.libcredit.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditActivityIdentityUpgradeBinding;
import com.telvovan.libcredit.fragment.identityupgrade.IdentityUpgradeFragment;
import com.telvovan.libcredit.utils.FragmentUtils;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.IndentityUpgradeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份升级的Activity
 *
 */

public class IDentityUpgradeActivity extends BaseActivity<BaseViewModel, LibcreditActivityIdentityUpgradeBinding> {
    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_identity_upgrade;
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
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // The fragment's arguments. pid is copied as-is from the launching Intent, so a missing
        // extra is passed on as null.
        Bundle b = new Bundle();
        b.putString("pid", getIntent().getStringExtra("pid"));
        b.putBoolean("remote", true);
        FragmentUtils.addFragment(getSupportFragmentManager(), IdentityUpgradeFragment.class, binding.flContent.getId(), b);
    }

    /**
     * Runs on the main thread, and each event starts a new success screen rather than finishing
     * this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPromoteSuccess(IndentityUpgradeEvent event) {
        startActivity(new Intent(mContext, IdentityUpgradeOkActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
