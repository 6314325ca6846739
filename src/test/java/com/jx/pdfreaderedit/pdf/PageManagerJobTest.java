/*
 * Drives the page manager screen through its own views under Robolectric, then reads the saved or
 * exported PDF back to check page order, rotation and count. setUp empties the app's root folder,
 * writes a fresh four-page PDF, opens it in the activity and confirms the grid holds four pages,
 * so every test starts from pages 1 2 3 4. The helpers keep one order: tap runs due main-thread
 * work, clicks, then settle queues a marker on the engine's BackgroundThread and waits for it, so
 * page work posted before it has run. Static state that outlives a test (the throttle clock,
 * permissions, trial count, the edited flag) is set again by setUp or saveAndWait.
 */
package com.jx.pdfreaderedit.pdf;

import static com.jx.pdfreaderedit.PdfFixtures.await;
import static com.jx.pdfreaderedit.PdfFixtures.clean;
import static com.jx.pdfreaderedit.PdfFixtures.makePdf;
import static com.jx.pdfreaderedit.PdfFixtures.pageNumbers;
import static com.jx.pdfreaderedit.PdfFixtures.rotation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppConfig;
import unnamed.ClickThrottle;
import unnamed.AppPaths;
import unnamed.Pages;
import unnamed.UsageManager;
import unnamed.UserSession;

/**
 * J19, J20 and gate G7 through the page manager, as the reader opens it: pages moved, rotated,
 * deleted, added and undone, then saved over the file; chosen pages exported.
 */
