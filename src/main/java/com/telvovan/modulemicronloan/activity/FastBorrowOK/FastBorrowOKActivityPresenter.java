/*
 * Runs the four server requests for the borrow result screen through IServerApi, and turns each
 * outcome into one view callback. Each request passes through the view's bindToLifecycle and
 * RxUtils.rxSchedulerHelper before it is subscribed. submitBorrow starts the flow: on success its
 * string is delivered as a token, and on failure it also asks for banner "17". confirmTicker later
 * sends that token back with the chosen ticket. The first argument of all three ticket and
 * withdrawal calls is StaticParams.tempString.
 */
package com.telvovan.modulemicronloan.activity.FastBorrowOK;

import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.BannerBean;
import com.tortevex.resourcelib.model.LoanWithdrawalsBean;
import com.tortevex.resourcelib.model.TickerBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.List;

public class FastBorrowOKActivityPresenter extends BaseViewModel<FastBorrowOKActivityContract.IFastBorrowOKActivityView> {

    public void loadTickers(String pid, String ticketType) {

        // The request always sends "1" as its last argument; the view decides what to do with null
        // or empty results.
        ClientManager.getClient().create(IServerApi.class)
                .getValidTickets(StaticParams.tempString, pid, "1")
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber<List<TickerBean>>() {
                    @Override
                    public void onSuccess(List<TickerBean> data) {
                        dispatchTickers(data);
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        // On failure a toast is shown and the ticker section is hidden, so the
                        // offer never points to an empty list.
                        getView().showToast(errorMsg);
                        getView().hideTickers();
                    }

                    public void dispatchTickers(List<TickerBean> data) {
                        getView().showTickers(data);
                    }
                });

    }

    /**
     * Called with "17" from the submitBorrow failure path.
     */
    public void loadBanner(final String placeType) {

        ClientManager.getClient().create(IServerApi.class).getBanners(placeType)
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber<BannerBean>() {
                    @Override
                    public void onSuccess(BannerBean data) {
                        dispatchBanner(data);
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        // A banner failure only hides the image; no toast is shown.
                        getView().hideBanner();
                    }

                    public void dispatchBanner(BannerBean data) {
                        getView().showBanner(data);
                    }
                });
    }

    public void confirmTicker(String pid, String token, long ticketPk) {
        // The progress dialog is shown before the request is built.
        getView().showProgressDialog();
        // The id goes out as text, so 42 becomes "42".
        ClientManager.getClient().create(IServerApi.class).useTicket(StaticParams.tempString, pid, token,
                ""+ticketPk)
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dispatchBorrowSuccess(data);
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        // A failed confirmation only shows a toast, so the popup stays open for
                        // another try.
                        getView().showToast(errorMsg);
                    }

                    public void dispatchBorrowSuccess(String message) {
                        getView().onBorrowSuccess(message);
                    }

                });
    }


    public void submitBorrow(final LoanWithdrawalsBean.Req req) {

        // Sends the fields of the request one by one, in the order this API method expects.
        ClientManager.getClient().create(IServerApi.class)
                .submitWithdrawal(StaticParams.tempString,
                        req.getPid(),
                        req.getRateid(),
                        req.getAmount(),
                        req.getPurpose(),
                        req.getPaymentmethod(),
                        req.getIsInsurant())
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new NetSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dispatchBorrowSuccess(data);
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        // Order here: toast, then the banner request, then the failure layout; the
                        // last step also sets the activity's loanFailed flag.
                        getView().showToast(errorMsg);
                        loadBanner("17");
                        getView().showErrorMessage(errorMsg);
                    }

                    public void dispatchBorrowSuccess(String token) {
                        // The success payload is treated as the token needed by confirmTicker.
                        getView().showVerifyStep(token);
                    }

                });

    }
}
