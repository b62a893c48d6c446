package com.telvovan.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The FAQ robot and chat account part of AppApiServer (IServerApi v3/faqs/..., v1/system/time),
 * answers looked up in faqdata.json beside this file: a question that names an FAQ (punctuation
 * and spaces aside) gets its answer; otherwise each FAQ scores the number of its key words the
 * question contains, a single best one answers, several best ones come back as candidate
 * questions (type "3"), none gets a "not found" text. Sessions keep the questions asked in them;
 * the user can mark a session unsolved (updateQuesBySession) and report a question the robot did
 * not answer (updateQues). Register hands each account its own chat user name and password.
 * Mounted under easemob/ and kefu/ it also stands for the two Easemob servers the agent chat asks:
 * easemob/{org}/{app}/token issues a token for a registered chat account's user name and password
 * (bare {"access_token"}, 401 otherwise), and kefu/v1/tenantapi/welcome gives the welcome text of
 * faqdata.json, as plain text, to the user name its token was issued for (401 otherwise).
 */
public class FaqServer {

    public static final String DATA = "stubs/src/test/java/com/telvovan/stub/faqdata.json";
    static final String NOT_FOUND = "抱歉，小微没有找到相关答案，您可以换个问法或联系人工客服";

    /** A robot conversation: the questions asked in it, and whether the user marked it unsolved. */
    public static class Session {
        public final List<String> questions = new CopyOnWriteArrayList<>();
        public volatile boolean unsolved;
    }

    private final AppApiServer app;
    private final JsonObject data;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<String> unanswered = new CopyOnWriteArrayList<>();
    /** uid -> {user name, password} of the chat account */
    private final Map<String, String[]> chatAccounts = new ConcurrentHashMap<>();
    /** chat token -> the chat user name it was issued for */
    private final Map<String, String> chatTokens = new ConcurrentHashMap<>();

    FaqServer(AppApiServer app) throws IOException {
        this.app = app;
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The session of this id, or null. */
    public Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    /** The questions users reported as not answered, in order. */
    public List<String> unanswered() {
        return new ArrayList<>(unanswered);
    }

    /** The chat account {user name, password} Register gave this uid, or null. */
    public String[] chatAccount(String uid) {
        return chatAccounts.get(uid);
    }

    void addRoutes(AppApiServer s) {
        s.on("POST", "v3/faqs/hotquestions", c -> {
            Map<String, Object> m = AppApiServer.map("say", strings(data.getAsJsonArray("hot")));
            m.put("time", String.valueOf(System.currentTimeMillis()));
            return m;
        });
        s.on("POST", "v3/faqs/newunit", c -> ask(AppApiServer.nz(c.get("query")).trim(), c.get("sessionId")));
        s.on("POST", "v3/faqs/updateQuesBySession", c -> {
            Session session = session(c.get("sessionId"));
            if (session == null) throw new AppApiServer.Fail("-1", "会话不存在");
            session.unsolved = true;
            return "";
        });
        s.on("POST", "v3/faqs/updateQues", c -> {
            if (AppApiServer.nz(c.get("que")).isEmpty()) throw new AppApiServer.Fail("-1", "问题不能为空");
            unanswered.add(c.get("que"));
            return "";
        });
        s.on("POST", "v3/faqs/getTag", c -> strings(data.getAsJsonArray("tags")));
        s.on("POST", "v3/faqs/Register", c -> {
            String uid = AppApiServer.nz(c.get("uid"));
            if (app.byUid(uid) == null) throw new AppApiServer.Fail("-1", "用户不存在");
            String[] account = chatAccounts.computeIfAbsent(uid, u -> new String[]{"im" + u, app.newToken().substring(0, 12)});
            Map<String, Object> m = AppApiServer.map("username", account[0]);
            m.put("password", account[1]);
            return m;
        });
        s.on("GET", "v1/system/time", c -> AppApiServer.map("time", String.valueOf(System.currentTimeMillis())));
    }

    void mount(HttpServer server) {
        server.createContext("/easemob/", ex -> {
            JsonObject login = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String[] given = {login.get("username").getAsString(), login.get("password").getAsString()};
            String token = null;
            if ("password".equals(login.get("grant_type").getAsString()) && chatAccounts.values().stream().anyMatch(a -> java.util.Arrays.equals(a, given))) {
                token = "YW" + app.newToken();
                chatTokens.put(token, given[0]);
            }
            reply(ex, token == null ? null : "{\"access_token\":\"" + token + "\"}", "application/json");
        });
        server.createContext("/kefu/v1/tenantapi/welcome", ex -> {
            Map<String, String> p = new java.util.HashMap<>();
            AppApiServer.parse(ex.getRequestURI().getRawQuery(), p);
            String user = p.get("token") == null ? null : chatTokens.get(p.get("token"));
            reply(ex, user != null && user.equals(p.get("userName")) ? data.get("welcome").getAsString() : null, "text/plain");
        });
    }

    /** 200 with this body, or 401 when it is null. */
    private void reply(HttpExchange ex, String body, String type) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(401, -1);
            ex.close();
        } else {
            app.send(ex, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> ask(String query, String sessionId) {
        if (query.isEmpty()) throw new AppApiServer.Fail("-1", "请输入您的问题");
        Session session = session(sessionId);
        if (session == null) {
            sessionId = "S" + app.newToken().substring(0, 10);
            session = new Session();
            sessions.put(sessionId, session);
        }
        session.questions.add(query);
        String asked = plain(query);
        List<JsonObject> best = new ArrayList<>();
        int bestScore = 0;
        for (JsonElement e : data.getAsJsonArray("faqs")) {
            JsonObject faq = e.getAsJsonObject();
            int score = plain(faq.get("q").getAsString()).equals(asked) ? Integer.MAX_VALUE : 0;
            for (JsonElement key : faq.getAsJsonArray("keys")) if (score < Integer.MAX_VALUE && asked.contains(key.getAsString())) score++;
            if (score > bestScore) best.clear();
            if (score > 0 && score >= bestScore) {
                best.add(faq);
                bestScore = score;
            }
        }
        Map<String, Object> m = AppApiServer.map("sessionId", sessionId);
        if (best.size() == 1) {
            m.put("type", best.get(0).get("type").getAsString());
            m.put("say", strings(best.get(0).getAsJsonArray("say")));
        } else if (best.size() > 1) {
            List<String> questions = new ArrayList<>();
            for (JsonObject faq : best) questions.add(faq.get("q").getAsString());
            m.put("type", "3");
            m.put("say", questions);
        } else {
            m.put("type", "0");
            m.put("say", java.util.Collections.singletonList(NOT_FOUND));
        }
        return m;
    }

    private static String plain(String s) {
        return s.replaceAll("[\\s\\p{Punct}？！，。、]", "");
    }

    private static List<String> strings(com.google.gson.JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }
}
