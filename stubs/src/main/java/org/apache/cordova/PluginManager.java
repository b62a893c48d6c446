/*
 * Stand-in for cordova-android's PluginManager: the plugins by service name (from config.xml
 * and addService), and exec calls dispatched to their execute.
 */
package org.apache.cordova;

import android.content.res.Configuration;

import org.json.JSONException;

import java.util.Collection;
import java.util.LinkedHashMap;

public class PluginManager {
    private static final String TAG = "PluginManager";

    private final LinkedHashMap<String, CordovaPlugin> pluginMap = new LinkedHashMap<>();
    private final LinkedHashMap<String, PluginEntry> entryMap = new LinkedHashMap<>();
    private final CordovaInterface ctx;
    private final CordovaWebView app;

    public PluginManager(CordovaWebView cordovaWebView, CordovaInterface cordova, Collection<PluginEntry> pluginEntries) {
        this.ctx = cordova;
        this.app = cordovaWebView;
        if (pluginEntries != null) {
            for (PluginEntry entry : pluginEntries) {
                addService(entry);
            }
        }
    }

    /**
     * Creates the plugins marked onload.
     */
    public void init() {
        // Plugins already created are kept. cordova-android's init first pauses, destroys and
        // drops them, then creates the onload ones.
        for (PluginEntry entry : entryMap.values()) {
            if (entry.onload) {
                getPlugin(entry.service);
            }
        }
    }

    public void addService(String service, String className) {
        addService(new PluginEntry(service, className, false));
    }

    public void addService(PluginEntry entry) {
        entryMap.put(entry.service, entry);
        if (entry.plugin != null) {
            entry.plugin.privateInitialize(entry.service, ctx, app);
            pluginMap.put(entry.service, entry.plugin);
        }
    }

    /**
     * The plugin of a service, created on first use; null for an unknown service.
     */
    public CordovaPlugin getPlugin(String service) {
        CordovaPlugin ret = pluginMap.get(service);
        if (ret == null) {
            PluginEntry pe = entryMap.get(service);
            if (pe == null) {
                return null;
            }
            ret = pe.plugin != null ? pe.plugin : instantiatePlugin(pe.pluginClass);
            if (ret == null) {
                return null;
            }
            ret.privateInitialize(service, ctx, app);
            pluginMap.put(service, ret);
        }
        return ret;
    }

    /**
     * Runs one exec call of the page; every outcome is answered to callbackId.
     */
    public void exec(String service, String action, String callbackId, String rawArgs) {
        CordovaPlugin plugin = getPlugin(service);
        if (plugin == null) {
            LOG.d(TAG, "exec() call to unknown plugin: " + service);
            app.sendPluginResult(new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION), callbackId);
            return;
        }
        CallbackContext callbackContext = new CallbackContext(callbackId, app);
        try {
            if (!plugin.execute(action, rawArgs, callbackContext)) {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.INVALID_ACTION));
            }
        } catch (JSONException e) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
        } catch (Exception e) {
            LOG.e(TAG, "Uncaught exception from plugin: " + e);
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * Offers a message to each plugin, then to the host; the first non-null answer wins.
     */
    public Object postMessage(String id, Object data) {
        for (CordovaPlugin plugin : pluginMap.values()) {
            Object obj = plugin.onMessage(id, data);
            if (obj != null) {
                return obj;
            }
        }
        return ctx.onMessage(id, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (CordovaPlugin plugin : pluginMap.values()) {
            plugin.onConfigurationChanged(newConfig);
        }
    }

    public boolean onOverrideUrlLoading(String url) {
        for (CordovaPlugin plugin : pluginMap.values()) {
            if (plugin.onOverrideUrlLoading(url)) {
                return true;
            }
        }
        return false;
    }

    private CordovaPlugin instantiatePlugin(String className) {
        try {
            Class<?> c = Class.forName(className);
            if (CordovaPlugin.class.isAssignableFrom(c)) {
                return (CordovaPlugin) c.newInstance();
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error adding plugin " + className + ": " + e);
        }
        return null;
    }
}
