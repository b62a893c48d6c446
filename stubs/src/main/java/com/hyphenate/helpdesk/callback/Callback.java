/*
 * Stand-in for the Hyphenate (Easemob) helpdesk SDK's Callback, which is not served: the result of
 * a login, logout or send.
 */
package com.hyphenate.helpdesk.callback;

public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
