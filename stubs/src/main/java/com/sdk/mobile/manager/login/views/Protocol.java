package com.sdk.mobile.manager.login.views;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): the protocol line of the authorisation page.
 */
public class Protocol {
}
