package com.tortevex.corelib.net;

import com.sun.net.httpserver.HttpServer;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.RxBus;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.LoginAgain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The network layer as the screens use it: ClientManager's client, a server on localhost, NetSubscriber. */
@RunWith(RobolectricTestRunner.class)
public class NetSubscriberTest {

    interface Api {
        @GET("user/info")
        Observable<CommonResponse<Map<String, String>>> info();
    }

    private HttpServer server;
    private String body;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so runs never clash; the real port is read back
        // for the base URL below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/info", exchange -> {
            // The body is read on every request, so a test can change it between two calls, as the
            // relogin test does.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the character count. The Chinese message
            // takes three bytes per character, so body.length() would cut the response short.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        CUtils.init(RuntimeEnvironment.getApplication());
        // The trailing slash matters, because the API path "user/info" is resolved relative to
        // this base.
        CUtils.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void call() {
        ClientManager.getClient().create(Api.class).info().subscribe(new NetSubscriber<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                results.add("success " + data.get("uname"));
            }

            @Override
            public void onFail(String code, String msg) {
                results.add("fail " + code + " " + msg);
            }
        });
    }

    @Test
    public void successReachesOnSuccessWithParsedData() {
        body = "{\"r\":\"1\",\"msg\":\"ok\",\"data\":{\"uname\":\"Li\"}}";
        call();
        // The result is read right after call() with no wait, so these tests need the callback to
        // have run before subscribe returns.
        assertEquals("success Li", results.get(0));
    }

    @Test
    public void failureCodeReachesOnFailWithServerMessage() {
        body = "{\"r\":\"-3\",\"msg\":\"密码错误\"}";
        call();
        assertEquals("fail -3 密码错误", results.get(0));
    }

    @Test
    public void loginExpiredCodesGoToRelogin() {
        List<LoginAgain> relogins = new ArrayList<>();
        // Subscribe before both calls so that each relogin event is caught; the empty results show
        // these codes reach neither onSuccess nor onFail.
        RxBus.getDefault().toObserverable(LoginAgain.class).subscribe(relogins::add);
        body = "{\"r\":\"-200002\",\"msg\":\"expired\"}";
        call();
        body = "{\"r\":\"-200004\",\"msg\":\"elsewhere\"}";
        call();
        assertEquals(2, relogins.size());
        assertTrue(results.isEmpty());
    }

    @Test
    public void refusedConnectionReachesOnFailWithNetworkError() {
        // With the server stopped, the connection is refused, which must end in onFail with the
        // network error code.
        server.stop(0);
        call();
        assertTrue(results.get(0).startsWith("fail " + HttpConstant.ResponseCode.NETWORK_ERROR + " "));
    }
}
