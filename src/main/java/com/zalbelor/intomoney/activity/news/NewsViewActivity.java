/*
 * Lists per-type unread message summaries, newest first, and opens NewsDetailViewActivity with the
 * tapped row's title and type. The list comes from the newsbean parcelable extra when present,
 * otherwise from the server. The activity stays subscribed to the event bus from initData until
 * onDestroy. Each RefreshNewsDataEvent reloads the summaries, which replace the list contents, and
 * a new adapter is then set.
 */
package com.zalbelor.intomoney.activity.news;

import android.content.Intent;
import android.os.Bundle;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityNewsBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.adapter.NewsNotifyAdapter;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.NoReadNewsBean;
import com.tortevex.resourcelib.model.event.RefreshNewsDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsViewActivity extends BaseActivity<BaseViewModel, ActivityNewsBinding> {

    /**
     * The adapter and the click handlers share this list, and updates change it in place, so a
     * click reads the type at the row's current sorted position.
     */
    private List<NoReadNewsBean> newsList;

    @Override
    protected int layoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("消息");
        showContentView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNewDataEvent(RefreshNewsDataEvent data) {
        // Each event starts a fresh server request rather than adjusting the current list.
        loadUnreadNews();
    }

    @Override
    protected void initData() {
        // This registration pairs with the unregister in onDestroy; without it, posted
        // RefreshNewsDataEvents would not reload this list.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            newsList = bundle.getParcelableArrayList("newsbean");
        }
        // A missing bundle or extra falls back to an empty list, so the sort and the adapter never
        // see null; the unread counts are then loaded from the server.
        if (newsList == null) {
            newsList = new ArrayList<>();
            loadUnreadNews();
        }
        sortNews();
        binding.newsListView.setAdapter(
                new NewsNotifyAdapter(newsList, mContext, (position, title) -> {
                    Bundle readBundle = new Bundle();
                    readBundle.putString("title", title);
                    readBundle.putInt("newstype", newsList.get(position).getType());
                    startActivity(new Intent(mContext, NewsDetailViewActivity.class).putExtras(readBundle));
                })
        );
    }

    private void sortNews() {
        // Sorts by time in descending order, so times 5 and 9 give 9 first.
        Collections.sort(newsList, (o1, o2) -> Long.valueOf(o2.getTime()).compareTo(Long.valueOf(o1.getTime())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void updateNewsList(List<NoReadNewsBean> news) {
        // The content is replaced in place rather than swapping the reference, because the click
        // lambdas read this same list.
        newsList.clear();
        newsList.addAll(news);
        sortNews();
        binding.newsListView.setAdapter(
                new NewsNotifyAdapter(newsList, mContext, (position, title) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putInt("newstype", newsList.get(position).getType());
                    startActivity(new Intent(mContext, NewsDetailViewActivity.class).putExtras(bundle));
                })
        );
    }

    public void loadUnreadNews() {
        // The server response is cast to a list of NoReadNewsBean; a failure only shows the
        // message and keeps the current list.
        ClientManager.getClient().create(IServerApi.class).getUnreadNews(
                StaticParams.tempString).compose(this.bindToLifecycle()).compose(RxUtils.rxSchedulerHelper(this)).subscribe(new NetSubscriber() {
            @Override
            public void onSuccess(Object data) {
                handleNews((List<NoReadNewsBean>) data);
            }

            @Override
            public void onFail(String code, String msg) {
                NewsViewActivity.this.showToast(msg);
            }

            public void handleNews(List<NoReadNewsBean> news) {
                updateNewsList(news);
            }
        });
    }
}
