package com.tortevex.resourcelib.model.event;

/**
 * 描述：提交运营商认证 抓取成功
 */

public class ApplyYysSuccessEvent {
}
