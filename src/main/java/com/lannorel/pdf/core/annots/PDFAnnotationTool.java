package com.lannorel.pdf.core.annots;

import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.model.annotate.PDFAnno;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Annotations as the annotation tools use them, over the PDFAnnotation natives. Lists, annotations
 * and handlers are engine handles; rects and points are in PDF space. A handler stays valid after
 * its annotation is deleted, so addAnnotationByHandler can put it back (undo).
 */
public class PDFAnnotationTool {

    private static final int POPUP_WIDTH = 180;
    private static final int POPUP_HEIGHT = 120;
    /** annotation flag: print */
    private static final int FLAG_PRINT = 4;

    private final PDFAnnotation annotation = PDFAnnotation.getInstance();

    public static class PDFAnnotationToolHolder {
        public static final PDFAnnotationTool INSTANCE = new PDFAnnotationTool();

        private PDFAnnotationToolHolder() {
        }
    }

    private PDFAnnotationTool() {
    }

    public static PDFAnnotationTool getInstance() {
        return PDFAnnotationToolHolder.INSTANCE;
    }

    //-------------------list-----------

    /**
     * @return a new empty annotation of the type (PDFAnnotation.ANNOT_TYPE_*) on the list's page
     */
    public long addAnnotation(long annotationList, int type) {
        return annotation.addAnnotation(annotationList, type);
    }

    /**
     * Puts a deleted annotation back at index of the list.
     *
     * @return its annotation handle
     */
    public long addAnnotationByHandler(long annotationList, int index, long handler) {
        return annotation.AddAnnotationByHandler(annotationList, index, handler);
    }

    public void deleteAnnotation(long annotationList, long annot) {
        annotation.removeAnnotation(annotationList, annot);
    }

    public int getAnnotationIndex(long annotationList, long annot) {
        return annotation.getAnnotationIndex(annotationList, annot);
    }

    /**
     * @return each annotation of the list but popups, as {annotation, handler}
     */
    public List<Long[]> getAllAnnotationByAnnotationList(long annotationList) {
        List<Long[]> list = new ArrayList<>();
        for (long annot : getAllAnnotationByAnnotationListNoHandler(annotationList)) {
            list.add(new Long[]{annot, annotation.getAnnotationHandler(annot)});
        }
        return list;
    }

    /**
     * @return each annotation of the list but popups
     */
    public List<Long> getAllAnnotationByAnnotationListNoHandler(long annotationList) {
        List<Long> list = new ArrayList<>();
        if (annotationList == 0) {
            return list;
        }
        int count = annotation.countAnnotationList(annotationList);
        for (int i = 0; i < count; i++) {
            long annot = annotation.getAnnotation(annotationList, i);
            if (annot != 0 && annotation.getAnnotationType(annot) != PDFAnnotation.ANNOT_TYPE_POPUP) {
                list.add(annot);
            }
        }
        return list;
    }

    /**
     * @return the topmost annotation at the point, 0 for none
     */
    public long getAnnotationByPoint(long annotationList, PointF pdfPoint) {
        return annotation.getAnnotationAt(annotationList, pdfPoint.x, pdfPoint.y);
    }

    //-------------------properties-----------

    public long getAnnotationHandler(long annot) {
        return annotation.getAnnotationHandler(annot);
    }

    public int getAnnotationType(long annot) {
        return annotation.getAnnotationType(annot);
    }

    /**
     * @return the engine subtype (5 marker pen, 6 area highlight, 7 text box)
     */
    public int getAnnotationSubType(long annot) {
        return annotation.getAnnotationSubType(annot);
    }

    /**
     * @return the rect in PDF space (top > bottom), null for no annotation
     */
    public RectF getAnnotationRect(long annot) {
        if (annot == 0) {
            return null;
        }
        float[] ltrb = new float[4];
        annotation.getAnnotationRect(annot, ltrb);
        return new RectF(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);
    }

    public int getAnnotationColor(long annot) {
        return annotation.getColor(annot);
    }

    public void setAnnotationColor(long annot, int color) {
        annotation.setColor(annot, color);
        annotation.generateAppearance(annot);
    }

