/*
 * Runs the second step of real-name verification: it submits the name and ID card passed in, or
 * only polls the result, and then shows the outcome. The chain is submitIdentityAuth, then
 * retryAuthResult, requestAuthResult, refreshAuthStatus, requestApplyTime and finally
 * startCountdown, and each step starts the next only from its success callback. Any failed request
 * swaps the success panel for the failure panel. Results go out as EventBus events, and the
 * hosting screen reacts to them. The only state shared across the callbacks is the saved
 * ApplyTimeBean and the countdown counter.
 */
package com.telvovan.libcredit.fragment.newAuthName.applyNameAuthResult;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyNameAuthResultBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.IntentConfig;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ValidatorUtils;
import com.tortevex.resourcelib.model.ApplyTimeBean;
import com.tortevex.resourcelib.model.event.ApplyCompAuthNameResultFailedEvent;
import com.tortevex.resourcelib.model.event.ApplyCompAuthNameResultSuccessEvent;
import com.tortevex.resourcelib.model.event.BorrowHomeActionEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * description：完善认证-申请借款-实名认证结果处理中页面.
 *
 */

public class ApplyCompAuthNameResultFragment extends BaseFragment<BaseViewModel,LibcreditFragmentApplyNameAuthResultBinding>{


  /**
   * Starts at 3 in startCountdown and drops by one on each one-second tick. The success event is
   * posted on the tick where it reaches 0.
   */
  private int countdownSeconds;
  /**
   * Stays null until the applyLoan request succeeds, so the complete button has to handle a
   * missing bean.
   */
  private ApplyTimeBean applyTimeBean;

  @Override protected int layoutId() {
    return R.layout.libcredit_fragment_apply_name_auth_result;
  }

  @Override protected BaseViewModel createViewModel() {
    return null;
  }

  @Override protected void initData() {
    // The loading view stays up until startCountdown, showErrorState or showAuthFailDialog calls
    // showContentView.
    showLoadingView();
    // Both the name and the ID card must be non-empty to resubmit them. Otherwise the verification
    // is taken as already submitted, and only its result is queried.
    if (!TextUtils.isEmpty(getArguments().getString(IntentConfig.USER_NAME))&&!TextUtils.isEmpty(getArguments().getString(IntentConfig.ID_CARD))){
      submitIdentityAuth(getArguments().getString(IntentConfig.USER_NAME),getArguments().getString(IntentConfig.ID_CARD),getArguments().getString("pid"));
    }else {
      requestAuthResult("2",getArguments().getString("pid"));
    }
  }


