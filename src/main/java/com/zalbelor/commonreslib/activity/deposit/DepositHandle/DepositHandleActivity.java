/*
 * Polls the server for the result of bank-card binding while a three-second timer runs. A check
 * that is not yet complete, or that fails, at once sends another check, so requests repeat back to
 * back until one reports update "1" with call type "-1". That result cancels the timer and opens
 * the success screen. If the timer fires first, the failure screen opens instead.
 * timerSubscription is the state shared between initData, the result handler and onDestroy.
 */
package com.zalbelor.commonreslib.activity.deposit.DepositHandle;

import android.content.Intent;
import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.deposit.DepositFailed.DepositFailedActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositOK.DepositOKActivity;
import com.zalbelor.commonreslib.databinding.ActivityDepositHandleBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.BankCardBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DepositHandleActivity extends BaseActivity<BaseViewModel,ActivityDepositHandleBinding> implements DepositHandleActivityContract.IDepositHandleActivityView {
    /**
     * Pending three-second timeout: null until initData runs, then unsubscribed on success or on
     * destroy.
     */
    private Subscription timerSubscription;

    @Override
    protected void initData() {
        setTitleName("资金存管服务");
        showContentView();
        binding.setActivity(this);
        // The first check is sent before the timer starts, and the two then run side by side.
        queryStatus("1");
        // Runs on the main thread so it can start the activity directly. It is cancelled by a
        // confirmed success or when the screen is destroyed, so any result not confirmed within
        // three seconds ends on the failure screen.
        timerSubscription = Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Intent intent = new Intent(mContext,DepositFailedActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super stops the timer from opening the failure screen after this
        // activity is destroyed.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_deposit_handle;
    }
    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }

    @Override
    public void handleBankStatus(BankCardBean bankCard) {
        // Both conditions must hold. For example, update "1" with call type "0" still counts as
        // pending and is polled again.
        if ("1".equals(bankCard.getUpdate()) && "-1".equals(bankCard.getCallType())) {
            if (timerSubscription != null) {
                timerSubscription.unsubscribe();
            }
            startActivity(new Intent(mContext,DepositOKActivity.class));
            finish();
        } else {
            // The check is sent again with no delay, so polling continues until success or until
            // the timer finishes this screen.
            queryStatus("1");
        }
    }

    @Override
    public void retryQuery() {
        //重试
        queryStatus("1");
    }

    public void queryStatus(String temp) {
        IServerApi serverApi = ClientManager.getClient().create(IServerApi.class);
        serverApi.checkBankCard(StaticParams.tempString,temp)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        handleBankStatus((BankCardBean) result);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // Each failure shows a toast and retries at once, so repeated errors can
                        // show several toasts within the three seconds.
                        showToast(errorMsg);
                        retryQuery();
                    }
                });
    }
}
