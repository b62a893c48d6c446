/*
 * Shows the detail of one loan: requestOnceDetail fetches it by the intent's loan number and pid,
 * and responseOnceDetail fills the header and the repayment plan list, then preselects the first
 * repayable term. The selected rows of the shared mData list are then priced through payItems,
 * whose RepayMoneyBean fills the amount text and the preview popup. A row is selectable only while
 * its repay status is "0" or "2". Selection changes come from row taps (click), the select-all box
 * and reloads, and each change rebuilds mBidList, which must be non-empty before submit opens the
 * pay dialog. A RefreshRepaymentEvent posted on EventBus reloads everything; registration happens
 * in initView and ends in onDestroy.
 */
package com.zalbelor.commonreslib.activity.repayment.repaymentDetail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.activity.repayment.LenderChangeRecordActivity;
import com.zalbelor.commonreslib.adapter.RepaymentDetailAdapter;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentDetailBinding;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentDetailHeaderBinding;
import com.zalbelor.commonreslib.databinding.ViewPreviewDetailBinding;
import com.zalbelor.commonreslib.databinding.ViewRightFilterBinding;
import com.zalbelor.commonreslib.fragment.repaymentPay.RepayemntPayDialog;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.exp.utils.UIUtil;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.Arith;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.ClickListener;
import com.tortevex.resourcelib.model.PayItemsBean;
import com.tortevex.resourcelib.model.RepayMoneyBean;
import com.tortevex.resourcelib.model.RepaymentBean;
import com.tortevex.resourcelib.model.RepaymentPlanBean;
import com.tortevex.resourcelib.model.event.RefreshRepaymentEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.tortevex.resourcelib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;

/**
 * The activity itself is passed to RepaymentDetailAdapter as its ClickListener, and click(int)
 * receives a row position in mData.
 */
public class RepaymentDetailActivity extends BaseActivity<BaseViewModel, ActivityRepaymentDetailBinding> implements ClickListener {

    /**
     * Read from the "loanNo" extra in initData and reused for every reload and for the
     * change-record screen.
     */
    private String mLoanNo;
    /**
     * Read from the "loanpid" extra and sent with loanNo on every detail request.
     */
    private String mPid;
    /**
     * Full-screen popup that shows the fee breakdown of the last priced selection.
     */
    private PopupWindow mPopupRepaymentPreview;

    private RepaymentDetailAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is always changed in place and
     * followed by notifyDataSetChanged.
     */
    private ArrayList<RepaymentBean.DetailResponse.RepayPlanListBean> mData;
    private LayoutInflater mInflater;
    private ActivityRepaymentDetailHeaderBinding mHeaderBinding;
    private ViewPreviewDetailBinding mPreviewDetailBinding;
    /**
     * Formatted total of the last priced selection; it is sent to the pay dialog as "amount".
     */
    private String mRepayAmount = "0";
    //是否选择了所有项
    private String isSettle = "0";//1是0否
    /**
     * Holds the planIds, not bids, of the rows currently selected; when it is empty, submit does
     * nothing.
     */
    private ArrayList<String> mBidList;
    /**
     * Replaced by each successful detail response and read by the contract link and both fee tips.
     */
    private RepaymentBean.DetailResponse detailResponse;
    /**
     * Only seeds the binding; later changes go to the binding directly or through
     * setmRepayEnabled.
     */
    private boolean mRepayEnabled = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Needed so onGoToMainRefreshEvent receives events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mInflater = LayoutInflater.from(this);

        // Passing the list as parent without attaching gives the header list layout params;
        // initData adds it as a header view.
        mHeaderBinding = DataBindingUtil.inflate(mInflater, R.layout.activity_repayment_detail_header, binding.lvRepaymentPlan, false);
        mPreviewDetailBinding = DataBindingUtil.inflate(mInflater, R.layout.view_preview_detail, null, false);
        // An empty bean keeps the preview binding filled until the first price query answers.
        mPreviewDetailBinding.setBean(new RepayMoneyBean());

        binding.setActivity(this);
        binding.setRepayEnabled(mRepayEnabled);

