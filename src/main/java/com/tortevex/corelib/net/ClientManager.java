/*
 * Keeps one AppClient per base URL in a static HashMap so repeated lookups reuse the same Retrofit
 * and OkHttp setup. getClient() keys on CUtils.getBaseUrl() and uses the full-header constructor.
 * getClient(url) uses the Content-Type-only constructor, and if that throws it falls back to a
 * full-header client for a fixed base URL, still stored under the requested url.
 */
package com.tortevex.corelib.net;

import com.tortevex.corelib.utils.CUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户端管理
 *
 */

public class ClientManager {
    private static Map<String, AppClient> clients = new HashMap<>();

    private ClientManager() {
    }

    public static AppClient getClient() {
        AppClient client = clients.get(CUtils.getBaseUrl());
        if (client == null) {
            try {
                client = new AppClient(CUtils.getBaseUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If construction threw, null is stored and returned; the next call finds null and
            // tries again.
            clients.put(CUtils.getBaseUrl(), client);
        }
        return client;
    }

    public static AppClient getClient(String url) {
        AppClient client = clients.get(url);
        if (client == null) {
            try {
                client = new AppClient(url, "");
            } catch (Exception e) {
                // The fallback client is cached under the original url, so later calls for that
                // url keep getting it.
                client = new AppClient("https://app-server.example/");
                e.printStackTrace();
            }
            clients.put(url, client);
        }
        return client;
    }
}
