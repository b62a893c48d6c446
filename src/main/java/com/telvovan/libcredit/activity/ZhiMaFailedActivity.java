/*
 * Shows why an authorization failed by URL-decoding the message extra as UTF-8 into tv_reason. Its
 * submit button closes the screen.
 */
package com.telvovan.libcredit.activity;

import android.view.View;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditActivityZhimaFailedBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 芝麻信用鉴权失败
 */

public class ZhiMaFailedActivity extends BaseActivity<BaseViewModel, LibcreditActivityZhimaFailedBinding> {
    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_zhima_failed;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleName("芝麻信用授权");
        showContentView();

        // Hands this activity to the layout's data-binding variable.
        binding.setActivity(this);
        String message = null;
        try {
            // WebCreditActivity passes the message still percent-encoded from its callback
            // address, so %20 becomes a space here. The catch is required because decode declares
            // UnsupportedEncodingException.
            message = URLDecoder.decode(getIntent().getStringExtra("message"), "UTF-8");
            binding.tvReason.setText(message);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            finish();
        }
    }
}
