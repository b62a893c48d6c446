/*
 * Shows a paged, pull-to-refresh list of messages of one type, taken from the newstype and title
 * extras. A refresh resets pageNumber to 1 and replaces the list; load-more advances the page and
 * appends to it. Every result is re-sorted newest first before the adapter is notified. Request
 * parameters live in one map that is rewritten in place on each load. Tapping an item of any type
 * other than 1 marks it read on the server and hands its action string to NewsActionController;
 * successful reads and type-1 loads post RefreshNewsDataEvent.
 */
package com.zalbelor.intomoney.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityNewsDetailBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.adapter.NewsDetailAdapter;
import com.zalbelor.intomoney.bean.NewsActionController;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.NewsDetailBean;
import com.tortevex.resourcelib.model.event.RefreshNewsDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailViewActivity extends BaseActivity<BaseViewModel, ActivityNewsDetailBinding> {

    /**
     * Reused across loads: keys are overwritten each time, and once read is set it stays in the
     * map.
     */
    private Map<String, String> params;
    /**
     * Null means no read filter is sent; it is set to 1 only for type 1.
     */
    private Integer readStatus;
    private List<NewsDetailBean.ListBean> items;

    private NewsDetailAdapter adapter;

    /**
     * The page index starts at 1. The page size of 10 is also the threshold for whether more pages
     * may exist.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private int newsType;

    @Override
    protected int layoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    /**
     * Retry restarts from the first page as a refresh, behind the loading view.
     */
    @Override
    protected void retryClick() {
        super.retryClick();
        showLoadingView();
        pageNumber = 1;
        loadNews(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the list view itself is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNumber = 1;
                loadNews(true);
            }
        });
        binding.loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page number moves forward before the request and is rolled back on
                // failure, so a retry after a load-more error asks for the same page again.
                pageNumber += 1;
                loadNews(false);
            }
        });

        items = new ArrayList<>();
        adapter = new NewsDetailAdapter(mContext, items, newsType);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 1 items ignore taps. For type 2 the extra is wrapped and its semicolons are
                // turned to commas, so an extra of a;b becomes 1;APP;BILL_DETAIL;a,b.
                if (newsType != 1) {
                    NewsDetailBean.ListBean listBean = items.get(position);
                    markNewsRead(listBean.getId(), newsType);
                    String action = listBean.getExtra();
                    if (newsType == 2) {
                        action = "1;APP;BILL_DETAIL;" + action.replace(";", ",");
                    }

                    // An action of exactly 0 skips the controller; a type 2 action never equals 0
                    // because of its prefix.
                    if (!String.valueOf(0).equals(action)) {
                        new NewsActionController(NewsDetailViewActivity.this).handleNewsAction(action);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Without extras, the empty view shows a busy message and no load starts.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showEmptyView("系统繁忙，请稍后再试");
        } else {
            setTitleName(bundle.getString("title"));
            newsType = bundle.getInt("newstype");
            if (newsType == 1) {
                readStatus = 1;
            }
            showLoadingView();
            loadNews(true);
        }
    }

    private void loadNews(boolean isRefresh) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("type", String.valueOf(newsType));
        if (readStatus != null) {
            params.put("read", String.valueOf(readStatus));
        }
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));

        // The callbacks capture isRefresh, so each response goes to refresh or append handling
        // according to the load that sent it.
        ClientManager.getClient().create(IServerApi.class).getNewsDetail(StaticParams.tempString, params).compose(bindToLifecycle()).compose(RxUtils.rxSchedulerHelper(this)).subscribe(new NetSubscriber(this) {
            @Override
            public void onSuccess(Object data) {
                handleNews((NewsDetailBean) data);
            }

            @Override
            public void onFail(String code, String msg) {
                // A load-more failure rolls the page back. Code -999 shows the no-network view and
                // skips both the toast and the list error handlers.
                if (!isRefresh) {
                    pageNumber -= 1;
                }
                NewsDetailViewActivity.this.showContentView();
                if ("-999".equals(code)) {
                    NewsDetailViewActivity.this.showNoNetView();
                } else {
                    NewsDetailViewActivity.this.showToast(msg);
                    if (isRefresh) {
                        onRefreshFailed(code, msg);
                    } else {
                        showLoadError(code, msg);
                    }
                }
            }

            public void handleNews(NewsDetailBean res) {
                NewsDetailViewActivity.this.showContentView();
                // The type sent in the map, not the field, decides whether the event is posted.
                if ("1".equals(params.get("type"))) { // 有看过消息列表再去请求未读消息总数
                    EventBus.getDefault().post(new RefreshNewsDataEvent());
                }
                if (isRefresh) {
                    refreshNews(res);
                } else {
                    appendNews(res);
                }
            }
        });
    }

    public void refreshNews(NewsDetailBean data) {
        binding.ptrFrame.refreshComplete();
        // The first flag marks an empty page and the second says more may follow. With pageSize
        // 10, a page of 10 rows allows another load and a page of 7 does not.
        binding.loadMoreContainer.loadMoreFinish(data.getList().size() == 0, data.getList().size() >= pageSize);
        items.clear();
        items.addAll(data.getList());

        // An empty refresh disables pull-to-refresh and attaches the empty view; nothing in this
        // class turns pulling back on.
        if (data.getList().size() <= 0) {
            binding.ptrFrame.setEnabled(false);
            binding.listView.setEmptyView(binding.emptyView);
        }

        sortAndNotify();
    }

    public void appendNews(NewsDetailBean data) {
        binding.loadMoreContainer.loadMoreFinish(data.getList().size() == 0, data.getList().size() >= pageSize);
        items.addAll(data.getList());
        sortAndNotify();
    }

    private void sortAndNotify() {
        // Comparing o2 to o1 gives descending time, so items at 200 and 100 come out 200 first.
        // Appended pages are merged into this order rather than kept at the end.
        Collections.sort(items, (o1, o2) -> Long.valueOf(o2.getTime()).compareTo(Long.valueOf(o1.getTime())));
        adapter.notifyDataSetChanged();
    }

    public void showLoadError(String code, String msg) {
        // The code string is parsed as an int, so it must be numeric here.
        binding.loadMoreContainer.loadMoreError(Integer.valueOf(code), msg);
    }

    public void onRefreshFailed(String code, String msg) {
        binding.ptrFrame.refreshComplete();
    }

    public void markNewsRead(long id, int type) {
        // Failures are ignored; only a successful mark posts RefreshNewsDataEvent.
        ClientManager.getClient().create(IServerApi.class).markNewsRead(StaticParams.tempString, id + "", type).compose(bindToLifecycle()).compose(RxUtils.rxSchedulerHelper(this)).subscribe(new NetSubscriber(this) {
            @Override
            public void onSuccess(Object data) {
                handleRead((String) data);
            }

            @Override
            public void onFail(String code, String msg) {

            }

            public void handleRead(String res) {
                EventBus.getDefault().post(new RefreshNewsDataEvent());
            }
        });
    }
}
