package com.zalbelor.intomoney.activity.concession.detail;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityConcessionDetailBinding;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.adapter.CashVoucherAdapter;
import com.zalbelor.commonreslib.adapter.TickerAdapter;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.ConcessionBean;
import com.tortevex.resourcelib.model.TickerBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConcessionDetailActivity extends BaseActivity<BaseViewModel, ActivityConcessionDetailBinding> {
    private List<TickerBean> tickets;
    private ConcessionBean concession;
    private BaseAdapter adapter;

    @Override
    protected void initData() {
        tickets = new ArrayList<>();
        // Expects the ConcessionBean passed under "ticker" by the list page; without it the next
        // line fails.
        concession = (ConcessionBean) getIntent().getSerializableExtra("ticker");
        setTitleName(concession.getTypeName());
        binding.tvQuestion.setText("什么是"+concession.getTypeName() + "?");
        // Only types 1 and 4 get an adapter; for any other type the adapter stays null and
        // showTickets would fail.
        if (concession.getType() == 1) {
            binding.tvDescription.setText(getString(R.string.jisushenhe));
            adapter = new TickerAdapter(tickets, mContext);
        } else if (concession.getType() == 4) {
            binding.tvDescription.setText(getString(R.string.cash));
            adapter = new CashVoucherAdapter(mContext, R.layout.item_cash_voucher, tickets);
        }
        binding.listView.setAdapter(adapter);
        loadTickets(concession);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_concession_detail;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The rule link follows the same two types as the adapter; other types make the question
        // text do nothing when clicked.
        binding.tvQuestion.setOnClickListener(view-> {
                    if (concession.getType() == 1)
                        openWebPage(CoreConstants.getTickerRuleUrl());
                    else if (concession.getType() == 4)
                        openWebPage(CoreConstants.getCashVoucherRuleUrl());
                });
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * The adapter holds the tickets list, so it is refilled in place rather than replaced, and
     * sorted before notifying.
     */
    public void showTickets(List<TickerBean> ticketList) {
        binding.emptyView.setVisibility(View.GONE);
        tickets.clear();
        tickets.addAll(ticketList);
        sortTicketsByEndTime();
        adapter.notifyDataSetChanged();
        binding.scrollView.smoothScrollBy(0, 0);
    }

    private void sortTicketsByEndTime() {
        // Sorts ascending by end time, so the tickets that expire soonest come first; each end
        // time must parse as a long.
        Collections.sort(tickets, (o1, o2) ->
                Long.valueOf(o1.getValidEndTime()).compareTo(Long.valueOf(o2.getValidEndTime())));
    }

    public void loadTickets(ConcessionBean type) {
        showLoadingView();
        ClientManager.getClient()
                .create(IServerApi.class)
                .getTicketList(StaticParams.tempString, type.getType(), "0", "1")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onTicketsLoaded((List<TickerBean>) o);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        showContentView();
                        showToast(msg);
                        // On failure the list keeps whatever it held before and the empty view is
                        // shown above it.
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }

                    public void onTicketsLoaded(List<TickerBean> data) {
                        showContentView();
                        showTickets(data);
                    }
                });
    }
}
