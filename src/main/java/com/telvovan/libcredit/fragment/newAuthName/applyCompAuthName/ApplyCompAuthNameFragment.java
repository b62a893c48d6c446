/*
 * Collects a name and an 18-character ID number and checks them locally, then sends them to the
 * realNameAuth API. It also records how the ID number was typed. A focus listener and the ID-field
 * text watcher write timestamps into shared fields, and the submit click turns these into
 * durations. On success it uploads those durations as a tracking record, then posts
 * CompAuthNameSuccessEvent (which moves the host flow forward) and RefreshUserDataEvent. On
 * failure it shows a dialog chosen by the server's error code.
 */
package com.telvovan.libcredit.fragment.newAuthName.applyCompAuthName;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyIdAuthNameBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ValidatorUtils;
import com.tortevex.resourcelib.model.AuthBean;
import com.tortevex.resourcelib.model.UploadIdCardBean;
import com.tortevex.resourcelib.model.event.BorrowHomeActionEvent;
import com.tortevex.resourcelib.model.event.CompAuthNameSuccessEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */

public class ApplyCompAuthNameFragment extends BaseFragment<BaseViewModel, LibcreditFragmentApplyIdAuthNameBinding> {

    /**
     * The boxed Long fields start at 0L, and the code treats 0 as "not yet recorded" in every
     * check, so auto-unboxing compares the values rather than the object references.
     */
    private Long fillDuration = 0L; //填写所花的总时间（从获得焦点到失去焦点），Long型，单位毫秒
    /**
     * This is filled at submit time from sixthCharTime and seventhCharTime, and those come from
     * the ID-number field's typed count, not from the name field.
     */
    private Long nameInputDuration = 0L; //身份证累计输入字数从6到7所花的时间，Long型，单位毫秒
    private Long idcardInputDuration = 0L; //身份证累计输入字数从14到15所花的时间，Long型，单位毫秒
    /**
     * The difference idcardLength minus lastIdcardLength gives how many characters one change
     * added; for example, pasting 3 characters into a 4-character field gives 7 minus 4, so 3.
     */
    private int idcardLength = 0; //身份证本次输入改变后,字符串长度 （删除是减小，输入时增加）（ 用于一次改变2个字或多个字的情况 ）
    private int lastIdcardLength = 0;  //身份证上次输入改变后,字符串长度 （删除是减小，输入时增加）（ 用于一次改变2个字或多个字的情况 ）
    /**
     * This only ever grows: deletions add nothing and subtract nothing, so typing 5, deleting 1,
     * then typing 1 gives 6 even though the field holds 5.
     */
    private int typedCharCount = 0; //在edittext内，总共输入过多少字
    private Long firstFocusTime = 0L; //第一次获得焦点时候的时间
    private Long focusLostTime = 0L; //失去焦点时候的时间
    /**
     * These four marks are written only when typedCharCount exactly equals 6, 7, 14 or 15, so a
     * multi-character change that jumps over a value leaves that mark at 0.
     */
    private Long sixthCharTime = 0L; //身份证累计输入字数达到6的时候的时间
    private Long seventhCharTime = 0L; //身份证累计输入字数达到7的时候的时间
    private Long fourteenthCharTime = 0L; //身份证累计输入字数达到14的时候的时间
    private Long fifteenthCharTime = 0L; //身份证累计输入字数达到15的时候的时间
    private AuthBean.RealNameReq realNameReq; //实体
    private UploadIdCardBean uploadIdCardBean; //实体

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_apply_id_auth_name;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        showContentView();

        // The request object bound to the layout is seeded from a fresh UploadIdCardBean; submit
        // later reads the name and ID back from this object through binding.getRealNameReq(), not
        // from the EditTexts directly.
        uploadIdCardBean = new UploadIdCardBean();
        realNameReq = new AuthBean.RealNameReq();
        realNameReq.setIdcard(uploadIdCardBean.getIdcardNum());
        realNameReq.setUname(uploadIdCardBean.getName());
        binding.setRealNameReq(realNameReq);

