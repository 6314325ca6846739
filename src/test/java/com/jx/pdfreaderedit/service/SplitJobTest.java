/*
 * Tests each split mode of PDFHandleService, started as the app starts it. setUp writes a
 * five-page PDF with outline entries at page indexes 0 and 2 and makes it the only entry in
 * SplitTaskStore. Each test calls one of MyApplication's start methods, and runStartedService then
 * runs the service with the intent the app asked for and waits for the ChangeStatusReceiver
 * listener's verdict. The output files are read back from a folder named after the source and the
 * mode, and their page numbers are compared per file. Permissions "0" must give watermarked files
 * and spend one TrialCountManager use, and permissions "1" neither.
 */
package com.jx.pdfreaderedit.service;

import static com.jx.pdfreaderedit.PdfFixtures.await;
import static com.jx.pdfreaderedit.PdfFixtures.clean;
import static com.jx.pdfreaderedit.PdfFixtures.makePdf;
import static com.jx.pdfreaderedit.PdfFixtures.pageNumbers;
import static com.jx.pdfreaderedit.PdfFixtures.startedService;
import static com.jx.pdfreaderedit.PdfFixtures.watermarked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jx.pdfreaderedit.ChangeStatusReceiver;
import com.jx.pdfreaderedit.MyApplication;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.core.pdf.PDFUtils;
import com.lannorel.pdf.model.PDF;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.utils.SplitType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppConfig;
import unnamed.AppPaths;
import unnamed.FileUtils;
import unnamed.PageRange;
import unnamed.SplitTaskStore;
import unnamed.TrialCountManager;
import unnamed.UserSession;

