/*
 * Shows the user's bank card. On start it shows a loader and calls IServerApi.checkBankCard with
 * StaticParams.tempString and type "0". A successful reply is stored, bound to the layout and
 * replaces the loader. A failure shows the server message as a toast.
 */
package com.zalbelor.commonreslib.activity.deposit.MyBank;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ActivityMyBankBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.BankCardBean;
import com.tortevex.resourcelib.utils.StaticParams;

public class MyBankActivity extends BaseActivity<BaseViewModel, ActivityMyBankBinding> {


    private BankCardBean bankCard;

    @Override
    protected void initData() {
        setTitleName("银行卡");
        showLoadingView();
        // "0" is the same type MyBankConfirmActivity sends when it wants to display the card
        // rather than confirm it.
        loadBankCard("0");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    public void showBankCard(BankCardBean bankCard) {
        this.bankCard = bankCard;
        binding.setBankCard(this.bankCard);
        showContentView();
    }

    public void loadBankCard(String type) {
        // Schedulers are applied before the lifecycle binding here, the reverse of the order in
        // MyBankConfirmActivity.
        ClientManager.getClient().create(IServerApi.class).checkBankCard(StaticParams.tempString, type)
                .compose(RxUtils.rxSchedulerHelper(this))
                .compose(bindToLifecycle()).subscribe(new NetSubscriber<BankCardBean>(this) {
            @Override
            public void onSuccess(BankCardBean bankCardBean) {
                handleBankCard(bankCardBean);
            }

            @Override
            public void onFail(String apiCode, String apiMessage) {
                showToast(apiMessage);
            }

            public void handleBankCard(BankCardBean bean) {
                showBankCard(bean);
            }
        });
    }
}
