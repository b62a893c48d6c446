package com.telvovan.networklib.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvovan.networklib.cache.CookieCacheImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps persistent cookies in SharedPreferences, so a session survives a restart. Each entry is
 * the cookie's Set-Cookie text under its cache key.
 */
public class SharedPrefsCookiePersistor {

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        // Renaming this file loses every saved cookie.
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            HttpUrl url = HttpUrl.parse(key.substring(0, key.lastIndexOf('|')));
            // Entries whose URL or text no longer parses are skipped; expired ones still load and
            // are dropped on the first request.
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(List<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            // Session cookies are never stored and end with the process.
            if (cookie.persistent()) {
                editor.putString(CookieCacheImpl.keyOf(cookie), cookie.toString());
            }
        }
        // apply writes in the background, without blocking the caller.
        editor.apply();
    }

    public void removeAll(List<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(CookieCacheImpl.keyOf(cookie));
        }
        editor.apply();
    }
}
