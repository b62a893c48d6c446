package com.telvovan.base.architecture.base.subscriber;

import android.content.Context;

import java.lang.ref.WeakReference;

import rx.Subscriber;

/**
 * Subscriber that turns every error into an ApiException for onWrong. The context is held weakly
 * so a pending request does not keep a closed screen alive.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    protected WeakReference<Context> contextWeakReference;

    public BaseSubscriber(Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    /**
     * onNext and onCompleted do nothing unless overridden, so a subclass only has to handle
     * errors.
     */
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // An ApiException is passed on as it is, never wrapped again.
        onWrong(e instanceof ApiException ? (ApiException) e : ApiException.handleException(e));
    }

    public abstract void onWrong(ApiException e);
}
