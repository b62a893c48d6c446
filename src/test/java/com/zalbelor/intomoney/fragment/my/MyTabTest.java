package com.zalbelor.intomoney.fragment.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovan.component.Waits;
import com.telvovan.fastloan.R;
import com.telvovan.stub.AppApiServer;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.UserInfoBean;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.activity.FeedBack.FeedbackActivity;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.concession.MyConcessionActivity;
import com.zalbelor.intomoney.activity.concession.detail.ConcessionDetailActivity;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.zalbelor.intomoney.activity.my.PersonalInfo.PersonalInfoActivity;
import com.zalbelor.intomoney.activity.my.Setting.SettingActivity;
import com.zalbelor.intomoney.activity.news.NewsDetailViewActivity;
import com.zalbelor.intomoney.activity.news.NewsViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import rx.Observable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "my" tab and the screens it leads to, driven as a user does, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Static because JUnit builds a new instance per test; the counter keeps each test's mobile
     * distinct within one run.
     */
    private static int mobiles;
    private String mobile;
    private IServerApi api;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        api = ClientManager.getClient().create(IServerApi.class);
        // Example: with the counter at 1 and nanoTime % 90 at 37, the suffix is 1 + 3700 = 3701,
        // giving 13900003701. It stays four digits while the counter is at most 1099, because 8900
        // + 1099 = 9999.
        mobile = "1390000" + String.format("%04d", ++mobiles + 100 * (int) (System.nanoTime() % 90));
    }

    @After
    public void tearDown() {
        // StaticParams is static and outlives the test instance. Without this reset, a login here
        // would leak into the next test, and the logged-out test expects tv_login to be shown.
        StaticParams.isLogin = false;
        StaticParams.tempString = "";
        StaticParams.auth = "";
        StaticParams.cachedUserInfo = new UserInfoBean.Res();
    }

    /**
     * Blocks for the first emission only. Any result code other than "1" fails the test, with the
     * server's msg as the failure text.
     */
    private static <T> T ok(Observable<CommonResponse<T>> call) {
        CommonResponse<T> r = call.toBlocking().first();
        assertEquals(r.getMsg(), "1", r.getR());
        return r.getData();
    }

    /** Registers and logs in through the app's client; the session lands where the login screens put it. */
    private void login() throws Exception {
        // Registration order: SMS code for the register action, the code read back from the server
        // replacement, a temp key, then registerUser with the password encrypted under that key.
        ok(api.getSmsCode(mobile, StaticParams.REG_ACTION, ""));
        String code = AppApiServer.current().smsCode(mobile);
        String key = ok(api.getKeysWithTemp("temp", mobile)).getCryptKey();
        ok(api.registerUser(mobile, CUtils.encrypt("secret1", key), code, "8", ""));
        // Login takes a fresh key for the mobile; the temp key from registration is not reused.
        key = ok(api.getKeys(mobile)).getCryptKey();
        com.tortevex.resourcelib.model.LoginBean.Res res = ok(api.login(mobile, CUtils.encrypt("secret1", key), ""));
        StaticParams.tempString = res.getUid();
        StaticParams.auth = res.getAuth();
        StaticParams.isLogin = true;
        // Screens read the cached user info, so it is filled before any screen is built.
        StaticParams.cachedUserInfo = ok(api.getUserInfo(res.getUid(), "1"));
    }

    private MyFragment openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        // Runs the posted tab switch so the fragment is attached before the manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return (MyFragment) f;
        }
        throw new AssertionError("no my tab");
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each follow consumes exactly
        // one start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Built from the started intent so its extras reach the new screen.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Runs whatever the button handler posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedOutRowsGoToLoginAndAboutOpensWithoutLogin() {
        MyFragment my = openMyTab();
        View root = my.getView();
        assertTrue(root.findViewById(R.id.tv_login).isShown());
        for (int row : new int[]{R.id.rl_setting, R.id.rl_youhui, R.id.ll_borrow_record, R.id.rl_bank}) {
            root.findViewById(row).performClick();
            // Each read removes the intent, so every iteration checks only the start caused by
            // that row.
            Intent next = shadowOf(my.getActivity()).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().startsWith("com.telvovan.login."));
        }
        assertEquals("minePage", StaticParams.registerItem);
        root.findViewById(R.id.rl_knowus).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(my.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInHeaderShowsMaskedNameAndCardStateAndSettingsOpen() throws Exception {
        login();
        // Real-name data is set before the tab opens, so the header can show the masked name.
        ok(api.realNameAuth(StaticParams.tempString, "张三丰", "11010519491231002X", "1"));
        MyFragment my = openMyTab();
        // User info loads asynchronously; the wait ends once the phone text begins with "13", the
        // prefix of every test mobile.
        Waits.until(() -> "13".equals(String.valueOf(((TextView) my.getView().findViewById(R.id.tv_phone)).getText()).substring(0, 2)));
        View root = my.getView();
        assertFalse(root.findViewById(R.id.tv_login).isShown());
        assertEquals(mobile, ((TextView) root.findViewById(R.id.tv_phone)).getText().toString());
        // Only the first character of the name is masked: 张三丰 becomes *三丰.
        assertEquals("*三丰", ((TextView) root.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("未绑定", ((TextView) root.findViewById(R.id.tv_bind)).getText().toString());
        root.findViewById(R.id.rl_setting).performClick();
        follow(my.getActivity(), SettingActivity.class);
    }

    @Test
    public void baseUrlSettingIsStoredAndUsedByTheNextClient() {
        MyFragment my = openMyTab();
        String before = CUtils.getBaseUrl();
        try {
            my.getView().findViewById(R.id.btn_update).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            EditText edit = findEdit(dialog.getWindow().getDecorView());
            assertEquals(before, edit.getText().toString());
            // Whitespace-only input counts as empty: it raises a toast and leaves the base URL
            // unchanged.
            edit.setText("  ");
            clickDialogButton(AlertDialog.BUTTON_POSITIVE);
            assertEquals("请输入ip", ShadowToast.getTextOfLatestToast());
            assertEquals(before, CUtils.getBaseUrl());

            my.getView().findViewById(R.id.btn_update).performClick();
            // Surrounding spaces are trimmed before the URL is stored and applied.
            findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(" http://10.0.2.2:8080/api/ ");
            clickDialogButton(AlertDialog.BUTTON_POSITIVE);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals("http://10.0.2.2:8080/api/", SpfUtils.getInstance().getString("key_app_base_url", null));
            assertEquals("http://10.0.2.2:8080/api/", CUtils.getBaseUrl());
        } finally {
            // The base URL is process-wide and persisted, so it is restored even when an assertion
            // fails.
            CUtils.setBaseUrl(before);
        }
    }

    private static void collectText(View v, StringBuilder out) {
        // EditText is a TextView too, so input text is collected; each text ends with a newline.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectText(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static EditText findEdit(View v) {
        // Returns the first EditText in depth-first order, or null when the tree has none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void settingsChecksVersionClearsCacheAndLogsOut() throws Exception {
        login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView version = setting.findViewById(R.id.tv_version);
        assertTrue(version.getText().toString().contains("2.2.1"));

        setting.findViewById(R.id.ll_version).performClick();
        Waits.until(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // A 4096-byte file makes the cache non-empty, so the later "0K" shows the clear really
        // ran.
        File junk = new File(setting.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        setting.findViewById(R.id.ll_clear_cache).performClick();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(junk.exists());
        assertEquals("0K", ((TextView) setting.findViewById(R.id.tv_cache_size)).getText().toString());

        setting.findViewById(R.id.btn_logout).performClick();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Waits.until(setting::isFinishing);
        assertFalse(StaticParams.isLogin);
        assertEquals("", StaticParams.tempString);
        assertFalse(AppApiServer.current().loggedIn(mobile));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
    }

    @Test
    public void personalInfoAsksForEachMissingFieldThenSaves() throws Exception {
        login();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TextView save = info.findViewById(R.id.tv_right);
        assertEquals("保存", save.getText().toString());
        save.performClick();
        assertEquals("请选择婚姻状况", ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.ll_marry).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The list position is saved as the value itself: position 1 gives hasmarry "1", and
        // position 2 below gives education "2".
        items.performItemClick(items.getChildAt(1), 1, 1);
        info.findViewById(R.id.ll_schooling).performClick();
        items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(2), 2, 2);
        info.findViewById(R.id.ll_address).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", "北京市 海淀区"));
        ((EditText) info.findViewById(R.id.et_company)).setText("某公司");
        ((EditText) info.findViewById(R.id.et_liveAddress)).setText("中关村大街1号");
        ((EditText) info.findViewById(R.id.et_email)).setText("not-an-email");
        // Every other field is valid here, so the email check alone produces the toast.
        save.performClick();
        assertEquals("请输入有效的电子邮箱", ShadowToast.getTextOfLatestToast());

        ((EditText) info.findViewById(R.id.et_email)).setText("a@b.com");
        save.performClick();
        Waits.until(info::isFinishing);
        Map<String, String> saved = AppApiServer.current().savedInfo(mobile);
        assertEquals("1", saved.get("hasmarry"));
        assertEquals("2", saved.get("education"));
        assertEquals("北京市 海淀区", saved.get("region"));
        assertEquals("某公司", saved.get("company"));
        assertEquals("a@b.com", StaticParams.cachedUserInfo.getEmail());
    }

    @Test
    public void feedbackChecksTheContactThenUploadsThePictureAndSends() throws Exception {
        login();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View send = feedback.findViewById(R.id.btn_begin);
        assertFalse(send.isEnabled());
        ((EditText) feedback.findViewById(R.id.et_feed_content)).setText("  还款页面打不开  ");
        assertTrue(send.isEnabled());
        assertEquals("7/200", ((TextView) feedback.findViewById(R.id.tv_inputnum)).getText().toString());
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("12345");
        send.performClick();
        assertEquals("请输入正确的手机号或邮箱", ShadowToast.getTextOfLatestToast());

        // A real 8x8 JPEG on disk, so the uploaded size can be compared with the file length.
        File picture = new File(feedback.getCacheDir(), "shot.jpg");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        feedback.findViewById(R.id.tv_addpic).performClick();
        // Lets the picker start before its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(1, ((android.view.ViewGroup) feedback.findViewById(R.id.ll_images)).getChildCount());

        ((EditText) feedback.findViewById(R.id.et_phone)).setText("a@b.com");
        // The new entry's index in the server list equals the list size before sending.
        int before = AppApiServer.current().feedback().size();
        send.performClick();
        Waits.until(feedback::isFinishing);
        Map<String, String> sent = AppApiServer.current().feedback().get(before);
        assertEquals("还款页面打不开", sent.get("desc"));
        assertEquals("a@b.com", sent.get("contact"));
        assertEquals(StaticParams.tempString, sent.get("uid"));
        // The stored image has the same byte length as the file, so the picture is uploaded
        // unchanged.
        assertEquals(picture.length(), AppApiServer.current().image(sent.get("imageUrls")).length);
        assertEquals("提交成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsListsUnreadByTypeAndReadingClearsThem() throws Exception {
        login();
        // Two unread messages of types 1 and 2 give two type rows, with type 2 at position 1.
        AppApiServer.current().sendMessage(mobile, 1, "系统公告", "0");
        AppApiServer.current().sendMessage(mobile, 2, "账单提醒", "L1;2");
        NewsViewActivity news = Robolectric.buildActivity(NewsViewActivity.class).setup().get();
        ListView types = news.findViewById(R.id.news_list_view);
        Waits.until(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);

        types.getAdapter().getView(1, null, types).performClick();
        NewsDetailViewActivity bills = follow(news, NewsDetailViewActivity.class);
        ListView list = bills.findViewById(R.id.list_view);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Clicking an item marks that message read on the server.
        Waits.until(() -> AppApiServer.current().messageRead(mobile, "账单提醒"));

        types.getAdapter().getView(0, null, types).performClick();
        NewsDetailViewActivity notices = follow(news, NewsDetailViewActivity.class);
        ListView noticeList = notices.findViewById(R.id.list_view);
        Waits.until(() -> noticeList.getAdapter() != null && noticeList.getAdapter().getCount() == 1);
        // Only opening the notice list was needed to mark this message read; no item was clicked.
        assertTrue(AppApiServer.current().messageRead(mobile, "系统公告"));
        // The type list shows only types with unread messages, so it empties once both are read.
        Waits.until(() -> types.getAdapter().getCount() == 0);
    }

    @Test
    public void concessionsShowTypesWithTicketsAndTheirTicketsSoonestFirst() throws Exception {
        login();
        MyConcessionActivity none = Robolectric.buildActivity(MyConcessionActivity.class).setup().get();
        Waits.until(() -> none.findViewById(R.id.l_nodata).getVisibility() == View.VISIBLE);

        // Two type-1 tickets expire in 9 and 3 days, and one type-4 ticket expired a day ago. Only
        // the type-1 row should appear.
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        AppApiServer.current().giveTicket(mobile, 1, "免息券", "10", now + 9 * day);
        AppApiServer.current().giveTicket(mobile, 1, "免息券", "20", now + 3 * day);
        AppApiServer.current().giveTicket(mobile, 4, "现金券", "5", now - day);
        MyConcessionActivity list = Robolectric.buildActivity(MyConcessionActivity.class).setup().get();
        ListView types = list.findViewById(R.id.lv_concession);
        Waits.until(() -> types.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, types.getVisibility());
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);

        ConcessionDetailActivity detail = follow(list, ConcessionDetailActivity.class);
        ListView tickets = detail.findViewById(R.id.lv_ticker_detail);
        Waits.until(() -> tickets.getAdapter().getCount() == 2);
        StringBuilder first = new StringBuilder();
        collectText(tickets.getAdapter().getView(0, null, tickets), first);
        // The ticket expiring in 3 days, worth 20, is listed before the one worth 10.
        assertTrue(first.toString(), first.toString().contains("20"));
        TextView question = detail.findViewById(R.id.tv_question);
        assertEquals("什么是免息券?", question.getText().toString());
        question.performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
