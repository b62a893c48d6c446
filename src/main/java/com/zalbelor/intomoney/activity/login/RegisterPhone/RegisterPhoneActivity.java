package com.zalbelor.intomoney.activity.login.RegisterPhone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityRegisterPhoneBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.utils.StaticParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入手机号
 */
public class RegisterPhoneActivity extends BaseActivity<BaseViewModel, ActivityRegisterPhoneBinding> {

    /**
     * All durations and timestamps are epoch milliseconds from System.currentTimeMillis(). A value
     * of 0 means "not yet recorded", and the gap calculations rely on that sentinel.
     */
    private Long inputDuration = 0L;// 开始输入到失去焦点之间的时长
    private Long gapDigit3To4 = 0L;
    private Long gapDigit4To5 = 0L;
    private Long gapDigit7To8 = 0L;
    private Long gapDigit8To9 = 0L;
    /**
     * curLength and lastLength are the text length after the current and previous edit.
     * writedLength counts only characters added, so deletions never reduce it.
     */
    private int curLength = 0;
    private int lastLength = 0;
    private int writedLength = 0;
    private Long focusStartTime = 0L;//聚焦时间
    private Long focusEndTime = 0L;//聚焦失去时间
    private Long timeAtDigit3 = 0L;//第三个按键时间
    private Long timeAtDigit4 = 0L;//第四个按键时间
    private Long timeAtDigit5 = 0L;//第五个按键时间
    private Long timeAtDigit7 = 0L;//第七个按键时间
    private Long timeAtDigit8 = 0L;//第八个按键时间
    private Long timeAtDigit9 = 0L;//第九个按键时间


