/*
 * Robolectric tests drive the PDF picker and the search screen. Most picker tests follow one path:
 * add PDFs made by HomeRig to the static MediaIndex.files list, register MediaIndex as the
 * MediaStore provider, and build PdfSelectActivity with a "status" extra of "edit" or "merge".
 * Each test then waits for the adapter to reach the expected count, taps rows, and checks either
 * the started intent or AppConfig's selected items. The search tests feed RecentFileStore instead.
 * One plain test checks that PageManager pages correctly after its item list shrinks.
 */
package com.jx.pdfreaderedit.selelct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.HomeRig;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.driver.Driver.MediaIndex;
import com.jx.pdfreaderedit.pdf.PDFActivity;
import com.jx.pdfreaderedit.search.AllEasySearchActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppConfig;
import unnamed.FileBrowserFragment;
import unnamed.FileUtils;
import unnamed.PageManager;
import unnamed.PdfItem;
import unnamed.RecentFileStore;

/** Picking a PDF on the device (J7) and finding one by name (J8). */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * Download folder under external storage; it is rebuilt in setUp because Environment supplies
     * the storage root at run time.
     */
    private File download;

    @Before
    public void setUp() {
        HomeRig.phone();
        // Clears the static AppConfig instance that the tests read back through getInstance.
        // Without this, the mode and selected items from an earlier test would still be present
        // here.
        AppConfig.instance = null;
        // The list is static and every test appends its PDFs to it. It is emptied first so the
        // counts the tests wait for (2 or 3) include only this test's files.
        MediaIndex.files.clear();
        download = new File(Environment.getExternalStorageDirectory(), "Download");
        HomeRig.grantAllFiles();
    }

    /**
     * Robolectric gives a RecyclerView no size until it is measured. The list is measured and laid
     * out at exactly 720 by 1280 pixels so its view holders get bound.
     * findViewHolderForAdapterPosition returns null for a position that was not laid out, and
     * reading itemView would then throw. The position must therefore lie within what that area
     * shows.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void allFilesListsThePdfsOnThePhoneAndATapOpensOneForEditing() throws Exception {
        // the newest, listed first, is the last one added
        MediaIndex.files.add(HomeRig.pdf(new File(download, "manual.pdf"), 3));
        MediaIndex.files.add(HomeRig.pdf(new File(download, "invoice.pdf"), 1));
        // Registers MediaIndex under MediaStore.AUTHORITY, so queries to that authority resolve to
        // MediaIndex and the files added above.
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);

        // With "edit" a tap opens the file. The merge tests pass "merge" instead, and there a tap
        // adds the file to the selection.
        PdfSelectActivity picker = Robolectric.buildActivity(PdfSelectActivity.class, new Intent().putExtra("status", "edit")).setup().get();
        // Loading is asynchronous, so the test polls until both files are in the adapter before
        // reading position 0.
        HomeRig.waitFor(() -> picker.allFragment.itemAdapter.getDataCount() == 2);
        assertEquals("invoice.pdf", picker.allFragment.itemAdapter.getItem(0).getName());

        // Row 1 is manual.pdf, because invoice.pdf takes row 0. The started intent must name
        // PDFActivity and carry manual.pdf's path under "open_pdf_path".
        HomeRig.tap(row(picker.allFragment.binding.cvBelongFg, 1));
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(download, "manual.pdf").getPath(), open.getStringExtra("open_pdf_path"));
    }

    /**
     * The qualifiers give a 360 by 640 dp screen. NATIVE graphics lays the views out for real, so
     * the third row's bottom can be compared with the list's height.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mergePickerShowsThreeFilesOfADeepFolderAtOnceAndTicksTheThird() throws Exception {
        // A folder several levels below the storage root holds all three files.
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/MicroMsg/Download");
        // The files are added as c, b, a. Because the last added is listed first, position 0 is
        // a.pdf and position 2 is c.pdf, the file the tap below must select.
        for (String name : new String[]{"c.pdf", "b.pdf", "a.pdf"}) {
            MediaIndex.files.add(HomeRig.pdf(new File(folder, name), 1));
        }
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);

        PdfSelectActivity picker = Robolectric.buildActivity(PdfSelectActivity.class, new Intent().putExtra("status", "merge")).setup().get();
        HomeRig.waitFor(() -> picker.allFragment.itemAdapter.getDataCount() == 3);
        HomeRig.pause();
        RecyclerView list = picker.allFragment.binding.cvBelongFg;
        // Unlike row(), this does not measure the list by hand. Its height is the one the
        // activity's own layout gave it on this screen size.
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue("the third file lies on the screen", third.getBottom() <= list.getHeight());

        HomeRig.tap(third);
        // In merge mode a tap selects the file instead of opening it, so the first selected item
        // is c.pdf.
        assertEquals(new File(folder, "c.pdf").getPath(), AppConfig.getInstance().getSelectedItems().get(0).getPath());
    }

    @Test
    public void chosenFilesSheetListsThemDropsOneOnALongPressAndClearAllEmptiesIt() throws Exception {
        for (String name : new String[]{"c.pdf", "b.pdf", "a.pdf"}) {
            MediaIndex.files.add(HomeRig.pdf(new File(download, name), 1));
        }
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        PdfSelectActivity picker = Robolectric.buildActivity(PdfSelectActivity.class, new Intent().putExtra("status", "merge")).setup().get();
        HomeRig.waitFor(() -> picker.allFragment.itemAdapter.getDataCount() == 3);
        // Rows 0 and 1 are a.pdf and b.pdf, so the sheet should count two chosen files.
        HomeRig.tap(row(picker.allFragment.binding.cvBelongFg, 0));
        HomeRig.tap(row(picker.allFragment.binding.cvBelongFg, 1));

        // selectPdf opens the sheet of chosen files, and HomeRig.dialog hands that sheet back.
        HomeRig.tap(picker.binding.selectPdf);
        Dialog sheet = HomeRig.dialog();
        RecyclerView chosen = sheet.findViewById(R.id.display_recylerview);
        TextView count = sheet.findViewById(R.id.hint_select_count_right);
        assertTrue("the chosen files show", chosen.isShown());
        assertEquals("(2)", count.getText().toString());
        // A long press on a row's close icon removes that file, and the sheet's count falls from
        // (2) to (1).
        row(chosen, 0).findViewById(R.id.select_close_image_view).performLongClick();
        assertEquals("(1)", count.getText().toString());

        // The clear-all icon must empty the selection and close the sheet. It must also blank the
        // screen's count text and disable the next button.
        HomeRig.tap(sheet, R.id.all_delete_icon);
        assertFalse(sheet.isShowing());
        assertTrue(AppConfig.getInstance().getSelectedItems().isEmpty());
        assertEquals("", picker.binding.hintSelectCountRight.getText().toString());
        assertFalse(picker.binding.nextPdf.isEnabled());
    }

    /** The merge picker's 手机存储 tab, listing the storage root with its one folder, Download. */
    FileBrowserFragment<PdfItem> phoneStorageListingDownload() throws Exception {
        HomeRig.clear(download.getParentFile()); // the folders earlier tests left
        MediaIndex.files.add(HomeRig.pdf(new File(download, "a.pdf"), 1));
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        // visible() attaches the window so the fragment's views get real sizes for the height and
        // width checks in the tests that use this helper.
        PdfSelectActivity picker = Robolectric.buildActivity(PdfSelectActivity.class, new Intent().putExtra("status", "merge")).setup().visible().get();
        // Tab 2 is the one whose fragment is systemFragment.
        picker.binding.titleText.getTabAt(2).select();
        FileBrowserFragment<PdfItem> storage = picker.systemFragment;
        // fileAdapter stays null until the fragment has listed a folder, so it is checked for null
        // first. A count of 1 means the root holds only Download, which the clear above ensures.
        HomeRig.waitFor(() -> storage.fileAdapter != null && storage.fileAdapter.getDataCount() == 1);
        return storage;
    }

    @Test
    public void phoneStorageOpensAFolderUnderItsPathRowAndGoesBackUpByItsButton() throws Exception {
        FileBrowserFragment<PdfItem> storage = phoneStorageListingDownload();
        // Row 0 is Download, and tapping it lists that folder's contents.
        HomeRig.tap(storage.binding.rvFileShow.findViewHolderForAdapterPosition(0).itemView);
        HomeRig.waitFor(() -> storage.filePathAdapter != null); // made when the folder is listed
        assertEquals("a.pdf", storage.fileAdapter.getItem(0).getName());
        HomeRig.pause();
        assertTrue("the path takes one row", storage.binding.filepathView.getHeight() < storage.binding.rvFileShow.getHeight());
        assertTrue("上一级 shows", storage.binding.backParentFileBtn.getWidth() > 0);

        // Going up from Download reaches the root, where the path row is hidden and Download is
        // listed again.
        HomeRig.tap(storage.binding.backParentFileBtn);
        HomeRig.waitFor(() -> storage.binding.filepathView.getVisibility() == View.GONE);
        assertEquals("Download", storage.fileAdapter.getItem(0).getName());
    }

    @Test
    public void phoneStorageGoesBackUpFromAFolderOpenedByALongPress() throws Exception {
        FileBrowserFragment<PdfItem> storage = phoneStorageListingDownload();
        // A long press also opens the folder, as the wait for a.pdf below confirms.
        storage.binding.rvFileShow.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        HomeRig.waitFor(() -> "a.pdf".equals(storage.fileAdapter.getItem(0).getName()));
        // before the mend the tap threw IndexOutOfBoundsException: a long press adds no path entry
        HomeRig.tap(storage.binding.backParentFileBtn);
        // The back button must still take the listing to the root from this state.
        HomeRig.waitFor(() -> "Download".equals(storage.fileAdapter.getItem(0).getName()));
    }

    @Test
    public void theAllFilesPagerTakesAShorterListAfterPagesWereRead() {
        List<PdfItem> found = new ArrayList<>();
        // Thirty items, f0.pdf to f29.pdf.
        for (int i = 0; i < 30; i++) {
            found.add(new PdfItem("f" + i + ".pdf", "/f" + i + ".pdf", "", ""));
        }
        PageManager<PdfItem> pager = new PageManager<>(found);
        // A page size of 10 and two reads cover f0 to f19, leaving the position at 20.
        pager.setPageSize(10);
        pager.nextPage();
        pager.nextPage();
        // before the mend the position stayed at 20 and the next page was subList(20, 5)
        pager.setItems(new ArrayList<>(found.subList(0, 5)));
        assertTrue(pager.nextPage().isEmpty());
    }

    @Test
    public void searchInMergeModeTicksAResultAndItsFinishButtonShows() throws Exception {
        // The search draws on RecentFileStore's recent files, so the PDF is added there and not to
        // MediaIndex.
        RecentFileStore.getInstance().getRecentFiles().add(FileUtils.getFileInfo(HomeRig.pdf(new File(download, "contract.pdf"), 1)));
        // The merge mode is set in AppConfig as well as passed in the intent extra.
        AppConfig.getInstance().setMode("merge");
        AllEasySearchActivity search = Robolectric.buildActivity(AllEasySearchActivity.class, new Intent().putExtra("status", "merge")).setup().visible().get();
        search.binding.etEasySearch.setText("contract");
        // Results arrive asynchronously after the text changes, so the adapter is polled until it
        // exists and holds one entry.
        HomeRig.waitFor(() -> search.adapter != null && search.adapter.getDataCount() == 1);
        HomeRig.pause();
        // In merge mode a click on a result ticks it instead of opening it.
        row(search.binding.searchContent, 0).performClick();
        assertEquals(1, AppConfig.getInstance().getSelectedItems().size());
        HomeRig.pause();
        // The finish button must be enabled and laid out with a nonzero width. Tapping it must
        // then finish the search activity.
        assertTrue("完成 shows", search.binding.tvEasySearchFinish.isEnabled() && search.binding.tvEasySearchFinish.getWidth() > 0);
        HomeRig.tap(search.binding.tvEasySearchFinish);
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchFindsPdfsWhoseNameHoldsTheTextAsTyped() throws Exception {
        for (String name : new String[]{"contract.pdf", "Contract-old.pdf", "report.pdf"}) {
            RecentFileStore.getInstance().getRecentFiles().add(FileUtils.getFileInfo(HomeRig.pdf(new File(download, name), 1)));
        }
        AllEasySearchActivity search = Robolectric.buildActivity(AllEasySearchActivity.class, new Intent().putExtra("status", "edit")).setup().get();

        // "ontract" is inside both "contract.pdf" and "Contract-old.pdf", so two results are
        // expected.
        search.binding.etEasySearch.setText("ontract");
        HomeRig.waitFor(() -> search.adapter != null && search.adapter.getDataCount() == 2);
        // "contr" matches only contract.pdf, because "Contract-old.pdf" starts with a capital C
        // and the text is matched as typed.
        search.binding.etEasySearch.setText("contr");
        HomeRig.waitFor(() -> search.adapter.getDataCount() == 1);

        // the screen lays the new results out before the user can tap one
        HomeRig.pause();
        // The one remaining row is contract.pdf. In edit mode clicking it starts PDFActivity with
        // that path.
        row(search.binding.searchContent, 0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(download, "contract.pdf").getPath(), open.getStringExtra("open_pdf_path"));
    }
}
