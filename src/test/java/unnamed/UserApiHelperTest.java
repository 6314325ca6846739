/*
 * Runs UserApiHelper's requests against a local AppServer started before each test. It checks both
 * the callback outcome and the state the replies leave in UserSession, AppConfig and AppConfig2.
 * Outcome turns each asynchronous callback into a comparable string, pumping the main looper while
 * it waits. Login is a fixed order of calls: requestSubscription makes the server issue a code,
 * loginWithQuery sends that code, and submitFeedback with the returned token loads the user. The
 * login helper bundles all three. setUp clears the singletons so each test starts logged out with
 * the same device id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import com.jx.pdfreaderedit.user.pay.PayHandler;
import java.util.concurrent.atomic.AtomicReference;
import localserver.AppServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The account and start-up requests of UserApiHelper and the pay order, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class UserApiHelperTest {
    /**
     * A new server for each test. One test stops it through the static AppServer.stop.
     */
    private AppServer server;

    /** Records the outcome a screen would get: "ok" or "error:" + message. */
    static class Outcome extends ApiCallback {
        /**
         * Stays null until a callback fires, which is what await polls for.
         */
        final AtomicReference<String> result = new AtomicReference<>();

        @Override
        public void onSuccess() {
            result.set("ok");
        }

        @Override
        public void error(String message) {
            result.set("error:" + message);
        }

        /**
         * Polls for up to ten seconds, idling the main looper each round so callbacks posted to it
         * can run. If nothing arrives it returns null, so the caller's comparison fails instead of
         * hanging.
         */
        String await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (result.get() == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            return result.get();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        // Clearing the static instances makes getInstance build new ones, so config or login state
        // from an earlier test cannot carry over.
        AppConfig.instance = null;
        UserSession.instance = null;
        // A fixed device id is set before any request, so every test sends the same one.
        UserSession.getInstance().setDeviceId(ApiParamBuilder.buildDeviceId("LuckCPUID=test&1ife"));
    }

    private String checkVersion(String mId) throws InterruptedException {
        Outcome outcome = new Outcome();
        // The member id is the last argument. The failure test passes null to get the server's
        // missing-parameter reply.
        UserApiHelper.checkVersion(ApiSignUtils.buildPayParams(true, "2", mId), outcome);
        return outcome.await();
    }

    private String loginByPhone(String phone, String code) throws InterruptedException {
        Outcome outcome = new Outcome();
        UserApiHelper.loginWithQuery(ApiParamBuilder.buildSmsCodeParams(phone, code), outcome);
        return outcome.await();
    }

    private String fetchUser(String uid) throws InterruptedException {
        Outcome outcome = new Outcome();
        UserApiHelper.submitFeedback(ApiParamBuilder.buildUserIdParams(uid), outcome);
        return outcome.await();
    }

    /**
     * Each assertion fails the calling test at the step that broke. The user id is the session
     * token stored by the code login.
     */
    private String login(String phone) throws InterruptedException {
        Outcome sent = new Outcome();
        UserApiHelper.requestSubscription(ApiParamBuilder.buildPhoneParams(phone), sent);
        assertEquals("ok", sent.await());
        assertEquals("ok", loginByPhone(phone, server.lastCode(phone)));
        String uid = UserSession.getInstance().getToken();
        assertEquals("ok", fetchUser(uid));
        return uid;
    }

    @Test
    public void startUpConfigFillsTheSettings() throws Exception {
        // The version check writes the reply into AppConfig2. getRedirectUrl then holds the
        // reply's message text, not a url.
        assertEquals("ok", checkVersion(UserSession.getInstance().getMId()));
        AppConfig2 config = AppConfig2.getInstance();
        assertEquals("请求成功", config.getRedirectUrl());
        assertEquals("1", config.getMode());
        // stored through AppConfig2, read by the personal tab through AppConfig
        assertEquals("100000001", AppConfig.getInstance().getQqNumber());
        assertEquals("localgroupkey", AppConfig.getInstance().getDeviceId());
        // No login has happened, so the session is not a member.
        assertFalse(UserSession.isVip());
    }

    @Test
    public void startUpFailuresKeepTheirTextForTheStartScreen() throws Exception {
        // a reply with an error: its result_msg is what the start screen decides on
        assertEquals("error:参数缺失: m_id", checkVersion(null));
        assertEquals("参数缺失: m_id", AppConfig2.getInstance().getRedirectUrl());

        // Reset before the second check, which runs with the server stopped.
        AppConfig.instance = null;
        AppServer.stop();
        String noServer = checkVersion(UserSession.getInstance().getMId());
        // A transport failure must still give a real message, not the text null, and AppConfig2
        // keeps exactly that message.
        assertTrue(noServer, noServer.startsWith("error:") && !noServer.equals("error:null"));
        assertEquals(noServer.substring("error:".length()), AppConfig2.getInstance().getRedirectUrl());
    }

    @Test
    public void phoneCodeLogin() throws Exception {
        String phone = "13800000001";
        Outcome sent = new Outcome();
        UserApiHelper.requestSubscription(ApiParamBuilder.buildPhoneParams(phone), sent);
        assertEquals("ok", sent.await());
        String code = server.lastCode(phone);
        // Picks a code guaranteed to differ from the one the server issued.
        String wrong = code.equals("0000") ? "1111" : "0000";
        assertTrue(loginByPhone(phone, wrong).contains("验证码错误"));
        // A rejected code leaves the session logged out.
        assertFalse(UserSession.isLoggedIn());

        assertEquals("ok", loginByPhone(phone, code));
        String uid = UserSession.getInstance().getToken();
        assertNotNull(uid);
        assertEquals("ok", fetchUser(uid));
        assertTrue(UserSession.isLoggedIn());
        assertEquals("phone", UserSession.getInstance().getLoginMethod());
        assertEquals("0", UserSession.getInstance().getUserType());
        Context context = RuntimeEnvironment.getApplication();
        // The user id is also saved in the userdata preferences. Mode 0 is MODE_PRIVATE.
        assertEquals(uid, context.getSharedPreferences("userdata", 0).getString("user_id", null));
    }

    @Test
    public void autoLoginKeepsAKnownUserAndRefusesAnUnknownOne() throws Exception {
        String uid = login("13800000002");
        // After logout, fetching by the saved id alone is enough to restore the session's user id.
        UserSession.getInstance().logout();

        assertEquals("ok", fetchUser(uid));
        assertEquals(uid, UserSession.getInstance().getUserId());
        // An id the server does not know comes back as the server's error text.
        assertEquals("error:用户不存在", fetchUser("999999"));
    }

    @Test
    public void orderIsUnpaidUntilTheTestMarksItPaid() throws Exception {
        String uid = login("13800000003");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> payResult = new AtomicReference<>();
        String param = "p_id=2&pt_id=53&package_name=" + AppConfig2.getInstance().getApkFileName() + "&is_auto=0&m_id="
                + UserSession.getInstance().getMemberId() + "&u_id=" + uid + "&oaid=null&imei=null&version_information="
                + DeviceInfo.getInstance().getSummary() + "&appid=YOUR_WECHAT_APP_ID";
        // The whole query string goes to alipay as one parameter. oaid and imei are sent as the
        // literal text null.
        new PayHandler().alipay(activity, param, payResult::set);
        // Waits without idling the main looper, so the pay result has to arrive without it.
        long end = System.currentTimeMillis() + 10000;
        while (payResult.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Alipay's stand-in never pays
        assertEquals("fail", payResult.get());
        // The number of the created order is read from SessionHolder's token.
        String orderNo = SessionHolder.getInstance().getToken();
        assertNotNull(server.order(orderNo));

        // the order check the pay screens send
        assertFalse(checkOrder(orderNo).has("result"));
        assertTrue(server.markPaid(orderNo));
        assertEquals(200, checkOrder(orderNo).getInt("code"));
        android.content.SharedPreferences prefs = com.jx.pdfreaderedit.MyApplication.getInstance().getUserPrefs();
        // open_times is still 0 before the member's first fetch.
        assertEquals(0, prefs.getInt("open_times", 0));
        assertEquals("ok", fetchUser(uid));
        assertTrue(UserSession.isVip());
        assertFalse(UserSession.isLifetimeVip());
        // a member's start is counted once per process (G18)
        assertEquals("ok", fetchUser(uid));
        assertEquals(1, prefs.getInt("open_times", 0));
    }

    @Test
    public void behaviourLogReachesTheServer() throws Exception {
        login("13800000004");
        // The index taken before the upload picks out the new log entry.
        int before = server.logs.size();
        EventUploader.upload(new JSONObject("{\"event_type\":\"save_success\",\"function_module\":\"Merge\"}"));
        long end = System.currentTimeMillis() + 10000;
        // The upload completes asynchronously, so the test polls the server's log count.
        while (server.logs.size() == before && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        JSONObject data = new JSONObject(server.logs.get(before));
        // The uploaded record carries the session's user id, with the event JSON nested as a
        // string in log_content.
        assertEquals(UserSession.getInstance().getUserId(), data.getString("u_id"));
        assertEquals("Merge", new JSONObject(data.getString("log_content")).getString("function_module"));
    }

    @Test
    public void loginAnsweredWithAnErrorStatusReportsAnError() throws Exception {
        // every path under /missing is answered 404, whose reply carries no body
        ApiConfig.setBaseUrl(server.url() + "/missing");
        try {
            // A bodiless 404 makes the helper report its fixed catch exception message.
            assertEquals("error:catch exception", loginByPhone("13800000001", "0000"));
        } finally {
            // Restored in finally, so a failing assertion cannot leave the base url pointed at
            // /missing.
            ApiConfig.setBaseUrl(server.url());
        }
    }

    @Test
    public void behaviourLogWithAnAmpersandAndPlusArrivesWhole() throws Exception {
        login("13800000005");
        int before = server.logs.size();
        // In a form-encoded body an unescaped ampersand splits a field and an unescaped plus
        // becomes a space, so the name must arrive unchanged.
        EventUploader.upload(new JSONObject().put("file_name", "Q&A + notes.pdf"));
        long end = System.currentTimeMillis() + 10000;
        while (server.logs.size() == before && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        JSONObject data = new JSONObject(server.logs.get(before));
        assertEquals("Q&A + notes.pdf", new JSONObject(data.getString("log_content")).getString("file_name"));
    }

    /**
     * Posts the order check synchronously on the test thread and parses the reply body as JSON.
     * try-with-resources closes the response.
     */
    private static JSONObject checkOrder(String orderNo) throws Exception {
        Request request = new Request.Builder().url(ApiConfig.baseUrl + "/Index/WapAppUser/AppPaySuccess")
                .post(new FormBody.Builder().add("o_id", orderNo).add("package_name", AppConfig2.getInstance().getApkFileName())
                        .add("imei", "").add("oaid", "").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