        // The popup is focusable and full-screen; a non-null background together with outside
        // touch lets a tap outside dismiss it.
        mPopupRepaymentPreview = new PopupWindow(mPreviewDetailBinding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopupRepaymentPreview.setBackgroundDrawable(new ColorDrawable());
        mPopupRepaymentPreview.setOutsideTouchable(true);
        mPopupRepaymentPreview.setAnimationStyle(R.style.DialogBottom);

        viewFilterBinding = DataBindingUtil.inflate(inflater, R.layout.view_right_filter, null, false);
        // A 160 by 120 dp drop-down for the contract and change-record entries.
        rightMorePop = new PopupWindow(viewFilterBinding.getRoot(), UIUtil.dp2px(160), UIUtil.dp2px(120), true);
        rightMorePop.setBackgroundDrawable(new ColorDrawable());
        rightMorePop.setOutsideTouchable(true);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_repayment_detail;
    }

    @Override
    protected BaseViewModel createViewModel() {

        // This screen keeps its data in the activity itself rather than in a view model.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        // The loading view stays until the detail request's callback calls showContentView.
        showLoadingView();
        setTitleName("账单详情");
        // The right title text is cleared so that only the more-actions icon shows.
        setRightName("");
        UIUtil.setDrawable(baseBinding.tvRight, R.drawable.ic_right_more);

        mBidList = new ArrayList<>();
        mData = new ArrayList<>();
        mLoanNo = getIntent().getStringExtra("loanNo");
        mPid = getIntent().getStringExtra("loanpid");

        // ListView wanted header views added before setAdapter on older platform versions, so this
        // order is kept.
        binding.lvRepaymentPlan.addHeaderView(mHeaderBinding.getRoot());
        // The adapter gets mData by reference, so later changes to the list show after a notify.
        mAdapter = new RepaymentDetailAdapter(this, mData, this);
        binding.lvRepaymentPlan.setAdapter(mAdapter);

        // Placeholder used until the first response replaces it.
        detailResponse = new RepaymentBean.DetailResponse();
        //请求数据
        requestOnceDetail(mLoanNo, mPid);
    }

    @Override
    protected void retryClick() {
        super.retryClick();

        // Retry repeats the first request with the same identifiers taken from the intent.
        showLoadingView();
        //请求数据
        requestOnceDetail(mLoanNo, mPid);
    }

    /**
     * 刷新还款数据的事件回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToMainRefreshEvent(RefreshRepaymentEvent event) {
        //重新请求一次数据
        binding.setRepayEnabled(false);
        // The pay button is disabled first so that a stale selection cannot be submitted while the
        // reload runs.
        showLoadingView();
        requestOnceDetail(mLoanNo, mPid);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        // The preview popup is anchored at the root's top-left corner and fills the screen.
        if (id == R.id.iv_down) {
            //展开预告具体内容
            mPopupRepaymentPreview.showAtLocation(binding.getRoot(), Gravity.LEFT | Gravity.TOP, 0, 0);
        } else if (id == R.id.tv_submit) {
            //立即还款
            if (mBidList == null || mBidList.size() == 0) {
                // Nothing selected: no dialog is opened.
                return;
            }

            // Each selectable row that is also enabled becomes one RepaymentPlanBean, and every
            // bean carries the same isSettle flag.
            RepayemntPayDialog dialog = new RepayemntPayDialog();
            Bundle args = new Bundle();
            ArrayList<RepaymentPlanBean> list = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                RepaymentBean.DetailResponse.RepayPlanListBean bean = mData.get(i);
                if (canChecked(bean) && bean.isEnabled()) {
                    RepaymentPlanBean planBean = new RepaymentPlanBean();
                    planBean.setBid(bean.getBid());
                    planBean.setPid(bean.getPid());
                    planBean.setLoanNo(bean.getLoanNo());
                    planBean.setPlanId(bean.getPlanId());
                    planBean.setIsSettle(isSettle);
                    planBean.setTermNum(bean.getTermNum());
                    list.add(planBean);
                }
            }
            // The dialog gets the chosen terms under "payItems" and the priced total under
            // "amount".
            args.putParcelableArrayList("payItems", list);
            args.putString("amount", mRepayAmount);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "RepayemntPayDialog");
        }
    }

    /**
     * Both are created in initView and used by the handlers in initEvent.
     */
    private ViewRightFilterBinding viewFilterBinding;
    private PopupWindow rightMorePop;

