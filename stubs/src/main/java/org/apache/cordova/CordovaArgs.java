/*
 * Stand-in for cordova-android's CordovaArgs: typed reads of the arguments an exec call sent.
 */
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CordovaArgs {
    private final JSONArray baseArgs;

    public CordovaArgs(JSONArray args) {
        this.baseArgs = args;
    }

    public boolean isNull(int index) {
        return baseArgs.isNull(index);
    }

    public String getString(int index) throws JSONException {
        return baseArgs.getString(index);
    }

    public boolean getBoolean(int index) throws JSONException {
        return baseArgs.getBoolean(index);
    }

    public JSONArray getJSONArray(int index) throws JSONException {
        return baseArgs.getJSONArray(index);
    }

    public JSONObject getJSONObject(int index) throws JSONException {
        return baseArgs.getJSONObject(index);
    }
}
