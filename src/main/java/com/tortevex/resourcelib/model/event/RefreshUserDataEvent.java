package com.tortevex.resourcelib.model.event;

/**
 * 描述：刷新我的页面数据
 */

public class RefreshUserDataEvent {
}
