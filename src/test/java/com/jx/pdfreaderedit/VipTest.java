/*
 * Exercises buying VIP through PayVIPActivity's web page and JavaScript bridge, the WeChat pay
 * reply screen and the server's order records, plus the sale page and the free-use counters.
 * openPayPage launches the pay page the way app code does and signals that its URL has started
 * loading. payByWeChat then calls the bridge and waits until SessionHolder holds the new order
 * number, and weChatReplies feeds a PayResp to WXPayEntryActivity. The tests expect membership
 * only after the server has marked the order paid.
 */
package com.jx.pdfreaderedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jx.pdfreaderedit.user.pay.ActivitySalePay;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.jx.pdfreaderedit.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import localserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import unnamed.AppConfig;
import unnamed.Analytics;
import unnamed.ApiConfig;
import unnamed.EventTracker;
import unnamed.FreeUseCounter;
import unnamed.SessionHolder;
import unnamed.TrialCountManager;
import unnamed.UsageCounter;
import unnamed.UsageManager;
import unnamed.UserManager;
import unnamed.UserSession;
import unnamed.VipHelper;

/** J33/J34: buying VIP through the pay pages and the WeChat pay reply; the offer only while on (G13); the VIP checks and free-use counts. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFlows.freshStart();
        // Clearing the free_use preferences keeps counts spent in one test from reaching the next.
        MyApplication.getInstance().getSharedPreferences("free_use", 0).edit().clear().commit();
    }

    private PayVIPActivity openPayPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launch takes the calling activity and starts nothing for a lifetime member, so the
        // intent is read back from the host.
        PayVIPActivity.launch(host, "Personal", "Personal", true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PayVIPActivity page = Robolectric.buildActivity(PayVIPActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        // Robolectric does not run page loads, so onPageStarted is called by hand with the loaded
        // URL; the second test shows that after a start reported for another address, the bridge
        // places no order.
        web.getWebViewClient().onPageStarted(page.webView, web.getLastLoadedUrl(), null);
        return page;
    }

    /** The page's button: the bridge asks the server for a WeChat Pay order; returns its number. */
    private String payByWeChat(PayVIPActivity page, String productId) throws Exception {
        // The token is cleared first, so the wait below sees the new order's number rather than an
        // earlier one.
        SessionHolder.getInstance().clear();
        ((PayVIPActivity.PayJsBridge) shadowOf(page.webView).getJavascriptInterface("pay"))
                .dubPay("{\"p_id\":\"" + productId + "\",\"price\":\"98\",\"p_package\":\"年会员\",\"pt_id\":\"51\",\"is_auto\":\"0\"}");
        AppFlows.await(() -> SessionHolder.getInstance().getToken() != null);
        return SessionHolder.getInstance().getToken();
    }

    private void weChatReplies(int errCode) throws Exception {
        WXPayEntryActivity reply = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        reply.onResp(resp);
        // Whatever the errCode, the reply screen hands control back to PayVIPActivity.
        assertEquals(PayVIPActivity.class.getName(), shadowOf(reply).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipIsBoughtOnlyWhenTheServerHasTheOrderPaid() throws Exception {
        AppFlows.login(server, "13800000301");
        PayVIPActivity page = openPayPage();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The pay URL starts at the AppNewPay path and carries isTwice=1.
        assertTrue(url, url.startsWith(ApiConfig.baseUrl + "/Pay/AppNewPay?") && url.contains("isTwice=1"));

        // WeChat reports success, but the order is not paid: no membership
        String first = payByWeChat(page, "2");
        weChatReplies(0);
        // The reply clears the token once it has been handled; waiting for that ensures the user
        // is refreshed only after the reply is done.
        AppFlows.await(() -> SessionHolder.getInstance().getToken() == null);
        AppFlows.refreshUser();
        assertFalse(UserSession.isVip());
        assertFalse(server.order(first).paid);

        // a cancelled payment asks nothing of the server
        payByWeChat(page, "2");
        weChatReplies(-2);
        // An errCode of -2 leaves payPending false.
        assertFalse(MyApplication.getInstance().payPending);

        String second = payByWeChat(page, "2");
        // markPaid returns true when the server found and marked the order; only after that does a
        // success reply end in membership and close the page.
        assertTrue(server.markPaid(second));
        weChatReplies(0);
        AppFlows.await(page::isFinishing);
        assertTrue(UserSession.isVip());
        // The checks split by plan: UserSession and VipHelper count a year's plan as VIP, while
        // UserManager does not.
        assertTrue(VipHelper.isVip());
        // a year's membership is not the lifetime one the personal tab and the exchange ask about
        assertFalse(UserManager.isVip());
    }

    @Test
    public void payPageIgnoresOtherPagesAndLifetimeMembers() throws Exception {
        AppFlows.login(server, "13800000302");
        PayVIPActivity page = openPayPage();
        // The page is told that another address has started loading, so the bridge call below must
        // place no order.
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "https://elsewhere.example/", null);
        ((PayVIPActivity.PayJsBridge) shadowOf(page.webView).getJavascriptInterface("pay"))
                .dubPay("{\"p_id\":\"3\",\"price\":\"198\",\"p_package\":\"永久会员\",\"pt_id\":\"51\"}");
        AppFlows.await(() -> true);
        assertTrue(server.orders.isEmpty());

        AppFlows.buy(server, "3");
        assertTrue(UserManager.isVip());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayVIPActivity.launch(host, "Personal", "Personal", true);
        // For a lifetime member, launch starts no activity at all.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void salePageLoadsTheOfferWithItsBridge() throws Exception {
        ActivitySalePay sale = Robolectric.buildActivity(ActivitySalePay.class).setup().get();
        android.webkit.WebView web = sale.binding.webSalePay;
        // The sale page loads its URL only later, so the test polls until some URL has been
        // loaded.
        AppFlows.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ApiConfig.baseUrl + "/Pay/UninstallAppPayV1?") && url.contains("isTwice=1"));
        // The sale page registers a bridge named salepay on its web view.
        assertTrue(shadowOf(web).getJavascriptInterface("salepay") != null);
    }

    @Test
    public void withoutTheOfferTheSalePageHandsOverToTheVipPage() throws Exception {
        // With the server stopped, the sale page finishes and opens PayVIPActivity instead, with
        // trigger_position set to popup.
        AppServer.stop();
        ActivitySalePay sale = Robolectric.buildActivity(ActivitySalePay.class).setup().get();
        AppFlows.await(sale::isFinishing);
        Intent next = shadowOf(sale).getNextStartedActivity();
        assertEquals(PayVIPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("popup", next.getStringExtra("trigger_position"));
    }

    @Test
    public void freeUsesComeFromTheServerAndEveryNameSpendsThem() throws Exception {
        // Counts are free uses left: 0 for New_PDF before the config loads, then trialTimes, here
        // 3, for each name.
        assertEquals(0, UsageCounter.getInstance().getCount("New_PDF"));
        AppFlows.startUpConfig();
        assertEquals("3", AppConfig.getInstance().trialTimes);
        assertEquals(3, EventTracker.getInstance().getCount("New_PDF"));

        // record and logEvent each spend one use, taking 3 down to 1; consume and increaseCount
        // then leave 0. All these classes share one count per name, and Split keeps its own 3.
        EventTracker.getInstance().record("New_PDF");
        Analytics.getInstance().logEvent("New_PDF");
        assertEquals(1, FreeUseCounter.getInstance().getCount("New_PDF"));
        UsageManager.getInstance().consume("New_PDF");
        UsageCounter.getInstance().increaseCount("New_PDF");
        assertEquals(0, TrialCountManager.getInstance().getCount("New_PDF"));
        assertEquals(3, UsageCounter.getInstance().getCount("Split"));
    }
}
