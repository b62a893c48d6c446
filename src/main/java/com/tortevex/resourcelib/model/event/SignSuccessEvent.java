package com.tortevex.resourcelib.model.event;

/**
 * 描述：签署成功
 */

public class SignSuccessEvent {
}
