/*
 * Wraps one String fixed at construction; without a setter, outside code cannot replace it.
 */
package com.tortevex.resourcelib.model.event;

/**
 * 描述：申请认证信息认证成功
 */

public class ApplyInfoAuthSuccessEvent {
    private String response;

    public ApplyInfoAuthSuccessEvent(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
