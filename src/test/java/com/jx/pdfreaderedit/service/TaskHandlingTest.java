/*
 * Tests how PDFHandleService reports to the UI through ChangeStatusReceiver. recordStatus wraps
 * the current listener so every progress value and finish flag lands in this test's lists and is
 * still passed on, for example to a progress dialog. One test starts a conversion from
 * PDFConvertActivity, confirms a cancel in its dialog and checks the work stops early. Others put
 * two PDFs in SplitTaskStore, run the service and expect one success report per PDF. The rest
 * cover a restart with a null intent and a failing split that must post a result notification and
 * write no files.
 */
package com.jx.pdfreaderedit.service;

import static com.jx.pdfreaderedit.PdfFixtures.await;
import static com.jx.pdfreaderedit.PdfFixtures.clean;
import static com.jx.pdfreaderedit.PdfFixtures.makePdf;
import static com.jx.pdfreaderedit.PdfFixtures.startedService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx.pdfreaderedit.ChangeStatusReceiver;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.activity.PDFConvertActivity;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.core.pdf.PDFUtils;
import com.lannorel.pdf.model.PDF;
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
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfig;
import unnamed.ClickThrottle;
import unnamed.AppPaths;
import unnamed.FileUtils;
import unnamed.PageRange;
import unnamed.SplitTaskStore;
import unnamed.UserSession;

