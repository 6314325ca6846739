/*
 * Robolectric tests of the account flows, run against a local AppServer. They cover phone, email,
 * QQ and WeChat logins, cache clearing, the personal tab's login state, logout from settings, and
 * account deletion from the about screen. Each test drives screens or API helpers directly. It
 * then uses AppFlows.await to idle the main looper until replies from other threads have landed,
 * and only then asserts.
 */
package com.jx.pdfreaderedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.other.ActivityAboutUs;
import com.jx.pdfreaderedit.other.ActivitySetting;
import com.jx.pdfreaderedit.user.deleteid.ActivityDeleteAccount;
import com.jx.pdfreaderedit.user.login.BugHoleService;
import com.jx.pdfreaderedit.user.login.LoginActivity;
import com.jx.pdfreaderedit.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.CacheUtil;
import unnamed.FragmentPersonal;
import unnamed.UserSession;

/** J29-J32 logins, J36 the personal tab, J37 logout, J38 account deletion, the account service (J44). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // freshStart also nulls the config and session singletons and sets a device id, so each
        // test begins with no logged-in user.
        server = AppFlows.freshStart();
        // Both fields are static and outlive a single test in the same JVM, so they are reset
        // before each one.
        LoginActivity.callbackPending = false;
        LoginActivity.callback = null;
    }

    /**
     * setup() moves the activity through its lifecycle to resumed, so its binding and preferences
     * are ready to use.
     */
    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void phoneLoginContinuesTheScreenThatAskedForIt() throws Exception {
        AtomicInteger continued = new AtomicInteger();
        // Marks the login as started from another screen. The counter records each time the
        // success continuation runs.
        LoginActivity.fromPay = true;
        LoginActivity.loginSuccessCallback = continued::incrementAndGet;
        LoginActivity login = openLogin();
        login.binding.loginPhoneEt.setText("13800000201");
        // false selects the phone fields. The second login below passes true to use the email
        // fields instead.
        login.sendVerifyCode(false);
        // The server generates the code, so the test polls lastCode until the send request has
        // reached it.
        AppFlows.await(() -> server.lastCode("13800000201") != null);
        login.binding.loginPhoneCodeEt.setText(server.lastCode("13800000201"));
        login.doLogin(false);
        // A successful login finishes the activity, which is the signal that the results can be
        // checked.
        AppFlows.await(login::isFinishing);

        assertTrue(UserSession.isLoggedIn());
        assertEquals(1, continued.get());
        // The login screen's preferences record how this login was made and which uid it produced.
        assertEquals(2, login.sp.getInt("last_login_way", -1));
        assertEquals(UserSession.getInstance().getUid(), login.sp.getString("user_id", null));

        // a later login that nobody waits for runs no earlier continuation
        UserSession.getInstance().logout();
        // Email codes are kept in the same server store, keyed by the address instead of a number.
        LoginActivity again = openLogin();
        again.binding.loginEmailEt.setText("someone@example.com");
        again.sendVerifyCode(true);
        AppFlows.await(() -> server.lastCode("someone@example.com") != null);
        again.binding.loginEmailCodeEt.setText(server.lastCode("someone@example.com"));
        again.doLogin(true);
        AppFlows.await(again::isFinishing);
        assertEquals("email", UserSession.getInstance().getLoginMethod());
        assertEquals(1, continued.get());
    }

    @Test
    public void qqSignInLogsInAtTheServersQqPath() throws Exception {
        LoginActivity login = openLogin();
        // The server stores a QQ id on the logged-in user; the test expects that id to carry the
        // UID_ prefix.
        login.startQqLogin();
        AppFlows.await(login::isFinishing);
        assertEquals("qq", UserSession.getInstance().getLoginMethod());
        assertTrue(server.users.get(UserSession.getInstance().getUid()).qqId.startsWith("UID_"));
    }

    @Test
    public void weChatReplyLogsIn() throws Exception {
        // The reply is passed straight to onResp. errCode 0 is the WeChat SDK's success code, so
        // only the auth code decides the outcome.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        AppFlows.await(entry::isFinishing);
        assertEquals("wechat", UserSession.getInstance().getLoginMethod());
    }

    @Test
    public void weChatReplyWithARejectedCodeEndsTheSignIn() throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = ""; // the token endpoint answers {"errcode":40029,"errmsg":"invalid code"}
        entry.onResp(resp);
        AppFlows.await(entry::isFinishing);
        // The failure is visible only as a Toast, read back through ShadowToast's latest view, and
        // no session is created.
        assertEquals("登录错误,请重新再试", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void clearingTheCacheWithoutAnExternalCacheDirDoesNotCrash() throws Exception {
        // Storage reports mounted, so the only difference from a normal phone is the missing
        // external cache dir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the shared storage is not available: the context has no external cache dir
        Context noExternal = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        File junk = new File(noExternal.getCacheDir(), "junk.tmp");
        assertTrue(junk.createNewFile());
        CacheUtil.clearAllCache(noExternal);
        // The internal cache file is gone, so clearing went on past the null external dir instead
        // of throwing.
        assertFalse(junk.exists());
    }

    @Test
    public void personalTabLogoutAndAccountDeletion() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentPersonal personal = new FragmentPersonal();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, personal).commitNow();
        // With no session, the tab shows its not-signed-in label.
        assertEquals(View.VISIBLE, personal.binding.mineUnsignTv.getVisibility());

        // the account service the app binds after the user data arrives
        BugHoleService service = Robolectric.buildService(BugHoleService.class).create().get();
        // Registers this service's binder, so the app's bindService connects to this instance. The
        // intent given to onBind carries needRefreshOnlineTag set to true.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BugHoleService.class),
                service.onBind(new Intent().putExtra("needRefreshOnlineTag", true)));
        String uid = AppFlows.login(server, "13800000202");
        // Binding follows the user data request, so the test waits on isBound before asking the
        // tab to refresh.
        AppFlows.await(() -> MyApplication.getInstance().isBound);
        // Called directly, so the tab shows the new session's uid.
        personal.updateLoginState();
        assertEquals(uid, personal.binding.mineId.getText().toString());

        // logout from the settings screen
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // One click is expected to clear the session, unbind the service, stop its refreshing,
        // drop the stored user id, and return the tab to its signed-in-less label.
        setting.binding.btnExitLogin.performClick();
        assertFalse(UserSession.isLoggedIn());
        assertFalse(MyApplication.getInstance().isBound);
        assertFalse(service.refreshing);
        assertNull(MyApplication.getInstance().getUserPrefs().getString("user_id", null));
        assertEquals(View.VISIBLE, personal.binding.mineUnsignTv.getVisibility());

        // deletion is reached from the about screen, for a logged-in user only
        AppFlows.login(server, "13800000202");
        ActivityAboutUs about = Robolectric.buildActivity(ActivityAboutUs.class).setup().get();
        assertEquals(View.VISIBLE, about.binding.tvDeleteId.getVisibility());
        about.binding.tvDeleteId.performClick();
        // The click only starts the next screen. The captured Intent is reused to build that
        // activity with the same extras.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(ActivityDeleteAccount.class.getName(), next.getComponent().getClassName());
        ActivityDeleteAccount delete = Robolectric.buildActivity(ActivityDeleteAccount.class, next).setup().get();
        // Sends the delete request. The activity finishes once the reply arrives, and the server
        // no longer holds the uid.
        delete.deleteAccount();
        AppFlows.await(delete::isFinishing);
        assertFalse(server.users.containsKey(uid));
        assertFalse(UserSession.isLoggedIn());
        // The tab was created before both logins and still ends in the logged-out state.
        assertEquals(View.VISIBLE, personal.binding.mineUnsignTv.getVisibility());
    }
}
