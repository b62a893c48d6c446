package com.tortevex.resourcelib.model.event;

/**
 * 描述：芝麻认证成功
 */
public class ZhimaSuccessEvent {
}
