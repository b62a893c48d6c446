/*
 * Shows the pending repayment plans of one type and due time, lets the user tick some or all of
 * them, displays the ticked total and opens a pay dialog with the ticked plans. The activity reads
 * its inputs from the Intent and asks RepaymentStayViewModel to load, and the view model answers
 * through the IRepaymentStayView methods below. Tick changes arrive as RepaymentBeanEvent on the
 * default EventBus, which is registered in initView and unregistered in onDestroy, and are passed
 * back to the view model. The bids list the activity pays with is the view model's own list,
 * handed over by showBids.
 */
package com.zalbelor.intomoney.activity.repaymentStay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityRepaymentStayBinding;
import com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity;
import com.zalbelor.commonreslib.adapter.RepaymentStayAdapter;
import com.zalbelor.commonreslib.fragment.repaymentPay.RepayemntPayDialog;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.resourcelib.model.RepaymentBean;
import com.tortevex.resourcelib.model.event.RepaymentBeanEvent;
import com.tortevex.resourcelib.utils.StringUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepaymentStayActivity
        extends BaseActivity<RepaymentStayViewModel, ActivityRepaymentStayBinding>
        implements IRepaymentStayView {
    private String type;
    private String repayTime;
    /**
     * Ticked total as formatted text; it is sent as the dialog amount, and the literal "0" blocks
     * paying.
     */
    private String repayAmount = "0";
    /**
     * Total of every loaded plan, set by setAmount; select-all and the check box state compare
     * against it.
     */
    private double sumAmount = 0;
    private RepaymentStayAdapter mAdapter;
    private ArrayList<RepaymentBean.Res.RepayPlanListBean> datas;
    private ArrayList<RepaymentBean.Res.RepayPlanListBean> bids;

    @Override
    protected int layoutId() {
        return R.layout.activity_repayment_stay;
    }

    @Override
    protected RepaymentStayViewModel createViewModel() {
        return new RepaymentStayViewModel();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        setTitleName(getIntent().getStringExtra("repayment_title"));
        type = getIntent().getStringExtra("repayment_type");
        repayTime = getIntent().getStringExtra("repaytime") == null ? "" : getIntent().getStringExtra("repaytime");
        datas = new ArrayList<>();
        bids = new ArrayList<>();
        mAdapter = new RepaymentStayAdapter(this, R.layout.item_list_repayment_stay, datas);
        binding.recyclerView.setAdapter(mAdapter);
        // The request is asynchronous, so the loading view is shown while the list is fetched.
        mViewModel.requestRemainList(type,repayTime);
        showLoadingView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //全选监听
        binding.checkAll.setOnClickListener(view -> {
            // The view model ticks or unticks every row object in datas and rebuilds bids, and the
            // adapter is then redrawn because it shows those same objects.
            mViewModel.createListChecked(binding.checkAll.isChecked(),datas,sumAmount);
            mAdapter.notifyDataSetChanged();
        });
        //下拉刷新
        binding.ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the recycler view cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reloads with the same type and due time, which ticks every plan again.
                mViewModel.requestRemainList(type,repayTime);
            }
        });
        //付款
        binding.btnPay.setOnClickListener(view -> {
            // An empty bids list prints as "[]", so this blocks paying when nothing is ticked or
            // the amount text is "0".
            if (bids.toString().equals("[]") || "0".equals(repayAmount))
                showToast("请选择待还款记录后还款");
            else {
                RepayemntPayDialog dialog = new RepayemntPayDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("payItems",bids);
                bundle.putString("amount",repayAmount);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(),"RepayemntPayDialog");
            }
        });
    }

    @Override
    protected void retryClick() {
        super.retryClick();
        mViewModel.requestRemainList(type,repayTime);
    }

    //监听到事件发生时动作在mViewModel中触发 ---> View接口 ---> 具体View的改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepaymentBeanEvent(RepaymentBeanEvent event){
        mViewModel.createBottomViewLayout(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void gotoDetailView(RepaymentBean.Res.RepayPlanListBean bean) {
        Intent intent = new Intent(RepaymentStayActivity.this,RepaymentDetailActivity.class);
        intent.putExtra("loanNo",bean.getLoanNo());
        intent.putExtra("loanpid",bean.getPid());
        startActivity(intent);
    }

    @Override
    public void showSumAmount(double amount) {
        // Example: with plans of 100 and 200 loaded, unticking the 100 one passes 200, which is
        // shown and leaves the box unticked because 200 is not the full 300.
        repayAmount = StringUtils.formatMoneyTwoDecimals(amount);
        binding.tvAmount.setText(repayAmount+"元");
        binding.checkAll.setChecked(amount == sumAmount);
    }

    @Override
    public void setAmount(double sum) {
        // Called after each load, when every plan starts ticked, so the full total is also the
        // ticked total.
        sumAmount = sum;
        repayAmount = StringUtils.formatMoneyTwoDecimals(sum);
        binding.tvAmount.setText(repayAmount+"元");
        binding.checkAll.setChecked(true);
    }

    @Override
    public void refreshComplete() {
        binding.ptrFrame.refreshComplete();
    }

    @Override
    public void showRepaymentListData(ArrayList<RepaymentBean.Res.RepayPlanListBean> mDatas) {
        binding.ptrFrame.refreshComplete();
        if (mDatas.size() == 0) {
            setEmptyView();
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        // The adapter is rebuilt on the new list so that rows and select-all both work on the same
        // objects the view model ticked.
        datas = mDatas;
        mAdapter = new RepaymentStayAdapter(this, R.layout.item_list_repayment_stay, datas);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showBids(ArrayList<RepaymentBean.Res.RepayPlanListBean> mBids) {
        bids = mBids;
    }

    private void setEmptyView() {
        // Builds an empty-state view and attaches it to the recycler view's parent, filling it, so
        // the recycler view can show it when it has no rows.
        View view = inflater.inflate(R.layout.include_empty, null);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        iv_empty.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_kong));
        tv_empty.setText("近7日暂无待还，尽情享受生活吧~");
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup)binding.recyclerView.getParent()).addView(view);
        binding.recyclerView.setEmptyView(view);
    }
}
