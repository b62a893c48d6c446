/*
 * Lists the user's offers. It fetches per-type counts from the server and keeps only types with a
 * positive count. These are shown through an adapter bound to the same list object, with a switch
 * to an empty view when none remain or the request fails. Tapping a row sends the chosen bean to
 * ConcessionDetailActivity.
 */
package com.zalbelor.intomoney.activity.concession;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityConcessionBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.concession.detail.ConcessionDetailActivity;
import com.zalbelor.intomoney.adapter.ConcessionAdapter;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.ConcessionBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyConcessionActivity extends BaseActivity<BaseViewModel, ActivityConcessionBinding> {
    /**
     * Shared with the adapter, so it is cleared and refilled in place and never replaced by a new
     * list.
     */
    private List<ConcessionBean> concessions;
    private ConcessionAdapter adapter;

    @Override
    protected void initData() {
        concessions = new ArrayList<>();
        adapter = new ConcessionAdapter(concessions, mContext);
        binding.listView.setAdapter(adapter);
        loadConcessions();
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean travels as a Serializable extra under "ticker", the key
                // ConcessionDetailActivity reads back.
                startActivity(new Intent(mContext, ConcessionDetailActivity.class).putExtra("ticker", (Serializable) concessions.get(position)));
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("我的优惠");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_concession;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    public void showConcessionList(List<ConcessionBean> tickers) {
        // The list is cleared before the null check, so a null response ends with an empty list
        // and the empty view.
        concessions.clear();
        if(tickers != null)
            for (ConcessionBean bean : tickers) {
                // Types with a zero count are dropped. For example, counts 2, 0 and 1 leave two
                // rows.
                if (bean.getCount() > 0)
                    concessions.add(bean);
            }
        if (concessions.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void showEmptyView() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
    }

    public void loadConcessions() {
        // The loading view is replaced by showContentView in both the success and the failure
        // callback.
        showLoadingView();
        ClientManager.getClient()
                .create(IServerApi.class)
                .getTicketTypeCount(StaticParams.tempString)
                .compose(RxUtils.rxSchedulerHelper(this))
                .compose(this.bindToLifecycle())
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onConcessionsLoaded((List<ConcessionBean>) o);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        showToast(msg);
                        showContentView();
                        showEmptyView();
                    }

                    public void onConcessionsLoaded(List<ConcessionBean> data) {
                        showContentView();
                        showConcessionList(data);
                    }
                });
    }
}
