/*
 * Tests the home screen against real PDF files under AppPaths.rootDir and the recent_pdf_file
 * preferences: the recent list and its long-press actions, the File tab, and the storage and
 * camera permission prompts. setUp sets a phone profile through HomeRig, clears the AppConfig and
 * UserSession singletons, and empties the root folder. Recents are written straight into
 * preferences as Gson JSON of a path-keyed map before MainActivity is built, and read back the
 * same way to see what the screen saved. Rows are reached by laying the RecyclerView out by hand;
 * dialogs come from HomeRig and started intents from the activity's shadow.
 */
package com.jx.pdfreaderedit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jx.pdfreaderedit.HomeRig;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.PDFActivity;
import com.jx.pdfreaderedit.scan.ScanActivity;
import com.jx.pdfreaderedit.utils.view.SubsamplingScaleImagePreview;

import java.io.File;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.AppPaths;
import unnamed.RecentFile;
import unnamed.UserSession;

/** The home screen: recent PDFs (J3, J4), the File tab (J28) and the permission steps (J42). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;
    private SharedPreferences recents;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HomeRig.phone();
        recents = app.getSharedPreferences("recent_pdf_file", 0);
        // Clearing the static instances drops config and login left over from an earlier test.
        AppConfig.instance = null;
        UserSession.instance = null;
        HomeRig.clear(new File(AppPaths.rootDir));
    }

    private File doc(String name) throws Exception {
        // Each document is a one-page PDF in the docs folder under the root.
        return HomeRig.pdf(new File(AppPaths.rootDir + "/docs/" + name), 1);
    }

    private void saveRecents(RecentFile... files) {
        // Entries are keyed by path, so two RecentFile objects with the same path keep only the
        // last one; the whole map is stored as one JSON string.
        HashMap<String, RecentFile> map = new HashMap<>();
        for (RecentFile f : files) {
            map.put(f.getPath(), f);
        }
        recents.edit().putString("pdf_recent_file", new Gson().toJson(map)).commit();
    }

    private HashMap<String, RecentFile> savedRecents() {
        // The "{}" default makes a missing key read as an empty map rather than null.
        return new Gson().fromJson(recents.getString("pdf_recent_file", "{}"), new TypeToken<HashMap<String, RecentFile>>() {}.getType());
    }

    private static RecentFile entry(File file, long time) {
        // The size text is fixed; the tests rely on name, path and time, and time sets the list
        // order.
        return new RecentFile(file.getName(), file.getPath(), "1 KB", time);
    }

    private MainActivity home(int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.recentFilesFragment.binding.recentPdfList;
        // Recents load asynchronously, so this waits until the adapter exists and holds exactly
        // rows items before returning.
        HomeRig.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // Exact 720 by 1280 measure specs plus layout make the list bind its visible rows; without
        // layout, the view holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return intent;
    }

    @Test
    public void recentsShowNewestFirstWithoutHiddenOnesAndATapReopensOne() throws Exception {
        File older = doc("older.pdf");
        File newer = doc("newer.pdf");
        File hidden = doc("hidden.pdf");
        // Times 1000, 3000 and 2000 sort as newer, hidden, older; hidden.pdf is listed in
        // pdf_recent_delete_file, so only two rows show, newer then older.
        saveRecents(entry(older, 1000), entry(newer, 3000), entry(hidden, 2000));
        recents.edit().putString("pdf_recent_delete_file", "{\"" + hidden.getPath() + "\":true}").commit();

        MainActivity main = home(2);
        assertEquals("newer.pdf", main.recentFilesFragment.adapter.getItem(0).getName());
        assertEquals("older.pdf", main.recentFilesFragment.adapter.getItem(1).getName());

        HomeRig.tap(row(main.recentFilesFragment.binding.recentPdfList, 0));
        Intent open = started(main);
        assertEquals(PDFActivity.class.getName(), open.getComponent().getClassName());
        // Tapping a row opens PDFActivity with that file's path in open_pdf_path.
        assertEquals(newer.getPath(), open.getStringExtra("open_pdf_path"));
    }

    @Test
    public void aPdfOpenedInTheReaderComesFirstInTheRecents() throws Exception {
        File older = doc("older.pdf");
        File opened = doc("opened.pdf");
        // opened.pdf starts out older than older.pdf (1000 against the current time), so it can
        // come first only if the reader gives it a new time.
        saveRecents(entry(older, System.currentTimeMillis()), entry(opened, 1000));
        PDFActivity reader = Robolectric.buildActivity(PDFActivity.class,
                new Intent(app, PDFActivity.class).putExtra("open_pdf_path", opened.getPath())).setup().get();
        HomeRig.waitFor(() -> reader.documentLoaded);
        // The reader leaves PDFDocumentDatabase open, so it is closed and its static instance
        // cleared before home is built.
        com.jx.pdfreaderedit.database.PDFDocumentDatabase.instance.close();
        com.jx.pdfreaderedit.database.PDFDocumentDatabase.instance = null;

        MainActivity main = home(2);
        assertEquals("opened.pdf", main.recentFilesFragment.adapter.getItem(0).getName());
        assertEquals("older.pdf", main.recentFilesFragment.adapter.getItem(1).getName());
    }

    @Test
    public void aRecentWhoseFileIsGoneIsDroppedWhenTapped() throws Exception {
        File kept = doc("kept.pdf");
        File gone = new File(AppPaths.rootDir + "/docs/gone.pdf");
        saveRecents(entry(kept, 1000), entry(gone, 2000));

        MainActivity main = home(2);
        // Row 0 is gone.pdf, since 2000 is newer than 1000; tapping it opens nothing, drops it
        // from the adapter and the saved map, and shows a toast.
        HomeRig.tap(row(main.recentFilesFragment.binding.recentPdfList, 0));

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, main.recentFilesFragment.adapter.getItemCount());
        assertFalse(savedRecents().containsKey(gone.getPath()));
        assertEquals("本地文件已不存在，已将其从最近文件移除", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /**
     * Long-pressing a row's card view opens its actions dialog, which is returned so the test can
     * tap an action.
     */
    private Dialog actions(MainActivity main, int position) {
        View row = row(main.recentFilesFragment.binding.recentPdfList, position);
        HomeRig.pause();
        row.findViewById(R.id.fg_main_cardview).performLongClick();
        return HomeRig.dialog();
    }

    @Test
    public void aRecentIsRenamedOrRemovedFromTheListOnly() throws Exception {
        File first = doc("first.pdf");
        File second = doc("second.pdf");
        saveRecents(entry(first, 2000), entry(second, 1000));
        MainActivity main = home(2);

        HomeRig.tap(actions(main, 0), R.id.pdf_rename_layout);
        Dialog rename = HomeRig.dialog();
        ((EditText) rename.findViewById(R.id.edit_file_name)).setText("report");
        HomeRig.tap(rename, R.id.btn_certain);
        // Renaming to report changes the file on disk and the recents key: first.pdf becomes
        // report.pdf in the same folder, and the old key is gone.
        File renamed = new File(first.getParent(), "report.pdf");
        HomeRig.waitFor(() -> savedRecents().containsKey(renamed.getPath()));
        assertTrue(renamed.exists());
        assertFalse(first.exists());
        assertFalse(savedRecents().containsKey(first.getPath()));

        // The test does not fix the row order after a rename, so it looks up where second.pdf is
        // instead of assuming a position.
        int position = "second.pdf".equals(main.recentFilesFragment.adapter.getItem(0).getName()) ? 0 : 1;
        HomeRig.tap(actions(main, position), R.id.pdf_delete_recent_layout);
        Dialog confirm = HomeRig.dialog();
        HomeRig.tap(confirm, R.id.dialog_right_btn_two_style);
        assertFalse("the confirmation closes", confirm.isShowing());
        // Removing from recents only hides the entry: the file stays on disk, the row goes, and
        // the file's name is added to pdf_recent_delete_file.
        assertTrue(second.exists());
        assertEquals(1, main.recentFilesFragment.adapter.getItemCount());
        assertTrue(recents.getString("pdf_recent_delete_file", "").contains(second.getName()));
    }

    @Test
    public void aRecentIsSharedOrDeletedFromDisk() throws Exception {
        File only = doc("only.pdf");
        saveRecents(entry(only, 1000));
        MainActivity main = home(1);

        HomeRig.tap(actions(main, 0), R.id.pdf_share_layout);
        Intent chooser = started(main);
        // Share starts a chooser wrapping an ACTION_SEND whose stream URI ends with the file name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("only.pdf"));

        HomeRig.tap(actions(main, 0), R.id.pdf_delete_layout);
        HomeRig.tap(HomeRig.dialog(), R.id.dialog_right_btn_two_style);
        // Delete removes the file from disk, then its row and saved key; both are awaited because
        // they finish asynchronously.
        HomeRig.waitFor(() -> !only.exists());
        HomeRig.waitFor(() -> main.recentFilesFragment.adapter.getItemCount() == 0);
        assertFalse(savedRecents().containsKey(only.getPath()));
    }

    @Test
    public void theFileTabOpensPdfsAndPreviewsImages() throws Exception {
        // All-files access is granted up front, so the File tab opens without a prompt.
        HomeRig.grantAllFiles();
        File pdf = HomeRig.pdf(new File(AppPaths.rootDir + "/split/result.pdf"), 2);
        File png = HomeRig.jpeg(new File(AppPaths.rootDir + "/convert/page.png"), java.awt.Color.BLUE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        HomeRig.tap(main.binding.rbTabFile);
        HomeRig.waitFor(() -> main.fileFragment != null && main.fileFragment.fileAdapter != null);
        RecyclerView list = main.fileFragment.binding.rvFileList;
        // by name, last first
        assertEquals("result.pdf", main.fileFragment.fileList.get(0).getName());
        assertEquals("page.png", main.fileFragment.fileList.get(1).getName());

        HomeRig.tap(row(list, 0));
        Intent open = started(main);
        assertEquals(PDFActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pdf.getPath(), open.getStringExtra("open_pdf_path"));

        HomeRig.tap(row(list, 1));
        Intent preview = started(main);
        assertEquals(SubsamplingScaleImagePreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(png.getPath(), preview.getStringExtra("open _image_path"));
    }

    @Test
    public void storageAccessRefusedOpensNothingAndGrantedInSettingsOpensTheFileTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        HomeRig.tap(main.binding.rbTabFile);
        HomeRig.tap(HomeRig.dialog(), R.id.dialog_left_btn_two_style);
        // Refusing with the dialog's left button leaves fileFragment null and starts nothing.
        assertNull(main.fileFragment);
        assertNull(shadowOf(main).getNextStartedActivity());

        HomeRig.tap(main.binding.rbTabMain);
        HomeRig.tap(main.binding.rbTabFile);
        HomeRig.tap(HomeRig.dialog(), R.id.dialog_right_btn_two_style);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        // The right button asks Settings for all-files access for a result; after the grant,
        // delivering RESULT_OK to that request lets the File tab open.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        HomeRig.grantAllFiles();
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        HomeRig.waitFor(() -> main.fileFragment != null);
    }

    @Test
    public void cameraPermissionRefusedIsRememberedAndGrantedOpensTheScanner() {
        HomeRig.grantAllFiles();
        // Three free uses and a camera feature are set, so the scan option goes on to ask for the
        // camera permission.
        AppConfig.getInstance().trialTimes = "3";
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        HomeRig.tap(main.recentFilesFragment.binding.ivCreatePDF);
        HomeRig.tap(HomeRig.dialog(), R.id.new_pdf_scan);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The denial is fed back by calling onRequestPermissionsResult with the same request code;
        // it is saved as have_reject_camera in the userdata preferences.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        HomeRig.waitFor(() -> app.getSharedPreferences("userdata", 0).getBoolean("have_reject_camera", false));
        // The only started intent is the system permission request, and nothing follows it, so the
        // scanner did not open.
        assertEquals("only the permission request", "android.content.pm.action.REQUEST_PERMISSIONS", started(main).getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once the camera permission is granted at the app level, the same two taps open
        // ScanActivity directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeRig.tap(main.recentFilesFragment.binding.ivCreatePDF);
        HomeRig.tap(HomeRig.dialog(), R.id.new_pdf_scan);
        assertEquals(ScanActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