/**
 * J21: each split mode, started the way the split screen starts it (PDF in the shared store, then
 * MyApplication's start call), writes files into the split folder holding the right pages; a free
 * user's files are watermarked and spend one free use.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitJobTest {
    private Application app;
    private File source;
    /**
     * JUnit builds a new test instance for every test, so this starts null each time. It stays
     * null until onChangeFinished stores the success flag, and that is the condition
     * runStartedService waits on.
     */
    private final AtomicReference<Boolean> finished = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both output roots are cleared so that listFiles in parts sees only this test's files.
        clean(new File(AppPaths.rootDir));
        clean(new File(FileUtils.getPdfStorageDir(app)));
        // A free user. The VIP test switches this to "1" to get unwatermarked output.
        UserSession.getInstance().setPermissions("0");
        AppConfig.getInstance().trialTimes = "5";
        // Five pages with outline entries "One" at index 0 and "Two" at index 2. An outline split
        // should therefore give pages 1–2 and 3–5.
        source = makePdf(new File(AppPaths.rootDir, "in/book.pdf"), 5,
                new String[]{"One", "Two"}, new int[]{0, 2});
        PDFCoreTool.getInstance().loadSDK("YOUR_PDF_SDK_LICENSE_KEY");
        PDF pdf = new PDF(source.getPath(), "");
        assertEquals(0, PDFUtils.checkPassword(pdf));
        // The service takes the PDFs to split from this shared static list, so it is emptied and
        // given only book.pdf.
        SplitTaskStore.getInstance().getPdfs().clear();
        SplitTaskStore.getInstance().getPdfs().add(pdf);
        // Only the finish report is recorded here; progress and hints are ignored.
        ChangeStatusReceiver.setStatusListener(new ChangeStatusReceiver.StatusListener() {
            @Override
            public void onUpdateProgress(int progress) {
            }

            @Override
            public void onChangeFinished(boolean isSuccessful, int successTaskNum) {
                finished.set(isSuccessful);
            }

            @Override
            public void onShowErrorHint() {
            }

            @Override
            public void onStartSaveHint() {
            }
        });
    }

    /** Runs the service the app asked to start and waits for its finish report. */
    private boolean runStartedService() {
        // Robolectric records a startService call without running the service. The intent the app
        // asked for is taken, and the service is created and given a start command by hand.
        Intent intent = startedService(app, PDFHandleService.class);
        Robolectric.buildService(PDFHandleService.class, intent).create().startCommand(0, 1);
        // Blocks until the finish report arrives, so the result read next is never null.
        await("split finished", () -> finished.get() != null);
        return finished.get();
    }

    /** The pages of each file in dir, ordered by their first page. */
    private static List<List<Integer>> parts(File dir) throws Exception {
        List<List<Integer>> parts = new ArrayList<>();
        File[] files = dir.listFiles();
        assertNotNull(dir + " missing", files);
        for (File f : files) {
            // Every file read through here must carry a watermark. For that reason only free-user
            // outputs are passed to parts.
            assertTrue(f + " has no watermark", watermarked(f));
            parts.add(pageNumbers(f));
        }
        // listFiles returns files in no fixed order, so parts are sorted by their first page to
        // compare against a fixed list.
        parts.sort((a, b) -> a.get(0) - b.get(0));
        return parts;
    }

    /** Where the service writes split files (the storage folder as of this test). */
    private File splitDir(String suffix) {
        // For example, the fixed-page-count split of book.pdf lands in split/book-固定页数 under the
        // storage folder.
        return new File(FileUtils.getPdfStorageDir(app), "split/book-" + suffix);
    }

    @Test
    public void byFixedPageCount() throws Exception {
        int before = TrialCountManager.getInstance().getCount("Split");
        // Two pages per file over five pages gives [1,2], [3,4] and [5].
        MyApplication.getInstance().startPdfHandleServiceAt(2);
        assertTrue(runStartedService());
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3, 4), Arrays.asList(5)),
                parts(splitDir("固定页数")));
        // A successful free split spends exactly one use.
        assertEquals(before - 1, TrialCountManager.getInstance().getCount("Split"));
    }

    @Test
    public void byOutline() throws Exception {
        MyApplication.getInstance().startPdfSplit(SplitType.DIRECTORY);
        assertTrue(runStartedService());
        // The outline entries at indexes 0 and 2 cut the book into pages 1–2 and 3–5.
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3, 4, 5)), parts(splitDir("目录页")));
    }

    @Test
    public void byPageRanges() throws Exception {
        SplitTaskStore.getInstance().getEntries().clear();
        // PageRange values are 0-based. (1,2) gives pages 2–3 and (3,4) gives pages 4–5, counted
        // from 1.
        SplitTaskStore.getInstance().getEntries().add(new PageRange(1, 2));
        SplitTaskStore.getInstance().getEntries().add(new PageRange(3, 4));
        MyApplication.getInstance().startPdfSplit(SplitType.RANGE);
        assertTrue(runStartedService());
        assertEquals(Arrays.asList(Arrays.asList(2, 3), Arrays.asList(4, 5)), parts(splitDir("页码范围")));
    }

    @Test
    public void byPageRangeEndingPastTheLastPageEndsAsFailed() {
        SplitTaskStore.getInstance().getEntries().clear();
        SplitTaskStore.getInstance().getEntries().add(new PageRange(3, 5));   // 0-based: pages 4 to 6 of 5
        MyApplication.getInstance().startPdfSplit(SplitType.RANGE);
        // The last valid index of a five-page book is 4, so a range ending at 5 makes the job
        // report failure.
        assertFalse(runStartedService());
    }

    @Test
    public void byNoPageRangeEndsAsFailed() {
        SplitTaskStore.getInstance().getEntries().clear();
        // With the range list left empty, the job has nothing to write and reports failure.
        MyApplication.getInstance().startPdfSplit(SplitType.RANGE);
        assertFalse(runStartedService());
    }

    @Test
    public void byFileSizeKeepsEveryPageOnceAndSpendsAFreeUse() throws Exception {
        int before = TrialCountManager.getInstance().getCount("Split");
        // A limit of half the source's bytes cannot hold all pages in one file, so at least two
        // parts are expected.
        MyApplication.getInstance().startSplitBySize(source.length() / 2);
        assertTrue(runStartedService());
        List<Integer> all = new ArrayList<>();
        List<List<Integer>> parts = parts(splitDir("文件大小"));
        assertTrue(parts.size() >= 2);
        parts.forEach(all::addAll);
        // Joining the sorted parts must give every page once, in order, with no gap or repeat.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), all);
        assertEquals(before - 1, TrialCountManager.getInstance().getCount("Split"));
    }

    @Test
    public void byFileSizeBelowOnePageGivesOnePageAFile() throws Exception {
        // A limit of 100 bytes is smaller than any one page. Each of the five pages must then land
        // in its own file.
        MyApplication.getInstance().startSplitBySize(100);
        try {
            assertTrue(runStartedService());
        } catch (AssertionError e) {
            PDFHandleService.requestCancel();   // stops a split that never advances
            throw e;
        }
        assertEquals(Arrays.asList(Arrays.asList(1), Arrays.asList(2), Arrays.asList(3), Arrays.asList(4),
                Arrays.asList(5)), parts(splitDir("文件大小")));
    }

    @Test
    public void chosenPages() throws Exception {
        PDFDocument document = PDFCoreTool.getInstance().newDocument(source.getPath(), "");
        // The indexes 1 and 3 are 0-based, so the output holds pages 2 and 4.
        MyApplication.getInstance().startPdfPageOperation(document, new int[]{1, 3});
        assertTrue(runStartedService());
        // Chosen-page output goes to selectDir, named after the source with the "_选择页" suffix, not
        // to the split folder.
        File out = new File(AppPaths.selectDir, "book_选择页.pdf");
        assertEquals(Arrays.asList(2, 4), pageNumbers(out));
        assertTrue(watermarked(out));
    }

    @Test
    public void vipOutputHasNoWatermarkAndSpendsNoUse() throws Exception {
        UserSession.getInstance().setPermissions("1");
        int before = TrialCountManager.getInstance().getCount("Split");
        // Three pages per file over five pages gives two files, pages 1–3 and 4–5.
        MyApplication.getInstance().startPdfHandleServiceAt(3);
        assertTrue(runStartedService());
        File[] files = splitDir("固定页数").listFiles();
        assertEquals(2, files.length);
        for (File f : files) {
            assertFalse(watermarked(f));
        }
        // A VIP split leaves the free-use count where it was.
        assertEquals(before, TrialCountManager.getInstance().getCount("Split"));
    }
}
