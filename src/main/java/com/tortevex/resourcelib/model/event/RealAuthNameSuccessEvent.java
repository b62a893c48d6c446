package com.tortevex.resourcelib.model.event;

/**
 * 描述：实名认证成功，带回认证的姓名和身份证号
 */
public class RealAuthNameSuccessEvent {
    private String name;
    private String idcard;

    /**
     * Stores both values as given, with no null check.
     */
    public RealAuthNameSuccessEvent(String name, String idcard) {
        this.name = name;
        this.idcard = idcard;
    }
}
