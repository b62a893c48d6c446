package com.tortevex.resourcelib.model.event;

/**
 * 描述：刷新还款页面
 */
public class RefreshRepaymentEvent {
}
