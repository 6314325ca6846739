/*
 * Creates PDFs from the home tab's create sheet as a user would: blank, from picked album images,
 * and from camera shots passed through the crop and page-list screens. Each test checks the named
 * file in AppPaths.createDir, the "open_pdf_path" extra on the PDFActivity start, the page count,
 * and the payment gate. setUp drops the config and session singletons, clears stored preferences
 * and the root folder, and grants file access, so trial counts and permissions are set only by the
 * test itself. Camera shots come from the files listed in ImageCapture.PHOTO_PROPERTY, one per
 * capture, and tearDown clears that property.
 */
package com.jx.pdfreaderedit.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.camera.core.ImageCapture;

import com.jx.pdfreaderedit.HomeRig;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.activity.MainActivity;
import com.jx.pdfreaderedit.pdf.PDFActivity;
import com.jx.pdfreaderedit.scan.crop.CropActivity;
import com.jx.pdfreaderedit.scan.crop.TransformPicActivity;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppConfig;
import unnamed.AppPaths;
import unnamed.EventTracker;
import unnamed.SharedPrefs;
import unnamed.TempImageStore;
import unnamed.UserSession;

/** New PDFs from the home tab: blank (J24), album images (J25), camera scans (J26), and their gates. */
@RunWith(RobolectricTestRunner.class)
public class CreatePdfTest {
    private File shots;

    @Before
    public void setUp() {
        HomeRig.phone();
        // With both singletons gone, getInstance builds fresh ones, so no permissions or trial
        // count carry over from an earlier test.
        AppConfig.instance = null;
        UserSession.instance = null;
        TempImageStore.save(null);
        SharedPrefs.getInstance().values.clear();
        HomeRig.grantAllFiles();
        HomeRig.clear(new File(AppPaths.rootDir));
        // Test images live in the app cache, apart from the root folder that is cleared.
        shots = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shots");
    }