    @Override
    protected void initEvent() {
        super.initEvent();

        // 右上角的更多操作
        baseBinding.tvRight.setOnClickListener(V -> {

            // A tap on the icon toggles the menu.
            if (rightMorePop.isShowing()) {
                rightMorePop.dismiss();
            } else {
                // The x offset is the screen width minus the menu root's measured width, which
                // moves the menu toward the right edge; the y offset of -10 lifts it slightly.
                rightMorePop.showAsDropDown(baseBinding.tvRight, CUtils.getScreenSize().x - viewFilterBinding.getRoot().getMeasuredWidth(), -10);
            }
        });


        viewFilterBinding.tvBorrowContract.setOnClickListener(v -> {
            // Each menu entry first closes the menu and then opens its screen.
            rightMorePop.dismiss();


            Intent intent = new Intent(mContext, WebActivity.class);
            // The loan number comes from the last detail response, not from the intent.
            intent.putExtra("url", CoreConstants.BORROW_CONTRACT_URL + "?loanNo=" + detailResponse.getLoanNo());
            startActivity(intent);
        });

        viewFilterBinding.tvChangeRecord.setOnClickListener(v -> {
            rightMorePop.dismiss();
            Intent intent = new Intent(mContext, LenderChangeRecordActivity.class);
            // The intent's loan number is used here, so this works before any response arrives.
            intent.putExtra("loanNo", mLoanNo);
            startActivity(intent);
        });


        mPreviewDetailBinding.overdueFeeTip.setOnClickListener(v -> {
            // The stored rate is shown as a percent per day; for example a penaltyInterest of
            // "0.0005" becomes 0.05. Double.valueOf throws NumberFormatException on a non-numeric
            // string.
            String format = "逾期费=逾期金额（本金+利息）× " + Arith.multiply(Double.valueOf(detailResponse.getPenaltyInterest()), Double.valueOf(100))+"%/天";
            new AlertDialog.Builder(mContext)
                    .setMessage(format)
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).show();
        });

