package com.sdk.mobile.manager.login;

import com.sdk.mobile.manager.login.views.Brand;
import com.sdk.mobile.manager.login.views.LocalMobile;
import com.sdk.mobile.manager.login.views.LoginButton;
import com.sdk.mobile.manager.login.views.Logo;
import com.sdk.mobile.manager.login.views.NavigationBar;
import com.sdk.mobile.manager.login.views.Protocol;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): look of the authorisation page, which the stand-in does not show.
 */
public class UiConfig {
    private NavigationBar navigationBar;
    private Logo logo;
    private LocalMobile localMobile;
    private Brand brand;
    private LoginButton loginButton;
    private Protocol protocol;

    public UiConfig(String loadingText, boolean showLoading, boolean finishOnSuccess, boolean showOtherLogin) {
    }

    public void setNavigationBar(NavigationBar navigationBar) {
        this.navigationBar = navigationBar;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public void setLocalMobile(LocalMobile localMobile) {
        this.localMobile = localMobile;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setLoginButton(LoginButton loginButton) {
        this.loginButton = loginButton;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
}
