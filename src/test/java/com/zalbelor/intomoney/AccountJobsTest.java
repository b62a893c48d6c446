package com.zalbelor.intomoney;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.telvovan.login.ui.login.WDLoginActivity;
import com.telvovan.stub.AppApiServer;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity;
import com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity;
import com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify.ForgetLoginPwdVerifyActivity;
import com.zalbelor.intomoney.activity.login.Login.LoginActivity;
import com.zalbelor.intomoney.activity.login.RegisterPhone.RegisterPhoneActivity;
import com.zalbelor.intomoney.activity.login.RegisterPwdSetting.RegisterPwdSettingActivity;
import com.zalbelor.intomoney.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.zalbelor.intomoney.activity.my.Setting.SettingActivity;
import com.zalbelor.intomoney.activity.my.updatePassword.UpdatePasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own account jobs, driven through their screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The server keeps accounts for the whole run, so every call gives a new number. With next = 1
     * it gives "13912340001". Past 9999 the number grows beyond 11 digits.
     */
    private static int next = 0;
    /**
     * Every screen built here, so tearDown can take each one down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private AppApiServer server;
    private IServerApi api;

    @Before
    public void setUp() {
        server = AppApiServer.current();
        api = ClientManager.getClient().create(IServerApi.class);
        // Session fields are static; a login left by an earlier test would change what the screens
        // do.
        StaticParams.isLogin = false;
        StaticParams.tempString = "";
        StaticParams.auth = "";
        // screens other test classes left open stay on the activity stack that login consults
        MyActivityManager.getInstance().exitApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Each screen is paused, stopped and destroyed, so none keeps running into the next test.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private static String newMobile() {
        return String.format("1391234%04d", ++next);
    }

    /**
     * setup() runs create, start and resume; the idle then runs what those posted.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /** Opens the screen the given one started last, checking its class. */
    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Taking the intent consumes it, so a second call sees the next start. The started screen
        // gets that intent with its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls by advancing the main looper in 50 ms steps, for at most 10 s of real time.
     */
    private static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void waitForToast(String text) {
        // Only the latest toast is compared. If the same text is already latest, this returns at
        // once, without waiting.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // performClick runs the listener even on a disabled view. The check keeps the test to what
        // a user could press, and names the view on failure.
        assertTrue("enabled " + a.getResources().getResourceEntryName(id), v.isEnabled());
        v.performClick();
    }

    private static <T> T ok(rx.Observable<CommonResponse<T>> call) {
        CommonResponse<T> r = call.toBlocking().first();
        assertEquals(r.getMsg(), "1", r.getR());
        return r.getData();
    }

    /** An account made on the server through the app's API (phone check, SMS, register). */
    private String account(String pwd) throws Exception {
        String mobile = newMobile();
        ok(api.getSmsCode(mobile, "reg", ""));
        String code = server.smsCode(mobile);
        ok(api.validateSmsCode(mobile, "reg", code));
        ok(api.registerUser(mobile, CUtils.encrypt(pwd, ok(api.getKeysWithTemp("temp", mobile)).getCryptKey()), code, "8", ""));
        return mobile;
    }

    private CommonResponse<LoginBean.Res> login(String mobile, String pwd) throws Exception {
        // Returns the raw reply, so callers can check failure codes. The key is fetched again
        // before each attempt.
        return api.login(mobile, CUtils.encrypt(pwd, ok(api.getKeys(mobile)).getCryptKey()), "").toBlocking().first();
    }

    /** Logs in as the app keeps a session (uid and auth in StaticParams). */
    private void session(String mobile, String pwd) throws Exception {
        CommonResponse<LoginBean.Res> r = login(mobile, pwd);
        assertEquals(r.getMsg(), "1", r.getR());
        StaticParams.tempString = r.getData().getUid();
        StaticParams.auth = r.getData().getAuth();
        StaticParams.mobile = mobile;
        StaticParams.isLogin = true;
    }

    /**
     * Extras come as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Intent with(Class<?> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() throws Exception {
        String mobile = account("secret1");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        waitFor("login to close", login::isFinishing);

        assertTrue(StaticParams.isLogin);
        assertEquals(mobile, ok(api.getUserInfo(StaticParams.tempString, "1")).getMobile());
        // The uid is also stored in preferences, so a restart stays logged in.
        assertEquals(StaticParams.tempString, SpfUtils.getInstance(RuntimeEnvironment.getApplication()).getString(SpfKey.UID, ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordBringsTheImageCodeAndServerMessagesShow() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // A number never registered: the server answers with a message and no dialog.
        type(login, R.id.et_mobile, newMobile());
        type(login, R.id.et_password, "whatever1");
        click(login, R.id.btn_login);
        waitForToast("该手机号尚未注册");

        String mobile = account("secret2");
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, "wrong-pw");
        click(login, R.id.btn_login);
        waitFor("the password dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("用户名或登录密码输入不正确，已错误5次，请点击忘记密码进行找回",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button brings up the image code row. Login stays disabled until a code is
        // typed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the image code row", () -> login.findViewById(R.id.ll_image_code).getVisibility() == View.VISIBLE);
        assertFalse("login waits for the image code", login.findViewById(R.id.btn_login).isEnabled());

        // two more failures: from the third on the server checks the image code
        // (later "-8" replies show nothing more: the code is cleared and a new image fetched)
        for (int k = 0; k < 2; k++) {
            // The server keeps the login image code under mobile + ":login".
            String before = server.imageCode(mobile + ":login");
            type(login, R.id.et_image_code, "x");
            click(login, R.id.btn_login);
            waitFor("a new image code", () -> !before.equals(server.imageCode(mobile + ":login"))
                    && ((EditText) login.findViewById(R.id.et_image_code)).length() == 0);
        }
        // The right password with a wrong image code is still refused, so the image code is
        // checked first.
        type(login, R.id.et_password, "secret2");
        String before = server.imageCode(mobile + ":login");
        type(login, R.id.et_image_code, "x");
        click(login, R.id.btn_login);
        waitForToast("图形验证码错误");
        waitFor("a new image code", () -> !before.equals(server.imageCode(mobile + ":login")));
        // Only the server's current code gets past the check.
        type(login, R.id.et_image_code, server.imageCode(mobile + ":login"));
        click(login, R.id.btn_login);
        waitFor("login to close", login::isFinishing);
        assertTrue(StaticParams.isLogin);
    }

    @Test
    public void registerThreeStepsLogsTheNewUserIn() throws Exception {
        String mobile = newMobile();
        RegisterPhoneActivity phone = open(RegisterPhoneActivity.class, null);
        type(phone, R.id.et_phone, mobile);
        click(phone, R.id.btn_next);
        // The phone check is asynchronous. peek leaves the intent in place for follow to take.
        waitFor("the code screen", () -> shadowOf(phone).peekNextStartedActivity() != null);
        RegisterVerifyCodeActivity verify = follow(phone, RegisterVerifyCodeActivity.class);
        // The code screen requests the SMS when it opens; the code exists on the server only after
        // this toast.
        waitForToast("短信已发送，请稍等");
        type(verify, R.id.et_verify_code, server.smsCode(mobile));
        click(verify, R.id.btn_next);
        waitFor("the password screen", () -> shadowOf(verify).peekNextStartedActivity() != null);
        RegisterPwdSettingActivity pwd = follow(verify, RegisterPwdSettingActivity.class);
        type(pwd, R.id.et_password, "secret3");
        click(pwd, R.id.btn_next);
        waitFor("register to close", pwd::isFinishing);

        assertTrue(StaticParams.isLogin);
        assertEquals(mobile, ok(api.getUserInfo(StaticParams.tempString, "1")).getMobile());
        assertTrue("the register screens are closed", phone.isFinishing() && verify.isFinishing());
        assertEquals("1", login(mobile, "secret3").getR());
    }

    @Test
    public void registerRefusesTakenPhoneWrongCodeAndShortPassword() throws Exception {
        String taken = account("secret4");
        RegisterPhoneActivity phone = open(RegisterPhoneActivity.class, null);
        // Seven digits are refused on the screen before any request, so the toast is already
        // there.
        type(phone, R.id.et_phone, "1391234");
        click(phone, R.id.btn_next);
        assertEquals("输入手机号不正确", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, taken);
        click(phone, R.id.btn_next);
        waitForToast("该手机号已注册");
        assertEquals(null, shadowOf(phone).getNextStartedActivity());

        String mobile = newMobile();
        // Opened directly with the phone extra, skipping the first screen.
        RegisterVerifyCodeActivity verify = open(RegisterVerifyCodeActivity.class, with(RegisterVerifyCodeActivity.class, "phone", mobile));
        waitForToast("短信已发送，请稍等");
        type(verify, R.id.et_verify_code, "12345");
        click(verify, R.id.btn_next);
        waitForToast("短信验证码错误");
        assertEquals(null, shadowOf(verify).getNextStartedActivity());

        RegisterPwdSettingActivity pwd = open(RegisterPwdSettingActivity.class,
                with(RegisterPwdSettingActivity.class, "phone", mobile, "smsCode", server.smsCode(mobile)));
        // Five characters are refused on the screen; no request is made.
        type(pwd, R.id.et_password, "12345");
        click(pwd, R.id.btn_next);
        assertEquals("用户密码格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetThroughSmsAndTheUserLoggedIn() throws Exception {
        ForgetLoginPwdPhoneActivity phone = open(ForgetLoginPwdPhoneActivity.class, null);
        type(phone, R.id.et_phone, newMobile());
        click(phone, R.id.btn_next);
        waitForToast("该手机号尚未注册");

        String mobile = account("oldpass1");
        type(phone, R.id.et_phone, mobile);
        click(phone, R.id.btn_next);
        waitFor("the code screen", () -> shadowOf(phone).peekNextStartedActivity() != null);
        ForgetLoginPwdVerifyActivity verify = follow(phone, ForgetLoginPwdVerifyActivity.class);
        waitForToast("短信已发送，请稍等");
        type(verify, R.id.et_phone_verify_code, server.smsCode(mobile));
        click(verify, R.id.btn_next);
        waitFor("the password screen", () -> shadowOf(verify).peekNextStartedActivity() != null);
        ForgetLoginPwdSettingActivity setting = follow(verify, ForgetLoginPwdSettingActivity.class);
        type(setting, R.id.et_password, "newpass1");
        click(setting, R.id.btn_next);
        waitFor("the reset to close", setting::isFinishing);

        assertTrue(StaticParams.isLogin);
        assertTrue("the recovery screens are closed", phone.isFinishing() && verify.isFinishing());
        // After the reset the old password must fail with "-8".
        assertEquals("-8", login(mobile, "oldpass1").getR());
        assertEquals("1", login(mobile, "newpass1").getR());
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        String mobile = account("before1");
        session(mobile, "before1");
        UpdatePasswordActivity update = open(UpdatePasswordActivity.class, null);
        type(update, R.id.et_old_password, "wrong11");
        type(update, R.id.et_new_password, "after11");
        type(update, R.id.et_confirm_password, "after11");
        click(update, R.id.btn_next);
        waitForToast("原密码错误");
        assertFalse(update.isFinishing());

        type(update, R.id.et_old_password, "before1");
        click(update, R.id.btn_next);
        waitForToast("修改成功");
        assertTrue(update.isFinishing());
        assertEquals("1", login(mobile, "after11").getR());
    }

    @Test
    public void logoutFromSettingsEndsTheSession() throws Exception {
        String mobile = account("logout1");
        session(mobile, "logout1");
        // Kept so the old token can be tried again after logout.
        String uid = StaticParams.tempString, auth = StaticParams.auth;
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.btn_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("settings to close", setting::isFinishing);

        assertFalse(StaticParams.isLogin);
        assertEquals("", StaticParams.auth);
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals("a restart stays logged out", "", SpfUtils.getInstance(setting).getString(SpfKey.UID, ""));
        // The app's own state is already cleared. Putting the old token back shows the server has
        // revoked it ("-200002").
        StaticParams.auth = auth;
        assertEquals("-200002", api.getUserInfo(uid, "1").toBlocking().first().getR());
    }

    @Test
    public void expiredLoginClearsTheSessionAndOpensLoginFromMain() throws Exception {
        String mobile = account("expire1");
        session(mobile, "expire1");
        // Only the side effect counts: the session's auth stops being valid.
        login(mobile, "expire1"); // a login elsewhere: this session's auth is no longer valid
        MainActivity main = open(MainActivity.class, null);
        waitForToast("登录已过期，请重新登录");

        assertFalse(StaticParams.isLogin);
        assertEquals("", StaticParams.tempString);
        assertEquals("a restart stays logged out", "", SpfUtils.getInstance(main).getString(SpfKey.UID, ""));
        // Main may start several screens first. Intents are taken until the login screen appears,
        // and running out fails the test.
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
            assertNotNull("the login screen was not opened", next);
        } while (!WDLoginActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
