/*
 * Wraps one int code fixed at construction; no valid range is enforced.
 */
package com.tortevex.resourcelib.model.event;

public class RealNameCertificateEvent {

    private int code;

    public RealNameCertificateEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
