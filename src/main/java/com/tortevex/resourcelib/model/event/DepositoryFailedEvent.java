package com.tortevex.resourcelib.model.event;

/**
 * 开通存管失败
 */
public class DepositoryFailedEvent {
}
