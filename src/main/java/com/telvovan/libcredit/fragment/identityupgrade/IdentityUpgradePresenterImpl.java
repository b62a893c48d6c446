/*
 * Issues the identity-upgrade requests for IdentityUpgradeFragment and passes each result to the
 * attached view, where some results start the next request. Each request goes through
 * ClientManager's IServerApi with StaticParams.tempString among its arguments. After an
 * AuthSuccessEvent, the view calls markRequestTime and then pollAuthResult. Polling repeats once a
 * second until the server returns 1 or the 10 second window from lastRequestTime runs out. A
 * result of 1 leads to applyUpgrade, whose success calls reloadData so the view fetches the list
 * again.
 */
package com.telvovan.libcredit.fragment.identityupgrade;

import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.AuthStatusBean;
import com.tortevex.resourcelib.model.IdentityUpgradeBean;
import com.tortevex.resourcelib.model.PromoteAmounttBean;
import com.tortevex.resourcelib.model.RuleBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class IdentityUpgradePresenterImpl extends BaseViewModel<IdentityContract.IdentityView> {
    /**
     * Start time of the poll window, set by markRequestTime and shared by every pending poll
     * chain, so a new mark also extends chains already running. If it is never set it stays 0, and
     * the first status 0 reply ends in the timeout toast.
     */
    private long lastRequestTime;

    public IdentityUpgradePresenterImpl(IdentityContract.IdentityView view) {
        attachView(view);
    }

    public void loadIdentityList(String pid, String remote) {
        ClientManager.getClient().create(IServerApi.class).getIdentityUpgradeList(pid, StaticParams.tempString, remote)
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onIdentityList((List<IdentityUpgradeBean>) o);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Code "-999" switches the view to its no-network page instead of showing
                        // a toast.
                        if("-999".equals(code)){
                            IdentityUpgradePresenterImpl.this.getView().showNoNetView();
                        }else {
                            IdentityUpgradePresenterImpl.this.getView().showToast(msg);
                        }
                    }

                    public void onIdentityList(List<IdentityUpgradeBean> o) {
                        // This is where the dialog shown in onAuthSuccessEvent closes after a
                        // successful poll, because applyUpgrade's success goes through reloadData
                        // to this path.
                        IdentityUpgradePresenterImpl.this.getView().hideProgressDialog();
                        IdentityUpgradePresenterImpl.this.getView().showContentView();
                        IdentityUpgradePresenterImpl.this.getView().showIdentityList(o);
                    }
                });
    }

    public void loadAuthStatus(String pid) {
        ClientManager.getClient().create(IServerApi.class).getAuthStatus(StaticParams.tempString, pid)
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onAuthStatus((AuthStatusBean) o);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        IdentityUpgradePresenterImpl.this.getView().showError(code, msg);
                    }

                    public void onAuthStatus(AuthStatusBean o) {
                        IdentityUpgradePresenterImpl.this.getView().showContentView();
                        IdentityUpgradePresenterImpl.this.getView().showAuthStatus(o);
                    }
                });
    }

    public void loadRule(int type) {
        ClientManager.getClient().create(IServerApi.class).getRuleList(StaticParams.tempString, type)
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onRule((RuleBean) o);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        IdentityUpgradePresenterImpl.this.getView().showToast(msg);
                    }

                    public void onRule(RuleBean o) {
                        IdentityUpgradePresenterImpl.this.getView().showContentView();
                        IdentityUpgradePresenterImpl.this.getView().showRule(o);
                    }
                });
    }

    /**
     * Makes the same getAuthNotify call as the credit card bind, with a caller-chosen settingId
     * ("5", "10", "11", "12" or "22") and the fixed "2.2". The String result is not read; success
     * only asks the view to reload.
     */
    public void applyUpgrade(String settingId, String pid, String accountKey) {
        ClientManager.getClient().create(IServerApi.class).getAuthNotify(StaticParams.tempString, settingId, pid, "2.2", accountKey)
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onApplied((String) o);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        IdentityUpgradePresenterImpl.this.getView().showToast(msg);
                        IdentityUpgradePresenterImpl.this.getView().showContentView();
                    }

                    public void onApplied(String o) {
                        IdentityUpgradePresenterImpl.this.getView().reloadData();
                    }
                });
    }

    public void loadPromoteAmount(int type) {
        ClientManager.getClient().create(IServerApi.class).getPromoteAmount(StaticParams.tempString, type)
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber(getView()) {
                    @Override
                    public void onSuccess(Object o) {
                        onPromoteAmount((PromoteAmounttBean)o);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        IdentityUpgradePresenterImpl.this.getView().showToast(msg);
                    }

                    // Hides the dialog shown by the next-button click before the view recomputes
                    // the button.
                    public void onPromoteAmount(PromoteAmounttBean bean) {
                        IdentityUpgradePresenterImpl.this.getView().hideProgressDialog();
                        IdentityUpgradePresenterImpl.this.getView().showPromoteAmount(bean);
                    }
                });
    }

    /**
     * Must run before the first pollAuthResult of a chain; scheduled retries reuse the same start
     * time.
     */
    public void markRequestTime() {
        lastRequestTime = System.currentTimeMillis();
    }

    public void pollAuthResult(final String type, final String pid, final String accountKey) {
        ClientManager.getClient().create(IServerApi.class).hasDataInDB(StaticParams.tempString, type, accountKey)
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onPollResult((Integer) o);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        IdentityUpgradePresenterImpl.this.getView().hideProgressDialog();
                        IdentityUpgradePresenterImpl.this.getView().showToast(msg);
                    }

                    public void onPollResult(Integer status) {
                        // Example: a status 0 reply at 9,500 ms after the mark schedules one more
                        // poll, while a reply at 10,200 ms hides the dialog and shows the timeout
                        // toast. Status values other than 0 and 1 take no branch.
                        if (status.intValue() == 0) {
                            // keep polling once a second for up to 10 seconds
                            if (System.currentTimeMillis() - lastRequestTime < 10000) {
                                // The timer is bound to the view's lifecycle, and each retry
                                // issues a fresh request with the same three arguments.
                                Observable.timer(1, TimeUnit.SECONDS)
                                        .compose(IdentityUpgradePresenterImpl.this.getView().bindToLifecycle())
                                        .subscribe(aLong -> pollAuthResult(type, pid, accountKey));
                            } else {
                                IdentityUpgradePresenterImpl.this.getView().hideProgressDialog();
                                IdentityUpgradePresenterImpl.this.getView().showToast("请求超时，请稍后再试");
                            }
                        } else if (status.intValue() == 1) {
                            // Status 1 maps the poll type to a setting id (XXW to "12", GJJ to
                            // "11", SB to "22"); any other type only reloads.
                            if ("XXW".equals(type)) {
                                applyUpgrade("12", pid, accountKey);
                            } else if ("GJJ".equals(type)) {
                                applyUpgrade("11", pid, accountKey);
                            } else if ("SB".equals(type)) {
                                applyUpgrade("22", pid, accountKey);
                            } else {
                                IdentityUpgradePresenterImpl.this.getView().reloadData();
                            }
                        }
                    }
                });
    }
}
