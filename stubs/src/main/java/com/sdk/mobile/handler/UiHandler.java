package com.sdk.mobile.handler;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): handle on the authorisation page.
 */
public class UiHandler {
}
