/*
 * Displays the user's bank card and submits a confirmation of it. Both steps call checkBankCard
 * with StaticParams.tempString. Type "0" on start fills the card view. Type "1", sent when the OK
 * button is tapped, sends the reply to showConfirmResult, which opens the success or failure
 * screen. The help link opens HelpWebActivity at a fixed questions page.
 */
package com.zalbelor.commonreslib.activity.deposit.MyBankConfirm;

import android.content.Intent;
import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.HelpWebActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositFailed.DepositFailedActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositOK.DepositOKActivity;
import com.zalbelor.commonreslib.databinding.ActivityMyBankConfirmBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.BankCardBean;
import com.tortevex.resourcelib.utils.StaticParams;

public class MyBankConfirmActivity extends BaseActivity<BaseViewModel, ActivityMyBankConfirmBinding> implements MyBankConfirmActivityContract.IMyBankConfirmActivityView {


    private BankCardBean bankCard;

    @Override
    protected void initData() {
        // Gives the data-binding layout this activity instance.
        binding.setActivity(this);
        setTitleName("银行卡确认");
        showLoadingView();
        loadBankCard("0");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_my_bank_confirm;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // library module: R.id values are not constants, so no switch
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // The progress dialog is opened here; the subscriber built with this view closes it.
            showProgressDialog();
            loadBankCard("1");
        } else if (id == R.id.tv_borrow_help) {
            Intent intent = new Intent(mContext, HelpWebActivity.class);
            intent.putExtra("url", "https://static.lender.example/static/common/app/appH5/enjoyTheLoan/questions/");
            startActivity(intent);
        }
    }

    @Override
    public void showBankCard(BankCardBean bankCard) {
        this.bankCard = bankCard;
        binding.setBankCard(this.bankCard);
        showContentView();
    }

    @Override
    public void showConfirmResult(BankCardBean bean) {
        // Only an update value of exactly "1" counts as success; null or any other value opens the
        // failure screen. This screen stays open underneath, and DepositOKActivity's OK button
        // later finishes it by class.
        if ("1".equals(bean.getUpdate())) {
            startActivity(new Intent(mContext, DepositOKActivity.class));
        } else {
            startActivity(new Intent(mContext, DepositFailedActivity.class));
        }
    }

    public void loadBankCard(String type) {
        // The subscriber reads the type parameter inside handleBankCard. Each call therefore
        // routes its own reply: "1" goes to showConfirmResult, anything else goes to showBankCard.
        ClientManager.getClient().create(IServerApi.class).checkBankCard(StaticParams.tempString, type)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this)).subscribe(new NetSubscriber<BankCardBean>(this) {
            @Override
            public void onSuccess(BankCardBean bankCardBean) {
                handleBankCard(bankCardBean);
            }

            @Override
            public void onFail(String apiCode, String apiMessage) {
                showToast(apiMessage);
            }

            public void handleBankCard(BankCardBean bean) {
                if ("1".equals(type)) {
                    showConfirmResult(bean);
                } else {
                    showBankCard(bean);
                }
            }
        });
    }


}
