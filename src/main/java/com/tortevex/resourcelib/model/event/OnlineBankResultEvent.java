package com.tortevex.resourcelib.model.event;

/**
 * 网银充值结果返回或者失败
 */
public class OnlineBankResultEvent {
}
