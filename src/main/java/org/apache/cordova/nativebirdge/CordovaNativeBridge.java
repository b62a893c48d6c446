/*
 * Process-wide key-value store for handing objects between Cordova plugins and activities through
 * one lazily created instance.
 */
package org.apache.cordova.nativebirdge;

import java.util.HashMap;

/**
 * Cordova plugin和Activity的简单桥梁
 */
public class CordovaNativeBridge {

    private volatile static CordovaNativeBridge instance;

    private CordovaNativeBridge() {}

    /**
     * Double-checked locking: the volatile field publishes the built instance to every thread, and
     * the second null check stops two threads from each creating one.
     */
    public static CordovaNativeBridge getInstance() {
        if (instance == null) {
            synchronized (CordovaNativeBridge.class) {
                if (instance == null) {
                    instance = new CordovaNativeBridge();
                }
            }
        }
        return instance;
    }


    private HashMap<String, Object> dataMap = new HashMap<>();

    /**
     * Null keys and values are dropped silently, so the map never holds null, and get returns null
     * only for a missing or null key.
     */
    public synchronized void put(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        dataMap.put(key, value);
    }

    public synchronized Object get(String key) {
        if (key == null) {
            return null;
        }
        return dataMap.get(key);
    }

    public synchronized void remove(String key) {
        if (key == null) {
            return;
        }
        dataMap.remove(key);
    }

}
