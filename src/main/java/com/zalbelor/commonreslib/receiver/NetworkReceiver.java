/*
 * Broadcast receiver that, on each delivery, reads Wi-Fi and mobile connection state from
 * ConnectivityManager and posts a NetworkChangeEvent on the default EventBus when at least one of
 * them is connected. The event carries no state, so subscribers must query connectivity
 * themselves.
 */
package com.zalbelor.commonreslib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.resourcelib.model.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 检测网络状态的广播接收者 可以检测网络的打开、关闭，wifi，移动数据的打开、关闭
 */

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug("网络状态发生变化");
//获得ConnectivityManager对象
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
//获取ConnectivityManager对象对应的NetworkInfo对象
//获取WIFI连接的信息
        NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager
                .TYPE_WIFI);
//获取移动数据连接的信息
        NetworkInfo dataNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager
                .TYPE_MOBILE);
        // A missing network info, as on devices with no mobile radio, counts as disconnected;
        // the broadcast is ignored only when both are missing.
        boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
        boolean dataConnected = dataNetworkInfo != null && dataNetworkInfo.isConnected();
        // Three of the four cases post an event. Only the case where both are disconnected logs
        // without posting, so subscribers hear about a connection but not about its loss.
        if (wifiNetworkInfo != null || dataNetworkInfo != null) {
            if (wifiConnected && dataConnected) {
                postNetworkChangeEvent();
                LogUtil.debug("WIFI已连接,移动数据已连接");
            } else if (wifiConnected && !dataConnected) {
                postNetworkChangeEvent();
                LogUtil.debug("WIFI已连接,移动数据已断开");
            } else if (!wifiConnected && dataConnected) {
                LogUtil.debug("WIFI已断开,移动数据已连接");
                postNetworkChangeEvent();
            } else {
                LogUtil.debug("WIFI已断开,移动数据已断开");
            }
        }
    }

    /**
     * 向EventBus发送消息，通知上层UI检查网络状态
     */
    public void     postNetworkChangeEvent() {
        // A new event object is posted each time, and only subscribers registered on
        // EventBus.getDefault() receive it.
        EventBus.getDefault().post(new NetworkChangeEvent());
    }
}
