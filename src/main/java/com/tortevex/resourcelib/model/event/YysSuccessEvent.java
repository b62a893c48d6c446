/*
 * Carries one boolean fixed at construction and exposed read-only through isFlag.
 */
package com.tortevex.resourcelib.model.event;

/**
 * 描述：提交运营商认证信息 成功后回调
 */

public class YysSuccessEvent {
    private boolean flag;

    public YysSuccessEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
