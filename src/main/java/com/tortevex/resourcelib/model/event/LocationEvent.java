package com.tortevex.resourcelib.model.event;

/**
 * 描述：定位结束
 */

public class LocationEvent {
}
