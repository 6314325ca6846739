/*
 * Drives the personal tab's entries under Robolectric against a local AppServer. Each test taps a
 * view in FragmentPersonal's binding, then checks what that leaves behind: the Intent the host
 * activity was asked to start, the URL a started page loads, or a toast, dialog or clipboard text.
 * setUp resets app and server through AppFlows.freshStart, then attaches a new FragmentPersonal to
 * a bare AppCompatActivity. Started intents are popped one at a time through next(), so each
 * assertion consumes the intent it checks, and a later null means the tap started nothing.
 */
package com.jx.pdfreaderedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.other.ActivityAboutUs;
import com.jx.pdfreaderedit.other.ActivityHelpCenter;
import com.jx.pdfreaderedit.other.ActivityWebView;
import com.jx.pdfreaderedit.user.exchangevip.ExchangeVIPActivity;
import com.jx.pdfreaderedit.user.login.LoginActivity;

import localserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiConfig;
import unnamed.FragmentPersonal;
import unnamed.UserSession;

/**
 * J35 redeeming a code (login first), J36 the VIP state shown (G21), J39 customer service, J40
 * sharing, J41 rating, J43 help and update check: the personal tab's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {
    /**
     * The local server freshStart returns; tests read issued codes, users and expiry dates from
     * it, and one test changes its latestVersion.
     */
    private AppServer server;
    private AppCompatActivity host;
    private FragmentPersonal personal;

    @Before
    public void setUp() throws Exception {
        server = AppFlows.freshStart();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        personal = new FragmentPersonal();
        // commitNow runs the transaction at once, so personal.binding exists before any test
        // method taps it; a plain commit would wait for the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, personal).commitNow();
    }

    /**
     * Each call removes the intent it returns, so two taps need two calls, and null means nothing
     * more was queued.
     */
    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void exchangeAsksForALoginThenOpensTheExchangePage() throws Exception {
        // Tapped while logged out, the exchange entry sends the user to LoginActivity first rather
        // than to the exchange page.
        personal.binding.tvMineExchange.performClick();
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        screen.binding.loginPhoneEt.setText("13800000401");
        screen.sendVerifyCode(false);
        // The code is requested off the main thread, so the test polls the server until it has
        // recorded a code for this phone number, then types that code in.
        AppFlows.await(() -> server.lastCode("13800000401") != null);
        screen.binding.loginPhoneCodeEt.setText(server.lastCode("13800000401"));
        screen.doLogin(false);
        AppFlows.await(screen::isFinishing);

        // This intent is read from the host, not the login screen, so the tab itself goes on to
        // the exchange page once login has finished.
        Intent exchange = next();
        assertEquals(ExchangeVIPActivity.class.getName(), exchange.getComponent().getClassName());
        ExchangeVIPActivity page = Robolectric.buildActivity(ExchangeVIPActivity.class, exchange).setup().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The exchange URL is built from ApiConfig.baseUrl and carries the uid that login saved
        // under user_id.
        assertTrue(url, url.startsWith(ApiConfig.baseUrl + "/Pay/ExchangeVip?") && url.contains("u_id=" + screen.sp.getString("user_id", "")));

        // the page's form redeems a code the server issued; leaving the page fetches the membership
        String code = server.issueCode("2");
        // A direct OkHttp call on the test thread makes the same redeem request as the form, with
        // the same u_id and the issued code; try-with-resources closes the response.
        try (okhttp3.Response redeemed = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(ApiConfig.baseUrl + "/Pay/ExchangeVip/redeem?u_id=" + screen.sp.getString("user_id", "") + "&code=" + code).build()).execute()) {
            assertTrue(redeemed.body().string().contains("兑换成功"));
        }
        // Building and destroying a second instance runs the page's teardown without touching the
        // first; the membership fetch that follows is asynchronous, hence the poll on
        // UserSession.isVip.
        Robolectric.buildActivity(ExchangeVIPActivity.class, exchange).setup().destroy();
        AppFlows.await(UserSession::isVip);

        // a lifetime member has nothing to redeem
        AppFlows.buy(server, "3");
        personal.binding.tvMineExchange.performClick();
        // After product 3 the tap starts nothing; because next() consumed every earlier intent,
        // the null cannot hide a leftover.
        assertNull(next());
    }

    @Test
    public void customerServiceAndHelpOpenTheirServerPages() throws Exception {
        personal.binding.tvMineService.performClick();
        Intent service = next();
        // The customer-service URL travels in the show_url extra; while nobody is logged in, it
        // carries the fixed vip value this test expects.
        String url = service.getStringExtra("show_url");
        assertTrue(url, url.startsWith(ApiConfig.baseUrl + "/Index/UserLogin/CustomJump?") && url.contains("vip=游客"));
        ActivityWebView web = Robolectric.buildActivity(ActivityWebView.class, service).setup().get();
        // ActivityWebView must load exactly the URL it was handed, unchanged.
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());

        personal.binding.tvMineHelp.performClick();
        ActivityHelpCenter help = Robolectric.buildActivity(ActivityHelpCenter.class, next()).setup().get();
        RecyclerView topics = help.binding.helpUseList;
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 1080 by 1920 first; without this, findViewHolderForAdapterPosition(0) returns null.
        topics.measure(0, 0);
        topics.layout(0, 0, 1080, 1920);
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The topic page is started by the help activity, not the host, so it is read from that
        // activity's shadow.
        Intent topic = shadowOf(help).getNextStartedActivity();
        assertTrue(topic.getStringExtra("show_url").startsWith(ApiConfig.baseUrl + "/Index/Help/detail?title="));
    }

    @Test
    public void aboutChecksForUpdatesAtTheAddressTheServerConfigNames() throws Exception {
        // The config is loaded before the tap because the update check queries the address that
        // config names.
        AppFlows.startUpConfig();
        personal.binding.tvMineAbout.performClick();
        ActivityAboutUs about = Robolectric.buildActivity(ActivityAboutUs.class, next()).setup().get();
        about.binding.tvCheckUpdate.performClick();
        // The first check runs against the server's starting latestVersion, so the page reports
        // through a toast that no update exists; the await polls until that toast's text appears.
        AppFlows.await(() -> ShadowToast.getLatestToast() != null
                && "已是最新版本".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        try {
            // latestVersion is shared server state; the finally block puts 2.0.2 back even if the
            // assertion fails, so a newer version is not left for later tests.
            server.latestVersion = "2.1.0";
            about.binding.tvCheckUpdate.performClick();
            AppFlows.await(() -> ShadowDialog.getLatestDialog() != null);
            TextView version = ShadowDialog.getLatestDialog().findViewById(com.jx.pdfreaderedit.R.id.tv_upgrade_app_version);
            // The upgrade dialog shows the server's version with a V in front: 2.1.0 is shown as
            // V2.1.0.
            assertEquals("V2.1.0", version.getText().toString());
        } finally {
            server.latestVersion = "2.0.2";
        }
    }

    /**
     * Reads the host's clipboard as text; when nothing was copied, the toString call throws and
     * the test fails.
     */
    private String clipboard() {
        android.content.ClipboardManager clip = (android.content.ClipboardManager) host.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        return clip.getText().toString();
    }

    @Test
    public void shareCopiesTheLinkAndWeChatsReplyIsToldToTheUser() throws Exception {
        personal.binding.tvMineShare.performClick();
        // The share dialog's link option copies the app's share link to the clipboard.
        ShadowDialog.getLatestDialog().findViewById(com.jx.pdfreaderedit.R.id.share_link).performClick();
        assertTrue(clipboard(), clipboard().contains("https://www.pdfapp.example/pdf"));

        com.jx.pdfreaderedit.wxapi.WXEntryActivity reply =
                Robolectric.buildActivity(com.jx.pdfreaderedit.wxapi.WXEntryActivity.class).setup().get();
        // The reply activity is built on its own and handed a response directly; errCode 0 must
        // produce the success toast and make the activity finish itself.
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp shared = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
        shared.errCode = 0;
        reply.onResp(shared);
        assertEquals("分享成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(reply.isFinishing());
    }

    @Test
    public void rateOpensTheMarketPageOfThisApp() {
        personal.binding.tvMineGood.performClick();
        Intent market = next();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The rating intent is ACTION_VIEW on the market details URI for the app's own package
        // name.
        assertEquals("market://details?id=" + host.getPackageName(), market.getDataString());
    }

    @Test
    public void vipStateShowsTheExpiryForAMemberAndNoOfferForALifetimeOne() throws Exception {
        // login returns the uid the server assigned; product 2 gives a membership with an expiry
        // date, unlike product 3 bought below.
        String uid = AppFlows.login(server, "13800000402");
        AppFlows.buy(server, "2");
        // updateLoginState is called by hand, so the fragment rereads the session after the
        // purchase.
        personal.updateLoginState();
        assertEquals(uid, personal.binding.mineId.getText().toString());
        assertEquals("会员续费", personal.binding.tvVipPayBtn.getText().toString());
        // The banner shows the server's expiry date with every dash turned into a slash, followed
        // by a fixed suffix.
        assertEquals(server.users.get(uid).expiry.toString().replace("-", "/") + "到期",
                personal.binding.tvVipBannerContent.getText().toString());
        // Tapping the shown id copies the bare uid to the clipboard.
        personal.binding.mineId.performClick();
        assertEquals(uid, clipboard());

        AppFlows.buy(server, "3");
        personal.updateLoginState();
        // After product 3, both the exchange entry and the pay button are hidden, which matches
        // the exchange tap starting nothing in the first test.
        assertEquals(android.view.View.GONE, personal.binding.tvMineExchange.getVisibility());
        assertEquals(android.view.View.GONE, personal.binding.tvVipPayBtn.getVisibility());
    }

    @Test
    public void aRemovedTabIgnoresALaterLoginState() throws Exception {
        AppFlows.login(server, "13800000403");
        // The fragment is removed before the login state changes; idling the main looper delivers
        // the change, and FragmentPersonal.instance must then still be null.
        host.getSupportFragmentManager().beginTransaction().remove(personal).commitNow();
        FragmentPersonal.userViewModel.setLoginState(true);
        ShadowLooper.idleMainLooper();
        assertNull(FragmentPersonal.instance);
    }
}
