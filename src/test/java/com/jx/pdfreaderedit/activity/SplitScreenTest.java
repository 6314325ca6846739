/*
 * Robolectric tests drive the split screen over a six-page PDF passed in the "open_pdf_path"
 * extra. setUp wipes the root folder, resets the click throttle and permissions, then builds a
 * fresh screen. tap lets four seconds of looper time pass, clicks, then runs posted work.
 * choosePagesPanel opens the fixed-count panel and sets the picker, and tests read the intent sent
 * to PDFHandleService, or the pay screen intent when trialTimes is "0". A last test builds the
 * screen without the path extra and expects it to finish.
 */
package com.jx.pdfreaderedit.activity;

import static com.jx.pdfreaderedit.PdfFixtures.await;
import static com.jx.pdfreaderedit.PdfFixtures.clean;
import static com.jx.pdfreaderedit.PdfFixtures.makePdf;
import static com.jx.pdfreaderedit.PdfFixtures.startedService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.jx.pdfreaderedit.service.PDFHandleService;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.lannorel.pdf.utils.SplitType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfig;
import unnamed.ClickThrottle;
import unnamed.AppPaths;
import unnamed.UserSession;

/**
 * J21 and gate G8 through the split screen: the page count picked on the fixed-count panel reaches
 * the service; without VIP or a free use the pay screen opens instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitScreenTest {
    private Application app;
    /**
     * A new screen is built for each test, so panel state and the picked count never carry over
     * from one test to the next.
     */
    private PDFSplitActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ClickThrottle.lastTime = -1;   // the last tap of an earlier test, on another clock
        clean(new File(AppPaths.rootDir));
        UserSession.getInstance().setPermissions("0");
        // Six pages lets a count of 2 split the source into whole files.
        File source = makePdf(new File(AppPaths.rootDir, "in/six.pdf"), 6);
        // The screen reads the source path from this extra; the last test leaves it out.
        Intent intent = new Intent(app, PDFSplitActivity.class).putExtra("open_pdf_path", source.getPath());
        activity = Robolectric.buildActivity(PDFSplitActivity.class, intent).setup().get();
    }

    /**
     * Waits four seconds of looper time first, as repeated taps of a test would otherwise follow
     * each other with no time between them.
     */
    private void tap(View view) {
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the fixed-count panel and picks 2 pages a file. */
    private void choosePagesPanel() {
        tap(activity.binding.layoutSplitMain.llSplitTypePageSingle);
        // Polls until the screen has switched its split type, since the panel change may run after
        // the click returns.
        await("panel shown", () -> activity.splitType == SplitType.PAGES);
        // Tapping the count row opens the number-picker dialog.
        tap(activity.binding.layoutSplitByPage.llSplitPageContent);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = findPicker(picker.getWindow().getDecorView());
        // The wheel's value 1 shows as "2" on the panel, as the assertion below checks: the panel
        // text is one more than the wheel value.
        wheel.setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The panel must show the picked count before start is tapped, so a later failure points
        // at the hand-off to the service rather than the picker.
        assertEquals("2", activity.binding.layoutSplitByPage.tvSplitPageContentNum.getText().toString());
    }

    @Test
    public void pickedPageCountReachesTheService() {
        AppConfig.getInstance().trialTimes = "1";
        choosePagesPanel();
        tap(activity.binding.splitStart);
        // startedService looks up the intent started for PDFHandleService; the split settings
        // travel as its extras.
        Intent service = startedService(app, PDFHandleService.class);
        assertEquals(SplitType.PAGES, service.getSerializableExtra("split_type"));
        // The extra default of 0 would show up if the count were never set.
        assertEquals(2, service.getIntExtra("split_type_page", 0));
    }

    @Test
    public void untouchedPanelSplitsOnePageAFile() {
        AppConfig.getInstance().trialTimes = "1";
        tap(activity.binding.layoutSplitMain.llSplitTypePageSingle);
        await("panel shown", () -> activity.splitType == SplitType.PAGES);
        tap(activity.binding.splitStart);
        // Without touching the picker, the panel hands one page per file to the service.
        assertEquals(1, startedService(app, PDFHandleService.class).getIntExtra("split_type_page", 0));
    }

    @Test
    public void withoutVipOrFreeUseThePayScreenOpens() {
        AppConfig.getInstance().trialTimes = "0";
        choosePagesPanel();
        tap(activity.binding.splitStart);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PayVIPActivity.class.getName(), next.getComponent().getClassName());
        // Drains every started service intent and checks that none is for PDFHandleService, so no
        // split was started along with the pay screen.
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse(PDFHandleService.class.getName().equals(s.getComponent().getClassName()));
        }
    }

    @Test
    public void withoutAPathTheScreenClosesQuietly() {
        // before the mend initViews made a File of the null path after loadData's finish()
        PDFSplitActivity bare = Robolectric.buildActivity(PDFSplitActivity.class,
                new Intent(app, PDFSplitActivity.class)).setup().get();
        // The screen finishes itself when it has no path to open.
        assertTrue(bare.isFinishing());
    }

    /**
     * Depth-first search that returns the first NumberPicker under v, or null when there is none,
     * which would make the wheel call in choosePagesPanel throw.
     */
    private static NumberPicker findPicker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = findPicker(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
