/*
 * Stand-in for cordova-android's CordovaInterface: what plugins get of their host.
 */
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {

    Activity getActivity();

    /**
     * A message the plugins left unanswered (e.g. "onReceivedError", "exit").
     */
    Object onMessage(String id, Object data);
}
