package com.zalbelor.intomoney.activity.main;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.telvovan.modulebaiduai.utils.MsgUtils;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.App;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.ApkUpdateBean;
import com.tortevex.resourcelib.model.ProductShowBean;
import com.tortevex.resourcelib.model.RegisterChatBean;
import com.tortevex.resourcelib.model.UserInfoBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.HashMap;
import java.util.Map;

public class MainViewModel extends BaseViewModel<IMainView> {

    /**
     * 检测更新
     */
    public void checkAppUpdate() {
        ClientManager.getClient().create(IServerApi.class).getAppVersion("android", ToolUtils.getVersionName(App.getInstance())).compose(RxUtils.rxSchedulerHelper()).subscribe(new NetSubscriber() {
            @Override
            public void onSuccess(Object _obj) {
                handleUpdate((ApkUpdateBean) _obj);
            }

            @Override
            public void onFail(String code, String errorMsg) {
            }

            public void handleUpdate(ApkUpdateBean apkUpdateBean) {
                // "0" means no update, so loading moves on to user info; "1" is a forced update
                // and "2" an optional one. Any other value calls no view method, so the user-info
                // step is not reached from here.
                if ("0".equals(apkUpdateBean.getUpdate())) {
                    getView().onUserInfoLoading();
                } else if ("1".equals(apkUpdateBean.getUpdate())) {
                    getView().showForceUpdateDialog(apkUpdateBean);
                } else if ("2".equals(apkUpdateBean.getUpdate())) {
                    getView().showUpdateDialog(apkUpdateBean);
                }
            }
        });
    }


    /**
     * 上传设备信息
     */
    public void uploadDeviceInfo(String mobileSystem, String mobileType, String imeiCode, String wifiMac, String wifiAroundMac) {
        Map<String, String> params = new HashMap<>();
        params.put("mobileSystem", mobileSystem);
        params.put("mobileType", mobileType);
        params.put("imeiCode", imeiCode);
        params.put("wifiMac", wifiMac);
        params.put("wifiAroundMac", wifiAroundMac);
        // The response body is not used; upload failures are ignored and do not reach the view.
        ClientManager.getClient().create(IServerApi.class).logAccess(StaticParams.tempString, params).compose(RxUtils.rxSchedulerHelper()).subscribe(new NetSubscriber() {
            @Override
            public void onSuccess(Object _obj) {
                handleResult((String) _obj);
            }

            @Override
            public void onFail(String code, String errorMsg) {
            }

            public void handleResult(String result) {
            }
        });
    }

    /**
     * 上传定位
     */
    public void uploadLocation(String lng, String lat, String address, String imeiCode) {
        Map<String, String> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("address", address);
        params.put("imeiCode", imeiCode);
        // The user id goes in the form fields here, whereas the device info upload passes it as a
        // separate argument.
        params.put("uid", StaticParams.tempString);
        ClientManager.getClient().create(IServerApi.class).uploadSeat(params).compose(RxUtils.rxSchedulerHelper()).subscribe(new NetSubscriber() {
            @Override
            public void onSuccess(Object _obj) {
                handleResult((String) _obj);
            }

            @Override
            public void onFail(String code, String errorMsg) {
            }

            public void handleResult(String result) {
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo(String uid, int source) {

        ClientManager.getClient().create(IServerApi.class).getUserInfo(StaticParams.tempString, uid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleUserInfo((UserInfoBean.Res) o);
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        // "-999" marks a request that failed for lack of network; it gets its own
                        // view state and no toast.
                        if ("-999".equals(code)) {
                            // 无网络
                            getView().showNoNetwork(source);
                            return;
                        } else {
                            getView().showToast(errorMsg);
                            getView().showUserInfoFailed(source);
                        }

                    }


                    public void handleUserInfo(UserInfoBean.Res data) {
                        // The response is cached for other screens, such as the personal info
                        // page, before the view is told.
                        StaticParams.cachedUserInfo = data;
                        // The credit label is also kept in shared preferences so it outlives the
                        // in-memory cache.
                        SpfUtils.getInstance(CUtils.getContext()).put("creditlabel", data.getCrditLabel());
                        getView().showUserInfo(data, source);
                    }
                });
    }


    /**
     * 请求产品列表
     */
    public void loadProductList() {

        ClientManager.getClient().create(IServerApi.class).getProductShowAttr()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object obj) {
                        handleProductList((ProductShowBean) obj);
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                    }


                    public void handleProductList(ProductShowBean data) {
                        getView().setProductShow(data);
                    }
                });
    }


    /**
     * 获取聊天sdk相关信息
     */
    public void fetchChatRegister() {
        ClientManager.getClient().create(IServerApi.class).registerChat(StaticParams.tempString).compose(RxUtils.rxSchedulerHelper()).subscribe(new NetSubscriber() {
            @Override
            public void onSuccess(Object _obj) {
                handleChatRegister((RegisterChatBean) _obj);
            }

            @Override
            public void onFail(String code, String errorMsg) {
                // Clearing the flag on failure keeps it from claiming a login that never happened.
                MsgUtils.chatLoggedIn = false;
            }

            public void handleChatRegister(RegisterChatBean data) {
                // The registration data is kept in MsgUtils before login, so it is there even if
                // the chat login fails.
                MsgUtils.registerChatBean = data;
                loginChat(data);
            }
        });
    }


    /**
     * 聊天后台登录
     */
    public void loginChat(RegisterChatBean data) {
        // 登录方法
        ChatClient.getInstance().login(data.getUsername(), data.getPassword(), new Callback() { // 登录的回调处理
            @Override
            public void onSuccess() {// 登录成功
                // chatLoggedIn records the outcome of the login: true only on success, false on
                // error.
                MsgUtils.chatLoggedIn = true;
            }

            @Override
            public void onProgress(int progress, String status) { //登录的过程，暂时不用处理。
            }

            @Override
            public void onError(int code, String message) {
                MsgUtils.chatLoggedIn = false;
            }
        });
    }
}