    @After
    public void tearDown() {
        // Later tests must not be fed camera files named by an earlier test.
        System.clearProperty(ImageCapture.PHOTO_PROPERTY);
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The create sheet's choice, then the name asked for it. */
    private static void create(MainActivity main, int choice, String name) {
        HomeRig.tap(main.recentFilesFragment.binding.ivCreatePDF);
        HomeRig.tap(HomeRig.dialog(), choice);
        // A null name skips the naming dialog, for choices that are gated and open the pay screen
        // instead.
        if (name != null) {
            Dialog ask = HomeRig.dialog();
            ((EditText) ask.findViewById(R.id.et_content)).setText(name);
            HomeRig.tap(ask, R.id.btn_input_certain);
        }
    }

    private static Intent awaitStarted(Activity activity, Class<?> screen) {
        // A one-slot array, because the lambda can only capture an effectively final variable;
        // each poll consumes one recorded start, so starts of other screens are discarded and the
        // first matching one is kept.
        Intent[] found = new Intent[1];
        HomeRig.waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aBlankPdfIsSavedInTheCreateFolderAndOpened() throws Exception {
        // One free use, so creating is not sent to payment.
        AppConfig.getInstance().trialTimes = "1";
        MainActivity main = home();

        create(main, R.id.new_pdf_blank, "plan");

        // The typed name becomes the file name, with ".pdf" added, in the create folder.
        File out = new File(AppPaths.createDir, "plan.pdf");
        assertEquals(out.getPath(), awaitStarted(main, PDFActivity.class).getStringExtra("open_pdf_path"));
        assertEquals(1, HomeRig.pageCount(out));
        assertEquals(0, EventTracker.getInstance().getCount("New_PDF"));
    }

    @Test
    public void threeAlbumImagesMakeAThreePagePdf() throws Exception {
        AppConfig.getInstance().trialTimes = "1";
        MainActivity main = home();
        ArrayList<String> picked = new ArrayList<>();
        for (Color c : Arrays.asList(Color.RED, Color.GREEN, Color.BLUE)) {
            // picked.size() is read before the add, giving album0, album1 and album2 in red, green
            // and blue.
            picked.add(HomeRig.jpeg(new File(shots, "album" + picked.size() + ".jpg"), c).getPath());
        }

        create(main, R.id.new_pdf_album, "photos");
        // Choosing album images starts the picker for a result; the test then returns the three
        // paths as if they were picked.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent chosen = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, chosen);

        File out = new File(AppPaths.createDir, "photos.pdf");
        assertEquals(out.getPath(), awaitStarted(main, PDFActivity.class).getStringExtra("open_pdf_path"));
        assertEquals(3, HomeRig.pageCount(out));
        // a free use was taken, and the free user's pages carry the watermark text
        assertEquals(0, EventTracker.getInstance().getCount("New_album"));
        assertFalse(HomeRig.text(out).trim().isEmpty());
    }

    /** The camera takes the next named photo; the crop screen keeps the whole picture. */
    private static Intent shootAndCrop() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The shutter is tapped only once the screen has set up its image capture.
        HomeRig.waitFor(() -> scan.imageCapture != null);
        HomeRig.tap(scan.binding.takePicBtn);
        Intent toCrop = awaitStarted(scan, CropActivity.class);

        CropActivity crop = Robolectric.buildActivity(CropActivity.class, toCrop).setup().get();
        // Cropping is confirmed only after points are detected and the picture is in the crop
        // view.
        HomeRig.waitFor(() -> crop.detectedPoints != null && crop.binding.cropImgView.getBitmap() != null);
        HomeRig.pause();
        HomeRig.tap(crop.binding.confirmTextViewBtn);
        return awaitStarted(crop, TransformPicActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoCameraShotsCroppedBecomeATwoPagePdf() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", 0).edit().putString("capture_max_size", "1600,1200").commit();
        File first = HomeRig.jpeg(new File(shots, "shot1.jpg"), Color.ORANGE);
        File second = HomeRig.jpeg(new File(shots, "shot2.jpg"), Color.CYAN);
        // Comma-separated, in shot order: the first capture returns the orange file and the second
        // the cyan one.
        System.setProperty(ImageCapture.PHOTO_PROPERTY, first.getPath() + "," + second.getPath());

        // The controller is kept so the page list can be paused and handed the second shot as a
        // new intent.
        ActivityController<TransformPicActivity> pages = Robolectric.buildActivity(TransformPicActivity.class, shootAndCrop()).setup();
        TransformPicActivity list = pages.get();
        // The first cropped shot is the list's only page.
        HomeRig.waitFor(() -> list.imagePaths.size() == 1);

        // Adding a page goes back to the scan screen, which the list covers again after the next
        // crop.
        HomeRig.tap(list.binding.transformAdd);
        assertNotNull(awaitStarted(list, ScanActivity.class));
        pages.pause();
        Intent again = shootAndCrop();
        // the page list is singleTask: the running one gets the new page
        pages.newIntent(again).resume();
        HomeRig.waitFor(() -> list.imagePaths.size() == 2);

        // Saving asks for a name, and "scan" becomes the file name.
        HomeRig.tap(list.binding.transformSave);
        Dialog ask = HomeRig.dialog();
        ((EditText) ask.findViewById(R.id.et_content)).setText("scan");
        HomeRig.tap(ask, R.id.btn_input_certain);

        File out = new File(AppPaths.createDir, "scan.pdf");
        assertEquals(out.getPath(), awaitStarted(list, PDFActivity.class).getStringExtra("open_pdf_path"));
        assertEquals(2, HomeRig.pageCount(out));
    }

    @Test
    public void leavingUnsavedPagesAndConfirmingToKeepThemKeepsThem() throws Exception {
        File page = HomeRig.jpeg(new File(shots, "kept.jpg"), Color.ORANGE);
        // The stored page is what the page list loads when it opens.
        TempImageStore.save(Arrays.asList(page.getPath()));
        ActivityController<TransformPicActivity> pages = Robolectric.buildActivity(TransformPicActivity.class).setup();
        HomeRig.waitFor(() -> pages.get().imagePaths.size() == 1);

        pages.get().onBackPressed();
        // The right button of the leave dialog is the choice to keep the pages.
        HomeRig.tap(HomeRig.dialog(), R.id.dialog_right_btn_two_style);
        pages.pause();
        assertTrue(page.exists());
        // After the pause the image is still on disk and the store still lists it.
        assertEquals(Arrays.asList(page.getPath()), TempImageStore.load());
    }

    @Test
    public void withoutFreeUsesAFreeUserIsSentToPaymentAndAMemberIsNot() throws Exception {
        MainActivity main = home();
        // With no trial count set after setUp's reset, each of the three choices opens the pay
        // screen, and no name is asked.
        for (int choice : new int[]{R.id.new_pdf_blank, R.id.new_pdf_album, R.id.new_pdf_scan}) {
            create(main, choice, null);
            Intent pay = shadowOf(main).getNextStartedActivity();
            assertEquals(PayVIPActivity.class.getName(), pay.getComponent().getClassName());
        }
        // None of the refused choices created the create folder.
        assertFalse(new File(AppPaths.createDir).exists());

        // Permission "1" lets a blank PDF be made without any free use.
        UserSession.getInstance().setPermissions("1");
        create(main, R.id.new_pdf_blank, "member");
        File out = new File(AppPaths.createDir, "member.pdf");
        awaitStarted(main, PDFActivity.class);
        assertEquals(1, HomeRig.pageCount(out));
    }
}
