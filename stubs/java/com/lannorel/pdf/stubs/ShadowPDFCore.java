package com.lannorel.pdf.stubs;

import android.graphics.Bitmap;

import com.lannorel.pdf.core.pdf.PDFCore;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stands in for the pdfsdk natives of PDFCore (documents, pages, rendering, matrices, engine
 * bitmaps, text positions, page organisation, outline) under Robolectric, handing the work to
 * {@link Engine}. The licence check stays in force: no key is accepted, so the engine runs in
 * trial mode. The signature-document natives, which no code reaches, are left unshadowed.
 */
@Implements(PDFCore.class)
public class ShadowPDFCore {

    /** Replaces the static block, so System.loadLibrary("pdfsdk") never runs. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int loadSDK(String license) {
        synchronized (Engine.LOCK) {
            // No key is valid for the stand-in: it stays in trial mode.
            return 0;
        }
    }

    @Implementation
    protected int clickInWaterMark(long page, float x, float y) {
        synchronized (Engine.LOCK) {
            Engine.Page p = Engine.get(page, Engine.Page.class);
            return p != null && Engine.trailMark(p.pd()).contains(x, y) ? 1 : 0;
        }
    }

    @Implementation
    protected long openDocument(String path, String password, int[] status) {
        synchronized (Engine.LOCK) {
            return Engine.open(path, password, status);
        }
    }

    @Implementation
    protected void releaseDocument(long doc) {
        synchronized (Engine.LOCK) {
            Engine.release(doc);
        }
    }

    @Implementation
    protected int getPageCount(long doc) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            return d == null ? 0 : d.pd.getNumberOfPages();
        }
    }

    @Implementation
    protected long createEmptyDocument() {
        synchronized (Engine.LOCK) {
            PDDocument pd = new PDDocument();
            pd.addPage(new PDPage(PDRectangle.A4));
            return Engine.newDocument(pd);
        }
    }

    @Implementation
    protected long exportToEmptyDocument(long doc, int[] pages) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            if (d == null || pages == null) {
                return 0;
            }
            PDDocument pd = new PDDocument();
            for (int index : pages) {
                if (index >= 0 && index < d.pd.getNumberOfPages()) {
                    pd.addPage(Engine.copyPage(d.pd.getPage(index)));
                }
            }
            return Engine.newDocument(pd);
        }
    }

    @Implementation
    protected long combineFiles(String[] paths, String[] passwords) {
        synchronized (Engine.LOCK) {
            PDDocument pd = new PDDocument();
            Engine.Doc d = Engine.get(Engine.newDocument(pd), Engine.Doc.class);
            try {
                for (int i = 0; i < paths.length; i++) {
                    if (Engine.isPdf(paths[i])) {
                        String password = passwords != null && i < passwords.length && passwords[i] != null ? passwords[i] : "";
                        PDDocument src = Loader.loadPDF(Files.readAllBytes(new File(paths[i]).toPath()), password);
                        d.sources.add(src);
                        for (PDPage page : src.getPages()) {
                            pd.addPage(Engine.copyPage(page));
                        }
                    } else {
                        PDImageXObject image = PDImageXObject.createFromFile(paths[i], pd);
                        PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
                        pd.addPage(page);
                        try (PDPageContentStream cs = new PDPageContentStream(pd, page)) {
                            cs.drawImage(image, 0, 0, image.getWidth(), image.getHeight());
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                Engine.release(d.handle);
                return 0;
            }
            return d.handle;
        }
    }

    @Implementation
    protected int saveDocument(long doc, String path) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            return d != null && Engine.save(d, path, true) ? 1 : 0;
        }
    }

    @Implementation
    protected int saveFileDocument(long doc, String path) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            return d != null && Engine.save(d, path, false) ? 1 : 0;
        }
    }

    @Implementation
    protected long openPage(long doc, int page) {
        synchronized (Engine.LOCK) {
            Engine.Page p = page(doc, page);
            return p == null ? 0 : p.handle;
        }
    }

    @Implementation
    protected int getPageIndex(long doc, long page) {
        synchronized (Engine.LOCK) {
            Engine.Page p = Engine.get(page, Engine.Page.class);
            return p == null || p.doc.handle != doc ? -1 : p.index();
        }
    }

    @Implementation
    protected void getPageSize(long doc, int page, float[] size) {
        synchronized (Engine.LOCK) {
            Engine.Page p = page(doc, page);
            float[] s = p == null ? new float[2] : Engine.pageSize(p.pd());
            size[0] = s[0];
            size[1] = s[1];
        }
    }

    @Implementation
    protected int getPageRotate(long doc, int page) {
        synchronized (Engine.LOCK) {
            Engine.Page p = page(doc, page);
            return p == null ? 0 : Engine.rotation(p.pd());
        }
    }

    @Implementation
    protected int insertEmptyPage(long doc, int index, float width, float height) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            if (d == null || width <= 0 || height <= 0) {
                return 0;
            }
            Engine.insertAt(d.pd, new PDPage(new PDRectangle(width, height)), index);
            return 1;
        }
    }

    @Implementation
    protected int deletePages(long doc, int index, int count) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            if (d == null || index < 0 || count <= 0 || index + count > d.pd.getNumberOfPages()) {
                return 0;
            }
            for (int i = 0; i < count; i++) {
                d.pd.removePage(index);
            }
            return 1;
        }
    }

    @Implementation
    protected int exchangePage(long doc, int index1, int index2) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            return d != null && Engine.exchange(d.pd, index1, index2) ? 1 : 0;
        }
    }

    @Implementation
    protected int rotatePage(long doc, int index, int degrees) {
        synchronized (Engine.LOCK) {
            Engine.Page p = page(doc, index);
            if (p == null) {
                return 0;
            }
            PDPage pd = p.pd();
            pd.setRotation(((pd.getRotation() + degrees) % 360 + 360) % 360);
            return 1;
        }
    }

    @Implementation
    protected long getAnnotationList(long page) {
        synchronized (Engine.LOCK) {
            Engine.Page p = Engine.get(page, Engine.Page.class);
            return p == null ? 0 : Annots.listOf(p);
        }
    }

    @Implementation
    protected long getAnnotationListPage(long annotList) {
        synchronized (Engine.LOCK) {
            Annots.AnnotList list = Engine.get(annotList, Annots.AnnotList.class);
            return list == null ? 0 : list.page.handle;
        }
    }

    @Implementation
    protected void generateContentPage(long page) {
        synchronized (Engine.LOCK) {
            Engine.Page p = Engine.get(page, Engine.Page.class);
            if (p != null) {
                PageObjects.writeContent(p);
                Paragraphs.writeContent(p);
                p.chars = null;
            }
        }
    }

    @Implementation
    protected long getPageOrganizer(long doc) {
        synchronized (Engine.LOCK) {
            // The document itself organises its pages.
            synchronized (Engine.LOCK) {
                return Engine.get(doc, Engine.Doc.class) == null ? 0 : doc;
            }
        }
    }

    @Implementation
    protected void replacePagesPageOrganizer(long organizer, int destIndex, int destCount, long srcDoc, int[] srcPages, int srcCount) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(organizer, Engine.Doc.class);
            Engine.Doc src = Engine.get(srcDoc, Engine.Doc.class);
            if (d == null || src == null || destIndex < 0 || destIndex + destCount > d.pd.getNumberOfPages()) {
                return;
            }
            for (int i = 0; i < destCount; i++) {
                d.pd.removePage(destIndex);
            }
            int at = destIndex;
            for (int i = 0; i < srcCount && i < srcPages.length; i++) {
                if (srcPages[i] >= 0 && srcPages[i] < src.pd.getNumberOfPages()) {
                    Engine.insertAt(d.pd, Engine.copyPage(src.pd.getPage(srcPages[i])), at++);
                }
            }
        }
    }

    @Implementation
    protected void renderPage(long doc, int page, Bitmap bitmap, int startX, int startY, int sizeX, int sizeY, int annots) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            if (d == null || bitmap == null || page < 0 || page >= d.pd.getNumberOfPages() || sizeX <= 0 || sizeY <= 0) {
                return;
            }
            try {
                Engine.render(d, page, bitmap, startX, startY, sizeX, sizeY, annots != 0);
            } catch (IOException e) {
                bitmap.eraseColor(0xFFFFFFFF);
            }
        }
    }

    @Implementation
    protected void setRenderPDFColorMode(int mode) {
        synchronized (Engine.LOCK) {
            Engine.colorMode = mode;
        }
    }

    @Implementation
    protected void setBackgroundColor(int color) {
        synchronized (Engine.LOCK) {
            Engine.backgroundColor = color;
        }
    }

    @Implementation
    protected void setForegroundColor(int color) {
        synchronized (Engine.LOCK) {
            Engine.foregroundColor = color;
        }
    }

    @Implementation
    protected long getRenderMatrix(long doc, int page, int startX, int startY, int sizeX, int sizeY) {
        synchronized (Engine.LOCK) {
            Engine.Page p = page(doc, page);
            if (p == null || sizeX <= 0 || sizeY <= 0) {
                return 0;
            }
            return Engine.put(Engine.pageTransform(p.pd(), startX, startY, sizeX, sizeY));
        }
    }

    @Implementation
    protected void releaseMatrix(long matrix) {
        synchronized (Engine.LOCK) {
            if (Engine.get(matrix, AffineTransform.class) != null) {
                Engine.free(matrix);
            }
        }
    }

    @Implementation
    protected void getMatrix(long matrix, float[] abcdef) {
        synchronized (Engine.LOCK) {
            AffineTransform m = Engine.get(matrix, AffineTransform.class);
            if (m != null) {
                abcdef[0] = (float) m.getScaleX();
                abcdef[1] = (float) m.getShearY();
                abcdef[2] = (float) m.getShearX();
                abcdef[3] = (float) m.getScaleY();
                abcdef[4] = (float) m.getTranslateX();
                abcdef[5] = (float) m.getTranslateY();
            }
        }
    }

    @Implementation
    protected void setMatrix(long matrix, float a, float b, float c, float d, float e, float f) {
        synchronized (Engine.LOCK) {
            AffineTransform m = Engine.get(matrix, AffineTransform.class);
            if (m != null) {
                m.setTransform(a, b, c, d, e, f);
            }
        }
    }

    @Implementation
    protected void transformPoints(long matrix, float[] points, int count, int toPdf) {
        synchronized (Engine.LOCK) {
            AffineTransform m = Engine.get(matrix, AffineTransform.class);
            if (m == null) {
                return;
            }
            try {
                AffineTransform t = toPdf != 0 ? m.createInverse() : m;
                t.transform(points, 0, points, 0, Math.min(count, points.length / 2));
            } catch (NoninvertibleTransformException ignored) {
            }
        }
    }

    @Implementation
    protected long newBitmapSDK(int format, int width, int height) {
        synchronized (Engine.LOCK) {
            return Engine.put(new Engine.EngineBitmap(width, height));
        }
    }

    @Implementation
    protected void clearBitmap(long bitmap, int color) {
        synchronized (Engine.LOCK) {
            Engine.EngineBitmap b = Engine.get(bitmap, Engine.EngineBitmap.class);
            if (b != null) {
                java.util.Arrays.fill(b.pixels, color);
            }
        }
    }

    @Implementation
    protected void getPixelsBitmap(Bitmap dst, long bitmap) {
        synchronized (Engine.LOCK) {
            Engine.EngineBitmap b = Engine.get(bitmap, Engine.EngineBitmap.class);
            if (b != null && dst != null) {
                int w = Math.min(b.width, dst.getWidth());
                int h = Math.min(b.height, dst.getHeight());
                dst.setPixels(b.pixels, 0, b.width, 0, 0, w, h);
            }
        }
    }

    @Implementation
    protected String getPageText(long doc, int page) {
        synchronized (Engine.LOCK) {
            Engine.Page p = page(doc, page);
            try {
                return p == null ? "" : Engine.text(p);
            } catch (IOException e) {
                return "";
            }
        }
    }

    @Implementation
    protected int getCharIndexAt(long doc, int page, float x, float y, float tolerance) {
        synchronized (Engine.LOCK) {
            Engine.Page p = page(doc, page);
            try {
                return p == null ? -1 : Engine.charAt(p, x, y, tolerance);
            } catch (IOException e) {
                return -1;
            }
        }
    }

    @Implementation
    protected int getCharBox(long doc, int page, int index, float[] ltrb) {
        synchronized (Engine.LOCK) {
            Engine.Page p = page(doc, page);
            try {
                if (p == null || index < 0 || index >= Engine.chars(p).size()) {
                    return 0;
                }
                Engine.TextChar c = Engine.chars(p).get(index);
                ltrb[0] = c.l;
                ltrb[1] = c.t;
                ltrb[2] = c.r;
                ltrb[3] = c.b;
                return 1;
            } catch (IOException e) {
                return 0;
            }
        }
    }

    @Implementation
    protected int getSelectCharBox(long doc, int page, int start, int end) {
        synchronized (Engine.LOCK) {
            Engine.Page p = page(doc, page);
            try {
                return p == null ? -1 : Engine.selectBoxes(p, start, end);
            } catch (IOException e) {
                return -1;
            }
        }
    }

    @Implementation
    protected int getSelectCharBoxRect(long doc, int page, int index, float[] ltrb) {
        synchronized (Engine.LOCK) {
            Engine.Page p = page(doc, page);
            if (p == null || index < 0 || index >= p.selBoxes.size()) {
                return 0;
            }
            System.arraycopy(p.selBoxes.get(index), 0, ltrb, 0, 4);
            return 1;
        }
    }

    @Implementation
    protected long getFirstChildBookmark(long doc, long parent) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            if (d == null) {
                return 0;
            }
            final PDOutlineItem child;
            if (parent == 0) {
                PDDocumentOutline outline = d.pd.getDocumentCatalog().getDocumentOutline();
                child = outline == null ? null : outline.getFirstChild();
            } else {
                PDOutlineItem item = Engine.get(parent, PDOutlineItem.class);
                child = item == null ? null : item.getFirstChild();
            }
            return child == null ? 0 : d.id(child.getCOSObject(), () -> child);
        }
    }

    @Implementation
    protected long getNextSiblingBookmark(long doc, long bookmark) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            PDOutlineItem item = Engine.get(bookmark, PDOutlineItem.class);
            PDOutlineItem next = item == null ? null : item.getNextSibling();
            return d == null || next == null ? 0 : d.id(next.getCOSObject(), () -> next);
        }
    }

    @Implementation
    protected String getBookmarkTitle(long bookmark) {
        synchronized (Engine.LOCK) {
            PDOutlineItem item = Engine.get(bookmark, PDOutlineItem.class);
            return item == null || item.getTitle() == null ? "" : item.getTitle();
        }
    }

    @Implementation
    protected int getBookmarkPage(long doc, long bookmark) {
        synchronized (Engine.LOCK) {
            Engine.Doc d = Engine.get(doc, Engine.Doc.class);
            PDOutlineItem item = Engine.get(bookmark, PDOutlineItem.class);
            if (d == null || item == null) {
                return -1;
            }
            try {
                PDPage page = item.findDestinationPage(d.pd);
                return page == null ? -1 : d.pd.getPages().indexOf(page);
            } catch (IOException e) {
                return -1;
            }
        }
    }

    private static Engine.Page page(long doc, int index) {
        Engine.Doc d = Engine.get(doc, Engine.Doc.class);
        return d == null ? null : d.page(index);
    }
}
