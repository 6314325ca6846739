package com.lannorel.pdf.stubs;

import android.graphics.Bitmap;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.apache.pdfbox.util.Matrix;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the native engine library pdfsdk, which cannot be had: the objects behind its
 * long handles and the PDF work of its natives, done with Apache PDFBox. The Shadow* classes of
 * this package hand the natives of the JNI classes to it under Robolectric. Like the engine
 * without a licence it runs in trial mode: no key is taken as valid, and a trail mark is drawn on
 * every rendered page.
 */
public final class Engine {

    /** One lock for every engine call: PDFBox objects are not thread-safe. */
    static final Object LOCK = new Object();

    private static final AtomicLong NEXT = new AtomicLong(0x10000);
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();

    static int colorMode = 0;
    static int backgroundColor = 0xFFFFFFFF;
    static int foregroundColor = 0xFF000000;

    private Engine() {
    }

    static long put(Object o) {
        long h = NEXT.getAndIncrement();
        HANDLES.put(h, o);
        return h;
    }

    static <T> T get(long handle, Class<T> type) {
        Object o = HANDLES.get(handle);
        return type.isInstance(o) ? type.cast(o) : null;
    }

    static void free(long handle) {
        HANDLES.remove(handle);
    }

    /** A document and the handles made for its parts. */
    static final class Doc {
        final long handle;
        final PDDocument pd;
        String path;
        /** the password the document was opened with, and whether it opens without one too */
        String password = "";
        boolean openWithoutPassword = true;
        /** documents loaded only to copy their pages in; closed with this one */
        final List<PDDocument> sources = new ArrayList<>();
        final Map<COSDictionary, Page> pages = new IdentityHashMap<>();
        final Map<Object, Long> ids = new IdentityHashMap<>();
        PDFRenderer renderer;

        Doc(PDDocument pd, String path) {
            this.pd = pd;
            this.path = path;
            this.handle = put(this);
        }

        Page page(int index) {
            if (index < 0 || index >= pd.getNumberOfPages()) {
                return null;
            }
            COSDictionary dict = pd.getPage(index).getCOSObject();
            Page p = pages.get(dict);
            if (p == null) {
                p = new Page(this, dict);
                pages.put(dict, p);
            }
            return p;
        }

        /**
         * A stable handle for a part of this document (outline item, annotation), keyed by its
         * PDF dictionary; value is made when the key is first seen.
         */
        long id(Object key, java.util.function.Supplier<Object> value) {
            Long h = ids.get(key);
            if (h == null) {
                h = put(value.get());
                ids.put(key, h);
            }
            return h;
        }
    }

    /** A page; its handle lives as long as its document. */
    static final class Page {
        final Doc doc;
        final COSDictionary dict;
        final long handle;
        long annotList;
        List<TextChar> chars;
        final List<float[]> selBoxes = new ArrayList<>();
        /** page objects (images), read from the content when first asked for */
        List<Long> objects;
        boolean objectsEdited;

        Page(Doc doc, COSDictionary dict) {
            this.doc = doc;
            this.dict = dict;
            this.handle = put(this);
        }

        PDPage pd() {
            return new PDPage(dict);
        }

        int index() {
            return doc.pd.getPages().indexOf(pd());
        }
    }

    /** One char of the page text with its box in PDF space (t > b). */
    static final class TextChar {
        final char ch;
        final float l, t, r, b;
        /** the font size the char is drawn in, in points */
        final float size;

        TextChar(char ch, float l, float t, float r, float b, float size) {
            this.ch = ch;
            this.size = size;
            this.l = l;
            this.t = t;
            this.r = r;
            this.b = b;
        }
    }

    /** An offscreen 32-bit engine bitmap. */
    static final class EngineBitmap {
        final int width, height;
        final int[] pixels;

        EngineBitmap(int width, int height) {
            this.width = Math.max(1, width);
            this.height = Math.max(1, height);
            this.pixels = new int[this.width * this.height];
        }
    }

    // ------------------------------------------------------------------ documents

