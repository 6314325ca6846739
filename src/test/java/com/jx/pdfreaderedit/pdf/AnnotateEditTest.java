/*
 * Drives PDFActivity on a two-line A4 PDF, built fresh for each test, with simulated touches,
 * clicks and keyboard input, then reloads the saved file with PDFBox to check its annotations,
 * text, fonts and images. Each test follows the same order: open() waits for the document, login()
 * is called or left out, a tool or edit tab is picked, gestures are sent through touch, tap and
 * drag, settle() lets the page's background thread finish, a save button is pressed, and
 * waitForFile polls the file on disk. The user session, app config, text-edit undo list and
 * database are static and outlive a test, so setUp and tearDown reset them.
 */
package com.jx.pdfreaderedit.pdf;

import static com.jx.pdfreaderedit.pdf.PDFActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.AnnotationMenu;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.lannorel.pdf.core.pagegraph.ParaGraphTool;
import com.lannorel.pdf.tools.drawtool.DrawEditImageTool;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.view.PDFView;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.AppServer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AnnotateFragment;
import unnamed.AnnotationItem;
import unnamed.AppConfig;
import unnamed.ItemState;
import unnamed.UserSession;

/**
 * Annotating (J14), the annotation list (J15), text and image editing (J16, J17) and their save
 * gates (G4, G5, G6), through PDFActivity opened on a PDF made here.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnotateEditTest {
    /**
     * A new directory per test, so each test rebuilds doc.pdf and never reads a file that another
     * test saved.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can end the activity's lifecycle; it stays null when a test never calls
     * open().
     */
    ActivityController<PDFActivity> controller;
    File pdf;

    @Before
    public void setUp() throws Exception {
        // Starts each test logged out; tests that need a user call login() after open().
        UserSession.instance = null;
        // With "0", a save made without a login reaches the pay page, as
        // editSaveWithoutLoginOrFreeUseOpensThePayPage expects; the free-use test raises it to "1"
        // after opening.
        AppConfig.getInstance().trialTimes = "0";
        // Drops whatever an earlier test stored under "free_use", so the save gates start from
        // empty preferences.
        context.getSharedPreferences("free_use", 0).edit().clear().commit();
        pdf = new File(tmp.getRoot(), "doc.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 28);
                // The baseline sits 700 pt above the bottom of an 841.89 pt page, about 142 pt
                // from the top, so the y = 132 used by the tests falls inside the 28 pt glyphs of
                // the first line.
                text.newLineAtOffset(72, 700);
                text.showText("Alpha beta gamma");
                // The offset is relative to the previous line start, so the second line begins at
                // (72, 600), about 242 pt from the top; the tests use y = 232 for it.
                text.newLineAtOffset(0, -100);
                text.showText("Delta epsilon zeta");
                text.endText();
            }
            // Written before open(), which passes this path to PDFActivity.
            doc.save(pdf);
        }
    }

    @After
    public void tearDown() {
        // Cleared again so a login made during this test cannot carry into the next one.
        UserSession.instance = null;
        // Only the image test starts the server; stopping it here also runs when that test fails
        // partway.
        AppServer.stop();
        if (controller != null) {
            // Takes the activity through pause, stop and destroy, as the system would when leaving
            // it.
            controller.pause().stop().destroy();
        }
        // the next test's reader starts with no text edits pending (they would stop a tab switch)
        EditTextTaskTool.getInstance().clearRedoUndoList();
        // the next test's application opens its own database
        if (com.jx.pdfreaderedit.database.PDFDocumentDatabase.instance != null) {
            // Closed before the field is cleared, so the open handle is not dropped while still in
            // use.
            com.jx.pdfreaderedit.database.PDFDocumentDatabase.instance.close();
            com.jx.pdfreaderedit.database.PDFDocumentDatabase.instance = null;
        }
    }

    PDFActivity open() throws InterruptedException {
        // setup() runs create, start and resume; the "open_pdf_path" extra tells the activity
        // which file to show.
        controller = Robolectric.buildActivity(PDFActivity.class,
                new Intent(context, PDFActivity.class).putExtra("open_pdf_path", pdf.getPath())).setup();
        PDFActivity activity = controller.get();
        // Both flags must hold before any touch, because gestures on a page that is not yet loaded
        // would find no text or annotation layer to act on.
        waitFor("the document", () -> activity.documentLoaded && activity.annotationEnabled);
        return activity;
    }

    static void login() {
        // Any non-null uid is enough for the saves in the tests that call this to go through,
        // while saves without it, and without a free use, open the pay page.
        UserSession.getInstance().uid = "test-user";
    }

    /** Screen point of a point on page 1 given in PDF units from its top left (page fitted to the width). */
    static float[] at(PDFView view, float x, float yFromTop) {
        // Page 1 is fitted to the view's width, so screen pixels per PDF point are the view's
        // width over 595.28; with a view 720 px wide the scale is about 1.21, and x = 74 lands
        // about 89.5 px right of the page's left edge.
        float scale = view.getWidth() / PDRectangle.A4.getWidth();
        // The current offsets are where the page's origin sits in the view, so adding them follows
        // the page when it is scrolled.
        return new float[]{view.getCurrentXOffset() + x * scale, view.getCurrentYOffset() + yFromTop * scale};
    }

    static void touch(View view, int action, long down, float[] p) {
        // Every event of one gesture shares the same down time, so the view treats them as one
        // gesture; the event time is the current uptime.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p[0], p[1], 0);
        view.dispatchTouchEvent(event);
        // Dispatch is synchronous, so the event can go back to the pool right away.
        event.recycle();
        // Robolectric's main looper only runs posted work when idled, so whatever the touch posted
        // runs before the next event.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lets the page's background thread finish what a touch, a keystroke or a dialog handed it,
     * with the work that work queues in turn (a pen stroke queues the new annotation only when
     * its own task runs): markers are queued until one finds nothing queued behind it, twice in a
     * row with the main thread idled between (a marker is queued again when the page view drops
     * the queue).
     */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 60000; // background work on a loaded 2-core machine
        // Counts markers in a row that found the background queue empty; any other round resets it
        // to zero.
        int quiet = 0;
        while (true) {
            java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
            java.util.concurrent.atomic.AtomicBoolean idle = new java.util.concurrent.atomic.AtomicBoolean();
            // The marker runs on the background thread itself, so Looper.myQueue() is that
            // thread's queue, and being idle there means nothing was queued behind the marker.
            com.lannorel.pdf.task.BackgroundThread.post(() -> {
                idle.set(android.os.Looper.myQueue().isIdle());
                done.set(true);
            });
            // Waits up to 300 ms for the marker and pumps the main looper every 10 ms meanwhile,
            // since work on the main thread may be what the background work is waiting for.
            long retry = System.currentTimeMillis() + 300;
            while (!done.get() && System.currentTimeMillis() < retry) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            ShadowLooper.idleMainLooper();
            // A marker that did not run within its 300 ms, or that found more work behind it,
            // counts as busy; returning needs two quiet rounds one after the other.
            quiet = done.get() && idle.get() ? quiet + 1 : 0;
            if (quiet == 2) {
                return;
            }
            // Checked only after a busy round, so a background thread that never drains keeps
            // getting new markers until the 60 s deadline.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the page's background work");
            }
        }
    }

    static void drag(PDFView view, float[] from, float[] to) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, from);
        // Five moves at fifths of the way with 16 ms of main-looper time between them, about one
        // frame each; from x = 100 to 400 the moves fall at 160, 220, 280, 340 and 400, so the
        // last move is already at the end point.
        for (int i = 1; i <= 5; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            touch(view, MotionEvent.ACTION_MOVE, down, new float[]{from[0] + (to[0] - from[0]) * i / 5, from[1] + (to[1] - from[1]) * i / 5});
        }
        // The up event lands where the last move ended, and settle() lets the stroke or selection
        // the gesture started finish before the caller goes on.
        touch(view, MotionEvent.ACTION_UP, down, to);
        settle();
    }

    /**
     * Text editing, then two taps in the first line's paragraph at x: the first picks the
     * paragraph, the second puts the caret there.
     */
    static void caretInFirstLine(PDFActivity activity, float x) throws InterruptedException {
        PDFView view = activity.binding.pdfView;
        // Switches the bottom bar to text editing before the taps, since in reading mode the taps
        // would not select a paragraph.
        activity.binding.pdfBottomMenu.editBottomEdit.performClick();
        ShadowLooper.idleMainLooper();
        // y = 132 from the top is inside the first line's glyphs.
        tap(view, at(view, x, 132));
        tap(view, at(view, x, 132));
    }

    static void tap(PDFView view, float[] p) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, p);
        touch(view, MotionEvent.ACTION_UP, down, p);
        // past the double-tap timeout, so the tap is confirmed
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The confirmed tap may hand work to the background thread, such as selecting a paragraph,
        // and settle() waits for it.
        settle();
    }

    /** Enters annotation mode from the bottom bar and taps the tool of this mode in the annotation menu. */
    static void chooseTool(PDFActivity activity, AnnotationMode mode) {
        // Opens the annotation menu only while it is hidden, so a second call picks the next tool
        // straight from the menu that is already showing.
        if (activity.binding.pdfAnnotationMenu.getRoot().getVisibility() != View.VISIBLE) {
            activity.binding.pdfBottomMenu.editBottomAnnote.performClick();
            ShadowLooper.idleMainLooper();
        }
        AnnotationMenu menu = activity.binding.pdfAnnotationMenu.pdfAnnotateMenu;
        RecyclerView list = menu.findViewById(R.id.rv);
        // Walks the adapter's shown nodes; nodes whose data is not an AnnotationItem are skipped.
        for (int i = 0; i < menu.treeAdapter.getItemCount(); i++) {
            ItemState<?> node = menu.treeAdapter.shown.get(i);
            if (node.getData() instanceof AnnotationItem
                    && ((AnnotationItem) node.getData()).getAnnotation().getAnnotationMode() == mode) {
                list.scrollToPosition(i);
                // The list is scrolled, measured and laid out by hand at 720 × 96 so a view holder
                // is bound at position i; without that layout findViewHolderForAdapterPosition can
                // return null here.
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 96);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                ShadowLooper.idleMainLooper();
                // The page view must have switched to the chosen mode, which shows the tap reached
                // the tool.
                assertEquals(mode, activity.binding.pdfView.getAnnotationMode());
                return;
            }
        }
        throw new AssertionError("no tool for " + mode);
    }

    /** Taps save once the page's background work is done, as a user would see it done. */
    static void saveAnnotations(PDFActivity activity) throws InterruptedException {
        // Settles first so the annotation of the last stroke, queued on the background thread,
        // exists before save is tapped.
        settle();
        activity.binding.pdfAnnotationMenu.ivSave.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void saveEdits(PDFActivity activity) throws InterruptedException {
        // Settles first so the last keystroke or image change is applied to the page before the
        // edit bar's save.
        settle();
        activity.binding.pdfEditMenu.pdfEditBar.ivSave.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the check holds on the saved file; a file that cannot be read yet counts as not yet. */
    static void waitForFile(String what, Callable<Boolean> check) throws InterruptedException {
        waitFor(what, () -> {
            try {
                return check.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Subtypes of page 1's annotations in the file as it is on disk. */
    List<String> annotations() throws Exception {
        List<String> out = new ArrayList<>();
        // Loads the file afresh on each call, so the list reflects what the last save wrote to
        // disk.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            for (PDAnnotation a : doc.getPage(0).getAnnotations()) {
                out.add(a.getSubtype());
            }
        }
        return out;
    }

    PDAnnotation annotation(String subtype) throws Exception {
        // Returns the first annotation on page 1 with this subtype, or null when none has it.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            for (PDAnnotation a : doc.getPage(0).getAnnotations()) {
                if (subtype.equals(a.getSubtype())) {
                    return a;
                }
            }
        }
        return null;
    }

    String pageText() throws Exception {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            // Extracts the text of every page in reading order, which the text checks search with
            // contains().
            return new PDFTextStripper().getText(doc);
        }
    }

    /** Font and size (in pt) the saved file draws word in. */
    String styleOf(String word) throws Exception {
        StringBuilder found = new StringBuilder();
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            // writeString is called once per text run; only the first run containing the word is
            // used, which the empty-builder check keeps.
            new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    if (text.contains(word) && found.length() == 0) {
                        // The position list has one entry per character of the run, so the word's
                        // index in the text picks its first glyph; the result reads like
                        // "Helvetica 28.0", or is empty when the word is not found.
                        TextPosition first = positions.get(text.indexOf(word));
                        found.append(first.getFont().getName()).append(' ').append(first.getFontSizeInPt());
                    }
                }
            }.getText(doc);
        }
        return found.toString();
    }

    static Intent nextStarted(Activity activity) {
        // An intent can be recorded on the activity's shadow or on the application's, depending on
        // which context started it; each call takes the next one from the queue, so an intent is
        // seen only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertPayPage(Activity activity) {
        Intent intent = nextStarted(activity);
        assertNotNull("the pay page opens", intent);
        assertEquals(PayVIPActivity.class.getName(), intent.getComponent().getClassName());
    }

    static void type(PDFView view, String text) throws InterruptedException {
        // Commits text through the view's input connection as a soft keyboard would; a cursor
        // position of 1 leaves the caret after the inserted text.
        view.getTextView().onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        ShadowLooper.idleMainLooper();
        settle();
    }

    @Test
    public void marksUpDraggedTextAndSavesTheMarkupsIntoTheFile() throws Exception {
        PDFActivity activity = open();
        login();
        PDFView view = activity.binding.pdfView;
        // Highlight across most of the first line, an underline on the second line, then a
        // strikeout over the start of the first line, overlapping the highlight.
        chooseTool(activity, AnnotationMode.Highlight);
        drag(view, at(view, 74, 132), at(view, 300, 132));
        chooseTool(activity, AnnotationMode.underline);
        drag(view, at(view, 74, 232), at(view, 300, 232));
        chooseTool(activity, AnnotationMode.strikeout);
        drag(view, at(view, 74, 132), at(view, 150, 132));
        saveAnnotations(activity);
        waitForFile("the markups in the file", () -> {
            List<String> saved = annotations();
            // Subtype names as PDF writes them; the three tools must each leave their own
            // annotation on page 1.
            return saved.contains("Highlight") && saved.contains("Underline") && saved.contains("StrikeOut");
        });
    }

    @Test
    public void highlightsADraggedArea() throws Exception {
        PDFActivity activity = open();
        login();
        PDFView view = activity.binding.pdfView;
        chooseTool(activity, AnnotationMode.areaHighlight);
        // The dragged box is 200 × 100 pt, from (300, 400) to (500, 500) below the text; the check
        // allows for a smaller saved rectangle of 150 × 80.
        drag(view, at(view, 300, 400), at(view, 500, 500));
        saveAnnotations(activity);
        waitForFile("the area highlight in the file", () -> {
            PDAnnotation area = annotation("Highlight");
            // the rectangle dragged over an empty part of the page, not a line of text
            return area != null && area.getRectangle().getWidth() > 150 && area.getRectangle().getHeight() > 80;
        });
    }

    @Test
    public void drawsWithThePencilAndTheMarkerPen() throws Exception {
        PDFActivity activity = open();
        login();
        PDFView view = activity.binding.pdfView;
        chooseTool(activity, AnnotationMode.pencil);
        drag(view, at(view, 100, 400), at(view, 400, 450));
        chooseTool(activity, AnnotationMode.markerPen);
        drag(view, at(view, 100, 550), at(view, 400, 600));
        saveAnnotations(activity);
        // Both tools save as Ink annotations, so the count must reach two.
        waitForFile("two strokes in the file", () -> annotations().stream().filter("Ink"::equals).count() == 2);
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            int translucent = 0;
            for (PDAnnotation a : doc.getPage(0).getAnnotations()) {
                // CA is the constant opacity; an annotation without it counts as opaque through
                // the default of 1.
                if (a.getCOSObject().getFloat(COSName.CA, 1f) < 1f) {
                    translucent++;
                }
            }
            assertEquals("only the marker pen is see-through", 1, translucent);
        }
    }

    @Test
    public void addsANoteWithTheTextTypedInItsDialog() throws Exception {
        PDFActivity activity = open();
        login();
        PDFView view = activity.binding.pdfView;
        chooseTool(activity, AnnotationMode.note);
        tap(view, at(view, 400, 300));
        waitFor("the note dialog", () -> !BaseDialog.getRunningDialogList().isEmpty());
        // The newest dialog is the last one in the running list, which here is the note dialog the
        // tap opened.
        BaseDialog dialog = BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        EditText input = dialog.getDialogView().findViewById(R.id.et);
        input.setText("check this");
        dialog.getDialogView().findViewById(R.id.noteConfirm).performClick();
        // the text is committed as the dialog closes, after its exit animation; save comes after
        waitFor("the note dialog to close", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !BaseDialog.getRunningDialogList().contains(dialog);
        });
        saveAnnotations(activity);
        waitForFile("the note in the file", () -> {
            PDAnnotation note = annotation("Text");
            return note != null && "check this".equals(note.getContents());
        });
    }

    @Test
    public void addsATextBoxWithTypedText() throws Exception {
        PDFActivity activity = open();
        login();
        PDFView view = activity.binding.pdfView;
        chooseTool(activity, AnnotationMode.text);
        // A tap at (100, 400) places the text box in the empty area below the text; the typed
        // words then go into it.
        tap(view, at(view, 100, 400));
        type(view, "boxed words");
        saveAnnotations(activity);
        waitForFile("the text box in the file", () -> {
            PDAnnotation box = annotation("FreeText");
            return box != null && box.getContents() != null && box.getContents().contains("boxed words");
        });
    }

    @Test
    public void erasesAPencilStrokeBeforeSaving() throws Exception {
        PDFActivity activity = open();
        login();
        PDFView view = activity.binding.pdfView;
        chooseTool(activity, AnnotationMode.pencil);
        drag(view, at(view, 100, 450), at(view, 400, 450));
        // The stroke runs along y = 450 from x = 100 to 400; the eraser moves down x = 250 from
        // 410 to 510 in steps of 20, with points at 430, 450, 470, 490 and 510, so the one at 450
        // falls on the stroke.
        chooseTool(activity, AnnotationMode.eraser);
        // one of its move points lands on the stroke (the app erases at each point it is given)
        drag(view, at(view, 250, 410), at(view, 250, 510));
        // a later modification time tells the saved file from the first one
        long before = pdf.lastModified();
        // A file's modification time may only change in whole seconds, so the wait makes the
        // save's time differ from the first one.
        Thread.sleep(1100);
        saveAnnotations(activity);
        waitFor("the save", () -> pdf.lastModified() != before);
        // the eraser cuts the stroke (its default type): the parts beside the eraser are saved
        PDAnnotation ink = annotation("Ink");
        assertNotNull("the parts beside the eraser are saved", ink);
        // PDF y runs up from the bottom, so 450 pt from the top is 841.89 − 450 ≈ 391.9 pt.
        float eraserY = PDRectangle.A4.getHeight() - 450;
        boolean left = false, right = false;
        // InkList holds one array per path, each a flat list of x, y pairs.
        for (COSBase part : ink.getCOSObject().getCOSArray(COSName.INKLIST)) {
            float[] p = ((COSArray) part).toFloatArray();
            for (int i = 0; i + 1 < p.length; i += 2) {
                assertFalse("no point under the eraser", Math.hypot(p[i] - 250, p[i + 1] - eraserY) < 5);
                // Two points one after the other on opposite sides of x = 250 make a negative
                // product, for example (240 − 250) × (260 − 250) = −100, and that segment would
                // cross the eraser.
                assertFalse("no line through the eraser", i >= 2 && (p[i - 2] - 250) * (p[i] - 250) < 0);
                // The stroke spans x = 100 to 400, so points left of 200 and right of 300 show
                // that both cut parts were kept.
                left |= p[i] < 200;
                right |= p[i] > 300;
            }
        }
        assertTrue("both ends of the stroke stay", left && right);
    }

    @Test
    public void listsAnnotationsEditsAndDeletesRowsAndJumpsToAnother() throws Exception {
        PDFActivity activity = open();
        login();
        PDFView view = activity.binding.pdfView;
        chooseTool(activity, AnnotationMode.Highlight);
        drag(view, at(view, 74, 132), at(view, 300, 132));
        chooseTool(activity, AnnotationMode.pencil);
        drag(view, at(view, 100, 450), at(view, 400, 450));
        // The bottom bar's button starts OutLineActivity, which is built by hand below because
        // Robolectric does not launch started activities.
        activity.binding.pdfBottomMenu.editBottomAll.performClick();
        ShadowLooper.idleMainLooper();
        Intent outline = nextStarted(activity);
        assertEquals(OutLineActivity.class.getName(), outline.getComponent().getClassName());
        OutLineActivity list = Robolectric.buildActivity(OutLineActivity.class, outline).setup().get();
        // the third tab
        AnnotateFragment rows = (AnnotateFragment) list.fragments.get(2);
        // One row each for the highlight and the pencil stroke.
        waitFor("two rows", () -> rows.items != null && rows.items.size() == 2);
        RecyclerView recycler = rows.binding.annotateList;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1000);
        // the first row's edit panel recolours it with the swatch picked (the third, red) as it is
        long recoloured = rows.items.get(0).getEndTime();
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit).performClick();
        ShadowLooper.idleMainLooper();
        BaseDialog panel = BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        RecyclerView swatches = panel.getDialogView().findViewById(R.id.annotateColorChoose);
        swatches.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        swatches.layout(0, 0, 720, 96);
        // Position 2 is the third swatch; settle() lets the recolouring done on the background
        // thread finish.
        swatches.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.colorList).performClick();
        settle();
        int red = context.getColor(R.color.annotate_palette_3);
        // Only the RGB bits are compared, since the alpha of the stored colour and of the palette
        // entry may differ.
        assertEquals(red & 0xFFFFFF,
                com.lannorel.pdf.core.annots.PDFAnnotationTool.getInstance().getAnnotationColor(recoloured) & 0xFFFFFF);
        panel.getDialogView().findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse("the panel closes", panel.isShow());
        // the edited row itself shows its new colour; the second row's delete takes that row away
        recycler.layout(0, 0, 720, 1000);
        // The row's icon has full alpha, so the expected value is red with alpha forced to 0xFF.
        assertEquals(red | 0xFF000000, ((android.graphics.drawable.ColorDrawable) recycler.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.annotate_item_icon).getBackground()).getColor());
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows.items.size());
        // A static flag, set by the delete, that the annotation list carries back to the reader.
        assertTrue(OutLineActivity.annotationsChanged);
        AnnotationItem kept = rows.items.get(0);
        // The row left is the recoloured one, found by its end time.
        assertEquals(recoloured, kept.getEndTime());
        // Laid out again so the deleted row's view is gone and only one child remains.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1000);
        assertEquals(1, recycler.getChildCount());
        assertEquals(red | 0xFF000000, ((android.graphics.drawable.ColorDrawable) recycler.getChildAt(0)
                .findViewById(R.id.annotate_item_icon).getBackground()).getColor());
        recycler.getChildAt(0).findViewById(R.id.jump).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the list closes after the jump", list.isFinishing());
        // After the jump the reader shows the page named by the kept row's type.
        assertEquals(kept.getType(), activity.binding.pdfView.getCurrentPage());
    }

    @Test
    public void addsAParagraphAndChangesExistingTextThenSaves() throws Exception {
        PDFActivity activity = open();
        login();
        // x = 76 is 4 pt into a line that starts at 72, by its first letter, so "Omega " goes in
        // at the start of the line.
        PDFView view = activity.binding.pdfView;
        // existing text: the caret in the first line takes the typed word
        caretInFirstLine(activity, 76);
        type(view, "Omega ");
        // a new paragraph below the text
        activity.binding.pdfEditMenu.pdfEditMenuText.getRoot().performClick();
        ShadowLooper.idleMainLooper();
        tap(view, at(view, 80, 500));
        type(view, "Added words");
        // A non-empty undo list shows the edits were recorded before saving.
        assertTrue(EditTextTaskTool.getInstance().getUndoListSize() > 0);
        saveEdits(activity);
        waitForFile("the edited text in the file", () -> {
            String text = pageText();
            return text.contains("Added words") && text.contains("Omega");
        });
        // The second line was not touched and must survive the save unchanged.
        assertTrue(pageText().contains("Delta epsilon zeta"));
        // 28 pt Helvetica is the size and font setUp drew the first line in.
        assertEquals("the changed line keeps its size", "Helvetica 28.0", styleOf("Omega"));
    }

    @Test
    public void theFontBarShowsTheCaretFontAndShowsItAgainWhenTheFontPanelCloses() throws Exception {
        PDFActivity activity = open();
        // No login is needed here, since nothing is saved.
        caretInFirstLine(activity, 76);
        TextView label = activity.binding.fontControl.fontFamily;
        // The label reads as family, a comma, then the size in points.
        assertEquals("Helvetica,28pt", label.getText().toString());
        activity.binding.fontControl.fontFamilyControl.performClick();
        // The second click closes the panel opened by the first; the label must show the caret's
        // font again.
        activity.binding.fontControl.fontFamilyControl.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Helvetica,28pt", label.getText().toString());
    }

    @Test
    public void undoTakesBackALineBreakTypedInAParagraph() throws Exception {
        PDFActivity activity = open();
        // In Helvetica, "Alpha " is 667 + 222 + 556 + 556 + 556 + 278 = 2835 thousandths of an em,
        // or 79.38 pt at 28 pt, so it ends at x ≈ 151.4 and x = 152 puts the caret just after the
        // space.
        PDFView view = activity.binding.pdfView;
        // the caret after "Alpha ", where Enter breaks the line
        caretInFirstLine(activity, 152);
        // The paragraph's id is read before Enter so the same paragraph can be read back after the
        // undo.
        long paragraph = EditTextTaskTool.getInstance().currentParaGraph;
        ParaGraphTool paragraphs = ParaGraphTool.getParaGraphInstance();
        view.getTextView().onCreateInputConnection(new EditorInfo()).sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        // Reading characters 0 to 100 covers the whole 17-character paragraph, including the line
        // break.
        assertEquals("Alpha \nbeta gamma", paragraphs.getSelectText(paragraph, 0, 100));
        activity.binding.pdfEditMenu.pdfEditBar.undoButton.performClick();
        // The undo runs while a WaitDialog shows; the paragraph is read only once it is gone.
        waitFor("the undo", () -> !WaitDialog.getInstance().isShow());
        assertEquals("Alpha beta gamma", paragraphs.getSelectText(paragraph, 0, 100));
    }

    @Test
    public void anAddedParagraphKeepsTheFontSizeColourAndBoldPickedInTheFontPanel() throws Exception {
        PDFActivity activity = open();
        login();
        PDFView view = activity.binding.pdfView;
        activity.binding.pdfBottomMenu.editBottomEdit.performClick();
        activity.binding.pdfEditMenu.pdfEditMenuText.getRoot().performClick();
        ShadowLooper.idleMainLooper();
        tap(view, at(view, 80, 500));
        // what the font panel sends before the first letter is typed; size + twice from 14 pt
        EditTextTaskTool tool = EditTextTaskTool.getInstance();
        // These direct calls stand in for the font panel's choices, made after the tap and before
        // any letter is typed.
        tool.setCurrentSelectFont("Courier");
        activity.fontBottomView.increaseButton.performClick();
        activity.fontBottomView.increaseButton.performClick();
        tool.setCurrentSelectFontColor(0xFFF44336);
        tool.setCurrentSelectFontBold(1);
        settle();
        type(view, "Styled");
        saveEdits(activity);
        waitForFile("the new paragraph in the file", () -> pageText().contains("Styled"));
        // Courier with bold gives Courier-Bold, and two size steps give 16 pt.
        assertEquals("Courier-Bold 16.0", styleOf("Styled"));
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            // 0xFFF44336 per channel: 0xF4 = 244 and 244 / 255 ≈ 0.95686, 0x43 = 67 gives ≈
            // 0.26275, 0x36 = 54 gives ≈ 0.21176, the colour operands the content stream must
            // hold.
            assertTrue("drawn in red", new String(doc.getPage(0).getContents().readAllBytes()).contains("0.95686 0.26275 0.21176"));
        }
    }

    @Test
    public void insertsAnImageFromTheAlbumMovesAndResizesItAndSavesIt() throws Exception {
        // The local server collects the edit log that the save sends.
        AppServer server = AppServer.start();
        File png = new File(tmp.getRoot(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PDFActivity activity = open();
        login();
        activity.binding.pdfBottomMenu.editBottomEdit.performClick();
        ShadowLooper.idleMainLooper();
        // Selects the edit menu's tab at index 1, where the image add button clicked next lives.
        new PDFActivity.PDFActivity$36(activity).onItemSelected(1);
        ShadowLooper.idleMainLooper();
        activity.binding.pdfEditMenu.pdfEditMenuImage.pdfEditImageAdd.performClick();
        Intent picker = nextStarted(activity);
        assertNotNull("the album opens", picker);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        // the album's answer: the picked file paths
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        ShadowLooper.idleMainLooper();
        settle();
        // once the bars are laid out, a drag from the middle of the frame drawn on the screen
        // moves the image (view coordinates: the frame is drawn with the page's offsets)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PDFView view = activity.binding.pdfView;
        // Drawing into an offscreen bitmap runs the view's draw pass, after which the frame
        // rectangle is read.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF frame = new RectF(DrawEditImageTool.getInstance().ourRect);
        // the image's own box, inside the frame's padding
        RectF image = new RectF(EditImageTaskTool.getInstance().getRectNoBorder());
        // Converts the image's view-pixel box to PDF points for the checks below.
        float scale = view.getWidth() / PDRectangle.A4.getWidth();
        float[] middle = {frame.centerX() + view.getCurrentXOffset(), frame.centerY() + view.getCurrentYOffset()};
        drag(view, middle, new float[]{middle[0] - 50, middle[1] - 50});
        // the bottom-right handle, dragged down and right, moves only the right and bottom edges
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF moved = new RectF(DrawEditImageTool.getInstance().ourRect);
        float[] corner = {moved.right + view.getCurrentXOffset(), moved.bottom + view.getCurrentYOffset()};
        // The handle starts where the move left it, so the right edge ends 50 − 40 = 10 px left of
        // its first place and the bottom 60 − 50 = 10 px below it.
        drag(view, corner, new float[]{corner[0] + 40, corner[1] + 60});
        // Log count before saving, so the entry the save adds is the one at this index.
        int logs = server.logs.size();
        saveEdits(activity);
        waitFor("an image on the page", () -> {
            try (PDDocument doc = Loader.loadPDF(pdf)) {
                for (COSName name : doc.getPage(0).getResources().getXObjectNames()) {
                    if (doc.getPage(0).getResources().isImageXObject(name)) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        });
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            // Matches "a 0 0 d e f cm /Name Do": a and d are the drawn width and height, and e, f
            // the bottom-left corner in PDF points.
            Matcher cm = Pattern.compile("(\\S+) 0 0 (\\S+) (\\S+) (\\S+) cm\\s+/\\w+ Do").matcher(new String(doc.getPage(0).getContents().readAllBytes()));
            assertTrue("the image is drawn", cm.find());
            float left = Float.parseFloat(cm.group(3)), bottom = Float.parseFloat(cm.group(4));
            // its top left is where the move left it, its bottom right where the handle was lifted
            assertEquals((image.left - 50) / scale, left, 2);
            // The top edge is the bottom plus the height, measured from the page's bottom, hence
            // A4's height minus the view-based top.
            assertEquals(PDRectangle.A4.getHeight() - (image.top - 50) / scale, bottom + Float.parseFloat(cm.group(2)), 2);
            assertEquals((image.right - 10) / scale, left + Float.parseFloat(cm.group(1)), 2);
            assertEquals(PDRectangle.A4.getHeight() - (image.bottom + 10) / scale, bottom, 2);
        }
        // the edit log counts the added picture
        waitFor("the edit log", () -> server.logs.size() > logs);
        // log_content is itself a JSON string, so it is parsed a second time before edit_type is
        // read.
        assertEquals(1, new JSONObject(new JSONObject(server.logs.get(logs)).getString("log_content")).getJSONObject("edit_type").getInt("Add_picture"));
    }

    @Test
    public void annotationSaveTakesAFreeUseThenOpensThePayPage() throws Exception {
        PDFActivity activity = open();
        // Set after open() and without a login, so the first save uses the single free use.
        AppConfig.getInstance().trialTimes = "1";
        PDFView view = activity.binding.pdfView;
        chooseTool(activity, AnnotationMode.pencil);
        drag(view, at(view, 100, 450), at(view, 400, 450));
        saveAnnotations(activity);
        waitForFile("the stroke in the file", () -> annotations().contains("Ink"));
        // No activity started, so the first save went through without the pay page.
        assertNull(nextStarted(activity));
        chooseTool(activity, AnnotationMode.pencil);
        drag(view, at(view, 100, 600), at(view, 400, 600));
        saveAnnotations(activity);
        assertPayPage(activity);
        // The file still holds one Ink, so the second save was stopped at the pay page.
        assertEquals("the second stroke is not saved", 1, annotations().stream().filter("Ink"::equals).count());
    }

    @Test
    public void editSaveWithoutLoginOrFreeUseOpensThePayPage() throws Exception {
        // No login, and trialTimes is still "0" from setUp.
        PDFActivity activity = open();
        PDFView view = activity.binding.pdfView;
        activity.binding.pdfBottomMenu.editBottomEdit.performClick();
        ShadowLooper.idleMainLooper();
        activity.binding.pdfEditMenu.pdfEditMenuText.getRoot().performClick();
        ShadowLooper.idleMainLooper();
        tap(view, at(view, 80, 500));
        type(view, "Not saved");
        saveEdits(activity);
        assertPayPage(activity);
        // The typed paragraph must not reach the file.
        assertFalse(pageText().contains("Not saved"));
    }

    @Test
    public void switchingEditTabsWithPendingChangesNeedsAFreeUse() throws Exception {
        PDFActivity activity = open();
        login();
        PDFView view = activity.binding.pdfView;
        activity.binding.pdfBottomMenu.editBottomEdit.performClick();
        ShadowLooper.idleMainLooper();
        activity.binding.pdfEditMenu.pdfEditMenuText.getRoot().performClick();
        ShadowLooper.idleMainLooper();
        tap(view, at(view, 80, 500));
        type(view, "Pending");
        // Switching tabs with text edits pending raises the save question instead of switching.
        new PDFActivity.PDFActivity$36(activity).onItemSelected(1);
        ShadowLooper.idleMainLooper();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the save question", confirm);
        // Logged in, yet with trialTimes at "0" the right-hand answer leads to the pay page rather
        // than to a save.
        confirm.findViewById(R.id.dialog_two_new_right).performClick();
        waitFor("the pay page", () -> {
            Intent intent = nextStarted(activity);
            return intent != null && PayVIPActivity.class.getName().equals(intent.getComponent().getClassName());
        });
        // The reader stays in text editing, so the tab switch did not happen.
        assertEquals("still editing text", com.lannorel.pdf.utils.PDFMode.EditText, view.getPdfMode());
    }
}
