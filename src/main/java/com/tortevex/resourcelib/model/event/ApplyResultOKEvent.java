package com.tortevex.resourcelib.model.event;

/**
 * 描述：申请结果 通过
 */

public class ApplyResultOKEvent {
}
