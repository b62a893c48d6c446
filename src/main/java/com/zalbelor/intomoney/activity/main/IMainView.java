/*
 * Callbacks the main screen implements to receive app update results (optional or forced),
 * user-info loading outcomes tagged with a fromType, and product display data.
 */
package com.zalbelor.intomoney.activity.main;

import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.ApkUpdateBean;
import com.tortevex.resourcelib.model.ProductShowBean;
import com.tortevex.resourcelib.model.UserInfoBean;

public interface IMainView extends IBaseView {

    void showUpdateDialog(ApkUpdateBean res);

    void showForceUpdateDialog(ApkUpdateBean res);

    void onUserInfoLoading();

    void showUserInfo(UserInfoBean.Res res, int fromType);

    void showNoNetwork(int fromType);

    void showUserInfoFailed(int fromType);

    void setProductShow(ProductShowBean res);

}
