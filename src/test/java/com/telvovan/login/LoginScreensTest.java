package com.telvovan.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.telvovan.component.Waits;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.onekey.OneKeyLoginUtil;
import com.telvovan.login.ui.forget.check.WDForgetCheckIDCardActivity;
import com.telvovan.login.ui.forget.setpwd.WDForgetSetPasswordActivity;
import com.telvovan.login.ui.forget.verify.WDForgetPwdActivity;
import com.telvovan.login.ui.login.WDLoginActivity;
import com.telvovan.login.ui.modify.WDModifyPasswordActivity;
import com.telvovan.login.ui.onekey.WDOneKeyLoginActivity;
import com.telvovan.login.ui.protocol.WDProtocolWebActivity;
import com.telvovan.login.ui.register.setpwd.WDRegisterSetPasswordActivity;
import com.telvovan.login.ui.register.verify.WDRegisterActivity;
import com.telvovan.login.utils.LUtils;
import com.telvovan.stub.AppApiServer;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.utils.ActivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.com.chinatelecom.account.api.CtAuth;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login SDK's screens, opened as the app opens them (ActivityManager.startWdLogin, whose
 * callback completes the app's session), against the login server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private FragmentActivity host;
    private IServerApi api;

    @Before
    public void setUp() {
        // Reset so that assertHostLoggedIn only passes on this test's own login.
        StaticParams.isLogin = false;
        // Cleared so that waitToast cannot match a toast from an earlier test.
        ShadowToast.reset();
        // The app's own client, used to set up accounts outside the screens.
        api = ClientManager.getClient().create(IServerApi.class);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // One-key state is process-wide, and the login SDK keeps the first test's settings, so the
        // next test's App may not set it up again.
        CommonInfo.ONE_KEY_AVAILABLE = false;
        CommonInfo.FLAG_REG_VERIFY = "2";
        // Stops the pre-login loop so it cannot run into the next test.
        OneKeyLoginUtil.stopPreLoginLoop();
    }

    // ---- driving the screens ----

    private WDLoginActivity openLogin() {
        ActivityManager.startWdLogin(host);
        return next(host, WDLoginActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // On timeout, the last toast usually tells why no screen opened.
        try { Waits.until(() -> shadowOf(from).peekNextStartedActivity() != null); } catch (AssertionError e) { throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast()); }
        // getNextStartedActivity consumes the intent, so a later call sees the following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the exact intent so its extras reach the new screen.
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the work posted during startup before the test types into the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second tap on the same button: its clicks pass at most once per 500 ms (throttleFirst). */
    private static void clickAgain(View v) throws InterruptedException {
        // 600 ms clears the 500 ms window with 100 ms to spare.
        Thread.sleep(600);
        click(v);
    }

    private static void waitToast(String text) {
        try { Waits.until(() -> text.equals(ShadowToast.getTextOfLatestToast())); } catch (AssertionError e) { throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast()); }
    }

    /** Taps "get code", passes the image-code check the server asks for, and returns the SMS. */
    private static String getSmsCode(FragmentActivity a, String mobile) {
        type(a, R.id.et_account_input, mobile);
        click(a.findViewById(R.id.tv_get_sms_code));
        // Waits for both the dialog and the stub's image code for this device, since either may
        // come first.
        Waits.until(() -> a.getSupportFragmentManager().findFragmentByTag("WDImageCodeVerifyFragment") != null
                && AppApiServer.current().imageCode(LUtils.getDeviceId()) != null);
        Fragment dialog = a.getSupportFragmentManager().findFragmentByTag("WDImageCodeVerifyFragment");
        ((EditText) dialog.getView().findViewById(R.id.et_image_code)).setText(AppApiServer.current().imageCode(LUtils.getDeviceId()));
        click(dialog.getView().findViewById(R.id.tv_confirm));
        // The toast confirms the SMS was sent before its code is read from the stub.
        waitToast("短信已发送，请稍等");
        return AppApiServer.current().smsCode(mobile);
    }

    private static void tapSpan(TextView view, String text) {
        Spanned s = (Spanned) view.getText();
        int at = s.toString().indexOf(text);
        // Takes the first clickable span covering the first character of text.
        s.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    private static void tapPositive(String title) {
        // Dialogs stack, so this waits until the newest one showing carries the wanted title.
        Waits.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_title) != null
                    && title.equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
    }

    /** The host's callback ran: its session call (loginComplement) made the app logged in. */
    private static void assertHostLoggedIn(String mobile) {
        // The host callback runs asynchronously, after the login screen has finished its call.
        Waits.until(() -> StaticParams.isLogin);
        assertEquals(mobile, StaticParams.mobile);
    }

    // ---- accounts set up through the app's own API ----

    private static <T> T ok(Observable<CommonResponse<T>> call) {
        CommonResponse<T> r = call.toBlocking().first();
        // "1" means success; the server message becomes the assertion message.
        assertEquals(r.getMsg(), "1", r.getR());
        return r.getData();
    }

    private LoginBean.Res account(String mobile, String pwd) throws Exception {
        // The registration order: send an SMS, validate it, then register with the password
        // encrypted by the temp key.
        ok(api.getSmsCode(mobile, StaticParams.REG_ACTION, ""));
        String code = AppApiServer.current().smsCode(mobile);
        ok(api.validateSmsCode(mobile, StaticParams.REG_ACTION, code));
        ok(api.registerUser(mobile, CUtils.encrypt(pwd, ok(api.getKeysWithTemp("temp", mobile)).getCryptKey()), code, "8", ""));
        // A login afterwards returns the auth and uid some tests need.
        return passwordAccepted(mobile, pwd);
    }

    private LoginBean.Res passwordAccepted(String mobile, String pwd) throws Exception {
        // The password is encrypted with a key fetched for this mobile on every call.
        return ok(api.login(mobile, CUtils.encrypt(pwd, ok(api.getKeys(mobile)).getCryptKey()), ""));
    }

    // ---- jobs ----

    @Test
    public void registerFromLoginPage() throws Exception {
        WDLoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_register));
        WDRegisterActivity register = next(login, WDRegisterActivity.class);
        tapSpan(register.findViewById(R.id.tv_register_protocol), "注册协议");
        WDProtocolWebActivity agreement = next(register, WDProtocolWebActivity.class);
        String url = shadowOf(findWebView(agreement.getWindow().getDecorView())).getLastLoadedUrl();
        // The agreement page is served by the stub server.
        assertEquals(AppApiServer.current().url() + "v1/h5/agreements/register", url);
        // Fetched over HTTP to check the page itself, not only its URL.
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<title>注册协议</title>"));
        }
        type(register, R.id.et_sms_code_input, getSmsCode(register, "13570000001"));
        click(register.findViewById(R.id.btn_next));
        WDRegisterSetPasswordActivity setPwd = next(register, WDRegisterSetPasswordActivity.class);
        type(setPwd, R.id.et_pwd_input, "secret123");
        click(setPwd.findViewById(R.id.btn_next));
        waitToast("注册成功");
        // Registering returns to the login screen.
        next(setPwd, WDLoginActivity.class);
        // The server must accept the password set on screen.
        passwordAccepted("13570000001", "secret123");
    }

    @Test
    public void smsLogin() throws Exception {
        account("13570000002", "secret123");
        WDLoginActivity login = openLogin();
        type(login, R.id.et_sms_code_input, getSmsCode(login, "13570000002"));
        click(login.findViewById(R.id.btn_login));
        assertHostLoggedIn("13570000002");
        assertTrue(login.isFinishing());
        // A successful login stores the account under key_user_account.
        assertEquals("13570000002", LoginDataManager.getInstance().getSpfHelper().getString("key_user_account", ""));
    }

    @Test
    public void passwordLogin() throws Exception {
        account("13570000003", "secret123");
        WDLoginActivity login = openLogin();
        type(login, R.id.et_account_input, "13570000003");
        click(login.findViewById(R.id.tv_change_login_type));
        // Advances the looper 400 ms so the delayed work of the login-type switch runs before the
        // password is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("用短信验证码登录", ((TextView) login.findViewById(R.id.tv_change_login_type)).getText().toString());
        type(login, R.id.et_pwd_input, "secret123");
        click(login.findViewById(R.id.btn_login));
        assertHostLoggedIn("13570000003");
    }

    @Test
    public void forgetPasswordWithoutIdCard() throws Exception {
        account("13570000004", "secret123");
        WDLoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_forget_password));
        WDForgetPwdActivity forget = next(login, WDForgetPwdActivity.class);
        type(forget, R.id.et_sms_code_input, getSmsCode(forget, "13570000004"));
        click(forget.findViewById(R.id.btn_next));
        WDForgetSetPasswordActivity setPwd = next(forget, WDForgetSetPasswordActivity.class);
        type(setPwd, R.id.et_pwd_input, "newpass456");
        click(setPwd.findViewById(R.id.btn_next));
        waitToast("密码重置成功");
        next(setPwd, WDLoginActivity.class);
        passwordAccepted("13570000004", "newpass456");
    }

    @Test
    public void forgetPasswordChecksIdCard() throws Exception {
        LoginBean.Res user = account("13570000005", "secret123");
        // realNameAuth is called as this user, so its auth must be set first.
        StaticParams.auth = user.getAuth();
        ok(api.realNameAuth(user.getUid(), "张三", "11010519491231002X", ""));
        WDLoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_forget_password));
        WDForgetPwdActivity forget = next(login, WDForgetPwdActivity.class);
        type(forget, R.id.et_sms_code_input, getSmsCode(forget, "13570000005"));
        click(forget.findViewById(R.id.btn_next));
        WDForgetCheckIDCardActivity check = next(forget, WDForgetCheckIDCardActivity.class);
        // A wrong ID number must be refused with a toast and keep the screen open.
        type(check, R.id.et_idcard_input, "110101199003074477");
        click(check.findViewById(R.id.btn_next));
        waitToast("身份验证未通过，请重试");
        // The lower-case final letter must still pass: the check ignores the case of that letter.
        type(check, R.id.et_idcard_input, "11010519491231002x");
        // Same button within the throttle window, so wait it out.
        clickAgain(check.findViewById(R.id.btn_next));
        WDForgetSetPasswordActivity setPwd = next(check, WDForgetSetPasswordActivity.class);
        type(setPwd, R.id.et_pwd_input, "newpass789");
        click(setPwd.findViewById(R.id.btn_next));
        waitToast("密码重置成功");
        passwordAccepted("13570000005", "newpass789");
    }

    @Test
    public void modifyPassword() throws Exception {
        LoginBean.Res user = account("13570000006", "secret123");
        // The account and token are saved so the modify screen acts for this user.
        LoginDataManager.getInstance().getSpfHelper().put("key_user_account", "13570000006");
        LoginDataManager.getInstance().getSpfHelper().put("key_user_token", user.getAuth());
        WDLoginSDK.startModifyPwd(host);
        WDModifyPasswordActivity modify = next(host, WDModifyPasswordActivity.class);
        type(modify, R.id.et_old_pwd, "secret123");
        type(modify, R.id.et_new_pwd, "changed123");
        type(modify, R.id.et_confirm_pwd, "changed123");
        click(modify.findViewById(R.id.btn_next));
        waitToast("密码修改成功");
        assertTrue(modify.isFinishing());
        passwordAccepted("13570000006", "changed123");
    }

    @Test
    public void oneKeyRegisterOnCarrierNumber() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperator("46003");
        // The operator and the number CtAuth reports drive the one-key path.
        CtAuth.setPhoneNumber("13300000007");
        WDLoginSDK.loginOut();
        // Opening login before OneKeyLoginByCTCC has an access code would not test the one-key
        // screen.
        Waits.until(() -> com.telvovan.login.onekey.OneKeyLoginByCTCC.accessCode != null);
        ActivityManager.startWdLogin(host);
        WDOneKeyLoginActivity page = next(host, WDOneKeyLoginActivity.class);
        // The middle four digits are masked.
        assertEquals("133****0007", ((TextView) page.findViewById(R.id.tv_mobile)).getText().toString());
        tapSpan(page.findViewById(R.id.tv_protocol), "《隐私政策协议》");
        WDProtocolWebActivity web = next(page, WDProtocolWebActivity.class);
        assertEquals("https://agreements.example/api/v2/v3/h5/agreement/privacy/view", shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl());
        click(page.findViewById(R.id.tv_one_key_login));
        // Two confirmations follow in this order: register, then the agreement.
        tapPositive("当前手机号尚未注册，是否一键注册？");
        tapPositive("请确认您已阅读并同意示例网《隐私政策协议》");
        assertHostLoggedIn("13300000007");
    }

    private static WebView findWebView(View v) {
        // Depth-first search; returns the first WebView found, or null.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    // ---- rules the jobs rest on ----

    @Test
    public void geetestCheckWhenConfigured() {
        WDRegisterActivity register = Robolectric.buildActivity(WDRegisterActivity.class).setup().get();
        // Set after the screen is built, so the value is read when "get code" is tapped.
        CommonInfo.FLAG_REG_VERIFY = "1";
        // The code must be six characters.
        assertEquals(6, getSmsCode(register, "13570000009").length());
    }

    @Test
    public void serverMessagesAreShown() throws Exception {
        account("13570000008", "secret123");
        WDLoginActivity login = openLogin();
        getSmsCode(login, "13570000008");
        // Picks a code that surely differs from the one issued.
        type(login, R.id.et_sms_code_input, "000000".equals(AppApiServer.current().smsCode("13570000008")) ? "111111" : "000000");
        click(login.findViewById(R.id.btn_login));
        waitToast("短信验证码错误");
        click(login.findViewById(R.id.tv_change_login_type));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        type(login, R.id.et_pwd_input, "wrong123");
        // Same button as the SMS attempt, so wait out the throttle.
        clickAgain(login.findViewById(R.id.btn_login));
        waitToast("账号或密码错误");
        assertFalse(StaticParams.isLogin);
        click(login.findViewById(R.id.tv_register));
        WDRegisterActivity register = next(login, WDRegisterActivity.class);
        type(register, R.id.et_account_input, "13570000008");
        click(register.findViewById(R.id.tv_get_sms_code));
        Waits.until(() -> register.getSupportFragmentManager().findFragmentByTag("WDImageCodeVerifyFragment") != null);
        Fragment dialog = register.getSupportFragmentManager().findFragmentByTag("WDImageCodeVerifyFragment");
        // The image code may reach the stub after the dialog shows.
        Waits.until(() -> AppApiServer.current().imageCode(LUtils.getDeviceId()) != null);
        ((EditText) dialog.getView().findViewById(R.id.et_image_code)).setText(AppApiServer.current().imageCode(LUtils.getDeviceId()));
        click(dialog.getView().findViewById(R.id.tv_confirm));
        // A registered number is refused at the SMS step.
        waitToast("该手机号已注册");
    }
}
