package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Stand-in for China Mobile's one-key login SDK (vendor AAR, not served): result callback.
 */
public interface TokenListener {
    void onGetTokenComplete(JSONObject json);
}
