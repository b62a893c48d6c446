package com.tortevex.corelib.utils;

import com.tortevex.corelib.base.IBaseView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Thread switching for network calls: the work is subscribed on the io scheduler and its results
 * are delivered on the main thread.
 */
public class RxUtils {

    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves the upstream work onto io wherever it appears in the chain.
                // observeOn moves everything after it to the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same as rxSchedulerHelper(), and an error also hides the view's progress dialog (on the main
     * thread, before the subscriber's onError runs).
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // With a null view, this is just the plain thread switch.
                                if (view != null) {
                                    view.hideProgressDialog();
                                }
                            }
                        });
            }
        };
    }
}
