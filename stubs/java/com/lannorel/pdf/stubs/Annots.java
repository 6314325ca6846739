package com.lannorel.pdf.stubs;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the annotation objects of the native engine pdfsdk: annotation lists and
 * annotations behind their handles, kept as PDFBox annotation dictionaries of the pages, so they
 * are saved with the document. Engine subtypes and private data are kept under private keys of
 * the dictionary.
 */
final class Annots {

    static final COSName SUBTYPE_KEY = COSName.getPDFName("LNSubType");
    static final COSName PRIVATE_KEY = COSName.getPDFName("LNPrivateData");

    /** Subtype names by the engine's type codes 0-25. */
    static final String[] TYPES = {"Unknown", "Text", "Link", "FreeText", "Line", "Square", "Circle", "Polygon",
            "PolyLine", "Ink", "Highlight", "Underline", "Squiggly", "StrikeOut", "Caret", "Stamp", "Popup",
            "FileAttachment", "Sound", "Movie", "Widget", "Screen", "PrinterMark", "TrapNet", "Watermark", "3D"};

    private Annots() {
    }

    /** The annotation list of a page. */
    static final class AnnotList {
        final Engine.Page page;

        AnnotList(Engine.Page page) {
            this.page = page;
        }

        COSArray array() {
            COSArray a = page.dict.getCOSArray(COSName.ANNOTS);
            if (a == null) {
                a = new COSArray();
                page.dict.setItem(COSName.ANNOTS, a);
            }
            return a;
        }

        List<COSDictionary> items() {
            List<COSDictionary> out = new ArrayList<>();
            COSArray a = array();
            for (int i = 0; i < a.size(); i++) {
                COSBase b = a.getObject(i);
                if (b instanceof COSDictionary) {
                    out.add((COSDictionary) b);
                }
            }
            return out;
        }
    }

    /**
     * An annotation. Its handler is a second handle that outlives removal from the page, so the
     * same dictionary can be put back (undo).
     */
    static final class Annot {
        final Engine.Doc doc;
        final COSDictionary dict;
        long handle;
        long handler;

        Annot(Engine.Doc doc, COSDictionary dict) {
            this.doc = doc;
            this.dict = dict;
        }

        PDAnnotation pd() {
            try {
                return PDAnnotation.createAnnotation(dict);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }

        String subtype() {
            String s = dict.getNameAsString(COSName.SUBTYPE);
            return s == null ? "" : s;
        }
    }

    static long listOf(Engine.Page p) {
        if (p.annotList == 0) {
            p.annotList = Engine.put(new AnnotList(p));
        }
        return p.annotList;
    }

    static long handle(Engine.Doc doc, COSDictionary dict) {
        long h = doc.id(dict, () -> {
            Annot a = new Annot(doc, dict);
            a.handler = Engine.put(a);
            return a;
        });
        Annot a = Engine.get(h, Annot.class);
        if (a.handle == 0) {
            a.handle = h;
        }
        return h;
    }

    /** The annotation behind a handle or a handler. */
    static Annot annot(long handle) {
        return Engine.get(handle, Annot.class);
    }

    static int type(String subtype) {
        for (int i = 1; i < TYPES.length; i++) {
            if (TYPES[i].equalsIgnoreCase(subtype)) {
                return i;
            }
        }
        return 0;
    }

    /** Opacity 0 hides an annotation while the tools show a snapshot of it. */
    static boolean visible(PDAnnotation a) {
        return a.getCOSObject().getFloat(COSName.CA, 1f) > 0f;
    }

    static float[] floats(COSDictionary dict, COSName key) {
        COSArray a = dict.getCOSArray(key);
        return a == null ? new float[0] : a.toFloatArray();
    }

    static COSArray array(float[] values, int from, int count) {
        COSArray a = new COSArray();
        for (int i = from; i < from + count && i < values.length; i++) {
            a.add(new COSFloat(values[i]));
        }
        return a;
    }

    /** Ink strokes of /InkList. */
    static List<float[]> strokes(COSDictionary dict) {
        List<float[]> out = new ArrayList<>();
        COSArray list = dict.getCOSArray(COSName.INKLIST);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                COSBase b = list.getObject(i);
                if (b instanceof COSArray) {
                    out.add(((COSArray) b).toFloatArray());
                }
            }
        }
        return out;
    }

    static void setStrokes(Annot a, List<float[]> strokes) {
        COSArray list = new COSArray();
        for (float[] s : strokes) {
            list.add(array(s, 0, s.length));
        }
        a.dict.setItem(COSName.INKLIST, list);
        fitRect(a);
    }

    static float borderWidth(COSDictionary dict) {
        COSBase bs = dict.getDictionaryObject(COSName.BS);
        if (bs instanceof COSDictionary) {
            return ((COSDictionary) bs).getFloat(COSName.W, 1f);
        }
        float[] border = floats(dict, COSName.BORDER);
        return border.length >= 3 ? border[2] : 1f;
    }

    /** Sets /Rect to the box of the points of markup and ink annotations, widened by the border. */
    static void fitRect(Annot a) {
        List<float[]> sets = new ArrayList<>(strokes(a.dict));
        sets.add(floats(a.dict, COSName.QUADPOINTS));
        float l = Float.MAX_VALUE, b = Float.MAX_VALUE, r = -Float.MAX_VALUE, t = -Float.MAX_VALUE;
        for (float[] s : sets) {
            for (int i = 0; i + 1 < s.length; i += 2) {
                l = Math.min(l, s[i]);
                r = Math.max(r, s[i]);
                b = Math.min(b, s[i + 1]);
                t = Math.max(t, s[i + 1]);
            }
        }
        if (l <= r) {
            float w = a.subtype().equals("Ink") ? borderWidth(a.dict) : 0;
            a.dict.setItem(COSName.RECT, array(new float[]{l - w, b - w, r + w, t + w}, 0, 4));
        }
    }

    /** Rebuilds the appearance stream after a change. */
    static void refresh(Annot a) {
        a.dict.removeItem(COSName.AP);
        try {
            PDDocument pd = a.doc.pd;
            a.pd().constructAppearances(pd);
        } catch (RuntimeException ignored) {
            // an annotation PDFBox cannot draw keeps no appearance
        }
    }

    /** Maps every x, y pair of the annotation through fx, fy (move, scale). */
    static void mapPoints(Annot a, java.util.function.DoubleUnaryOperator fx, java.util.function.DoubleUnaryOperator fy) {
        for (COSName key : new COSName[]{COSName.RECT, COSName.QUADPOINTS}) {
            float[] v = floats(a.dict, key);
            if (v.length > 0) {
                map(v, fx, fy);
                a.dict.setItem(key, array(v, 0, v.length));
            }
        }
        List<float[]> strokes = strokes(a.dict);
        if (!strokes.isEmpty()) {
            for (float[] s : strokes) {
                map(s, fx, fy);
            }
            COSArray list = new COSArray();
            for (float[] s : strokes) {
                list.add(array(s, 0, s.length));
            }
            a.dict.setItem(COSName.INKLIST, list);
        }
    }

    private static void map(float[] v, java.util.function.DoubleUnaryOperator fx, java.util.function.DoubleUnaryOperator fy) {
        for (int i = 0; i + 1 < v.length; i += 2) {
            v[i] = (float) fx.applyAsDouble(v[i]);
            v[i + 1] = (float) fy.applyAsDouble(v[i + 1]);
        }
    }
}
