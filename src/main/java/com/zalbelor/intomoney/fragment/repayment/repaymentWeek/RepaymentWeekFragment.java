/*
 * Lists seven-day repayment plans for a logged-in user and reloads them on pull-down, after login
 * and after name authentication. initData creates the backing list, shows a loading state and
 * starts the first request. getRemainList is the one fetch path shared by the pull-to-refresh
 * handler and both EventBus subscribers. A successful response replaces the list contents and
 * rebuilds the adapter, while a failure shows either a no-network view or a toast. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.zalbelor.intomoney.fragment.repayment.repaymentWeek;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.FragmentRepaymentWeekBinding;
import com.zalbelor.commonreslib.model.LoginEvent;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.repaymentStay.RepaymentStayActivity;
import com.zalbelor.intomoney.adapter.RepaymentListAdapter;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.RepaymentBean;
import com.tortevex.resourcelib.model.event.AllNameAuthSuccessEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepaymentWeekFragment extends BaseFragment<BaseViewModel, FragmentRepaymentWeekBinding> {
    /**
     * Backing list for the adapter, created in initData. It is cleared and refilled on each
     * successful fetch, so afterwards it holds only the latest response.
     */
    private ArrayList<RepaymentBean.Res.RepayPlanListBean> mList;
    /**
     * Replaced with a new adapter on each non-empty response rather than notified of changes.
     */
    private RepaymentListAdapter mAdapter;


    @Override
    protected int layoutId() {
        return R.layout.fragment_repayment_week;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two subscribers below can reload
        // the list while the fragment lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must exist before getRemainList runs, because its success callback clears and fills this
        // list.
        mList = new ArrayList<>();
        // When the user is not logged in, getRemainList sends nothing, and nothing in this class
        // replaces this loading state until a fetch completes.
        showLoadingView();
        getRemainList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the list cannot scroll further up, so a swipe
                // inside a scrolled list scrolls it instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.lvWeek, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Same fetch as the first load. Both callbacks call refreshComplete to end the
                // pull animation.
                getRemainList();
            }
        });
        binding.lvWeek.setOnItemClickListener((parent, view, position, id) -> {
            // Every row opens the same screen with the sevenDays type, and the tapped position is
            // not passed on.
            startActivity(new Intent(mContext, RepaymentStayActivity.class).putExtra("repayment_type", "sevenDays"));
        });
    }

    private void getRemainList() {
        // Without login no request is made and no callback runs, so nothing here ends a loading or
        // refresh state.
        if (StaticParams.isLogin) {
            // Asks for the remaining repayments of the sevenDays type, keyed by the shared static
            // string, with the third argument left null.
            ClientManager.getClient().create(IServerApi.class)
                    .getRemainRepayList(StaticParams.tempString, "sevenDays", null)
                    .compose(bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new NetSubscriber<RepaymentBean.Res>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(RepaymentBean.Res res) {
                            showContentView();
                            binding.refresh.refreshComplete();
                            // Clearing before adding keeps only this response: for example, 3 old
                            // plans followed by 2 new ones leave 2.
                            mList.clear();
                            mList.addAll(res.getRepayPlanList());
                            // An empty response attaches the empty view instead of building an
                            // adapter.
                            if (mList.size() <= 0) {
                                setEmptyView();
                            } else {
                                // A fresh adapter over the same list is set on every non-empty
                                // response.
                                mAdapter = new RepaymentListAdapter(mContext, R.layout.item_repayment, mList);
                                binding.lvWeek.setAdapter(mAdapter);
                            }
                        }

                        @Override
                        public void onFail(String code, String message) {
                            if (code == "-999") {
                                showNoNetView();
                            } else {
                                showToast(message);
                                showContentView();
                            }
                            // Reached on both failure branches, so a pull-to-refresh spinner stops
                            // even when the request fails.
                            binding.refresh.refreshComplete();
                        }
                    });
        }
    }

    /**
     * Reloads after login, which is when the login check in getRemainList starts letting the
     * request through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        getRemainList();
    }

    /**
     * Delivered on the main thread like the login handler, and uses the same fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllNameAuthSuccessEvent(AllNameAuthSuccessEvent event) {
        getRemainList();
    }

    private void setEmptyView() {
        // The list view shows clEmpty while its adapter is empty or not set.
        binding.lvWeek.setEmptyView(binding.clEmpty);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops calling this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
