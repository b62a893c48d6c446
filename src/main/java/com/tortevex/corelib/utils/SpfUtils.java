package com.tortevex.corelib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Wrapper around the app's default SharedPreferences file (the one PreferenceManager gives).
 */
public class SpfUtils {
    private static SpfUtils instance;
    /**
     * Compared by identity in getInstance to tell whether the application context has changed.
     */
    private final Context mContext;
    private final SharedPreferences mSp;

    private SpfUtils(Context context) {
        mContext = context;
        // The default file is the same for the whole package, so a rebuilt instance still reads
        // the same data.
        mSp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Any context of the app may be passed; its application context is used. The instance is
     * made again only if that application context changes (a new Application, as in tests).
     */
    public static synchronized SpfUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            // A context with no application context is kept as given.
            appContext = context;
        }
        if (instance == null || instance.mContext != appContext) {
            instance = new SpfUtils(appContext);
        }
        return instance;
    }

    /**
     * Uses the context given to CUtils.init.
     */
    public static SpfUtils getInstance() {
        return getInstance(CUtils.getContext());
    }

    /**
     * Stores String, Boolean, Integer, Long and Float values as such, anything else as its
     * String.valueOf text. null removes the key.
     */
    public void put(String key, Object object) {
        SharedPreferences.Editor editor = mSp.edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Such values come back as Strings: a Double 1.5 is stored as "1.5" and must be read
            // with getString.
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background. Getters see the new value at once.
        editor.apply();
    }

    public void putString(String key, String value) {
        // A null value removes the key, as put does.
        mSp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        // Throws ClassCastException if the key holds something other than an int, such as a Long
        // stored through put.
        return mSp.getInt(key, defValue);
    }
}
