/*
 * Fetches the captcha image for a UUID and passes its bytes to the view. The response body is read
 * into a byte array on the IO scheduler, and the result is delivered on the main thread. A null
 * array or any stream error becomes a refresh-failed toast instead. attachView and detachView are
 * marked to run on the CREATE and DESTROY lifecycle events.
 */
package com.telvovan.login.ui.verify;

import com.telvovan.base.architecture.base.WDBasePresenter;
import com.telvovan.base.architecture.framework.AutoLifecycleEvent;
import com.telvovan.base.architecture.framework.lifecycle.CommonLifecycle;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.ui.verify.IWDImageCodeVerifyContract.WDImageCodeVerifyView;

import java.io.IOException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc：图形（image）验证码验证的Presenter
 */
public class WDImageCodeVerifyPresenter extends WDBasePresenter<WDImageCodeVerifyView> implements IWDImageCodeVerifyContract.WDImageCodeVerifyPresenter {

    /**
     * Package-private; the fragment constructs it and passes itself as the view.
     */
    WDImageCodeVerifyPresenter(WDImageCodeVerifyView view) {
        super(view);
    }

    @Override
    @AutoLifecycleEvent(event = CommonLifecycle.CREATE)
    public void attachView() {
        super.attachView();
    }

    @Override
    @AutoLifecycleEvent(event = CommonLifecycle.DESTROY)
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getImageCode(String captchaUUid) {
        LoginDataManager.getInstance().getImageCode(captchaUUid)
                .observeOn(Schedulers.io())
                .map(responseBody -> {
                    byte[] buffer = null;
                    try {
                        // Reading the body can throw; the exception is logged and null is passed
                        // on, which onNext turns into a toast.
                        buffer = responseBody.bytes();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return buffer;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().get().bindDefault())
                .subscribe(new Subscriber<byte[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request or the transformer end here with the same toast
                        // as an unreadable body.
                        getView().get().showToast("验证码刷新失败，请重试");
                    }

                    @Override
                    public void onNext(byte[] buffer) {
                        if (buffer == null) {
                            getView().get().showToast("验证码刷新失败，请重试");
                        } else {
                            getView().get().onReceiveImageCode(buffer);
                        }
                    }
                });
    }
}