    static long open(String path, String password, int[] status) {
        int code;
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            PDDocument pd = Loader.loadPDF(bytes, password == null ? "" : password);
            if (status != null && status.length > 0) {
                status[0] = 0;
            }
            Doc d = new Doc(pd, path);
            d.password = password == null ? "" : password;
            if (pd.isEncrypted() && !d.password.isEmpty()) {
                try {
                    Loader.loadPDF(bytes, "").close();
                } catch (InvalidPasswordException e) {
                    d.openWithoutPassword = false;
                }
            }
            return d.handle;
        } catch (InvalidPasswordException e) {
            code = 3;
        } catch (FileNotFoundException | NoSuchFileException e) {
            code = 1;
        } catch (IOException | RuntimeException e) {
            code = new File(path).canRead() ? 2 : 1;
        }
        if (status != null && status.length > 0) {
            status[0] = code;
        }
        return 0;
    }

    static void release(long handle) {
        Doc d = get(handle, Doc.class);
        if (d == null) {
            return;
        }
        free(handle);
        for (Page p : d.pages.values()) {
            free(p.handle);
            free(p.annotList);
        }
        for (Long h : d.ids.values()) {
            free(h);
        }
        closeQuietly(d.pd);
        for (PDDocument s : d.sources) {
            closeQuietly(s);
        }
    }

    static void closeQuietly(PDDocument pd) {
        try {
            pd.close();
        } catch (IOException ignored) {
        }
    }

    /** Writes to a temporary file beside the target, then moves it over the target. */
    static boolean save(Doc d, String path, boolean keep) {
        File target = new File(path);
        File dir = target.getAbsoluteFile().getParentFile();
        File tmp = new File(dir, "." + target.getName() + "." + d.handle + ".tmp");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            for (Page p : d.pages.values()) {
                if (p.objectsEdited && p.index() >= 0) {
                    PageObjects.writeContent(p);
                }
            }
            if (d.pd.isEncrypted()) {
                protectAgain(d);
            }
            d.pd.save(tmp, CompressParameters.NO_COMPRESSION);
            Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (keep) {
                d.path = path;
            }
            return true;
        } catch (IOException | RuntimeException e) {
            tmp.delete();
            return false;
        }
    }

    /**
     * An encrypted document is saved encrypted again with the password it was opened with, which
     * is also the user password unless the document opened without one, and its permissions.
     */
    private static void protectAgain(Doc d) throws IOException {
        AccessPermission current = d.pd.getCurrentAccessPermission();
        StandardProtectionPolicy policy = new StandardProtectionPolicy(d.password, d.openWithoutPassword ? "" : d.password,
                new AccessPermission(current.getPermissionBytes()));
        int length = d.pd.getEncryption().getLength();
        policy.setEncryptionKeyLength(length == 40 || length == 256 ? length : 128);
        d.pd.protect(policy);
    }

    /**
     * A page of another document copied in: content, resources and annotations are shared, so the
     * other document must stay open while this one is used.
     */
    static PDPage copyPage(PDPage src) {
        PDPage copy = new PDPage(new COSDictionary(src.getCOSObject()));
        copy.getCOSObject().removeItem(COSName.PARENT);
        copy.setMediaBox(src.getMediaBox());
        copy.setCropBox(src.getCropBox());
        copy.setRotation(src.getRotation());
        copy.setResources(src.getResources());
        COSArray annots = src.getCOSObject().getCOSArray(COSName.ANNOTS);
        if (annots != null) {
            COSArray list = new COSArray();
            list.addAll(annots);
            copy.getCOSObject().setItem(COSName.ANNOTS, list);
        }
        return copy;
    }

    static void insertAt(PDDocument pd, PDPage page, int index) {
        if (index >= pd.getNumberOfPages()) {
            pd.addPage(page);
        } else {
            pd.getPages().insertBefore(page, pd.getPage(Math.max(0, index)));
        }
    }

    static boolean exchange(PDDocument pd, int a, int b) {
        int lo = Math.min(a, b);
        int hi = Math.max(a, b);
        if (lo < 0 || hi >= pd.getNumberOfPages() || lo == hi) {
            return lo == hi && lo >= 0;
        }
        PDPageTree tree = pd.getPages();
        PDPage low = pd.getPage(lo);
        PDPage high = pd.getPage(hi);
        tree.remove(high);
        tree.insertBefore(high, low);
        tree.remove(low);
        insertAt(pd, low, hi);
        return true;
    }

    static long newDocument(PDDocument pd) {
        return new Doc(pd, null).handle;
    }

    static boolean isPdf(String path) {
        byte[] head = new byte[1024];
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            int n = in.read(head);
            return n > 0 && new String(head, 0, n, java.nio.charset.StandardCharsets.ISO_8859_1).contains("%PDF-");
        } catch (IOException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ geometry and rendering

    /** Displayed page size in points: crop box with /Rotate applied. */
    static float[] pageSize(PDPage page) {
        PDRectangle crop = page.getCropBox();
        boolean swap = rotation(page) % 180 != 0;
        return new float[]{swap ? crop.getHeight() : crop.getWidth(), swap ? crop.getWidth() : crop.getHeight()};
    }

    static int rotation(PDPage page) {
        return ((page.getRotation() % 360) + 360) % 360;
    }

    /**
     * Page (PDF user space) to device: the page drawn at sizeX x sizeY with its top-left corner
     * at (startX, startY), the way PDFRenderer lays it out.
     */
    static AffineTransform pageTransform(PDPage page, int startX, int startY, int sizeX, int sizeY) {
        PDRectangle crop = page.getCropBox();
        float w = crop.getWidth();
        float h = crop.getHeight();
        float[] size = pageSize(page);
        int rot = rotation(page);
        AffineTransform at = new AffineTransform();
        at.translate(startX, startY);
        at.scale(sizeX / size[0], sizeY / size[1]);
        if (rot == 90) {
            at.translate(h, 0);
        } else if (rot == 180) {
            at.translate(w, h);
        } else if (rot == 270) {
            at.translate(0, w);
        }
        at.rotate(Math.toRadians(rot));
        at.translate(0, h);
        at.scale(1, -1);
        at.translate(-crop.getLowerLeftX(), -crop.getLowerLeftY());
        return at;
    }

    /** The trail mark of trial mode, in PDF space: a band near the top-left corner of the crop box. */
    static Rectangle2D trailMark(PDPage page) {
        PDRectangle crop = page.getCropBox();
        float w = Math.min(150, crop.getWidth() / 2);
        float h = Math.min(24, crop.getHeight() / 8);
        return new Rectangle2D.Float(crop.getLowerLeftX() + 8, crop.getUpperRightY() - 8 - h, w, h);
    }

    static void render(Doc d, int index, Bitmap bitmap, int startX, int startY, int sizeX, int sizeY, boolean annots) throws IOException {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        PDPage page = d.pd.getPage(index);
        BufferedImage img = new BufferedImage(bw, bh, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setBackground(Color.WHITE);
        g.clearRect(0, 0, bw, bh);
        float[] size = pageSize(page);
        if (d.renderer == null) {
            d.renderer = new PDFRenderer(d.pd);
        }
        d.renderer.setAnnotationsFilter(a -> annots && Annots.visible(a));
        g.translate(startX, startY);
        d.renderer.renderPageToGraphics(index, g, sizeX / size[0], sizeY / size[1]);
        g.dispose();
        int[] px = img.getRGB(0, 0, bw, bh, null, 0, bw);
        applyColorMode(px);
        drawTrailMark(px, bw, bh, pageTransform(page, startX, startY, sizeX, sizeY), trailMark(page));
        bitmap.setPixels(px, 0, bw, 0, 0, bw, bh);
    }

    /** Night mode maps white to the background and black to the foreground; tinting multiplies. */
    static void applyColorMode(int[] px) {
        if (colorMode == 0) {
            return;
        }
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            if (colorMode == 1) {
                int lum = (r * 299 + g * 587 + b * 114) / 1000;
                r = mix(foregroundColor >> 16, backgroundColor >> 16, lum);
                g = mix(foregroundColor >> 8, backgroundColor >> 8, lum);
                b = mix(foregroundColor, backgroundColor, lum);
            } else {
                r = r * ((backgroundColor >> 16) & 0xFF) / 255;
                g = g * ((backgroundColor >> 8) & 0xFF) / 255;
                b = b * (backgroundColor & 0xFF) / 255;
            }
            px[i] = (c & 0xFF000000) | (r << 16) | (g << 8) | b;
        }
    }

    private static int mix(int from, int to, int t) {
        from &= 0xFF;
        to &= 0xFF;
        return from + (to - from) * t / 255;
    }

    /** A red band with a border, over the pixels the mark covers. */
    static void drawTrailMark(int[] px, int bw, int bh, AffineTransform toDevice, Rectangle2D mark) {
        Rectangle2D r = toDevice.createTransformedShape(mark).getBounds2D();
        int x0 = Math.max(0, (int) Math.floor(r.getMinX()));
        int y0 = Math.max(0, (int) Math.floor(r.getMinY()));
        int x1 = Math.min(bw, (int) Math.ceil(r.getMaxX()));
        int y1 = Math.min(bh, (int) Math.ceil(r.getMaxY()));
        int border = Math.max(1, (int) (Math.min(r.getWidth(), r.getHeight()) / 10));
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                boolean edge = x - r.getMinX() < border || r.getMaxX() - x <= border
                        || y - r.getMinY() < border || r.getMaxY() - y <= border;
                int c = px[y * bw + x];
                px[y * bw + x] = edge ? 0xFFD32F2F : 0xFF000000
                        | (((((c >> 16) & 0xFF) + 0xFF) / 2) << 16) | (((((c >> 8) & 0xFF) + 0xCD) / 2) << 8) | ((c & 0xFF) + 0xD2) / 2;
            }
        }
    }

    // ------------------------------------------------------------------ text

    static List<TextChar> chars(Page p) throws IOException {
        if (p.chars != null) {
            return p.chars;
        }
        final List<TextChar> out = new ArrayList<>();
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void writeString(String text, List<TextPosition> positions) {
                for (TextPosition tp : positions) {
                    Matrix m = tp.getTextMatrix();
                    float x = m.getTranslateX();
                    float y = m.getTranslateY();
                    float w = tp.getWidthDirAdj();
                    float h = tp.getHeightDir();
                    String u = tp.getUnicode() == null ? "" : tp.getUnicode();
                    for (int i = 0; i < u.length(); i++) {
                        out.add(new TextChar(u.charAt(i), x, y + h, x + w, y - h * 0.25f, tp.getFontSizeInPt()));
                    }
                }
            }

            @Override
            protected void writeWordSeparator() {
                separator(' ');
            }

            @Override
            protected void writeLineSeparator() {
                separator('\n');
            }

            private void separator(char c) {
                if (!out.isEmpty()) {
                    TextChar last = out.get(out.size() - 1);
                    out.add(new TextChar(c, last.r, last.t, last.r, last.b, last.size));
                }
            }
        };
        stripper.setSortByPosition(true);
        int number = p.index() + 1;
        stripper.setStartPage(number);
        stripper.setEndPage(number);
        stripper.writeText(p.doc.pd, new StringWriter());
        while (!out.isEmpty() && out.get(out.size() - 1).ch == '\n') {
            out.remove(out.size() - 1);
        }
        p.chars = out;
        return out;
    }

    static String text(Page p) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (TextChar c : chars(p)) {
            sb.append(c.ch);
        }
        return sb.toString();
    }

    static int charAt(Page p, float x, float y, float tolerance) throws IOException {
        List<TextChar> cs = chars(p);
        int best = -1;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < cs.size(); i++) {
            TextChar c = cs.get(i);
            if (c.ch == '\n') {
                continue;
            }
            double dx = x < c.l ? c.l - x : x > c.r ? x - c.r : 0;
            double dy = y < c.b ? c.b - y : y > c.t ? y - c.t : 0;
            double dist = Math.hypot(dx, dy);
            if (dist == 0) {
                return i;
            }
            if (dist < bestDistance) {
                bestDistance = dist;
                best = i;
            }
        }
        return tolerance < 0 || bestDistance <= tolerance ? best : -1;
    }

    /** Line boxes of the chars from start to end, kept in the page for getSelectCharBoxRect. */
    static int selectBoxes(Page p, int start, int end) throws IOException {
        List<TextChar> cs = chars(p);
        p.selBoxes.clear();
        if (cs.isEmpty() || start < 0 || end < 0) {
            return cs.isEmpty() ? 0 : -1;
        }
        int from = Math.min(Math.min(start, end), cs.size() - 1);
        int to = Math.min(Math.max(start, end), cs.size() - 1);
        float[] box = null;
        for (int i = from; i <= to; i++) {
            TextChar c = cs.get(i);
            if (c.ch == '\n') {
                box = flush(p, box);
                continue;
            }
            if (box != null && Math.abs(c.b - box[3]) > (box[1] - box[3]) / 2) {
                box = flush(p, box);
            }
            if (box == null) {
                box = new float[]{c.l, c.t, c.r, c.b};
            } else {
                box[0] = Math.min(box[0], c.l);
                box[1] = Math.max(box[1], c.t);
                box[2] = Math.max(box[2], c.r);
                box[3] = Math.min(box[3], c.b);
            }
        }
        flush(p, box);
        return p.selBoxes.size();
    }

    private static float[] flush(Page p, float[] box) {
        if (box != null) {
            p.selBoxes.add(box);
        }
        return null;
    }
}
