/*
 * Empty marker object with no state; only its type carries meaning.
 */
package com.zalbelor.commonreslib.model;

public class LoginEvent {

    public LoginEvent() {
    }
}
