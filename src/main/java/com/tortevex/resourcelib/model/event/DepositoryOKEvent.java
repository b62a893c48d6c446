package com.tortevex.resourcelib.model.event;

/**
 * 开通存管成功
 */
public class DepositoryOKEvent {
}
