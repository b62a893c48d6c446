/*
 * Shows the face-authentication fragment in this screen's content area. It passes on the "pid" and
 * "businessType" extras from the launching intent unchanged.
 */
package com.telvovan.libcredit.activity;

import android.os.Bundle;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditActivityBorrowFaceBinding;
import com.telvovan.libcredit.fragment.newAuthName.applyFaceAuth.ApplyFaceAuthFragment;
import com.telvovan.libcredit.utils.FragmentUtils;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;

public class BorrowFaceActivity extends BaseActivity<BaseViewModel, LibcreditActivityBorrowFaceBinding> {

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_borrow_face;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleName("身份确认");
        showContentView();
        showFaceAuthFragment();
    }

    public void showFaceAuthFragment() {
        Bundle bundle = new Bundle();
        // Missing intent extras are passed on as null values in the bundle.
        bundle.putString("pid", getIntent().getStringExtra("pid"));
        bundle.putString("businessType", getIntent().getStringExtra("businessType"));
        FragmentUtils.addFragment(getSupportFragmentManager(), ApplyFaceAuthFragment.class, R.id.fl_content, bundle);
    }
}
