/*
 * Walks the repayment, bill, history and bank-card screens under Robolectric at a 360x640 dp size,
 * with the data behind them created through IServerApi. user() builds the account the way the app
 * would leave it: SMS code, registration, login and real-name check, plus an optional card bound
 * by posting the deposit form and an optional loan paid out, with uid, auth and user info stored
 * in StaticParams for the screens to read. Screens are followed by taking the next started Intent
 * and building that activity, and after each payment the server's repay detail is checked.
 * tearDown clears isLogin so the next test starts logged out.
 */
package com.zalbelor.commonreslib;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvovan.fastloan.R;
import com.tortevex.resourcelib.model.PayItemsBean;
import com.zalbelor.commonreslib.activity.LoanHistory.LoanHistoryActivity;
import com.zalbelor.commonreslib.activity.deposit.AddBank.AddBankActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositHandle.DepositHandleActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositOK.DepositOKActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositWeb.DepositWebActivity;
import com.zalbelor.commonreslib.activity.deposit.MyBank.MyBankActivity;
import com.zalbelor.commonreslib.activity.deposit.MyBankConfirm.MyBankConfirmActivity;
import com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity;
import com.zalbelor.commonreslib.activity.BankCallServiceActivity;
import com.zalbelor.commonreslib.activity.repayment.LenderChangeRecordActivity;
import com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity;
import com.zalbelor.commonreslib.activity.repayment.repaymentHistory.RepaymentHistoryActivity;
import com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetail.RepaymentHistoryDetailActivity;
import com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetailList.RepaymentHistoryDetailListActivity;
import com.telvovan.login.ui.login.WDLoginActivity;
import com.tortevex.corelib.utils.Arith;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.RepaymentBean;
import com.tortevex.resourcelib.utils.StringUtils;
import com.zalbelor.commonreslib.activity.RepaymentSuccessActivity;
import com.zalbelor.commonreslib.fragment.repaymentPay.RepayemntPayDialog;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.zalbelor.intomoney.activity.repaymentStay.RepaymentStayActivity;
import com.zalbelor.intomoney.fragment.repayment.repaymentReal.RepaymentRealFragment;
import com.zalbelor.intomoney.fragment.repayment.repaymentUnLogin.RepaymentUnLoginFragment;

