package com.tortevex.resourcelib.model.event;

/**
 * 描述：全户关联认证页面 认证成功
 */

public class AllNameAuthSuccessEvent {
}
