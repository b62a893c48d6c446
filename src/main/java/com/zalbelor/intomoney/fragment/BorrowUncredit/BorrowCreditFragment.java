/*
 * Shows the borrowing home card, choosing its status message and background from loan and credit
 * data passed in the fragment arguments, and fills a carousel with banners fetched from the
 * server. initView reads the arguments into fields and sets the card, initData starts the banner
 * request, and initEvent wires the single action button. The click handler reads the same fields
 * plus the button's current text, so the text written in initView decides which branch a tap takes
 * before credit status and available total are checked.
 */
package com.zalbelor.intomoney.fragment.BorrowUncredit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.telvovan.fastloan.R;
import com.telvovan.modulemicronloan.activity.ApplyLimit.ApplyLimitActivity;
import com.telvovan.modulemicronloan.activity.ApplyLimit.ApplyLimitActivityHR;
import com.telvovan.modulemicronloan.databinding.MicronFragmentBorrowUncreditBinding;
import com.zalbelor.commonreslib.activity.LoanHistory.LoanHistoryActivity;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.utils.ActivityManager;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.AuthStatusBean;
import com.tortevex.resourcelib.model.BannerBean;
import com.tortevex.resourcelib.model.CreditAvailableBean;
import com.tortevex.resourcelib.model.event.BorrowApplyEvent;
import com.tortevex.resourcelib.model.event.HomeTabChangeEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BorrowCreditFragment extends BaseFragment<BaseViewModel, MicronFragmentBorrowUncreditBinding> {


    /**
     * Sent as the "pid" extra to whichever limit-application screen the action button opens.
     */
    private String productId = "4"; //产品ID
    private AuthStatusBean authStatusBean;
    private CreditAvailableBean.Res creditAvailableBean;
    /**
     * Set in initView when any of the examine, overdue or to-be-paid counts is above zero; it only
     * decides the background and whether the status layout is shown.
     */
    boolean hasLoanStatus = false;//是否有借款
    /**
     * Read from the "limit_dealing" argument; when credit data is absent it switches the card to
     * the calculating message, and in the click handler it blocks the limit application with a
     * toast.
     */
    boolean limitDealing = false;//额度授信中

    @Override
    protected int layoutId() {
        return R.layout.micron_fragment_borrow_uncredit;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);
        showContentView();

        // Without arguments all three fields keep their defaults (no credit data, no auth status,
        // limitDealing false), so the default background is shown with the status layout hidden.
        if (getArguments() != null) {
            authStatusBean = (AuthStatusBean) getArguments().getSerializable("auth_status_bean");
            creditAvailableBean = (CreditAvailableBean.Res) getArguments().getSerializable("credit_available_bean");
            limitDealing = getArguments().getBoolean("limit_dealing");
        }

        if (creditAvailableBean != null) {

            // The three checks below run in order and each match overwrites the icon and both
            // texts, so the last match wins: with examine 1, overdue 2 and toBePaid 0 the card
            // shows the overdue text and "立即还款", but with overdue 2 and toBePaid 1 it shows the
            // unpaid text and "查看借款记录".
            int examine = Integer.valueOf(creditAvailableBean.getExamine());
            if (examine > 0) {//有借款审核中
                hasLoanStatus = true;
                binding.ivStatus.setImageResource(R.drawable.ic_last_apply);
                binding.tvStatus.setText("上一笔借款审核中...");
                binding.tvAction.setText("查看借款记录");
            }

            int overdue = Integer.valueOf(creditAvailableBean.getOverdue());//有借款逾期
            if (overdue > 0) {
                hasLoanStatus = true;
                binding.ivStatus.setImageResource(R.drawable.ic_over_due);
                binding.tvStatus.setText("有借款已逾期");
                binding.tvAction.setText("立即还款");
            }

            int toBePaid = Integer.valueOf(creditAvailableBean.getToBePaid());//有借款尚未还款
            if (toBePaid > 0) {
                hasLoanStatus = true;
                binding.ivStatus.setImageResource(R.drawable.ic_over_due);
                binding.tvStatus.setText("有借款尚未还清");
                binding.tvAction.setText("查看借款记录");
            }

            // The texts were already written by the checks above; this only picks the background
            // and the layout's visibility.
            if (hasLoanStatus) {
                binding.ivHomeBg.setImageResource(R.drawable.home_bg_empty);
                binding.layoutLoanStatus.setVisibility(View.VISIBLE);
            } else {
                binding.ivHomeBg.setImageResource(R.drawable.home_bg);
                binding.layoutLoanStatus.setVisibility(View.GONE);
            }

        } else {//当未授信时
            // This branch sets the icon and status text but never writes tvAction, so a tap
            // reaches the limitDealing toast unless the button's text matches one of the two
            // compared labels.
            if (limitDealing) {//额度正在计算中
                binding.ivStatus.setImageResource(R.drawable.ic_last_apply);
                binding.tvStatus.setText("额度正在计算中，请稍后查看");
                binding.ivHomeBg.setImageResource(R.drawable.home_bg_empty);
                binding.layoutLoanStatus.setVisibility(View.VISIBLE);
            } else {//默认状态
                binding.ivHomeBg.setImageResource(R.drawable.home_bg);
                binding.layoutLoanStatus.setVisibility(View.GONE);
            }
        }


    }


    @Override
    protected void initData() {

        super.initData();

        requestBanners("1");

    }

    /**
     * 请求首页Banner
     */
    public void requestBanners(String type) {

        // The request is tied to the fragment's lifecycle through bindToLifecycle, and a failure
        // still calls showBanners with null so the carousel falls back to the placeholder.
        ClientManager.getClient().create(IServerApi.class).getBanners(type)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber(this) {

                    @Override
                    public void onSuccess(Object data) {

                        handleBanners((BannerBean) data);

                    }

                    @Override
                    public void onFail(String msg, String failCode) {

                        showBanners(null);

                    }

                    public void handleBanners(BannerBean bannerBean) {
                        showBanners(bannerBean);
                    }

                });

    }

    /**
     * Entries with an empty image are skipped, and a null or empty list yields a single
     * "placeholder" entry so the carousel has one page; a non-empty list whose images are all
     * empty leaves imageUrls empty.
     */
    public void showBanners(BannerBean bannerBean) {


        List imageUrls = new ArrayList<>();
        if (bannerBean == null || bannerBean.getList() == null || bannerBean.getList().size() <= 0) {
            imageUrls.add("placeholder");
        } else {
            for (BannerBean.ListBean listBean : bannerBean.getList()
                    ) {
                if (!TextUtils.isEmpty(listBean.getImg())) {
                    imageUrls.add(listBean.getImg());
                }
            }
        }
        binding.xbanner.setData(imageUrls, null);
        binding.xbanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each page loads its URL with "@3x.png" appended and falls back to ic_banner_bg
                // on error; for the placeholder entry a second load of ic_banner_bg directly into
                // the same view follows.
                Glide.with(getActivity()).load(imageUrls.get(position) + "@3x.png")
                        .error(R.drawable.ic_banner_bg)
                        .into((ImageView) view);
                if ("placeholder".equals(imageUrls.get(position))) {
                    Glide.with(getActivity()).load(R.drawable.ic_banner_bg)
                            .into((ImageView) view);
                }
            }
        });

        binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {

                // The tapped position indexes the server list rather than imageUrls; a tap opens
                // WebActivity only when that entry exists and its URL is neither empty nor "#".
                if (bannerBean != null && bannerBean.getList() != null && bannerBean.getList().size() > position && !TextUtils.isEmpty(bannerBean.getList().get(position).getUrl())) {
                    if (!"#".equals(bannerBean.getList().get(position).getUrl())) {
                        Intent i = new Intent(mContext, WebActivity.class);
                        i.putExtra("url", bannerBean.getList().get(position).getUrl());
                        startActivity(i);
                    }
                }

            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Branches are tried in order and the first match wins: logged-out users go to login, the
        // two status labels open loan history or post a tab change to index 1, a pending limit
        // shows a toast, credit status "0" opens a limit application, and otherwise a positive
        // total posts BorrowApplyEvent; if nothing matches the tap does nothing.
        binding.tvAction.setOnClickListener(v -> {

            if (!StaticParams.isLogin) {
                StaticParams.registerItem = "borrowMoneyPage_button_msgCenter";
                ActivityManager.login(mActivity);
            } else if ("查看借款记录".equals(binding.tvAction.getText().toString())) {
                startActivity(new Intent(mContext, LoanHistoryActivity.class));
            } else if ("立即还款".equals(binding.tvAction.getText().toString())) {
                EventBus.getDefault().post(new HomeTabChangeEvent(1));
            } else if (limitDealing) {
                showToast("额度正在计算中，请稍后查看");
            } else if (authStatusBean != null && "0".equals(authStatusBean.getCreditStatus())) {
                // Partner users get ApplyLimitActivityHR and others ApplyLimitActivity; both
                // receive the same pid and auth status extras.
                if (StaticParams.isPartnerUser) {
                    Intent intent = new Intent(mContext, ApplyLimitActivityHR.class);
                    intent.putExtra("pid", productId);
                    intent.putExtra("auth_status_bean", authStatusBean);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ApplyLimitActivity.class);
                    intent.putExtra("pid", productId);
                    intent.putExtra("auth_status_bean", authStatusBean);
                    startActivity(intent);
                }
            } else if (creditAvailableBean != null && Double.valueOf(creditAvailableBean.getTotal()) > 0) {
                //跳转到借款界面
                EventBus.getDefault().post(new BorrowApplyEvent());
            }
        });

    }

}
