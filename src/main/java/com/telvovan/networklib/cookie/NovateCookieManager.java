package com.telvovan.networklib.cookie;

import com.telvovan.networklib.cache.CookieCacheImpl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar of the SDK's client: cookies live in the cache and persistent ones also in the
 * persistor, which fills the cache when the jar is built.
 */
public class NovateCookieManager implements CookieJar {

    private final CookieCacheImpl cache;
    private final SharedPrefsCookiePersistor persistor;

    public NovateCookieManager(CookieCacheImpl cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Persisted cookies fill the cache only here; later the cache is the one read.
        cache.addAll(persistor.loadAll());
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        // The cache takes every cookie; the persistor keeps only persistent ones.
        persistor.saveAll(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = cache.valid(url, expired);
        // Expired cookies also leave storage, so they do not return on the next start.
        persistor.removeAll(expired);
        return valid;
    }
}