        mPreviewDetailBinding.penaltyTip.setOnClickListener(v -> {
            // Same conversion for the early-repayment rate; for example "0.02" is shown as 2%.
            String format = "违约金指提前还款需支付的额外费用，违约金=剩余待还本金×" + Arith.multiply(Double.valueOf(detailResponse.getPenaltyRate()), Double.valueOf(100))+"%";
            new AlertDialog.Builder(mContext)
                    .setMessage(format)
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).show();
        });
        // 收起预告并立即还款
        mPreviewDetailBinding.repayNowButton.setOnClickListener(v -> {
            // The popup is closed first, then submit runs with the same empty-selection check as
            // the bottom button.
            mPopupRepaymentPreview.dismiss();
            onClick(binding.tvSubmit);
        });

        mPreviewDetailBinding.closeButton.setOnClickListener(v -> {

            mPopupRepaymentPreview.dismiss();
        });

        // 全选
        binding.cbSelectAll.setOnClickListener(v -> {
            // The list is rebuilt from scratch; in the unchecked branch it stays empty, so submit
            // is blocked.
            mBidList.clear();
            if (binding.cbSelectAll.isChecked()) {//全选
                // setmRepayEnabled still keeps the button disabled if any row has status "3".
                setmRepayEnabled(true);
                isSettle = "1";
                List<PayItemsBean> list = new ArrayList<>();
                for (RepaymentBean.DetailResponse.RepayPlanListBean bean : mData) {
                    // Only selectable rows change; paid or in-progress rows keep their current
                    // enabled flag.
                    if (canChecked(bean)) {
                        bean.setEnabled(true);
                        list.add(new PayItemsBean(bean));
                        mBidList.add(bean.getPlanId());
                    }
                }

                // Prices the full selection; an empty list just shows a zero amount.
                queryRepaymentAmount(list);
            } else {
                isSettle = "0";
                for (RepaymentBean.DetailResponse.RepayPlanListBean bean : mData) {
                    if (canChecked(bean)) {
                        bean.setEnabled(false);
                    }
                }

                // Set directly because disabling needs no busy check.
                binding.setRepayEnabled(false);
            }

            // Redraws the check marks of every row.
            mAdapter.notifyDataSetChanged();
        });

    }


    /**
     * 展示借款详情：表头信息与还款计划
     *
     * @param response 借款详情
     */
    public void responseOnceDetail(RepaymentBean.DetailResponse response) {
        // Kept for the menu's contract link and for the fee tips.
        this.detailResponse = response;
        //右上角更多按钮可见
        setRightVisiable(true);

        // Term type "天" gets the daily label; any other type gets the monthly label, and both read
        // getDailyRate.
        if ("天".equals(response.getTermType())) {
            mHeaderBinding.tvRate.setText("日费率:" + Arith.formatString(response.getDailyRate()) + "%");
        } else {
            mHeaderBinding.tvRate.setText("月费率:" + Arith.formatString(response.getDailyRate()) + "%");
        }
        mHeaderBinding.tvLoanMoney.setText(response.getLoanMoney() + "元");//借款金额
        mHeaderBinding.tvApplyTime.setText(ToolUtils.formatTime("yyyy-MM-dd HH:mm", response.getLoanApplyTime()));

        // A loan time of "0" hides the time row and its divider line instead of formatting it.
        if ("0".equals(response.getLoanTime())) {
            mHeaderBinding.layoutLoanTime.setVisibility(View.GONE);
            mHeaderBinding.viewLoanTimeLine.setVisibility(View.GONE);
        } else {
            mHeaderBinding.tvLoanTime.setText(ToolUtils.formatTime("yyyy-MM-dd HH:mm", response.getLoanTime()));//放款时间
        }

        mHeaderBinding.tvPaymentMethod.setText(response.getPaymentMethod());
        mHeaderBinding.tvLoanTerm.setText("借款期限:" + response.getLoanDay() + response.getTermType());
        mHeaderBinding.tvRepayedMoney.setText(response.getRepayedMoney());//已还款金额
        mHeaderBinding.tvRemainMoney.setText(response.getRepayMoney());//剩余还款

        // Sets the status badge; codes without a label keep the badge's previous text and
        // background.
        setLoanStatus(response.getStatus());
        //审核中，审核未通过，放款中不需要展示还款计划
        mData.clear();
        mBidList.clear();
        // For these status codes the list stays empty and nothing is priced; the notify removes
        // old rows.
        if ("0".equals(response.getStatus()) || "1".equals(response.getStatus())
                || "2".equals(response.getStatus()) || "9".equals(response.getStatus())) {
            mAdapter.notifyDataSetChanged();
        } else {
            // isBusy records whether a status "3" row has been seen so far, so the preselected row
            // enables the button only if no such row comes before it. For example, statuses
            // [1,3,0] give a disabled button, while [0,3] give an enabled one.
            boolean isBusy = false;
            boolean isFirst = false;

            //默认选择第一期可还的
            for (RepaymentBean.DetailResponse.RepayPlanListBean bean : response.getRepayPlanList()) {
                String repayStatus = bean.getRepayStatus();
                if ("3".equals(repayStatus)) {
                    isBusy = true;
                }
                // isFirst makes sure only the first row with status "0" or "2" is preselected.
                if (("0".equals(repayStatus) || "2".equals(repayStatus)) && !isFirst) {
                    //默认选择第一期
                    bean.setEnabled(true);
                    binding.setRepayEnabled(!isBusy);
                    isFirst = true;
                }

                mData.add(bean);
            }
            //只保留可勾选的条目参与计算
            Observable.from(mData).filter(bean -> canChecked(bean)).compose(bindToLifecycle())
                    .subscribe(new Subscriber<RepaymentBean.DetailResponse.RepayPlanListBean>() {
                        // Counts every selectable row, whether or not it is enabled.
                        int num = 0;

                        @Override
                        public void onCompleted() {
                            //有选中的条目则查询还款金额
                            if (mlist != null && mlist.size() > 0) {
                                // The preselected row is priced without the progress dialog that
                                // queryRepaymentAmount would show.
                                payItems(mlist);
                            } else {//否则直接显示0元
                                // No enabled row: a zero amount is shown and the loading view is
                                // replaced.
                                mRepayAmount = StringUtils.formatMoneyTwoDecimals(0.0);
                                binding.tvRepayAmount.setText(mRepayAmount + "元");
                                showContentView();
                            }

                            //滤掉所有不可能还款的条目之后，发现只有一条满足条件，说明就是全选了
                            binding.cbSelectAll.setChecked(num == 1);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        // Payload of the enabled rows; normally it holds only the preselected row.
                        List<PayItemsBean> mlist = new ArrayList<>();

                        @Override
                        public void onNext(RepaymentBean.DetailResponse.RepayPlanListBean planListBean) {
                            num++;
                            // The rows enabled in the loop above are collected into both mBidList
                            // and the pricing payload.
                            if (planListBean.isEnabled()) {
                                mBidList.add(planListBean.getPlanId());
                                mlist.add(new PayItemsBean(planListBean));
                            }
                        }
                    });
        }
    }

    /**
     * Maps the loan status code to a badge text and background; "-1" blanks the text, and unlisted
     * codes such as "9" change nothing.
     */
    private void setLoanStatus(String status) {
        if ("-1".equals(status)) {
            mHeaderBinding.tvStatus.setText("");
        } else if ("0".equals(status)) {
            mHeaderBinding.tvStatus.setText("审核中");
            mHeaderBinding.tvStatus.setBackgroundResource(R.drawable.shape_repayment_blue);
        } else if ("1".equals(status)) {
            mHeaderBinding.tvStatus.setText("审核未通过");
            mHeaderBinding.tvStatus.setBackgroundResource(R.drawable.shape_repayment_orange);
        } else if ("2".equals(status)) {
            mHeaderBinding.tvStatus.setText("放款中");
            mHeaderBinding.tvStatus.setBackgroundResource(R.drawable.shape_repayment_blue);
        } else if ("3".equals(status)) {
            mHeaderBinding.tvStatus.setText("还款中");
            mHeaderBinding.tvStatus.setBackgroundResource(R.drawable.shape_repayment_blue);
        } else if ("4".equals(status)) {
            mHeaderBinding.tvStatus.setText("已逾期");
            mHeaderBinding.tvStatus.setBackgroundResource(R.drawable.shape_repayment_red);
        } else if ("5".equals(status)) {
            mHeaderBinding.tvStatus.setText("已结清");
            mHeaderBinding.tvStatus.setBackgroundResource(R.drawable.shape_repayment_blue);
        } else if ("6".equals(status)) {
            mHeaderBinding.tvStatus.setText("放款失败");
            mHeaderBinding.tvStatus.setBackgroundResource(R.drawable.shape_repayment_orange);
        }
    }

    /**
     * 返回总的还款金额
     *
     * @param bean
     */
    public void onRepaymentMoney(RepayMoneyBean bean) {
        // The formatted total is stored for the pay dialog as well as shown.
        this.mRepayAmount = StringUtils.formatMoneyStringTwoDecimals(bean.getRepayMoney());// 总的还款金额
        binding.tvRepayAmount.setText(mRepayAmount + "元");

        //附加费用 = 逾期费 + 违约金
        String s = "含附加费用" + StringUtils.formatMoneyStringTwoDecimals(Arith.formatDouble(Arith.add(bean.getOverduePenalty(), bean.getPenalty()))) + "元";
        // Reductions are summed, and any minus sign is removed for display, so a reduction of
        // -12.5 shows as 12.5.
        double reduceTotal = Arith.add(bean.getInterestReduce(), bean.getPenaltyReduce()); //减免的利息与罚金之和
        // With no reduction the clause is left out of the description.
        if (reduceTotal != 0.0) {
            s += ",已减免" + Arith.formatDouble(reduceTotal).replace("-", "") + "元";
        }
        binding.tvRepayDesc.setText(s);
        // The preview popup binds the whole bean for its breakdown.
        mPreviewDetailBinding.setBean(bean);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView so that events no longer reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 修改当前预告展示的标志，切换某条数据的使能
     *
     * @param position
     */
    @Override
    public void click(int position) {

        //找出第一条和最后一条可操作的条目
        int first = -1;
        // first and last are the indexes of the first and last selectable rows, or -1 if there is
        // none; for example, statuses [1,0,2,2] give first 1 and last 3.
        int last = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (canChecked(mData.get(i))) {
                if (first == -1) {//记录第一个能操作的条目
                    first = i;
                }
                last = i;
            }
        }

        //第一条能操作的还款条目，切换check或uncheck
        if (first == position) {//第一条能操作的还款条目
            // Tapping the first selectable row toggles only that row and clears every other
            // selectable row.
            selectFirst(position);
            // The box is checked whenever exactly one row is selectable, whatever the toggle did.
            binding.cbSelectAll.setChecked(first == last);
        } else if (first == last || last != position) {//只有一条可以操作，或点击的不是最后一条可操作条目
            //从第一条到点击的位置，可操作的都选中，其余不选
            if (isCurrentTerm(position)) {
                // Allowed only when the tapped row has status "0". All selectable rows up to the
                // tapped one are enabled and the rest are disabled; for example, statuses
                // [2,0,0,0] with a tap on 2 enable rows 0 to 2.
                isSettle = "0";
                for (int i = 0; i < mData.size(); i++) {
                    if (i <= position) {
                        mData.get(i).setEnabled(canChecked(mData.get(i)));
                    } else {
                        mData.get(i).setEnabled(false);
                    }
                }
                // The new prefix selection is priced, collected into mBidList and redrawn by the
                // query below.
                setmRepayEnabled(true);
            } else {
                // A tapped row whose status is not "0", such as a paid row or a later status "2"
                // row, leaves the selection unchanged.
                showToast(R.string.nosupport);
                return;
            }
        } else {//最后一条能操作的还款条目
            // Tapping the last selectable row selects all of them, but it cannot be used to
            // deselect once all are selected.
            if (binding.cbSelectAll.isChecked()) {//全选中，则不许点
                showToast(R.string.nosupport);
                return;
            }
            // Marks the selection as a full settlement.
            selectAllCanChecked();
            binding.cbSelectAll.setChecked(true);
            setmRepayEnabled(true);
        }
        //统计选中的条目并查询还款金额
        Observable.from(mData).filter(bean -> bean.isEnabled()).compose(bindToLifecycle())
                .subscribe(new Subscriber<RepaymentBean.DetailResponse.RepayPlanListBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs before any emission, so the amount and planIds are reset
                        // before the enabled rows are collected again.
                        mRepayAmount = "0";
                        mBidList.clear();
                    }

                    @Override
                    public void onCompleted() {
                        // Prices the collected rows and then redraws the list; an empty selection
                        // shows a zero amount.
                        queryRepaymentAmount(mlist);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    List<PayItemsBean> mlist = new ArrayList<>();

                    @Override
                    public void onNext(RepaymentBean.DetailResponse.RepayPlanListBean planListBean) {
                        // Every enabled row contributes to both the payload and mBidList.
                        mlist.add(new PayItemsBean(planListBean));
                        mBidList.add(planListBean.getPlanId());
                    }
                });
    }

    /**
     * 点击的位置是否为状态"0"的还款条目
     */
    private boolean isCurrentTerm(int position) {
        // True only when the row at position has status "0"; the loop checks every row, but only
        // the tapped index can set the flag.
        boolean selectable = false;
        for (int i = 0; i < mData.size(); i++) {
            RepaymentBean.DetailResponse.RepayPlanListBean bean = mData.get(i);
            if ("0".equals(bean.getRepayStatus())) {
                if (i == position) {
                    selectable = true;
                }
            }
        }
        return selectable;
    }

    /**
     * 选择所有可以操作的还款
     */
    private void selectAllCanChecked() {
        // All selectable rows together count as a settlement.
        isSettle = "1";
        for (int j = 0; j < mData.size(); j++) {
            // Rows that are not selectable are disabled as well.
            mData.get(j).setEnabled(canChecked(mData.get(j)));
        }
    }

    /**
     * index ---- 点击了第一条还款条目
     */
    private void selectFirst(int index) {
        // Any toggle of the first row is a partial repayment.
        isSettle = "0";
        for (int j = 0; j < mData.size(); j++) {
            RepaymentBean.DetailResponse.RepayPlanListBean detailBean = mData.get(j);
            if (canChecked(detailBean)) {
                if (index == j) {
                    // The button follows the row's new state; it is computed from the old state
                    // because the flag flips on the next line.
                    setmRepayEnabled(!detailBean.isEnabled());
                    detailBean.setEnabled(!detailBean.isEnabled());
                } else {
                    // Other selectable rows are cleared; rows that are not selectable keep their
                    // flag.
                    detailBean.setEnabled(false);
                }
            }
        }
    }

    /**
     * Any row with status "3" forces the button off, whatever the requested value.
     */
    private void setmRepayEnabled(boolean enable) {
        // 有还款中的条目时不可还款
        if (isBusy()) {
            binding.setRepayEnabled(false);
        } else {
            binding.setRepayEnabled(enable);
        }
    }

    /**
     * Rows with status "0" or "2" can be selected; every other status is display-only.
     */
    private boolean canChecked(RepaymentBean.DetailResponse.RepayPlanListBean bean) {
        return TextUtils.equals("0", bean.getRepayStatus()) || TextUtils.equals("2", bean.getRepayStatus());
    }

    /**
     * True if any row in mData has status "3"; the scan does not stop at the first match.
     */
    private boolean isBusy() {
        boolean isBusy = false;
        for (RepaymentBean.DetailResponse.RepayPlanListBean bean : mData) {
            if ("3".equals(bean.getRepayStatus())) {
                isBusy = true;
            }
        }
        return isBusy;
    }

    /**
     * 查询还款金额
     *
     * @param mlist
     */
    private void queryRepaymentAmount(List<PayItemsBean> mlist) {
        // The progress dialog is shown only when a request will actually be sent.
        if (mlist != null && mlist.size() > 0) {
            showProgressDialog();
            payItems(mlist);
        } else {//否则直接显示0元
            mRepayAmount = StringUtils.formatMoneyTwoDecimals(0.0);
            binding.tvRepayAmount.setText(mRepayAmount + "元");
        }
    }

    /**
     * 请求借款信息，标底和还款计划
     */
    public void requestOnceDetail(String loanNo, String pid) {
        // Fetches the loan detail and plan list; the response goes to responseOnceDetail on
        // success.
        ClientManager.getClient().create(IServerApi.class)
                .getRepayDetail(StaticParams.tempString, loanNo, pid)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<RepaymentBean.DetailResponse>() {
                    @Override
                    public void onSuccess(RepaymentBean.DetailResponse response) {
                        // The content view is restored before the data is applied, so the list
                        // shows even if applying it ends early.
                        showContentView();
                        responseOnceDetail(response);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // A failure toasts the message and shows the no-network layout, from which
                        // retryClick reissues this request.
                        showToast(errMsg);
                        showContentView();
                        //显示无网络布局，因为也获取不到标底信息
                        showNoNetView();
                    }
                });
    }


    /**
     * 查询所选条目的还款金额
     */
    public void payItems(List<PayItemsBean> list) {
        // The selection is sent to the server as one JSON string of PayItemsBean objects.
        Gson gson = new Gson();
        ClientManager.getClient().create(IServerApi.class)
                .queryRepayMoney(StaticParams.tempString, gson.toJson(list))
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<RepayMoneyBean>(this) {
                    @Override
                    public void onSuccess(RepayMoneyBean response) {
                        showContentView();
                        // The response updates the amount text, the description and the preview
                        // popup.
                        onRepaymentMoney(response);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // A pricing failure also switches to the no-network layout, and a retry
                        // reloads the whole detail.
                        showToast(errMsg);
                        showContentView();
                        showNoNetView();
                    }
                });
    }
}
