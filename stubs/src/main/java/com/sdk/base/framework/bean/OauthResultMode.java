package com.sdk.base.framework.bean;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): a result, code 0 on success, with its payload and trace number.
 */
public class OauthResultMode {
    private final int code;
    private final Object object;
    private final String seq;

    public OauthResultMode(int code, Object object, String seq) {
        this.code = code;
        this.object = object;
        this.seq = seq;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }

    public String getSeq() {
        return seq;
    }

    @Override
    public String toString() {
        return "OauthResultMode{code=" + code + ", object=" + object + ", seq='" + seq + "'}";
    }
}