    @Override
    protected int layoutId() {
        return R.layout.activity_register_phone;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("手机快速注册");
        showContentView();
        binding.setActivity(this);
        // Both listeners write into the timing fields of this activity. The analytics payload is
        // built from whatever they have recorded by the time the next button is pressed.
        binding.phoneEdit.addTextChangedListener(new MyPhoneTextWatcher());
        binding.phoneEdit.setOnFocusChangeListener(new MyOnFocusChangeListener());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.telvovan.login.R.id.btn_next:
                // 计算按键间隔
                if (timeAtDigit3 != 0 && timeAtDigit4 != 0) {
                    gapDigit3To4 = timeAtDigit4 - timeAtDigit3;
                }
                if (timeAtDigit4 != 0 && timeAtDigit5 != 0) {
                    gapDigit4To5 = timeAtDigit5 - timeAtDigit4;
                }
                if (timeAtDigit7 != 0 && timeAtDigit8 != 0) {
                    gapDigit7To8 = timeAtDigit8 - timeAtDigit7;
                }
                if (timeAtDigit8 != 0 && timeAtDigit9 != 0) {
                    gapDigit8To9 = timeAtDigit9 - timeAtDigit8;
                }
                // 不隐藏键盘 离焦不自动变换焦点
                if (focusEndTime == 0) {
                    focusEndTime = System.currentTimeMillis();
                }
                // Example: focus at 5000 and focus lost at 12500 gives wt = 7500. This is negative
                // if focusStartTime is still 0 only when neither focus nor typing happened. It can
                // also be skewed because refocusing overwrites the start time.
                inputDuration = focusEndTime - focusStartTime;
                doNext(binding.phoneEdit.getText().toString(), StaticParams.REG_ACTION);
                break;
        }
    }


    // 注册下一步
    public void doNext(String phone, String action) {
        if ("".equals(phone)) {
            showToast("请输入手机号");
        } else if (!ToolUtils.isPhoneNumber(phone)) {
            showToast("输入手机号不正确");
        } else {
            showProgressDialog();
            // The request is tied to the activity lifecycle, so closing the screen cancels it.
            // Only a successful phone check leads on to analytics and the code screen.
            ClientManager.getClient().create(IServerApi.class)
                    .validatePhone(phone, action)
                    .compose(bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper(this))
                    .subscribe(new NetSubscriber<String>(this) {
                        @Override
                        public void onFail(String code, String message) {
                            showToast(message);
                        }

                        @Override
                        public void onSuccess(String data) {
                            resultVerifyPhone();
                        }
                    });
        }
    }

    // 上传手机号输入过程的信息并跳转到验证码页面
    public void resultVerifyPhone() {
        // A JSONException here only prints a stack trace. The upload still goes ahead with
        // whatever fields were put before the failure.
        JSONObject waitJson = new JSONObject();
        try {
            waitJson.put("uid", StaticParams.tempString);
            waitJson.put("wt", inputDuration);        // 输入持续时长
            waitJson.put("len", writedLength);        // 输入内容长度
            waitJson.put("t34", gapDigit3To4);       // 按键时间3_4 距离 (毫秒)
            waitJson.put("t45", gapDigit4To5);       // 按键时间4_5 距离 (毫秒)
            waitJson.put("t78", gapDigit7To8);       // 按键时间7_8 距离 (毫秒)
            waitJson.put("t89", gapDigit8To9);       // 按键时间8_9 距离 (毫秒)
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        pointPhone(StaticParams.XYD_CHANNEL, StaticParams.PHONE_NUMBER_KEY, binding.phoneEdit.getText().toString(), waitJson);

        // 在跳转到下一个页面之前，记得上传信息
        Intent intent = new Intent();
        intent.putExtra("phone", binding.phoneEdit.getText().toString());
        intent.putExtra("registerfrom",getIntent().getStringExtra("registerfrom"));//记录跳转
        intent.setClass(mContext, RegisterVerifyCodeActivity.class);
        intent.putExtra("registerfrom",getIntent().getStringExtra("registerfrom"));//记录跳转
        startActivity(intent);
    }

    // 发送手机号输入每个监听事件的细节
    public void pointPhone(String actionSource, String postCode, String inputContents, JSONObject waitJson) {
        JSONObject jsonAll = new JSONObject();
        try {
            jsonAll.put("p", actionSource);
            jsonAll.put("t", postCode);
            jsonAll.put("k", inputContents);    // 主体内容
            jsonAll.put("d", waitJson);         // 额外的埋点信息
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        if (!"https://app.example/".equals("https://app.example/")) {
            ClientManager.getClient().create(IServerApi.class)
                    .reportInfoCollectAlt(jsonAll.toString())
                    .compose(bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper(this))
                    .subscribe(new NetSubscriber<String>() {
                        @Override
                        public void onFail(String code, String message) {
                        }

                        @Override
                        public void onSuccess(String data) {
                        }
                    });
        } else {
            ClientManager.getClient().create(IServerApi.class)
                    .reportInfoCollect(jsonAll.toString())
                    .compose(bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper(this))
                    .subscribe(new NetSubscriber<String>() {
                        @Override
                        public void onFail(String code, String message) {
                        }

                        @Override
                        public void onSuccess(String data) {
                        }
                    });
        }
    }

    // 自定义手机号码监听事件
    private class MyPhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged fires on every edit, including pastes and deletions, so length
            // deltas rather than keystrokes drive the counters.
            curLength = s.length();
            if (s.length() > 0) {
                binding.submitButton.setEnabled(true);
            } else {
                binding.submitButton.setEnabled(false);
            }
            // 判断有效字符是否增加
            if (curLength - lastLength > 0) {
                writedLength = writedLength + curLength - lastLength;
            }
            lastLength = curLength;

            // 判断手机号输入的整个持续过程的时间点
            if (writedLength == 1 && focusStartTime == 0) {
                focusStartTime = System.currentTimeMillis();
            }
            // Each timestamp is overwritten whenever writedLength passes through that count again.
            // writedLength only grows, so in practice each is set once, but a paste can jump past
            // a count and leave it at 0.
            if (writedLength == 3) {
                timeAtDigit3 = System.currentTimeMillis();
            }
            if (writedLength == 4) {
                timeAtDigit4 = System.currentTimeMillis();
            }
            if (writedLength == 5) {
                timeAtDigit5 = System.currentTimeMillis();
            }
            if (writedLength == 7) {
                timeAtDigit7 = System.currentTimeMillis();
            }
            if (writedLength == 8) {
                timeAtDigit8 = System.currentTimeMillis();
            }
            if (writedLength == 9) {
                timeAtDigit9 = System.currentTimeMillis();
            }
        }
    }

    // 自定义焦点改变事件
    private class MyOnFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean isFocus) {
            // Every time the field gains focus, the start time is reset. Losing focus records the
            // end used by the next-button handler.
            if (isFocus) {
                // 获取焦点
                focusStartTime = System.currentTimeMillis();
            } else {
                // 失去焦点
                focusEndTime = System.currentTimeMillis();
            }
        }
    }
}
