/*
 * Shows the user's loan records in pages of ten, filtered by a status code taken from the
 * "loanstatus" extra (default "-1"). A LoanHistoryTitleEvent can change that filter. Every load
 * goes through loadHistory with the shared requestParams. Pull-to-refresh and filter changes reset
 * the page to "1" and load-more advances it; onHistoryLoaded replaces the list for page "1" and
 * appends otherwise. The EventBus registration made in initData is undone in onDestroy, and
 * tapping a record opens its repayment detail.
 */
package com.zalbelor.commonreslib.activity.LoanHistory;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity;
import com.zalbelor.commonreslib.adapter.LoanHistoryAdapter;
import com.zalbelor.commonreslib.databinding.ActivityLoanHistoryBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.commonreslib.view.LoanHistoryTitlePopup;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.LoanHistoryBean;
import com.tortevex.resourcelib.model.event.LoanHistoryTitleEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoanHistoryActivity extends BaseActivity<BaseViewModel, ActivityLoanHistoryBinding>
        implements LoanHistoryActivityContract.ILoanHistoryActivitytView {

    /**
     * Backing list for the adapter. It is cleared and refilled in place, so the adapter keeps the
     * same object.
     */
    private LoanHistoryBean.Res historyResult;
    private LoanHistoryAdapter historyAdapter;
    /**
     * Shared request state: status filter, page number and page size, all held as strings.
     */
    private LoanHistoryBean.Req requestParams;
    private LoanHistoryTitlePopup titlePopup;
    private String loanStatus = "-1";

    @Override
    protected int layoutId() {
        return R.layout.activity_loan_history;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }


    /**
     * Sets the filter label for a status code. Codes outside "-1" to "8" leave the label as it
     * was.
     */
    private void updateStatusTitle(String status) {
        switch (status) {
            case "-1":
                binding.historyText.setText("全部");
                break;
            case "0":
                binding.historyText.setText("审核中");
                break;
            case "1":
                binding.historyText.setText("审核未通过");
                break;
            case "2":
                binding.historyText.setText("放款中");
                break;
            case "3":
                binding.historyText.setText("还款中");
                break;
            case "4":
                binding.historyText.setText("已逾期");
                break;
            case "5":
                binding.historyText.setText("已结清");
                break;
            case "6":
                binding.historyText.setText("放款失败");
                break;
            case "7":
                binding.historyText.setText("续贷处理中");
                break;
            case "8":
                binding.historyText.setText("已续贷");
                break;
        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        // A missing extra falls back to "-1", the code whose label is the all-records title.
        if (getIntent().getStringExtra("loanstatus") == null) {
            loanStatus = "-1";
        } else {
            loanStatus = getIntent().getStringExtra("loanstatus");
        }

        updateStatusTitle(loanStatus);

        setTitleName("借款记录");
        showLoadingView();

        binding.setActivity(this);

        historyResult = new LoanHistoryBean.Res();
        requestParams = new LoanHistoryBean.Req();
        requestParams.setPagenumber("1");
        requestParams.setStatus(loanStatus);
        // Page size "10" is also the threshold onHistoryLoaded uses to decide whether more pages
        // exist.
        requestParams.setPagesize("10");


        //借款记录列表
        historyAdapter = new LoanHistoryAdapter(mContext, historyResult);
        binding.listView.setAdapter(historyAdapter);

        titlePopup = new LoanHistoryTitlePopup(this);

        //下拉刷新
        binding.ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is judged on the list view rather than on the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestParams.setPagenumber("1");
                //还原页数
                loadHistory(requestParams);
            }
        });

        //底部加载更多
        binding.loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Advances the page before loading; onHistoryLoaded then appends, because the
                // number is no longer "1".
                requestParams.addPagenumber();
                //下一页数据
                loadHistory(requestParams);
            }
        });

        loadHistory(requestParams);

        //Item点击事件
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, RepaymentDetailActivity.class);
                // The position indexes historyResult directly, so adapter rows must follow its
                // list order.
                intent.putExtra("loanpid", historyResult.getList().get(position).getPid());
                intent.putExtra("loanNo", historyResult.getList().get(position).getLoanNo());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void retryClick() {
        // Reloads with requestParams as they are. A retry after a failed load-more asks for the
        // same advanced page and appends it.
        super.retryClick();
        showLoadingView();
        loadHistory(requestParams);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_title || id == R.id.tv_operation) {
            titlePopup.showAsDropDown(binding.titleLayout);
        } else if (id == R.id.btn_empty) {
            showLoadingView();
            loadHistory(requestParams);
        }
    }


    @Override
    public void onHistoryLoaded(LoanHistoryBean.Res result) {
        // setTitleVisible(false) on success pairs with restoreTitle's setTitleVisible(true) on
        // failure.
        setTitleVisible(false);
        showContentView();

        //如果是第一页-清除之前的数据
        if ("1".equals(requestParams.getPagenumber())) {
            // Page "1" means a fresh load from start, refresh or a filter change, so earlier rows
            // are dropped before the new ones are added.
            historyResult.getList().clear();
        }

        historyResult.getList().addAll(result.getList());

        historyAdapter.notifyDataSetChanged();

        binding.ptrFrame.refreshComplete(); //结束下拉刷新

        //最后一页、数据全部加载完成、非最后一页
        if (result.getList().size() < Integer.valueOf(requestParams.getPagesize())) {
            // A page shorter than the page size is the last one. Example: 7 rows with size 10 ends
            // loading, and if the whole list is empty the empty layout becomes the list's empty
            // view. A full page of 10 keeps load-more on, even if the next page turns out empty.
            if (historyResult.getList().size() == 0) {
                //无数据时显示空布局
                binding.loadMoreContainer.loadMoreFinish(true, false);
                binding.listView.setEmptyView(findViewById(R.id.ll_empty));
            } else {
                //所有数据加载完成
                binding.loadMoreContainer.loadMoreFinish(false, false);
            }
        } else {
            //还有更多数据
            binding.loadMoreContainer.loadMoreFinish(false, true);
        }
    }


    @Override
    public void restoreTitle() {
        setTitleVisible(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to LoanHistoryTitleEvent. It takes the label and status from the event, resets
     * to page 1 so the result replaces the list, and shows a progress dialog for the load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof LoanHistoryTitleEvent) {
            binding.historyText.setText(((LoanHistoryTitleEvent) event).getTitleName());
            requestParams.setStatus(((LoanHistoryTitleEvent) event).getStatus());
            requestParams.setPagenumber("1");

            showProgressDialog();
            //根据状态筛选结果
            loadHistory(requestParams);
        }
    }

    /**
     * Requests one page with StaticParams.tempString and the request's status, page and size.
     * Success shows the content and hands the page to onHistoryLoaded. Failure shows the
     * no-network view and restores the title.
     */
    public void loadHistory(LoanHistoryBean.Req req) {
        ClientManager.getClient().create(IServerApi.class)
                .getLoanRecord(StaticParams.tempString, req.getStatus(), req.getPagenumber(), req.getPagesize())
                .compose(this.bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((LoanHistoryBean.Res) result);
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        //当code为-999时不显示错误信息
                        if (!"-999".equals(code)) LoanHistoryActivity.this.showToast(errmsg);
                        LoanHistoryActivity.this.showNoNetView();
                        LoanHistoryActivity.this.restoreTitle();
                    }

                    public void handleResult(LoanHistoryBean.Res result) {
                        LoanHistoryActivity.this.showContentView();
                        LoanHistoryActivity.this.onHistoryLoaded(result);
                    }

                });
    }
}
