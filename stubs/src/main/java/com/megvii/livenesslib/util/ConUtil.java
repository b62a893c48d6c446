// Stand-in for the Megvii liveness library's ConUtil (not served): the device UUID the licence request names.
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ConUtil {

    /** A random UUID kept in the app's preferences, the same on every call. */
    public static String getUUIDString(Context context) {
        SharedPreferences sp = context.getSharedPreferences("megvii_liveness", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
