package com.tortevex.resourcelib.model.event;

/**
 * 描述：申请认证结果 通过
 */

public class ApplyAuthResultOKEvent {
}
