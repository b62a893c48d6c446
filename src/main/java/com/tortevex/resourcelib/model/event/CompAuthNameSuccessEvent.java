package com.tortevex.resourcelib.model.event;

/**
 * 描述：姓名身份证认证成功，带回认证的姓名和身份证号
 */
public class CompAuthNameSuccessEvent {
    private String name;
    private String idcard;

    /**
     * Stores both values as given; either may be null.
     */
    public CompAuthNameSuccessEvent(String name, String idcard) {
        this.name = name;
        this.idcard = idcard;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }
}
