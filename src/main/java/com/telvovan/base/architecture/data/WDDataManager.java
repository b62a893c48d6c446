/*
 * Abstract data-source base that creates the HTTP helper and the preference singleton from the
 * application context, so a passed Activity is not retained; mDbHelper is not assigned here.
 */
package com.telvovan.base.architecture.data;

import android.content.Context;

/**
 * 功能说明: 管理远程服务、数据缓存的数据源
 */
public abstract class WDDataManager implements IModel {
    protected IDbHelper mDbHelper;
    protected WDHttpHelper mHttpHelper;
    protected WDSpfHelper mSpfHelper;

    public WDDataManager(Context context) {
        mHttpHelper = new WDHttpHelper(context.getApplicationContext());
        // init must run before getInstance, which returns null until then.
        WDSpfHelper.init(context.getApplicationContext());
        mSpfHelper = WDSpfHelper.getInstance();
    }

    public WDSpfHelper getSpfHelper() {
        return mSpfHelper;
    }


}
