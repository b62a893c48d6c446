package com.geetest.sdk;

/**
 * Stand-in for the Geetest GT3 SDK's listener (the vendor AAR is not served): the callbacks of the
 * custom flow.
 */
public abstract class GT3Listener {

    public abstract void onApi1Result(String result);

    public abstract void onDialogReady(String duration);

    public abstract void onDialogResult(String result);

    public abstract void onApi2Result(String result);

    public abstract void onStatistics(String result);

    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    public abstract void onButtonClick();
}