        binding.etName.addTextChangedListener(new MyNameTextWatcher());
        binding.etIdcard.addTextChangedListener(new MyIdcardTextWatcher());
        // Only the ID-number field reports focus, so fillDuration measures time around that field
        // alone.
        binding.etIdcard.setOnFocusChangeListener(new MyOnFocusChangeListener());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.btnSubmit.setOnClickListener(v -> {

            //开始处理计时数据
            if (sixthCharTime != 0 && seventhCharTime != 0) {
                //从累计输入6个字，到累计输入7个字，所经历的时间（单位：毫秒）
                nameInputDuration = seventhCharTime - sixthCharTime;
            }
            // A duration is computed only when both of its marks were set; otherwise it keeps its
            // previous value, which is 0 on the first submit.
            if (fourteenthCharTime != 0 && fifteenthCharTime != 0) {
                //从累计输入14个字，到累计输入15个字，所经历的时间（单位：毫秒）
                idcardInputDuration = fifteenthCharTime - fourteenthCharTime;
            }
            // Once set here, focusLostTime is kept for later clicks unless the ID field loses
            // focus again and overwrites it.
            if (focusLostTime == 0) {
                //一直没有失去焦点，直接点提交按钮，则用当前时间作为失去焦点的时间
                focusLostTime = System.currentTimeMillis();
            }
            //填写总时间，单位：毫秒
            fillDuration = focusLostTime - firstFocusTime;
            // The durations are computed before validation, so a click that fails a local check
            // still updates them.
            String idCard = binding.getRealNameReq().getIdcard();
            String userName = binding.getRealNameReq().getUname();


            //校验并提交实名认证
            verifyRealName(idCard, userName);


        });
    }

    /**
     * 校验身份证号和姓名后提交实名认证
     */
    public void verifyRealName(String idcard, String uname) {
        //先做下校验
        if (TextUtils.isEmpty(idcard) || TextUtils.isEmpty(uname)) {
            // The checks run in order (empty, then length, then format), and only the first
            // failure is shown.
            showToast("姓名和身份证为空，退出重试");
            return;

        } else if (idcard.length() != 18) {
            showToast("身份证号应为18位");
            return;

        } else if (!ValidatorUtils.isIdCard(idcard.toUpperCase())) {
            showToast("身份证不正确");
            return;

        }
        //如果有一项不符合，就退出此方法了，下面的正常进行

        showProgressDialog();
        // The request is tied to the fragment lifecycle through bindToLifecycle, so its callbacks
        // are not delivered after the fragment is destroyed.
        ClientManager.getClient().create(IServerApi.class)
                .realNameAuth(
                        StaticParams.tempString,
                        uname,
                        idcard,
                        getArguments().getString("pid")
                ).compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber(this) {

                    @Override
                    public void onSuccess(Object object) {
                        // The server result is cast to String but not otherwise used; success only
                        // triggers tracking and the success events.
                        handleSuccess((String) object);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // Both a dialog and a toast carrying the server message are shown for
                        // every failure.
                        ApplyCompAuthNameFragment.this.showAuthFailDialog(errorCode, errorMsg);
                        ApplyCompAuthNameFragment.this.showToast(errorMsg);
                    }

                    /**
                     * 处理实名认证成功
                     * @param result
                     */
                    public void handleSuccess(String result) {
                        //上报tracking
                        ApplyCompAuthNameFragment.this.reportAuthTracking();
                    }
                });

    }

    //实名认证失败，按错误码弹框提示
    public void showAuthFailDialog(String errorCode, String errorMsg) {

        // Codes are compared as strings with the literal on the left, so a null errorCode reaches
        // the final generic branch instead of throwing.
        if ("-1023".equals(errorCode)) {
            //-1023:输入不一致
            new android.support.v7.app.AlertDialog.Builder(mContext)
                    .setMessage("输入的身份信息与身份证不一致，请确认无误后再次输入，或重新拍摄身份证")
                    .setCancelable(false)
                    .setNegativeButton("再次输入", (DialogInterface dialogInterface, int i) -> {
                        dialogInterface.dismiss();
                    }).setPositiveButton("重新拍摄", (DialogInterface dialogInterface, int i) ->
            {
                dialogInterface.dismiss();
                // Finishing the host activity leaves the whole verification flow, so the user has
                // to start again to retake the ID photo.
                getActivity().finish();
            }).show();
        } else if ("-8".equals(errorCode)) {
            //错误次数已达上限，联系客服
           new AlertDialog.Builder(mContext)
                    .setMessage("尝试错误次数已达上限，如需帮助请联系客服")
                    .setCancelable(false)
                    .setNegativeButton("取消", (DialogInterface dialogInterface, int i) -> {
                        dialogInterface.dismiss();
                    })
                    .setPositiveButton("联系客服", (DialogInterface dialogInterface, int i) -> {
                        // Contact-support buttons only post a GOTO_CHAT event; whatever is
                        // subscribed to BorrowHomeActionEvent performs the navigation.
                        EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_CHAT));
                        dialogInterface.dismiss();
                    }).show();
        } else if ("-1024".equals(errorCode)) {
            //-1024:身份信息已被注册
            new AlertDialog.Builder(mContext)
                    .setMessage("这个身份信息被注册了，请更换账号登录或联系客服").setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_CHAT));
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            //其他错误码
            new AlertDialog.Builder(mContext)
                    .setMessage("身份认证失败，请联系客服")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_CHAT));
                    dialog.dismiss();
                }
            }).show();
        }
    }

    //处理实名成功后，需要打的点
    public void reportAuthTracking(){
        //实名认证填写页的参数log
        JSONObject trackingJsonObj = new JSONObject();
        try {
            // Durations go in as raw millisecond values; for example, marks at 1000 and 1350 for
            // counts 14 and 15 give "t1415" as 350.
            trackingJsonObj.put("uid",StaticParams.tempString);
            trackingJsonObj.put("ft",fillDuration); //填写所花的总时间，Long型，单位毫秒
            trackingJsonObj.put("len",typedCharCount); //在edittext内，总共输入过多少字
            trackingJsonObj.put("t67",nameInputDuration); //累计输入字数从6到7所花的时间，Long型，单位毫秒
            trackingJsonObj.put("t1415",idcardInputDuration); //累计输入字数从14到15所花的时间，Long型，单位毫秒
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //调用postTrackingLog，进行上报
        postTrackingLog(StaticParams.XYD_CHANNEL, StaticParams.ID_CARD_KEY, binding.getRealNameReq().getIdcard(), trackingJsonObj);
        //通知实名认证成功
        EventBus.getDefault().post(new CompAuthNameSuccessEvent(binding.getRealNameReq().getUname(),binding.getRealNameReq().getIdcard()));
        //通知刷新用户数据
        EventBus.getDefault().post(new RefreshUserDataEvent());
    }

    //请求用户行为打点
    public void postTrackingLog(String action, String itemType, String pid, JSONObject d) {
        // The detail object is nested whole under "d", so the uploaded body has four top-level
        // keys wrapping the timing fields.
        JSONObject trackingJsonObj = new JSONObject();

        try {
            trackingJsonObj.put("p",action);            //页面
            trackingJsonObj.put("t",itemType);          //交互方式的标识
            trackingJsonObj.put("k",pid);               //键值
            trackingJsonObj.put("d",d); //详细信息
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //非正式环境与正式环境使用不同的接口
        if (!"https://app.lending.example/".equals(CUtils.getBaseUrl())) {
            ClientManager.getClient().create(IServerApi.class)
                    .reportInfoCollectAlt(trackingJsonObj.toString()).compose(bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper(this))
                    .subscribe(new NetSubscriber() {

                        @Override
                        public void onSuccess(Object object) {
                            handleSuccess((String) object);
                        }

                        public void handleSuccess(String result) {
                            // The upload result is only logged, and neither outcome affects the
                            // verification flow.
                            LogUtil.d("---身份证埋点为--Success---");
                        }

                        @Override
                        public void onFail(String errorCode, String errorMsg) {
                            LogUtil.d("---身份证埋点为--failed---");
                        }
                    });
        } else {
            ClientManager.getClient().create(IServerApi.class)
                    .reportInfoCollect(trackingJsonObj.toString()).compose(bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper(this))
                    .subscribe(new NetSubscriber(this) {

                        @Override
                        public void onSuccess(Object object) {
                            handleSuccess((String) object);
                        }

                        public void handleSuccess(String result) {
                            LogUtil.d("---身份证埋点为--Success---");
                        }

                        @Override
                        public void onFail(String errorCode, String errorMsg) {
                            LogUtil.d("---身份证埋点为--failed---");
                        }
                    });
        }

    }

    //edittext的焦点变化事件
    private class MyOnFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Regaining focus later does not reset firstFocusTime, so fillDuration spans from the
            // first focus to the latest loss.
            if (hasFocus) {
                //获得焦点时的时间（单位：毫秒）
                if (firstFocusTime == 0) {
                    //仅当第一次获得焦点时，才记录时间（后面反复获得焦点，不记录）
                    firstFocusTime = System.currentTimeMillis();
                }
            } else {
                //失去焦点时的时间（单位：毫秒）
                focusLostTime = System.currentTimeMillis();
            }
        }
    }

    //输入改变监听器
    private class MyIdcardTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int aftr) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            idcardLength = s.length();

            // Submit is enabled only when both fields are non-empty; the name watcher applies the
            // same rule, so either field can switch it.
            if (s.length() > 0 && binding.etName.getText().length() > 0) {
                binding.btnSubmit.setEnabled(true);
            } else {
                binding.btnSubmit.setEnabled(false);
            }
            //当字符串的长度==1且还未记录过时，记录firstFocusTime
            if (idcardLength == 1 && firstFocusTime == 0) {
                firstFocusTime = System.currentTimeMillis();
            }
            // Only growth is counted; a deletion gives a negative difference and is skipped.
            if (idcardLength - lastIdcardLength > 0) {
                //本次输入的字符数 == 本次字符串的长度 - 上次字符串的长度
                typedCharCount = typedCharCount + idcardLength - lastIdcardLength;
            }
            //无论如何，每次进来，都需要更新数据
            lastIdcardLength = idcardLength;
            //以下四个if，记录累计输入字数到达各节点的时间
            if (typedCharCount == 6) {
                sixthCharTime = System.currentTimeMillis();
            }
            if (typedCharCount == 7) {
                seventhCharTime = System.currentTimeMillis();
            }
            if (typedCharCount == 14) {
                fourteenthCharTime = System.currentTimeMillis();
            }
            if (typedCharCount == 15) {
                fifteenthCharTime = System.currentTimeMillis();
            }
        }
    }

    //输入改变监听器
    private class MyNameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int aftr) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {

            // This mirrors the ID watcher's rule, since a change to either field must re-evaluate
            // whether submit is allowed.
            if (s.length() > 0 && binding.etIdcard.getText().length() > 0) {
                binding.btnSubmit.setEnabled(true);
            } else {
                binding.btnSubmit.setEnabled(false);
            }
        }
    }

}
