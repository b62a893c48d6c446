package com.tortevex.corelib.base;

/**
 * Holds the screen a view model talks to. BaseActivity and BaseFragment attach themselves right
 * after createViewModel and detach in onDestroy, so getView() returns null once the screen is
 * gone.
 *
 * @param <V> the screen's view interface
 */
public class BaseViewModel<V extends IBaseView> {

    private V mView;

    public BaseViewModel() {
    }

    public void attachView(V view) {
        // One screen at a time; a second attach replaces the first.
        this.mView = view;
    }

    /**
     * Null before attachView and after detachView, so callers must check.
     */
    public V getView() {
        return mView;
    }

    public void detachView() {
        this.mView = null;
    }
}
