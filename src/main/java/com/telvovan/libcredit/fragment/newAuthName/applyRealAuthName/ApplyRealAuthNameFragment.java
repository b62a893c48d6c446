/*
 * Collects a name and an ID card number, checks the ID locally and submits it for real-name
 * verification. Meanwhile, watchers on the ID field record typing metrics. After the server
 * accepts the ID, it reports those metrics and posts success events. The text watchers and the
 * focus listener write a set of timing fields. The submit click turns those fields into durations,
 * and onAuthSuccess sends the durations as JSON through uploadTrackingLog. The request object
 * bound to the layout is the one read back at submit time.
 */
package com.telvovan.libcredit.fragment.newAuthName.applyRealAuthName;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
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
import com.tortevex.resourcelib.model.event.RealAuthNameSuccessEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：完善认证-申请借款-实名信息填写页面.
 *
 */

public class ApplyRealAuthNameFragment extends BaseFragment<BaseViewModel,LibcreditFragmentApplyIdAuthNameBinding> {


  /**
   * The same object is set on the binding, and the submit click and onAuthSuccess read it back
   * through binding.getRealNameReq().
   */
  private AuthBean.RealNameReq realNameRequest;
  private UploadIdCardBean idCardUpload;

  @Override protected void initData() {
    idCardUpload = new UploadIdCardBean();
    realNameRequest = new AuthBean.RealNameReq();
    realNameRequest.setPid(getArguments().getString("pid"));
    // The ID card and name are pre-filled from a freshly constructed UploadIdCardBean, not from
    // user input.
    realNameRequest.setIdcard(idCardUpload.getIdcardNum());
    realNameRequest.setUname(idCardUpload.getName());
    binding.setRealNameReq(realNameRequest);
    showContentView();
    binding.etName.addTextChangedListener(new MyNameTextWatcher());
    binding.etIdcard.addTextChangedListener(new MyIdcardTextWatcher());
    // The focus listener can set focusStartTime before the first character is typed, and it
    // records focusEndTime when the field loses focus.
    binding.etIdcard.setOnFocusChangeListener(new MyOnFocusChangeListener());
  }

  @Override protected int layoutId() {
    return R.layout.libcredit_fragment_apply_id_auth_name;
  }




  @Override protected BaseViewModel createViewModel() {
    return null;
  }

  /**
   * These are epoch milliseconds from System.currentTimeMillis(), or counts, and 0 means "not yet
   * recorded". The char-time fields mark when the running typed-character count reached 6, 7, 14
   * and 15.
   */
  private Long fillDuration = 0L;
  private Long firstSixToSevenDuration = 0L;
  private Long fourteenToFifteenDuration = 0L;
  private int idcardLength = 0;
  private int lastIdcardLength = 0;
  private int typedCharCount = 0;
  private Long focusStartTime = 0L;
  private Long focusEndTime = 0L;
  private Long sixthCharTime = 0L;
  private Long seventhCharTime = 0L;
  private Long fourteenthCharTime = 0L;
  private Long fifteenthCharTime = 0L;

