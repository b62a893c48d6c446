/*
 * Process-wide key-value store built over SecurePreferences. init creates the single instance
 * once, and getInstance returns it, or null before init. put picks the editor method from the
 * value's runtime class. Any other type is Java-serialized and stored as a Base64 string, which
 * get reverses. The typed getters return the given default when reading raises ClassCastException.
 */
package com.telvovan.base.architecture.data;

import android.content.Context;
import android.util.Base64;

import com.telvovan.lib.sec.SecurePreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 数据存储
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class WDSpfHelper {
    private static WDSpfHelper instance;
    private SecurePreferences preferences;

    private WDSpfHelper(Context context) {
        // Built from whichever context init receives first; WDDataManager passes the application
        // context.
        preferences = new SecurePreferences(context, "telvovan", context.getPackageName());
    }

    public static void init(Context context) {
        // Only the first call creates the instance; contexts passed to later calls are ignored.
        if (instance == null) {
            instance = new WDSpfHelper(context);
        }
    }

    public synchronized static WDSpfHelper getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        // A null value is ignored rather than removing the key; use remove for that.
        if (value == null) {
            return;
        }

        // Matching by simple name means only boxed Integer, Boolean, String, Float and Long get
        // typed storage; a Double such as 1.5 goes through serialize and can be read back only
        // with get.
        String type = value.getClass().getSimpleName();
        SecurePreferences.Editor editor = preferences.edit();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        } else {
            // serialize yields null when writing fails, for example for a value that does not
            // implement Serializable.
            editor.putString(key, serialize(value));
        }
        // apply writes asynchronously, whereas remove and clear use commit and wait.
        editor.apply();
    }

    public boolean getBoolean(String key, Object defaultObject) {
        boolean value;
        try{
            // defaultObject must be a non-null Boolean; a ClassCastException from reading falls
            // back to it.
            value = preferences.getBoolean(key, (Boolean) defaultObject);
        }catch (ClassCastException e){
            value = (boolean) defaultObject;
        }
        return value;
    }

    public int getInt(String key, Object defaultObject) {
        int value;
        try{
            value = preferences.getInt(key, (Integer) defaultObject);
        }catch (ClassCastException e){
            value = (int) defaultObject;
        }
        return value;
    }

    public String getString(String key, Object defaultObject) {
        String value;
        try{
            value = preferences.getString(key, (String) defaultObject);
        }catch (ClassCastException e){
            value = (String) defaultObject;
        }
        return value;
    }

    public float getFloat(String key, Object defaultObject) {
        float value;
        try{
            value = preferences.getFloat(key, (Float) defaultObject);
        }catch (ClassCastException e){
            value = (float) defaultObject;
        }
        return value;
    }

    public long getLong(String key, Object defaultObject) {
        long value;
        try{
            // Any Number works as the default here, so an Integer 5 becomes 5L; the fallback path
            // unboxes it as a Long.
            value = preferences.getLong(key, ((Number) defaultObject).longValue());
        }catch (ClassCastException e){
            value = (long) defaultObject;
        }
        return value;
    }

    public void remove(String key) {
        SecurePreferences.Editor editor = preferences.edit();
        editor.remove(key).commit();
    }

    public void clear() {
        SecurePreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    // Meant for values stored through put's serialize branch; a plain stored String fails to
    // decode and returns null.
    public Object get(String key) {
        String value = preferences.getString(key, null);
        if (value != null) {
            return deserialize(value);
        } else {
            return null;
        }
    }

    private static String serialize(Object object) {
        String serStr = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            // Flag 0 is Base64.DEFAULT, and deserialize decodes with the same flag.
            serStr = new String(Base64.encode(byteArrayOutputStream.toByteArray(), 0));
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            serStr = null;
        }
        return serStr;
    }

    private static Object deserialize(String objectStr) {
        Object result = null;
        try {
            // Any failure, whether in Base64 decoding, a corrupt stream or a missing class, yields
            // null instead of throwing.
            byte[] stringToBytes = Base64.decode(objectStr.getBytes(), 0);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(stringToBytes);
            ObjectInputStream objectinputstream = new ObjectInputStream(byteArrayInputStream);
            result = objectinputstream.readObject();
            objectinputstream.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
