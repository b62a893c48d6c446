/*
 * Shows a paged list of repaid records and opens a detail screen for a tapped row. The activity
 * makes its own network calls and also acts as the list view, so each successful response goes
 * straight to responseRepayedList, which fills the adapter and ends the refresh and load-more
 * indicators. Pull-to-refresh resets pageIndex to 1 and reloads, and load-more advances pageIndex
 * and appends. The handlers and response callbacks share params, hasMore and pageIndex, so page 1
 * replaces the list while later pages extend it.
 */
package com.zalbelor.commonreslib.activity.repayment.repaymentHistory;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetail.RepaymentHistoryDetailActivity;
import com.zalbelor.commonreslib.adapter.RepaymentHistoryAdapter;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentHistoryBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.RepaymentHistoryBean;
import com.tortevex.resourcelib.utils.StaticParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;

public class RepaymentHistoryActivity extends BaseActivity<BaseViewModel, ActivityRepaymentHistoryBinding> implements AdapterView.OnItemClickListener, IRepaymentHistoryListContract.IRepaymentHistoryListView {

    /**
     * Holds every record loaded so far; cleared when page 1 arrives and handed whole to the
     * adapter after each success.
     */
    private ArrayList<RepaymentHistoryBean.Response.RepayedListBean> params;
    private RepaymentHistoryAdapter mAdapter;
    /**
     * Whether the last page came back full, which tells the load-more footer that more pages may
     * exist.
     */
    private boolean hasMore;
    /**
     * Page requested next or in flight, starting at 1; a failed later page rolls it back.
     */
    private int pageIndex = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_repayment_history;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // Returns no view model; this activity sends its requests itself and implements the list
        // view interface directly.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading view stays until either network callback calls showContentView.
        showLoadingView();
        setTitleName("还款记录");
        params = new ArrayList<>();
        mAdapter = new RepaymentHistoryAdapter(this);
        binding.listView.setAdapter(mAdapter);
        binding.listView.setOnItemClickListener(this);
        // Attached before the first request, so an empty first result shows the placeholder
        // instead of a blank list.
        setEmptyView();
        // The first load uses pageIndex 1, its initial value.
        requestRepayedList();
        initRefresh();
        initLoadMore();
    }

    private void initRefresh() {
        binding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull indicator is closed at once; responseRepayedList closes it again when
                // data arrives.
                binding.refreshLayout.refreshComplete();
                // Refresh always restarts from the first page, so onSuccess clears the old rows.
                pageIndex = 1;
                requestRepayedList();
            }
        });
    }

    private void initLoadMore() {
        binding.loadMoreContainer.setLoadMoreHandler(container -> {
            // Advanced before the request; onFail undoes it, so the next load-more asks for the
            // same page again.
            pageIndex++;
            requestRepayedList();
        });
    }


    public void requestRepayedList() {
        IServerApi api = ClientManager.getClient().create(IServerApi.class);
        // Requests the page held in pageIndex; bindToLifecycle ties the subscription to this
        // activity's lifecycle.
        api.getRepayedHistory(StaticParams.tempString, pageIndex)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<RepaymentHistoryBean.Response>() {
                    @Override
                    public void onFail(String s, String s1) {
                        showToast(s1);
                        // On a failed later page, e.g. page 3, pageIndex drops back to 2 and the
                        // footer ends with the previous hasMore. A failed page 1 leaves the list
                        // as it was.
                        if (pageIndex > 1) {
                            pageIndex--;
                            binding.loadMoreContainer.loadMoreFinish(false, hasMore);
                        }
                        showContentView();
                    }

                    @Override
                    public void onSuccess(RepaymentHistoryBean.Response res) {
                        // Both branches apply the same rule: fewer than 10 rows marks the last
                        // page. For example, 10 rows sets hasMore true and 7 rows sets it false.
                        if (pageIndex == 1) {
                            params.clear();
                            if (res.getRepayedList().size() >= 10) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        } else {
                            if (res.getRepayedList().size() < 10) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                        }
                        // Appending after the optional clear makes page 1 replace the list and
                        // later pages extend it.
                        params.addAll(res.getRepayedList());
                        // hasEmpty is always false from this call.
                        responseRepayedList(params, false, hasMore);
                        showContentView();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object comes from the adapter through the list, and its fields become the detail
        // screen's extras.
        RepaymentHistoryBean.Response.RepayedListBean itemAtPosition = (RepaymentHistoryBean.Response.RepayedListBean) binding.listView.getItemAtPosition(position);
        Intent intent = new Intent(this, RepaymentHistoryDetailActivity.class);
        intent.putExtra("bid", itemAtPosition.getRepayRecordId());
        intent.putExtra("orderId", itemAtPosition.getOrderId());
        intent.putExtra("transOrderNo", itemAtPosition.getTransOrderNo());
        // loan_period carries the period list when it has entries, otherwise the single period
        // value; the detail screen forwards it unchanged.
        if (itemAtPosition.getPeriodNums().size() > 0) {
            intent.putExtra("loan_period", (Serializable) itemAtPosition.getPeriodNums());
        } else {
            intent.putExtra("loan_period", (Serializable) itemAtPosition.getPeriodNum());
        }
        startActivity(intent);
    }

    @Override
    public void responseRepayedList(ArrayList<RepaymentHistoryBean.Response.RepayedListBean> jsonString, boolean hasEmpty, boolean hasMore) {
        // Receives the whole accumulated list, not only the newest page.
        mAdapter.setDatas(jsonString);
        binding.refreshLayout.refreshComplete();
        binding.loadMoreContainer.loadMoreFinish(hasEmpty, hasMore);
    }

    private void setEmptyView() {
        // The view is inflated without a parent, so its layout params are set by hand before it is
        // added beside the list. ListView then shows it whenever the adapter is empty.
        View emptyView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.include_empty, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        ((ViewGroup) binding.listView.getParent()).addView(emptyView);
        binding.listView.setEmptyView(emptyView);
    }

}
