/*
 * Robolectric shadow that keeps each annotation as a PDFBox COSDictionary in its page's annotation
 * array and hands out handles through Annots. Each native holds Engine.LOCK, resolves its handles,
 * does nothing or returns 0, -1, null or an empty string when one doesn't resolve, and otherwise
 * edits the dictionary directly. Calls that change geometry, colour or text then rebuild the
 * appearance with Annots.refresh. The private helpers do the geometry and parsing without locking:
 * rect bounds, point lists, colour conversion, the default-appearance string and eraser distances.
 * drawAnnotation renders one annotation alone on a scratch page with PDFRenderer into an engine
 * bitmap.
 */
package com.lannorel.pdf.stubs;

import com.lannorel.pdf.core.annots.PDFAnnotation;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the pdfsdk natives of PDFAnnotation under Robolectric: annotation lists and
 * annotations kept as PDFBox annotation dictionaries (see {@link Annots}), appearances built by
 * PDFBox. Natives that no code reaches are left unshadowed.
 */
@Implements(PDFAnnotation.class)
public class ShadowPDFAnnotation {

    private static final COSName OPEN = COSName.getPDFName("Open");

    /**
     * Shadowing __staticInitializer__ with an empty body means Robolectric does not run
     * PDFAnnotation's own static initializer.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected long addAnnotation(long page, int type) {
        synchronized (Engine.LOCK) {
            Annots.AnnotList list = Engine.get(page, Annots.AnnotList.class);
            if (list == null || type <= 0 || type >= Annots.TYPES.length) {
                return 0;
            }
            COSDictionary dict = new COSDictionary();
            dict.setItem(COSName.TYPE, COSName.ANNOT);
            dict.setName(COSName.SUBTYPE, Annots.TYPES[type]);
            dict.setItem(COSName.RECT, Annots.array(new float[4], 0, 4));
            dict.setItem(COSName.P, list.page.dict);
            dict.setInt(COSName.F, 4); // print
            if (type == PDFAnnotation.ANNOT_TYPE_FREETEXT) {
                dict.setString(COSName.DA, "/Helv 12 Tf 0 0 0 rg");
            }
            list.array().add(dict);
            return Annots.handle(list.page.doc, dict);
        }
    }

    @Implementation
    protected int getAnnotationType(long annotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            return a == null ? 0 : Annots.type(a.subtype());
        }
    }

    @Implementation
    protected int getAnnotationSubType(long annotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            return a == null ? 0 : a.dict.getInt(Annots.SUBTYPE_KEY, 0);
        }
    }

    @Implementation
    protected void setAnnotationSubType(long annotation, int subtype) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null) {
                a.dict.setInt(Annots.SUBTYPE_KEY, subtype);
            }
        }
    }

    @Implementation
    protected void removeAnnotation(long page, long annotation) {
        synchronized (Engine.LOCK) {
            Annots.AnnotList list = Engine.get(page, Annots.AnnotList.class);
            Annots.Annot a = Annots.annot(annotation);
            if (list != null && a != null) {
                COSArray array = list.array();
                for (int i = array.size() - 1; i >= 0; i--) {
                    if (array.getObject(i) == a.dict) {
                        array.remove(i);
                    }
                }
            }
        }
    }

    @Implementation
    protected String getAnnotationName(long handle) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(handle);
            return a == null ? null : a.dict.getString(COSName.NM);
        }
    }

    @Implementation
    protected void setAnnotationName(long handle, String name) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(handle);
            if (a != null) {
                a.dict.setString(COSName.NM, name);
            }
        }
    }

    @Implementation
    protected long getAnnotation(long page, int index) {
        synchronized (Engine.LOCK) {
            Annots.AnnotList list = Engine.get(page, Annots.AnnotList.class);
            if (list == null) {
                return 0;
            }
            List<COSDictionary> items = list.items();
            return index < 0 || index >= items.size() ? 0 : Annots.handle(list.page.doc, items.get(index));
        }
    }

    @Implementation
    protected int getAnnotationIndex(long page, long annotation) {
        synchronized (Engine.LOCK) {
            Annots.AnnotList list = Engine.get(page, Annots.AnnotList.class);
            Annots.Annot a = Annots.annot(annotation);
            return list == null || a == null ? -1 : list.items().indexOf(a.dict);
        }
    }

    @Implementation
    protected int countAnnotationList(long annotationlist) {
        synchronized (Engine.LOCK) {
            Annots.AnnotList list = Engine.get(annotationlist, Annots.AnnotList.class);
            return list == null ? 0 : list.items().size();
        }
    }

    @Implementation
    protected void getAnnotationRect(long annotation, float[] RectLTRB) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null) {
                float[] r = rect(a.dict);
                RectLTRB[0] = r[0];
                RectLTRB[1] = r[3];
                RectLTRB[2] = r[2];
                RectLTRB[3] = r[1];
            }
        }
    }

    @Implementation
    protected int getColor(long annotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a == null) {
                return 0;
            }
            float[] c = a.subtype().equals("FreeText") ? daColor(a.dict) : Annots.floats(a.dict, COSName.C);
            return toColor(c);
        }
    }

    @Implementation
    protected void setColor(long annotationhandle, int color) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotationhandle);
            if (a == null) {
                return;
            }
            if (a.subtype().equals("FreeText")) {
                float size = daSize(a.dict);
                a.dict.setString(COSName.DA, String.format(java.util.Locale.ROOT, "/Helv %.1f Tf %.3f %.3f %.3f rg",
                        size, ((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f));
            } else {
                a.dict.setItem(COSName.C, rgb(color));
            }
            Annots.refresh(a);
        }
    }

    @Implementation
    protected float getOpacity(long annotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            return a == null ? 1f : a.dict.getFloat(COSName.CA, 1f);
        }
    }

    @Implementation
    protected void setOpacity(long annotation, float opacity) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null) {
                a.dict.setFloat(COSName.CA, opacity);
                if (opacity > 0) {
                    Annots.refresh(a);
                }
            }
        }
    }

    @Implementation
    protected int getBorderWidth(long annotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            return a == null ? 0 : Math.round(Annots.borderWidth(a.dict));
        }
    }

    @Implementation
    protected void setBorderWidth(long annotation, int borderWidth) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null) {
                COSDictionary bs = new COSDictionary();
                bs.setItem(COSName.TYPE, COSName.BORDER);
                bs.setInt(COSName.W, borderWidth);
                a.dict.setItem(COSName.BS, bs);
                Annots.fitRect(a);
                Annots.refresh(a);
            }
        }
    }

    @Implementation
    protected long getPopup(long annotationhandle) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotationhandle);
            COSBase popup = a == null ? null : a.dict.getDictionaryObject(COSName.POPUP);
            return popup instanceof COSDictionary ? Annots.handle(a.doc, (COSDictionary) popup) : 0;
        }
    }

    @Implementation
    protected void setPopup(long annotationhandle, long popup) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotationhandle);
            Annots.Annot p = Annots.annot(popup);
            if (a != null && p != null) {
                a.dict.setItem(COSName.POPUP, p.dict);
                p.dict.setItem(COSName.PARENT, a.dict);
            }
        }
    }

    @Implementation
    protected void setAnnotationFlags(long annotationhandle, int flag) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotationhandle);
            if (a != null) {
                a.dict.setInt(COSName.F, flag);
            }
        }
    }

    @Implementation
    protected String getContents(long annotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            String s = a == null ? null : a.dict.getString(COSName.CONTENTS);
            return s == null ? "" : s;
        }
    }

    @Implementation
    protected void setContents(long annotation, String contents, int editType) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null) {
                a.dict.setString(COSName.CONTENTS, contents == null ? "" : contents);
                if (a.subtype().equals("FreeText")) {
                    Annots.refresh(a);
                }
            }
        }
    }

    @Implementation
    protected void setAuthor(long annotation, String author) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null) {
                a.dict.setString(COSName.T, author);
            }
        }
    }

    @Implementation
    protected void generateAppearance(long annotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null) {
                Annots.refresh(a);
            }
        }
    }

    @Implementation
    protected void updateContent(long handler, String contents, long font, float fontSize, int textColor, float annotationWidth, float annotationHeight) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(handler);
            if (a == null) {
                return;
            }
            float[] r = rect(a.dict);
            a.dict.setItem(COSName.RECT, Annots.array(new float[]{r[0], r[3] - annotationHeight, r[0] + annotationWidth, r[3]}, 0, 4));
            a.dict.setString(COSName.DA, String.format(java.util.Locale.ROOT, "/Helv %.1f Tf %.3f %.3f %.3f rg", fontSize,
                    ((textColor >> 16) & 0xFF) / 255f, ((textColor >> 8) & 0xFF) / 255f, (textColor & 0xFF) / 255f));
            a.dict.setString(COSName.CONTENTS, contents == null ? "" : contents);
            Annots.refresh(a);
        }
    }

    @Implementation
    protected long startEditText(long annotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            return a == null ? 0 : Paragraphs.forTextBox(a);
        }
    }

    @Implementation
    protected int isPointInAnnotation(long annotation, float x, float y) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            return a != null && contains(rect(a.dict), x, y) ? 1 : 0;
        }
    }

    @Implementation
    protected void setFillColor(long annotation, int color) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a == null) {
                return;
            }
            if ((color >>> 24) == 0) {
                a.dict.removeItem(COSName.C);
            } else {
                a.dict.setItem(COSName.C, rgb(color));
            }
            Annots.refresh(a);
        }
    }

    @Implementation
    protected void setPopupRect(long annotation, float[] ltrb) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null) {
                a.dict.setItem(COSName.RECT, Annots.array(new float[]{Math.min(ltrb[0], ltrb[2]), Math.min(ltrb[1], ltrb[3]),
                        Math.max(ltrb[0], ltrb[2]), Math.max(ltrb[1], ltrb[3])}, 0, 4));
            }
        }
    }

    @Implementation
    protected void setPopupOpen(long annotation, int b) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null) {
                a.dict.setBoolean(OPEN, b != 0);
            }
        }
    }

    @Implementation
    protected int getPointCounts(long annotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            return a == null ? 0 : points(a).length / 2;
        }
    }

    @Implementation
    protected int getPoints(long annotation, float[] points, int index) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a == null || points == null) {
                return 0;
            }
            float[] all = points(a);
            System.arraycopy(all, 0, points, 0, Math.min(all.length, points.length));
            return all.length / 2;
        }
    }

    @Implementation
    protected int setPoints(long annotation, float[] points, int count, int offset) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a == null || points == null) {
                return 0;
            }
            // count is a number of points; a caller passing the float count is taken as meant
            int floats = offset + count * 2 <= points.length ? count * 2 : Math.min(count, points.length - offset);
            String subtype = a.subtype();
            if (subtype.equals("Ink")) {
                List<float[]> strokes = new ArrayList<>();
                strokes.add(java.util.Arrays.copyOfRange(points, offset, offset + floats));
                Annots.setStrokes(a, strokes);
            } else if (subtype.equals("Highlight") || subtype.equals("Underline") || subtype.equals("StrikeOut") || subtype.equals("Squiggly")) {
                a.dict.setItem(COSName.QUADPOINTS, Annots.array(points, offset, floats));
                Annots.fitRect(a);
            } else {
                float l = Float.MAX_VALUE, b = Float.MAX_VALUE, r = -Float.MAX_VALUE, t = -Float.MAX_VALUE;
                for (int i = offset; i + 1 < offset + floats; i += 2) {
                    l = Math.min(l, points[i]);
                    r = Math.max(r, points[i]);
                    b = Math.min(b, points[i + 1]);
                    t = Math.max(t, points[i + 1]);
                }
                if (l <= r) {
                    a.dict.setItem(COSName.RECT, Annots.array(new float[]{l, b, r, t}, 0, 4));
                }
            }
            Annots.refresh(a);
            return 1;
        }
    }

    @Implementation
    protected void scaleToRect(long annotation, float left, float top, float right, float bottom) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a == null) {
                return;
            }
            float[] r = rect(a.dict);
            float l = Math.min(left, right), b = Math.min(top, bottom);
            double sx = r[2] > r[0] ? (Math.max(left, right) - l) / (r[2] - r[0]) : 1;
            double sy = r[3] > r[1] ? (Math.max(top, bottom) - b) / (r[3] - r[1]) : 1;
            Annots.mapPoints(a, x -> l + (x - r[0]) * sx, y -> b + (y - r[1]) * sy);
            Annots.refresh(a);
        }
    }

    @Implementation
    protected void setParent(long annotation, long parent) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            Annots.Annot p = Annots.annot(parent);
            if (a != null && p != null) {
                a.dict.setItem(COSName.PARENT, p.dict);
            }
        }
    }

    @Implementation
    protected long AddAnnotationByHandler(long page, int type, long annotation) {
        synchronized (Engine.LOCK) {
            // type is the index in the list to put the annotation back at
            Annots.AnnotList list = Engine.get(page, Annots.AnnotList.class);
            Annots.Annot a = Annots.annot(annotation);
            if (list == null || a == null) {
                return 0;
            }
            COSArray array = list.array();
            if (!list.items().contains(a.dict)) {
                array.add(Math.max(0, Math.min(type, array.size())), a.dict);
            }
            a.dict.setItem(COSName.P, list.page.dict);
            return a.handle;
        }
    }

    @Implementation
    protected void moveAnnotation(long annotation, float x, float y) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null) {
                Annots.mapPoints(a, v -> v + x, v -> v + y);
                COSBase popup = a.dict.getDictionaryObject(COSName.POPUP);
                if (popup instanceof COSDictionary) {
                    Annots.mapPoints(Annots.annot(Annots.handle(a.doc, (COSDictionary) popup)), v -> v + x, v -> v + y);
                }
                Annots.refresh(a);
            }
        }
    }

    @Implementation
    protected long getAnnotationHandler(long annotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            return a == null ? 0 : a.handler;
        }
    }

    @Implementation
    protected int doEraser(long annotation, float x, float y, float radius, float farest) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a == null) {
                return 0;
            }
            List<float[]> out = new ArrayList<>();
            boolean erased = false;
            for (float[] s : Annots.strokes(a.dict)) {
                List<Float> part = new ArrayList<>();
                for (int i = 0; i + 1 < s.length; i += 2) {
                    if (Math.hypot(s[i] - x, s[i + 1] - y) <= radius) {
                        erased = true;
                        addPart(out, part);
                        part = new ArrayList<>();
                    } else {
                        // the eraser lies on the line from the last kept point: cut it there
                        if (!part.isEmpty() && segmentDistance(s[i - 2], s[i - 1], s[i], s[i + 1], x, y) <= radius) {
                            erased = true;
                            addPart(out, part);
                            part = new ArrayList<>();
                        }
                        part.add(s[i]);
                        part.add(s[i + 1]);
                    }
                }
                addPart(out, part);
            }
            if (erased) {
                Annots.setStrokes(a, out);
                Annots.refresh(a);
            }
            return erased ? 1 : 0;
        }
    }

    /** Distance from (x, y) to the segment from (ax, ay) to (bx, by). */
    private static double segmentDistance(float ax, float ay, float bx, float by, float x, float y) {
        double dx = bx - ax, dy = by - ay;
        double length = dx * dx + dy * dy;
        double t = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - ax) * dx + (y - ay) * dy) / length));
        return Math.hypot(ax + t * dx - x, ay + t * dy - y);
    }

    private static void addPart(List<float[]> out, List<Float> part) {
        if (part.size() >= 4) {
            float[] f = new float[part.size()];
            for (int i = 0; i < f.length; i++) {
                f[i] = part.get(i);
            }
            out.add(f);
        }
    }

    @Implementation
    protected long getAnnotationAt(long page, float x, float y) {
        synchronized (Engine.LOCK) {
            Annots.AnnotList list = Engine.get(page, Annots.AnnotList.class);
            if (list == null) {
                return 0;
            }
            List<COSDictionary> items = list.items();
            for (int i = items.size() - 1; i >= 0; i--) {
                COSDictionary d = items.get(i);
                if (!"Popup".equals(d.getNameAsString(COSName.SUBTYPE)) && contains(rect(d), x, y)) {
                    return Annots.handle(list.page.doc, d);
                }
            }
            return 0;
        }
    }

    @Implementation
    protected void setPrivateData(long annotation, String SDK, String privateData) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            if (a != null && SDK != null) {
                COSDictionary data = a.dict.getCOSDictionary(Annots.PRIVATE_KEY);
                if (data == null) {
                    data = new COSDictionary();
                    a.dict.setItem(Annots.PRIVATE_KEY, data);
                }
                data.setString(SDK, privateData == null ? "" : privateData);
            }
        }
    }

    @Implementation
    protected String getPrivateData(long annotation, String SDK) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annotation);
            COSDictionary data = a == null ? null : a.dict.getCOSDictionary(Annots.PRIVATE_KEY);
            return data == null || SDK == null ? null : data.getString(SDK);
        }
    }

    @Implementation
    protected int isKeyExist(long annotation, String SDK) {
        synchronized (Engine.LOCK) {
            return getPrivateData(annotation, SDK) != null ? 1 : 0;
        }
    }

    @Implementation
    protected int countInkPointsSegment(long pdfinkannot) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(pdfinkannot);
            return a == null ? 0 : Annots.strokes(a.dict).size();
        }
    }

    @Implementation
    protected int countInkSegPoints(long pdfinkannot, int segNumber) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(pdfinkannot);
            List<float[]> strokes = a == null ? new ArrayList<>() : Annots.strokes(a.dict);
            return segNumber < 0 || segNumber >= strokes.size() ? 0 : strokes.get(segNumber).length / 2;
        }
    }

    @Implementation
    protected int GetInkPointsSegment(long pdfinkannot, int segNumber, float[] points, int index) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(pdfinkannot);
            List<float[]> strokes = a == null ? new ArrayList<>() : Annots.strokes(a.dict);
            if (segNumber < 0 || segNumber >= strokes.size() || points == null) {
                return 0;
            }
            float[] s = strokes.get(segNumber);
            System.arraycopy(s, 0, points, 0, Math.min(s.length, points.length));
            return s.length / 2;
        }
    }

    @Implementation
    protected int isInkPointsInRect(long pdfinkannot, float left, float top, float right, float bottom) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(pdfinkannot);
            if (a == null) {
                return 0;
            }
            float[] r = {Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom)};
            for (float[] s : Annots.strokes(a.dict)) {
                for (int i = 0; i + 1 < s.length; i += 2) {
                    if (contains(r, s[i], s[i + 1])) {
                        return 1;
                    }
                }
            }
            return 0;
        }
    }

    @Implementation
    protected void appendInkPoints(long pdfinkannot, float[] points, int type) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(pdfinkannot);
            if (a != null && points != null && points.length >= 2) {
                List<float[]> strokes = Annots.strokes(a.dict);
                strokes.add(points.clone());
                Annots.setStrokes(a, strokes);
                Annots.refresh(a);
            }
        }
    }

    /**
     * Draws the annotation alone into an engine bitmap through the matrix (page to bitmap pixels).
     */
    @Implementation
    protected void drawAnnotation(long page, long applebitmap, long startpoint, long mixmatrix, int type) {
        synchronized (Engine.LOCK) {
            // callers pass (annotation, page, bitmap, matrix, 0)
            Annots.Annot a = Annots.annot(page);
            Engine.Page p = Engine.get(applebitmap, Engine.Page.class);
            Engine.EngineBitmap bitmap = Engine.get(startpoint, Engine.EngineBitmap.class);
            AffineTransform matrix = Engine.get(mixmatrix, AffineTransform.class);
            if (a == null || p == null || bitmap == null || matrix == null) {
                return;
            }
            try (PDDocument scratch = new PDDocument()) {
                PDPage src = p.pd();
                PDPage one = new PDPage(src.getMediaBox());
                one.setCropBox(src.getCropBox());
                one.setRotation(src.getRotation());
                COSArray annots = new COSArray();
                annots.add(a.dict);
                one.getCOSObject().setItem(COSName.ANNOTS, annots);
                scratch.addPage(one);
                BufferedImage img = new BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB);
                img.setRGB(0, 0, bitmap.width, bitmap.height, bitmap.pixels, 0, bitmap.width);
                Graphics2D g = img.createGraphics();
                g.setBackground(new Color(0, 0, 0, 0));
                float[] size = Engine.pageSize(src);
                AffineTransform t = new AffineTransform(matrix);
                t.concatenate(Engine.pageTransform(src, 0, 0, Math.round(size[0]), Math.round(size[1])).createInverse());
                g.transform(t);
                new PDFRenderer(scratch).renderPageToGraphics(0, g, Math.round(size[0]) / size[0], Math.round(size[1]) / size[1]);
                g.dispose();
                img.getRGB(0, 0, bitmap.width, bitmap.height, bitmap.pixels, 0, bitmap.width);
            } catch (IOException | java.awt.geom.NoninvertibleTransformException ignored) {
            }
        }
    }

    @Implementation
    protected void setDate(long pdfAnnotation, String timeString, int type) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(pdfAnnotation);
            if (a != null) {
                a.dict.setString(COSName.M, timeString);
                if (type == 0 || !a.dict.containsKey(COSName.CREATION_DATE)) {
                    a.dict.setString(COSName.CREATION_DATE, timeString);
                }
            }
        }
    }

    @Implementation
    protected void setFixedIconParams(long annot, int type, float left, float top, int rotation) {
        synchronized (Engine.LOCK) {
            Annots.Annot a = Annots.annot(annot);
            if (a != null) {
                a.dict.setItem(COSName.RECT, Annots.array(new float[]{left, top - 20, left + 20, top}, 0, 4));
                Annots.refresh(a);
            }
        }
    }

    @Implementation
    protected int isPointInEditArea(long annotHandle, float tempX, float tempY) {
        synchronized (Engine.LOCK) {
            return isPointInAnnotation(annotHandle, tempX, tempY);
        }
    }

    /** /Rect as l, b, r, t. */
    static float[] rect(COSDictionary dict) {
        float[] r = Annots.floats(dict, COSName.RECT);
        if (r.length < 4) {
            return new float[4];
        }
        return new float[]{Math.min(r[0], r[2]), Math.min(r[1], r[3]), Math.max(r[0], r[2]), Math.max(r[1], r[3])};
    }

    private static boolean contains(float[] lbrt, float x, float y) {
        return x >= lbrt[0] && x <= lbrt[2] && y >= lbrt[1] && y <= lbrt[3];
    }

    /** Quad points of markup, all ink points, else the rect as two corners (left-top, right-bottom). */
    private static float[] points(Annots.Annot a) {
        float[] quads = Annots.floats(a.dict, COSName.QUADPOINTS);
        if (quads.length > 0) {
            return quads;
        }
        List<float[]> strokes = Annots.strokes(a.dict);
        if (!strokes.isEmpty()) {
            int n = 0;
            for (float[] s : strokes) {
                n += s.length;
            }
            float[] all = new float[n];
            int at = 0;
            for (float[] s : strokes) {
                System.arraycopy(s, 0, all, at, s.length);
                at += s.length;
            }
            return all;
        }
        float[] r = rect(a.dict);
        return new float[]{r[0], r[3], r[2], r[1]};
    }

    private static COSArray rgb(int color) {
        COSArray c = new COSArray();
        c.add(new COSFloat(((color >> 16) & 0xFF) / 255f));
        c.add(new COSFloat(((color >> 8) & 0xFF) / 255f));
        c.add(new COSFloat((color & 0xFF) / 255f));
        return c;
    }

    private static int toColor(float[] c) {
        if (c.length == 1) {
            c = new float[]{c[0], c[0], c[0]};
        }
        if (c.length < 3) {
            return 0;
        }
        return 0xFF000000 | Math.round(c[0] * 255) << 16 | Math.round(c[1] * 255) << 8 | Math.round(c[2] * 255);
    }

    private static float[] daColor(COSDictionary dict) {
        String[] parts = daParts(dict);
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].equals("rg") && i >= 3) {
                return new float[]{Float.parseFloat(parts[i - 3]), Float.parseFloat(parts[i - 2]), Float.parseFloat(parts[i - 1])};
            }
            if (parts[i].equals("g")) {
                return new float[]{Float.parseFloat(parts[i - 1])};
            }
        }
        return new float[]{0, 0, 0};
    }

    private static float daSize(COSDictionary dict) {
        String[] parts = daParts(dict);
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].equals("Tf")) {
                return Float.parseFloat(parts[i - 1]);
            }
        }
        return 12f;
    }

    private static String[] daParts(COSDictionary dict) {
        String da = dict.getString(COSName.DA);
        return da == null ? new String[0] : da.trim().split("\\s+");
    }
}