import com.telvovan.stub.AppApiServer;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.DepositBean;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.net.IServerApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repayment and money jobs driven through the screens against the app's API replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RepaymentJobsTest {

    /**
     * Incremented in setUp and padded into the last four digits of mobile, so the second test uses
     * 13900000002.
     */
    private static int next = 0;
    private IServerApi api;
    private String mobile;
    /**
     * Set by user(…, true) or directly by a test; detail() reads the plan for it.
     */
    private String loanNo;
    /** the user's ID number; appdata lists 110105198001010016 with an account on another platform, 110105198512120030 as blocked */
    private String idcard = "11010519491231002X";

    @Before
    public void setUp() throws Exception {
        // A new client and a new number for each test, so registrations never collide.
        api = ClientManager.getClient().create(IServerApi.class);
        mobile = "1390000" + String.format("%04d", ++next);
    }

    @After
    public void tearDown() {
        // The logged-out tab test relies on this, having no user() call of its own.
        StaticParams.isLogin = false;
    }

    /**
     * Blocks on the call and fails with the server's message unless r is "1", then unwraps the
     * payload.
     */
    private static <T> T ok(Observable<CommonResponse<T>> call) {
        CommonResponse<T> r = call.toBlocking().first();
        assertEquals(r.getMsg(), "1", r.getR());
        return r.getData();
    }

    /** A logged-in user (as the login screen leaves it) with a real name and, if asked, a card and a 3-term loan paid out. */
    private void user(boolean card, boolean loan) throws Exception {
        // The code is read back by number once the request is done; registration uses a temporary
        // key, and login on the next lines needs a fresh one from getKeys.
        ok(api.getSmsCode(mobile, StaticParams.REG_ACTION, ""));
        String code = AppApiServer.current().smsCode(mobile);
        String key = ok(api.getKeysWithTemp("temp", mobile)).getCryptKey();
        ok(api.registerUser(mobile, CUtils.encrypt("secret1", key), code, "8", ""));
        key = ok(api.getKeys(mobile)).getCryptKey();
        com.tortevex.resourcelib.model.LoginBean.Res res = ok(api.login(mobile, CUtils.encrypt("secret1", key), ""));
        StaticParams.tempString = res.getUid();
        StaticParams.auth = res.getAuth();
        StaticParams.isLogin = true;
        // Uses the idcard field, so a test that sets it before calling user() changes what the
        // later card steps find.
        ok(api.realNameAuth(StaticParams.tempString, "张三", idcard, "1"));
        // The card ends in 0001, which the repayment header and MyBankActivity show as its last
        // four digits.
        if (card) bindCard(ok(api.getDeposit(StaticParams.tempString)), "6222020000000001");
        if (loan) {
            ok(api.applyLoan(StaticParams.tempString, "2", "0", ""));
            // Returns the loan number used by detail() and the bill screens.
            loanNo = ok(api.submitWithdrawal(StaticParams.tempString, "2", "21", "3000", "消费", "1", "0"));
        }
        // Read last, after any card is bound, so payInDialog can build the bank label from
        // openbank and bankno.
        StaticParams.cachedUserInfo = ok(api.getUserInfo(StaticParams.tempString, "0"));
    }

    /** What the user types on the bank's deposit page. */
    private void bindCard(DepositBean deposit, String no) throws Exception {
        // The card and mobile the user would type, followed by every hidden field the deposit page
        // needs, posted straight to postUrl; the response is closed unread.
        FormBody.Builder form = new FormBody.Builder().add("bankAccountNo", no).add("mobile", mobile);
        for (DepositBean.PostParamsBean p : deposit.getPostParams()) form.add(p.getKey(), p.getValue());
        new OkHttpClient().newCall(new Request.Builder().url(deposit.getPostUrl()).post(form.build()).build()).execute().close();
    }

    /**
     * Checks first, so a condition that already holds returns at once; otherwise each round
     * advances the main looper 100 ms so delayed posts run, then sleeps 20 ms so background work
     * can finish. It fails after 10 s of wall time.
     */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the screen started next, of the expected class, opened. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // A one-item array holds the Intent, since the lambda cannot assign a local; polling is
        // needed when the start happens in a background callback.
        Intent[] got = new Intent[1];
        until(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), got[0].getComponent().getClassName());
        return open(cls, got[0]);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text the view shows, one per line. */
    static String allText(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Depth-first: each fragment is tested before its children, and only added fragments are
     * searched inside; the first match wins, and null means none.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** A row of a list as it shows (as its adapter draws it before the list is laid out). */
    static View row(ListView list, int position) {
        // A laid-out list holds only visible rows, so the child index is the position minus the
        // first visible one: position 2 is child 2 when row 0 is first. If that child is missing,
        // the adapter draws a fresh row.
        View shown = list.getChildAt(position - list.getFirstVisiblePosition());
        return shown != null ? shown : list.getAdapter().getView(position, null, list);
    }

    /** The pay dialog the screen opened: shows the card and amount, pay opens the success page. */
    private void payInDialog(FragmentManager fm, Activity host, String amount) {
        // Waits for the dialog and its view, as both appear only after the screen's click has been
        // processed.
        until(() -> find(fm, RepayemntPayDialog.class) != null && find(fm, RepayemntPayDialog.class).getView() != null);
        RepayemntPayDialog dialog = find(fm, RepayemntPayDialog.class);
        View root = dialog.getView();
        String no = StaticParams.cachedUserInfo.getBankno();
        // The card label is the bank name and the last four digits in brackets, so a number ending
        // 0001 shows "(0001)" after the bank name.
        assertEquals(StaticParams.cachedUserInfo.getOpenbank() + "(" + no.substring(no.length() - 4) + ")", text(root, R.id.tv_bank_card));
        assertEquals(amount, text(root, R.id.tv_amount));
        root.findViewById(R.id.btn_pay).performClick();
        // Paying starts the success activity from the host screen, and the dialog is then removed.
        follow(host, RepaymentSuccessActivity.class);
        until(() -> !dialog.isAdded());
    }

    private RepaymentBean.DetailResponse detail() {
        // Fetched fresh each call, so statuses reflect payments made by the screens.
        return ok(api.getRepayDetail(StaticParams.tempString, loanNo, "2"));
    }

    private static String money(double v) {
        return StringUtils.formatMoneyTwoDecimals(v);
    }

    @Test
    public void repaymentTabShowsWhatIsDueAndPaysIt() throws Exception {
        user(true, true);
        // Read before paying, so the amounts on screen are compared with the server's numbers.
        RepaymentBean.DetailResponse.RepayPlanListBean first = detail().getRepayPlanList().get(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_repayment).performClick();
        RepaymentRealFragment[] real = new RepaymentRealFragment[1];
        // Two rows: a header with the total due within 30 days and one row for that day.
        until(() -> (real[0] = find(main.getSupportFragmentManager(), RepaymentRealFragment.class)) != null
                && real[0].getView() != null && ((ListView) real[0].getView().findViewById(R.id.lv_listview)).getCount() == 2);
        ListView list = real[0].getView().findViewById(R.id.lv_listview);
        // due within 30 days: the first term only, its total in the header
        String total = StringUtils.formatNumber(Double.parseDouble(first.getRepayMoney()));
        assertTrue(allText(row(list, 0)), allText(row(list, 0)).contains(total) && allText(row(list, 0)).contains("(0001)"));
        assertTrue(allText(row(list, 1)), allText(row(list, 1)).contains(Arith.formatString(first.getRepayMoney())) && allText(row(list, 1)).contains("剩余30天"));
        // the header row opens nothing, a day's row opens that day's list
        list.performItemClick(row(list, 0), 0, 0);
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(RepaymentStayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The header's btn_submit opens the pay dialog in the fragment's child manager.
        row(list, 0).findViewById(R.id.btn_submit).performClick();
        payInDialog(real[0].getChildFragmentManager(), main, total);
        // Only the first term is paid; the second stays "0".
        assertEquals("1", detail().getRepayPlanList().get(0).getRepayStatus());
        assertEquals("0", detail().getRepayPlanList().get(1).getRepayStatus());
    }

    @Test
    public void tabAsksForLoginOrRealNameFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_repayment).performClick();
        // Without a login the tab shows the unlogin fragment instead of the due list.
        until(() -> find(main.getSupportFragmentManager(), RepaymentUnLoginFragment.class) != null);
        find(main.getSupportFragmentManager(), RepaymentUnLoginFragment.class).getView().findViewById(R.id.btn_login).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(WDLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login button marks where the login came from before starting WDLoginActivity.
        assertEquals("repaymentPage", StaticParams.registerItem);
    }

    @Test
    public void dueListPaysTheTickedPlans() throws Exception {
        user(true, true);
        RepaymentBean.DetailResponse.RepayPlanListBean first = detail().getRepayPlanList().get(0);
        // A single-day list for the first term's due date, formatted yyyy-MM-dd.
        RepaymentStayActivity stay = open(RepaymentStayActivity.class, new Intent(RuntimeEnvironment.getApplication(), RepaymentStayActivity.class)
                .putExtra("repayment_type", "oneDay").putExtra("repaytime", ToolUtils.formatDate("yyyy-MM-dd", first.getRepayDate())).putExtra("repayment_title", "单日待还"));
        ListView list = stay.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        String amount = money(Double.parseDouble(first.getRepayMoney()));
        // Every plan starts ticked, so the total is the first term's amount.
        assertEquals(amount + "元", text(stay.findViewById(R.id.content_layout), R.id.tv_amount));
        // a pull-to-refresh that the server refuses (no such service under this path) ends its spinner
        String uid = StaticParams.tempString;
        // An extra path segment makes the refresh request fail on the server.
        StaticParams.tempString = uid + "/x";
        in.srain.cube.views.ptr.PtrFrameLayout pull = stay.findViewById(R.id.ptr_frame);
        pull.setDurationToCloseHeader(0); // the header jumps, as the test clock does not run during a scroll
        pull.autoRefresh(true, 0);
        // String.valueOf turns a missing toast into "null", so startsWith does not throw.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("服务不存在") && !pull.isRefreshing());
        // Restored before the pay steps, which call the server for this user.
        StaticParams.tempString = uid;
        // due in 30 days, not overdue
        assertTrue(allText(row(list, 0)), allText(row(list, 0)).contains("剩余30天"));
        CheckBox tick = row(list, 0).findViewById(R.id.cb_repayment_change);
        // Unticking the only plan drops the total to zero, and pay is refused with a toast.
        tick.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0元", text(stay.findViewById(R.id.content_layout), R.id.tv_amount));
        stay.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择待还款记录后还款", ShadowToast.getTextOfLatestToast());
        // Ticked again, the pay dialog shows the first term's amount.
        tick.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        stay.findViewById(R.id.btn_pay).performClick();
        payInDialog(stay.getSupportFragmentManager(), stay, amount);
        assertEquals("1", detail().getRepayPlanList().get(0).getRepayStatus());
    }

    @Test
    public void dueListShowsTheCentsOfAnAmountAndPaysAfterSelectAllIsTickedAgain() throws Exception {
        user(true, false);
        ok(api.applyLoan(StaticParams.tempString, "2", "0", ""));
        // A 1000 loan instead of user's 3000, so the first term has non-zero cents.
        loanNo = ok(api.submitWithdrawal(StaticParams.tempString, "2", "21", "1000", "消费", "1", "0"));
        RepaymentBean.DetailResponse.RepayPlanListBean first = detail().getRepayPlanList().get(0);
        RepaymentStayActivity stay = open(RepaymentStayActivity.class, new Intent(RuntimeEnvironment.getApplication(), RepaymentStayActivity.class)
                .putExtra("repayment_type", "oneDay").putExtra("repaytime", ToolUtils.formatDate("yyyy-MM-dd", first.getRepayDate())).putExtra("repayment_title", "单日待还"));
        ListView list = stay.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // 1000 over three terms: the first is 333.33 + 12.00 interest + 2.00 fee
        assertEquals("347.33元", text(stay.findViewById(R.id.content_layout), R.id.tv_amount));
        // Unticking the row clears the selection; check_all then ticks every plan again before
        // paying.
        row(list, 0).findViewById(R.id.cb_repayment_change).performClick();
        stay.findViewById(R.id.check_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        stay.findViewById(R.id.btn_pay).performClick();
        payInDialog(stay.getSupportFragmentManager(), stay, money(Double.parseDouble(first.getRepayMoney())));
        assertEquals("1", detail().getRepayPlanList().get(0).getRepayStatus());
    }

    private static PopupWindow popup() {
        // Idles first so a popup shown from a posted callback is in place.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Intent to(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void loanHistoryFiltersByStatusAndItsBillPaysOneTerm() throws Exception {
        user(true, true);
        LoanHistoryActivity history = open(LoanHistoryActivity.class, to(LoanHistoryActivity.class));
        ListView list = history.findViewById(R.id.listview);
        // The list starts unfiltered, so the new loan shows with its repaying status.
        until(() -> !list.getAdapter().isEmpty() && allText(row(list, 0)).contains(loanNo) && allText(row(list, 0)).contains("还款中"));
        // tv_title opens the status filter; the settled filter empties the list, as the only loan
        // is not settled, and the title changes to match.
        history.findViewById(R.id.tv_title).performClick();
        popup().getContentView().findViewById(R.id.btn_over).performClick();
        until(() -> list.getAdapter().isEmpty());
        assertTrue(allText(history.findViewById(R.id.rl_title)).contains("已结清"));
        history.findViewById(R.id.tv_title).performClick();
        popup().getContentView().findViewById(R.id.btn_all).performClick();
        until(() -> !list.getAdapter().isEmpty());
        // Back on the full list, the loan's row opens its bill.
        list.performItemClick(row(list, 0), 0, 0);

        RepaymentDetailActivity bill = follow(history, RepaymentDetailActivity.class);
        RepaymentBean.DetailResponse detail = detail();
        TextView amount = bill.findViewById(R.id.tv_repay_amount);
        ListView plans = bill.findViewById(R.id.lv_repayment_plan);
        // the first term is chosen to begin with; the header and the first plan row are drawn
        String first = StringUtils.formatMoneyStringTwoDecimals(detail.getRepayPlanList().get(0).getRepayMoney()) + "元";
        // The first term is chosen when the bill opens; child 0 is the header and child 1 the
        // first term.
        until(() -> first.equals(amount.getText().toString()) && plans.getChildCount() > 1);
        String header = allText(plans.getChildAt(0));
        assertTrue(header, header.contains("还款中") && header.contains("3000.00元") && header.contains("日费率:0.04%")
                && header.contains("借款期限:90天") && header.contains("一次性还本付息"));
        String due = ToolUtils.formatDate("yyyy-MM-dd", detail.getRepayPlanList().get(0).getRepayDate());
        assertTrue(allText(plans.getChildAt(1)), allText(plans.getChildAt(1)).contains(due) && allText(plans.getChildAt(1)).contains("待还"));
        // Select-all prices every term, giving the loan's whole repay amount.
        bill.findViewById(R.id.cb_select_all).performClick();
        String all = StringUtils.formatMoneyStringTwoDecimals(detail.getRepayMoney());
        until(() -> (all + "元").equals(amount.getText().toString()));
        // select-all off, then the first term alone
        bill.findViewById(R.id.cb_select_all).performClick();
        // Child 1 is the first term, since the header sits at 0.
        plans.getChildAt(1).findViewById(R.id.ll_item).performClick();
        until(() -> first.equals(amount.getText().toString()));
        bill.findViewById(R.id.tv_submit).performClick();
        // The dialog's amount has no currency suffix, so it is stripped before comparing.
        payInDialog(bill.getSupportFragmentManager(), bill, first.replace("元", ""));
        assertEquals("1", detail().getRepayPlanList().get(0).getRepayStatus());
        assertEquals("0", detail().getRepayPlanList().get(1).getRepayStatus());
    }

    @Test
    public void billPricesTheTermsUpToATappedMiddleTerm() throws Exception {
        user(true, true);
        RepaymentDetailActivity bill = open(RepaymentDetailActivity.class, to(RepaymentDetailActivity.class).putExtra("loanNo", loanNo).putExtra("loanpid", "2"));
        // The server's plan, read for the expected amounts.
        java.util.List<RepaymentBean.DetailResponse.RepayPlanListBean> terms = detail().getRepayPlanList();
        TextView amount = bill.findViewById(R.id.tv_repay_amount);
        ListView plans = bill.findViewById(R.id.lv_repayment_plan);
        until(() -> (StringUtils.formatMoneyStringTwoDecimals(terms.get(0).getRepayMoney()) + "元").equals(amount.getText().toString()));
        // the second of three terms: the first two are paid together
        row(plans, 2).findViewById(R.id.ll_item).performClick();
        // BigDecimal adds the two decimal strings exactly before they are formatted to two places.
        String two = StringUtils.formatMoneyStringTwoDecimals(new java.math.BigDecimal(terms.get(0).getRepayMoney()).add(new java.math.BigDecimal(terms.get(1).getRepayMoney())).toPlainString());
        until(() -> (two + "元").equals(amount.getText().toString()));
    }

    @Test
    public void billMenuOpensTheLenderChangeRecord() throws Exception {
        user(true, true);
        RepaymentDetailActivity bill = open(RepaymentDetailActivity.class, to(RepaymentDetailActivity.class).putExtra("loanNo", loanNo).putExtra("loanpid", "2"));
        // The menu is shown only after the bill has loaded, so the click waits for it.
        until(() -> bill.findViewById(R.id.tv_right).isShown());
        bill.findViewById(R.id.tv_right).performClick();
        popup().getContentView().findViewById(R.id.tv_change_record).performClick();
        LenderChangeRecordActivity record = follow(bill, LenderChangeRecordActivity.class);
        // The record screen receives the loan number from the bill.
        assertEquals(loanNo, record.getIntent().getStringExtra("loanNo"));
        until(() -> allText(record.getWindow().getDecorView()).contains("暂无变更记录"));
    }

    @Test
    public void repaymentHistoryLeadsToTheRepaymentItsTermsAndTheirBill() throws Exception {
        user(true, true);
        RepaymentBean.DetailResponse.RepayPlanListBean first = detail().getRepayPlanList().get(0);
        // One pay item built from the first term, sent as JSON, returns the order id the history
        // shows.
        java.util.List<PayItemsBean> items = java.util.Collections.singletonList(new PayItemsBean(first));
        String orderId = ok(api.doRepay(StaticParams.tempString, new Gson().toJson(items), null, null));

        RepaymentHistoryActivity history = open(RepaymentHistoryActivity.class, to(RepaymentHistoryActivity.class));
        ListView list = history.findViewById(R.id.listview);
        until(() -> !list.getAdapter().isEmpty());
        assertTrue(allText(row(list, 0)).contains("主动还款"));
        list.performItemClick(row(list, 0), 0, 0);
        RepaymentHistoryDetailActivity one = follow(history, RepaymentHistoryDetailActivity.class);
        // The detail screen has loaded when it shows that order id.
        until(() -> orderId.equals(text(one.getWindow().getDecorView(), R.id.tv_orderid)));
        String shown = allText(one.getWindow().getDecorView());
        assertTrue(shown, shown.contains("还款成功") && shown.contains("主动还款") && shown.contains(first.getCapital()));

        one.findViewById(R.id.tv_repayment_detail).performClick();
        RepaymentHistoryDetailListActivity terms = follow(one, RepaymentHistoryDetailListActivity.class);
        ListView termList = terms.findViewById(R.id.lv_listview);
        // One term, the one paid above, and tapping it opens that loan's bill.
        until(() -> termList.getAdapter().getCount() == 1);
        termList.performItemClick(row(termList, 0), 0, 0);
        Intent bill = shadowOf(terms).getNextStartedActivity();
        assertEquals(RepaymentDetailActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(loanNo, bill.getStringExtra("loanNo"));
    }

    @Test
    public void addingACardGoesThroughTheDepositPageToSuccess() throws Exception {
        // No card yet, so the add button sends the user to the deposit page.
        user(false, false);
        AddBankActivity add = open(AddBankActivity.class, to(AddBankActivity.class));
        add.findViewById(R.id.btn_add_bank).performClick();
        DepositWebActivity web = follow(add, DepositWebActivity.class);
        // the user types the card on the bank's page, which then returns to the app's callback page
        String form = web.getIntent().getStringExtra("postData") + "&bankAccountNo=6222020000000001&mobile=" + mobile;
        String back;
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(web.getIntent().getStringExtra("url"))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form)).build()).execute()) {
            // OkHttp follows redirects, so the request URL of the final response is the callback
            // page the bank sends back to.
            back = r.request().url().toString();
        }
        WebView view = web.findViewById(R.id.webview);
        // The callback URL goes to the page's WebViewClient as if the page had navigated there,
        // which moves on to the handle screen and then to success.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, back);
        DepositHandleActivity handle = follow(web, DepositHandleActivity.class);
        DepositOKActivity done = follow(handle, DepositOKActivity.class);
        done.findViewById(R.id.btn_ok).performClick();
        assertTrue(done.isFinishing());

        MyBankActivity mine = open(MyBankActivity.class, to(MyBankActivity.class));
        // The new card shows its last four digits, 0001, and the server's bank name.
        until(() -> allText(mine.getWindow().getDecorView()).contains("0001"));
        assertTrue(allText(mine.getWindow().getDecorView()).contains(ok(api.checkBankCard(StaticParams.tempString, "0")).getBankName()));
        AddBankActivity again = open(AddBankActivity.class, to(AddBankActivity.class));
        again.findViewById(R.id.btn_add_bank).performClick();
        // With a card bound, adding again only shows a toast.
        until(() -> "已完成开户和绑卡".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardOpenedOnAnotherPlatformIsConfirmedAfterTheIdCheck() throws Exception {
        idcard = "110105198001010016";
        user(false, false);
        AddBankActivity add = open(AddBankActivity.class, to(AddBankActivity.class));
        add.findViewById(R.id.btn_add_bank).performClick();
        // This ID number has an account elsewhere, so a dialog offers to use it and the positive
        // button leads to the ID check.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        VerifyIdCardActivity verify = follow(add, VerifyIdCardActivity.class);
        ((TextView) verify.findViewById(R.id.et_user_name)).setText("李四");
        ((TextView) verify.findViewById(R.id.et_id_card)).setText(idcard);
        // A name that differs from the real-name record is refused with a toast; the registered
        // name then passes.
        verify.findViewById(R.id.btn_submit).performClick();
        until(() -> "身份信息与实名信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) verify.findViewById(R.id.et_user_name)).setText("张三");
        verify.findViewById(R.id.btn_submit).performClick();
        MyBankConfirmActivity confirm = follow(verify, MyBankConfirmActivity.class);
        // The confirm screen shows the other platform's card, ending in 0002, and confirming binds
        // it.
        until(() -> allText(confirm.getWindow().getDecorView()).contains("0002"));
        confirm.findViewById(R.id.btn_ok).performClick();
        follow(confirm, DepositOKActivity.class);
        assertEquals("6227000000000002", ok(api.getUserInfo(StaticParams.tempString, "0")).getBankno());
    }

    @Test
    public void blockedAccountGoesToCallServiceShowingTheCard() throws Exception {
        // A blocked ID sends add-card straight to the call-service screen, which shows that card's
        // number.
        idcard = "110105198512120030";
        user(false, false);
        AddBankActivity add = open(AddBankActivity.class, to(AddBankActivity.class));
        add.findViewById(R.id.btn_add_bank).performClick();
        BankCallServiceActivity call = follow(add, BankCallServiceActivity.class);
        assertEquals("6228480000000003", text(call.getWindow().getDecorView(), R.id.tv_bank_no));
    }
}
