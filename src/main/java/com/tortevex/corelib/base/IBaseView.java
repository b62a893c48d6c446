package com.tortevex.corelib.base;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * What a view model, NetSubscriber or RxUtils may ask of a screen. BaseActivity and BaseFragment
 * implement all of it, so a screen's own view interface only adds its screen-specific calls.
 */
public interface IBaseView {

    /**
     * Ends a stream when the screen's lifecycle ends, used as .compose(view.bindToLifecycle()).
     */
    <T> LifecycleTransformer<T> bindToLifecycle();

    void showToast(String msg);

    void showContentView();

    void showProgressDialog();

    void hideProgressDialog();

    void showNoNetView();

    /**
     * BaseActivity returns itself. BaseFragment inherits Fragment's, which is null while detached.
     */
    Context getContext();
}
