package com.tortevex.resourcelib.model.event;

/**
 * 申请认证失败
 */
public class ApplyCompAuthNameResultFailedEvent {
}
