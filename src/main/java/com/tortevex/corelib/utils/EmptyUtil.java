/*
 * Answers emptiness, equality and null-default questions for many container types. The overload is
 * chosen by the argument's static type: a List passed as Object goes through the Object overload's
 * runtime instanceof chain, while one typed as Collection gets the direct check, and both give the
 * same answer. Each isNotEmpty negates the isEmpty overload with the matching parameter type, and
 * every isEmpty counts null as empty.
 */
package com.tortevex.corelib.utils;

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
 * 判空
 */
public class EmptyUtil {

    private EmptyUtil() {
        // Throwing here blocks instantiation even through reflection, since the class holds only
        // static helpers.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断对象是否为空
     */
    public static boolean isEmpty(Object value) {
        // The checks run in order and the first match returns true. A value of any other type, or
        // a non-empty container, falls through to false. Whitespace counts as content, so " " is
        // not empty, while a zero-length array of any component type is.
        if (value == null) return true;

        if (value.getClass().isArray() && Array.getLength(value) == 0) return true;
        if (value instanceof CharSequence && value.toString().length() == 0) return true;
        if (value instanceof Collection && ((Collection) value).isEmpty()) return true;
        if (value instanceof Map && ((Map) value).isEmpty()) return true;
        if (value instanceof SimpleArrayMap && ((SimpleArrayMap) value).isEmpty()) return true;
        if (value instanceof SparseArray && ((SparseArray<?>) value).size() == 0) return true;
        if (value instanceof SparseBooleanArray && ((SparseBooleanArray) value).size() == 0)
            return true;
        if (value instanceof SparseIntArray && ((SparseIntArray) value).size() == 0) return true;
        // The SDK_INT test comes first so that the instanceof against a class added in API 18 is
        // only evaluated on devices that have it. The framework LongSparseArray check below does
        // the same for API 16.
        if (Build.VERSION.SDK_INT >= 18
                && value instanceof SparseLongArray
                && ((SparseLongArray) value).size() == 0) return true;
        // This is the support-library LongSparseArray from the imports, which is a different class
        // from the framework one tested next.
        if (value instanceof LongSparseArray && ((LongSparseArray<?>) value).size() == 0)
            return true;
        if (Build.VERSION.SDK_INT >= 16
                && value instanceof android.util.LongSparseArray
                && ((android.util.LongSparseArray<?>) value).size() == 0) return true;
        return false;
    }

    /**
     * 判断CharSequence是否为空
     */
    public static boolean isEmpty(CharSequence value) {
        return (value == null) || (value.toString().length() == 0);
    }

    /**
     * 判断集合是否为空
     */
    public static boolean isEmpty(Collection value) {
        return (value == null) || (value.isEmpty());
    }

    /**
     * 判断Map是否为空
     */
    public static boolean isEmpty(Map value) {
        return (value == null) || (value.isEmpty());
    }

    /**
     * 判断SimpleArrayMap是否为空
     */
    public static boolean isEmpty(SimpleArrayMap value) {
        return (value == null) || (value.isEmpty());
    }

    /**
     * 判断SparseArray是否为空
     */
    public static boolean isEmpty(SparseArray value) {
        return ((value == null) || (value.size() == 0));
    }

    /**
     * 判断SparseBooleanArray是否为空
     */
    public static boolean isEmpty(SparseBooleanArray value) {
        return ((value == null) || (value.size() == 0));
    }

    /**
     * 判断SparseIntArray是否为空
     */
    public static boolean isEmpty(SparseIntArray value) {
        return ((value == null) || (value.size() == 0));
    }

    /**
     * 判断LongSparseArray是否为空
     */
    public static boolean isEmpty(android.support.v4.util.LongSparseArray value) {
        return ((value == null) || (value.size() == 0));
    }

    /**
     * 判断SparseLongArray是否为空
     */
    @RequiresApi(api = 18)
    public static boolean isEmpty(SparseLongArray value) {
        // Unlike the Object overload, this has no SDK_INT guard; @RequiresApi leaves that check to
        // the caller through lint.
        return ((value == null) || (value.size() == 0));
    }

    /**
     * 判断LongSparseArray是否为空
     */
    @RequiresApi(api = 16)
    public static boolean isEmpty(android.util.LongSparseArray value) {
        return ((value == null) || (value.size() == 0));
    }


    /**
     * 判断对象是否不为空
     */
    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /**
     * 判断CharSequence是否不为空
     */
    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /**
     * 判断集合是否不为空
     *
     * @param value 集合
     * @return 不为空返回True
     */
    public static boolean isNotEmpty(Collection value) {
        return !isEmpty(value);
    }

    /**
     * 判断Map是否不为空
     */
    public static boolean isNotEmpty(Map value) {
        return (!isEmpty(value));
    }

    /**
     * 判断SimpleArrayMap是否不为空
     */
    public static boolean isNotEmpty(SimpleArrayMap value) {
        return (!isEmpty(value));
    }

    /**
     * 判断SparseArray是否不为空
     */
    public static boolean isNotEmpty(SparseArray value) {
        return (!isEmpty(value));
    }

    /**
     * 判断SparseBooleanArray是否不为空
     */
    public static boolean isNotEmpty(SparseBooleanArray value) {
        return (!isEmpty(value));
    }

    /**
     * 判断SparseIntArray是否不为空
     */
    public static boolean isNotEmpty(SparseIntArray value) {
        return (!isEmpty(value));
    }

    /**
     * 判断LongSparseArray是否不为空
     */
    public static boolean isNotEmpty(LongSparseArray value) {
        // The parameter is the support-library LongSparseArray imported above, and the framework
        // variant has its own overload below.
        return (!isEmpty(value));
    }

    /**
     * 判断SparseLongArray是否不为空
     */
    @RequiresApi(api = 18)
    public static boolean isNotEmpty(SparseLongArray value) {
        return (!isEmpty(value));
    }

    /**
     * 判断LongSparseArray是否不为空
     */
    @RequiresApi(api = 16)
    public static boolean isNotEmpty(android.util.LongSparseArray value) {
        return (!isEmpty(value));
    }

    /**
     * 至少count个尺寸
     */
    public static boolean sizeAtLeast(Collection collection, int count) {
        // A null or empty collection gives false even when count is 0 or negative; otherwise three
        // elements with count 3 give true.
        return isNotEmpty(collection) && collection.size() >= count;
    }

    /**
     * 是否相同
     */
    public static boolean isEqual(Object a, Object b) {
        // Two nulls are equal, and a null and a non-null never are. Otherwise a's equals decides,
        // so the result follows argument order if equals is not symmetric.
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * value为null时抛出带message的NullPointerException，否则返回value
     */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * value为null时返回defaultValue，否则返回value
     */
    public static <T> T defaultIfNull(T value, T defaultValue) {
        return (value != null) ? value : defaultValue;
    }

    /**
     * 返回hash码
     */
    public static int hashCodeOf(Object a) {
        // Null maps to 0 instead of throwing.
        return (a != null) ? a.hashCode() : 0;
    }
}
