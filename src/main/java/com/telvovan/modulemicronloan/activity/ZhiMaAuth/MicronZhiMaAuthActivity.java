/*
 * Hosts one auth step of the loan application and routes the user onward when that step reports
 * back over EventBus. initData stores the loan extras from the launching Intent and shows
 * ApplyZhiMaAuthFragment in fl_content. A ZhimaSuccessEvent swaps in
 * ApplyCompAuthNameResultFragment; its failure event closes the screen and its success event picks
 * the next screen. That choice goes to MicronYysAuthActivity when auth status key "3" is not "1".
 * Otherwise it runs a bank-card query or a location-permission request, then checkLoanStatus,
 * which either shows a blocking dialog or lets openBorrowConfirm start BorrowConfirmActivity.
 */
package com.telvovan.modulemicronloan.activity.ZhiMaAuth;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.telvovan.libcredit.databinding.LibcreditActivityFastApplyZhimaAuthBinding;
import com.telvovan.libcredit.fragment.newAuthName.applyNameAuthResult.ApplyCompAuthNameResultFragment;
import com.telvovan.libcredit.fragment.newAuthName.applyZhiMaAuth.ApplyZhiMaAuthFragment;
import com.telvovan.libcredit.utils.FragmentUtils;
import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.activity.BorrowConfirm.BorrowConfirmActivity;
import com.telvovan.modulemicronloan.activity.YysAuth.MicronYysAuthActivity;
import com.zalbelor.commonreslib.activity.LoanHistory.LoanHistoryActivity;
import com.zalbelor.commonreslib.activity.deposit.AddBank.AddBankActivity;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.PermissionUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.AuthStatusBean;
import com.tortevex.resourcelib.model.BankCardBean;
import com.tortevex.resourcelib.model.CreditAvailableBean;
import com.tortevex.resourcelib.model.LoanWithdrawalsBean;
import com.tortevex.resourcelib.model.LoanpreviewBean;
import com.tortevex.resourcelib.model.event.ApplyCompAuthNameResultFailedEvent;
import com.tortevex.resourcelib.model.event.ApplyCompAuthNameResultSuccessEvent;
import com.tortevex.resourcelib.model.event.ZhimaSuccessEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MicronZhiMaAuthActivity  extends BaseActivity<BaseViewModel, LibcreditActivityFastApplyZhimaAuthBinding> {

    /**
     * Read once in initData and forwarded unchanged to later activities; each stays null if the
     * launching Intent left it out.
     */
    private AuthStatusBean authStatusBean;
    /**
     * Supplies the examine, overdue, toBePaid and lastApplyStatus values that checkLoanStatus
     * dereferences, so it must be present before a success event reaches that check.
     */
    private CreditAvailableBean.Res creditAvailableBean;
    private LoanWithdrawalsBean.Req loanWithdrawalsReq;
    private LoanpreviewBean loanPreview;
    private String dailyType;

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_fast_apply_zhima_auth;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; the three @Subscribe methods receive events
        // only between the two calls.
        EventBus.getDefault().register(this);
        setTitleName("申请借款");
        showContentView();

        Intent intent = getIntent();
        authStatusBean = (AuthStatusBean) intent.getSerializableExtra("auth_status_bean");
        creditAvailableBean = (CreditAvailableBean.Res) intent.getSerializableExtra("credit_available_bean");
        loanWithdrawalsReq = (LoanWithdrawalsBean.Req) intent.getSerializableExtra("LoanWithdrawalsBeanReq");
        loanPreview = (LoanpreviewBean) intent.getSerializableExtra("LOANPREVIEWBEAN");
        dailyType = intent.getStringExtra("INTENT_DAILY");

        // The first fragment gets an empty argument bundle; the loan data stays in this activity's
        // fields.
        Bundle bundle = new Bundle();
        FragmentUtils.addFragment(getSupportFragmentManager(), ApplyZhiMaAuthFragment.class, R.id.fl_content, bundle);
    }

    /**
     * Runs on the main thread because it changes fragments. The pid comes from this activity's own
     * Intent, so the fragment sees null when the launcher passed none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZhimaSuccessEvent(ZhimaSuccessEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("pid", getIntent().getStringExtra("pid"));
        FragmentUtils.addFragmentWithAnim(getSupportFragmentManager(), ApplyCompAuthNameResultFragment.class, R.id.fl_content,
                bundle, true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyCompAuthNameResultFailedEvent(ApplyCompAuthNameResultFailedEvent event) {
        // A failed result ends the flow here without opening any other screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ZhiMaResultEvent(ApplyCompAuthNameResultSuccessEvent event) {
        // The constant-first equals tolerates null: a missing status for key "3" counts as not "1"
        // and leads to MicronYysAuthActivity.
        if (!"1".equals(AuthStatusBean.getStatus(authStatusBean, "3"))) {//判断运营商是否已经成功，没有则去授权 运营商授权
            Intent intent = new Intent(mContext, MicronYysAuthActivity.class);
            intent.putExtra("auth_status_bean", authStatusBean);
            intent.putExtra("credit_available_bean", creditAvailableBean);
            intent.putExtra("LoanWithdrawalsBeanReq", loanWithdrawalsReq);
            intent.putExtra("LOANPREVIEWBEAN", loanPreview);
            // The four received extras go along (dailyType does not), and finish keeps this screen
            // off the back stack.
            startActivity(intent);
            finish();
        } else {
            // Any card status other than "-1", null included, takes the network path. For example,
            // "0" shows progress and queries the card with type "0", while "-1" skips the query
            // and asks for fine location first.
            if (!"-1".equals(StaticParams.cachedUserInfo.getCardStatus())) {
                showProgressDialog();
                requestBankCard("0");
            } else {
                // The callback gets whether ACCESS_FINE_LOCATION was granted. If granted, the loan
                // checks run; if refused, a permission dialog appears and the user stays here.
                PermissionUtil.requestPermissions(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        handleLocationPermission(aBoolean);
                    }

                    public void handleLocationPermission(Boolean granted) {
                        if (granted) {
                            if (!checkLoanStatus()) {
                                openBorrowConfirm();
                            }
                        } else {
                            ToolUtils.showPermissionDialog(mContext, "定位");
                        }
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    /**
     * Returns true when a blocking dialog was shown and false when nothing blocks. The branches
     * are tested in order, so only the first match shows a dialog. Any examine, overdue or
     * toBePaid value other than "0" blocks (null included), and so does lastApplyStatus "2". For
     * example, examine "0" with overdue "1" shows the overdue dialog, whose button opens history
     * with "4".
     */
    private boolean checkLoanStatus() {
        boolean handled = true;
        if (!"0".equals(creditAvailableBean.getExamine())) {//有审核中借款
            showLoanStatusDialog("您已有借款正在审核中，暂不支持提交新的借款申请", "前往查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismisses the dialog and opens history but leaves this activity running.
                    openLoanHistory("0");
                    dialog.dismiss();
                }
            });
        } else if (!"0".equals(creditAvailableBean.getOverdue())) {//有逾期借款
            showLoanStatusDialog("您有逾期借款，请还清后再借", "前往查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openLoanHistory("4");
                    dialog.dismiss();
                }
            });
        } else if (!"0".equals(creditAvailableBean.getToBePaid())) {//有还款借款
            showLoanStatusDialog("您已有借款正在还款中，暂不支持提交新的借款申请", "前往查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openLoanHistory("3");
                    dialog.dismiss();
                }
            });
        } else if ("2".equals(creditAvailableBean.getLastApplyStatus())) {//有放款借款
            showLoanStatusDialog("您已有借款正在放款中，暂不支持提交新的借款申请", "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openLoanHistory("2");
                    dialog.dismiss();
                }
            });
        } else {
            handled =false;
        }
        return handled;
    }

    /**
     * The caller's label goes on the negative button and the fixed cancel label on the positive
     * one. The dialog cannot be cancelled by back or an outside touch, and only the cancel button
     * finishes the activity.
     */
    private void showLoanStatusDialog(String content, String rightText, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(content)
                .setCancelable(false)
                .setNegativeButton(rightText, onClickListener)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * 查询银行卡状态
     */
    public void requestBankCard(final String type) {
        // Sends StaticParams.tempString with the given type, with the subscription tied to this
        // activity's lifecycle.
        ClientManager.getClient().create(IServerApi.class)
                .checkBankCard(StaticParams.tempString, type)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onSuccess(Object baseEntity) {
                        // The payload is cast to BankCardBean; any other response type throws
                        // ClassCastException here.
                        onBankCard((BankCardBean) baseEntity);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Failure only shows a toast; no next screen opens.
                        MicronZhiMaAuthActivity.this.showToast(errMsg);
                    }

                    public void onBankCard(BankCardBean bankCard) {
                        handleBankCard(bankCard);
                    }
                });
    }

    /**
     * A callType other than "-1" (null included) opens AddBankActivity and finishes. With "-1",
     * the same loan checks as the permission path decide whether BorrowConfirmActivity opens.
     */
    public void handleBankCard(BankCardBean bankCard) {
        if (!"-1".equals(bankCard.getCallType())) {
            startActivity(new Intent(mContext, AddBankActivity.class));
            finish();
        } else {
            if (!checkLoanStatus())
                openBorrowConfirm();
        }
    }

    private void openLoanHistory(String type) {
        Intent intent = new Intent(mContext, LoanHistoryActivity.class);
        intent.putExtra("loanstatus", type);
        startActivity(intent);
    }

    private void openBorrowConfirm() {
        Intent intent = new Intent(mContext, BorrowConfirmActivity.class);
        // The pid is fixed to "4" here, unlike the result fragment, which gets the incoming pid.
        intent.putExtra("pid", "4");
        intent.putExtra("LoanWithdrawalsBeanReq", loanWithdrawalsReq);
        intent.putExtra("LOANPREVIEWBEAN", loanPreview);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }
}