    public float getAnnotationOpacity(long annot) {
        return annotation.getOpacity(annot);
    }

    /**
     * @param regenerate rebuild the appearance; left off while an annotation is hidden (alpha 0)
     *                   during a drag
     */
    public void setAnnotationAlpha(long annot, float alpha, boolean regenerate) {
        annotation.setOpacity(annot, alpha);
        if (regenerate) {
            annotation.generateAppearance(annot);
        }
    }

    public int getAnnotationWidth(long annot) {
        return annotation.getBorderWidth(annot);
    }

    public void setAnnotationWidth(long annot, float width) {
        annotation.setBorderWidth(annot, Math.round(width));
        annotation.generateAppearance(annot);
    }

    /**
     * @return the text of the annotation, or of its popup when the annotation itself has none
     */
    public String getAnnotationContent(long annot) {
        String content = annotation.getContents(annot);
        if (content == null || content.isEmpty()) {
            long popup = annotation.getPopup(annot);
            if (popup != 0) {
                content = annotation.getContents(popup);
            }
        }
        return content == null ? "" : content;
    }

    /**
     * @return the text of the annotation itself
     */
    public String getAnnotationContentNoPopup(long annot) {
        String content = annotation.getContents(annot);
        return content == null ? "" : content;
    }

    /**
     * Sets the text of the annotation and of its popup.
     */
    public void setAnnotationContents(long annot, String text) {
        annotation.setContents(annot, text, 0);
        long popup = annotation.getPopup(annot);
        if (popup != 0) {
            annotation.setContents(popup, text, 0);
        }
    }

    /**
     * @return the value kept under key, "" when there is none
     */
    public String getAnnotationPrivateData(long annot, String key) {
        if (annotation.isKeyExist(annot, key) == 0) {
            return "";
        }
        String data = annotation.getPrivateData(annot, key);
        return data == null ? "" : data;
    }

    public void setAnnotationPrivateData(long annot, String key, String value) {
        annotation.setPrivateData(annot, key, value);
    }

    //-------------------geometry-----------

    /**
     * Moves the annotation (and its popup) by dx, dy in PDF units.
     */
    public void moveAnnotation(long annot, float dx, float dy) {
        annotation.moveAnnotation(annot, dx, dy);
    }

    /**
     * Scales the annotation into the rect (PDF space).
     */
    public void fitAnnotationRect(long annot, RectF rect) {
        annotation.scaleToRect(annot, rect.left, rect.top, rect.right, rect.bottom);
    }

    public boolean isPointTextInTextAnnotation(long annot, float x, float y) {
        return annotation.isPointInEditArea(annot, x, y) != 0;
    }

    //-------------------ink-----------

