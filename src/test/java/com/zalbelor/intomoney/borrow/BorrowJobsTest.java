package com.zalbelor.intomoney.borrow;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.libcredit.fragment.newAuthName.applyIDAuthOCR.ApplyIDAuthOCRFragment;
import com.telvovan.libcredit.fragment.ronghui.ApplyFaceAuthFragmentRH;
import com.telvovan.libcredit.fragment.ronghui.ApplyIDAuthOCRFragmentRH;
import com.telvovan.libcredit.activity.ApplyResult.ApplyResultActivity;
import com.telvovan.libcredit.fragment.newAuthName.applyZhiMaAuth.ApplyZhiMaAuthFragment;
import com.telvovan.libcredit.activity.BorrowFaceActivity;
import com.telvovan.libcredit.fragment.newAuthName.applyFaceAuth.ApplyFaceAuthFragment;
import com.telvovan.libcredit.activity.WebCreditActivity;
import com.telvovan.libcredit.activity.ZhiFuBao.ZhiFuBaoActivity;
import com.telvovan.libcredit.fragment.identityupgrade.IdentityUpgradeFragment;
import com.telvovan.libcredit.activity.AddressLocationActivity;
import com.telvovan.libcredit.fragment.ronghui.ApplyPersonalAuthFragmentRH;
import com.telvovan.modulemicronloan.activity.ApplyLimit.ApplyLimitActivity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;
import com.telvovan.modulemicronloan.activity.ZhiMaAuth.MicronZhiMaAuthActivity;
import com.telvovan.modulemicronloan.activity.YysAuth.MicronYysAuthActivity;
import com.telvovan.libcredit.fragment.micron.FastApplyYunYingShangAuth.FastApplyYunYingShangAuthFragment;
import com.telvovan.modulemicronloan.fragment.BorrowApply.BorrowApplyFragment;
import android.widget.ListView;
import com.telvovan.modulemicronloan.activity.BorrowConfirm.BorrowConfirmActivity;
import com.telvovan.modulemicronloan.activity.FastBorrowOK.FastBorrowOKActivity;
import com.tortevex.resourcelib.model.LoanWithdrawalsBean;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositWeb.DepositWebActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.telvovan.modulemicronloan.activity.ApplyLimit.ApplyLimitActivityHR;
import android.widget.EditText;
import android.support.v7.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.telvovan.stub.AppApiServer;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.zalbelor.intomoney.fragment.BorrowUncredit.BorrowCreditFragment;

import com.telvovan.login.ui.login.WDLoginActivity;
import com.telvovan.libcredit.fragment.newAuthName.applyCompAuthName.ApplyCompAuthNameFragment;
import com.telvovan.modulemicronloan.activity.TickerSuccessActivity;
import com.tortevex.resourcelib.model.event.ApplyFaceAuthSuccessEvent;
import com.zalbelor.commonreslib.activity.ComCordovaWebActivity;
import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The borrow jobs: the borrow tab, applying for a limit, borrow confirm and the success page. */
@RunWith(RobolectricTestRunner.class)
public class BorrowJobsTest {

    /**
     * Serial for new phone numbers, shared by every test so each registration is a new account.
     * idCard(next) reuses the value the next registration will take.
     */
    private static int next = 100;
    /**
     * Built with the test instance, after TestApp has pointed the clients at the stub server.
     */
    private final IServerApi api = ClientManager.getClient().create(IServerApi.class);

    /** Screens opened by the test, destroyed after it so none stays subscribed to the app's events. */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Every opened screen is recorded so tearDown can destroy it.
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void tearDown() {
        // Screens are paused, stopped and destroyed in opening order. Then the login fields are
        // cleared so the next test starts logged out; StaticParams.mobile keeps its value.
        for (org.robolectric.android.controller.ActivityController<?> c : opened) c.pause().stop().destroy();
        StaticParams.isLogin = false;
        StaticParams.isPartnerUser = false;
        StaticParams.tempString = "";
        StaticParams.auth = "";
    }

    private static <T> T ok(Observable<CommonResponse<T>> call) {
        // Blocks on the first response. An r of "1" is success; any other value fails with the
        // server's message.
        CommonResponse<T> r = call.toBlocking().first();
        assertEquals(r.getMsg(), "1", r.getR());
        return r.getData();
    }

    /** Registers a new account (password secret1) from a channel. */
    private String register(String channel) throws Exception {
        // 139000 plus five digits is an 11-digit number: next 100 gives 13900000100. From 100000
        // on, the number grows past 11 digits.
        String mobile = "139000" + String.format("%05d", next++);
        ok(api.getSmsCode(mobile, StaticParams.REG_ACTION, ""));
        // The code is read back from the stub instead of an SMS.
        String code = AppApiServer.current().smsCode(mobile);
        // A temp key for this mobile encrypts the password at registration. Login fetches its own
        // key with getKeys.
        String key = ok(api.getKeysWithTemp("temp", mobile)).getCryptKey();
        ok(api.registerUser(mobile, CUtils.encrypt("secret1", key), code, channel, ""));
        return mobile;
    }

    private String login() throws Exception {
        // Channel 8 is used by every test except the partner chain, which registers from ronghui.
        return login("8");
    }

