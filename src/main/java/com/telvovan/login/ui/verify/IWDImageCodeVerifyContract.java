/*
 * Declares the view and presenter pair for the image captcha dialog: the presenter fetches a
 * captcha by UUID and the view receives its raw image bytes.
 */
package com.telvovan.login.ui.verify;

import com.telvovan.base.architecture.base.WDIBaseView;

/**
 * desc：WDImageCodeVerifyFragment的P/V层接口类
 */
public interface IWDImageCodeVerifyContract {

    interface WDImageCodeVerifyView extends WDIBaseView {
        void onReceiveImageCode(byte[] buffer);
    }

    interface WDImageCodeVerifyPresenter {
        void getImageCode(String captchaUUid);
    }

}
