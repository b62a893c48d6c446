/*
 * Shows the repayment plans tied to one repayment record in a pull-to-refresh list, and opens a
 * detail screen for a tapped plan. initData reads the record id, order id and loan period from the
 * launching Intent, wires up the adapter, empty view and refresh handler, then calls
 * repayplanList, which posts those values to the server. A successful response goes through
 * responseRepayplanList, which swaps the new plans into the shared mRepayPlanList and redraws. The
 * activity acts as its own contract view and makes the network call itself. Pull-to-refresh and
 * the retry button both call repayplanList again.
 */
package com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetailList;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity;
import com.zalbelor.commonreslib.adapter.RepaymentHistoryDetailListAdapter;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentHistoryDetailListBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.RepayPlanList;
import com.tortevex.resourcelib.utils.StaticParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RepaymentHistoryDetailListActivity extends
        BaseActivity<BaseViewModel , ActivityRepaymentHistoryDetailListBinding> implements AdapterView.OnItemClickListener
        , IRepaymentHistoryDetailListContract.IRepaymentHistoryDetailListView {

    private RepaymentHistoryDetailListAdapter mAdapter;
    /**
     * Created empty in initData and handed to the adapter. Later loads replace its inner list, not
     * the object, so the adapter and onItemClick always read the same instance.
     */
    private RepayPlanList mRepayPlanList;
    private String repayRecordId = "";
    private String orderId;

    @Override
    protected void initData() {

        binding.setActivity(this);
        // The loading view stays up until responseRepayplanList or onFail calls showContentView.
        showLoadingView();

        repayRecordId = getIntent().getStringExtra("bid");
        orderId = getIntent().getStringExtra("orderId");

        mRepayPlanList = new RepayPlanList();

        setTitleName("还款记录");

        mAdapter = new RepaymentHistoryDetailListAdapter(this, mRepayPlanList);

        binding.lvListview.setAdapter(mAdapter);
        binding.lvListview.setOnItemClickListener(this);

        // Installed before the first load so that an empty result shows the include_empty layout
        // instead of a blank list.
        setEmptyView();

        repayplanList();

        binding.ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.lvListview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Ends the pull animation at once and starts the reload; responseRepayplanList
                // calls refreshComplete again when the data arrives.
                binding.ptrFrame.refreshComplete();
                repayplanList();
            }
        });
    }

    @Override
    protected int layoutId() {

        return R.layout.activity_repayment_history_detail_list;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void retryClick() {
        super.retryClick();
        // The retry path repeats the same request with the ids already read from the Intent.
        repayplanList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes straight into the loaded plan list, and the detail screen is opened
        // with that plan's loan number and pid.
        Intent intent=new Intent(this,RepaymentDetailActivity.class);
        intent.putExtra("loanNo", mRepayPlanList.getRepayPlanList().get(position).getLoanNo());

        intent.putExtra("loanpid", mRepayPlanList.getRepayPlanList().get(position).getPid());
        startActivity(intent);
    }

    private void setEmptyView() {

        // Inflated with no parent, so the layout params are set by hand. It is added to the
        // ListView's parent because ListView.setEmptyView only toggles the visibility of a view
        // that is already in the hierarchy.
        View empty = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.include_empty, null);
        empty.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((ViewGroup) binding.lvListview.getParent()).addView(empty);

        binding.lvListview.setEmptyView(empty);

    }

    @Override
    public void responseRepayplanList(RepayPlanList result) {
        showContentView();
        // Sets the inner list on the existing object instead of reassigning mRepayPlanList, so the
        // instance given to the adapter stays current.
        mRepayPlanList.setRepayPlanList(result.getRepayPlanList());
        mAdapter.notifyDataSetChanged();
        binding.ptrFrame.refreshComplete();
    }

    public void repayplanList(){

        Map<String, String> params = new HashMap<>();
        params.put("repayRecordId", repayRecordId);
        params.put("orderId",orderId);

        // A String period such as "3" is sent as "[3]". Any other serializable, such as a list of
        // "1" and "2", is serialized by Gson to ["1","2"]. A missing extra reaches Gson as null
        // and is sent as "null".
        Serializable loan_period = getIntent().getSerializableExtra("loan_period");

        if (loan_period instanceof String) {
            params.put("periods", "[" + loan_period + "]");//一个分期
        } else {
            params.put("periods", new Gson().toJson(loan_period));//多个分期
        }

        ClientManager.getClient().create(IServerApi.class).getRepayPlanList(StaticParams.tempString, params)
                .compose(this.bindToLifecycle())
                .compose(com.tortevex.corelib.utils.RxUtils.rxSchedulerHelper())
                .subscribe(new NetSubscriber<RepayPlanList>() {
                    @Override
                    public void onFail(String code, String tips) {
                        showContentView();
                        showToast(tips);
                    }

                    @Override
                    public void onSuccess(RepayPlanList result) {
                        responseRepayplanList(result);
                    }
                });
    }
}
