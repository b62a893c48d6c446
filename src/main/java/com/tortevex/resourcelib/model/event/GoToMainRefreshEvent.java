package com.tortevex.resourcelib.model.event;

/**
 * 首页底部，“还款”跳到“首页”的刷新“首页”的事件
 */

public class GoToMainRefreshEvent {
}
