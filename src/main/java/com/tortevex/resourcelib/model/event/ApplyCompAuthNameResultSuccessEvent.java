/*
 * Carries one String result set by the constructor and replaceable through the setter; null or
 * empty text passes through unchecked.
 */
package com.tortevex.resourcelib.model.event;

/**
 * 申请成功
 */
public class ApplyCompAuthNameResultSuccessEvent {

    private String applyResult;

    public ApplyCompAuthNameResultSuccessEvent(String applyResult) {
        this.applyResult = applyResult;
    }

    public String getApplyResult() {
        return applyResult;
    }

    public void setApplyResult(String applyResult) {
        this.applyResult = applyResult;
    }
}
