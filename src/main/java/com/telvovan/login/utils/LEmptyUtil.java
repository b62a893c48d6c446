/*
 * Static null-and-empty checks for strings, arrays, collections, maps and Android sparse
 * containers, plus null-tolerant equals, hashCode, requireNonNull and getOrDefault. The Object
 * overload of isEmpty tests the runtime type case by case, while the typed overloads are chosen at
 * compile time. Each isNotEmpty negates its matching isEmpty. The class cannot be instantiated.
 */
package com.telvovan.login.utils;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.SimpleArrayMap;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * desc：实用工具类合集，包含了如下功能：
 * 1.判空方法，包含getOrDefault，requireNonNull
 * 2.一个equals方法
 * 3.一个hashcode方法
 */

public class LEmptyUtil {

    private LEmptyUtil() {
        // Throwing rather than only being private also blocks construction through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /*======================判空方法开始==========================================*/

    public static boolean isEmpty(Object obj) {
        // Null is empty; any other object is empty only if it is one of the checked types with no
        // elements.
        if (obj == null) {
            return true;
        } else if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        } else if (obj instanceof CharSequence && obj.toString().length() == 0) {
            return true;
        } else if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        } else if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        } else if (obj instanceof SimpleArrayMap && ((SimpleArrayMap) obj).isEmpty()) {
            return true;
        } else if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) {
            return true;
        } else if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0) {
            return true;
        } else if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 18 && obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0) {
            return true;
        } else if (obj instanceof LongSparseArray && ((LongSparseArray) obj).size() == 0) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 16 && obj instanceof android.util.LongSparseArray && ((android.util.LongSparseArray) obj).size() == 0) {
            return true;
        }

        // Any other non-null object, including an unrecognised container, counts as not empty.
        return false;
    }

    /**
     * Overloads are chosen by static type; a CharSequence held in an Object variable goes to the
     * Object version, which gives the same answer.
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.toString().length() == 0;
    }

    public static boolean isEmpty(Collection col) {
        return col == null || col.isEmpty();
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(SimpleArrayMap map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(SparseArray array) {
        return array == null || array.size() == 0;
    }

    public static boolean isEmpty(SparseBooleanArray array) {
        return array == null || array.size() == 0;
    }

    public static boolean isEmpty(SparseIntArray array) {
        return array == null || array.size() == 0;
    }

    public static boolean isEmpty(LongSparseArray array) {
        return array == null || array.size() == 0;
    }

    /**
     * RequiresApi marks callers as needing API 18, where SparseLongArray exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isEmpty(SparseLongArray array) {
        return array == null || array.size() == 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isEmpty(android.util.LongSparseArray array) {
        return array == null || array.size() == 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isNotEmpty(Collection col) {
        return !isEmpty(col);
    }

    public static boolean isNotEmpty(Map map) {
        return !isEmpty(map);
    }

    public static boolean isNotEmpty(SimpleArrayMap map) {
        return !isEmpty(map);
    }

    public static boolean isNotEmpty(SparseArray array) {
        return !isEmpty(array);
    }

    public static boolean isNotEmpty(SparseBooleanArray array) {
        return !isEmpty(array);
    }

    public static boolean isNotEmpty(SparseIntArray array) {
        return !isEmpty(array);
    }

    public static boolean isNotEmpty(LongSparseArray array) {
        return !isEmpty(array);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isNotEmpty(SparseLongArray array) {
        return !isEmpty(array);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isNotEmpty(android.util.LongSparseArray array) {
        return !isEmpty(array);
    }

    /**
     * 判断集合是否非空且大小不小于size
     *
     * @param col  集合
     * @param size 个数
     */
    public static boolean isGrater(Collection col, int size) {
        // Null or empty gives false even when size is 0 or negative; e.g. a list of 3 gives true
        // for size 3 and false for size 4.
        return isNotEmpty(col) && col.size() >= size;
    }

    /**
     * 允许null的equals方法
     */
    public static boolean equals(Object o1, Object o2) {
        // True when both are null or the same reference; otherwise o1.equals decides, so a null o1
        // with a non-null o2 gives false.
        return o1 == o2 || o1 != null && o1.equals(o2);
    }

    /**
     * 判空方法
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            // Throws with the caller's message; otherwise returns the argument so the call can be
            // used inline.
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static <T> T getOrDefault(T obj, T defaultValue) {
        return obj != null ? obj : defaultValue;
    }

    /**
     * 与equals方法对应的hashcode方法
     */
    public static int hashCode(Object obj) {
        // Null hashes to 0, so values that are equal under equals above get equal hashes.
        return obj != null ? obj.hashCode() : 0;
    }

    /*======================判空方法结束==========================================*/
}
