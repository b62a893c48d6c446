/*
 * Process-wide wrapper around a SecurePreferences store, opened with the package name. It saves
 * Integer, Boolean, String, Float and Long under their own types, and any other object as Base64
 * text of its Java serialization. init must run first; until then getInstance returns null, and
 * only the context from the first init is used. Getters take their default as Object and cast it
 * to the type they return.
 */
package org.apache.cordova.view;

import android.content.Context;
import android.util.Base64;

import com.telvovan.lib.sec.SecurePreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SpfUtils {

    private static SpfUtils instance;
    private SecurePreferences mSp;

    private SpfUtils(Context context) {
        mSp = new SecurePreferences(context, "telvovan", context.getPackageName());
    }

    /**
     * Later calls are ignored, so the first context wins for the life of the process.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new SpfUtils(context);
        }
    }

    public static synchronized SpfUtils getInstance() {
        return instance;
    }

    /**
     * Dispatches on the runtime class's simple name. Example: put("k", 5) stores an int, while
     * put("k", 5.0) (a Double) falls to the last branch and is serialized. Null values are
     * ignored, so use remove to delete. Writes use apply, while remove and clear use commit.
     */
    public void put(String key, Object object) {
        if (object == null) {
            return;
        }
        String type = object.getClass().getSimpleName();
        SecurePreferences.Editor editor = mSp.edit();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        } else {
            // The object must be Serializable; if serialize throws IOException, it returns null
            // and that null is stored as the string.
            editor.putString(key, serialize(object));
        }
        editor.apply();
    }

    public boolean getBoolean(String key, Object defaultObject) {
        return mSp.getBoolean(key, (Boolean) defaultObject);
    }

    public int getInt(String key, Object defaultObject) {
        return mSp.getInt(key, (int) defaultObject);
    }

    public String getString(String key, Object defaultObject) {
        return mSp.getString(key, (String) defaultObject);
    }

    public float getFloat(String key, Object defaultObject) {
        return mSp.getFloat(key, (float) defaultObject);
    }

    /**
     * Any Number works as the default here, for example Integer 0 gives 0L; the other getters need
     * the exact boxed type.
     */
    public long getLong(String key, Object defaultObject) {
        return mSp.getLong(key, ((Number) defaultObject).longValue());
    }

    public void remove(String key) {
        mSp.edit().remove(key).commit();
    }

    public void clear() {
        SecurePreferences.Editor editor = mSp.edit();
        editor.clear();
        editor.commit();
    }


    /**
     * Returns null both for a missing key and when deserialization fails, since deserialize
     * catches every exception and returns its initial null.
     */
    public Object getObject(String key) {
        String s = mSp.getString(key, null);
        return s != null ? deserialize(s) : null;
    }

    private static String serialize(Object object) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream o = null;
        String base64;
        try {
            o = new ObjectOutputStream(byteArrayOutputStream);
            o.writeObject(object);
            base64 = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            o.close();
        } catch (IOException e) {
            e.printStackTrace();
            base64 = null;
        }
        return base64;
    }

    private static Object deserialize(String object) {
        Object ois = null;
        try {
            byte[] mobileBytes = Base64.decode(object.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(mobileBytes);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            ois = objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ois;
    }
}
