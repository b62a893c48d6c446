package com.tortevex.resourcelib.model.event;

/**
 * 绑卡成功
 */
public class CreditCardBandOkEvent {
}