    /**
     * @return the strokes of an ink annotation, in PDF space
     */
    public List<List<PointF>> getPencilAnnotationPoints(long ink) {
        List<List<PointF>> strokes = new ArrayList<>();
        int segments = annotation.countInkPointsSegment(ink);
        for (int s = 0; s < segments; s++) {
            int count = annotation.countInkSegPoints(ink, s);
            float[] points = new float[count * 2];
            annotation.GetInkPointsSegment(ink, s, points, 0);
            List<PointF> stroke = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                stroke.add(new PointF(points[i * 2], points[i * 2 + 1]));
            }
            strokes.add(stroke);
        }
        return strokes;
    }

    /**
     * Replaces the strokes of an ink annotation (undo/redo).
     */
    public void setPencilAnnotationPoints(long ink, List<List<PointF>> strokes) {
        for (int i = 0; i < strokes.size(); i++) {
            float[] points = toArray(strokes.get(i));
            if (i == 0) {
                annotation.setPoints(ink, points, points.length / 2, 0);
            } else {
                annotation.appendInkPoints(ink, points, 0);
            }
        }
        annotation.generateAppearance(ink);
    }

    /**
     * Adds one stroke of pointCount points (x, y pairs) to an ink annotation.
     */
    public void addMorePathInfo(long ink, float[] points, int pointCount) {
        annotation.appendInkPoints(ink, Arrays.copyOf(points, pointCount * 2), 0);
    }

    public boolean isInkPointInRect(long ink, RectF rect) {
        return annotation.isInkPointsInRect(ink, rect.left, rect.top, rect.right, rect.bottom) != 0;
    }

    /**
     * Erases the parts of the strokes under the rect (PDF space).
     *
     * @return true when something was erased
     */
    public boolean doEraser(long ink, RectF rect) {
        float radius = Math.max(Math.abs(rect.width()), Math.abs(rect.height())) / 2;
        return annotation.doEraser(ink, rect.centerX(), rect.centerY(), radius, radius) != 0;
    }

    //-------------------new annotations-----------

    private static float[] toArray(List<PointF> points) {
        float[] out = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            out[i * 2] = points.get(i).x;
            out[i * 2 + 1] = points.get(i).y;
        }
        return out;
    }

    private void setCommon(PDFAnno anno) {
        long annot = anno.getAnnotationInstance();
        annotation.setAnnotationName(annot, anno.getAnnotationName());
        annotation.setAuthor(annot, anno.getAuthor());
        annotation.setColor(annot, anno.getColor());
        annotation.setDate(annot, anno.getDate(), anno.getCreateOrModify());
        annotation.setAnnotationFlags(annot, FLAG_PRINT);
    }

    /**
     * Writes a new markup (quads, 4 points each) or note (2 points: its rect).
     */
    public void setAnnotationCommonInfo(PDFAnno anno) {
        long annot = anno.getAnnotationInstance();
        setCommon(anno);
        if (anno.getSubType() != 0) {
            annotation.setAnnotationSubType(annot, anno.getSubType());
        }
        if (anno.getPoints() != null) {
            if (annotation.getAnnotationType(annot) == PDFAnnotation.ANNOT_TYPE_TEXT && anno.getPointsCount() >= 1) {
                annotation.setFixedIconParams(annot, PDFAnnotation.ANNOT_TYPE_TEXT, anno.getPoints()[0], anno.getPoints()[1], 0);
            } else {
                annotation.setPoints(annot, anno.getPoints(), anno.getPointsCount(), 0);
            }
        }
        annotation.generateAppearance(annot);
    }

    /**
     * Writes a new ink annotation: one stroke, width, opacity and subtype (5 marker pen).
     */
    public void setAnnotationPencilInfo(PDFAnno anno) {
        long annot = anno.getAnnotationInstance();
        setCommon(anno);
        annotation.setAnnotationSubType(annot, anno.getSubType());
        annotation.setBorderWidth(annot, anno.getBorderWidth());
        annotation.setOpacity(annot, anno.getAlpha());
        if (anno.getPoints() != null) {
            annotation.setPoints(annot, anno.getPoints(), anno.getPointsCount(), 0);
        }
        annotation.generateAppearance(annot);
    }

    /**
     * Writes a new text box: its rect (2 points), fill colour and subtype (7).
     */
    public void setTextAnnotationInfo(PDFAnno anno) {
        long annot = anno.getAnnotationInstance();
        setCommon(anno);
        annotation.setAnnotationSubType(annot, anno.getSubType());
        annotation.setFillColor(annot, anno.getFillColor());
        if (anno.getPoints() != null) {
            annotation.setPoints(annot, anno.getPoints(), anno.getPointsCount(), 0);
        }
        annotation.generateAppearance(annot);
    }

    /**
     * Makes a new popup closed, printable, with a default size.
     */
    public void setPopupCommonInfo(long popup) {
        annotation.setAnnotationFlags(popup, FLAG_PRINT);
        annotation.setPopupOpen(popup, 0);
        annotation.setPopupRect(popup, new float[]{0, POPUP_HEIGHT, POPUP_WIDTH, 0});
    }

    public void linkAnnotationPopup(long annot, long popup) {
        annotation.setPopup(annot, popup);
        annotation.setParent(popup, annot);
    }

    public void generateAppearanceAnnotation(long annot) {
        annotation.generateAppearance(annot);
    }

    /**
     * @return a paragraph handle for editing the text of a text box with ParaGraphTool
     */
    public long startEditTextAnnotation(long freeText) {
        return annotation.startEditText(freeText);
    }
}