/**
 * J27: the service reports progress and its end through ChangeStatusReceiver to the progress
 * dialog, posts a result notification, and stops when the dialog's cancel is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskHandlingTest {
    private Application app;
    /**
     * Finish flags in the order the service reports them, one per PDF processed.
     */
    private final List<Boolean> finishes = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ClickThrottle.lastTime = -1;   // the last tap of an earlier test, on another clock
        clean(new File(AppPaths.rootDir));
        UserSession.getInstance().setPermissions("0");
        AppConfig.getInstance().trialTimes = "1";
    }

    /** Records what the receiver hands on, then hands it to the listener that was set. */
    private void recordStatus() {
        // The listener in place is read before it is replaced. recordStatus must therefore run
        // after a screen has set its own, or that screen's dialog would get no reports.
        ChangeStatusReceiver.StatusListener shown = ChangeStatusReceiver.listener;
        ChangeStatusReceiver.setStatusListener(new ChangeStatusReceiver.StatusListener() {
            @Override
            public void onUpdateProgress(int p) {
                progress.add(p);
                // The null check covers the case where no listener was set before.
                if (shown != null) shown.onUpdateProgress(p);
            }

            @Override
            public void onChangeFinished(boolean isSuccessful, int successTaskNum) {
                finishes.add(isSuccessful);
                if (shown != null) shown.onChangeFinished(isSuccessful, successTaskNum);
            }

            @Override
            public void onShowErrorHint() {
            }

            @Override
            public void onStartSaveHint() {
            }
        });
    }

    /** Two PDFs of four pages with two outline entries each, in the shared list as the screens put them. */
    private void twoPdfs() throws Exception {
        PDFCoreTool.getInstance().loadSDK("YOUR_PDF_SDK_LICENSE_KEY");
        SplitTaskStore.getInstance().getPdfs().clear();
        for (String name : new String[]{"first", "second"}) {
            // Four pages with outline entries at indexes 0 and 2, so an outline split of each file
            // has two cut points.
            PDF pdf = new PDF(makePdf(new File(AppPaths.rootDir, "in/" + name + ".pdf"), 4,
                    new String[]{"A", "B"}, new int[]{0, 2}).getPath(), "");
            assertEquals(0, PDFUtils.checkPassword(pdf));
            SplitTaskStore.getInstance().getPdfs().add(pdf);
        }
        // Called after the PDFs are stored, so the wrapped listener is whatever was set
        // beforehand.
        recordStatus();
    }

    /** Runs the service the app asked to start until it has reported the end of both PDFs. */
    private void runForTwo() {
        // Cleared so that the wait for two reports counts only this run. One test calls runForTwo
        // three times in a row.
        finishes.clear();
        Robolectric.buildService(PDFHandleService.class, startedService(app, PDFHandleService.class)).create().startCommand(0, 1);
        await("both PDFs ended", () -> finishes.size() == 2);
    }

    /**
     * Walks the dialog's views breadth-first from the decor view and clicks the first TextView
     * whose text equals the given string. contentEquals compares any CharSequence, including
     * styled text. It throws AssertionError if no view matches.
     */
    private static void clickText(Dialog dialog, String text) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    views.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("the dialog shows no " + text);
    }

    @Test
    public void confirmedCancelStopsTheConversion() throws Exception {
        // Thirty pages give the conversion enough work that the cancel can land before it ends.
        File source = makePdf(new File(AppPaths.rootDir, "in/long.pdf"), 30);
        Intent intent = new Intent(app, PDFConvertActivity.class).putExtra("open_pdf_path", source.getPath());
        PDFConvertActivity activity = Robolectric.buildActivity(PDFConvertActivity.class, intent).setup().get();
        // Runs main-looper tasks due in the next four seconds of fake time before the start button
        // is pressed.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        activity.binding.convertStart.performClick();
        // The click only asks for the service. The intent is taken here and the service is run by
        // hand below.
        Intent service = startedService(app, PDFHandleService.class);
        Dialog progressDialog = ShadowDialog.getLatestDialog();
        assertTrue(progressDialog.isShowing());
        // Called once the progress dialog is showing, so the dialog's listener is the one wrapped
        // and still gets the reports.
        recordStatus();
        Robolectric.buildService(PDFHandleService.class, service).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        progressDialog.findViewById(R.id.progress_cancel).performClick();
        // The cancel button opens a second dialog, and its confirming button is found by its text.
        clickText(ShadowDialog.getLatestDialog(), "确定取消");
        assertTrue(PDFHandleService.cancelled.get());
        await("conversion ended", () -> !finishes.isEmpty());
        assertFalse(finishes.get(0));
        File[] images = new File(AppPaths.convertDir, "long").listFiles();
        // The output folder may not exist at all, or may hold fewer than the 30 page images.
        assertTrue(images == null || images.length < 30);
        // The end report must also close the progress dialog.
        assertFalse(progressDialog.isShowing());
    }

    @Test
    public void eachOfTwoConvertedPdfsReportsSuccess() throws Exception {
        twoPdfs();
        PDFHandleService.startConvert(app, false);
        runForTwo();
        assertEquals(Arrays.asList(true, true), finishes);
    }

    @Test
    public void eachOfTwoSplitPdfsReportsSuccess() throws Exception {
        twoPdfs();
        SplitTaskStore.getInstance().getEntries().clear();
        // The single range (0,1) is used by the ranges run below; it fits within the four-page
        // files.
        SplitTaskStore.getInstance().getEntries().add(new PageRange(0, 1));
        List<String> reports = new ArrayList<>();
        MyApplication.getInstance().startPdfSplit(SplitType.DIRECTORY);
        runForTwo();
        reports.add("outline " + finishes);
        // Two pages per file over four pages splits each PDF into two files.
        MyApplication.getInstance().startPdfHandleServiceAt(2);
        runForTwo();
        reports.add("page count " + finishes);
        MyApplication.getInstance().startPdfSplit(SplitType.RANGE);
        runForTwo();
        reports.add("ranges " + finishes);
        // The reports are labelled by mode, so a failure shows which of the three runs broke.
        assertEquals(Arrays.asList("outline [true, true]", "page count [true, true]", "ranges [true, true]"), reports);
    }

    @Test
    public void restartWithNoIntentRunsNoTask() {
        // the system restarts a sticky service after its process was killed with a null intent
        PDFHandleService service = Robolectric.buildService(PDFHandleService.class).create().get();
        // START_NOT_STICKY tells the system not to restart the service again after its process is
        // killed.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
    }

    @Test
    public void failedSplitReportsFailureAndNotifies() throws Exception {
        File source = makePdf(new File(AppPaths.rootDir, "in/short.pdf"), 3);
        PDFCoreTool.getInstance().loadSDK("YOUR_PDF_SDK_LICENSE_KEY");
        PDF pdf = new PDF(source.getPath(), "");
        assertEquals(0, PDFUtils.checkPassword(pdf));
        SplitTaskStore.getInstance().getPdfs().clear();
        SplitTaskStore.getInstance().getPdfs().add(pdf);
        recordStatus();
        // A three-page PDF split every three pages. The test expects this to end as failed, with
        // no progress reported.
        MyApplication.getInstance().startPdfHandleServiceAt(3);
        Robolectric.buildService(PDFHandleService.class, startedService(app, PDFHandleService.class)).create().startCommand(0, 1);
        await("split ended", () -> !finishes.isEmpty());
        assertFalse(finishes.get(0));
        assertTrue(progress.isEmpty());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The result notification is looked up under the service's fixed id.
        Notification result = shadowOf(nm).getNotification(PDFHandleService.RESULT_NOTIFICATION_ID);
        assertNotNull(result);
        assertEquals("转换失败", shadowOf(result).getContentText().toString());
        // The split folder for short.pdf must end up holding no files.
        assertFalse(new File(FileUtils.getPdfStorageDir(app), "split/short-固定页数").list().length > 0);
    }
}
