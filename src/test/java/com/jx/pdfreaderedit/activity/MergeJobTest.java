/*
 * Robolectric tests drive the merge screen over three PDFs chosen in the order c, a, b, with a
 * fourth PDF left unchosen in the same folder. Before each test, setUp resets the shared click
 * throttle, wipes the root folder, sets permissions to "0" with one trial use and rebuilds the
 * shared selection. tapMerge builds the screen, lets four seconds of main-looper time pass and
 * taps start. The merge test confirms the offered name, waits for the output file and the home
 * screen, and checks page order and watermark. The pay test sets trial uses to zero and expects
 * the pay screen and no merge folder.
 */
package com.jx.pdfreaderedit.activity;

import static com.jx.pdfreaderedit.PdfFixtures.await;
import static com.jx.pdfreaderedit.PdfFixtures.clean;
import static com.jx.pdfreaderedit.PdfFixtures.makePdf;
import static com.jx.pdfreaderedit.PdfFixtures.pageNumbers;
import static com.jx.pdfreaderedit.PdfFixtures.watermarked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jx.pdfreaderedit.AppFlows;
import com.jx.pdfreaderedit.HomeRig;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import localserver.AppServer;
import unnamed.AppConfig;
import unnamed.ClickThrottle;
import unnamed.AppPaths;
import unnamed.FileUtils;
import unnamed.GoodInvitationUtil;
import unnamed.UsageCounter;
import unnamed.UserSession;

/**
 * J23 and gate G10 through the merge screen: the chosen files are merged in their listed order
 * into the merge folder under the name offered (the first file's); without VIP or a free use the pay
 * screen opens. Back home, a logged-in user is invited to rate the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeJobTest {
    /**
     * Read through shadowOf to see which activities the screens started.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ClickThrottle.lastTime = -1;   // the last tap of an earlier test, on another clock
        // Wiping the root also removes the merge folder of an earlier test, which the pay test
        // relies on when it asserts that folder does not exist.
        clean(new File(AppPaths.rootDir));
        // Permissions "0" stands for a user without VIP here, so whether a merge runs depends on
        // trialTimes alone: "1" gives one free use and "0" gives none.
        UserSession.getInstance().setPermissions("0");
        AppConfig.getInstance().trialTimes = "1";
        // The selection lives in a singleton that outlives each test, so it is emptied before the
        // new files are added.
        AppConfig.getInstance().getSelectedItems().clear();
        // Chosen in the order C (2 pages), A (3 pages), B (1 page); one more PDF lies beside them.
        File a = makePdf(new File(AppPaths.rootDir, "in/a.pdf"), 3);
        File b = makePdf(new File(AppPaths.rootDir, "in/b.pdf"), 1);
        File c = makePdf(new File(AppPaths.rootDir, "in/c.pdf"), 2);
        // The selection order, not the name order, is what the merge must keep: c (pages 1,2),
        // then a (1,2,3), then b (1) gives the six-page list checked in the merge test.
        for (File f : new File[]{c, a, b}) {
            AppConfig.getInstance().getSelectedItems().add(FileUtils.getFileInfo(f));
        }
        // A four-page file that is not selected; if it were merged, the output would have ten
        // pages instead of six.
        makePdf(new File(AppPaths.rootDir, "in/not-chosen.pdf"), 4);
    }

    private CombineActivity tapMerge() {
        // setup() takes the screen through create, start and resume, so it shows the selection
        // before the tap.
        CombineActivity activity = Robolectric.buildActivity(CombineActivity.class).setup().get();
        // Advances main-looper time four seconds and runs what was posted, so the tap does not
        // land right after the previous one on the looper clock.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        activity.findViewById(R.id.combine_start).performClick();
        // Runs the work the tap posted, such as showing the name dialog or starting the pay
        // screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void mergesTheChosenFilesInOrder() throws Exception {
        tapMerge();
        // The latest dialog shown is the one the start tap opened.
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the name dialog shows", nameDialog);
        // The offered name is the first chosen file's name, "c.pdf", not the first by alphabet.
        assertEquals("c.pdf", findEditText(nameDialog).getText().toString());
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File out = new File(AppPaths.mergeDir, "c.pdf");
        // The test polls until both the output file exists and an activity has been started,
        // because either can happen after the dialog's click returns.
        await("merged file and home screen", () -> out.isFile() && shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // pageNumbers reads each page's own number, so 1,2 | 1,2,3 | 1 shows both the file order
        // and the page order within each file.
        assertEquals(Arrays.asList(1, 2, 1, 2, 3, 1), pageNumbers(out));
        assertTrue(watermarked(out));
        // The test expects the "Merge" count to stay at 0 after a merge made with a free trial
        // use.
        assertEquals(0, UsageCounter.getInstance().getCount("Merge"));
    }

    @Test
    public void backHomeALoggedInUserIsInvitedToRate() throws Exception {
        HomeRig.phone();
        HomeRig.grantAllFiles();
        // Logs in against a local test server so that the home screen sees a logged-in user.
        AppFlows.login(AppServer.start(), "13800000601");
        GoodInvitationUtil.instance = null;   // kept by an earlier test's home screen
        // The home screen is built before the merge screen so that it lies underneath, as it would
        // in the app.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        tapMerge();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("home screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        // the home screen lay under the merge screen and comes back with the merge's intent
        home.pause().stop().newIntent(shadowOf(app).getNextStartedActivity()).restart().resume();
        ShadowLooper.idleMainLooper();
        // The rate invitation is found as any showing dialog that holds a rateButton view.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.rateButton) != null));
    }

    @Test
    public void withoutVipOrFreeUseThePayScreenOpens() {
        // With no VIP and no trial uses left, the start tap must open the pay screen instead of
        // merging.
        AppConfig.getInstance().trialTimes = "0";
        tapMerge();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PayVIPActivity.class.getName(), next.getComponent().getClassName());
        // The merge folder was wiped in setUp and is never created, so no merge was started.
        assertFalse(new File(AppPaths.mergeDir).exists());
    }

    /**
     * Searches the dialog's view tree breadth-first and returns the first EditText found; it fails
     * the test with an AssertionError when the dialog has none.
     */
    private static EditText findEditText(AlertDialog dialog) {
        android.view.View root = dialog.getWindow().getDecorView();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof EditText) {
                return (EditText) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no name field");
    }
}
