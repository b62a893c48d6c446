package com.telvovan.networklib.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * In-memory cookies of the running app, one per name, domain and path; a newer cookie replaces
 * the older one.
 */
public class CookieCacheImpl {

    /**
     * Insertion-ordered; replacing a cookie keeps its original place in the order.
     */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public synchronized void addAll(List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            // A cookie with the same key replaces the older one.
            cookies.put(keyOf(cookie), cookie);
        }
    }

    /**
     * The cookies for the URL; expired ones are dropped on the way.
     */
    public synchronized List<Cookie> valid(okhttp3.HttpUrl url, List<Cookie> expired) {
        List<Cookie> result = new ArrayList<>();
        // Every stored cookie is checked for expiry, not only those matching the URL; expired ones
        // are reported to the caller.
        for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
