package com.telvovan.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the tracker's server (Tracker.serverUrl): JDK HttpServer on a free localhost port
 * that keeps, in memory and in order, every event posted to it.
 */
public class TrackerServer {

    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public TrackerServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            events.add(JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject());
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/track";
    }

    /** The events received with the given key. */
    public List<JsonObject> withKey(String key) {
        List<JsonObject> list = new CopyOnWriteArrayList<>();
        for (JsonObject e : events) if (key.equals(e.get("key").getAsString())) list.add(e);
        return list;
    }

    public void stop() {
        server.stop(0);
    }
}
