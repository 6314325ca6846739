/*
 * Runs the convert screen end to end on a three-page PDF. The test picks an image format in the
 * radio group and taps start, then builds and starts the PDFHandleService the screen asked for,
 * and waits until one image per page is in the convert folder. Each image is checked by its first
 * bytes and by decoding it with BitmapFactory, which is why native graphics mode is on. setUp
 * wipes AppPaths.rootDir, sets permissions 0 and one free use, and writes the source file, so that
 * single free use decides whether the service runs or the pay screen opens.
 */
package com.jx.pdfreaderedit.activity;

import static com.jx.pdfreaderedit.PdfFixtures.await;
import static com.jx.pdfreaderedit.PdfFixtures.clean;
import static com.jx.pdfreaderedit.PdfFixtures.makePdf;
import static com.jx.pdfreaderedit.PdfFixtures.startedService;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.jx.pdfreaderedit.ChangeStatusReceiver;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.service.PDFHandleService;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfig;
import unnamed.ClickThrottle;
import unnamed.AppPaths;
import unnamed.UsageCounter;
import unnamed.UserSession;

/**
 * J22 and gate G9 through the convert screen: the chosen format reaches the service, which writes
 * one image a page; without VIP or a free use the pay screen opens instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertJobTest {
    /**
     * The leading bytes each written file must start with for its extension.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};
    private static final byte[] JPG = {(byte) 0xFF, (byte) 0xD8};
    private Application app;
    private File source;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ClickThrottle.lastTime = -1;   // the last tap of an earlier test, on another clock
        clean(new File(AppPaths.rootDir));
        // Permissions 0 with trialTimes 1 leaves exactly one free conversion, which the PNG test
        // sees spent as a Convert count of 0.
        UserSession.getInstance().setPermissions("0");
        AppConfig.getInstance().trialTimes = "1";
        // The source is named three, so outputs land in convertDir/three as three_1 to three_3.
        source = makePdf(new File(AppPaths.rootDir, "in/three.pdf"), 3);
    }

    /** Starts the screen, picks the format, taps start and runs the service it starts. */
    private PDFConvertActivity convert(int formatId) {
        Intent intent = new Intent(app, PDFConvertActivity.class).putExtra("open_pdf_path", source.getPath());
        ActivityController<PDFConvertActivity> controller = Robolectric.buildActivity(PDFConvertActivity.class, intent).setup();
        PDFConvertActivity activity = controller.get();
        activity.binding.rgConvertType.check(formatId);
        // Idling the main looper for four seconds runs the screen's delayed work before start is
        // tapped.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        activity.binding.convertStart.performClick();
        return activity;
    }

    private void runService() {
        // The screen's startService call is only recorded by Robolectric, so the test takes that
        // intent and runs create and startCommand itself; the progress dialog must already be
        // listening on ChangeStatusReceiver.
        Intent service = startedService(app, PDFHandleService.class);
        ChangeStatusReceiver.StatusListener dialogListener = ChangeStatusReceiver.listener;
        assertNotNull("the progress dialog listens", dialogListener);
        Robolectric.buildService(PDFHandleService.class, service).create().startCommand(0, 1);
        await("images written", () -> {
            File[] files = new File(AppPaths.convertDir, "three").listFiles();
            // peekNextStartedActivity does not consume the intent, and requiring it makes the wait
            // end only once the screen has moved on, not merely once three files exist.
            return files != null && files.length == 3 && shadowOf(app).peekNextStartedActivity() != null;
        });
    }

    private static void assertImages(String ext, byte[] magic) throws Exception {
        for (int i = 1; i <= 3; i++) {
            File image = new File(AppPaths.convertDir, "three/three_" + i + "." + ext);
            assertTrue(image + " missing", image.isFile());
            byte[] head = new byte[magic.length];
            try (FileInputStream in = new FileInputStream(image)) {
                // A single read call must fill the whole header.
                assertEquals(magic.length, in.read(head));
            }
            assertArrayEquals(magic, head);
            // Decoding shows the file is a full image, not just a file with the right first bytes.
            assertTrue(BitmapFactory.decodeFile(image.getPath()).getWidth() > 0);
        }
    }

    @Test
    public void pngChoiceWritesThreePngs() throws Exception {
        convert(R.id.rb_png);
        runService();
        assertImages("png", PNG);
        // The one free use was spent on this conversion.
        assertEquals(0, UsageCounter.getInstance().getCount("Convert"));
    }

    @Test
    public void jpgChoiceWritesThreeJpgs() throws Exception {
        convert(R.id.rb_jpg);
        runService();
        assertImages("jpg", JPG);
    }

    @Test
    public void withoutVipOrFreeUseThePayScreenOpens() {
        // With no free use and permissions 0, the tap must open the pay screen instead of
        // converting.
        AppConfig.getInstance().trialTimes = "0";
        convert(R.id.rb_png);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PayVIPActivity.class.getName(), next.getComponent().getClassName());
        // Every recorded service start is drained, none may be PDFHandleService, and the convert
        // folder is never created.
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse(PDFHandleService.class.getName().equals(s.getComponent().getClassName()));
        }
        assertFalse(new File(AppPaths.convertDir).exists());
    }

    @Test
    public void withoutAPathTheScreenClosesQuietly() {
        // before the mend initViews made a File of the null path after loadData's finish()
        PDFConvertActivity activity = Robolectric.buildActivity(PDFConvertActivity.class,
                new Intent(app, PDFConvertActivity.class)).setup().get();
        // Without an open_pdf_path extra, setup completes and the screen is finishing instead of
        // throwing.
        assertTrue(activity.isFinishing());
    }
}