  @Override protected void initEvent() {
    super.initEvent();
    binding.completeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // If the user taps complete before the apply time has loaded, the event carries "0" in
        // place of a server apply result.
        if (applyTimeBean==null) {
          //成功
          EventBus.getDefault().post(new ApplyCompAuthNameResultSuccessEvent("0"));
        }else {
          //成功
          EventBus.getDefault().post(new ApplyCompAuthNameResultSuccessEvent(applyTimeBean.getApplyResult()));
        }
        // Posted after the success event on both branches, matching what the countdown posts when
        // it ends.
        EventBus.getDefault().post(new RefreshUserDataEvent());
      }
    });
    binding.retryButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Only signals failure; the listener of the event decides what a retry does.
        EventBus.getDefault().post(new ApplyCompAuthNameResultFailedEvent());
      }
    });
  }


  /** 查询身份认证的结果 */
  public void requestAuthResult(String idCate, String pid) {
    // The response string is not read. Any success moves on to refreshAuthStatus, and a failure
    // shows the failure panel.
    ClientManager.getClient().create(IServerApi.class).getAuthNotify(StaticParams.tempString, idCate, pid,"2.2", "").compose(bindToLifecycle()).compose(RxUtils.rxSchedulerHelper(this)).subscribe(new NetSubscriber() {
      @Override public void onSuccess(Object data) {
        onRequestSuccess((String) data);
      }

      @Override public void onFail(String errorCode, String message) {
        showToast(message);
        showErrorState(errorCode, message);
      }

      public void onRequestSuccess(String data) {
        refreshAuthStatus();
      }
    });
  }

  public void refreshAuthStatus() {
    // When the static flag is set, the chain stops here without calling showContentView.
    if (!StaticParams.skipApplyTime){
      requestApplyTime(getArguments().getString("pid"),"1","");
    }
  }

  /** 请求审批时间 */
  public void requestApplyTime(String pid, String type, String userParams) {
    ClientManager.getClient()
        .create(IServerApi.class)
        .applyLoan(StaticParams.tempString,pid,type,
            userParams)
        .compose(bindToLifecycle())
        .compose(RxUtils.rxSchedulerHelper(this))
        .subscribe(new NetSubscriber() {
          @Override public void onSuccess(Object data) {
            onApplyTimeLoaded((ApplyTimeBean) data);
          }

          @Override public void onFail(String errorCode, String message) {
            showToast(message);
            showErrorState(errorCode, message);
          }

          public void onApplyTimeLoaded(ApplyTimeBean applyTime) {
            // The bean is handed to startCountdown, which keeps it for both the countdown and the
            // complete button.
            startCountdown(applyTime);
          }
        });
  }

  /**
   * Only swaps panels; the error code and message are already shown by the caller's toast.
   */
  public void showErrorState(String errorCode, String message) {
    showContentView();
    binding.llOk.setVisibility(View.GONE);
    binding.llFailed.setVisibility(View.VISIBLE);
  }


  public void startCountdown(final ApplyTimeBean applyTime) {
    this.applyTimeBean = applyTime;
    showContentView();
    // For example, the first tick sets it to 2 and shows "(2s)", the second shows "(1s)", and the
    // third reaches 0 and posts success.
    countdownSeconds = 3;
    // Ticks arrive on the main thread, so the binding can be updated directly. bindToLifecycle
    // ends the timer together with the fragment.
    Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe(new Action1<Long>() {
          @Override public void call(Long aLong) {
            onTick(aLong);
          }

          public void onTick(Long tickTime) {
            countdownSeconds--;
            if (countdownSeconds == 0) {
              //成功
              binding.tvResult.setText("恭喜你，身份认证通过");
              EventBus.getDefault().post(new ApplyCompAuthNameResultSuccessEvent(applyTimeBean.getApplyResult()));
              EventBus.getDefault().post(new RefreshUserDataEvent());
            } else {
              binding.tvResult.setText("恭喜你，身份认证通过(" + countdownSeconds + "s)");
            }
          }
        });
  }
  /**  提交完善身份信息  */
  public void submitIdentityAuth(String realName, String idNumber, String pid) {
    // Each check shows a toast and returns before any request is made, so the page stays in its
    // loading state.
    if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idNumber)) {
      //重试
      showToast("姓名和身份证为空，退出重试");
      return;
    }
    // The length is checked first, so the validator only sees 18-character input. It is
    // upper-cased so that a trailing lowercase check letter is accepted.
    if (idNumber.length() != 18) {
      showToast("身份证号应为18位");
      return;
    }
    if (!ValidatorUtils.isIdCard(idNumber.toUpperCase())) {
      showToast("身份证不正确");
      return;
    }
    ClientManager.getClient()
        .create(IServerApi.class)
        .realNameAuth(StaticParams.tempString, realName, idNumber,pid)
        .compose(bindToLifecycle())
        .compose(RxUtils.rxSchedulerHelper(this))
        .subscribe(new NetSubscriber(this) {
          @Override public void onSuccess(Object data) {
            onRequestSuccess((String) data);
          }

          @Override public void onFail(String errorCode, String message) {
            showToast(message);
            // The error code decides what showAuthFailDialog does beyond switching to the failure
            // panel.
            showAuthFailDialog(errorCode, message);
          }

          public void onRequestSuccess(String authResult) {
            retryAuthResult();
          }
        });
  }

  public void showAuthFailDialog(String errorCode, String message) {
    showContentView();
    binding.llOk.setVisibility(View.GONE);
    binding.llFailed.setVisibility(View.VISIBLE);

    // For this code only the toast appears, with no dialog.
    if ("-1023".equals(errorCode)){
      showToast(message);
    }else if ("-4004".equals(errorCode)){
      // This code and -1024 get the same non-cancelable dialog. Its positive button posts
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
      // All other codes get a generic failure dialog with the same two buttons.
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

  /**
   * Called after a successful submission, so the result query runs with the same category "2" used
   * in initData.
   */
  public void retryAuthResult() {
    requestAuthResult("2",getArguments().getString("pid"));
  }

}
