package com.ralvator.sdk.analytics;

import android.content.Context;
import android.location.Location;

import com.tortevex.corelib.utils.CUtils;

/**
 * Hub of the analytics helpers: the app context they work with and the last location fix they
 * stored.
 */
public class RalvaTorSDK {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final RalvaTorSDK instance = new RalvaTorSDK();

    private Location location;
    /**
     * When the network provider's last known fix was last read, in epoch milliseconds; 0 if never.
     */
    private long networkLocationReadTime;

    private RalvaTorSDK() {
    }

    public static RalvaTorSDK getInstance() {
        return instance;
    }

    public Context getContext() {
        return CUtils.getAppContext();
    }

    /**
     * The getter and setter share the instance lock, so a reader sees the fix stored last.
     */
    public synchronized Location getLocation() {
        return location;
    }

    public synchronized void setLocation(Location location) {
        this.location = location;
    }

    public synchronized void onNetworkLocationRead() {
        networkLocationReadTime = System.currentTimeMillis();
    }
}
