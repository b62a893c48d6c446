/*
 * Carries one boolean set at construction and read through isFlag; there is no setter.
 */
package com.tortevex.resourcelib.model.event;

/**
 * 描述：填写个人信息成功 成功后回调
 */

public class PersonalSuccessEvent {
    private boolean flag;

    public PersonalSuccessEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
