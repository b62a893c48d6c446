/*
 * Stand-in for cordova-android's CordovaPreferences: the <preference> values of config.xml,
 * overridden by the launching intent's extras.
 */
package org.apache.cordova;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CordovaPreferences {
    private final Map<String, String> prefs = new HashMap<>(20);
    private Bundle preferencesBundleExtras;

    public void set(String name, String value) {
        prefs.put(name.toLowerCase(Locale.ENGLISH), value);
    }

    public void setPreferencesBundle(Bundle extras) {
        preferencesBundleExtras = extras;
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        String value = getString(name, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public String getString(String name, String defaultValue) {
        if (preferencesBundleExtras != null && preferencesBundleExtras.get(name) != null) {
            return String.valueOf(preferencesBundleExtras.get(name));
        }
        String value = prefs.get(name.toLowerCase(Locale.ENGLISH));
        return value != null ? value : defaultValue;
    }
}
