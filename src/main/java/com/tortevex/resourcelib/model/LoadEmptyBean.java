/*
 * Observable holder of one page state that starts at TYPE_LOADING; each setLoadEmptyType call
 * notifies bound views through BR.loadEmptyType.
 */
package com.tortevex.resourcelib.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.telvovan.login.BR;

/**
 * 加载/空数据/有数据状态，状态变化时通知绑定的界面刷新
 * Notes：在get方法上要加@bindable注解
 */

public class LoadEmptyBean extends BaseObservable {

    /**
     * 加载
     */
    public static final int TYPE_LOADING = 0;

    /**
     * 空数据
     */
    public static final int TYPE_EMPTY = 1;

    /**
     * 有数据
     */
    public static final int TYPE_CONTENT = 2;

    private int loadEmptyType = TYPE_LOADING;

    @Bindable
    public int getLoadEmptyType() {
        return loadEmptyType;
    }

    public void setLoadEmptyType(int loadEmptyType) {
        // Any int is accepted, so a value other than the three constants is stored and passed on
        // to bound views unchanged.
        this.loadEmptyType = loadEmptyType;
        notifyPropertyChanged(BR.loadEmptyType);
    }

}
