package com.tortevex.resourcelib.model.event;

/**
 * 描述：刷新消息数据
 */

public class RefreshNewsDataEvent {
}
