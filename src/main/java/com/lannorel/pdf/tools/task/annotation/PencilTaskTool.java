package com.lannorel.pdf.tools.task.annotation;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.core.annots.PDFAnnotation;
import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.model.annotate.PDFAnno;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.drawtool.annotation.DrawPenTool;
import com.lannorel.pdf.tools.task.TaskDeal;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.pencil.PencilWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Pencil annotations (opaque ink, not a marker pen). Drawing: each stroke is followed in page
 * pixels and, when the finger lifts, written as an ink annotation (the first stroke makes it,
 * later ones are added to it until addNewAnnotation). Selecting: the annotation's box and strokes
 * in page pixels for DrawPenTool, and its popup window; while selected the annotation itself is
 * hidden (alpha 0), so that the strokes drawn here show where it is moved to.
 */
public class PencilTaskTool implements TaskDeal {

    private PDFView pdfView;
    private PencilWindow pencilWindow;
    private volatile long annotate = 0;
    private volatile long annotationList = 0;
    /** page of annotate, and the lock for annotate's writes from the background */
    private volatile int annotatePage = -1;
    private final Object annotateLock = new Object();
    private int page;
    private float alpha = 1f;
    /** box of the selected annotation in page pixels */
    private RectF originListRect;
    /** its strokes in page pixels */
    private final List<Path> pointPaths = new ArrayList<>();
    /** the stroke being drawn, in PDF space, and its page */
    private final List<PointF> stroke = new ArrayList<>();
    private int strokePage = -1;

    public static class PencilHolder {
        public static final PencilTaskTool INSTANCE = new PencilTaskTool();

        private PencilHolder() {
        }
    }

    public static PencilTaskTool getInstance() {
        return PencilHolder.INSTANCE;
    }

    /**
     * Shows the annotation again and drops the selection.
     */
    @Override
    public void clean() {
        if (pdfView != null && annotate != 0) {
            PDFAnnotationTool.getInstance().setAnnotationAlpha(annotate, alpha, true);
            pdfView.refreshAnno(page, false);
        }
        forceClean();
        dismissOperateWindow();
    }

    /**
     * Drops the selection without touching the annotation.
     */
    public void forceClean() {
        annotate = 0;
        annotationList = 0;
        originListRect = null;
        pointPaths.clear();
        alpha = 1f;
    }

    /**
     * The next pencil stroke starts a new annotation.
     */
    public void addNewAnnotation() {
        synchronized (annotateLock) {
            annotate = 0;
            annotationList = 0;
        }
    }

    public void dismissOperateWindow() {
        if (pdfView != null) {
            pdfView.post(() -> {
                if (pencilWindow != null && pencilWindow.isShowing()) {
                    pencilWindow.dismiss();
                }
            });
        }
    }

    /**
     * A tap on an existing pencil annotation: select it.
     */
    public void pointNote(final PDFView pdfView, final long annotationList, final long annotate) {
        if (pdfView == null || annotationList == 0 || annotate == 0) {
            return;
        }
        this.pdfView = pdfView;
        this.annotate = annotate;
        this.annotationList = annotationList;
        page = pdfView.getSelectPage();
        annotatePage = page;
        int color = PDFAnnotationTool.getInstance().getAnnotationColor(annotate);
        DrawPenTool.getInstance().setSelectPaintColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
        refreshListRect();
        refreshPencilPath(pdfView, annotationList, annotate);
        alpha = PDFAnnotationTool.getInstance().getAnnotationOpacity(annotate);
        PDFAnnotationTool.getInstance().setAnnotationAlpha(annotate, 0f, false);
        pdfView.post(() -> {
            pdfView.refreshAnno();
            if (pencilWindow == null) {
                pencilWindow = new PencilWindow(pdfView);
            }
            pencilWindow.setAnnotationList(annotationList);
            pencilWindow.setAnnotation(annotate);
            RectF rect = getOriginListRect();
            if (rect != null) {
                pencilWindow.showOrUpdate(pdfView, rect, !pencilWindow.isShowing());
            }
        });
    }

    /**
     * Takes the annotation's box again from AnnotationTaskTool (after a move or resize).
     */
    public void refreshListRect() {
        RectF rect = AnnotationTaskTool.getInstance().getOriginRect();
        if (rect == null) {
            originListRect = null;
            return;
        }
        originListRect = new RectF(rect);
        Util.normalRect(originListRect);
    }

