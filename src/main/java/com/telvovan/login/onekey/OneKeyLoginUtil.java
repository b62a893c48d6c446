/*
 * Chooses an operator-specific one-key login implementation and runs a repeating pre-login that
 * keeps CommonInfo.ONE_KEY_AVAILABLE current. startPreLoginLoop ticks immediately and then every
 * 30 seconds. Each tick calls doPreLogin on the implementation held by WDLoginSDK, and its
 * callback writes the flag through a synchronized setter. stopPreLoginLoop unsubscribes and clears
 * the single static handle.
 */
package com.telvovan.login.onekey;

import android.content.Context;

import com.telvovan.login.CommonInfo;
import com.telvovan.login.IConstants;
import com.telvovan.login.WDLoginSDK;
import com.telvovan.login.utils.LUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class OneKeyLoginUtil {

    /**
     * 根据运营商的不同，创建不同的一键登录的实现
     */
    public static IOneKeyLogin createOneKeyLoginImpl(Context context) {
        // Stays null for any other operator, so callers must check for null.
        IOneKeyLogin iOneKeyLogin = null;
        // Only the three operators matched below get an implementation.
        IConstants.OPERATOR operator = LUtils.getOperator(context);
        if (operator == IConstants.OPERATOR.CMCC)
            iOneKeyLogin = new OneKeyLoginByCMCC(context);
        else if (operator == IConstants.OPERATOR.CTCC)
            iOneKeyLogin = new OneKeyLoginByCTCC(context);
        else if (operator == IConstants.OPERATOR.CUCC)
            iOneKeyLogin = new OneKeyLoginByCUCC(context);

        return iOneKeyLogin;
    }

    /**
     * Holds the running interval. It is null before the first start and after a stop.
     */
    private static Subscription preLoginLoopSubscribe;

    /**
     * 开始预登陆循环
     */
    public static void startPreLoginLoop() {
        // With an initial delay of 0, ticks arrive at 0 s, 30 s, 60 s and so on. Completion and
        // errors are ignored.
        preLoginLoopSubscribe = Observable.interval(0, 30, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override

            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                doPreLogin();
            }
        });
    }

    /**
     * 执行预登陆
     */
    public static void doPreLogin() {
        // When no implementation exists, the tick does nothing and the flag keeps its last value.
        if (WDLoginSDK.getOneKeyLoginImpl() != null)
            WDLoginSDK.getOneKeyLoginImpl().preLogin(result -> updateOneKeyLoginStatus(result));
    }

    /**
     * Synchronized on the class, so writes from overlapping pre-login callbacks never interleave.
     */
    private synchronized static void updateOneKeyLoginStatus(boolean first) {
        CommonInfo.ONE_KEY_AVAILABLE = first;
    }

    /**
     * 停止预登陆循环
     */
    public static void stopPreLoginLoop() {
        // The guard turns a repeated stop into a no-op.
        if (preLoginLoopSubscribe != null && !preLoginLoopSubscribe.isUnsubscribed()) {
            preLoginLoopSubscribe.unsubscribe();
            preLoginLoopSubscribe = null;
        }
    }
}