    /** Registers a new account and logs in through the server, leaving StaticParams as LoginActivity does. */
    private String login(String channel) throws Exception {
        String mobile = register(channel);
        String key = ok(api.getKeys(mobile)).getCryptKey();
        LoginBean.Res res = ok(api.login(mobile, CUtils.encrypt("secret1", key), ""));
        // These are the fields LoginActivity sets; screens read the login state from here.
        StaticParams.tempString = res.getUid();
        StaticParams.auth = res.getAuth();
        StaticParams.mobile = res.getMobile();
        // Partner screens depend on this flag, which is true only when the server reports the
        // ronghui source.
        StaticParams.isPartnerUser = "ronghui".equals(res.getUserSource());
        StaticParams.isLogin = true;
        return mobile;
    }

    static void waitFor(BooleanSupplier done) {
        // The limit is 10 seconds of wall-clock time, since the stub servers answer on other
        // threads. Each round also moves the main looper 50 ms forward, so posted delays elapse.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // The condition is checked before the clock, so a condition that is already true never
            // times out.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            // Only an added fragment with a view matches. The search is depth-first through child
            // managers, so a step nested in a host fragment is found.
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) return type.cast(f);
            // Fragments that are not added are not searched into.
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static Intent nextStarted(Activity activity) {
        // One-element array, since the lambda can capture only effectively final locals.
        Intent[] got = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call yields the next one
        // started and an intent already taken is not seen again.
        waitFor(() -> (got[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return got[0];
    }

    private BorrowCreditFragment borrowTab(MainActivity main) {
        BorrowCreditFragment[] page = new BorrowCreditFragment[1];
        // The borrow tab appears only once the main screen has loaded it, so this waits for it and
        // its view.
        waitFor(() -> (page[0] = shown(main, BorrowCreditFragment.class)) != null);
        return page[0];
    }

    @Test
    public void loggedOutBorrowButtonOpensLoginThenTheTabFollowsTheLogin() throws Exception {
        String mobile = register("8");
        MainActivity main = open(MainActivity.class, null);
        BorrowCreditFragment page = borrowTab(main);
        // Logged out, the status row is gone.
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_status).getVisibility());
        page.getView().findViewById(R.id.tv_borrow).performClick();
        Intent intent = nextStarted(main);
        assertEquals(WDLoginActivity.class.getName(), intent.getComponent().getClassName());
        WDLoginActivity screen = open(WDLoginActivity.class, intent);
        ((EditText) screen.findViewById(R.id.et_account_input)).setText(mobile);
        TextView loginType = screen.findViewById(R.id.tv_change_login_type);
        loginType.performClick();
        // The label change marks the switch to password entry before et_pwd_input is filled.
        waitFor(() -> "用短信验证码登录".equals(loginType.getText().toString()));
        ((EditText) screen.findViewById(R.id.et_pwd_input)).setText("secret1");
        screen.findViewById(R.id.btn_login).performClick();
        // no pull: the tab is made again for the logged-in user
        BorrowCreditFragment[] after = new BorrowCreditFragment[1];
        // No pull to refresh: this waits for the tab recreated for the logged-in user, recognised
        // by its auth_status_bean argument.
        waitFor(() -> (after[0] = shown(main, BorrowCreditFragment.class)) != null && after[0].getArguments().containsKey("auth_status_bean"));
        after[0].getView().findViewById(R.id.tv_borrow).performClick();
        assertEquals(ApplyLimitActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void loggedInWithoutCreditBorrowButtonOpensApplyLimit() throws Exception {
        login();
        MainActivity main = open(MainActivity.class, null);
        borrowTab(main).getView().findViewById(R.id.tv_borrow).performClick();
        Intent intent = nextStarted(main);
        assertEquals(ApplyLimitActivity.class.getName(), intent.getComponent().getClassName());
        // The tab sends pid 4, the product whose status and limit the other tests read.
        assertEquals("4", intent.getStringExtra("pid"));
        assertNotNull(intent.getSerializableExtra("auth_status_bean"));
    }

    /** A valid ID-card number (check digit computed) for a serial. */
    static String idCard(int serial) {
        // A 6-digit area and an 8-digit birth date, then the serial as three digits. serial % 1000
        // keeps it three digits, so serials 1000 apart give the same number.
        String body = "11010519900101" + String.format("%03d", serial % 1000);
        // Weights for the first 17 digits of an 18-digit ID number.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * w[i];
        // The sum mod 11 picks the check character. Serial 100 gives body 11010519900101100,
        // weighted sum 128, 128 % 11 = 7, check '5'.
        return body + "10X98765432".charAt(sum % 11);
    }

    private Intent applyLimitIntent(Class<?> screen) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("pid", "4");
        // Like the intent the borrow tab sends, this carries pid 4 and the auth status, here
        // fetched fresh from the server.
        intent.putExtra("auth_status_bean", ok(api.getAuthStatus(StaticParams.tempString, "4")));
        return intent;
    }

    /** Waits for the partner ID step's manual form (the scan licence is refused here), types name and number and taps 提交. */
    private static ApplyIDAuthOCRFragmentRH submitPartnerIdStep(ApplyLimitActivityHR screen, String name, String idcard) {
        ApplyIDAuthOCRFragmentRH[] step = new ApplyIDAuthOCRFragmentRH[1];
        // The step is ready for input once ll_bottom is visible.
        waitFor(() -> (step[0] = shown(screen, ApplyIDAuthOCRFragmentRH.class)) != null
                && view(step[0], R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertTrue("the name and number can be typed", view(step[0], R.id.uname_edit).isShown() && view(step[0], R.id.idcard_edit).isShown());
        ((EditText) view(step[0], R.id.uname_edit)).setText(name);
        ((EditText) view(step[0], R.id.idcard_edit)).setText(idcard);
        // Returns the step so a caller can correct a field and submit again.
        view(step[0], R.id.btn_next).performClick();
        return step[0];
    }

    private static void texts(View v, StringBuilder out) {
        // Every TextView counts, including empty and hidden ones, unlike AppLauncher.collectText.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static View view(Fragment f, int id) {
        // Meant for fragments that shown() returned, which always have a view.
        return f.getView().findViewById(id);
    }

    @Test
    public void applyLimitIdCardStepWithTheOcrLicenceRefused() throws Exception {
        login();
        ApplyLimitActivity apply = open(ApplyLimitActivity.class, applyLimitIntent(ApplyLimitActivity.class));
        ApplyIDAuthOCRFragment[] ocr = new ApplyIDAuthOCRFragment[1];
        // Waits until the bottom bar is visible, which marks the step as set up.
        waitFor(() -> (ocr[0] = shown(apply, ApplyIDAuthOCRFragment.class)) != null
                && view(ocr[0], R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals("no scan panel without the licence", View.GONE, view(ocr[0], R.id.ll_ocr).getVisibility());
        TextView first = apply.findViewById(R.id.tv_apply_idcard_auth), second = apply.findViewById(R.id.tv_apply_face_auth);
        assertEquals("身份证认证", first.getText().toString());
        // The step reached and the next step differ in text colour.
        assertTrue("the step reached stands apart", first.getCurrentTextColor() != second.getCurrentTextColor());
        view(ocr[0], R.id.btn_next).performClick();
        // Without a scan, next only warns.
        assertEquals("请先扫描身份证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyLimitPartnerTypesNameAndIdThenFaceStepShowsLicenceFailure() throws Exception {
        login();
        String id = idCard(next);
        ApplyLimitActivityHR apply = open(ApplyLimitActivityHR.class, applyLimitIntent(ApplyLimitActivityHR.class));
        submitPartnerIdStep(apply, "张三", id);

        ApplyFaceAuthFragmentRH[] face = new ApplyFaceAuthFragmentRH[1];
        waitFor(() -> (face[0] = shown(apply, ApplyFaceAuthFragmentRH.class)) != null
                && view(face[0], R.id.ll_face_error).getVisibility() == View.VISIBLE);
        // The ID step reached the server: the account now holds this ID.
        assertEquals(id, ok(api.getUserInfo(StaticParams.tempString, "1")).getIdcard());
        // Retry asks for the licence again.
        view(face[0], R.id.tv_face_retry).performClick();
        // the licence is checked off the main thread: wait for its answer
        waitFor(() -> view(face[0], R.id.ll_face_start).getVisibility() == View.GONE);
        assertEquals("the licence is asked again and refused again", View.VISIBLE, view(face[0], R.id.ll_face_error).getVisibility());
        assertEquals(View.GONE, view(face[0], R.id.ll_face_start).getVisibility());

        // leaving and coming back: no face check reached the server, so the application stops at the face step again
        apply.onBackPressed();
        // The ApplyLimitActivityHR opened above is the only entry in opened, at index 0. It is
        // destroyed before a new one opens, so only one listens for events.
        opened.remove(0).pause().stop().destroy();
        // A new intent carries the auth status as the server now has it.
        ApplyLimitActivityHR again = open(ApplyLimitActivityHR.class, applyLimitIntent(ApplyLimitActivityHR.class));
        submitPartnerIdStep(again, "张三", id);
        waitFor(() -> (face[0] = shown(again, ApplyFaceAuthFragmentRH.class)) != null
                && view(face[0], R.id.ll_face_error).getVisibility() == View.VISIBLE);
        // No Zhima step is shown, so the chain did not move past the face step.
        assertEquals(null, shown(again, ApplyZhiMaAuthFragment.class));
    }

    /** The user answers the Zhima (or carrier) page the app loaded; returns where the page sends the browser. */
    private static String answerZhimaPage(String pageUrl, String agree) throws Exception {
        // Everything after the first "uid=" is taken, so uid must be the last query parameter.
        String uid = pageUrl.substring(pageUrl.indexOf("uid=") + 4);
        // Redirects are not followed, so the Location header is returned, or null when the page
        // sends none.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response r = browser.newCall(new Request.Builder().url(pageUrl)
                .post(new FormBody.Builder().add("uid", uid).add("agree", agree).build()).build()).execute()) {
            return r.header("Location");
        }
    }

    /** The user agrees on the authorisation page the step's web view loaded; the page's redirect goes back to the step. */
    private static void authoriseOnPage(Fragment step) throws Exception {
        WebView web = (WebView) view(step, R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The redirect goes to the web view's client as if the web view had navigated there.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, answerZhimaPage(shadowOf(web).getLastLoadedUrl(), "1"));
    }

    /** The text fields under a view, in layout order. */
    private static java.util.List<EditText> fields(View v, java.util.List<EditText> out) {
        // Depth-first in child order, so nested fields come before later siblings.
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) fields(((android.view.ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void applyLimitAfterIdentityZhimaAuthorisedGrantsTheLimit() throws Exception {
        login();
        ApplyLimitActivity apply = open(ApplyLimitActivity.class, applyLimitIntent(ApplyLimitActivity.class));
        waitFor(() -> shown(apply, ApplyIDAuthOCRFragment.class) != null);
        // the scan and face steps sit behind the refused Megvii licences: go on from the event the face step posts on success
        EventBus.getDefault().post(new ApplyFaceAuthSuccessEvent());
        ApplyCompAuthNameFragment[] name = new ApplyCompAuthNameFragment[1];
        waitFor(() -> (name[0] = shown(apply, ApplyCompAuthNameFragment.class)) != null);
        java.util.List<EditText> nameFields = fields(name[0].getView(), new java.util.ArrayList<>());
        // The first two fields are the name, then the ID number.
        nameFields.get(0).setText("李四");
        nameFields.get(1).setText(idCard(next));
        view(name[0], R.id.btn_submit).performClick();
        ApplyZhiMaAuthFragment[] zhima = new ApplyZhiMaAuthFragment[1];
        WebView[] web = new WebView[1];
        // Waits for the Zhima step and for its web view to have loaded a page.
        waitFor(() -> (zhima[0] = shown(apply, ApplyZhiMaAuthFragment.class)) != null
                && shadowOf(web[0] = (WebView) view(zhima[0], R.id.webview)).getLastLoadedUrl() != null);
        WebViewClient client = shadowOf(web[0]).getWebViewClient();
        // The same page answers both tries: refused first, then agreed.
        String page = shadowOf(web[0]).getLastLoadedUrl();

        // refused first: the reason the page gives is shown
        client.shouldOverrideUrlLoading(web[0], answerZhimaPage(page, "0"));
        // A refusal keeps the step open and shows its error panel.
        assertEquals(View.VISIBLE, view(zhima[0], R.id.ll_zhima_error).getVisibility());
        assertEquals("用户拒绝授权", ((android.widget.TextView) view(zhima[0], R.id.tv_reason)).getText().toString());

        client.shouldOverrideUrlLoading(web[0], answerZhimaPage(page, "1"));
        // Agreeing ends the chain: the result screen starts and this one finishes.
        assertEquals(ApplyResultActivity.class.getName(), nextStarted(apply).getComponent().getClassName());
        assertTrue(apply.isFinishing());
        // The stub grants credit status 1 for pid 4, with 3000.00 available.
        assertEquals("1", ok(api.getAuthStatus(StaticParams.tempString, "4")).getCreditStatus());
        assertEquals("3000.00", ok(api.getCreditAvailable(StaticParams.tempString, "4")).getAvailable());
    }

    @Test
    public void borrowTabWithLimitTakesAmountAndTermWithinTheAvailableCredit() throws Exception {
        loginWithLimit();
        MainActivity main = open(MainActivity.class, null);
        borrowTab(main).getView().findViewById(R.id.tv_borrow).performClick();
        BorrowApplyFragment[] form = new BorrowApplyFragment[1];
        waitFor(() -> (form[0] = shown(main, BorrowApplyFragment.class)) != null);
        assertEquals("3000.00", ((TextView) view(form[0], R.id.tv_total_avaliable)).getText().toString());
        EditText amount = (EditText) view(form[0], R.id.et_borrow_money);
        // The controls are taken by position in the parent of rl_borrow: child 0 is next and child
        // 4 is the second term option.
        android.view.ViewGroup root = (android.view.ViewGroup) view(form[0], R.id.rl_borrow).getParent();
        View next = root.getChildAt(0);
        // A lone dot is not an amount.
        amount.setText(".");
        next.performClick();
        assertEquals("请输入借款金额", ShadowToast.getTextOfLatestToast());
        // 5000 exceeds the 3000.00 available.
        amount.setText("5000");
        next.performClick();
        assertEquals("借款金额不能超过可用额度", ShadowToast.getTextOfLatestToast());

        amount.setText("1000");
        root.getChildAt(4).performClick(); // the second term option
        assertEquals("3天", ((TextView) view(form[0], R.id.tv_loan_day)).getText().toString());
        next.performClick();
        Intent intent = nextStarted(main);
        assertEquals(MicronZhiMaAuthActivity.class.getName(), intent.getComponent().getClassName());
        // The form's request travels in the LoanWithdrawalsBeanReq extra.
        LoanWithdrawalsBean.Req req = (LoanWithdrawalsBean.Req) intent.getSerializableExtra("LoanWithdrawalsBeanReq");
        assertEquals("1000", req.getAmount());
        // The second term option gives term type 2 with loan day 3.
        assertEquals("2", req.getTermType());
        assertEquals("3", req.getLoanDay());
    }


    /** A logged-in account with the micro-loan limit granted (real name, then the limit applied for). */
    private void loginWithLimit() throws Exception {
        login();
        // Real name comes first. applyLoan then answers with applyResult 1, the limit granted.
        ok(api.realNameAuth(StaticParams.tempString, "王五", idCard(next), "4"));
        assertEquals("1", ok(api.applyLoan(StaticParams.tempString, "4", "0", "")).getApplyResult());
    }

    /** The user binds a card on the deposit/sign page the app opened with this form data. */
    private static void signOnDepositPage(String url, String postData, String cardNo) throws Exception {
        // The card number and mobile are appended to the form data the app posted. The response is
        // closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(url).post(okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/x-www-form-urlencoded"),
                postData + "&bankAccountNo=" + cardNo + "&mobile=" + StaticParams.mobile)).build()).execute().close();
    }

    /**
     * A fixed withdrawal for pid 4: rate id 41, daily rate 0.0005, and the card that
     * signOnDepositPage binds.
     */
    private static LoanWithdrawalsBean.Req request(String amount) {
        LoanWithdrawalsBean.Req req = new LoanWithdrawalsBean.Req();
        req.setPid("4");
        req.setRateid("41");
        req.setRate("0.0005");
        req.setAmount(amount);
        req.setPurpose("1");
        req.setPaymentmethod("1");
        req.setIsInsurant("0");
        req.setBankCard("6222020000000001");
        req.setBankName("ICBC");
        return req;
    }

    @Test
    public void borrowConfirmShowsTheLoanSignsTheDeductProtocolThenStopsAtTheRefusedFaceLicence() throws Exception {
        loginWithLimit();
        MainActivity main = open(MainActivity.class, null);
        // Waits until the main screen has loaded the user info for this account.
        waitFor(() -> StaticParams.mobile.equals(StaticParams.cachedUserInfo.getMobile()));
        borrowTab(main).getView().findViewById(R.id.tv_borrow).performClick();
        BorrowApplyFragment[] form = new BorrowApplyFragment[1];
        // Waits for the daily rate to arrive, so the form holds the loan terms before it is sent.
        waitFor(() -> (form[0] = shown(main, BorrowApplyFragment.class)) != null
                && "0.0005".equals(((TextView) view(form[0], R.id.tv_daily_rate)).getText().toString()));
        ((EditText) view(form[0], R.id.et_borrow_money)).setText("1000");
        ((android.view.ViewGroup) view(form[0], R.id.rl_borrow).getParent()).getChildAt(0).performClick();
        // the user authorises Zhima, then the carrier, each on its page
        MicronZhiMaAuthActivity zhima = open(MicronZhiMaAuthActivity.class, nextStarted(main));
        authoriseOnPage(shown(zhima, ApplyZhiMaAuthFragment.class));
        // Zhima's success starts the carrier step.
        Intent carrierIntent = nextStarted(zhima);
        assertEquals(MicronYysAuthActivity.class.getName(), carrierIntent.getComponent().getClassName());
        MicronYysAuthActivity carrier = open(MicronYysAuthActivity.class, carrierIntent);
        authoriseOnPage(shown(carrier, FastApplyYunYingShangAuthFragment.class));
        Intent intent = nextStarted(carrier);
        // Type 3 reads 1 once the carrier has been authorised.
        assertEquals("1", com.tortevex.resourcelib.model.AuthStatusBean.getStatus(ok(api.getAuthStatus(StaticParams.tempString, "4")), "3"));
        BorrowConfirmActivity confirm = open(BorrowConfirmActivity.class, intent);
        // No card is bound yet, so the confirm screen reports the card details as wrong.
        assertEquals("no card bound yet", "银行卡信息不对", ShadowToast.getTextOfLatestToast());
        // Under the default 30-day term, the first repayment falls 30 days from today in the JVM's
        // default zone.
        assertEquals(java.time.LocalDate.now().plusDays(30).toString(),
                ((TextView) confirm.findViewById(R.id.tv_first_repayment_day)).getText().toString());
        CheckBox agree = confirm.findViewById(R.id.cb_xieyi);
        View submit = confirm.findViewById(R.id.btn_confirm);
        assertTrue("confirm is off until the agreement is ticked", !submit.isEnabled());
        agree.setChecked(true);
        assertTrue(submit.isEnabled());

        TextView contract = confirm.findViewById(R.id.textView6);
        Spanned text = (Spanned) contract.getText();
        // The first clickable span in the text opens the contract.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(contract);
        Intent web = nextStarted(confirm);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The contract URL carries the loan: 1000 over 30 days, term type 1, daily rate 0.0005.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("uid=" + StaticParams.tempString + "&pid=4&loanMoney=1000&term=30&termType=1&dailyRate=0.0005"));

        // no card yet: the deduct protocol has to be signed first
        submit.performClick();
        AlertDialog[] dialog = new AlertDialog[1];
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && (dialog[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        // The positive button leads to the deduct protocol page.
        dialog[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent sign = nextStarted(confirm);
        assertEquals(DepositWebActivity.class.getName(), sign.getComponent().getClassName());
        signOnDepositPage(sign.getStringExtra("url"), sign.getStringExtra("postData"), "6222020000000001");
        // The stub now holds the signed card.
        assertEquals("6222020000000001", ok(api.checkBankCard(StaticParams.tempString, "1")).getBankAccountNo());

        // With a card bound, the second submit goes on to the face check, business type 2.
        submit.performClick();
        Intent faceIntent = nextStarted(confirm);
        assertEquals(BorrowFaceActivity.class.getName(), faceIntent.getComponent().getClassName());
        assertEquals("2", faceIntent.getStringExtra("businessType"));
        BorrowFaceActivity faceScreen = open(BorrowFaceActivity.class, faceIntent);
        ApplyFaceAuthFragment[] face = new ApplyFaceAuthFragment[1];
        waitFor(() -> (face[0] = shown(faceScreen, ApplyFaceAuthFragment.class)) != null
                && view(face[0], R.id.ll_face_error).getVisibility() == View.VISIBLE);
        // The licence is refused, so the face check never starts.
        assertEquals(View.GONE, view(face[0], R.id.ll_face_start).getVisibility());
    }

    @Test
    public void fastBorrowOkSubmitsTheWithdrawalAndShowsTheServerRefusal() throws Exception {
        loginWithLimit();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FastBorrowOKActivity.class)
                .putExtra("LoanWithdrawalsBeanReq", request("1000"));
        // No card is bound, so the server refuses the withdrawal.
        FastBorrowOKActivity refused = open(FastBorrowOKActivity.class, intent);
        waitFor(() -> refused.findViewById(R.id.ll_failed).getVisibility() == View.VISIBLE);
        assertEquals("请先绑定银行卡", ((TextView) refused.findViewById(R.id.tv_error)).getText().toString());
        refused.findViewById(R.id.btn_retry).performClick();
        // Retry closes the screen.
        assertTrue(refused.isFinishing());

        com.tortevex.resourcelib.model.SignUrlBeanForLoan data = ok(api.getProtocolDeductRequestData());
        signOnDepositPage(data.getSignUrl(), "reqData=" + StaticParams.tempString, "6222020000000001");
        // The same intent again, now with a card bound.
        FastBorrowOKActivity done = open(FastBorrowOKActivity.class, intent);
        waitFor(() -> done.findViewById(R.id.ll_OK).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, done.findViewById(R.id.ll_failed).getVisibility());
        com.tortevex.resourcelib.model.LoanHistoryBean.Res history = ok(api.getLoanRecord(StaticParams.tempString, "-1", "1", "10"));
        assertEquals("4", history.getList().get(0).getPid());
        // The 3000.00 limit less the 1000 just drawn leaves 2000.00.
        assertEquals("2000.00", ok(api.getCreditAvailable(StaticParams.tempString, "4")).getAvailable());
    }

    @Test
    public void expediteUsesATicketAndShowsTheTickerSuccess() throws Exception {
        loginWithLimit();
        // One ticket valid for 3 days: 3 * 86400000L = 259,200,000 ms, computed as a long.
        AppApiServer.current().giveTicket(StaticParams.mobile, 1, "加急券", "0", System.currentTimeMillis() + 3 * 86400000L);
        // The card is bound first so the withdrawal below succeeds.
        signOnDepositPage(ok(api.getProtocolDeductRequestData()).getSignUrl(), "reqData=" + StaticParams.tempString, "6222020000000001");
        MainActivity main = open(MainActivity.class, null);
        View status = borrowTab(main).getView().findViewById(R.id.ll_status);
        // No loan yet, so the status row is not shown.
        assertTrue(status.getVisibility() != View.VISIBLE);
        FastBorrowOKActivity done = open(FastBorrowOKActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                FastBorrowOKActivity.class).putExtra("LoanWithdrawalsBeanReq", request("1000")));
        waitFor(() -> done.findViewById(R.id.ll_OK).getVisibility() == View.VISIBLE && done.findViewById(R.id.iv_jiaji).getVisibility() == View.VISIBLE);
        done.findViewById(R.id.iv_jiaji).performClick();
        // The ticket list sits in the latest popup window, the one the expedite icon opened.
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView tickets = popup.findViewById(R.id.lv_ticker_detail);
        waitFor(() -> tickets.getCount() == 1); // the tickets load beside the loan
        // The click is made on a row view built by the adapter.
        tickets.performItemClick(tickets.getAdapter().getView(0, null, tickets), 0, 0);
        popup.findViewById(R.id.btn_ok).performClick();
        Intent success = nextStarted(done);
        assertEquals(TickerSuccessActivity.class.getName(), success.getComponent().getClassName());
        // Once the ticket is used, no valid tickets remain.
        assertTrue("the ticket is used", ok(api.getValidTickets(StaticParams.tempString, "4", "1")).isEmpty());
        open(TickerSuccessActivity.class, success).findViewById(R.id.btn_complete).performClick();
        // Completing the success screen makes the tab show the open loan. The tab is looked up
        // afresh each round because it may be recreated.
        waitFor(() -> borrowTab(main).getView().findViewById(R.id.ll_status).getVisibility() == View.VISIBLE);
    }

    /** The address book: each picked contact's name and number by its last path segment. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row for any URI; its two values need a two-column projection. Segment 2
         * gives 联系人2 and 138-0000-0002.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"联系人" + uri.getLastPathSegment(), "138-0000-000" + uri.getLastPathSegment()});
            return c;
        }
        /**
         * Only queries are answered; the other operations change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    @Config(qualifiers = "h800dp") // room for all five credit items
    public void partnerCompletesTheChainFromTheTabAndGetsALimit() throws Exception {
        login("ronghui");
        ok(api.realNameAuth(StaticParams.tempString, "孙七", idCard(next), "4"));
        // Registered under the authority contacts.test, which the picked URIs below use.
        Robolectric.setupContentProvider(Contacts.class, "contacts.test");
        MainActivity main = open(MainActivity.class, null);
        borrowTab(main).getView().findViewById(R.id.tv_borrow).performClick();
        ApplyLimitActivityHR apply = open(ApplyLimitActivityHR.class, nextStarted(main));
        waitFor(() -> shown(apply, ApplyIDAuthOCRFragmentRH.class) != null);
        // the face step sits behind the refused Megvii licence: go on from the event it posts on success
        EventBus.getDefault().post(new ApplyFaceAuthSuccessEvent());
        waitFor(() -> shown(apply, ApplyZhiMaAuthFragment.class) != null);
        authoriseOnPage(shown(apply, ApplyZhiMaAuthFragment.class));
        ApplyPersonalAuthFragmentRH[] personal = new ApplyPersonalAuthFragmentRH[1];
        waitFor(() -> (personal[0] = shown(apply, ApplyPersonalAuthFragmentRH.class)) != null);
        // Controls are taken by position in the parent of tv_region: 12 is submit, 6 region, 9
        // income, and for contact row r, 3r+2 is the relation and 3r+1 the phone.
        android.view.ViewGroup form = (android.view.ViewGroup) view(personal[0], R.id.tv_region).getParent();
        View submit = form.getChildAt(12);
        // An empty form is refused.
        submit.performClick();
        assertEquals("请完整填写个人信息", ShadowToast.getTextOfLatestToast());

        form.getChildAt(6).performClick(); // region: located on its own screen
        Intent locate = nextStarted(apply);
        assertEquals(AddressLocationActivity.class.getName(), locate.getComponent().getClassName());
        // The location screen's result is delivered by hand with the chosen address.
        shadowOf(apply).receiveResult(locate, Activity.RESULT_OK, new Intent().putExtra("address", "广东省-深圳市-南山区"));
        ((EditText) view(personal[0], R.id.et_company)).setText("某公司");
        form.getChildAt(9).performClick(); // income 5000-8000
        for (int row = 0; row < 2; row++) {
            // Row 0 uses children 2 and 1; row 1 uses children 5 and 4.
            form.getChildAt(row * 3 + 2).performClick(); // relation
            AlertDialog[] pick = new AlertDialog[1];
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && (pick[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
            // The relation picked is the one at list index row.
            pick[0].getListView().performItemClick(null, row, row);
            form.getChildAt(row * 3 + 1).performClick(); // phone from the address book
            Intent book = nextStarted(apply);
            assertEquals(Intent.ACTION_PICK, book.getAction());
            // The contact URIs end in 1 and 2, so the provider returns those two contacts.
            shadowOf(apply).receiveResult(book, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts.test/" + (row + 1))));
        }
        submit.performClick();
        IdentityUpgradeFragment[] upgrade = new IdentityUpgradeFragment[1];
        waitFor(() -> (upgrade[0] = shown(apply, IdentityUpgradeFragment.class)) != null);
        com.tortevex.resourcelib.model.UserInfoBean.Res info = ok(api.getUserInfo(StaticParams.tempString, "1"));
        assertEquals("某公司", info.getCompany());
        assertEquals("广东省-深圳市-南山区", info.getRegion());
        // linkman1 must hold the digits of the number for segment 2.
        assertTrue(info.getLinkman1(), info.getLinkman1().contains("13800000002"));
        assertEquals("1", com.tortevex.resourcelib.model.AuthStatusBean.getStatus(ok(api.getAuthStatus(StaticParams.tempString, "4")), "1"));

        // one item of each type the step handles (Zhima's not listed); the social-security one opens the Cordova credit page
        waitFor(() -> ((ListView) view(upgrade[0], R.id.lv_identity)).getCount() == 5);
        ListView list = (ListView) view(upgrade[0], R.id.lv_identity);
        StringBuilder shown = new StringBuilder();
        // Rows fill in later, so row 0 is rebuilt each round until it reads 未认证.
        waitFor(() -> {
            shown.setLength(0);
            texts(list.getAdapter().getView(0, null, list), shown);
            return shown.toString().contains("未认证");
        });
        assertTrue(shown.toString(), shown.toString().contains("学信网认证"));
        // btn_next stays disabled until some item is authorised.
        assertTrue("nothing authorised yet", !view(upgrade[0], R.id.btn_next).isEnabled());

        waitFor(() -> list.getLastVisiblePosition() == 4); // every listed item has its row on screen
        // getChildAt sees only visible rows, so the adapter position is offset by the first
        // visible one.
        list.performItemClick(list.getChildAt(4 - list.getFirstVisiblePosition()), 4, 4);
        Intent cordova = nextStarted(apply);
        assertEquals(ComCordovaWebActivity.class.getName(), cordova.getComponent().getClassName());
        assertTrue(cordova.getStringExtra("url"), cordova.getStringExtra("url").endsWith("credit/sb/page?uid=" + StaticParams.tempString));

        // Row 0 is built by the adapter instead of being taken from the list's children.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent webIntent = nextStarted(apply);
        assertEquals(WebCreditActivity.class.getName(), webIntent.getComponent().getClassName());
        String page = webIntent.getStringExtra("url");
        assertTrue(page, page.endsWith("uid=" + StaticParams.tempString));
        WebCreditActivity web = open(WebCreditActivity.class, webIntent);
        WebView webView = web.findViewById(R.id.webview);
        // The page is posted a login form directly, with redirects off, to get the Location the
        // step expects.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        String result;
        try (Response r = browser.newCall(new Request.Builder().url(page).post(new FormBody.Builder()
                .add("uid", StaticParams.tempString).add("account", "student").add("password", "pw").build()).build()).execute()) {
            result = r.header("Location");
        }
        // Passing the Location to the web view's client finishes the credit login as a navigation
        // would.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, result);

        waitFor(() -> view(upgrade[0], R.id.btn_next).isEnabled());
        // Type 12 is now authorised and btn_next is enabled.
        assertEquals("1", com.tortevex.resourcelib.model.AuthStatusBean.getStatus(ok(api.getAuthStatus(StaticParams.tempString, "4")), "12"));

        // Alipay (type 5): its screen hands on to the Moxie import, whose result the step reports
        list.performItemClick(list.getChildAt(1 - list.getFirstVisiblePosition()), 1, 1);
        Intent alipayIntent = nextStarted(apply);
        ZhiFuBaoActivity alipay = open(ZhiFuBaoActivity.class, alipayIntent);
        alipay.findViewById(R.id.btn_next).performClick();
        Intent moxieIntent = nextStarted(alipay);
        // The import screen is only created; the result intent it holds by then is handed back.
        Activity moxie = Robolectric.buildActivity(com.moxie.client.MainActivity.class, moxieIntent).create().get();
        // Results pass back in order: from the import screen to ZhiFuBaoActivity, then from there
        // to the step.
        shadowOf(alipay).receiveResult(moxieIntent, Activity.RESULT_OK, shadowOf(moxie).getResultIntent());
        shadowOf(apply).receiveResult(alipayIntent, Activity.RESULT_OK, shadowOf(alipay).getResultIntent());
        // The type 5 status reaches the server through the step, so it is polled.
        waitFor(() -> "1".equals(com.tortevex.resourcelib.model.AuthStatusBean.getStatus(ok(api.getAuthStatus(StaticParams.tempString, "4")), "5")));
        view(upgrade[0], R.id.btn_next).performClick();
        Intent applied = nextStarted(apply);
        assertEquals(ApplyResultActivity.class.getName(), applied.getComponent().getClassName());
        assertEquals("3000.00", ok(api.getCreditAvailable(StaticParams.tempString, "4")).getAvailable());
        open(ApplyResultActivity.class, applied).findViewById(R.id.btn_complete).performClick();
        BorrowCreditFragment[] tab = new BorrowCreditFragment[1];
        // The tab is recreated with a credit bean whose total is 3000.00.
        waitFor(() -> (tab[0] = shown(main, BorrowCreditFragment.class)) != null && tab[0].getArguments().containsKey("credit_available_bean")
                && "3000.00".equals(((com.tortevex.resourcelib.model.CreditAvailableBean.Res) tab[0].getArguments().getSerializable("credit_available_bean")).getTotal()));
        tab[0].getView().findViewById(R.id.tv_borrow).performClick();
        // With a limit, borrow opens the loan form instead of the limit application.
        waitFor(() -> shown(main, BorrowApplyFragment.class) != null);
    }

    @Test
    public void partnerIdStepRefusesAShortNumberAndOneRegisteredToAnotherAccount() throws Exception {
        login();
        // This ID is registered to the first account. The second login creates a different
        // account.
        String taken = idCard(next);
        ok(api.realNameAuth(StaticParams.tempString, "周八", taken, "4"));
        login();
        ApplyLimitActivityHR apply = open(ApplyLimitActivityHR.class, applyLimitIntent(ApplyLimitActivityHR.class));
        // substring(1) drops the first digit, leaving 17 characters.
        ApplyIDAuthOCRFragmentRH step = submitPartnerIdStep(apply, "周八", taken.substring(1));
        assertEquals("身份证号应为18位", ShadowToast.getTextOfLatestToast());

        ((EditText) view(step, R.id.idcard_edit)).setText(taken);
        view(step, R.id.btn_next).performClick();
        // The duplicate check runs on the server, so its toast comes later.
        waitFor(() -> "该身份证已被注册".equals(ShadowToast.getTextOfLatestToast()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("这个身份信息被注册了，请更换账号登录或联系客服",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing was stored on the second account.
        assertTrue("no real name", android.text.TextUtils.isEmpty(ok(api.getUserInfo(StaticParams.tempString, "1")).getIdcard()));
    }

    @Test
    public void borrowTabWithAnOpenLoanShowsItsStatusAndOpensTheLoanHistory() throws Exception {
        loginWithLimit();
        signOnDepositPage(ok(api.getProtocolDeductRequestData()).getSignUrl(), "reqData=" + StaticParams.tempString, "6222020000000001");
        // A withdrawal made straight through the API leaves an open loan.
        ok(api.submitWithdrawal(StaticParams.tempString, "4", "41", "1000", "1", "1", "0"));
        MainActivity main = open(MainActivity.class, null);
        BorrowCreditFragment page = borrowTab(main);
        waitFor(() -> page.getView().findViewById(R.id.ll_status).getVisibility() == View.VISIBLE);
        assertEquals("有借款尚未还清", ((TextView) page.getView().findViewById(R.id.tv_status)).getText().toString());
        // With a loan open, borrow opens the loan history.
        page.getView().findViewById(R.id.tv_borrow).performClick();
        assertEquals(com.zalbelor.commonreslib.activity.LoanHistory.LoanHistoryActivity.class.getName(),
                nextStarted(main).getComponent().getClassName());
    }
}
