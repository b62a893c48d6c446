package com.telvovan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the car API of com.telvovan.http.ApiService (both base addresses of Client.kt),
 * for tests and the start: JDK HttpServer on a free localhost port, the data of cardata.json
 * beside this file, state (tap counts reported through bigdata/) in memory. Only the calls the
 * app makes: hot areas, the area list, bigdata taps, hot brands (ordered by taps), brand lists
 * (new and used car), models and styles (both forms), and keyword search. Every answer is a
 * Result {code, message, data}; code "2000" is success, a missing token gives "4001".
 */
public class CarApiServer {

    public static final String DATA = "stubs/src/test/java/com/telvovan/stub/cardata.json";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    /** taps reported through bigdata/, by dataType and name */
    public final Map<String, Integer> taps = new ConcurrentHashMap<>();

    public CarApiServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base address for both of the app's car API settings. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject body = null;
        if ("POST".equals(ex.getRequestMethod())) {
            body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (body.has("token")) q.put("token", body.get("token").getAsString());
            if (body.has("data") && body.get("data").isJsonObject()) {
                JsonObject d = body.getAsJsonObject("data");
                for (String k : d.keySet()) if (!d.get(k).isJsonNull()) q.put(k, d.get(k).getAsString());
            }
        }
        String path = ex.getRequestURI().getPath();
        Object result;
        if (path.equals("/bigdata/")) {
            taps.merge(q.get("dataType") + ":" + q.get("name"), 1, Integer::sum);
            result = "ok";
        } else if (q.get("token") == null || q.get("token").isEmpty()) {
            reply(ex, "4001", "token required", null);
            return;
        } else {
            result = answer(path, q);
        }
        if (result == null) reply(ex, "4004", "unknown call " + path, null);
        else reply(ex, "2000", "success", result);
    }

    private Object answer(String path, Map<String, String> q) {
        switch (path) {
            case "/query/selectHotProAndCity": {
                Map<String, Object> hot = new HashMap<>();
                hot.put("province", hotAreas("hotProvinces"));
                hot.put("city", hotAreas("hotCities"));
                return hot;
            }
            case "/query/provinceCityInfo": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : sorted(data.getAsJsonArray("areas"), "letter")) {
                    JsonObject a = e.getAsJsonObject();
                    Map<String, Object> m = new HashMap<>();
                    m.put("area", str(a, "name"));
                    m.put("fristletter", str(a, "letter"));
                    m.put("cardcode", str(a, "code"));
                    m.put("level", a.get("level").getAsInt());
                    m.put("parentcode", str(a, "parent"));
                    list.add(m);
                }
                return list;
            }
            case "/query/selectHotCarBrand": {
                Map<String, Object> hot = new HashMap<>();
                hot.put("newcarbrand", hotBrands("carBrand_New_WDDCSDK", true));
                hot.put("oldcarbrand", hotBrands("carBrand_WDDCSDK", false));
                return hot;
            }
            case "/query/agencyselling/brandOfAgencySellingPic":
                return brands(true);
            case "/query/clppcx":
                return gson.toJson(brands(false));
            case "/query/agencyselling/carmodel": {
                Map<String, Object> reps = new HashMap<>();
                reps.put("brandName", q.get("brandName"));
                List<Map<String, Object>> models = new ArrayList<>();
                for (JsonObject m : models(q.get("brandName"))) models.add(pair("modelName", str(m, "name"), "modelType", str(m, "type")));
                reps.put("data", models);
                return reps;
            }
            case "/query/clcxcx": {
                List<Map<String, Object>> models = new ArrayList<>();
                for (JsonObject m : models(q.get("brandName"))) models.add(pair("model_name", str(m, "name"), "model_type", str(m, "type")));
                return gson.toJson(models);
            }
            case "/query/agencyselling/cardetail":
            case "/query/carinfo/detailByBrandModel":
                return styles(q.get("brandName"), q.get("modelName"));
            case "/query/brandModelByKeyword": {
                String kw = q.getOrDefault("keyword", "");
                List<Map<String, Object>> brands = new ArrayList<>();
                List<Map<String, Object>> models = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("brands")) {
                    JsonObject b = e.getAsJsonObject();
                    if (str(b, "name").contains(kw)) brands.add(pair("brandName", str(b, "name"), null, null));
                    for (JsonObject m : models(str(b, "name"))) {
                        if (str(m, "name").contains(kw)) {
                            Map<String, Object> row = pair("brandName", str(b, "name"), "modelName", str(m, "name"));
                            row.put("modelType", str(m, "type"));
                            models.add(row);
                        }
                    }
                }
                Map<String, Object> found = new HashMap<>();
                found.put("carBrands", brands);
                found.put("carModels", models);
                return found;
            }
            default:
                return null;
        }
    }

    private List<Map<String, Object>> hotAreas(String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement name : data.getAsJsonArray(key)) {
            for (JsonElement e : data.getAsJsonArray("areas")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "name").equals(name.getAsString())) {
                    JsonObject parent = area(str(a, "parent"));
                    Map<String, Object> m = pair("area", str(a, "name"), "code", str(a, "code"));
                    m.put("countnum", String.valueOf(taps.getOrDefault("city_WDDCSDK:" + str(a, "name"), 0)));
                    m.put("province", parent == null ? pair("area", str(a, "name"), "code", str(a, "code"))
                            : pair("area", str(parent, "name"), "code", str(parent, "code")));
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** Hot brands of the data file, most tapped first. */
    private List<Map<String, Object>> hotBrands(String tapType, boolean newCar) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement name : data.getAsJsonArray("hotBrands")) {
            JsonObject b = brand(name.getAsString());
            if (b == null || newCar && !b.get("newCar").getAsBoolean()) continue;
            Map<String, Object> m = pair("brand_name", str(b, "name"), "brand_pic", "");
            m.put("countnum", String.valueOf(taps.getOrDefault(tapType + ":" + str(b, "name"), 0)));
            list.add(m);
        }
        list.sort(Comparator.comparing((Map<String, Object> m) -> Integer.parseInt((String) m.get("countnum"))).reversed());
        return list;
    }

    private List<Map<String, Object>> brands(boolean newCarOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (newCarOnly && !b.get("newCar").getAsBoolean()) continue;
            Map<String, Object> m = pair("brand_name", str(b, "name"), "brand_py", str(b, "py"));
            m.put("brand_pic", "");
            list.add(m);
        }
        return list;
    }

    private List<JsonObject> models(String brandName) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject b = brand(brandName);
        if (b != null) for (JsonElement m : b.getAsJsonArray("models")) list.add(m.getAsJsonObject());
        return list;
    }

    private List<Map<String, Object>> styles(String brandName, String modelName) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject m : models(brandName)) {
            if (!str(m, "name").equals(modelName)) continue;
            for (JsonElement s : m.getAsJsonArray("styles")) {
                JsonObject st = s.getAsJsonObject();
                Map<String, Object> info = pair("brandName", brandName, "modelName", modelName);
                info.put("modelType", str(m, "type"));
                info.put("modelDetail", str(st, "detail"));
                info.put("outYear", str(st, "year"));
                list.add(info);
            }
        }
        return list;
    }

    private JsonObject brand(String name) {
        for (JsonElement e : data.getAsJsonArray("brands")) {
            if (str(e.getAsJsonObject(), "name").equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject area(String code) {
        for (JsonElement e : data.getAsJsonArray("areas")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonElement> sorted(JsonArray array, String key) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        list.sort(Comparator.comparing(e -> str(e.getAsJsonObject(), key)));
        return list;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static Map<String, Object> pair(String k1, Object v1, String k2, Object v2) {
        Map<String, Object> m = new HashMap<>();
        m.put(k1, v1);
        if (k2 != null) m.put(k2, v2);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private void reply(HttpExchange ex, String code, String message, Object result) throws IOException {
        Map<String, Object> r = new HashMap<>();
        r.put("code", code);
        r.put("message", message);
        r.put("data", result);
        byte[] bytes = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
