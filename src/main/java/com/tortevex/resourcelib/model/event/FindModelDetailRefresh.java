package com.tortevex.resourcelib.model.event;

/**
 * 发现&详情页 更新事件
 */

public class FindModelDetailRefresh {
}
