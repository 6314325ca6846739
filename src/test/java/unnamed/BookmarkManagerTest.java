/*
 * Drives BookmarkManager on a Robolectric activity, answering its name dialogs by typing into the
 * text field and pressing the confirm button, then reads bookmarks back through
 * BookmarkManager.read and through a newly opened PDFDocumentDatabase. The database singleton is
 * shared state between calls. closeDatabase runs after the test and is also called midway, forcing
 * a reopen so the later checks see what was stored rather than what was held in memory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.database.PDFDocumentDatabase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Bookmarks of a file: added and renamed through the name dialog, deleted, found again after reopening. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BookmarkManagerTest {
    /**
     * One path for every call, so all bookmarks in the test collect under a single file entry.
     */
    static final String PATH = "/sdcard/docs/book.pdf";

    @After
    public void closeDatabase() {
        // Nulling the static instance after closing makes the next getInstance build a new
        // database. The null check lets this run when nothing was opened.
        if (PDFDocumentDatabase.instance != null) {
            PDFDocumentDatabase.instance.close();
            PDFDocumentDatabase.instance = null;
        }
    }

    /**
     * Answers whichever dialog was shown last, so it must follow the add or edit call that opened
     * it. It returns the dialog so the caller can check whether it stayed open.
     */
    static Dialog nameDialog(String typed) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(typed);
        dialog.findViewById(R.id.btn_input_certain).performClick();
        return dialog;
    }

    @Test
    public void addRenameDeleteAndFindAgainAfterReopening() {
        // setup() takes the activity through to resumed, giving the dialogs a window to show on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The database has to exist before BookmarkManager stores anything.
        PDFDocumentDatabase.getInstance(activity);
        AtomicReference<BookmarkResult> added = new AtomicReference<>();
        // Page index 4 is zero-based, so the dialog's suggested name counts it as page 5.
        BookmarkManager.addBookmark(activity, 4, PATH, added::set);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("第5页", ((TextView) dialog.findViewById(R.id.et_content)).getText().toString());

        // an empty name is refused and nothing is stored
        nameDialog("  ");
        // Whitespace-only text counts as empty: the callback never fires, and read gives an empty
        // list, not null.
        assertNull(added.get());
        assertTrue(BookmarkManager.read(PATH).isEmpty());

        nameDialog("Intro");
        // The result reports one bookmark in total. The dialog stays open until the caller
        // dismisses it through that result.
        assertEquals(1, added.get().getTotal());
        assertTrue(dialog.isShowing());
        added.get().dismiss();
        assertFalse(dialog.isShowing());

        // renaming asks with the current name and keeps one bookmark for the page
        AtomicBoolean done = new AtomicBoolean();
        BookmarkManager.editBookmark(activity, 4, PATH, () -> {
            done.set(true);
            return true;
        });
        assertEquals("Intro", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).getText().toString());
        nameDialog("Preface");
        assertTrue(done.get());
        // store adds a second bookmark for page 0 directly, with no dialog.
        BookmarkManager.store(PATH, 0, "Cover");

        closeDatabase();
        List<FileInfo> again = PDFDocumentDatabase.getInstance(activity).getFileInfoMap().get(PATH).getItems();
        // Two entries show that the rename replaced the page-4 bookmark instead of adding one. Its
        // page index is kept in flags.
        assertEquals(2, again.size());
        assertEquals("Preface", again.get(0).getName());
        assertEquals(4, again.get(0).getFlags());

        // deleting takes the entry out of the shown list and out of the table; the last one removes the row
        BookmarkManager.deleteBookmark(PATH, again, null, again.get(0));
        // deleteBookmark also removes the entry from the list passed in, so index 0 is now the
        // Cover bookmark.
        assertEquals(1, again.size());
        assertEquals("Cover", BookmarkManager.read(PATH).get(0).getName());
        // Removing the last bookmark drops the file's whole entry, so the map lookup returns null.
        BookmarkManager.removeBookmark(PATH, again, null, again.get(0));
        assertNull(PDFDocumentDatabase.getInstance(activity).getFileInfoMap().get(PATH));
    }
}
