package com.telvovan.login.listener;

/**
 * How the host app learns the result of a login or register flow.
 */
public interface ILoginCallback {

    void onRegisterSuccess();

    /**
     * token is the session token the user centre returned.
     */
    void onLoginSuccess(String token);
}
