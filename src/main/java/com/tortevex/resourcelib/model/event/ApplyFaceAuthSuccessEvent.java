package com.tortevex.resourcelib.model.event;

/**
 * 描述：人脸识别认证成功
 */

public class ApplyFaceAuthSuccessEvent {
}