    /**
     * Reads the annotation's strokes again into page pixels.
     */
    public void refreshPencilPath(final PDFView pdfView, final long annotationList, final long annotate) {
        if (pdfView == null || pdfView.pdfLayoutManager == null || annotationList == 0 || annotate == 0) {
            return;
        }
        int width = PDFAnnotationTool.getInstance().getAnnotationWidth(annotate);
        DrawPenTool.getInstance().setSelectPaintWidth(Util.toPxValue(Util.getDensityDPI(pdfView.getContext()), width));
        SizeF size = pdfView.pdfLayoutManager.getPageSize(page);
        long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfView.pdfLayoutManager.getPdfDocument(), page, 0, 0,
                (int) (size.getWidth() + 0.5f), (int) (size.getHeight() + 0.5f));
        List<Path> paths = new ArrayList<>();
        for (List<PointF> stroke : PDFAnnotationTool.getInstance().getPencilAnnotationPoints(annotate)) {
            Path path = new Path();
            for (int i = 0; i < stroke.size(); i++) {
                PointF point = PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix, stroke.get(i), false);
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                }
                path.lineTo(point.x, point.y);
            }
            paths.add(path);
        }
        PDFCoreTool.getInstance().releaseMatrix(matrix);
        synchronized (pointPaths) {
            pointPaths.clear();
            pointPaths.addAll(paths);
        }
    }

    /**
     * Starts a stroke at the view point, on the page under it.
     */
    public void pencilStart(PDFView pdfView, float x, float y) {
        this.pdfView = pdfView;
        int pointPage = CommonTool.getInstance().getPointPage(pdfView, x, y);
        if (pointPage != page || annotate == 0) {
            addNewAnnotation();
        }
        page = pointPage;
        pdfView.setSelectPage(page);
        synchronized (stroke) {
            stroke.clear();
            strokePage = page;
        }
        pencilMove(pdfView, x, y);
    }

    /**
     * Adds the view point to the stroke when it lies on the stroke's page.
     */
    public void pencilMove(PDFView pdfView, float x, float y) {
        if (strokePage < 0 || CommonTool.getInstance().getPointInPage(pdfView, x, y, 0, strokePage) == null) {
            return;
        }
        PointF pdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, strokePage, x, y);
        if (pdfPoint != null) {
            synchronized (stroke) {
                stroke.add(pdfPoint);
            }
            pdfView.redraw();
        }
    }

    /**
     * Writes the stroke into the page's pencil annotation, made with the pencil settings.
     */
    public void pencilUp() {
        final float[] points;
        final int strokeOn;
        synchronized (stroke) {
            points = new float[stroke.size() * 2];
            for (int i = 0; i < stroke.size(); i++) {
                points[i * 2] = stroke.get(i).x;
                points[i * 2 + 1] = stroke.get(i).y;
            }
            stroke.clear();
            strokeOn = strokePage;
            strokePage = -1;
        }
        final PDFView view = pdfView;
        if (points.length == 0 || view == null) {
            return;
        }
        BackgroundThread.post(() -> {
            synchronized (annotateLock) {
                if (annotate != 0 && annotatePage == strokeOn) {
                    PDFAnnotationTool.getInstance().addMorePathInfo(annotate, points, points.length / 2);
                } else {
                    PDFDocument document = view.pdfLayoutManager.getPdfDocument();
                    long list = PDFCoreTool.getInstance().getAnnotationList(document, strokeOn);
                    long annotation = AnnotationTaskTool.getInstance().addAnnotation(list, PDFAnnotation.ANNOT_TYPE_INK);
                    long popup = AnnotationTaskTool.getInstance().addPopup(list);
                    if (annotation == 0 || popup == 0) {
                        return;
                    }
                    AnnotationTaskTool.getInstance().linkPopup(annotation, popup);
                    AnnotationMode mode = AnnotationMode.pencil;
                    PDFAnno anno = new PDFAnno();
                    anno.setAnnotationInstance(annotation);
                    anno.setAnnotationName(String.valueOf(System.currentTimeMillis()));
                    anno.setAuthor(PDFViewPreferenceUtil.getAnnotateAuthor(view.getContext()));
                    anno.setColor(PDFViewPreferenceUtil.getAnnotationColor(mode.name(), Const.annotationPencilColor));
                    anno.setDate(Util.getTimePDFAnnotation());
                    anno.setCreateOrModify(0);
                    anno.setBorderWidth((int) (PDFViewPreferenceUtil.getAnnotationWidth(mode.name(), Const.annotationPencilWidth) + 0.5f));
                    anno.setAlpha(1f);
                    anno.setPoints(points);
                    anno.setPointsCount(points.length / 2);
                    PDFAnnotationTool.getInstance().setAnnotationPencilInfo(anno);
                    annotate = annotation;
                    annotationList = list;
                    annotatePage = strokeOn;
                }
            }
            view.post(() -> view.refreshAnno(strokeOn));
        });
    }

    /**
     * @return the stroke being drawn in document space, null when none
     */
    public Path getDrawingPath(PDFView pdfView) {
        synchronized (stroke) {
            if (stroke.isEmpty() || strokePage < 0) {
                return null;
            }
            SizeF size = pdfView.pdfLayoutManager.getPageSize(strokePage);
            long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfView.pdfLayoutManager.getPdfDocument(), strokePage, 0, 0,
                    (int) (size.getWidth() + 0.5f), (int) (size.getHeight() + 0.5f));
            Path path = new Path();
            for (int i = 0; i < stroke.size(); i++) {
                PointF point = CommonTool.getInstance().getScreenPoint(
                        PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix, stroke.get(i), false), pdfView, strokePage);
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                }
                path.lineTo(point.x, point.y);
            }
            PDFCoreTool.getInstance().releaseMatrix(matrix);
            return path;
        }
    }

    public long getAnnotate() {
        return annotate;
    }

    public long getAnnotationList() {
        return annotationList;
    }

    /**
     * @return the selected box in page pixels, null when nothing is selected
     */
    public RectF getOriginListRectInfo() {
        return originListRect;
    }

    /**
     * @return the selected box in document space
     */
    public RectF getOriginListRect() {
        if (originListRect == null || pdfView == null) {
            return null;
        }
        RectF rect = CommonTool.getInstance().getScreenRect(originListRect, pdfView, page);
        Util.normalRect(rect);
        return rect;
    }

    /**
     * @return the selected strokes in document space, null when none
     */
    public List<Path> getPointPaths(PDFView pdfView) {
        synchronized (pointPaths) {
            if (pointPaths.isEmpty()) {
                return null;
            }
            return CommonTool.getInstance().getScreenPath(new ArrayList<>(pointPaths), pdfView, page);
        }
    }
}