  @Override protected void initEvent() {
    super.initEvent();


    binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A gap is computed only when both ends were recorded. Otherwise it stays 0.
        if (sixthCharTime!=0&&seventhCharTime!=0){
          firstSixToSevenDuration = seventhCharTime-sixthCharTime;
        }
        if (fourteenthCharTime!=0&&fifteenthCharTime!=0){
          fourteenToFifteenDuration = fifteenthCharTime-fourteenthCharTime;
        }
        // If the ID field never lost focus, the fill time runs up to the moment of submission.
        if (focusEndTime==0){
          focusEndTime = System.currentTimeMillis();
        }
        // For example, focus at 1000 ms and blur at 9500 ms give a fill time of 8500.
        fillDuration = focusEndTime - focusStartTime;
        submitRealName(binding.getRealNameReq());
      }
    });
  }

  public void onAuthSuccess() {
    // The keys are uid, fill time, typed-character count and the 6-to-7 and 14-to-15 gaps, all
    // taken from the values computed at submit time.
    JSONObject data = new JSONObject();
    try {
      data.put("uid",StaticParams.tempString);
      data.put("ft",fillDuration);
      data.put("len",typedCharCount);
      data.put("t67",firstSixToSevenDuration);
      data.put("t1415",fourteenToFifteenDuration);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The ID number is passed as the key of the tracking record, and the metrics go in as its data
    // object.
    uploadTrackingLog(StaticParams.XYD_CHANNEL, StaticParams.ID_CARD_KEY,
        binding.getRealNameReq().getIdcard(),data);
    // Name and ID come from the bound request, which was already validated and accepted by the
    // server.
    EventBus.getDefault().post(new RealAuthNameSuccessEvent(binding.getRealNameReq().getUname(),binding.getRealNameReq().getIdcard()));
    EventBus.getDefault().post(new RefreshUserDataEvent());
  }

  /**
   * 认证失败
   */
  public void showAuthFailDialog(String errorCode, String message) {
    // For this code only a toast appears. The onFail caller also toasts the message.
    if ("-1023".equals(errorCode)){
      showToast(message);
    }else if ("-4004".equals(errorCode)){
      // This code and -1024 show the same non-cancelable dialog, whose positive button posts
      // GOTO_CHAT.
      new AlertDialog.Builder(mContext).setMessage("这个身份信息被注册了，请更换账号登录或联系客服").setCancelable(false).setNegativeButton("取消",
          new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }).setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_CHAT));
          dialog.dismiss();
        }
      }).show();
    }else if ("-1024".equals(errorCode)){
      new AlertDialog.Builder(mContext).setMessage("这个身份信息被注册了，请更换账号登录或联系客服").setCancelable(false).setNegativeButton("取消",
          new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }).setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_CHAT));
          dialog.dismiss();
        }
      }).show();
    }else {
      // All other codes get a generic failure dialog.
      new AlertDialog.Builder(mContext).setMessage("身份认证失败，请联系客服").setCancelable(false).setNegativeButton("取消",
          new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }).setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_CHAT));
          dialog.dismiss();
        }
      }).show();
    }

  }

  public void submitRealName(final AuthBean.RealNameReq request) {
    String realIdNumber = request.getIdcard();
    // The length check runs before the validator, and the ID is upper-cased so that a lowercase
    // final letter passes.
    if (request.getIdcard().length() != 18) {
      showToast("身份证号应为18位");
      return;
    }
    if (!ValidatorUtils.isIdCard(realIdNumber.toUpperCase())) {
      showToast("身份证不正确");
      return;
    }
    // Validation failures return before this point, so no progress dialog is opened for them.
    showProgressDialog();
    ClientManager.getClient()
        .create(IServerApi.class)
        .realNameAuth(StaticParams.tempString, request.getUname(), request.getIdcard(), request.getPid())
        .compose(bindToLifecycle())
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(new NetSubscriber(this) {
          @Override public void onSuccess(Object data) {
            onRealNameSuccess((String) data);
          }

          @Override public void onFail(String errorCode, String message) {
            showAuthFailDialog(errorCode,message);
            showToast(message);

          }

          public void onRealNameSuccess(String authResult) {
            // The cached user info is updated before the events go out, so listeners reading it
            // see the new name and ID.
            StaticParams.cachedUserInfo.setUname(request.getUname());
            StaticParams.cachedUserInfo.setIdcard(request.getIdcard());
            onAuthSuccess();
          }
        });
  }

  private class MyNameTextWatcher implements TextWatcher{

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void afterTextChanged(Editable editable) {
      // Submit is enabled only while both fields are non-empty, so submitRealName never gets an
      // empty ID from the button.
      if (editable.length()>0&&binding.etIdcard.getText().length()>0){
        binding.btnSubmit.setEnabled(true);
      }else {
        binding.btnSubmit.setEnabled(false);
      }
    }
  }

  private class MyIdcardTextWatcher implements TextWatcher{

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void afterTextChanged(Editable editable) {
      idcardLength = editable.length();
      if (editable.length()>0&&binding.etName.getText().length()>0){
        binding.btnSubmit.setEnabled(true);
      }else {
        binding.btnSubmit.setEnabled(false);
      }
      // This covers typing that begins without a focus event having set the start time.
      if (idcardLength==1&&focusStartTime==0){
        focusStartTime = System.currentTimeMillis();
      }
      // Only increases in length are added, and deletions are never subtracted. For example,
      // typing 5 characters, deleting 2 and typing 4 more gives a length of 7 but a count of 9.
      if ((idcardLength-lastIdcardLength)>0){
        typedCharCount = typedCharCount+idcardLength-lastIdcardLength;
      }
      lastIdcardLength = idcardLength;
      // Each time is reassigned on every change while the count equals that value, deletions
      // included, because deletions leave the count unchanged. Pasting the whole number jumps past
      // these values, so they stay 0.
      if (typedCharCount==6){
        sixthCharTime = System.currentTimeMillis();
      }
      if (typedCharCount==7){
        seventhCharTime = System.currentTimeMillis();
      }
      if (typedCharCount==14){
        fourteenthCharTime = System.currentTimeMillis();
      }
      if (typedCharCount==15){
        fifteenthCharTime = System.currentTimeMillis();
      }
    }
  }

  private class MyOnFocusChangeListener implements View.OnFocusChangeListener{
    @Override public void onFocusChange(View v, boolean hasFocus) {
      // Only the first focus sets the start time, but every loss of focus overwrites the end time.
      if (hasFocus){
        if (focusStartTime==0){
          focusStartTime = System.currentTimeMillis();
        }
      }else {
        focusEndTime = System.currentTimeMillis();
      }
    }
  }
  /**
   * 上传身份证内层的信息采集
   */
  public void uploadTrackingLog(String page, String type, String key, JSONObject data) {
    // The keys are the short names p, t, k and d for page, type, key and data.
    JSONObject params = new JSONObject();
    try {
      params.put("p", page);
      params.put("t", type);
      params.put("k", key);
      params.put("d", data);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The endpoint is chosen by comparing the current base URL with a fixed value. Either way the
    // outcome is only logged and does not affect the verification flow.
    if ("https://api.example/".equals(CUtils.getBaseUrl())){
      ClientManager.getClient().create(IServerApi.class).reportInfoCollect(params.toString()).compose(bindToLifecycle()).compose(RxUtils.rxSchedulerHelper()).subscribe(new NetSubscriber() {
        @Override public void onSuccess(Object data) {
          onTrackingSuccess((String) data);
        }

        @Override public void onFail(String errorCode, String message) {
          LogUtil.d("---身份证埋点为--failed---");
        }

        public void onTrackingSuccess(String response) {
          LogUtil.d("---身份证埋点为--Success---");
        }
      });
    }else {
      ClientManager.getClient().create(IServerApi.class).reportInfoCollectAlt(params.toString()).compose(bindToLifecycle()).compose(RxUtils.rxSchedulerHelper()).subscribe(new NetSubscriber() {
        @Override public void onSuccess(Object data) {
          onTrackingSuccess((String) data);
        }

        @Override public void onFail(String errorCode, String message) {
          LogUtil.d("---身份证埋点为--failed---");
        }

        public void onTrackingSuccess(String response) {
          LogUtil.d("---身份证埋点为--Success---");
        }
      });
    }

  }
}
