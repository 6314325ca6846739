/*
 * Checks what ActivityFirstStart does on a first launch, on a later launch and with the server
 * down, and how the sale shortcut is published and handled. Each test starts from
 * AppFlows.freshStart. Results are read from the user preferences MyApplication exposes, from
 * app-wide singletons such as UserSession, AppConfig and ActivityStack, and from the server's own
 * records. Some tests stop AppServer, so tearDown starts it again and the server is running for
 * whatever comes next.
 */
package com.jx.pdfreaderedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.jx.pdfreaderedit.activity.ActivityFirstStart;
import com.jx.pdfreaderedit.activity.MainActivity;
import com.jx.pdfreaderedit.user.pay.ActivitySalePay;

import localserver.AppServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityStack;
import unnamed.AppConfig;
import unnamed.UserSession;

/** J1/J2/J44: the launcher's agreement, start-up config and auto-login; the sale shortcut. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private AppServer server;
    /**
     * The application's user preferences, which hold the launcher's tutorial and install flags,
     * numberString and the saved user_id.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = AppFlows.freshStart();
        prefs = MyApplication.getInstance().getUserPrefs();
    }

    @After
    public void tearDown() throws Exception {
        AppServer.start();
    }

    @Test
    public void firstStartShowsTheAgreementThenReadsTheConfigAndOpensHome() throws Exception {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // With this clip on the clipboard before launch, numberString ends up as 12345678: the
        // leading 244 is not kept.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "24412345678"));
        ActivityFirstStart start = Robolectric.buildActivity(ActivityFirstStart.class).setup().get();
        // On a first start the agreement dialog shows at once; the later-start test checks that it
        // is then null.
        assertTrue(start.agreementDialog.isShowing());
        // the launcher is the top of the activity stack MyApplication keeps
        assertEquals(start, ActivityStack.getInstance().getTopActivity());

        // Agreeing through the dialog's button makes the launcher load the config; it finishes
        // asynchronously after that, hence the poll on isFinishing.
        start.agreementDialog.getWindow().getDecorView().findViewById(R.id.go_next_exception).performClick();
        AppFlows.await(start::isFinishing);

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing writes tutorial 0 and install 1; the defaults 1 and 2 differ from those values,
        // so an unwritten key fails the test.
        assertEquals(0, prefs.getInt("tutorial", 1));
        assertEquals(1, prefs.getInt("install", 2));
        assertEquals("12345678", prefs.getString("numberString", null));
        // trialTimes is filled from the server's config, and 3 is the value this server supplies.
        assertEquals("3", AppConfig.getInstance().trialTimes);
        // The server must have registered this device under the id UserSession reports.
        assertTrue(server.devices.containsKey(UserSession.getInstance().getMId()));
        // the channel the progress notifications of the file services go to
        assertTrue(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)
                .getNotificationChannel("PDF阅读编辑大师") != null);
    }

    @Test
    public void laterStartKeepsAKnownUserLoggedIn() throws Exception {
        // Logging in and then out leaves the server knowing the user while the session is empty;
        // the preferences are then set as a completed first start would leave them, with the uid
        // saved.
        String uid = AppFlows.login(server, "13800000101");
        UserSession.getInstance().logout();
        prefs.edit().putInt("tutorial", 0).putInt("install", 1).putString("user_id", uid).commit();

        ActivityFirstStart start = Robolectric.buildActivity(ActivityFirstStart.class).setup().get();
        // Because tutorial is already 0, no dialog is created, and the saved user_id is logged
        // back in before MainActivity opens.
        assertNull(start.agreementDialog);
        AppFlows.await(start::isFinishing);
        assertEquals(uid, UserSession.getInstance().getUid());
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheServerTheLauncherClosesAndTheAgreementStaysDue() throws Exception {
        // With the server stopped, agreeing still ends with the launcher finishing, but home is
        // not started and tutorial stays 1, so the agreement is shown again next time.
        AppServer.stop();
        ActivityFirstStart start = Robolectric.buildActivity(ActivityFirstStart.class).setup().get();
        start.agreementDialog.getWindow().getDecorView().findViewById(R.id.go_next_exception).performClick();
        AppFlows.await(start::isFinishing);
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals(1, prefs.getInt("tutorial", 1));
    }

    @Test
    public void saleShortcutOverARunningAppOpensTheOfferForNonLifetimeMembersOnly() throws Exception {
        // The shortcut intent carries is_need_top_ac_jump and FLAG_ACTIVITY_BROUGHT_TO_FRONT.
        Intent shortcut = new Intent(Intent.ACTION_VIEW).putExtra("is_need_top_ac_jump", true)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // A plain activity is set up first as the app already on screen; the launcher only needs
        // create, and the sale page is started from that running activity, not from the launcher.
        Activity running = Robolectric.buildActivity(Activity.class).setup().get();
        Robolectric.buildActivity(ActivityFirstStart.class, shortcut).create();
        assertEquals(ActivitySalePay.class.getName(), shadowOf(running).getNextStartedActivity().getComponent().getClassName());

        AppFlows.login(server, "13800000103");
        AppFlows.buy(server, "3");
        Robolectric.buildActivity(ActivityFirstStart.class, shortcut).create();
        // After a lifetime purchase (product 3), the same shortcut starts nothing.
        assertNull(shadowOf(running).getNextStartedActivity());
    }

    @Test
    public void reopeningAFileTakesItOutOfTheRecentsAndLeavesTheHiddenOnes() throws Exception {
        SharedPreferences recent = MyApplication.getInstance().getRecentPrefs();
        recent.edit().putString("pdf_recent_file", "{\"/a.pdf\":{},\"/b.pdf\":{}}")
                .putString("pdf_recent_delete_file", "{\"/c.pdf\":true}").commit();
        // Recents are JSON objects keyed by path; removeRecentFile deletes only that key from
        // pdf_recent_file and leaves pdf_recent_delete_file exactly as written.
        MyApplication.getInstance().removeRecentFile("/a.pdf");
        JSONObject recents = new JSONObject(recent.getString("pdf_recent_file", null));
        assertFalse(recents.has("/a.pdf"));
        assertTrue(recents.has("/b.pdf"));
        assertEquals("{\"/c.pdf\":true}", recent.getString("pdf_recent_delete_file", null));
    }

    @Test
    public void saleShortcutOnlyForNonMembersWhileTheSaleIsOn() throws Exception {
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // setUninstallChecked(true) publishes the single cheap_sale dynamic shortcut for a user
        // without VIP, and false removes it again.
        MyApplication.setUninstallChecked(true);
        assertEquals(1, shortcuts.getDynamicShortcuts().size());
        ShortcutInfo sale = shortcuts.getDynamicShortcuts().get(0);
        assertEquals("cheap_sale", sale.getId());
        assertTrue(sale.getIntent().getBooleanExtra("is_need_top_ac_jump", false));

        MyApplication.setUninstallChecked(false);
        assertTrue(shortcuts.getDynamicShortcuts().isEmpty());

        AppFlows.login(server, "13800000102");
        AppFlows.buy(server, "2");
        MyApplication.setUninstallChecked(true);
        // After product 2, a plan with an expiry, the shortcut is not published even with the flag
        // on, so a non-lifetime membership also suppresses it.
        assertFalse(shortcuts.getDynamicShortcuts().stream().anyMatch(s -> s.getId().equals("cheap_sale")));
    }
}
