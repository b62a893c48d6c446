package com.sdk.base.api;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): pre-login result.
 */
public interface CallBack {
    void onSuccess(int code, String msg, int status, Object o, String updateVersion);

    void onFailed(int code, int status, String msg);
}
