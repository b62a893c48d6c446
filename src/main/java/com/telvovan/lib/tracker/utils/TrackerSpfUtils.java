/*
 * Keeps app settings in a SecurePreferences store behind one process-wide instance, and init must
 * run once with a Context before getInstance returns anything but null. put sends Integer,
 * Boolean, String, Float and Long values to the matching typed setter. Any other object becomes a
 * Base64 string of its Java serialization, which get turns back into an object. The typed getters
 * read the first group back. put writes with apply, while remove and clear write with commit.
 */
package com.telvovan.lib.tracker.utils;

import android.content.Context;
import android.util.Base64;

import com.securepreferences.SecurePreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Sharedperference辅助类
 *
 */
public class TrackerSpfUtils {

    /**
     * Null until init runs, and never replaced after the first assignment.
     */
    private static TrackerSpfUtils instance;
    private SecurePreferences prefs;

    private TrackerSpfUtils(Context context) {
        // Entries go through SecurePreferences under the name "telvovan", with the app's package
        // name as the last argument.
        prefs = new SecurePreferences(context, "telvovan", context.getPackageName());
    }

    /**
     * 初始化实例
     */
    public static void init(Context context) {
        // Later calls keep the first instance, so the Context from the first call stays in use.
        if (instance == null) {
            instance = new TrackerSpfUtils(context);
        }
    }


    public synchronized static TrackerSpfUtils getInstance() {
        return instance;
    }

    /**
     * Insert a value into the preferences, but will be safely encrypted before being added.
     *
     * @param key   the preference
     * @param value the value to store, which will be encrypted
     */

    public void put(String key, Object value) {
        // A null value writes nothing and leaves any existing entry in place, so deleting a key
        // needs remove.
        if (value == null) {
            return;
        }
        // The choice is made on the simple class name. For example, put("n", 5) autoboxes to
        // Integer and takes putInt, while a Double or a List falls through to the serialized
        // branch.
        String typeSimpleName = value.getClass().getSimpleName();
        SecurePreferences.Editor editor = prefs.edit();
        if ("Integer".equals(typeSimpleName)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(typeSimpleName)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("String".equals(typeSimpleName)) {
            editor.putString(key, (String) value);
        } else if ("Float".equals(typeSimpleName)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(typeSimpleName)) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, serialize(value));
        }
        editor.apply();
    }

    /**
     * The default is cast to Boolean and unboxed, so a null or non-Boolean default throws instead
     * of being returned. getInt, getFloat and getLong behave the same way with their own types.
     */
    public boolean getBoolean(String key, Object defaultValue) {
        return prefs.getBoolean(key, (Boolean) defaultValue);
    }

    public int getInt(String key, Object defaultValue) {
        return prefs.getInt(key, (Integer) defaultValue);
    }

    public String getString(String key, Object defaultValue) {
        return prefs.getString(key, (String) defaultValue);
    }

    public float getFloat(String key, Object defaultValue) {
        return prefs.getFloat(key, (Float) defaultValue);
    }

    public long getLong(String key, Object defaultValue) {
        return prefs.getLong(key, (Long) defaultValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }

    public void clear() {
        SecurePreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Reads a value stored as a serialized object and deserializes it.
     *
     * @param key          the preference key
     */
    public Object get(String key) {
        // A missing key returns null without decoding. A present value must be Base64 of a
        // Java-serialized object, and any failure while reading it also returns null.
        String data = prefs.getString(key, null);
        return (data != null) ? deserialize(data) : null;
    }



    private static String serialize(Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String serStr = null;
        try {
            // The object must be Serializable; otherwise writeObject throws an IOException, the
            // trace is printed and null is returned.
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // 将字节流编码成base64的字符窜
            serStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return serStr;
    }

    private static Object deserialize(String serStr) {
        try {
            // Decodes with the same Base64.DEFAULT flag that serialize encodes with.
            byte[] mobileBytes = Base64.decode(serStr.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
