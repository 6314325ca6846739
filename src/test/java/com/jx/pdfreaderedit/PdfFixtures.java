package com.jx.pdfreaderedit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.text.PDFTextStripper;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** PDFs for the job tests: page n shows "Page n"; and what a written PDF holds. */
public final class PdfFixtures {
    private static final Pattern PAGE = Pattern.compile("Page(\\d+)");

    /** A PDF of the given pages; outline titles (may be null) mark sections starting at outlineStarts. */
    public static File makePdf(File file, int pages, String[] outlineTitles, int[] outlineStarts) throws IOException {
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 36);
                    cs.newLineAtOffset(72, 700);
                    cs.showText("Page " + i);
                    cs.endText();
                }
            }
            if (outlineTitles != null) {
                PDDocumentOutline outline = new PDDocumentOutline();
                for (int i = 0; i < outlineTitles.length; i++) {
                    PDOutlineItem item = new PDOutlineItem();
                    item.setTitle(outlineTitles[i]);
                    PDPageFitDestination dest = new PDPageFitDestination();
                    dest.setPage(doc.getPage(outlineStarts[i]));
                    item.setDestination(dest);
                    outline.addLast(item);
                }
                doc.getDocumentCatalog().setDocumentOutline(outline);
            }
            doc.save(file);
        }
        return file;
    }

    public static File makePdf(File file, int pages) throws IOException {
        return makePdf(file, pages, null, null);
    }

    /** The number each page of the file shows, in page order. */
    public static List<Integer> pageNumbers(File file) throws IOException {
        List<Integer> numbers = new ArrayList<>();
        try (PDDocument doc = Loader.loadPDF(file)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 1; i <= doc.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                // a turned page's text may come out broken over lines
                Matcher m = PAGE.matcher(stripper.getText(doc).replaceAll("\\s+", ""));
                numbers.add(m.find() ? Integer.parseInt(m.group(1)) : 0);
            }
        }
        return numbers;
    }

    /** Whether every page carries the free-use watermark text. */
    public static boolean watermarked(File file) throws IOException {
        try (PDDocument doc = Loader.loadPDF(file)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 1; i <= doc.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                // the turned watermark's text may come out broken over lines
                if (!stripper.getText(doc).replaceAll("\\s+", "").contains("PDF")) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Deletes the app's output folder left by an earlier test (class state outlives a test). */
    public static void clean(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                clean(f);
            }
        }
        dir.delete();
    }

    public static int rotation(File file, int page) throws IOException {
        try (PDDocument doc = Loader.loadPDF(file)) {
            return doc.getPage(page).getRotation();
        }
    }

    /** The next start of the given service the app asked for (other services it starts are passed over). */
    public static Intent startedService(Application app, Class<?> service) {
        Intent[] found = new Intent[1];
        await(service.getSimpleName() + " started", () -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                if (next.getComponent() != null && service.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Lets the main looper and the app's worker threads run until done holds (at most 30 s). */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private PdfFixtures() {
    }
}
