package com.jx.pdfreaderedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.AppServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiCallback;
import unnamed.ApiParamBuilder;
import unnamed.ApiSignUtils;
import unnamed.AppConfig;
import unnamed.AppConfig2;
import unnamed.ApiConfig;
import unnamed.SessionHolder;
import unnamed.UserApiHelper;
import unnamed.UserSession;

/** Shared steps of the account tests: a fresh state, waiting on the server's replies, a logged-in user. */
public final class AppFlows {

    /** The replacement server, with no user, config or login from an earlier test. */
    public static AppServer freshStart() throws Exception {
        AppServer server = AppServer.start();
        AppConfig.instance = null;
        UserSession.instance = null;
        SessionHolder.instance = null;
        UserSession.getInstance().setDeviceId(ApiParamBuilder.buildDeviceId("LuckCPUID=test&1ife"));
        return server;
    }

    /** Runs the main thread until the condition holds (the replies come from other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    static class Outcome extends ApiCallback {
        final AtomicReference<String> result = new AtomicReference<>();

        @Override
        public void onSuccess() {
            result.set("ok");
        }

        @Override
        public void error(String message) {
            result.set("error:" + message);
        }

        String await() throws InterruptedException {
            AppFlows.await(() -> result.get() != null);
            return result.get();
        }
    }

    /** The start-up config call (it brings the trial count). */
    public static void startUpConfig() throws InterruptedException {
        Outcome outcome = new Outcome();
        UserApiHelper.checkVersion(ApiSignUtils.buildPayParams(true, "2", UserSession.getInstance().getMId()), outcome);
        assertEquals("ok", outcome.await());
    }

    /** Logs a phone user in and fetches the user data, as the login screen does; returns u_id. */
    public static String login(AppServer server, String phone) throws InterruptedException {
        Outcome sent = new Outcome();
        UserApiHelper.requestSubscription(ApiParamBuilder.buildPhoneParams(phone), sent);
        assertEquals("ok", sent.await());
        Outcome login = new Outcome();
        UserApiHelper.loginWithQuery(ApiParamBuilder.buildSmsCodeParams(phone, server.lastCode(phone)), login);
        assertEquals("ok", login.await());
        refreshUser();
        return UserSession.getInstance().getUid();
    }

    public static void refreshUser() throws InterruptedException {
        Outcome user = new Outcome();
        UserApiHelper.submitFeedback(ApiParamBuilder.buildUserIdParams(UserSession.getInstance().getUid()), user);
        assertEquals("ok", user.await());
    }

    /** The logged-in user orders a package (Alipay order) and the test itself marks it paid. */
    public static void buy(AppServer server, String productId) throws Exception {
        String url = ApiConfig.baseUrl + "/Index/WapAppUser/AppPay?p_id=" + productId + "&pt_id=53&package_name="
                + AppConfig2.getInstance().getApkFileName() + "&u_id=" + UserSession.getInstance().getUid();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String order = new JSONObject(response.body().string()).getString("result");
            String bizContent = java.net.URLDecoder.decode(order, "UTF-8").replaceAll(".*biz_content=(\\{[^}]*\\}).*", "$1");
            server.markPaid(new JSONObject(bizContent).getString("out_trade_no"));
        }
        refreshUser();
    }

    private AppFlows() {
    }
}
