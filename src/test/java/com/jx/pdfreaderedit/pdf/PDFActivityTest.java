/*
 * Robolectric tests that drive the PDF reader activity the way users do: each test writes real
 * PDFs with PDFBox into a temporary folder, launches the reader with an intent, and polls until
 * the document has loaded before checking paging, zoom, password entry, outline, bookmark and
 * thumbnail navigation, search, text selection actions, view settings and saving a copy. The
 * `controller` field keeps the lifecycle controller of the reader opened last, so later steps can
 * pause, resume or destroy it. `waitFor` is the one synchronisation point: because loading,
 * searching and selecting run off the main thread, it alternates draining the main looper with
 * short real sleeps. `findInWindows`, `findText` and `tapText` reach views in dialogs and popups,
 * which live in their own windows outside the activity's hierarchy. The database singleton is
 * closed and cleared after each test.
 */
package com.jx.pdfreaderedit.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.database.PDFDocumentDatabase;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPaths;
import unnamed.ClickThrottle;
import unnamed.MessageDialog;
import unnamed.OutlineFragment;

/** The reader's jobs, through PDFActivity opened the way the app's screens open it. */
@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {
    /**
     * Each test gets a fresh directory that is deleted afterwards, so tests can reuse file names
     * such as "book.pdf" without seeing one another's files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by open() and directly by the password test; later steps use it to cycle the running
     * reader through pause and resume, or to destroy it before reopening the same file.
     */
    ActivityController<PDFActivity> controller;

    @After
    public void tearDown() {
        // The database is a static singleton. Closing it and setting it to null makes the next
        // test build its own instance instead of inheriting this one. Tests that never touched the
        // database leave it null, hence the check.
        if (PDFDocumentDatabase.instance != null) {
            PDFDocumentDatabase.instance.close();
            PDFDocumentDatabase.instance = null;
        }
    }

    /** A PDF of pages "Page N <word>", with an outline entry per page, optionally encrypted. */
    File makePdf(String name, int pages, String word, String password) throws Exception {
        // The name is used exactly as given, so a name with no extension, as in the "plain" test,
        // gives a file with no extension.
        File file = new File(tmp.getRoot(), name);
        try (PDDocument doc = new PDDocument()) {
            PDDocumentOutline outline = new PDDocumentOutline();
            // One A4 page per pass. A count of zero would save an empty document with an empty
            // outline.
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    // Helvetica at 28 points with the baseline at (72, 700) in PDF space, which
                    // counts up from the bottom. A4 is about 842 points tall, so the baseline sits
                    // about 142 points below the top, and 132 points from the top, the point the
                    // selection test touches, falls inside the glyphs.
                    text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 28);
                    text.newLineAtOffset(72, 700);
                    // Each page holds its number and the word exactly once, for example "Page 2
                    // needle", which is why the search tests expect one hit per page for both the
                    // word and "Page".
                    text.showText("Page " + (i + 1) + " " + word);
                    text.endText();
                }
                // One outline entry per page, titled "Chapter N" and pointing at that page, so the
                // outline tab lists as many entries as there are pages.
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle("Chapter " + (i + 1));
                item.setDestination(page);
                outline.addLast(item);
            }
            doc.getDocumentCatalog().setDocumentOutline(outline);
            // Encryption is applied only when a password is given. The same string serves as both
            // owner and user password, with default permissions and a 128-bit key; protect() only
            // registers the policy, and the encryption takes effect when save() writes the file.
            if (password != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            doc.save(file);
        }
        return file;
    }

    /**
     * Polls the condition until it holds. Each pass drains the main looper so callbacks posted
     * from background threads run, then sleeps 20 ms of real time so those threads can progress.
     * After 60 s it fails with an AssertionError naming what was awaited.
     */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000; // background work on a loaded 2-core machine
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more drain after success runs anything posted in the same moment the condition
        // became true.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds the reader with setup(), which takes it through create, start, resume and visible,
     * then blocks until its background load sets documentLoaded.
     */
    PDFActivity open(Intent intent) throws InterruptedException {
        ClickThrottle.lastTime = -1;   // the last tap of an earlier test, on another clock
        controller = Robolectric.buildActivity(PDFActivity.class, intent).setup();
        PDFActivity activity = controller.get();
        waitFor("the document", () -> activity.documentLoaded);
        return activity;
    }

    /**
     * The file is handed over as a plain path in the "open_pdf_path" extra, not as a URI.
     */
    PDFActivity openPath(File file) throws InterruptedException {
        // the way the home list, the picker and the file tab open the reader
        return open(new Intent(context, PDFActivity.class).putExtra("open_pdf_path", file.getPath()));
    }

    /**
     * Turns the CharSequence into a String so that assertEquals compares contents.
     */
    static String text(TextView view) {
        return view.getText().toString();
    }

    /** A view with this id in any window (dialogs and popups included). */
    static View findInWindows(int id) {
        // Reads the private list of root views held by the global window manager through
        // reflection; it holds the activity window along with every dialog and popup window.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        // Searches from the last window added back to the first, so the topmost window's view wins
        // over a view with the same id in an older window.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            // isShown() is true only when the view and all its ancestors are visible, so hidden
            // views with the same id are skipped. Returns null when no shown view matches.
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first, checking a view before its children and children in order. The whole text must
     * match exactly, and the first hit is returned, or null if there is none.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tapText(Dialog dialog, String text) {
        // Searches the dialog's whole decor view, so labels in list rows and buttons are both
        // found.
        View view = findText(dialog.getWindow().getDecorView(), text);
        while (!view.isClickable()) { // a word in a row: the row takes the tap
            view = (View) view.getParent();
        }
        // The looper is drained after the click so that work the handler posts, such as opening a
        // follow-up dialog, runs before the test goes on.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensByPathPagesAndZooms() throws Exception {
        // Page numbers given to jumpTo are zero-based, while the indicator reads one-based
        // "current/total": jumpTo(2) on three pages shows "3/3".
        PDFActivity activity = openPath(makePdf("three.pdf", 3, "alpha", null));
        assertEquals(3, activity.binding.pdfView.getPageCount());
        waitFor("page 1 of 3", () -> text(activity.binding.pdfPageIndex).equals("1/3"));
        activity.binding.pdfView.jumpTo(2);
        waitFor("page 3 of 3", () -> text(activity.binding.pdfPageIndex).equals("3/3"));
        float zoom = activity.binding.pdfView.getZoom();
        // Doubling the reported zoom must read back within 0.01 of the requested value.
        activity.binding.pdfView.zoomTo(zoom * 2);
        assertEquals(zoom * 2, activity.binding.pdfView.getZoom(), 0.01f);
    }

    @Test
    public void opensAFileWithoutAnExtensionUnderItsWholeName() throws Exception {
        PDFActivity activity = openPath(makePdf("plain", 2, "theta", null));
        // The title is the file name; with no extension present, nothing is cut off.
        assertEquals("plain", text(activity.binding.pdfEditTopView.pdfTitle));
    }

    @Test
    public void opensTheFileOfAViewIntent() throws Exception {
        File file = makePdf("shared.pdf", 2, "beta", null);
        // the launcher hands another app's VIEW intent on to the home screen, which opens it in the reader
        com.jx.pdfreaderedit.activity.MainActivity home = Robolectric.buildActivity(com.jx.pdfreaderedit.activity.MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(context, com.jx.pdfreaderedit.activity.MainActivity.class)).setup().get();
        // The home screen may start other activities first, so started intents are consumed until
        // the one aimed at the reader turns up.
        Intent started = shadowOf(home).getNextStartedActivity();
        while (!started.getComponent().getClassName().equals(PDFActivity.class.getName())) {
            started = shadowOf(home).getNextStartedActivity();
        }
        // The reader is opened with the exact intent the home screen built; its filePath matching
        // the temp file shows the file URI was turned into a plain path.
        PDFActivity activity = open(started);
        assertEquals(file.getPath(), activity.filePath);
        assertEquals(2, activity.binding.pdfView.getPageCount());
    }

    /** The newest password dialog on screen (the wait dialog runs beside it), or null. */
    static MessageDialog passwordDialog() {
        // The dialog library keeps a list of running dialogs; walking it backwards and skipping
        // dismissed ones returns the newest visible message dialog.
        List<BaseDialog> running = BaseDialog.getRunningDialogList();
        for (int i = running.size() - 1; i >= 0; i--) {
            if (running.get(i) instanceof MessageDialog && running.get(i).isShow()) {
                return (MessageDialog) running.get(i);
            }
        }
        return null;
    }

    @Test
    public void asksForThePasswordAndOpensWithIt() throws Exception {
        File file = makePdf("locked.pdf", 2, "gamma", "secret");
        // open() is not used because documentLoaded stays false until the right password is
        // entered, so waiting on it here would time out.
        controller = Robolectric.buildActivity(PDFActivity.class,
                new Intent(context, PDFActivity.class).putExtra("open_pdf_path", file.getPath())).setup();
        PDFActivity activity = controller.get();
        waitFor("the password dialog", () -> passwordDialog() != null);
        MessageDialog dialog = passwordDialog();
        dialog.getDialogImpl().txtInput.setText("wrong");
        dialog.getDialogImpl().btnSelectPositive.performClick();
        // A wrong password brings up a new dialog instance rather than reusing the first, so the
        // wait compares identity with the old one.
        waitFor("the dialog again, saying the password is wrong", () -> passwordDialog() != null && passwordDialog() != dialog);
        MessageDialog again = passwordDialog();
        // The tip text must equal the app string with this raw resource id.
        assertEquals(activity.getString(0x7f0f015e), text(again.getDialogImpl().txtDialogTip));
        again.getDialogImpl().txtInput.setText("secret");
        again.getDialogImpl().btnSelectPositive.performClick();
        waitFor("the document", () -> activity.documentLoaded);
        assertEquals(2, activity.binding.pdfView.getPageCount());
        // once the page is shown and the bars' margins are set, the first page still starts
        // below the top bar (its top at the view's top)
        waitFor("the first page shown", () -> ReflectionHelpers.getField(activity.binding.pdfView, "state").toString().equals("SHOWN"));
        // One second of looper time lets the delayed re-layout run, so the offset checked next is
        // the one after it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A vertical offset of exactly zero means the first page has not been shifted up under the
        // top bar.
        assertEquals(0f, activity.binding.pdfView.getCurrentYOffset(), 0f);
    }

    @Test
    public void outlineBookmarkListAndThumbnailsJumpToTheirPage() throws Exception {
        File file = makePdf("book.pdf", 4, "delta", null);
        PDFActivity reader = openPath(file);

        // outline: the reader opens OutLineActivity for a result; its outline tab hands back an entry
        reader.binding.pdfBottomMenu.editBottomAll.performClick();
        // Robolectric records the request without starting anything, so the test builds the
        // outline activity itself from the recorded intent.
        Intent started = shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals(OutLineActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<OutLineActivity> outline = Robolectric.buildActivity(OutLineActivity.class, started).setup();
        // Tab 0 is the outline; tab 1, used in the next test, is the bookmark list.
        OutlineFragment contents = (OutlineFragment) outline.get().fragments.get(0);
        // Entries arrive asynchronously; four means one per page of the four-page file.
        waitFor("the outline", () -> contents.entries.size() == 4);
        // Entry index 2 is "Chapter 3", so the reader should land on zero-based page 2.
        contents.openEntry(contents.entries.get(2));
        // The outline activity's result code and intent are handed back by hand, the way the
        // system would on finishing.
        shadowOf(reader).receiveResult(started, shadowOf(outline.get()).getResultCode(), shadowOf(outline.get()).getResultIntent());
        waitFor("page 3 from the outline", () -> reader.binding.pdfView.getCurrentPage() == 2);

        // bookmark list: a bookmark of page 4, tapped in the list, brings the reader back to page 4
        unnamed.BookmarkManager.store(file.getPath(), 3, "Last");
        unnamed.ReaderArgs args = new unnamed.ReaderArgs();
        // The page index is taken from the stored bookmark's flags value, then passed to start()
        // for the reader already running.
        args.setPageIndex(unnamed.BookmarkManager.read(file.getPath()).get(0).getFlags());
        PDFActivity.start(args);
        // The running reader is then cycled through pause and resume, and is expected to show page
        // index 3.
        controller.pause().resume();
        waitFor("page 4 from the bookmark", () -> reader.binding.pdfView.getCurrentPage() == 3);

        // thumbnails: the page manager answers 10000 with the tapped page
        reader.binding.pdfEditTopView.editSettingBtn.performClick();
        Intent pages = shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals(PageManagerActivity.class.getName(), pages.getComponent().getClassName());
        PDFDocument document = reader.binding.pdfView.pdfLayoutManager.getPdfDocument();
        // Page 1 in the result is zero-based, so the reader should show the second page. The
        // document from the layout manager is handed back under "pdf" with the page.
        shadowOf(reader).receiveResult(pages, 10000, new Intent().putExtra("page", 1).putExtra("pdf", document));
        waitFor("page 2 from the thumbnails", () -> reader.binding.pdfView.getCurrentPage() == 1);
    }

    @Test
    public void addsRenamesDeletesABookmarkAndFindsItAfterReopening() throws Exception {
        File file = makePdf("marks.pdf", 3, "epsilon", null);
        PDFActivity reader = openPath(file);
        reader.binding.pdfView.jumpTo(1);
        // currentPageIndex is the reader's own record of the page, which the bookmark button
        // reflects.
        waitFor("page 2", () -> reader.currentPageIndex == 1);

        reader.binding.pdfEditTopView.editBookmarkBtn.performClick();
        // The name prompt is a plain Android dialog, so the shadow's latest dialog is used here
        // and not the dialog library's list.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_content)).setText("Intro");
        name.findViewById(R.id.btn_input_certain).performClick();
        // The button becomes selected once the current page has a bookmark.
        waitFor("the bookmark button on", () -> reader.binding.pdfEditTopView.editBookmarkBtn.isSelected());
        assertEquals("Intro", unnamed.BookmarkManager.read(file.getPath()).get(0).getName());

        // rename from the bookmark list (a long press, then 重命名): it asks again with the current name, and the list shows the new one
        reader.binding.pdfBottomMenu.editBottomAll.performClick();
        ActivityController<OutLineActivity> outline = Robolectric.buildActivity(OutLineActivity.class,
                shadowOf(reader).getNextStartedActivityForResult().intent).setup();
        unnamed.BookmarkFragment list = (unnamed.BookmarkFragment) outline.get().fragments.get(1);
        // Switching without animation puts the bookmark tab on screen at once.
        outline.get().binding.viewPager.setCurrentItem(1, false);
        waitFor("the bookmark listed", () -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // a frame: the list lays out its rows
            return findText(list.getView(), "Intro") != null;
        });
        View row = findText(list.getView(), "Intro");
        // The text view itself does not take long presses; the row holding it does, so the test
        // climbs until it finds that row.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS); // past the app's 3 s click guard
        row.performLongClick();
        // The long press opens a menu dialog; tapping its "重命名" entry opens a second dialog, which
        // becomes the latest one.
        tapText(ShadowDialog.getLatestDialog(), "重命名");
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("Intro", text((TextView) rename.findViewById(R.id.et_content)));
        ((EditText) rename.findViewById(R.id.et_content)).setText("Preface");
        rename.findViewById(R.id.btn_input_certain).performClick();
        // The stored name is checked without waiting, so the rename is saved by the time the
        // confirm click returns.
        assertEquals("Preface", unnamed.BookmarkManager.read(file.getPath()).get(0).getName());
        waitFor("the new name listed", () -> "Preface".equals(list.bookmarks.get(0).getName()));

        // reopening the file finds the bookmark on page 2
        controller.pause().stop().destroy();
        PDFActivity again = openPath(file);
        again.binding.pdfView.jumpTo(1);
        waitFor("the bookmark button on after reopening", () -> again.binding.pdfEditTopView.editBookmarkBtn.isSelected());

        // delete: a second tap asks, and 确定 removes it
        again.binding.pdfEditTopView.editBookmarkBtn.performClick();
        tapText(ShadowDialog.getLatestDialog(), "确定");
        // The button turning off and the stored list emptying show that the "确定" tap removed the
        // bookmark.
        assertFalse(again.binding.pdfEditTopView.editBookmarkBtn.isSelected());
        assertTrue(unnamed.BookmarkManager.read(file.getPath()).isEmpty());
    }

    @Test
    public void searchesAWordAndStepsThroughItsHits() throws Exception {
        PDFActivity reader = openPath(makePdf("find.pdf", 4, "needle", null));
        // the reader's late re-layout (the bars' margins, 500 ms after loading) may set the current
        // page itself; it is let pass first, as the driver's pause lets it, so it cannot hide a jump
        // that does not
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        reader.binding.pdfEditTopView.editSearchBtn.performClick();
        // The search field lives in a popup window, outside the activity's views.
        EditText field = (EditText) findInWindows(R.id.searchEdit);
        assertNotNull(field);
        field.setText("needle");
        // Calling onEditorAction with the search action stands in for the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Four hits, one per page, and the popup's done flag, so no later page can add more.
        waitFor("four hits", () -> reader.searchPopup.searchResults.size() == 4 && reader.searchPopup.isSearchDone);
        RecyclerView list = (RecyclerView) findInWindows(R.id.result_list);
        waitFor("the hits listed", () -> list.getAdapter().getItemCount() >= 2);
        // A measure spec of 0 is UNSPECIFIED, and a fixed 1080 by 2000 layout makes the
        // RecyclerView create view holders; without a layout pass findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Position 2 is the third hit, on the third page, so the indicator should read "3/4".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3/4", text(reader.binding.pdfPageIndex));
    }

    @Test
    public void aSecondWordIsListedAfterTheFirst() throws Exception {
        PDFActivity reader = openPath(makePdf("again.pdf", 4, "needle", null));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        reader.binding.pdfEditTopView.editSearchBtn.performClick();
        // the popup is laid out (and so attached) before a word is searched, as a user's typing
        // lets it be
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        EditText field = (EditText) findInWindows(R.id.searchEdit);
        // The list is taken from the popup once, so both waits below watch the same adapter.
        RecyclerView list = reader.searchPopup.resultList;
        field.setText("needle");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the first word's hits listed", () -> list.getAdapter().getItemCount() == 4);
        // every page holds "Page N"; before the mend the popup's pager stayed past the first
        // word's hits, so the second word's were never listed
        field.setText("Page");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "Page" also occurs once per page, so the list should again hold four rows.
        waitFor("the second word's hits listed", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void selectsTextCopiesSharesAndTranslatesIt() throws Exception {
        PDFActivity reader = openPath(makePdf("words.pdf", 1, "omega", null));
        com.lannorel.pdf.view.PDFView page = reader.binding.pdfView;
        long down = SystemClock.uptimeMillis();
        // on the word line (100 by 132 points from the page's top left), the page fitted to the width
        float scale = page.getWidth() / PDRectangle.A4.getWidth();
        float x = page.getCurrentXOffset() + 100 * scale;
        float y = page.getCurrentYOffset() + 132 * scale;
        // The finger stays down for 800 ms of looper time at one spot, long enough for a long
        // press before it lifts.
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS);
        // the selection is worked out on the page's background thread
        java.util.concurrent.atomic.AtomicBoolean selected = new java.util.concurrent.atomic.AtomicBoolean();
        // The test treats this marker task having run on the page's background thread as the sign
        // that the selection work is done.
        com.lannorel.pdf.task.BackgroundThread.post(() -> selected.set(true));
        waitFor("the selection", selected::get);
        page.dispatchTouchEvent(MotionEvent.obtain(down, down + 800, MotionEvent.ACTION_UP, x, y, 0));
        // the menu shows a moment after the finger lifts
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitFor("the copy button", () -> findInWindows(com.lannorel.pdf.R.id.tv_copy) != null);
        findInWindows(com.lannorel.pdf.R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor("the copied text", () -> clipboard.hasPrimaryClip());
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The check is that the copy is non-empty and part of the line, so it holds whether one
        // word or the whole line is selected.
        assertFalse(copied.trim().isEmpty());
        assertTrue("Page 1 omega".contains(copied.trim()));

        // the same selection again, shared, then translated: the share sheet and the phone's
        // translate action get the selected text
        for (int button : new int[] {com.lannorel.pdf.R.id.tv_share, com.lannorel.pdf.R.id.tv_translate}) {
            long down2 = SystemClock.uptimeMillis();
            page.dispatchTouchEvent(MotionEvent.obtain(down2, down2, MotionEvent.ACTION_DOWN, x, y, 0));
            ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS);
            java.util.concurrent.atomic.AtomicBoolean again = new java.util.concurrent.atomic.AtomicBoolean();
            com.lannorel.pdf.task.BackgroundThread.post(() -> again.set(true));
            waitFor("the selection again", again::get);
            page.dispatchTouchEvent(MotionEvent.obtain(down2, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            waitFor("the menu button", () -> findInWindows(button) != null);
            findInWindows(button).performClick();
            // peek waits without consuming; get then takes the chooser intent, which carries the
            // real intent in EXTRA_INTENT.
            waitFor("the chooser", () -> shadowOf(reader).peekNextStartedActivity() != null);
            Intent sent = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(button == com.lannorel.pdf.R.id.tv_share ? Intent.ACTION_SEND : Intent.ACTION_TRANSLATE, sent.getAction());
            // Both actions must carry exactly the text that was copied, untrimmed.
            assertEquals(copied, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void changesScrollDirectionAndPageColour() throws Exception {
        PDFActivity reader = openPath(makePdf("look.pdf", 2, "zeta", null));
        // Pages scroll vertically by default.
        assertTrue(reader.binding.pdfView.isSwipeVertical());
        reader.binding.pdfBottomMenu.editBottomSetting.performClick();
        View horizontal = findInWindows(R.id.ci_pdf_view_horizontal);
        horizontal.performClick();
        waitFor("horizontal paging", () -> !reader.binding.pdfView.isSwipeVertical());
        // The saved orientation preference reads true once horizontal paging is chosen.
        assertTrue(PDFViewPreferenceUtil.getPDFViewOrientation(reader));

        RecyclerView colours = (RecyclerView) findInWindows(R.id.pdf_color_choose);
        colours.measure(0, 0);
        // Laid out so the swatch view holders exist; position 3's swatch should save the colour
        // whose code is 1.
        colours.layout(0, 0, 1080, 200);
        colours.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.annotate_color_choose).performClick();
        assertEquals(1, PDFViewPreferenceUtil.getPDFColor(reader).getCode());
    }

    @Test
    public void savesACopyIntoTheCopyFolder() throws Exception {
        File file = makePdf("report.pdf", 3, "eta", null);
        PDFActivity reader = openPath(file);
        // The copy goes to the app's copy folder, not the temp folder, under the base name plus
        // "-副本". Deleting it first keeps a file left from an earlier run from passing the wait.
        File copy = new File(AppPaths.copyDir, "report-副本.pdf");
        copy.delete();
        reader.binding.pdfEditTopView.editMoreBtn.performClick();
        findInWindows(R.id.tv_save).performClick();
        // Saving runs in the background, so the test waits until the file has content.
        waitFor("the copy", () -> copy.length() > 0);
        // Reloading with PDFBox checks the copy is a whole document with all three pages.
        try (PDDocument saved = Loader.loadPDF(copy)) {
            assertEquals(3, saved.getNumberOfPages());
        }
        // a second copy takes the next free name
        reader.binding.pdfEditTopView.editMoreBtn.performClick();
        findInWindows(R.id.tv_save).performClick();
        // With "report-副本.pdf" already present, the next copy gets a "(1)" suffix.
        waitFor("the second copy", () -> new File(AppPaths.copyDir, "report-副本(1).pdf").length() > 0);
    }
}
