package com.telvovan.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

/**
 * Replacement of the login SDK's two servers (com.telvovan.login.data.http, paths in
 * LoginApiPaths), mounted by AppApiServer on its port under mw/ (SMS and captcha, form posts,
 * replies {success, code, errorMsg, data}) and uc/ (user centre, JSON {"data": req}, replies
 * {success, code, message, data}); accounts are AppApiServer's, and a UC token is the app's
 * Authorization value. Passwords come RSA-encrypted with a key pair this server makes for each
 * public-key request (it keeps the private key). Image codes and the Geetest stand-in's
 * "validate-<challenge>" / "<validate>|jordan" answers are checked; an SMS send without a passed
 * human check gets 90007 (uc) or 30000 / 40001 (mw). One-key access tokens are
 * "<carrier>:<number>:<id>", as the carrier stand-ins make them.
 */
public class LoginServer {

    private final AppApiServer app;
    private final Map<String, KeyPair> keyPairs = new ConcurrentHashMap<>();
    /** mobile -> device token that passed the SMS check */
    private final Map<String, String> verified = new ConcurrentHashMap<>();
    private final Set<String> challenges = ConcurrentHashMap.newKeySet();
    private final Set<String> passedChallenges = ConcurrentHashMap.newKeySet();

    LoginServer(AppApiServer app) {
        this.app = app;
    }

    void mount(HttpServer server) {
        server.createContext("/mw/", this::mw);
        server.createContext("/uc/", this::uc);
    }

