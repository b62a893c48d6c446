/*
 * Runs an in-memory HTTP server on a loopback port picked by the system, with seed data read from
 * the JSON file at construction. Routes are stored under keys of the form "METHOD path", tried in
 * the order they were registered, and a {uid} in the path matches one segment. handle() puts query
 * and urlencoded form fields into one map and serves the fixed HTML and image pages by path before
 * any route is looked up; {uid} and loan/ routes first resolve the caller from the Authorization
 * header. A route's return value, or a Fail's code and message, is wrapped as JSON, and one
 * counter supplies uids, loan, plan, record, image, ticket and message ids. A client must fetch
 * v1/keys before sending encrypted passwords to register, log in or change a password, because
 * decryption uses the key handed out there.
 */
package com.telvovan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Replacement of the app's own server (com.zalbelor.commonreslib.net.IServerApi) for tests and the
 * start: JDK HttpServer on a free localhost port, state in memory, seed data (products, banners,
 * app version, card BINs, depository accounts of other platforms, payment method names, the login SDK's config) in appdata.json beside this file. The same port
 * serves the login SDK's two servers under mw/ and uc/ (LoginServer), sharing the accounts. The app
 * is pointed at it through CUtils.setBaseUrl(start()).
 * Calls served: crypt keys, image and SMS codes, phone check, register, login, logout, password
 * reset and change, user info, real-name and personal data, app version, banners, product list,
 * messages, credit apply, auth status and available credit per product, ID-card check, Zhima
 * and carrier links and their authorisation pages, auth notices, identity-upgrade tags (icons under credit/icon/) with the education-record,
 * housing-fund, social-security and credit-card pages, loan check, deduct-protocol check and signing, withdrawal, tickets (counts, lists, the valid ones of a kind, use),
 * image upload and feedback,
 * loan history, repayment lists, details, amounts and payment, repaid history, bank card and the
 * deposit page that binds it; the FAQ robot, its hot questions, chat queues and chat accounts and
 * the server time in FaqServer (faqdata.json); the register agreement page, and banner images and
 * pages under banner/ (the splash banner's). Every reply is CommonResponse {r, msg, data}; r "1" is success.
 * Passwords arrive AES/ECB/PKCS5 encrypted (CUtils.encrypt) with a key handed out by v1/keys.
 */
public class AppApiServer {

    public static final String DATA = "stubs/src/test/java/com/telvovan/stub/appdata.json";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static AppApiServer current;

    final Gson gson = new Gson();
    final JsonObject data;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    /** uploaded images by id, and feedback as the app sent it (uid, desc, imageUrls, contact) */
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    private String lastKey;
    /** the last SMS code sent to each mobile (what the phone receives), and codes by mobile:type */
    final Map<String, String> inbox = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> smsChecked = new ConcurrentHashMap<>();
    /** image codes by id (identity:type here, codeId for the login SDK) */
    final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    private int seq = 1000;
    /** the FAQ robot and chat accounts (v3/faqs/...) */
    public final FaqServer faq;

    /**
     * Starts a server on a free port, once per run, and returns the base URL to give
     * CUtils.setBaseUrl.
     */
    public static String start() throws IOException {
        if (current == null) current = new AppApiServer();
        return current.url();
    }

    /** The server start() made last. */
    public static AppApiServer current() {
        return current;
    }

    public AppApiServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        addRoutes();
        faq = new FaqServer(this);
        faq.addRoutes(this);
        faq.mount(server);
        new LoginServer(this).mount(server);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code the server sent to this mobile, as the phone would show it. */
    public String smsCode(String mobile) {
        return inbox.get(mobile);
    }

    /** The text drawn on the image code last made for this id. */
    public String imageCode(String id) {
        return imageCodes.get(id);
    }

    // ---- state ----

    static class Account {
        String uid, mobile, password, auth, uname, idcard;
        final Map<String, String> info = new HashMap<>();
        Card card;
        final List<String> creditPids = new ArrayList<>();
        final List<Loan> loans = new ArrayList<>();
        final List<Record> records = new ArrayList<>();
        final List<News> news = new ArrayList<>();
        final List<Map<String, Object>> tickets = new ArrayList<>();
        int loginFailures;
    }

    static class Card {
        String no, code, name, mobile;
    }

    static class Loan {
        String loanNo, pid, status, applyTime, purpose;
        String paymentMethod;
        BigDecimal amount;
        JsonObject product;
        final List<Plan> plans = new ArrayList<>();
    }

    static class Plan {
        String planId;
        int termNum;
        BigDecimal capital, interest, mng;
        LocalDate repayDate;
        String repayedTime;
        BigDecimal total() {
            return capital.add(interest).add(mng);
        }
    }

    static class Record {
        String repayRecordId, orderId, time, loanNo, pid;
        final List<Plan> plans = new ArrayList<>();
    }

    static class News {
        long id, time;
        int type;
        String title, content, extra = "0";
        boolean read;
    }

    Account register(String mobile, String password) {
        Account a = new Account();
        a.uid = String.valueOf(++seq);
        a.mobile = mobile;
        a.password = password;
        accounts.put(mobile, a);
        return a;
    }

    Account byUid(String uid) {
        for (Account a : accounts.values()) if (a.uid.equals(uid)) return a;
        return null;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** Sends a new SMS code to a mobile for a purpose; the phone keeps the last one. */
    String sendSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + ":" + type, code);
        smsChecked.remove(mobile + ":" + type);
        inbox.put(mobile, code);
        return code;
    }

    /** A PNG with fresh code text drawn on it, the code kept under id. */
    byte[] newImageCode(String id) {
        String code = String.format("%04d", random.nextInt(10000));
        imageCodes.put(id, code);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.BLACK);
        g.drawString(code, 30, 25);
        g.dispose();
        return png(img);
    }

    private byte[] solidIcon(Color color) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillOval(0, 0, 48, 48);
        g.dispose();
        return png(img);
    }

    private byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private String decrypt(String cipherText, String identity) {
        String key = identity != null && keys.containsKey(identity) ? keys.get(identity) : lastKey;
        if (key == null || cipherText == null) throw new Fail("-1", "密钥已失效，请重试");
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("-1", "密码解密失败");
        }
    }

    // ---- routes ----

    interface Route {
        Object call(Call c) throws Exception;
    }

    static class Call {
        String method;
        Account user;
        final Map<String, String> p = new HashMap<>();
        HttpExchange ex;
        byte[] body;

        String get(String k) {
            return p.get(k);
        }
    }

    static class Fail extends RuntimeException {
        final String r;

        Fail(String r, String msg) {
            super(msg);
            this.r = r;
        }
    }

    void on(String method, String path, Route r) {
        routes.put(method + " " + path, r);
    }

    private void addRoutes() {
        on("GET", "v1/keys", c -> {
            String key = newToken().substring(0, 16);
            String id = c.get("Keys-Identity");
            if (id != null) keys.put(id, key);
            lastKey = key;
            return map("cryptKey", key);
        });
        on("GET", "v1/code/image", c -> map("img", Base64.getEncoder().encodeToString(
                newImageCode(c.get("identity") + ":" + c.get("type")))));
        on("POST", "v1/code/image/valid", c -> {
            checkImage(c.get("identity") + ":" + c.get("type"), c.get("imagecode"));
            return "";
        });
        on("POST", "v1/phone/valid", c -> {
            boolean exists = accounts.containsKey(nz(c.get("mobile")));
            if ("reg".equals(c.get("type")) && exists) throw new Fail("-1", "该手机号已注册");
            if (!"reg".equals(c.get("type")) && !exists) throw new Fail("-1", "该手机号尚未注册");
            return "";
        });
        on("GET", "v1/code/sms", c -> {
            String imageId = c.get("mobile") + ":" + c.get("type");
            if (imageCodes.containsKey(imageId)) checkImage(imageId, c.get("imagecode"));
            sendSms(c.get("mobile"), c.get("type"));
            return new HashMap<>();
        });
        on("POST", "v1/code/sms/valid", c -> {
            checkSms(c.get("mobile"), c.get("type"), c.get("verifycode"));
            return "";
        });
        on("POST", "v1/users", c -> {
            String mobile = nz(c.get("mobile"));
            if (accounts.containsKey(mobile)) throw new Fail("-1", "该手机号已注册");
            checkSms(mobile, "reg", c.get("verifycode"));
            String pwd = decrypt(c.get("password"), mobile);
            if (pwd.length() < 6) throw new Fail("-1", "密码至少6位");
            smsCodes.remove(mobile + ":reg");
            register(mobile, pwd).info.put("channel", c.get("channel"));
            return map("mobile", mobile);
        });
        on("POST", "v1/login", c -> {
            Account a = accounts.get(nz(c.get("identity")));
            if (a == null) throw new Fail("-1", "该手机号尚未注册");
            if (a.loginFailures >= 3) checkImage(a.mobile + ":login", c.get("imagecode"));
            if (!a.password.equals(decrypt(c.get("password"), a.mobile))) {
                a.loginFailures++;
                throw new Fail("-8", "账号或密码错误");
            }
            a.loginFailures = 0;
            a.auth = newToken();
            return session(a);
        });
        on("POST", "v1/login/complement", c -> {
            // after the login SDK's sign-in: its user-centre token (Authorization) becomes the session
            authorize(c, c.ex, null);
            if (c.get("channel") != null && !c.user.info.containsKey("channel")) c.user.info.put("channel", c.get("channel"));
            return session(c.user);
        });
        on("POST", "v1/user/{uid}/logout", c -> {
            c.user.auth = null;
            return "";
        });
        on("POST", "v1/user/reset", c -> {
            Account a = accounts.get(nz(c.get("mobile")));
            if (a == null) throw new Fail("-1", "该手机号尚未注册");
            checkSms(a.mobile, "forgetLoginPwd", c.get("verifycode"));
            a.password = decrypt(c.get("password"), a.mobile);
            smsCodes.remove(a.mobile + ":forgetLoginPwd");
            a.loginFailures = 0;
            return "";
        });
        on("POST", "v1/user/{uid}/updatePassword", c -> {
            String old = decrypt(c.get("oldpassword"), null);
            String pwd = decrypt(c.get("newpassword"), null);
            if (!c.user.password.equals(old)) throw new Fail("-1", "原密码错误");
            if (!pwd.equals(decrypt(c.get("confirmpassword"), null))) throw new Fail("-1", "两次输入的密码不一致");
            c.user.password = pwd;
            return "";
        });
        on("GET", "v1/user/{uid}/info2", c -> userInfo(c.user));
        on("POST", "v1/user/{uid}/realNameAuth", c -> {
            String idcard = nz(c.get("idcard")).toUpperCase();
            if (nz(c.get("uname")).isEmpty() || !validIdCard(idcard)) throw new Fail("-1", "姓名或身份证号有误");
            c.user.uname = c.get("uname");
            c.user.idcard = idcard;
            return "";
        });
        on("POST", "v1/user/{uid}/idcard/valid", c -> {
            String idcard = nz(c.get("idcardNumber")).toUpperCase();
            if (nz(c.get("uname")).isEmpty() || !validIdCard(idcard)) throw new Fail("-1", "姓名或身份证号有误");
            for (Account a : accounts.values()) {
                if (a != c.user && idcard.equals(a.idcard)) throw new Fail("-1024", "该身份证已被注册");
            }
            return "";
        });
        on("POST", "v1/user/{uid}/compare", c -> {
            if (c.user.idcard == null || !c.user.idcard.equalsIgnoreCase(nz(c.get("idCard")))
                    || !c.user.uname.equals(c.get("uname"))) throw new Fail("-1", "身份信息与实名信息不一致");
            c.user.info.put("idVerified", "1");
            return "";
        });
        Route info = c -> {
            for (String k : c.p.keySet()) if (!k.equals("uid")) c.user.info.put(k, c.get(k));
            return "";
        };
        on("POST", "v1/user/{uid}/infoRec", info);
        on("POST", "v1/user/{uid}/infoRecExt", c -> {
            info.call(c);
            c.user.info.put("auth1", "1"); // the partner's personal step
            return "";
        });
        on("POST", "v1/user/{uid}/linkmanRec", info);
        on("POST", "v1/user/{uid}/log/access", c -> "");
        on("GET", "v1/app/version", c -> {
            JsonObject v = data.getAsJsonObject("appVersion");
            String have = nz(c.get("store"));
            String update = compare(have, v.get("lowest").getAsString()) < 0 ? "1"
                    : compare(have, v.get("latest").getAsString()) < 0 ? "2" : "0";
            Map<String, Object> m = map("update", update);
            m.put("version", v.get("latest").getAsString());
            m.put("message", v.get("message").getAsString());
            m.put("link", v.get("link").getAsString());
            return m;
        });
        on("GET", "v1/banner/query", c -> {
            JsonElement list = data.getAsJsonObject("banners").get(nz(c.get("place")));
            return map("list", list == null ? new JsonArray() : JsonParser.parseString(list.toString().replace("{base}", url())));
        });
        on("GET", "v1/config/product-show-attr", c -> map("products", data.getAsJsonArray("products")));
        on("GET", "v1/msg/{uid}/unread2", c -> {
            Map<Integer, Map<String, Object>> byType = new LinkedHashMap<>();
            for (News n : c.user.news) {
                if (n.read) continue;
                Map<String, Object> m = byType.computeIfAbsent(n.type, t -> map("type", t));
                m.put("content", n.content);
                m.put("time", n.time);
                m.merge("total", 1, (x, y) -> (Integer) x + 1);
            }
            return new ArrayList<>(byType.values());
        });
        on("GET", "v1/msg/{uid}/query", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int size = Integer.parseInt(c.p.getOrDefault("pageSize", "10"));
            int page = Integer.parseInt(c.p.getOrDefault("pageNumber", "1"));
            for (News n : c.user.news) {
                if (c.get("type") != null && !c.get("type").equals(String.valueOf(n.type))) continue;
                Map<String, Object> m = map("id", n.id);
                m.put("title", n.title);
                m.put("content", n.content);
                m.put("time", n.time);
                m.put("extra", n.extra);
                list.add(m);
                // read=1 (the notice list) marks what it shows as read
                if ("1".equals(c.get("read")) && list.size() > (page - 1) * size && list.size() <= page * size) n.read = true;
            }
            return map("list", page(list, page, size));
        });
        on("POST", "v1/msg/{uid}/read", c -> {
            for (News n : c.user.news) if (String.valueOf(n.id).equals(c.get("id"))) n.read = true;
            return "";
        });
        on("POST", "v1/ticket/user/{uid}/queryTypeCount", c -> ticketCounts(c.user));
        on("POST", "v1/ticket/user/{uid}/list", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            boolean valid = "1".equals(c.get("isOutDate"));
            for (Map<String, Object> t : c.user.tickets) {
                boolean live = (Long) t.get("validEndTime") >= System.currentTimeMillis();
                if (String.valueOf(t.get("type")).equals(c.get("type")) && live == valid) list.add(t);
            }
            return list;
        });
        on("POST", "v1/upload/image", c -> {
            if (nz(c.get("udId")).isEmpty()) throw new Fail("-1", "缺少用户标识");
            List<String> ids = new ArrayList<>();
            for (byte[] part : multipartFiles(c)) {
                String id = String.valueOf(++seq);
                images.put(id, part);
                ids.add(id);
            }
            if (ids.isEmpty()) throw new Fail("-1", "请选择图片");
            return String.join(",", ids);
        });
        on("POST", "v1/feedback/user/add", c -> {
            if (nz(c.get("desc")).trim().isEmpty()) throw new Fail("-1", "请填写问题描述");
            for (String id : nz(c.get("imageUrls")).split(",")) {
                if (!id.isEmpty() && !images.containsKey(id)) throw new Fail("-1", "图片不存在");
            }
            Map<String, String> f = new LinkedHashMap<>();
            for (String k : new String[]{"uid", "desc", "imageUrls", "contact"}) f.put(k, c.get(k));
            synchronized (feedback) {
                feedback.add(f);
            }
            return "";
        });
        on("POST", "v3/loan/{uid}/apply", c -> {
            JsonObject product = product(c.get("pid"));
            if (c.user.idcard == null) throw new Fail("-1", "请先完成实名认证");
            if (!c.user.creditPids.contains(product.get("pid").getAsString())) c.user.creditPids.add(product.get("pid").getAsString());
            Map<String, Object> m = map("applyResult", "1");
            m.put("time", LocalDateTime.now().format(TIME));
            return m;
        });
        on("GET", "v3/user/{uid}/authStatus", c -> authStatus(c.user, product(c.get("pid"))));
        on("GET", "v3/credit/{uid}/available", c -> creditAvailable(c.user, product(c.get("pid"))));
        on("POST", "v1/credit/{uid}/zmlink", c -> {
            if (c.user.idcard == null) throw new Fail("-1", "请先完成实名认证");
            return url() + "credit/zhima/page?uid=" + c.user.uid;
        });
        on("GET", "v1/credit/{uid}/carrierLink", c -> url() + "credit/carrier/page?uid=" + c.user.uid);
        on("GET", "v1/user/{uid}/authNotify", c -> {
            if (c.user.idcard == null) throw new Fail("-1", "身份认证未通过");
            JsonObject tag = creditTag(c.get("type"));
            if (tag != null) {
                // a tag with a creditType counts once its data reached the server; one without (Alipay) when the app reports it
                if (tag.has("creditType") && !c.user.info.containsKey("data" + tag.get("creditType").getAsString())) throw new Fail("-1", "尚未完成认证");
                c.user.info.put("auth" + c.get("type"), "1");
                // an item authorised completes the identity upgrade step (-1), the last of the application: the limit is granted as on apply
                c.user.info.put("auth-1", "1");
                String pid = product(c.get("pid")).get("pid").getAsString();
                if (!c.user.creditPids.contains(pid)) c.user.creditPids.add(pid);
            }
            return "";
        });
        on("GET", "v1/product/creditTag/display/list", c -> {
            JsonArray tags = data.getAsJsonArray("creditTags").deepCopy();
            for (JsonElement e : tags) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("directUrl", t.get("directUrl").getAsString().replace("{base}", url()));
                t.addProperty("iconUrl", url() + "credit/icon/" + t.get("type").getAsString());
                t.addProperty("iconUrl2", url() + "credit/icon/" + t.get("type").getAsString() + "-done");
            }
            return tags;
        });
        on("GET", "v1/{uid}/credit/upIdentity/hasDataInDB", c -> c.user.info.containsKey("data" + c.get("creditType")) ? 1 : 0);
        on("GET", "v1/credit/{uid}/loanCheckValid", c -> {
            boolean open = false;
            for (Loan l : c.user.loans) open |= !"5".equals(l.status);
            return !c.user.creditPids.isEmpty() && !open ? 1 : 0;
        });
        on("GET", "loan/protocolDeductSignCheck/v1", c -> {
            if (c.user.card == null) throw new Fail("10014", "请先签约代扣协议");
            return "";
        });
        on("GET", "loan/protocolDeductRequestData/v1", c -> signData(c));
        on("GET", "v1/{uid}/complexRepay/protocalDeductRequestData", c -> signData(c));
        on("GET", "v1/bank/{uid}/deposit", c -> {
            Map<String, Object> m = map("postUrl", url() + "bank/deposit/page");
            List<Map<String, Object>> params = new ArrayList<>();
            Map<String, Object> uid = map("key", "uid");
            uid.put("value", c.user.uid);
            params.add(uid);
            m.put("postParams", params);
            return m;
        });
        on("GET", "v1/user/{uid}/product", c -> {
            JsonObject product = product(c.get("pid"));
            Map<String, Object> rate = map("id", product.get("rateId").getAsString());
            rate.put("pid", product.get("pid").getAsString());
            rate.put("interest", product.get("dailyRate").getAsString());
            rate.put("mngrate", product.get("mngRate").getAsString());
            rate.put("term", product.get("termDays").getAsString());
            rate.put("termtype", "1");
            Map<String, Object> m = map("id", product.get("pid").getAsString());
            m.put("name", product.get("name").getAsString());
            m.put("minmoney", product.get("minAmount").getAsString());
            m.put("maxmoney", product.get("maxAmount").getAsString());
            m.put("rates", java.util.Collections.singletonList(rate));
            return m;
        });
        on("POST", "v1/loan/{uid}/preview", c -> loanPreview(c));
        on("GET", "v1/bank/{uid}/checkBankCard", c -> {
            Card card = c.user.card;
            // callType "1": no depository account and card yet, the deposit page opens them; "-1": done.
            // An account another platform opened for the user's ID number (appdata depositAccounts): "4" when blocked
            // (call service); else "0": once the ID is verified (compare), confirming it (sure=1) binds its card
            JsonObject other = null;
            for (JsonElement e : data.getAsJsonArray("depositAccounts")) if (e.getAsJsonObject().get("idcard").getAsString().equals(c.user.idcard)) other = e.getAsJsonObject();
            if (card == null && other != null) {
                card = new Card();
                card.no = other.get("bankAccountNo").getAsString();
                card.mobile = other.get("mobile").getAsString();
                JsonObject bank = bankOf(card.no);
                card.code = bank.get("code").getAsString();
                card.name = bank.get("name").getAsString();
                if (!other.get("blocked").getAsBoolean() && "1".equals(c.get("sure")) && c.user.info.containsKey("idVerified")) c.user.card = card;
            }
            if (card == null) {
                Map<String, Object> none = map("callType", "1");
                none.put("update", "0");
                return none;
            }
            Map<String, Object> m = map("bankAccountNo", card.no);
            m.put("bankCode", card.code);
            m.put("bankName", card.name);
            m.put("logoUrl", url() + "bank/logo/");
            m.put("callType", card == c.user.card ? "-1" : other.get("blocked").getAsBoolean() ? "4" : "0");
            m.put("update", card == c.user.card ? "1" : "0");
            return m;
        });
        on("POST", "v1/loan/{uid}/lender/transferlogs", c -> {
            // lenders of a loan here never change: the loan is checked, its log is empty
            loan(c.user, c.get("loanNo"));
            return new ArrayList<>();
        });
        on("POST", "v3/loan/{uid}/withdrawals", c -> withdraw(c));
        on("POST", "v1/ticket/user/{uid}/queryValidTickets", c -> validTickets(c.user, c.get("type"), c.get("pid")));
        on("POST", "v1/ticket/user/{uid}/use", c -> {
            Loan loan = loan(c.user, c.get("loanNo"));
            Map<String, Object> ticket = null;
            for (Map<String, Object> t : validTickets(c.user, "1", c.get("pid"))) if (String.valueOf(t.get("id")).equals(c.get("utid"))) ticket = t;
            if (ticket == null) throw new Fail("-1", "优惠券不可用");
            c.user.tickets.remove(ticket);
            return loan.loanNo;
        });
        on("POST", "v1/loan/{uid}/record", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = c.user.loans.size() - 1; i >= 0; i--) {
                Loan l = c.user.loans.get(i);
                String status = c.get("status");
                if (status != null && !"-1".equals(status) && !status.equals(l.status)) continue;
                Map<String, Object> m = map("status", l.status);
                m.put("pid", l.pid);
                m.put("loanNo", l.loanNo);
                m.put("productName", l.product.get("name").getAsString());
                m.put("loanMoney", money(l.amount));
                m.put("loanApplyTime", l.applyTime);
                list.add(m);
            }
            return map("list", page(list, Integer.parseInt(nz(c.get("pagenumber"), "1")), Integer.parseInt(nz(c.get("pagesize"), "10"))));
        });
        on("GET", "v1/{uid}/complexRepay/complexRemainList", c -> remainList(c));
        on("GET", "v1/{uid}/repay/detail", c -> repayDetail(loan(c.user, c.get("loanno"))));
        on("POST", "v1/{uid}/complexRepay/queryRepayMoney", c -> {
            BigDecimal capital = BigDecimal.ZERO, interest = BigDecimal.ZERO, mng = BigDecimal.ZERO;
            for (Plan p : items(c.user, c.get("payItems"))) {
                capital = capital.add(p.capital);
                interest = interest.add(p.interest);
                mng = mng.add(p.mng);
            }
            Map<String, Object> m = map("capital", money(capital));
            m.put("interest", money(interest));
            m.put("realInterest", money(interest));
            m.put("mngMoney", money(mng));
            m.put("realOperatingMngFee", money(mng));
            for (String k : new String[]{"interestReduce", "overduePenalty", "penaltyReduce", "penalty", "otherMoney"}) m.put(k, "0.00");
            m.put("repayMoney", money(capital.add(interest).add(mng)));
            return m;
        });
        on("POST", "v1/{uid}/complexRepay/doRepay", c -> {
            List<Plan> plans = items(c.user, c.get("payItems"));
            if (plans.isEmpty()) throw new Fail("-1", "请选择要还的账单");
            if (c.user.card == null) throw new Fail("-1", "尚未绑定银行卡");
            Record r = new Record();
            r.repayRecordId = String.valueOf(++seq);
            r.orderId = "R" + r.repayRecordId;
            r.time = LocalDateTime.now().format(TIME);
            BigDecimal total = BigDecimal.ZERO;
            for (Plan p : plans) {
                p.repayedTime = r.time;
                r.plans.add(p);
                total = total.add(p.total());
            }
            Loan loan = loanOf(c.user, plans.get(0));
            r.loanNo = loan.loanNo;
            r.pid = loan.pid;
            boolean allPaid = true;
            for (Plan p : loan.plans) allPaid &= p.repayedTime != null;
            if (allPaid) loan.status = "5";
            c.user.records.add(r);
            notify(c.user, "还款成功", "您已成功还款" + money(total) + "元");
            return r.orderId;
        });
        on("POST", "v1/{uid}/complexRepay/repayedList", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = c.user.records.size() - 1; i >= 0; i--) list.add(record(c.user, c.user.records.get(i)));
            return map("repayedList", page(list, Integer.parseInt(nz(c.get("pagenumber"), "1")), 10));
        });
        on("POST", "v1/{uid}/complexRepay/repayedDetail", c -> record(c.user, record(c.user, c.get("repayRecordId"))));
        on("POST", "v1/{uid}/complexRepay/repayplanList", c -> {
            Record r = record(c.user, c.get("repayRecordId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Plan p : r.plans) {
                Map<String, Object> m = plan(loanOf(c.user, p), p);
                m.put("repayedMoney", money(p.total()));
                m.put("autoRepay", "1");
                list.add(m);
            }
            return map("repayPlanList", list);
        });
    }

    // ---- jobs ----

    private Map<String, Object> session(Account a) {
        Map<String, Object> m = map("uid", a.uid);
        m.put("identity", a.mobile);
        m.put("mobile", a.mobile);
        m.put("uname", a.uname);
        m.put("auth", a.auth);
        m.put("expired", LocalDateTime.now().plusDays(30).format(TIME));
        m.put("userSource", a.info.get("channel"));
        m.put("isWhite", "0");
        return m;
    }

    private Map<String, Object> userInfo(Account a) {
        Map<String, Object> m = new HashMap<>(a.info);
        m.put("id", a.uid);
        m.put("mobile", a.mobile);
        m.put("uname", a.uname);
        m.put("idcard", a.idcard);
        m.put("status", a.idcard == null ? "0" : "1");
        m.put("creditStatus", a.creditPids.isEmpty() ? "0" : "1");
        m.put("cardStatus", a.card == null ? "0" : "-1");
        m.put("bankno", a.card == null ? "" : a.card.no);
        m.put("openbank", a.card == null ? "" : a.card.name);
        m.put("openbankcode", a.card == null ? "" : a.card.code);
        m.put("bankmobile", a.card == null ? "" : a.card.mobile);
        m.put("bankLogoUrl", url() + "bank/logo/");
        return m;
    }

    /**
     * Steps of the limit application: 13/14/15 identity (OCR, face, name), 2 Zhima, 1 personal, -1 upgrade, 3 carrier.
     * The ID-card scan (13) and the face check (14) count only once they reached this server, which the refused
     * Megvii licence never lets happen; the name check (15) counts once an ID card is stored.
     */
    private Map<String, Object> authStatus(Account a, JsonObject product) {
        String pid = product.get("pid").getAsString();
        Map<String, Object> m = map("creditStatus", a.creditPids.contains(pid) ? "1" : "0");
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> types = new ArrayList<>(java.util.Arrays.asList("13", "14", "15", "2", "1", "-1", "3"));
        for (JsonElement e : data.getAsJsonArray("creditTags")) {
            if (!types.contains(e.getAsJsonObject().get("type").getAsString())) types.add(e.getAsJsonObject().get("type").getAsString());
        }
        for (String type : types) {
            boolean done = type.equals("15") ? a.idcard != null : a.info.containsKey("auth" + type);
            Map<String, Object> item = map("type", type);
            item.put("status", done ? "1" : "0");
            item.put("updateTime", String.valueOf(System.currentTimeMillis()));
            list.add(item);
        }
        m.put("list", list);
        return m;
    }

    /** The product's limit once credit is granted, less what open loans use; counts of loans by state. */
    private Map<String, Object> creditAvailable(Account a, JsonObject product) {
        String pid = product.get("pid").getAsString();
        BigDecimal total = a.creditPids.contains(pid) ? product.get("maxAmount").getAsBigDecimal() : BigDecimal.ZERO;
        BigDecimal used = BigDecimal.ZERO;
        int toBePaid = 0, overdue = 0;
        for (Loan l : a.loans) {
            if ("5".equals(l.status)) continue;
            toBePaid++;
            if (l.pid.equals(pid)) used = used.add(l.amount);
            for (Plan p : l.plans) if (p.repayedTime == null && p.repayDate.isBefore(LocalDate.now())) {
                overdue++;
                break;
            }
        }
        Map<String, Object> m = map("uid", a.uid);
        m.put("total", money(total));
        m.put("available", money(total.subtract(used).max(BigDecimal.ZERO)));
        m.put("examine", "0");
        m.put("overdue", String.valueOf(overdue));
        m.put("toBePaid", String.valueOf(toBePaid));
        return m;
    }

    private Map<String, Object> signData(Call c) {
        Map<String, Object> param = map("merchantNo", "stub");
        param.put("reqData", c.user.uid);
        param.put("serviceName", "deductSign");
        param.put("sign", c.user.auth);
        Map<String, Object> m = map("signUrl", url() + "bank/deposit/page");
        m.put("deductProtocalRequestParam", param);
        return m;
    }

    /** The loan's plan before it is taken: per term the capital, interest at the daily rate over the days, the product's fee. */
    private Map<String, Object> loanPreview(Call c) {
        JsonObject product = product(c.get("pid"));
        BigDecimal amount = new BigDecimal(c.get("loanMoney")), rate = new BigDecimal(c.get("dailyRate"));
        BigDecimal mngRate = product.get("mngRate").getAsBigDecimal();
        int terms = Math.max(1, Integer.parseInt(nz(c.get("termTotal"), "1"))), days = Integer.parseInt(c.get("loanDay"));
        BigDecimal left = amount, each = amount.divide(BigDecimal.valueOf(terms), 2, RoundingMode.DOWN), total = BigDecimal.ZERO, interest = BigDecimal.ZERO;
        List<Map<String, Object>> plans = new ArrayList<>();
        for (int i = 1; i <= terms; i++) {
            BigDecimal capital = i == terms ? left : each;
            BigDecimal in = left.multiply(rate).multiply(BigDecimal.valueOf(days)).setScale(2, RoundingMode.HALF_UP);
            BigDecimal mng = amount.multiply(mngRate).setScale(2, RoundingMode.HALF_UP);
            long date = LocalDate.now().plusDays((long) days * i).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            Map<String, Object> p = map("termNum", i);
            p.put("capital", capital);
            p.put("interestMoney", in);
            p.put("mngMoney", mng);
            p.put("repayMoney", capital.add(in).add(mng));
            p.put("repayDate", date);
            p.put("planDate", date);
            plans.add(p);
            left = left.subtract(capital);
            interest = interest.add(in).add(mng);
            total = total.add(capital).add(in).add(mng);
        }
        Map<String, Object> m = map("repayPlanBeans", plans);
        m.put("fristRepayDate", plans.get(0).get("repayDate"));
        m.put("repayDate", plans.get(plans.size() - 1).get("repayDate"));
        m.put("fristRepayMoney", plans.get(0).get("repayMoney"));
        m.put("totalAmount", total);
        m.put("totalInterest", interest);
        m.put("mngAmount", money(interest));
        m.put("receiveAmount", money(amount));
        m.put("factMount", money(amount));
        m.put("multipleRate", interest.multiply(BigDecimal.valueOf(365)).divide(amount.multiply(BigDecimal.valueOf((long) days * terms)), 4, RoundingMode.HALF_UP).toPlainString());
        return m;
    }

    private String withdraw(Call c) {
        JsonObject product = product(c.get("pid"));
        if (!c.user.creditPids.contains(product.get("pid").getAsString())) throw new Fail("-1", "请先申请额度");
        if (c.user.card == null) throw new Fail("-1", "请先绑定银行卡");
        for (Loan l : c.user.loans) if (!"5".equals(l.status)) throw new Fail("-1", "您还有未结清的借款");
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.get("amount"));
        } catch (Exception e) {
            throw new Fail("-1", "借款金额有误");
        }
        if (amount.compareTo(product.get("minAmount").getAsBigDecimal()) < 0 || amount.compareTo(product.get("maxAmount").getAsBigDecimal()) > 0) {
            throw new Fail("-1", "借款金额须在" + product.get("minAmount").getAsString() + "到" + product.get("maxAmount").getAsString() + "之间");
        }
        Loan loan = new Loan();
        loan.loanNo = "L" + (++seq);
        loan.pid = product.get("pid").getAsString();
        loan.product = product;
        loan.amount = amount;
        loan.purpose = c.get("purpose");
        loan.paymentMethod = c.get("paymentmethod");
        loan.applyTime = LocalDateTime.now().format(TIME);
        loan.status = "3";
        int terms = product.get("termTotal").getAsInt(), days = product.get("termDays").getAsInt();
        BigDecimal rate = product.get("dailyRate").getAsBigDecimal(), mngRate = product.get("mngRate").getAsBigDecimal();
        BigDecimal left = amount, each = amount.divide(BigDecimal.valueOf(terms), 2, RoundingMode.DOWN);
        for (int i = 1; i <= terms; i++) {
            Plan p = new Plan();
            p.planId = String.valueOf(++seq);
            p.termNum = i;
            p.capital = i == terms ? left : each;
            p.interest = left.multiply(rate).multiply(BigDecimal.valueOf(days)).setScale(2, RoundingMode.HALF_UP);
            p.mng = amount.multiply(mngRate).setScale(2, RoundingMode.HALF_UP);
            p.repayDate = LocalDate.now().plusDays((long) days * i);
            left = left.subtract(p.capital);
            loan.plans.add(p);
        }
        c.user.loans.add(loan);
        notify(c.user, "放款成功", "您的借款" + money(amount) + "元已放款至尾号" + c.user.card.no.substring(c.user.card.no.length() - 4) + "的银行卡");
        return loan.loanNo;
    }

    private Map<String, Object> remainList(Call c) {
        String range = nz(c.get("timerange"));
        LocalDate today = LocalDate.now();
        String month = c.get("repaydate") != null && c.get("repaydate").length() >= 7 ? c.get("repaydate").substring(0, 7) : today.toString().substring(0, 7);
        List<Map<String, Object>> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Loan l : c.user.loans) {
            for (Plan p : l.plans) {
                if (p.repayedTime != null) continue;
                if ("sevenDays".equals(range) && p.repayDate.isAfter(today.plusDays(7))) continue;
                // the tab that asks for currentMonth is "近30日待还"; oneDay is the day of a tapped row
                if ("currentMonth".equals(range) && p.repayDate.isAfter(today.plusDays(30))) continue;
                if ("oneDay".equals(range) && !p.repayDate.format(DAY).equals(c.get("repaydate"))) continue;
                Map<String, Object> m = plan(l, p);
                // the due list reads its date as yyyy-MM-dd (and hands it back as repaydate), the bill detail as a timestamp;
                // its days count positive when overdue, negative for the days left
                m.put("repayDate", p.repayDate.format(DAY));
                m.put("surplusTime", String.valueOf(ChronoUnit.DAYS.between(p.repayDate, today)));
                m.put("surplusUnit", "天");
                list.add(m);
                total = total.add(p.total());
            }
        }
        Map<String, Object> m = map("repayPlanList", list);
        m.put("totalAmount", money(total));
        m.put("month", month);
        m.put("canRenew", "0");
        m.put("bankName", c.user.card == null ? "" : c.user.card.name);
        m.put("bankCard", c.user.card == null ? "" : c.user.card.no.substring(c.user.card.no.length() - 4));
        return m;
    }

    private Map<String, Object> repayDetail(Loan l) {
        Map<String, Object> m = map("loanNo", l.loanNo);
        m.put("productName", l.product.get("name").getAsString());
        m.put("status", l.status);
        // the header shows the rate in per cent and the term with its unit (plans run in days), the payment method by name
        m.put("termType", "天");
        m.put("loanApplyTime", l.applyTime);
        m.put("loanTime", l.applyTime);
        m.put("loanMoney", money(l.amount));
        m.put("loanDay", String.valueOf(l.product.get("termDays").getAsInt() * l.plans.size()));
        m.put("dailyRate", l.product.get("dailyRate").getAsBigDecimal().movePointRight(2).toPlainString());
        m.put("paymentMethod", data.getAsJsonObject("paymentMethods").get(nz(l.paymentMethod, "1")).getAsString());
        m.put("isRenewedLoan", "0");
        m.put("canRenew", "0");
        m.put("penaltyInterest", "0.00");
        BigDecimal repayed = BigDecimal.ZERO, remain = BigDecimal.ZERO;
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Plan p : l.plans) {
            if (p.repayedTime != null) repayed = repayed.add(p.total());
            else remain = remain.add(p.total());
            plans.add(plan(l, p));
        }
        m.put("repayedMoney", money(repayed));
        m.put("repayMoney", money(remain));
        m.put("expectRepayMoney", money(remain));
        m.put("repayPlanList", plans);
        return m;
    }

    private Map<String, Object> plan(Loan l, Plan p) {
        Map<String, Object> m = map("planId", p.planId);
        m.put("loanNo", l.loanNo);
        m.put("pid", l.pid);
        m.put("bid", l.loanNo);
        m.put("productName", l.product.get("name").getAsString());
        m.put("termNum", String.valueOf(p.termNum));
        m.put("termTotal", String.valueOf(l.plans.size()));
        m.put("repayDate", String.valueOf(p.repayDate.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        m.put("capital", money(p.capital));
        m.put("interestMoney", money(p.interest));
        m.put("realInterest", money(p.interest));
        m.put("mngMoney", money(p.mng));
        m.put("operatingMngFee", money(p.mng));
        m.put("realOperatingMngFee", money(p.mng));
        m.put("penalty", "0.00");
        m.put("otherMoney", "0.00");
        m.put("repayMoney", money(p.total()));
        m.put("repayedMoney", money(p.repayedTime == null ? BigDecimal.ZERO : p.total()));
        m.put("repayStatus", p.repayedTime != null ? "1" : p.repayDate.isBefore(LocalDate.now()) ? "2" : "0");
        return m;
    }

    private Map<String, Object> record(Account a, Record r) {
        BigDecimal capital = BigDecimal.ZERO, interest = BigDecimal.ZERO, mng = BigDecimal.ZERO;
        List<String> periods = new ArrayList<>();
        for (Plan p : r.plans) {
            capital = capital.add(p.capital);
            interest = interest.add(p.interest);
            mng = mng.add(p.mng);
            periods.add(String.valueOf(p.termNum));
        }
        Loan l = loan(a, r.loanNo);
        Map<String, Object> m = map("repayRecordId", r.repayRecordId);
        m.put("orderId", r.orderId);
        m.put("transOrderNo", r.orderId);
        m.put("status", "2");
        m.put("pid", r.pid);
        m.put("repayedTime", String.valueOf(LocalDateTime.parse(r.time, TIME).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        m.put("periodNums", periods);
        m.put("periodNum", String.join(",", periods));
        m.put("planNum", String.valueOf(r.plans.size()));
        m.put("totalPeriod", String.valueOf(l.plans.size()));
        m.put("productName", l.product.get("name").getAsString());
        m.put("capital", money(capital));
        m.put("interestMoney", money(interest));
        m.put("realInterest", money(interest));
        m.put("mngMoney", money(mng));
        m.put("realOperatorMngFee", money(mng));
        m.put("platfomInfoMoney", "0.00");
        m.put("penalty", "0.00");
        m.put("otherMoney", "0.00");
        m.put("traceMoney", money(capital.add(interest).add(mng)));
        m.put("autoRepay", "1"); // AUTO_REPAY_NO: paid by the user
        return m;
    }

    private Record record(Account a, String id) {
        for (Record r : a.records) if (r.repayRecordId.equals(id)) return r;
        throw new Fail("-1", "还款记录不存在");
    }

    /** The unpaid plans named by a payItems JSON list [{loanNo, planId, ...}]. */
    private List<Plan> items(Account a, String payItems) {
        List<Map<String, Object>> list = gson.fromJson(nz(payItems, "[]"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        List<Plan> plans = new ArrayList<>();
        for (Map<String, Object> item : list) {
            for (Plan p : loan(a, String.valueOf(item.get("loanNo"))).plans) {
                if (p.planId.equals(String.valueOf(item.get("planId")))) {
                    if (p.repayedTime != null) throw new Fail("-1", "第" + p.termNum + "期已还清");
                    plans.add(p);
                }
            }
        }
        return plans;
    }

    private Loan loan(Account a, String loanNo) {
        for (Loan l : a.loans) if (l.loanNo.equals(loanNo)) return l;
        throw new Fail("-1", "借款不存在");
    }

    private Loan loanOf(Account a, Plan p) {
        for (Loan l : a.loans) if (l.plans.contains(p)) return l;
        throw new Fail("-1", "借款不存在");
    }

    private JsonObject product(String pid) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(pid)) return e.getAsJsonObject();
        }
        throw new Fail("-1", "产品不存在");
    }

    /** Counts of the user's unexpired tickets by type (ConcessionBean: type, typeName, count). */
    private List<Map<String, Object>> ticketCounts(Account a) {
        Map<Object, Map<String, Object>> byType = new LinkedHashMap<>();
        for (Map<String, Object> t : a.tickets) {
            Map<String, Object> m = byType.computeIfAbsent(t.get("type"), k -> map("type", k));
            m.put("typeName", t.get("typeName"));
            m.merge("count", (Long) t.get("validEndTime") >= System.currentTimeMillis() ? 1 : 0, (x, y) -> (Integer) x + (Integer) y);
        }
        return new ArrayList<>(byType.values());
    }

    /** The user's unexpired tickets of a type that fit the product (as the coupon list shows them). */
    private List<Map<String, Object>> validTickets(Account a, String type, String pid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : a.tickets) {
            boolean fits = nz((String) t.get("fitPid")).isEmpty() || java.util.Arrays.asList(((String) t.get("fitPid")).split(",")).contains(pid);
            if (String.valueOf(t.get("type")).equals(type) && (Long) t.get("validEndTime") >= System.currentTimeMillis() && fits) list.add(t);
        }
        return list;
    }

    /** The file parts of a multipart request body. */
    private List<byte[]> multipartFiles(Call c) {
        List<byte[]> files = new ArrayList<>();
        String type = nz(c.ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0 || c.body == null) return files;
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(b + 9))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            files.add(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return files;
    }

    /** Gives the account of this mobile a ticket (what the operator's campaign does). */
    public void giveTicket(String mobile, int type, String typeName, String reduceMoney, long validEndTime) {
        Map<String, Object> t = map("id", (long) ++seq);
        t.put("type", type);
        t.put("typeName", typeName);
        t.put("reduceMoney", reduceMoney);
        t.put("thresholdMoney", "0");
        t.put("validEndTime", validEndTime);
        t.put("validDays", (int) ChronoUnit.DAYS.between(LocalDate.now(), java.time.Instant.ofEpochMilli(validEndTime).atZone(java.time.ZoneId.systemDefault()).toLocalDate()));
        t.put("fitPid", "");
        t.put("fitTime", "00:00-00:00");
        t.put("fitDay", "0");
        t.put("enabled", true);
        accounts.get(mobile).tickets.add(t);
    }

    /** Sends the account of this mobile a message of a type, with its action string (extra). */
    public void sendMessage(String mobile, int type, String title, String extra) {
        notify(accounts.get(mobile), title, title);
        News n = accounts.get(mobile).news.get(accounts.get(mobile).news.size() - 1);
        n.type = type;
        n.extra = extra;
    }

    /** Whether the message with this title was read. */
    public boolean messageRead(String mobile, String title) {
        for (News n : accounts.get(mobile).news) if (n.title.equals(title)) return n.read;
        throw new IllegalArgumentException(title);
    }

    /** The personal data the app saved for this mobile (infoRec and the like). */
    public Map<String, String> savedInfo(String mobile) {
        return accounts.get(mobile).info;
    }

    /** Whether this mobile has a live session. */
    public boolean loggedIn(String mobile) {
        return accounts.get(mobile).auth != null;
    }

    /** The feedback received, in order. */
    public List<Map<String, String>> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    /** The bytes of an uploaded image. */
    public byte[] image(String id) {
        return images.get(id);
    }

    private void notify(Account a, String title, String content) {
        News n = new News();
        n.id = ++seq;
        n.type = 1;
        n.title = title;
        n.content = content;
        n.time = System.currentTimeMillis();
        a.news.add(n);
    }

    private void checkImage(String id, String code) {
        String want = imageCodes.get(id);
        if (want == null || !want.equals(code)) throw new Fail("-1", "图形验证码错误");
        imageCodes.remove(id);
    }

    private void checkSms(String mobile, String type, String code) {
        String want = smsCodes.get(mobile + ":" + type);
        if (want == null || !want.equals(code)) throw new Fail("-1", "短信验证码错误");
        smsChecked.put(mobile + ":" + type, true);
    }

    /** ISO 7064 check digit of an 18-digit resident ID number. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** The Zhima authorisation page: a post with agree=1 authorises, anything else refuses; both go back to the app's callback. */
    private void zhimaPage(HttpExchange ex, Map<String, String> p) throws IOException {
        Account a = byUid(nz(p.get("uid")));
        if (!"POST".equals(ex.getRequestMethod()) || a == null) {
            String html = "<form method='post'><input type='hidden' name='uid' value='" + (a == null ? "" : a.uid)
                    + "'><button name='agree' value='1'>授权</button><button name='agree' value='0'>拒绝</button></form>";
            send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean agreed = "1".equals(p.get("agree"));
        if (agreed) a.info.put("auth2", "1");
        String back = url() + "callback.html?f=zhima&s=" + agreed + (agreed ? "" : "&msg=" + java.net.URLEncoder.encode("用户拒绝授权", "UTF-8"));
        ex.getResponseHeaders().set("Location", back);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    /** The carrier (运营商) authorisation page: a post with agree=1 authorises (auth type 3), anything else refuses; both go back to the app's callback. */
    private void carrierPage(HttpExchange ex, Map<String, String> p) throws IOException {
        Account a = byUid(nz(p.get("uid")));
        if (!"POST".equals(ex.getRequestMethod()) || a == null) {
            String html = "<form method='post'><input type='hidden' name='uid' value='" + (a == null ? "" : a.uid)
                    + "'><button name='agree' value='1'>授权</button><button name='agree' value='0'>拒绝</button></form>";
            send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean agreed = "1".equals(p.get("agree"));
        if (agreed) a.info.put("auth3", "1");
        ex.getResponseHeaders().set("Location", url() + "callback.html?f=yys&s=" + agreed);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    /** The credit tag (identity upgrade item) of a type, or null. */
    private JsonObject creditTag(String type) {
        for (JsonElement e : data.getAsJsonArray("creditTags")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The education-record (chsi) login page: a post with account and password fetches the record and goes to the result page. */
    private void chsiPage(HttpExchange ex, Map<String, String> p) throws IOException {
        Account a = byUid(nz(p.get("uid")));
        if (!"POST".equals(ex.getRequestMethod()) || a == null || nz(p.get("account")).isEmpty() || nz(p.get("password")).isEmpty()) {
            String html = "<form method='post'><input type='hidden' name='uid' value='" + (a == null ? "" : a.uid)
                    + "'><input name='account'><input name='password' type='password'><button>登录</button></form>";
            send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        a.info.put("dataXXW", p.get("account"));
        ex.getResponseHeaders().set("Location", url() + "fed/fed/app.chsiAuth/0.0.1/auth.result.html");
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    /** A credit item's login page (housing fund GJJ, social security SB, credit card CARD): a post with account and password fetches the record. */
    private void creditPage(HttpExchange ex, Map<String, String> p, String kind) throws IOException {
        Account a = byUid(nz(p.get("uid")));
        String html = "<form method='post'><input type='hidden' name='uid' value='" + (a == null ? "" : a.uid)
                + "'><input name='account'><input name='password' type='password'><button>登录</button></form>";
        if ("POST".equals(ex.getRequestMethod()) && a != null && !nz(p.get("account")).isEmpty() && !nz(p.get("password")).isEmpty()) {
            a.info.put("data" + kind, p.get("account"));
            html = "<p>授权成功</p>";
        }
        send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The bank of appdata's banks whose BIN starts the card number, or null. */
    private JsonObject bankOf(String no) {
        JsonObject bank = null;
        for (JsonElement e : data.getAsJsonArray("banks")) if (no.startsWith(e.getAsJsonObject().get("bin").getAsString())) bank = e.getAsJsonObject();
        return bank;
    }

    /** Binds the card the deposit page posts (uid, card number, bank mobile). */
    private void depositPage(HttpExchange ex, Map<String, String> p) throws IOException {
        String html;
        Account a = byUid(nz(p.get("uid"), nz(p.get("reqData"))));
        if (a != null && p.get("bankAccountNo") != null) {
            String no = p.get("bankAccountNo").replace(" ", "");
            JsonObject bank = bankOf(no);
            if (bank == null || !no.matches("\\d{16,19}")) {
                html = "<p>卡号有误</p>";
            } else {
                a.card = new Card();
                a.card.no = no;
                a.card.code = bank.get("code").getAsString();
                a.card.name = bank.get("name").getAsString();
                a.card.mobile = p.get("mobile");
                // the bank's page returns to the app's callback page once bound
                ex.getResponseHeaders().set("Location", url() + "v1/protocalDeduct/protocal/callback.html");
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            }
        } else {
            html = "<form method='post'><input type='hidden' name='uid' value='" + (a == null ? "" : a.uid)
                    + "'><input name='bankAccountNo'><input name='mobile'><button>绑定</button></form>";
        }
        send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- http ----

    private void handle(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.ex = ex;
        c.method = ex.getRequestMethod();
        parse(ex.getRequestURI().getRawQuery(), c.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        c.body = body;
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), c.p);
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.equals("bank/deposit/page")) {
            depositPage(ex, c.p);
            return;
        }
        if (path.equals("v1/protocalDeduct/protocal/callback.html")) {
            send(ex, "text/html; charset=utf-8", "<p>绑定成功</p>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("credit/chsi/page")) {
            chsiPage(ex, c.p);
            return;
        }
        if (path.matches("credit/(gjj|sb|card)/page")) {
            creditPage(ex, c.p, path.split("/")[1].toUpperCase());
            return;
        }
        if (path.equals("credit/zhima/page")) {
            zhimaPage(ex, c.p);
            return;
        }
        if (path.equals("credit/carrier/page")) {
            carrierPage(ex, c.p);
            return;
        }
        if (path.equals("v1/h5/agreements/register")) {
            send(ex, "text/html; charset=utf-8", "<html><head><title>注册协议</title></head><body><h1>注册协议</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("banner/")) {
            if (path.endsWith(".html")) send(ex, "text/html; charset=utf-8", "<html><head><title>活动</title></head><body><h1>活动</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            else send(ex, "image/png", newImageCode("banner"));
            return;
        }
        if (path.startsWith("credit/icon/")) {
            // a placeholder item icon, one solid circle: blue once the item is done, grey before
            send(ex, "image/png", solidIcon(path.contains("-done") ? new Color(0x2096FE) : new Color(0x999999)));
            return;
        }
        if (path.startsWith("bank/logo/")) {
            send(ex, "image/png", newImageCode("logo"));
            return;
        }
        Map<String, Object> reply = new HashMap<>();
        try {
            Route route = null;
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                String[] mp = e.getKey().split(" ", 2);
                Matcher m = Pattern.compile(mp[1].replace("{uid}", "([^/]+)")).matcher(path);
                if (!mp[0].equals(c.method) || !m.matches()) continue;
                route = e.getValue();
                if (mp[1].contains("{uid}") || mp[1].startsWith("loan/")) authorize(c, ex, mp[1].contains("{uid}") ? m.group(1) : null);
                break;
            }
            if (route == null) throw new Fail("-300001", "服务不存在: " + path);
            reply.put("data", route.call(c));
            reply.put("r", "1");
            reply.put("msg", "success");
        } catch (Fail f) {
            reply.put("r", f.r);
            reply.put("msg", f.getMessage());
        } catch (Exception e) {
            reply.put("r", "-999997");
            reply.put("msg", "系统错误: " + e);
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void authorize(Call c, HttpExchange ex, String uid) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || auth.isEmpty()) throw new Fail("-200001", "授权信息缺失");
        for (Account a : accounts.values()) {
            if (auth.equals(a.auth) && (uid == null || uid.equals(a.uid))) {
                c.user = a;
                return;
            }
        }
        throw new Fail("-200002", "授权信息错误或已过期");
    }

    void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) {
                into.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? parseInt(x[i]) : 0) - (i < y.length ? parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String nz(String s, String dflt) {
        return s == null || s.isEmpty() ? dflt : s;
    }
}
