/*
 * Main screen: three tab fragments in a ViewPager, kept in step with a bottom RadioGroup. At
 * startup it checks for updates, reports device info, and loads the product list and user info
 * through MainViewModel. Its IMainView callbacks cache product data or repost user-info results as
 * GetUserInfoEvent. EventBus and RxBus events drive re-login, forced exit, logout cleanup, network
 * refresh, location restarts and tab changes. It also starts the chat client and IM service when
 * allowed, and handles double-back exit.
 */
package com.zalbelor.intomoney.activity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.hyphenate.chat.ChatClient;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityMainBinding;
import com.zalbelor.commonreslib.model.LoginEvent;
import com.zalbelor.commonreslib.utils.LocationManager;
import com.zalbelor.commonreslib.view.MyUpdateDialog;
import com.zalbelor.intomoney.activity.login.Login.LoginActivity;
import com.zalbelor.intomoney.adapter.ContentPagerAdapter;
import com.zalbelor.intomoney.fragment.BorrowHome.BorrowHomeFragment;
import com.zalbelor.intomoney.fragment.my.MyFragment;
import com.zalbelor.intomoney.fragment.repayment.repayment.RepaymentFragment;
import com.zalbelor.intomoney.service.DownloadApkService;
import com.zalbelor.intomoney.service.IMService;
import com.zalbelor.intomoney.utils.ActivityManager;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.corelib.utils.RxBus;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.ApkUpdateBean;
import com.tortevex.resourcelib.model.LoginAgain;
import com.tortevex.resourcelib.model.ProductShowBean;
import com.tortevex.resourcelib.model.SystemAssert;
import com.tortevex.resourcelib.model.UserInfoBean;
import com.tortevex.resourcelib.model.event.GetProductBeanEvent;
import com.tortevex.resourcelib.model.event.GetUserInfoEvent;
import com.tortevex.resourcelib.model.event.GoToMainRefreshEvent;
import com.tortevex.resourcelib.model.event.HomeTabChangeEvent;
import com.tortevex.resourcelib.model.event.LocationEvent;
import com.tortevex.resourcelib.model.event.LogoutEvent;
import com.tortevex.resourcelib.model.event.NetworkChangeEvent;
import com.tortevex.resourcelib.model.event.SetChatPermissionEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.telvovan.modulebaiduai.utils.MsgUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, IMainView {
    private BorrowHomeFragment borrowHomeFragment;
    private RepaymentFragment repaymentFragment;
    private MyFragment myFragment;
    /**
     * Page order here fixes the indices used by onCheckedChanged and onPageSelected: 0 borrow, 1
     * repayment, 2 my.
     */
    private ArrayList<BaseFragment> fragments;
    private ContentPagerAdapter pagerAdapter;
    private final int requestCode = 10001;
    /**
     * Kept from startImService so logoutChatClient can stop the same service; null until a service
     * is started.
     */
    private Intent imServiceIntent;
    /**
     * When true, the next back press only warns; onKeyDown clears it and a two-second timer sets
     * it back.
     */
    private boolean showExitHint = true;// 退出提示
    /**
     * Tenant id passed to the chat options in initChatClient.
     */
    private String tenantId = "YOUR_TENANT_ID";//客服租户id
    /**
     * 初始化contentview的资源文件
     *
     * @return
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    /**
     * 创建viewModel,子类重写
     *
     * @return
     */
    @Override
    protected MainViewModel createViewModel() {
        return new MainViewModel();
    }

    /**
     * 初始化,子类设置
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        // Location is initialized before it is started; later event handlers restart it and
        // onDestroy cancels its subscription.
        LocationManager.getInstance().init(this);
        LocationManager.getInstance().startLocation();
        setTitleVisible(false);
        showContentView();
        fragments = new ArrayList<>();
        borrowHomeFragment = new BorrowHomeFragment();
        repaymentFragment = new RepaymentFragment();
        myFragment = new MyFragment();
        fragments.add(borrowHomeFragment);
        fragments.add(repaymentFragment);
        fragments.add(myFragment);
        pagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), fragments);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // rebuilds one.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.rgTab.setOnCheckedChangeListener(this);
        // The listener is set first, so this check fires onCheckedChanged and selects page 0.
        binding.rbBorrow.setChecked(true);
    }

    @Override
    protected void initData() {
        // Startup order is update check, device report, product list, user info, then chat setup;
        // retryClick replays the whole sequence.
        refreshProducts();
        //获取手机imei码--上报日志
        reportPhoneState();
        // 加载首页需要展示的业务
        loadHomeData();
        // 获取用户信息
        loadUserInfo(GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT);
        initChatIfPermitted();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // A LoginAgain event clears the session and redirects to login, keeping only MainActivity.
        // A SystemAssert shows a dialog whose only action exits the app. Both subscriptions end
        // with the activity lifecycle.
        RxBus.getDefault().toObserverable(LoginAgain.class)
                .compose(bindToLifecycle()).subscribe(loginAgain ->
                logoutAndRedirect("登录已过期，请重新登录", MainActivity.class, LoginActivity.class, true));
        RxBus.getDefault().toObserverable(SystemAssert.class)
                .compose(bindToLifecycle())
                .subscribe(systemAssert -> showForceLogoutDialog(systemAssert.getMsg()));
    }

    private void refreshProducts() {
        // android版本控制
        mViewModel.checkAppUpdate();
    }

    // 上传设备信息
    private void reportPhoneState() {
        // Does nothing when logged out; login and network changes call it again. A denied
        // permission still uploads, with "user no permission" in place of the device id. The
        // second argument is brand and model joined by a hyphen.
        if (StaticParams.isLogin) {
            RxPermissions.getInstance(this).request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // All requested permissions are granted
                                mViewModel.uploadDeviceInfo("2", ToolUtils.getDeviceBrand() + "-" + ToolUtils.getDeviceModel(), ToolUtils.getDeviceIdSafe(mContext), "", "");
                            } else {
                                mViewModel.uploadDeviceInfo("2", ToolUtils.getDeviceBrand() + "-" + ToolUtils.getDeviceModel(), "user no permission", "", "");
                            }
                        }
                    });
        }

    }

    /**
     * 加载首页数据
     */
    private void loadHomeData() {
        mViewModel.loadProductList();
    }

    public void loadUserInfo(int fromType) {
        //获取用户信息
        if (StaticParams.isLogin) {
            // Posts TYPE_LOADING before the request. showUserInfo, showNoNetwork and
            // showUserInfoFailed repost the same fromType with the outcome, so listeners can match
            // each result to its trigger. Logged-out users get neither the event nor the request.
            EventBus.getDefault().post(new GetUserInfoEvent(GetUserInfoEvent.TYPE_LOADING, fromType));
            mViewModel.loadUserInfo("0", fromType);
        }
    }

    /**
     * Android 6.0及以上需要有修改系统设置的权限才初始化环信sdk
     */
    private void initChatIfPermitted() {
        // On API 23 and up, chat starts only if Settings.System.canWrite is true. Otherwise it
        // waits for a SetChatPermissionEvent, whose handler calls initChatClient directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                initChatClient();
            }
        } else {
            initChatClient();
        }
    }

    /**
     * 初始化环信
     */
    private void initChatClient() {
        // chatStarted is set before init and stays true even if init fails; the login and logout
        // handlers read it to decide whether to touch the chat client.
        StaticParams.chatStarted = true;
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_EASEMOB_APP_KEY");
        options.setTenantId(tenantId);
        //添加小米推送配置。
        options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        options.setConsoleLog(!"https://api.example/".equals("https://api.example/"));
        // The IM service starts only when init reports success.
        if (ChatClient.getInstance().init(this, options))  {
            startImService();
        }
    }

    /**
     * 启动IM服务
     */
    private void startImService() {
        // Logged-out users get no chat registration and no service; onLoginEvent calls this again
        // after login.
        if (StaticParams.isLogin) {
            mViewModel.fetchChatRegister();
            imServiceIntent = new Intent(mContext, IMService.class);
            startService(imServiceIntent);
        }
    }

    /**
     * 环信注销
     */
    private void logoutChatClient() {
        // Null when no service was started, for example when chat was initialized while logged
        // out.
        if (imServiceIntent != null) {
            stopService(imServiceIntent);
        }
        ChatClient.getInstance().logout(true, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 登录过期
     *
     * @param message
     * @param keepClass
     * @param loginClass
     * @param finishAll
     */
    protected void logoutAndRedirect(String message, Class<?> keepClass, Class<?> loginClass, boolean finishAll) {
        // Order: toast, wipe the stored session, post LogoutEvent (which logs chat out here when
        // chatStarted), close every activity except keepClass, post GoToMainRefreshEvent, then
        // open login. isLogin is already false by then, so this activity's refresh handler sends
        // no user-info request.
        showToast(message);
        // 强制登出
        // 清缓存
        clearUserData();
        // 环信登出
        EventBus.getDefault().post(new LogoutEvent());
        MyActivityManager.getInstance().finishAllExceptClass(keepClass);
        EventBus.getDefault().post(new GoToMainRefreshEvent());
        StaticParams.registerItem = "otherPage";
        ActivityManager.login(this);
    }

    protected void clearUserData() {
        // Tokens and ids are overwritten with empty strings and IS_LOGIN with false; the in-memory
        // StaticParams and chat flags are then reset to match.
        SpfUtils.getInstance(mContext).put(SpfKey.TOKEN, "");
        SpfUtils.getInstance(mContext).put(SpfKey.USER_ID, "");
        SpfUtils.getInstance(mContext).put(SpfKey.MOBILE, "");
        SpfUtils.getInstance(mContext).put(SpfKey.USER_NAME, "");
        SpfUtils.getInstance(mContext).put(SpfKey.SESSION_ID, "");
        SpfUtils.getInstance(mContext).put(SpfKey.CUSTOMER_ID, "");
        SpfUtils.getInstance(mContext).put(SpfKey.ACCOUNT_ID, "");
        SpfUtils.getInstance(mContext).put(SpfKey.IS_LOGIN, false);
        StaticParams.tempString = "";
        StaticParams.auth = "";
        StaticParams.identity = "";
        StaticParams.mobile = "";
        MsgUtils.chatLoggedIn = false;
        StaticParams.isLogin = false;
        StaticParams.isPartnerUser = false;
        // Replaced with a fresh empty Res rather than null, so later reads of cachedUserInfo still
        // get an object.
        StaticParams.cachedUserInfo = new UserInfoBean.Res();
    }

    /**
     * 弹出登录过期对话框，点击退出应用。
     */
    protected void showForceLogoutDialog(String msg) {
        // Not cancelable; the single button exits the whole app through MyActivityManager.
        new AlertDialog.Builder(mContext).setMessage(msg).setCancelable(false).setPositiveButton("退出应用", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            MyActivityManager.getInstance().exitApp(mContext);
        }).show();
    }

    @Override
    protected void retryClick() {
        super.retryClick();
        // Shows the loading view, then replays initData's full startup sequence.
        showLoadingView();
        initData();
    }

    /*
        ************************************************************************
                                        事件
        ************************************************************************
         */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        LocationManager.getInstance().startLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Reports the device for the new session. If chat was set up, a previous chat login is
        // logged out first. Either branch calls startImService, which acts only when isLogin is
        // true.
        reportPhoneState();
        if (StaticParams.chatStarted) {
            if (ChatClient.getInstance().isLoggedInBefore()) {
                logoutChatClient();
                startImService();
            } else {
                startImService();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOutEvent(LogoutEvent event) {
        // Chat is logged out only if initChatClient has run at least once.
        if (StaticParams.chatStarted) {
            logoutChatClient();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProductBeanEvent(SetChatPermissionEvent event) {
        // Runs on SetChatPermissionEvent and initializes chat without checking
        // Settings.System.canWrite again.
        initChatClient();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProductBeanEvent(GetProductBeanEvent event) {
        // EventBus chooses between the two methods of this name by parameter type, so this one
        // runs on GetProductBeanEvent and reloads the product list.
        loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToMainRefreshEvent(GoToMainRefreshEvent event) {
        loadUserInfo(GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // After a connectivity change, the device report, product list, user info and location are
        // all redone.
        reportPhoneState();
        loadHomeData();
        loadUserInfo(GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT);
        LocationManager.getInstance().startLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangeEvent(HomeTabChangeEvent event) {
        // Scrolls to the requested page with animation; onPageSelected then checks the matching
        // tab button.
        binding.viewPager.setCurrentItem(event.getTab());
    }


    /*
        ************************************************************************
                                        底部tab栏切换
        ************************************************************************
         */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Switches pages without animation. This does not loop with onPageSelected:
        // RadioGroup.check ignores an already-checked id, and ViewPager reports a selection only
        // when the page actually changes.
        switch (checkId) {
            case R.id.rb_borrow:
                binding.viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_repayment:
                binding.viewPager.setCurrentItem(1, false);
                break;
            case R.id.rb_my:
                binding.viewPager.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step with swipes; positions above 2 match no case and are ignored.
        switch (position) {
            case 0:
                binding.rgTab.check(R.id.rb_borrow);
                break;
            case 1:
                binding.rgTab.check(R.id.rb_repayment);
                break;
            case 2:
                binding.rgTab.check(R.id.rb_my);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        // Pairs with initView: leaves EventBus and cancels the location subscription.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocationManager.getInstance().cancelSubscription();
    }

    @Override
    public void showUpdateDialog(ApkUpdateBean res) {
        // Optional update dialog, not cancelable, so the user must pick a button. Update starts
        // DownloadApkService with the link under "apk_download_url"; the other button only closes
        // the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.new_update_available))
                .setMessage(res.getMessage()).setPositiveButton(mContext.getResources().getString(R.string.update_ok), (dialog,
                                                                                                which) -> {
                    Intent intent = new Intent(mContext, DownloadApkService.class);
                    intent.putExtra("apk_download_url", res.getLink());
                    mContext.startService(intent);
                    dialog.dismiss();
                }).setNegativeButton(mContext.getResources().getString(R.string.update_no), (dialog, which) -> {
                    dialog.dismiss();
                }).setCancelable(false).show();
    }

    @Override
    public void showForceUpdateDialog(ApkUpdateBean res) {
        // The forced update is handled entirely by MyUpdateDialog, which receives the update data.
        new MyUpdateDialog(mContext, res);
    }

    @Override
    public void onUserInfoLoading() {

    }

    @Override
    public void showUserInfo(UserInfoBean.Res res, int fromType) {
        EventBus.getDefault().post(new GetUserInfoEvent(GetUserInfoEvent.TYPE_SUCCESS, fromType));
    }

    @Override
    public void showNoNetwork(int fromType) {
        EventBus.getDefault().post(new GetUserInfoEvent(GetUserInfoEvent.TYPE_NO_NET, fromType));
    }

    @Override
    public void showUserInfoFailed(int fromType) {
        EventBus.getDefault().post(new GetUserInfoEvent(GetUserInfoEvent.TYPE_FAILED, fromType));
    }

    @Override
    public void setProductShow(ProductShowBean res) {
        // Only cached in StaticParams; nothing on this screen is redrawn.
        StaticParams.cachedProductShow = res;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-back exit: a press at t=0 warns and clears showExitHint. A second press before
        // t=2s exits the app; a press after the timer has restored the flag only warns again. Both
        // branches return true, so the back key never reaches super here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (showExitHint) {
                showToast("再按一次退出应用");
                showExitHint = false;
                // 2秒后恢复
                Observable.interval(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(1).compose(bindToLifecycle())
                        .subscribe(aLong -> showExitHint = true);
            } else {
                MyActivityManager.getInstance().exitApp(mContext.getApplicationContext());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
