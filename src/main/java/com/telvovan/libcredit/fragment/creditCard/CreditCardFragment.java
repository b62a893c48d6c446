/*
 * Collects a card number and a bank phone number, sends them to the server, and on success starts
 * a second request before broadcasting refresh events. onSubmitClick starts submitCardInfo. Its
 * success calls onCreditCardBound, which calls requestBindCard. That request's success calls
 * postUpdateEvents, which posts RefreshUserDataEvent and CreditCardBandOkEvent on the default
 * EventBus. A failure in either request stops the chain and only shows the server message as a
 * toast. No view model is created, so the fragment issues both requests itself.
 */
package com.telvovan.libcredit.fragment.creditCard;

import android.view.View;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditFragmentCreditCardBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.view.MyEnableTextWatcher;
import com.tortevex.resourcelib.model.CreditCardBean;
import com.tortevex.resourcelib.model.event.CreditCardBandOkEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import org.greenrobot.eventbus.EventBus;

public class CreditCardFragment extends BaseFragment<BaseViewModel, LibcreditFragmentCreditCardBinding> {
    /**
     * Product id read from the "pid" argument in initData and sent with the bind request, so
     * initData must run before any submit.
     */
    private String productId = "";
    private MyEnableTextWatcher textWatcher;

    @Override
    protected void initData() {
        binding.setFragment(this);
        showContentView();
        productId = getArguments().getString("pid");
        // One watcher receives the submit button and is attached to both fields, so an edit in
        // either field reaches the same object.
        textWatcher = new MyEnableTextWatcher(binding.btnSubmit, binding.etCardNo, binding.etBankPhone);
        binding.etCardNo.addTextChangedListener(textWatcher);
        binding.etBankPhone.addTextChangedListener(textWatcher);
    }

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_credit_card;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    public void onSubmitClick(View view) {
        if (view.getId() == R.id.btn_submit){
            showProgressDialog();
            // The third argument, passed as idCard, is the cached user's uname, so
            // StaticParams.cachedUserInfo must already be set when the button is tapped.
            submitCardInfo(binding.etCardNo.getText().toString(),binding.etBankPhone.getText().toString(),StaticParams.cachedUserInfo.getUname());
        }
    }
    public void onCreditCardBound(CreditCardBean bean) {
        // The card bean is not read. The fixed value "10" goes into the bankCardNo parameter,
        // which fills the same getAuthNotify slot that the presenter's applyUpgrade fills with a
        // settingId.
        requestBindCard("10", productId);
    }
    public void postUpdateEvents(String cardNo) {
        EventBus.getDefault().post(new RefreshUserDataEvent());
        EventBus.getDefault().post(new CreditCardBandOkEvent());
    }
    public void requestBindCard(final String bankCardNo, String productId) {
        // Sends tempString, the value passed as bankCardNo, the product id, the fixed "2.2" and an
        // empty string; bindToLifecycle ties the subscription to this fragment's lifecycle.
        ClientManager.getClient().create(IServerApi.class).getAuthNotify(StaticParams.tempString, bankCardNo, productId, "2.2", "")
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onBound((String) o);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        CreditCardFragment.this.showToast(msg);
                    }

                    public void onBound(String msg) {
                        postUpdateEvents(bankCardNo);
                    }
                });
    }
    public void submitCardInfo(String cardNo, String bankPhone, String idCard) {
        // addCreditCard receives tempString followed by the three values gathered in
        // onSubmitClick; the success result is cast to CreditCardBean, so the server must return
        // that type.
        ClientManager.getClient().create(IServerApi.class).addCreditCard(StaticParams.tempString, cardNo,bankPhone, idCard)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onCardBound((CreditCardBean) o);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        CreditCardFragment.this.showToast(msg);
                    }

                    public void onCardBound(CreditCardBean bean) {
                        onCreditCardBound(bean);
                    }
                });

    }
}
