/*
 * Shows an authorization screen whose agreement text ends in a tappable link that opens
 * CoreConstants.EMPOWER_AGREEMENT_URL in WebCreditActivity. Its next button starts the client
 * library's MainActivity with request code 10005, forwarding the "param" parcelable from the
 * incoming intent. When that activity returns RESULT_OK, its "result" extra is parsed as JSON.
 * Only code 1 passes the returned intent back to this screen's caller and closes it; an empty
 * result, codes -1 and 0, and parse errors are only logged and leave the screen open.
 */
package com.telvovan.libcredit.activity.TaoBao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.moxie.client.MainActivity;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.WebCreditActivity;
import com.telvovan.libcredit.databinding.LibcreditActivityTaoBaoBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.ClickableColorSpan;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.ToolUtils;

import org.json.JSONObject;

public class TaoBaoActivity extends BaseActivity<BaseViewModel,LibcreditActivityTaoBaoBinding> {

    @Override
    protected void initData() {
        // Hands this activity to the data-binding layout so its views can call back into it, such
        // as the btn_next click handled in onClick.
        binding.setActivity(this);
        String agreement = getString(R.string.agree_zhifubao_agreement);
        // the last 8 characters of the text open the agreement page
        binding.tvAgreement.setText(ToolUtils.createClickableSpan(new ClickableColorSpan(mContext,0){
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(TaoBaoActivity.this.mContext, WebCreditActivity.class);
                intent.putExtra("url", CoreConstants.EMPOWER_AGREEMENT_URL);
                startActivity(intent);
            }
        },agreement,agreement.length()-8,agreement.length()));
        // The clickable span only receives taps with LinkMovementMethod set; without it the text
        // renders but the link does nothing.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        setTitleName("淘宝认证");
        showContentView();
    }

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_tao_bao;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
        if (view.getId() == R.id.btn_next) {
            Intent intent = new Intent(mContext,MainActivity.class);
            Bundle bundle = new Bundle();
            // The parcelable is passed through untouched under the same "param" key; if the
            // incoming intent has none, null is stored.
            bundle.putParcelable("param",getIntent().getParcelableExtra("param"));
            intent.putExtras(bundle);
            startActivityForResult(intent,10005);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns and a missing data intent are ignored, so the screen simply stays as
        // it was.
        if (resultCode != RESULT_OK) return;
        if(data==null)return;
        switch (requestCode){
            case 10005:
                Bundle bundle = data.getExtras();
                String result = bundle.getString("result");
                LogUtil.logObject("result--"+result);
                if (TextUtils.isEmpty(result)) {
                    LogUtil.logObject("用户没有进行导入操作!");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Only -1, 0 and 1 are handled; any other code falls through with nothing
                        // logged and the screen left open.
                        if (code == -1) {
                            LogUtil.logObject("------用户没有进行导入操作!------");
                        } else if (code == 0) {
                            LogUtil.logObject("------导入失败!------");
                        } else if (code == 1) {
                            // Forwarding the same data intent hands the library's result up to
                            // whichever activity started this one.
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }
}
