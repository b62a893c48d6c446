/*
 * Drives the add-bank-card screen: tapping the add button asks the server for the card status, and
 * the returned call type picks the next step. Types 1 to 3 fetch deposit details and pass them,
 * form-encoded, to the web screen. Type 0 offers identity verification, type 4 opens the
 * call-service screen, and -1 only shows a toast. The requests are made from this activity itself
 * through IServerApi, since createViewModel returns null. Both requests send the shared static
 * StaticParams.tempString as their first argument; it is read here but never written.
 */
package com.zalbelor.commonreslib.activity.deposit.AddBank;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.BankCallServiceActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositWeb.DepositWebActivity;
import com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity;
import com.zalbelor.commonreslib.databinding.ActivityAddBankBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.BankCardBean;
import com.tortevex.resourcelib.model.DepositBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Implements the add-bank view contract itself; handleBankCard and openDepositWeb are called from
 * this class's own request subscribers.
 */
public class AddBankActivity extends BaseActivity<BaseViewModel,ActivityAddBankBinding> implements AddBankActivityContract.IAddBankActivityView {


    @Override
    protected void initData() {
        // Gives the layout binding a reference to this activity, which the layout can use to reach
        // the click handler below.
        binding.setActivity(this);
        showContentView();
        setTitleName("银行卡");
    }


    @Override
    protected BaseViewModel createViewModel() {
        // No view model is created; the network calls below are made directly in the activity.
        return null;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The progress dialog is shown before the type "0" query, and the handler below shows it
        // again for types 1 to 3.
        if (view.getId() == R.id.btn_add_bank) {
            showProgressDialog();
            queryBankCard("0");
        }
    }

    @Override
    public void handleBankCard(BankCardBean bankCard) {
        // The card is cached in shared static state before any branch, so it is stored even when
        // its call type matches no case.
        StaticParams.cachedBankCard = bankCard;
        // Call types are compared as strings, so an unlisted value such as "5" or a null call type
        // falls through every branch and nothing further happens.
        if ("-1".equals(bankCard.getCallType())) {
            //恭喜你，已完成银行卡绑定及开户
            showToast("已完成开户和绑卡");
        } else if ("0".equals(bankCard.getCallType())) {
            // Type 0 shows a dialog that back or an outside touch cannot dismiss; confirming opens
            // identity verification, and cancel only closes the dialog.
            new AlertDialog.Builder(mContext)
                    .setMessage("你已在星辰金融的其他平台开通过厦门银行资金存管服务，核验身份信息后即可使用")
                    .setCancelable(false)
                    .setPositiveButton("前往验证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mContext, VerifyIdCardActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", null).show();
        } else if ("1".equals(bankCard.getCallType())) {
            // Types 1, 2 and 3 all follow this path: fetch the deposit form, then open it in the
            // web screen.
            showProgressDialog();
            queryDeposit();

        } else if ("2".equals(bankCard.getCallType())) {
            showProgressDialog();
            queryDeposit();

        } else if ("3".equals(bankCard.getCallType())) {
            showProgressDialog();
            queryDeposit();
        } else if ("4".equals(bankCard.getCallType())) {
            //异常,前往电联
            startActivity(new Intent(mContext, BankCallServiceActivity.class));
        }
    }

    @Override
    public void openDepositWeb(DepositBean bean) {
        // Joins the post parameters into a form body, with keys left as given and values
        // URL-encoded in UTF-8. The '&' goes only between pairs, so [(a, "x y"), (b, "1")] gives
        // "a=x+y&b=1", and an empty list gives "".
        Intent intent = new Intent(mContext, DepositWebActivity.class);
        StringBuilder postData = new StringBuilder();
        for (int i = 0; i < bean.getPostParams().size(); i++) {
            try {
                postData.append(bean.getPostParams().get(i).getKey())
                        .append("=").append(URLEncoder.encode(bean.getPostParams().get(i).getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (i != bean.getPostParams().size() - 1) {
                postData.append("&");
            }
        }
        // The body and the target URL are passed as string extras named "postData" and "url".
        intent.putExtra("postData", postData.toString());
        intent.putExtra("url", bean.getPostUrl());
        startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_add_bank;
    }

    public void queryBankCard(String type) {
        // Each call creates a new service proxy from the shared client.
        IServerApi serverApi = ClientManager.getClient().create(IServerApi.class);
        // The type argument is sent unchanged, together with the shared StaticParams.tempString.
        serverApi.checkBankCard(StaticParams.tempString,type)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // The result is cast without a check, so this call must deliver a
                        // BankCardBean.
                        handleBankCard((BankCardBean) result);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // A failure only shows the server's message and is not retried.
                        showToast(errorMsg);
                    }
                });
    }

    public void queryDeposit() {
        IServerApi serverApi = ClientManager.getClient().create(IServerApi.class);
        serverApi.getDeposit(StaticParams.tempString)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // The result is cast without a check, so this call must deliver a
                        // DepositBean.
                        openDepositWeb((DepositBean) result);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }
}
