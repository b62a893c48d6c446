package com.zalbelor.intomoney.borrow;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.modulemicronloan.activity.ApplyLimit.ApplyLimitActivity;
import com.telvovan.stub.AppApiServer;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.zalbelor.intomoney.fragment.BorrowUncredit.BorrowCreditFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    private static int next = 100;
    private final IServerApi api = ClientManager.getClient().create(IServerApi.class);

    @After
    public void tearDown() {
        StaticParams.isLogin = false;
        StaticParams.tempString = "";
        StaticParams.defaultCode = "";
    }

    private static <T> T ok(Observable<CommonResponse<T>> call) {
        CommonResponse<T> r = call.toBlocking().first();
        assertEquals(r.getMsg(), "1", r.getR());
        return r.getData();
    }

    /** Registers a new account and logs in through the server, leaving StaticParams as LoginActivity does. */
    private String login() throws Exception {
        String mobile = "139000" + String.format("%05d", next++);
        ok(api.getSmsCode(mobile, StaticParams.REG_ACTION, ""));
        String code = AppApiServer.current().smsCode(mobile);
        String key = ok(api.getKeysWithTemp("temp", mobile)).getCryptKey();
        ok(api.registerUser(mobile, CUtils.encrypt("secret1", key), code, "8", ""));
        key = ok(api.getKeys(mobile)).getCryptKey();
        LoginBean.Res res = ok(api.login(mobile, CUtils.encrypt("secret1", key), ""));
        StaticParams.tempString = res.getUid();
        StaticParams.defaultCode = res.getAuth();
        StaticParams.tempStringThree = res.getMobile();
        StaticParams.isLogin = true;
        return mobile;
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return got[0];
    }

    private BorrowCreditFragment borrowTab(MainActivity main) {
        BorrowCreditFragment[] page = new BorrowCreditFragment[1];
        waitFor(() -> (page[0] = shown(main, BorrowCreditFragment.class)) != null);
        return page[0];
    }

    @Test
    public void loggedOutBorrowButtonOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BorrowCreditFragment page = borrowTab(main);
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_status).getVisibility());
        page.getView().findViewById(R.id.tv_borrow).performClick();
        assertEquals("com.telvovan.login.ui.login.WDLoginActivity", nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void loggedInWithoutCreditBorrowButtonOpensApplyLimit() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        borrowTab(main).getView().findViewById(R.id.tv_borrow).performClick();
        Intent intent = nextStarted(main);
        assertEquals(ApplyLimitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("pid"));
        assertNotNull(intent.getSerializableExtra("auth_status_bean"));
    }
}
