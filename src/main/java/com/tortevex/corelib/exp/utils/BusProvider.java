/*
 * Wraps greenrobot's default EventBus so classes register, unregister and post events through one
 * static entry point.
 */
package com.tortevex.corelib.exp.utils;

import org.greenrobot.eventbus.EventBus;

public class BusProvider {

    /**
     * Fetched once at class load; getBus returns this same shared instance.
     */
    private static final EventBus bus = EventBus.getDefault();

    public static EventBus getBus() {
        return bus;
    }

    //注册
    public static void register(Object object) {
        if (bus != null) {
            bus.register(object);
        }
    }

    //反注册
    public static void unregister(Object object) {
        if (bus != null){
            bus.unregister(object);
        }
    }

    //发布post
    public static void post(Object object) {
        if (bus != null) {
            bus.post(object);
        }
    }
}
