/*
 * A screen that offers an authorization step: it shows a clickable agreement line, and the next
 * button opens the imported MainActivity for an import flow. It then reads that activity's JSON
 * result and only returns RESULT_OK to its own caller when the result code is 1. Clicks reach
 * onClick through the binding, because initData hands the activity to the layout.
 */
package com.telvovan.libcredit.activity.ZhiFuBao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.moxie.client.MainActivity;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.WebCreditActivity;
import com.telvovan.libcredit.databinding.LibcreditActivityZhiFuBaoBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.ClickableColorSpan;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.ToolUtils;

import org.json.JSONObject;

/**
 * @title:支付宝认证
 */
public class ZhiFuBaoActivity extends BaseActivity<BaseViewModel, LibcreditActivityZhiFuBaoBinding> {
    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_zhi_fu_bao;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleName("支付宝认证");
        showContentView();
        // Gives the layout this activity, so views wired in XML can call back into onClick.
        binding.setActivity(this);
        String content = getString(R.string.agree_zhifubao_agreement);
        // Only the last 8 characters of the agreement string become the clickable span; tapping
        // them opens WebCreditActivity with the agreement URL under the "url" extra.
        binding.tvAgree.setText(ToolUtils.createClickableSpan(new ClickableColorSpan(mContext, 0) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZhiFuBaoActivity.this.mContext, WebCreditActivity.class);
                intent.putExtra("url", CoreConstants.EMPOWER_AGREEMENT_URL);
                startActivity(intent);
            }
        }, content, content.length() - 8, content.length()));
        // Without LinkMovementMethod the TextView would not pass touches on to the span, so the
        // link would not respond.
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_next) {
            Intent intent = new Intent(mContext, MainActivity.class);
            Bundle bundle = new Bundle();
            // The "param" parcelable this activity was started with is passed on unchanged to the
            // next screen.
            bundle.putParcelable("param", getIntent().getParcelableExtra("param"));
            intent.putExtras(bundle);
            // 10004 is the request code that onActivityResult checks for.
            startActivityForResult(intent, 10004);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //RESULT_OK返回
        if (resultCode == RESULT_OK && data != null) {
            // Results that are not RESULT_OK, or that carry no data, are ignored before this
            // switch is reached.
            switch (requestCode) {
                case 10004:
                    Bundle bundle = data.getExtras();
                    /**
                     * 取得导入结果：  成功or失败
                     */
                    String result = bundle.getString("result");
                    LogUtil.logObject("result -> " + result);
                    if (TextUtils.isEmpty(result)) {
                        LogUtil.logObject("用户没有进行导入操作!");
                        return;
                    }
                    try {
                        // The result is expected to be a JSON object with an int "code" field; a
                        // parse error or a missing field is caught below and only printed.
                        JSONObject object = new JSONObject(result);
                        //0 失败 -1 没有进行操作 1 成功
                        int code = object.getInt("code");
                        if (code == -1) {
                            LogUtil.logObject("用户没有进行导入操作!");
                            return;
                        } else if (code == 0) {
                            LogUtil.logObject("导入失败!");
                            return;
                        } else if (code == 1) {
                            // For example, {"code":1} sends the same result Intent back to this
                            // activity's caller and closes it; a code other than -1, 0 or 1 does
                            // nothing.
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }
}
