package com.sdk.base.api;

import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.handler.UiHandler;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): result of the authorisation page.
 */
public interface UiOauthListener {
    void onSuccess(OauthResultMode mode, UiHandler handler);

    void onFailed(OauthResultMode mode, UiHandler handler);
}
