/*
 * Stand-in for cordova-android's PluginResult: the status and the JSON-encoded message that
 * goes back to the page's callback.
 */
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginResult {

    public enum Status {
        OK,
        CLASS_NOT_FOUND_EXCEPTION,
        INVALID_ACTION,
        JSON_EXCEPTION,
        ERROR
    }

    private final Status status;
    private final String encodedMessage;
    private boolean keepCallback;

    public PluginResult(Status status) {
        this(status, "null");
    }

    public PluginResult(Status status, String message) {
        this(status, JSONObject.quote(message), true);
    }

    public PluginResult(Status status, int i) {
        this(status, String.valueOf(i), true);
    }

    public PluginResult(Status status, JSONArray message) {
        this(status, message.toString(), true);
    }

    public PluginResult(Status status, JSONObject message) {
        this(status, message.toString(), true);
    }

    private PluginResult(Status status, String encodedMessage, boolean encoded) {
        this.status = status;
        this.encodedMessage = encodedMessage;
    }

    /**
     * Keeps the page's callback for later replies, as for a button that can be tapped again.
     */
    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The message as a JavaScript literal.
     */
    public String getMessage() {
        return encodedMessage;
    }
}
