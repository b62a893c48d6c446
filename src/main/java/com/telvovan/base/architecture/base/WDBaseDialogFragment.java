package com.telvovan.base.architecture.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvovan.base.architecture.framework.lifecycle.CommonLifecycle;
import com.telvovan.ui.dialog.WDToast;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import rx.Observable;

/**
 * Base of the SDK's dialogs. Subclasses inflate their view in onCreateView; initData and then
 * setEventListener run once it exists. Presenters held in fields follow create and destroy like
 * those of WDBaseActivity.
 */
public abstract class WDBaseDialogFragment extends RxDialogFragment implements WDIBaseView {

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void setEventListener();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, before onCreateView, so CREATE methods run while the dialog has
        // no view yet.
        WDBaseActivity.dispatchLifecycle(this, WDBaseDialogFragment.class, CommonLifecycle.CREATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs here rather than in onCreate because the subclass's view exists only from
        // this point.
        initData(savedInstanceState);
        setEventListener();
    }

    @Override
    public void onDestroy() {
        WDBaseActivity.dispatchLifecycle(this, WDBaseDialogFragment.class, CommonLifecycle.DESTROY);
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        // getContext is null once the fragment is detached, so WDToast then receives null.
        WDToast.showToast(getContext(), msg);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindDefault() {
        // Bound streams end at the fragment's DESTROY, not when its view is destroyed.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }
}
