package com.sdk.base.module.manager;

import android.content.Context;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): set-up; the stand-in needs no keys.
 */
public class SDKManager {
    public static void setDebug(boolean debug) {
    }

    public static void init(Context context, String appKey, String publicKey) {
    }
}
