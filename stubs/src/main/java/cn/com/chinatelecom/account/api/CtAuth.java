package cn.com.chinatelecom.account.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for China Telecom's one-key login SDK (vendor AAR, not served). The phone's own number
 * is what the carrier network would tell: the test or the start sets it with setPhoneNumber.
 * requestPreLogin reports that number masked with a fresh access code ("result" 0), or a failure
 * when no number is set; requestLogin with that access code hands back an access token for the
 * number, "ctcc:" + number + ":" + random id, which the user centre's replacement reads the number
 * from.
 */
public class CtAuth {

    private static final CtAuth INSTANCE = new CtAuth();
    private static volatile String phoneNumber;

    private String accessCode;
    private String accessCodeNumber;
    private TraceLogger logger;

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    public void init(Context context, String appId, String appSecret, TraceLogger logger) {
        this.logger = logger;
    }

    public synchronized void requestPreLogin(Object setting, ResultListener listener) {
        log("requestPreLogin");
        String number = phoneNumber;
        if (number == null || number.length() < 11) {
            listener.onResult(result(-8001, "未获取到本机号码", null, null));
            return;
        }
        accessCode = UUID.randomUUID().toString();
        accessCodeNumber = number;
        JSONObject data = new JSONObject();
        try {
            data.put("number", number.substring(0, 3) + "****" + number.substring(number.length() - 4));
            data.put("accessCode", accessCode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(result(0, "成功", "data", data.toString()));
    }

    public synchronized void requestLogin(String accessCode, Object setting, ResultListener listener) {
        log("requestLogin");
        if (accessCode == null || !accessCode.equals(this.accessCode)) {
            listener.onResult(result(-8003, "accessCode无效", null, null));
            return;
        }
        this.accessCode = null;
        JSONObject data = new JSONObject();
        try {
            data.put("accessToken", "ctcc:" + accessCodeNumber + ":" + UUID.randomUUID());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(result(0, "成功", "responseData", data.toString()));
    }

    private void log(String method) {
        if (logger != null) {
            logger.info(CtAuth.class.getSimpleName(), method);
        }
    }

    /**
     * Pre-login carries its payload under "data", login under "responseData".
     */
    private static String result(int code, String msg, String key, String payload) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", code);
            json.put("msg", msg);
            if (payload != null) {
                json.put(key, payload);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
