/*
 * Holds one UploadIdCardBean given to the constructor; getResponse returns that same reference,
 * and setResponse can replace it after the object is built.
 */
package com.tortevex.resourcelib.model.event;

import com.tortevex.resourcelib.model.UploadIdCardBean;

/**
 * 描述：申请认证 身份证识别结束 返回一个识别结果bean
 */

public class ApplyAuthOCRSuccessEvent {
    private UploadIdCardBean response;

    public ApplyAuthOCRSuccessEvent(UploadIdCardBean response) {
        this.response = response;
    }

    public UploadIdCardBean getResponse() {
        return response;
    }

    public void setResponse(UploadIdCardBean response) {
        this.response = response;
    }
}
