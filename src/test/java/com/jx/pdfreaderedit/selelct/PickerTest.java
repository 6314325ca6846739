package com.jx.pdfreaderedit.selelct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.HomeRig;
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
import unnamed.FileUtils;
import unnamed.RecentFileStore;

/** Picking a PDF on the device (J7) and finding one by name (J8). */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /** The phone's media index: the PDFs it knows of, newest first. */
    public static class MediaIndex extends ContentProvider {
        static final List<File> pdfs = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < pdfs.size(); i++) {
                File f = pdfs.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case MediaStore.Files.FileColumns._ID: row[c] = i + 1; break;
                        case MediaStore.Files.FileColumns.DATA: row[c] = f.getPath(); break;
                        case MediaStore.Files.FileColumns.DISPLAY_NAME: row[c] = f.getName(); break;
                        case MediaStore.Files.FileColumns.SIZE: row[c] = f.length(); break;
                        default: row[c] = 1700000000L - i;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File download;

    @Before
    public void setUp() {
        HomeRig.phone();
        AppConfig.instance = null;
        MediaIndex.pdfs.clear();
        download = new File(Environment.getExternalStorageDirectory(), "Download");
        HomeRig.grantAllFiles();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void allFilesListsThePdfsOnThePhoneAndATapOpensOneForEditing() throws Exception {
        MediaIndex.pdfs.add(HomeRig.pdf(new File(download, "invoice.pdf"), 1));
        MediaIndex.pdfs.add(HomeRig.pdf(new File(download, "manual.pdf"), 3));
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);

        PdfSelectActivity picker = Robolectric.buildActivity(PdfSelectActivity.class, new Intent().putExtra("status", "edit")).setup().get();
        HomeRig.waitFor(() -> picker.allFragment.itemAdapter.getDataCount() == 2);
        assertEquals("invoice.pdf", picker.allFragment.itemAdapter.getItem(0).getName());

        HomeRig.tap(row(picker.allFragment.binding.cvBelongFg, 1));
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(download, "manual.pdf").getPath(), open.getStringExtra("open_pdf_path"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mergePickerShowsThreeFilesOfADeepFolderAtOnceAndTicksTheThird() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/MicroMsg/Download");
        for (String name : new String[]{"a.pdf", "b.pdf", "c.pdf"}) {
            MediaIndex.pdfs.add(HomeRig.pdf(new File(folder, name), 1));
        }
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);

        PdfSelectActivity picker = Robolectric.buildActivity(PdfSelectActivity.class, new Intent().putExtra("status", "merge")).setup().get();
        HomeRig.waitFor(() -> picker.allFragment.itemAdapter.getDataCount() == 3);
        HomeRig.pause();
        RecyclerView list = picker.allFragment.binding.cvBelongFg;
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue("the third file lies on the screen", third.getBottom() <= list.getHeight());

        HomeRig.tap(third);
        assertEquals(new File(folder, "c.pdf").getPath(), AppConfig.getInstance().getSelectedItems().get(0).getPath());
    }

    @Test
    public void searchFindsPdfsWhoseNameHoldsTheTextAsTyped() throws Exception {
        for (String name : new String[]{"contract.pdf", "Contract-old.pdf", "report.pdf"}) {
            RecentFileStore.getInstance().getRecentFiles().add(FileUtils.getFileInfo(HomeRig.pdf(new File(download, name), 1)));
        }
        AllEasySearchActivity search = Robolectric.buildActivity(AllEasySearchActivity.class, new Intent().putExtra("status", "edit")).setup().get();

        search.binding.etEasySearch.setText("ontract");
        HomeRig.waitFor(() -> search.adapter != null && search.adapter.getDataCount() == 2);
        search.binding.etEasySearch.setText("contr");
        HomeRig.waitFor(() -> search.adapter.getDataCount() == 1);

        // the screen lays the new results out before the user can tap one
        HomeRig.pause();
        row(search.binding.searchContent, 0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(download, "contract.pdf").getPath(), open.getStringExtra("open_pdf_path"));
    }
}
