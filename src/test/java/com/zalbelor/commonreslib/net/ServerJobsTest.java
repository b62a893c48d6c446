package com.zalbelor.commonreslib.net;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.telvovan.base.architecture.utils.ApplicationUtils;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.data.model.BaseUCResponse;
import com.telvovan.login.data.model.MsgLoginBean;
import com.telvovan.login.data.model.PublicKeyBean;
import com.telvovan.login.data.model.PwdLoginBean;
import com.telvovan.login.utils.LUtils;
import com.telvovan.stub.AppApiServer;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.DepositBean;
import com.tortevex.resourcelib.model.LoanHistoryBean;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.model.PayItemsBean;
import com.tortevex.resourcelib.model.RepaymentBean;
import com.tortevex.resourcelib.utils.StaticParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's and the login SDK's client code against the server replacements, job by job. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /** One server per run: the login SDK reads its base URL once per process. */
    private static String url;
    private IServerApi api;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CUtils.init(app);
        // The server is started once and reused by later tests; each test still sets the base URL
        // before building its client.
        if (url == null) url = AppApiServer.start();
        CUtils.setBaseUrl(url);
        api = ClientManager.getClient().create(IServerApi.class);
    }

    /**
     * Takes the first reply. Any result other than "1" fails the test with the server's message.
     * Returns the payload.
     */
    private static <T> T ok(Observable<CommonResponse<T>> call) {
        CommonResponse<T> r = call.toBlocking().first();
        assertEquals(r.getMsg(), "1", r.getR());
        return r.getData();
    }

    /**
     * Steps run in the server's order: phone check, SMS, code check, register, login. The SMS code
     * is read from the server. Registration encrypts with a temp key; login fetches the account's
     * own key first. Leaves uid and auth in StaticParams for later calls.
     */
    private LoginBean.Res register(String mobile, String pwd) throws Exception {
        ok(api.validatePhone(mobile, StaticParams.REG_ACTION));
        ok(api.getSmsCode(mobile, StaticParams.REG_ACTION, ""));
        String code = AppApiServer.current().smsCode(mobile);
        ok(api.validateSmsCode(mobile, StaticParams.REG_ACTION, code));
        String key = ok(api.getKeysWithTemp("temp", mobile)).getCryptKey();
        assertEquals(mobile, ok(api.registerUser(mobile, CUtils.encrypt(pwd, key), code, "8", "")).getMobile());
        key = ok(api.getKeys(mobile)).getCryptKey();
        LoginBean.Res res = ok(api.login(mobile, CUtils.encrypt(pwd, key), ""));
        StaticParams.tempString = res.getUid();
        StaticParams.auth = res.getAuth();
        return res;
    }

    @Test
    public void registerLoginBorrowAndRepay() throws Exception {
        register("13800000001", "secret1");
        assertEquals("13800000001", ok(api.getUserInfo(StaticParams.tempString, "1")).getMobile());
        ok(api.realNameAuth(StaticParams.tempString, "张三", "11010519491231002X", "1"));
        assertEquals("1", ok(api.applyLoan(StaticParams.tempString, "2", "0", "")).getApplyResult());
        // the deposit page the app opens: the user types the card there
        DepositBean deposit = ok(api.getDeposit(StaticParams.tempString));
        FormBody.Builder form = new FormBody.Builder().add("bankAccountNo", "6222020000000001").add("mobile", "13800000001");
        for (DepositBean.PostParamsBean p : deposit.getPostParams()) form.add(p.getKey(), p.getValue());
        // Posts the card form straight to the deposit URL with the server's params, as the page
        // would. The response is closed at once to free the connection.
        new OkHttpClient().newCall(new Request.Builder().url(deposit.getPostUrl()).post(form.build()).build()).execute().close();
        assertEquals("6222020000000001", ok(api.checkBankCard(StaticParams.tempString, "1")).getBankAccountNo());

        assertEquals(Integer.valueOf(1), ok(api.checkLoanValid(StaticParams.tempString)));
        String loanNo = ok(api.submitWithdrawal(StaticParams.tempString, "2", "21", "3000", "消费", "1", "0"));
        LoanHistoryBean.Res history = ok(api.getLoanRecord(StaticParams.tempString, "-1", "1", "10"));
        assertEquals(loanNo, history.getList().get(0).getLoanNo());
        // A fresh withdrawal shows status "3". After the repayment below it must be "5".
        assertEquals("3", history.getList().get(0).getStatus());

        RepaymentBean.Res remain = ok(api.getRemainRepayList(StaticParams.tempString, "", ""));
        assertEquals(3, remain.getRepayPlanList().size());
        RepaymentBean.DetailResponse detail = ok(api.getRepayDetail(StaticParams.tempString, loanNo, "2"));
        List<PayItemsBean> items = new ArrayList<>();
        // One pay item per plan. The same JSON is sent to the quote and the payment, so both must
        // agree on the amount.
        for (RepaymentBean.DetailResponse.RepayPlanListBean plan : detail.getRepayPlanList()) items.add(new PayItemsBean(plan));
        String payItems = new Gson().toJson(items);
        assertEquals(detail.getRepayMoney(), ok(api.queryRepayMoney(StaticParams.tempString, payItems)).getRepayMoney());
        ok(api.doRepay(StaticParams.tempString, payItems, null, null));
        assertEquals("5", ok(api.getLoanRecord(StaticParams.tempString, "-1", "1", "10")).getList().get(0).getStatus());
        assertTrue(ok(api.getRemainRepayList(StaticParams.tempString, "", "")).getRepayPlanList().isEmpty());
        assertEquals(1, ok(api.getRepayedHistory(StaticParams.tempString, 1)).getRepayedList().size());
    }

    @Test
    public void wrongPasswordGetsServerMessage() throws Exception {
        register("13800000002", "secret2");
        String key = ok(api.getKeys("13800000002")).getCryptKey();
        // Not ok(): this reply is meant to fail with "-8" and the server's message.
        CommonResponse<LoginBean.Res> r = api.login("13800000002", CUtils.encrypt("wrong-pw", key), "").toBlocking().first();
        assertEquals("-8", r.getR());
        assertEquals("账号或密码错误", r.getMsg());
    }

    /**
     * The login SDK's results may arrive through the main looper. It is run in 50 ms steps until a
     * value arrives or 10 s pass. A null emission looks like a timeout. An error reply fails the
     * test.
     */
    private static <T> T sdk(Observable<T> call) {
        AtomicReference<T> got = new AtomicReference<>();
        call.subscribe(got::set, e -> {
            throw new AssertionError(e);
        });
        long end = System.currentTimeMillis() + 10000;
        while (got.get() == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertNotNull(got.get());
        return got.get();
    }

    @Test
    public void loginSdkSmsLoginThenPasswordLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both must be set up with the application before getInstance is used.
        ApplicationUtils.init(app);
        LoginDataManager.init(app);
        LoginDataManager dm = LoginDataManager.getInstance();
        String mobile = "13800000003";
        AppApiServer server = AppApiServer.current();
        String device = LUtils.getDeviceId();
        // Makes the server hold an image code for this device. The SMS request then echoes it
        // back.
        sdk(dm.getImageCode(device));
        assertTrue(sdk(dm.sendMsgByImageVerify(mobile, "M", device, server.imageCode(device), "P")).isSuccess());
        assertTrue(sdk(dm.verifyMsg(mobile, device, server.smsCode(mobile), "P")).isSuccess());
        MsgLoginBean.Req msg = new MsgLoginBean.Req();
        msg.account = mobile;
        msg.mobileToken = device;
        msg.loginReg = true;
        String token = sdk(dm.msgLogin(msg)).getData().token;
        // The app's API calls now carry the SDK's token.
        StaticParams.auth = token;
        // the SDK's token is the app's session: the app's API knows the account (no card yet)
        assertEquals("10014", api.checkProtocolDeductSign("4").toBlocking().first().getR());

        PublicKeyBean.Req keyReq = new PublicKeyBean.Req();
        keyReq.account = mobile;
        PwdLoginBean.Req pwd = new PwdLoginBean.Req();
        pwd.account = mobile;
        // The wrong password is encrypted with the server's public key, so the server gets
        // well-formed input and answers 90010.
        pwd.password = LUtils.getEncryptPassword(sdk(dm.getPublicKey(keyReq)).getData(), "not-the-password");
        BaseUCResponse<PwdLoginBean.Resp> r = sdk(dm.pwdLogin(pwd));
        assertEquals(90010, r.getCode());
        assertEquals("账号或密码错误", r.getMessage());
    }
}
