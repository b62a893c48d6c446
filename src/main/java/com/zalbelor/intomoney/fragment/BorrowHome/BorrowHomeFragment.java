package com.zalbelor.intomoney.fragment.BorrowHome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.modulebaiduai.activity.ChatActivity;
import com.telvovan.modulemicronloan.databinding.MicronActivityBorrowHomeBinding;
import com.zalbelor.intomoney.activity.news.NewsViewActivity;
import com.zalbelor.intomoney.fragment.BorrowUncredit.BorrowCreditFragment;
import com.zalbelor.intomoney.utils.ActivityManager;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.BorrowHomeActionEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 借款首页 (tab 0): the title with the message and chat buttons, and BorrowCreditFragment in the
 * content area, made again on pull to refresh. Runs the BorrowHomeActionEvent actions its
 * children post.
 */
public class BorrowHomeFragment extends BaseFragment<BaseViewModel, MicronActivityBorrowHomeBinding> {

    @Override
    protected int layoutId() {
        return R.layout.micron_activity_borrow_home;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        showContentView();
        binding.tvBack.setVisibility(View.GONE);
        // Logged out, both buttons lead to login first.
        binding.ivNews.setOnClickListener(v -> onBorrowHomeActionEvent(new BorrowHomeActionEvent(
                StaticParams.isLogin ? BorrowHomeActionEvent.GOTO_NEWS : BorrowHomeActionEvent.GOTO_LOGIN)));
        binding.ivChat.setOnClickListener(v -> onBorrowHomeActionEvent(new BorrowHomeActionEvent(
                StaticParams.isLogin ? BorrowHomeActionEvent.GOTO_CHAT : BorrowHomeActionEvent.GOTO_LOGIN)));
        binding.ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                showBorrowContent();
                frame.refreshComplete();
            }
        });
        showBorrowContent();
    }

    private void showBorrowContent() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_home_content, new BorrowCreditFragment())
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBorrowHomeActionEvent(BorrowHomeActionEvent event) {
        switch (event.getAction()) {
            case BorrowHomeActionEvent.GOTO_NEWS:
                startActivity(new Intent(mContext, NewsViewActivity.class));
                break;
            case BorrowHomeActionEvent.GOTO_LOGIN:
                StaticParams.cachedString = StaticParams.BORROW_PAGE_MSG_CENTER_BUTTON;
                ActivityManager.login(mActivity);
                break;
            case BorrowHomeActionEvent.GOTO_CHAT:
                startActivity(new Intent(mContext, ChatActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