    private void mw(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        AppApiServer.parse(ex.getRequestURI().getRawQuery(), p);
        AppApiServer.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String path = ex.getRequestURI().getPath().substring("/mw/".length());
        Map<String, Object> r = reply(true, 0, null, null, "errorMsg");
        switch (path) {
            case "captcha/image":
                app.send(ex, "image/png", app.newImageCode(AppApiServer.nz(p.get("codeId"))));
                return;
            case "sms/send-by-image": {
                String want = app.imageCodes.remove(AppApiServer.nz(p.get("codeId")));
                if (want == null || !want.equals(p.get("code"))) r = reply(false, 30000, "图形验证码错误", null, "errorMsg");
                else app.sendSms(p.get("mobileNo"), "mw");
                break;
            }
            case "sms/send-by-geetest":
                if (!passedChallenges.remove(AppApiServer.nz(p.get("challenge")))) r = reply(false, 40001, "请完成人机验证", null, "errorMsg");
                else app.sendSms(p.get("mobileNo"), "mw");
                break;
            case "sms/verify": {
                String code = app.inbox.get(AppApiServer.nz(p.get("phoneNo")));
                if (code == null || !code.equals(p.get("msgCode"))) r = reply(false, 1, "短信验证码错误", null, "errorMsg");
                else verified.put(p.get("phoneNo"), AppApiServer.nz(p.get("mobileToken")));
                break;
            }
            case "captcha/geetest/init": {
                String challenge = app.newToken();
                challenges.add(challenge);
                Map<String, Object> d = AppApiServer.map("challenge", challenge);
                d.put("gt", "stub");
                d.put("uuid", challenge);
                d.put("success", 1);
                r = reply(true, 0, null, d, "errorMsg");
                break;
            }
            case "captcha/geetest/validate": {
                String ch = AppApiServer.nz(p.get("challenge"));
                String validate = "validate-" + ch;
                if (challenges.remove(ch) && validate.equals(p.get("validate")) && (validate + "|jordan").equals(p.get("seccode"))) passedChallenges.add(ch);
                else r = reply(false, 40001, "人机验证失败", null, "errorMsg");
                break;
            }
            default:
                r = reply(false, 404, "unknown call " + path, null, "errorMsg");
        }
        app.send(ex, "application/json; charset=utf-8", app.gson.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private void uc(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject q = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
        String path = ex.getRequestURI().getPath().substring("/uc/".length());
        Map<String, Object> r;
        try {
            r = reply(true, 0, "success", uc(path, q), "message");
        } catch (AppApiServer.Fail f) {
            r = reply(false, Integer.parseInt(f.r), f.getMessage(), null, "message");
            if ("90007".equals(f.r)) r.put("data", AppApiServer.map("flag", app.data.getAsJsonObject("loginConfig").get("hit_valida_type").getAsString()));
        } catch (Exception e) {
            r = reply(false, 500, e.toString(), null, "message");
        }
        app.send(ex, "application/json; charset=utf-8", app.gson.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private Object uc(String path, JsonObject q) throws Exception {
        switch (path) {
            case "user/is-register": {
                String imageWant = app.imageCodes.get(s(q, "imageUUID"));
                boolean human = imageWant != null && imageWant.equals(s(q, "imageCode")) || passedChallenges.contains(s(q, "jiYanToken"));
                if (!human) throw new AppApiServer.Fail("90007", "请先完成人机验证");
                boolean exists = app.accounts.containsKey(s(q, "account"));
                Map<String, Object> d = AppApiServer.map("hitResult", exists);
                if ("REG".equals(s(q, "event")) && exists) throw new AppApiServer.Fail("90010", "该手机号已注册");
                if (!"REG".equals(s(q, "event")) && !exists) throw new AppApiServer.Fail("90010", "该手机号尚未注册");
                return d;
            }
            case "user/public-key": {
                KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
                gen.initialize(1024);
                KeyPair pair = gen.generateKeyPair();
                keyPairs.put(s(q, "account"), pair);
                return Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
            }
            case "user/register": {
                String mobile = s(q, "account");
                if (app.accounts.containsKey(mobile)) throw new AppApiServer.Fail("90010", "该手机号已注册");
                checkVerified(mobile, s(q, "mobileToken"));
                AppApiServer.Account a = app.register(mobile, rsa(mobile, s(q, "password")));
                a.info.put("channel", s(q, "channelCode"));
                Map<String, Object> d = AppApiServer.map("regResult", true);
                if (q.has("needLogin") && q.get("needLogin").getAsBoolean()) d.put("token", login(a));
                return d;
            }
            case "user/login/password": {
                AppApiServer.Account a = account(s(q, "account"));
                if (!a.password.equals(rsa(a.mobile, s(q, "password")))) throw new AppApiServer.Fail("90010", "账号或密码错误");
                return AppApiServer.map("token", login(a));
            }
            case "user/login/sms": {
                String mobile = s(q, "account");
                checkVerified(mobile, s(q, "mobileToken"));
                AppApiServer.Account a = app.accounts.get(mobile);
                if (a == null && !(q.has("loginReg") && q.get("loginReg").getAsBoolean())) throw new AppApiServer.Fail("90010", "该手机号尚未注册");
                if (a == null) a = app.register(mobile, app.newToken());
                return AppApiServer.map("token", login(a));
            }
            case "user/check-auth":
                return account(s(q, "mobile")).idcard != null;
            case "user/check-id-card":
                return s(q, "certNo").equalsIgnoreCase(AppApiServer.nz(account(s(q, "mobile")).idcard));
            case "user/password/reset": {
                AppApiServer.Account a = account(s(q, "mobile"));
                checkVerified(a.mobile, s(q, "mobileToken"));
                a.password = rsa(a.mobile, s(q, "password"));
                return true;
            }
            case "user/password/modify": {
                AppApiServer.Account a = null;
                for (AppApiServer.Account x : app.accounts.values()) if (s(q, "token").equals(x.auth)) a = x;
                if (a == null) throw new AppApiServer.Fail("90010", "登录已失效");
                if (!a.password.equals(rsa(a.mobile, s(q, "oldPassword")))) throw new AppApiServer.Fail("90010", "原密码错误");
                a.password = rsa(a.mobile, s(q, "newPassword"));
                return true;
            }
            case "user/fast/is-register":
                return app.accounts.containsKey(carrierNumber(s(q, "accessToken")));
            case "user/fast/register": {
                String mobile = carrierNumber(s(q, "accessToken"));
                if (app.accounts.containsKey(mobile)) throw new AppApiServer.Fail("90010", "该手机号已注册");
                AppApiServer.Account a = app.register(mobile, app.newToken());
                Map<String, Object> d = AppApiServer.map("regResult", true);
                d.put("mobile", mobile);
                if (q.has("autoLogin") && q.get("autoLogin").getAsBoolean()) d.put("token", login(a));
                return d;
            }
            case "user/fast/login": {
                String mobile = carrierNumber(s(q, "accessToken"));
                AppApiServer.Account a = app.accounts.get(mobile);
                if (a == null && q.has("autoRegister") && q.get("autoRegister").getAsBoolean()) a = app.register(mobile, app.newToken());
                if (a == null) throw new AppApiServer.Fail("90010", "该手机号尚未注册");
                Map<String, Object> d = AppApiServer.map("mobile", mobile);
                d.put("token", login(a));
                return d;
            }
            case "config/query-by-codes": {
                Map<String, String> d = new HashMap<>();
                JsonObject config = app.data.getAsJsonObject("loginConfig");
                for (String code : s(q, "codes").split(",")) {
                    for (String suffix : config.keySet()) if (code.endsWith("_" + suffix)) d.put(code, config.get(suffix).getAsString());
                }
                return d;
            }
            default:
                throw new AppApiServer.Fail("404", "unknown call " + path);
        }
    }

    private String login(AppApiServer.Account a) {
        a.auth = app.newToken();
        return a.auth;
    }

    private AppApiServer.Account account(String mobile) {
        AppApiServer.Account a = app.accounts.get(mobile);
        if (a == null) throw new AppApiServer.Fail("90010", "该手机号尚未注册");
        return a;
    }

    private void checkVerified(String mobile, String deviceToken) {
        if (!deviceToken.equals(verified.get(mobile))) throw new AppApiServer.Fail("90010", "请先验证短信验证码");
    }

    /** The number in a one-key access token "<carrier>:<number>:<id>". */
    private static String carrierNumber(String accessToken) {
        String[] parts = accessToken.split(":");
        if (parts.length != 3 || !parts[1].matches("1\\d{10}")) throw new AppApiServer.Fail("90010", "一键登录授权无效");
        return parts[1];
    }

    /** Decrypts a password encrypted with the public key handed to this account. */
    private String rsa(String account, String cipherText) {
        KeyPair pair = keyPairs.get(account);
        if (pair == null) throw new AppApiServer.Fail("90010", "公钥已失效，请重试");
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AppApiServer.Fail("90010", "密码解密失败");
        }
    }

    private static String s(JsonObject q, String k) {
        return q.has(k) && !q.get(k).isJsonNull() ? q.get(k).getAsString() : "";
    }

    private static Map<String, Object> reply(boolean success, int code, String message, Object data, String messageKey) {
        Map<String, Object> r = new HashMap<>();
        r.put("success", success);
        r.put("code", code);
        r.put(messageKey, message);
        r.put("data", data);
        return r;
    }
}
