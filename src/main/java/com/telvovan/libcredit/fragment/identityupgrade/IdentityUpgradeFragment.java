/*
 * Shows the identity items a user can complete for a product, opens a verification screen chosen
 * by the tapped item's type, and enables the next button from the returned auth status. initData
 * loads the list through the presenter. showIdentityList filters the list and then requests auth
 * status. showAuthStatus updates the item states and, in remote mode, requests the rule whose time
 * showRule compares against the latest auth time. AuthSuccessEvent posts and the 10004 activity
 * result lead to presenter calls whose success ends in reloadData, which runs the whole chain
 * again.
 */
package com.telvovan.libcredit.fragment.identityupgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.moxie.client.manager.MoxieSDK;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.WebCreditActivity;
import com.telvovan.libcredit.activity.ZhiFuBao.ZhiFuBaoActivity;
import com.telvovan.libcredit.adapter.IdentityUpgradeAdapter;
import com.telvovan.libcredit.databinding.LibcreditFragmentIdentityUpgradeBinding;
import com.telvovan.libcredit.utils.MxUtils;
import com.zalbelor.commonreslib.activity.ComCordovaWebActivity;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.AuthStatusBean;
import com.tortevex.resourcelib.model.IdentityUpgradeBean;
import com.tortevex.resourcelib.model.PromoteAmounttBean;
import com.tortevex.resourcelib.model.RuleBean;
import com.tortevex.resourcelib.model.event.AuthSuccessEvent;
import com.tortevex.resourcelib.model.event.IndentityUpgradeEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.tortevex.resourcelib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentityUpgradeFragment extends BaseFragment<IdentityUpgradePresenterImpl, LibcreditFragmentIdentityUpgradeBinding> implements IdentityContract.IdentityView {
    private String productId;
    private IdentityUpgradeAdapter adapter;
    /**
     * Filtered list shared with the adapter by reference; it is cleared and refilled in place, so
     * the adapter sees the changes after notifyDataSetChanged.
     */
    private List<IdentityUpgradeBean> identityItems;
    /**
     * Latest auth update time, and the last rule or promote time; in remote mode the next button
     * is enabled only while ruleUpdateTime is lower than authUpdateTime.
     */
    private long authUpdateTime = 0, ruleUpdateTime = 0;
    /**
     * Read from the "remote" argument; it picks "1" or "0" for the list request and decides what
     * the next button does.
     */
    private boolean isRemote = false;

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_identity_upgrade;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return new IdentityUpgradePresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // This registers for AuthSuccessEvent once. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showContentView();
        readArguments();
        identityItems = new ArrayList<>();
        adapter = new IdentityUpgradeAdapter(identityItems, mContext);
        binding.identityList.setAdapter(adapter);
        binding.nextButton.setEnabled(false);
        loadIdentityList();
    }

    private void readArguments() {
        // getArguments() is dereferenced directly, so the fragment must be created with a bundle.
        // A missing "remote" means false, which selects local mode and its replaced texts.
        productId = getArguments().getString("pid");
        isRemote = getArguments().getBoolean("remote", false);
        if (!isRemote) {
            binding.messageText.setText("请完善以下任意一项或多项信息");
            binding.nextButton.setText("立即开始");
        }
    }

    private void loadIdentityList() {
        showLoadingView();
        mViewModel.loadIdentityList(productId, isRemote ? "1" : "0");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remote mode asks for the promote amount with type 4, and showPromoteAmount posts
                // the events. Local mode posts RefreshUserDataEvent and IndentityUpgradeEvent at
                // once and disables the button first.
                if (isRemote) {
                    showProgressDialog();
                    mViewModel.loadPromoteAmount(4);
                } else {
                    binding.nextButton.setEnabled(false);
                    EventBus.getDefault().post(new RefreshUserDataEvent());
                    EventBus.getDefault().post(new IndentityUpgradeEvent());
                }
            }
        });
        binding.identityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Status 2 is what applyAuthStatus sets for a server status of "1", so only such
                // items with clickAble 0 are ignored. Every other item opens a screen chosen by
                // its type.
                if (identityItems.get(position).getStatus() == 2 && identityItems.get(position).getClickAble() == 0) {
                    return;
                } else if (identityItems.get(position).getType() == Integer.parseInt("5")) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, ZhiFuBaoActivity.class);
                    // The result returns to onActivityResult under request code 10004, which must
                    // match the check there.
                    bundle.putParcelable("param", MxUtils.buildMxParam(productId, "alipay", mContext));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10004);
                } else if (identityItems.get(position).getType() == Integer.parseInt("22")) {
                    openCordovaPage(identityItems.get(position).getDirectUrl());
                } else {
                    openWebCredit(identityItems.get(position).getDirectUrl());
                }
            }
        });
    }

    private void openCordovaPage(String url) {
        Intent intent = new Intent(mContext, ComCordovaWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void openWebCredit(String url) {
        Intent intent = new Intent(mContext, WebCreditActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void retryClick() {
        super.retryClick();
        showLoadingView();
        loadIdentityList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MoxieSDK.getInstance().clear();
    }

    @Override
    public void showIdentityList(List<IdentityUpgradeBean> list) {
        identityItems.clear();
        for (IdentityUpgradeBean item : list) {
            // Items are kept only when showStatus is 1 and type is not 2; for example, types [2,
            // 5, 22] that all have showStatus 1 yield [5, 22].
            if (item.getShowStatus() == 1 && item.getType() != Integer.parseInt("2")) {
                identityItems.add(item);
            }
        }
        for (int i = 0; i < identityItems.size(); i++) {
            IdentityUpgradeBean item = identityItems.get(i);
            String oldUrl = item.getDirectUrl();
            String newUrl = oldUrl;
            // The {username} and {uid} placeholders are replaced with the cached uname and
            // tempString. Empty or null URLs are skipped. The result is written back to the item,
            // so a later tap opens the substituted URL.
            if (!TextUtils.isEmpty(oldUrl) && oldUrl.contains("{username}")) {
                newUrl = StringUtils.replaceAllOccurrences(oldUrl, "{username}", StaticParams.cachedUserInfo.getUname());
            }
            if (!TextUtils.isEmpty(newUrl) && newUrl.contains("{uid}")) {
                newUrl = StringUtils.replaceAllOccurrences(newUrl, "{uid}", StaticParams.tempString);
            }
            item.setDirectUrl(newUrl);
        }
        adapter.notifyDataSetChanged();
        // Auth status is requested only after the list is built, because showAuthStatus changes
        // the entries in identityItems.
        mViewModel.loadAuthStatus(productId);
    }

    @Override
    public void showError(String code, String msg) {
        showToast(msg);
    }

    @Override
    public void showAuthStatus(AuthStatusBean authStatusBean) {
        // updateTime starts at 0 and keeps the greatest time among status entries that match a
        // listed item. disable is cleared only when some entry with status "1" matches a listed
        // item's type.
        long updateTime = 0;
        boolean disable = true;
        for (AuthStatusBean.ListBean statusBean : authStatusBean.getList()) {
            // Server status 0, 1 and 2 become item status 1, 2 and 3; any other value changes no
            // item and adds no time.
            switch (Integer.valueOf(statusBean.getStatus())) {
                case 0:
                    updateTime = applyAuthStatus(statusBean, 1, updateTime);
                    break;
                case 1:
                    updateTime = applyAuthStatus(statusBean, 2, updateTime);
                    break;
                case 2:
                    updateTime = applyAuthStatus(statusBean, 3, updateTime);
                    break;
            }
            for (IdentityUpgradeBean item : identityItems) {
                if (item.getType() == Integer.valueOf(statusBean.getType()) && "1".equals(statusBean.getStatus())) {
                    disable = false;
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Example: with types 5 and 22 both listed, the entries {type 5, status "1", time 100} and
        // {type 22, status "0", time 200} give authUpdateTime 200 and clear disable through type
        // 5.
        authUpdateTime = updateTime;
        if (disable) {
            binding.nextButton.setEnabled(false);
        } else if (isRemote) {
            mViewModel.loadRule(6);
        } else {
            binding.nextButton.setEnabled(true);
        }
    }

    /**
     * Sets the given status on every item of the entry's type and returns the larger of updateTime
     * and the entry's time. An entry whose type matches no item returns updateTime unchanged.
     */
    private long applyAuthStatus(AuthStatusBean.ListBean statusBean, int status, long updateTime) {
        for (IdentityUpgradeBean item : identityItems) {
            if (item.getType() == Integer.valueOf(statusBean.getType())) {
                item.setStatus(status);
                if (!TextUtils.isEmpty(statusBean.getUpdateTime()) && Long.valueOf(statusBean.getUpdateTime()) > updateTime) {
                    updateTime = Long.valueOf(statusBean.getUpdateTime());
                }
            }
        }
        return updateTime;
    }

    @Override
    public void showRule(RuleBean ruleBean) {
        // Only the first rule with invokeType 6 is used. If there is none, or its time is empty,
        // ruleUpdateTime keeps its previous value, which starts at 0.
        if (ruleBean != null && ruleBean.getRuleInvokeList() != null && ruleBean.getRuleInvokeList().size() > 0) {
            for (RuleBean.RuleInvokeListBean invokeListBean : ruleBean.getRuleInvokeList()) {
                if (invokeListBean.getInvokeType() == 6) {
                    if (!TextUtils.isEmpty(invokeListBean.getUpdateTime())) {
                        ruleUpdateTime = Long.valueOf(invokeListBean.getUpdateTime());
                    }
                    break;
                }
            }
        }
        // Example: with authUpdateTime 200, a rule time of 150 enables the button, while a rule
        // time of 200 or 250 disables it.
        binding.nextButton.setEnabled(ruleUpdateTime < authUpdateTime);
    }

    @Override
    public void reloadData() {
        mViewModel.loadIdentityList(productId, isRemote ? "1" : "0");
    }

    @Override
    public void showPromoteAmount(PromoteAmounttBean promoteAmounttBean) {
        // The promote time replaces the rule time, and the button is recomputed against the same
        // authUpdateTime before the events are posted.
        ruleUpdateTime = promoteAmounttBean.getUpdatetime();
        binding.nextButton.setEnabled(ruleUpdateTime < authUpdateTime);
        EventBus.getDefault().post(new RefreshUserDataEvent());
        EventBus.getDefault().post(new IndentityUpgradeEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthSuccessEvent(AuthSuccessEvent event) {
        // From values 3, 2 and 4 start a poll for XXW, GJJ or SB. The start time is marked first,
        // so the presenter's 10 second window counts from now. From value 1 applies setting "10"
        // without polling. Other from values are ignored.
        if ("3".equals(event.getFrom())) {
            showProgressDialog();
            mViewModel.markRequestTime();
            mViewModel.pollAuthResult("XXW", productId, "");
        } else if ("2".equals(event.getFrom())) {
            showProgressDialog();
            mViewModel.markRequestTime();
            mViewModel.pollAuthResult("GJJ", productId, event.getAccountKey());
        } else if ("1".equals(event.getFrom())) {
            mViewModel.applyUpgrade("10", productId, "");
        } else if ("4".equals(event.getFrom())) {
            showProgressDialog();
            mViewModel.markRequestTime();
            mViewModel.pollAuthResult("SB", productId, event.getAccountKey());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10004 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            String jsonResult = data.getExtras().getString("result");
            try {
                JSONObject object = new JSONObject(jsonResult);
                int code = object.optInt("code");
                String taskType = object.optString("taskType");
                // Only code 1 with taskType "alipay" applies setting "5". A missing key yields
                // optInt's 0 or optString's empty string and so applies nothing, and JSON that
                // cannot be parsed is only logged.
                if (code == 1 && "alipay".equals(taskType)) {
                    mViewModel.applyUpgrade("5", productId, "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
