package com.telvovan.base.architecture.base;

import android.content.Context;

import rx.Observable;

/**
 * What every presenter may ask of its view.
 */
public interface WDIBaseView {

    void showToast(String msg);

    /**
     * Activities return themselves; dialog fragments return their host's context, which is null
     * once detached.
     */
    Context getContext();

    /**
     * Binds a request to the view's life, so it is unsubscribed when the view is destroyed.
     */
    <T> Observable.Transformer<T, T> bindDefault();
}
