/*
 * Shows the current month's repayment plan as a ListView with a data-bound header card holding
 * bank card, bank name, total amount and month. The data comes from getRemainRepayList, and a
 * PtrFrameLayout adds pull-to-refresh. refreshData is the single reload entry: initData, the pull
 * gesture and each RefreshRepaymentEvent call it. It either starts the request or, when logged
 * out, fills the header with zero values. The response clears and refills the list shared with the
 * adapter and rebinds mHeadBean. The header's submit button opens a no-repayment dialog, a payment
 * dialog or the login flow, and tapping a plan row opens that day's details.
 */
package com.zalbelor.intomoney.fragment.repayment.repaymentReal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.FragmentRepaymentRealBinding;
import com.telvovan.fastloan.databinding.HeaderRepaymentListBinding;
import com.zalbelor.commonreslib.fragment.repaymentPay.RepayemntPayDialog;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.repaymentStay.RepaymentStayActivity;
import com.zalbelor.intomoney.adapter.RepaymentListAdapter;
import com.zalbelor.intomoney.fragment.RepayMoneyNoFragment;
import com.zalbelor.intomoney.utils.ActivityManager;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.RepaymentBean;
import com.tortevex.resourcelib.model.RepaymentHeadBean;
import com.tortevex.resourcelib.model.event.RefreshRepaymentEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.tortevex.resourcelib.utils.StringUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepaymentRealFragment extends BaseFragment<BaseViewModel, FragmentRepaymentRealBinding> implements View.OnClickListener, AdapterView.OnItemClickListener {
    private RepaymentListAdapter mAdapter;
    /**
     * Header model. refreshData and responseRemainList edit it and then rebind it with
     * setRepaymentHead so the header redraws.
     */
    private RepaymentHeadBean mHeadBean;
    private HeaderRepaymentListBinding mHeaderBinding;
    /**
     * Backing list shared by reference with mAdapter and passed to the payment dialog.
     * responseRemainList mutates it in place instead of replacing it, so the adapter keeps seeing
     * the same list.
     */
    private ArrayList<RepaymentBean.Res.RepayPlanListBean> list;


    @Override
    protected int layoutId() {
        return R.layout.fragment_repayment_real;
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

        // Inflated against the ListView with attachToRoot false so it gets list layout params. It
        // is attached later by addHeaderView in initData, which relies on mHeaderBinding already
        // existing.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_repayment_list, binding.lvListview, false);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        mAdapter = new RepaymentListAdapter(mContext, R.layout.item_repayment, list);

        mHeadBean = new RepaymentHeadBean();
        mHeaderBinding.setRepaymentHead(mHeadBean);
        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView after an adapter is set. It also shifts item positions by one, which
        // onItemClick accounts for.
        binding.lvListview.addHeaderView(mHeaderBinding.getRoot());
        binding.lvListview.setAdapter(mAdapter);
        binding.lvListview.setOnItemClickListener(this);

        binding.listviewPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, binding.lvListview, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The pull indicator is closed straight away, before the request starts, so it
                // never waits for the response.
                binding.listviewPtrFrame.refreshComplete();
                refreshData();
            }
        });
        // Initial load, once the list, adapter, header and refresh handler are wired up.
        refreshData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mHeaderBinding.btnSubmit.setOnClickListener(this);
    }

    private void refreshData() {


        // Only logged-in users are queried; the response later overwrites mHeadBean.
        if (StaticParams.isLogin) {
            requestRemainList("currentMonth", "");
        } else {
            // Logged-out state: empty card fields, a total of "0" and a month placeholder. The
            // bank card block is made INVISIBLE rather than GONE, so the header keeps its height.
            mHeadBean.setBankCard("");
            mHeadBean.setBankName("");
            mHeadBean.setTotalAccount("0");
            mHeadBean.setMonth("当");

            mHeaderBinding.layoutBankCard.setVisibility(View.INVISIBLE);
        }
        // Rebinds right away, so when logged in the header still shows its previous values until
        // the response arrives.
        mHeaderBinding.setRepaymentHead(mHeadBean);
    }

    /**
     * The first request argument is StaticParams.tempString, and refreshData always passes
     * "currentMonth" with an empty date. bindToLifecycle ties the subscription to this fragment's
     * lifecycle so callbacks stop once it is torn down.
     */
    public void requestRemainList(String repayStatus, String repayDate) {
        ClientManager.getClient().create(IServerApi.class).
                getRemainRepayList(StaticParams.tempString, repayStatus, repayDate)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(new NetSubscriber<RepaymentBean.Res>() {
                    @Override
                    public void onFail(String code, String msg) {
                        // On failure the server message is shown as a toast and the screen returns
                        // to its content state.
                        showToast(msg);
                        responseRemainListFailed();
                    }

                    @Override
                    public void onSuccess(RepaymentBean.Res entity) {
                        responseRemainList(entity);
                    }


                });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (StaticParams.isLogin) {
                    // Matches only the exact string "0". A zero total from a response reaches the
                    // no-repayment dialog only if StringUtils.formatNumber renders it as "0"; any
                    // other text opens the payment dialog.
                    if (mHeadBean.getTotalAccount().equals("0")) {
                        RepayMoneyNoFragment repayMoneyNoFragment = new RepayMoneyNoFragment();
                        repayMoneyNoFragment.show(getChildFragmentManager(), "repayMoneyNoFragment");
                    } else {
                        showRepayemntpayDialog();
                    }
                } else {
                    // A logged-out tap starts login with registerItem set to "repaymentPage".
                    StaticParams.registerItem = "repaymentPage";
                    ActivityManager.login(mActivity);
                }
                break;
        }
    }

    /**
     * Passes the current plan list under "payItems", and the amount as the text shown in tvAmount
     * rather than the value held in mHeadBean.
     */
    private void showRepayemntpayDialog() {
        RepayemntPayDialog repayemntPayDialog = new RepayemntPayDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("payItems", list);
        bundle.putString("amount", mHeaderBinding.tvAmount.getText().toString());
        repayemntPayDialog.setArguments(bundle);
        repayemntPayDialog.show(getChildFragmentManager(), "RepayemntPayDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRepaymentEvent(RefreshRepaymentEvent refreshRepaymentevnet) {
        // Posted by RepaymentFragment each time it becomes visible, so returning to the repayment
        // screen reloads the plan.
        refreshData();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses getItemAtPosition so the header offset is applied. Tapping the header itself gives
        // no plan item and is ignored.
        RepaymentBean.Res.RepayPlanListBean repayPlanListBean = (RepaymentBean.Res.RepayPlanListBean) binding.lvListview.getItemAtPosition(position);
        if (repayPlanListBean == null) {
            return;
        }
        // Opens RepaymentStayActivity in "oneDay" mode for the tapped plan's repay date.
        Intent intent = new Intent(getActivity(), RepaymentStayActivity.class);
        intent.putExtra("repayment_type", "oneDay");
        intent.putExtra("repaytime", repayPlanListBean.getRepayDate());
        intent.putExtra("repayment_title", "单日待还");
        startActivity(intent);
    }

    public void responseRemainList(RepaymentBean.Res response) {

        // The list is cleared first, so a null plan list leaves it empty instead of keeping the
        // previous results.
        list.clear();
        if (response.getRepayPlanList() != null) {
            list.addAll(response.getRepayPlanList());
        }


        // Example: a response with 3 plans hides tvNoRepayment, while a null or empty list shows
        // it.
        if (response.getRepayPlanList() == null || response.getRepayPlanList().size() == 0) {
            binding.tvNoRepayment.setVisibility(View.VISIBLE);
        }else {
            binding.tvNoRepayment.setVisibility(View.GONE);
        }

        mAdapter.notifyDataSetChanged();

        mHeadBean.setBankCard(response.getBankCard());
        mHeadBean.setBankName(response.getBankName());
        // getTotalAmount must be numeric text. For example, "1250.5" is parsed to 1250.5 and then
        // formatted; null or non-numeric text makes parseDouble throw.
        mHeadBean.setTotalAccount(StringUtils.formatNumber(
                Double.parseDouble(response.getTotalAmount())));
        mHeadBean.setMonth(response.getMonth());
        // Only an empty string hides the card block; a null bank card leaves it visible.
        if ("".equals(response.getBankCard())) {
            mHeaderBinding.layoutBankCard.setVisibility(View.INVISIBLE);
        } else {
            mHeaderBinding.layoutBankCard.setVisibility(View.VISIBLE);
        }
        mHeaderBinding.setRepaymentHead(mHeadBean);

    }

    /**
     * Leaves the list and header untouched, so the previous data stays on screen. refreshComplete
     * is still called in case the pull indicator is showing.
     */
    public void responseRemainListFailed() {

        showContentView();

        binding.listviewPtrFrame.refreshComplete();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription started in initView.
        EventBus.getDefault().unregister(this);
    }
}