@RunWith(RobolectricTestRunner.class)
public class PageManagerJobTest {
    private Application app;
    /**
     * The four-page PDF made for each test; saves write back to this same path, so the assertions
     * reread it after saving.
     */
    private File file;
    private PageManagerActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ClickThrottle.lastTime = -1;   // the last tap of an earlier test, on another clock
        clean(new File(AppPaths.rootDir));
        // Permission "0" with one trial use lets a save through; the pay-screen test lowers
        // trialTimes to "0" to block it.
        UserSession.getInstance().setPermissions("0");
        AppConfig.getInstance().trialTimes = "1";
        file = makePdf(new File(AppPaths.rootDir, "docs/four.pdf"), 4);
        PDFCoreTool.getInstance().loadSDK("YOUR_PDF_SDK_LICENSE_KEY");
        // The activity gets the opened document as the "doc" extra and starts on page 0.
        PDFDocument document = PDFCoreTool.getInstance().newDocument(file.getPath(), "");
        Intent intent = new Intent(app, PageManagerActivity.class).putExtra("doc", document).putExtra("page", 0);
        activity = Robolectric.buildActivity(PageManagerActivity.class, intent).setup().get();
        // DialogX keeps the top activity it saw last (weakly, across tests): show this test's dialogs here
        BaseDialog.init(activity);
        // Runs the main-thread work that builds the grid, so the adapter and page list exist
        // before they are checked.
        ShadowLooper.idleMainLooper();
        assertNotNull("the page grid is built", activity.adapter);
        assertEquals(4, activity.pageItems.size());
    }

    /** Waits for the page work queued so far on the engine's thread and its main-thread updates. */
    private static void settle() {
        // The flag is set only when the engine thread reaches this task, which is queued behind
        // everything posted there earlier; await polls until then.
        AtomicBoolean done = new AtomicBoolean();
        BackgroundThread.post(() -> done.set(true));
        await("page work", done::get);
    }

    private void tap(View view) {
        // Advances the paused main looper's clock by four seconds and runs what is due, so the
        // click throttle does not treat this tap as too close to the previous one.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        view.performClick();
        settle();
    }

    /** A page tap in edit mode: adapter positions are one ahead of the page index. */
    private void choose(int index) {
        // For example, choose(3) picks the fourth page by tapping adapter position 4; tapping the
        // same index again clears the pick, as the first test relies on.
        activity.onItemClick(null, index + 1);
    }

    private void saveAndWait() {
        // Forcing the flag on sends the edit button's tap down the save path; the wait ends when
        // the save resets it, or when a gated save has recorded an activity start instead, which
        // peek leaves in place for the test to read.
        Const.IsEdited = true;
        tap(activity.binding.tvPageManagerEdit);
        await("saved", () -> !Const.IsEdited || shadowOf(app).peekNextStartedActivity() != null);
    }

    private void clickText(String text) {
        // Breadth-first search from the decor view over every descendant; the first TextView that
        // is shown and reads exactly the given text is clicked, and hidden copies are skipped.
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
                v.performClick();
                settle();
                return;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    views.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    @Test
    public void moveRotateDeleteAddUndoThenSave() throws Exception {
        tap(activity.binding.tvPageManagerEdit);
        RecyclerView grid = activity.pageRecyclerView;
        // A phone-sized measure and layout makes the grid create view holders; without them
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Drags the holder at adapter position 1 (page 1) onto position 3 (page 3), so page 1
        // lands after page 3.
        activity.adapter.onItemDragMoving(grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(3));
        settle();                                   // 2 3 1 4
        choose(0);
        tap(activity.binding.pagesBottom.rotateView);                       // page 2 turned
        // Tapping index 0 again clears page 2's pick, so only indexes 1 and 3 (pages 3 and 4) are
        // deleted.
        choose(0);
        choose(1);
        choose(3);
        tap(activity.binding.pagesBottom.deleteView);
        // Deletion waits for this confirm button before it changes the pages.
        clickText(activity.getString(R.string.pages_ok));   // 2 1
        choose(1);
        // A blank page goes in at index 1, before page 1, raising the count to three.
        tap(activity.binding.pagesBottom.addView);                          // 2 _ 1
        assertEquals(3, activity.pageItems.size());
        tap(activity.binding.pagesBottom.undoBtn);                          // 2 1
        saveAndWait();
        assertEquals(Arrays.asList(2, 1), pageNumbers(file));
        // Page 2 keeps the quarter turn it was given at the front, and page 1 is unturned.
        assertEquals(90, rotation(file, 0));
        assertEquals(0, rotation(file, 1));
        assertEquals(0, UsageManager.getInstance().getCount("Edit_page"));
    }

    @Test
    public void undoingARotationTurnsThePageBack() throws Exception {
        tap(activity.binding.tvPageManagerEdit);
        // Index 2 is page 3; after the undo its rotation must be a whole turn, so any multiple of
        // 360 passes.
        choose(2);
        tap(activity.binding.pagesBottom.rotateView);
        tap(activity.binding.pagesBottom.undoBtn);
        saveAndWait();
        assertEquals(Arrays.asList(1, 2, 3, 4), pageNumbers(file));
        assertEquals(0, rotation(file, 2) % 360);
    }

    @Test
    public void exportsTheChosenPages() throws Exception {
        tap(activity.binding.tvPageManagerEdit);
        // Picks pages 2 and 4 (indexes 1 and 3) for export.
        choose(1);
        choose(3);
        RecyclerView tools = activity.binding.pageManagerTool;
        // The tool at position 2 is scrolled in and laid out so its holder exists before it is
        // clicked.
        tools.scrollToPosition(2);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        tools.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        // The export goes into an "export" folder under a folder named after the source file, with
        // "-export" added to the name.
        File out = new File(AppPaths.rootDir, "docs/four/export/four-export.pdf");
        await("export written", out::isFile);
        // The file may exist before the engine has finished writing it; this waits for the queued
        // work before it is read.
        settle();
        assertEquals(Arrays.asList(2, 4), pageNumbers(out));
        // Exporting leaves the source file's four pages untouched.
        assertEquals(Arrays.asList(1, 2, 3, 4), pageNumbers(file));
    }

    @Test
    public void withoutVipOrFreeUseSaveOpensThePayScreen() throws Exception {
        // No free use left, so the save must be refused.
        AppConfig.getInstance().trialTimes = "0";
        tap(activity.binding.tvPageManagerEdit);
        choose(0);
        tap(activity.binding.pagesBottom.rotateView);
        saveAndWait();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PayVIPActivity.class.getName(), next.getComponent().getClassName());
        // The screen stays in edit mode and the file keeps page 1 unturned, so nothing was saved.
        assertTrue(activity.editMode);
        assertEquals(0, rotation(file, 0));
    }

    @Test
    public void undoingATwoPageDeletionInsertsEachRowAtItsPlace() throws Exception {
        tap(activity.binding.tvPageManagerEdit);
        // Pages 2 and 3 (indexes 1 and 2) are deleted together.
        choose(1);
        choose(2);
        tap(activity.binding.pagesBottom.deleteView);
        clickText(activity.getString(R.string.pages_ok));   // 1 4
        List<Integer> inserted = new ArrayList<>();
        // Registered after the delete so that only the undo's insertions are recorded.
        activity.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        activity.binding.pagesBottom.undoBtn.performClick();
        // the main thread gets to the list only after the restore's page work is done
        CountDownLatch restored = new CountDownLatch(1);
        BackgroundThread.post(restored::countDown);
        assertTrue(restored.await(30, TimeUnit.SECONDS));
        settle();
        // Two separate insertion events at 1 and then 2, the places pages 2 and 3 held, rather
        // than one event for both rows.
        assertEquals(Arrays.asList(1, 2), inserted);
        assertEquals(4, activity.pageItems.size());
    }

    @Test
    public void aNewEditAfterUndoLeavesNothingToRedo() throws Exception {
        tap(activity.binding.tvPageManagerEdit);
        choose(1);
        tap(activity.binding.pagesBottom.deleteView);
        clickText(activity.getString(R.string.pages_ok));   // 1 3 4
        tap(activity.binding.pagesBottom.undoBtn);                          // 1 2 3 4
        // Index 3 is page 4; the blank goes in before it.
        choose(3);
        tap(activity.binding.pagesBottom.addView);                          // 1 2 3 _ 4
        // A redo still on hand would delete page 2 again; the saved order, where the blank reads
        // as 0, shows page 2 kept.
        tap(activity.binding.pagesBottom.redoBtn);
        saveAndWait();
        assertEquals(Arrays.asList(1, 2, 3, 0, 4), pageNumbers(file));
    }

    @Test
    public void aLateThumbnailLeavesTheRecycledCellsNewPage() throws Exception {
        RecyclerView grid = activity.pageRecyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // The cell at adapter position 1, once it has drawn its first bitmap, is the one whose
        // drawable must not change.
        AppCompatImageView cell = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnailImageView);
        await("page 1 shown", () -> cell.getDrawable() instanceof BitmapDrawable);
        Drawable shown = cell.getDrawable();
        // the cell showed page 2 before it was rebound to page 1; page 2's render ends only now
        Pages page2 = activity.pageItems.get(1);
        // Drops page 2's cached bitmap so the load below renders it again and delivers it late.
        activity.imageCache.removeBitmapFromMemory(String.valueOf(page2.getPageId()));
        activity.adapter.loadThumbnail(String.valueOf(page2.getPageId()), 100, 140, 1, cell, page2);
        settle();
        // The same drawable object is still shown: the late page 2 result did not replace the
        // cell's current page.
        assertSame(shown, cell.getDrawable());
    }
}
