/*
 * An RxJava subscriber that unwraps CommonResponse and sends each result to exactly one path based
 * on its r code. On both onNext and onError it first hides the optional view's progress dialog.
 * "1" goes to onSuccess with the data; "-9999" posts SystemAssert on RxBus; "-200002" and
 * "-200004" post LoginAgain; "-200001" is dropped; any other code goes to onFail. Exceptions are
 * turned into onFail with the NETWORK_ERROR code.
 */
package com.tortevex.corelib.net;

import android.util.Log;

import com.tortevex.corelib.base.IBaseView;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxBus;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.LoginAgain;
import com.tortevex.resourcelib.model.SystemAssert;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class NetSubscriber<T> extends Subscriber<CommonResponse<T>> {
    private IBaseView mBaseView;

    public NetSubscriber(IBaseView mBaseView){

        this.mBaseView = mBaseView;
    }

    /**
     * Without a view, no progress dialog is hidden.
     */
    public NetSubscriber(){}

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(CommonResponse<T> commonResponse) {
        if (mBaseView != null) mBaseView.hideProgressDialog();
        // Codes are compared as strings, matching HttpConstant.ResponseCode.SUCCESS.
        if("1".equals(commonResponse.getR())){
            onSuccess(commonResponse.getData());
        }else if("-9999".equals(commonResponse.getR())){
            //系统维护
            RxBus.getDefault().post(new SystemAssert(commonResponse.getMsg()));
        }else if ("-200002".equals(commonResponse.getR())||"-200004".equals(commonResponse.getR())) {
            //登录过期
            RxBus.getDefault().post(new LoginAgain(commonResponse.getR(),commonResponse.getMsg()));
        }else if("-200001".equals(commonResponse.getR())){
            //未登录
        } else{
            // Reached only for codes not handled above; "-200001", "-9999" and the login-expiry
            // codes never reach onSuccess or onFail, so subclasses get no callback for them.
            onFail(commonResponse.getR(),commonResponse.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mBaseView != null) mBaseView.hideProgressDialog();
        // A null throwable only hides the dialog, with no callback.
        if(null != e){
            LogUtil.logTaggedWarning("wdw",Log.getStackTraceString(e));
            if(e instanceof ConnectException){
                onFail(HttpConstant.ResponseCode.NETWORK_ERROR,"连接似乎有问题，请检查网络");
            }else if( e instanceof SocketTimeoutException){
                // Only a timeout gets its own message; every branch reports NETWORK_ERROR.
                onFail(HttpConstant.ResponseCode.NETWORK_ERROR,"连接服务器超时，请稍后再试");
            }else if( e instanceof UnknownHostException){
                onFail(HttpConstant.ResponseCode.NETWORK_ERROR,"连接似乎有问题，请检查网络");
            }else if(e instanceof HttpException){
                onFail(HttpConstant.ResponseCode.NETWORK_ERROR,"连接似乎有问题，请检查网络");
            }else{
                onFail(HttpConstant.ResponseCode.NETWORK_ERROR,"连接似乎有问题，请检查网络");
            }
        }


    }

    /**
     * Receives the data field as-is, which may be null if the server sent none.
     */
    public abstract void onSuccess(T data);
    public abstract void onFail(String code,String msg);
}
