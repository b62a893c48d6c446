/*
 * Receives the outcome of one pre-login attempt; true means the one-key option is usable.
 */
package com.telvovan.login.onekey;

public interface PreLoginCallBack {

    void onResult(boolean first);
}
