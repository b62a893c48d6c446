package com.telvovan.base.architecture.base;

import java.lang.ref.WeakReference;

/**
 * Base presenter. The view is held weakly, so a presenter built in its screen's field initializer
 * never keeps the screen alive. Subclasses mark attachView/detachView with AutoLifecycleEvent to
 * have the host call them.
 */
public class WDBasePresenter<V extends WDIBaseView> {

    private final WeakReference<V> mView;

    public WDBasePresenter(V view) {
        mView = new WeakReference<>(view);
    }

    /**
     * Callers get the reference, not the view; get() returns null once the view has been
     * collected.
     */
    public WeakReference<V> getView() {
        return mView;
    }

    public void attachView() {
    }

    public void detachView() {
    }
}
