/*
 * Shows a paged list of lender change records for one loan, taking the loan number from the
 * "loanNo" intent extra. Pull-to-refresh resets pageNo to 1 and load-more increments it, and both
 * then call loadRecords, which asks for 10 records of the current page. Page 1 replaces the shared
 * records list and later pages append to it before the adapter is notified. A page with fewer than
 * 10 records turns load-more off.
 */
package com.zalbelor.commonreslib.activity.repayment;

import android.os.Bundle;
import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.adapter.LenderChangeRecordListAdapter;
import com.zalbelor.commonreslib.databinding.ActivityLenderChangeRecordBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.EmptyUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.ChangeRecordBean;
import com.tortevex.resourcelib.utils.StaticParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;

import java.util.ArrayList;
import java.util.List;

public class LenderChangeRecordActivity extends BaseActivity<BaseViewModel, ActivityLenderChangeRecordBinding>{

    /**
     * The adapter holds this same list, so it is cleared and filled in place and never replaced.
     */
    private ArrayList<ChangeRecordBean> records = new ArrayList<ChangeRecordBean>();
    private LenderChangeRecordListAdapter recordAdapter;
    /**
     * One-based page number, read by loadRecords and changed by refresh, load-more and failed
     * loads.
     */
    private int pageNo = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_lender_change_record;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }


    private String loanNo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("出借人变更记录");

        // This is null if the starting intent lacks the extra, and it is sent to the server as is.
        loanNo = getIntent().getStringExtra("loanNo");
        recordAdapter = new LenderChangeRecordListAdapter(mContext, records);
        binding.listView.setAdapter(recordAdapter);


        binding.refreshFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                loadRecords();
            }
        });
        binding.listContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Incremented before the request, so the page that is asked for is the one after
                // the last shown; a failed load steps it back.
                pageNo++;
                loadRecords();
            }

        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses pageNo 1 behind the full-screen loading view.
        showLoadingView();
        loadRecords();
    }


    @Override
    protected void retryClick() {
        showLoadingView();
        // A retry reloads the current pageNo, which a failed later page has already stepped back.
        loadRecords();
    }

    private void loadRecords() {
        IServerApi api = ClientManager.getClient().create(IServerApi.class);
        // This page size of 10 must match the 10 used in the more-pages test in showRecords.
        api.getTransferLogs(StaticParams.tempString, loanNo, pageNo, 10)
                .compose(RxUtils.rxSchedulerHelper(LenderChangeRecordActivity.this))
                .subscribe(new NetSubscriber(LenderChangeRecordActivity.this) {
                    @Override
                    public void onSuccess(Object o) {
                        showRecords((List<ChangeRecordBean>) o);
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        // Page 1 is never stepped below 1. Any failure, even of a later page,
                        // switches to the empty view with the server message.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        LenderChangeRecordActivity.this.showEmptyView(msg);
                    }

                    public void showRecords(List<ChangeRecordBean> list) {
                        LenderChangeRecordActivity.this.showContentView();

                        // For example, a refresh sets pageNo to 1, so old rows are cleared before
                        // the new ones are added, while page 3 appends to pages 1 and 2.
                        if (pageNo == 1) {
                            records.clear();
                        }
                        records.addAll(list);

                        refreshRecordView();
                        // A full page of 10 keeps load-more on. A page of 7 ends it. If the last
                        // page holds exactly 10, one more request returns 0 records and then turns
                        // load-more off.
                        finishLoading(EmptyUtil.sizeAtLeast(list, 10));
                    }
                });
    }


    private void finishLoading(boolean hasMore) {
        // Both indicators are stopped whichever one started the request, since loadRecords does
        // not track the source.
        binding.refreshFrame.refreshComplete();
        binding.listContainer.loadMoreFinish(false, hasMore);
    }

    public void refreshRecordView() {
        // With no records at all, the content view is replaced by the empty message, and the
        // adapter is not notified.
        if (EmptyUtil.isEmpty(records)) {
            showEmptyView("暂无变更记录");
        } else {
            recordAdapter.notifyDataSetChanged();
        }
    }
}
