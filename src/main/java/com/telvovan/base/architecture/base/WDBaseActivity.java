package com.telvovan.base.architecture.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvovan.base.architecture.framework.AutoLifecycleEvent;
import com.telvovan.base.architecture.framework.lifecycle.CommonLifecycle;
import com.telvovan.ui.dialog.WDToast;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import rx.Observable;

/**
 * Base of the SDK's screens. Subclasses set their own content view in initData; setEventListener
 * runs after it. Presenters held in fields get their AutoLifecycleEvent methods called on create
 * (before initData) and on destroy.
 */
public abstract class WDBaseActivity extends RxAppCompatActivity implements WDIBaseView {

    protected Activity mActivity;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void setEventListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // This runs after super.onCreate, so the activity is already created when CREATE methods
        // run.
        dispatchLifecycle(this, WDBaseActivity.class, CommonLifecycle.CREATE);
        initData(savedInstanceState);
        setEventListener();
    }

    @Override
    protected void onDestroy() {
        // DESTROY methods run before super.onDestroy, so presenters detach before the activity
        // itself is destroyed.
        dispatchLifecycle(this, WDBaseActivity.class, CommonLifecycle.DESTROY);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        WDToast.showToast(this, msg);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindDefault() {
        // Requests composed with this are unsubscribed at DESTROY, not at pause or stop.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    public void startActivitySafely(Intent intent) {
        try {
            // If no activity handles the intent, the exception is only printed and nothing starts.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls, on every presenter held in a field of the host (declared below base), the public
     * methods marked with this event.
     */
    static void dispatchLifecycle(Object host, Class<?> base, CommonLifecycle event) {
        // Walks from the runtime class up to, but not including, base, so fields of base and its
        // ancestors are never scanned.
        for (Class<?> cls = host.getClass(); cls != null && cls != base; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Fields are matched by declared type, so a presenter held in a field typed as
                // Object or as an interface is not found.
                if (!WDBasePresenter.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    // Needed for private fields.
                    field.setAccessible(true);
                    Object presenter = field.get(host);
                    if (presenter == null) {
                        continue;
                    }
                    // getMethods lists only public methods, inherited ones included. Their order
                    // is unspecified, so several marked methods run in no fixed order.
                    for (Method method : presenter.getClass().getMethods()) {
                        AutoLifecycleEvent mark = method.getAnnotation(AutoLifecycleEvent.class);
                        if (mark != null && mark.event() == event) {
                            // A marked method must take no parameters; otherwise invoke throws
                            // IllegalArgumentException, which is not caught here.
                            method.invoke(presenter);
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    // This also covers exceptions thrown inside a marked method, which arrive
                    // wrapped. Any failure stops the dispatch and the host's lifecycle call.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
