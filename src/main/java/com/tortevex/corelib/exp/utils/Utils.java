package com.tortevex.corelib.exp.utils;

import android.content.Context;

import com.tortevex.corelib.utils.CUtils;

public class Utils {

    /**
     * The application context kept by CUtils.init.
     */
    public static Context getContext() {
        // Null until CUtils.init runs. Callers here pass it on unchecked.
        return CUtils.getContext();
    }
}
