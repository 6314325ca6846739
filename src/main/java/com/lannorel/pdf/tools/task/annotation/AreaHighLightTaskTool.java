/*
 * Supplies TextMarkupTaskTool with the hooks for area highlights (type, mode, default colour, key
 * string and popup window), and adds a drag that builds a rectangle instead of a text selection.
 * For one drag, areaStart, areaMove and areaUp come in that order. Start fixes the page and
 * corner, move stretches the rectangle and clamps it to that page, and up converts it to unzoomed
 * page offsets and writes the annotation on BackgroundThread. dragRect, dragStart and dragPage
 * hold the drag between calls, and getShowRect exposes dragRect while the drag lasts.
 */
package com.lannorel.pdf.tools.task.annotation;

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
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.highlight.AreaHighlightMarkupWindow;


/**
 * Area highlights: a highlight (type 10, engine subtype 6) over a rectangle dragged on a page,
 * whatever lies under it; and the selection of an existing one.
 */
public class AreaHighLightTaskTool extends TextMarkupTaskTool {

    /**
     * Passed to setSubType on each annotation made in areaUp.
     */
    private static final int SUBTYPE_AREA = 6;

    /**
     * Created on the first show and reused; each show updates its annotation list and annotation.
     */
    private AreaHighlightMarkupWindow markupWindow;
    /** the rectangle being dragged, in document space */
    private RectF dragRect;
    private PointF dragStart;
    /**
     * -1 while no drag has a page; areaUp refuses a negative page.
     */
    private int dragPage = -1;

    public static class AreaHighLightHolder {
        /**
         * The holder class is initialised on the first getInstance call, and the JVM runs that
         * initialisation once.
         */
        public static final AreaHighLightTaskTool INSTANCE = new AreaHighLightTaskTool();

        private AreaHighLightHolder() {
        }
    }

    public static AreaHighLightTaskTool getInstance() {
        return AreaHighLightHolder.INSTANCE;
    }

    @Override
    protected int type() {
        return PDFAnnotation.ANNOT_TYPE_HIGHLIGHT;
    }

    @Override
    protected AnnotationMode mode() {
        return AnnotationMode.areaHighlight;
    }

    @Override
    protected int defaultColor() {
        return Const.annotationAreaColor;
    }

    @Override
    protected String timesKey() {
        return "area_highlight";
    }

    @Override
    protected void showWindow(PDFView pdfView, long annotationList, long annotation, RectF screenRect) {
        if (markupWindow == null) {
            markupWindow = new AreaHighlightMarkupWindow(pdfView);
        }
        markupWindow.setAnnotationList(annotationList);
        markupWindow.setAnnotation(annotation);
        // The last argument is true only when the window is not yet showing.
        markupWindow.showOrUpdate(pdfView, screenRect, !markupWindow.isShowing());
    }

    @Override
    protected void dismissWindow() {
        if (markupWindow != null && markupWindow.isShowing()) {
            markupWindow.dismiss();
        }
    }

    @Override
    public void clean() {
        // The drag state is dropped before super.clean clears the shared markup state.
        dragRect = null;
        dragStart = null;
        dragPage = -1;
        super.clean();
    }

    /**
     * @return the rectangle being dragged in document space, null when none
     */
    public RectF getShowRect(PDFView pdfView) {
        return dragRect;
    }

    public void pointHighLight(PDFView pdfView, long annotationList, long annotation) {
        pointMarkup(pdfView, annotationList, annotation);
    }

    /**
     * Starts a rectangle at the view point, on the page under it.
     */
    public void areaStart(PDFView pdfView, float x, float y) {
        this.pdfView = pdfView;
        // The page is fixed at the start, and later points are clamped to it whenever its
        // rectangle is known.
        dragPage = CommonTool.getInstance().getPointPage(pdfView, x, y);
        pdfView.setSelectPage(dragPage);
        // Stored as the view point minus the scroll offsets, the same space as getSelectPageRectF,
        // which areaMove and areaUp compare it with.
        dragStart = new PointF(x - pdfView.getCurrentXOffset(), y - pdfView.getCurrentYOffset());
        dragRect = new RectF(dragStart.x, dragStart.y, dragStart.x, dragStart.y);
    }

    /**
     * Stretches the rectangle to the view point, kept on its page.
     */
    public void areaMove(PDFView pdfView, float x, float y) {
        // A move without a start is ignored.
        if (dragStart == null) {
            return;
        }
        RectF page = CommonTool.getInstance().getSelectPageRectF(pdfView, dragPage);
        float docX = x - pdfView.getCurrentXOffset();
        float docY = y - pdfView.getCurrentYOffset();
        if (page != null) {
            // For example, with a page running from left 100 to right 700, a finger at document x
            // 750 gives 700.
            docX = Math.max(page.left, Math.min(page.right, docX));
            docY = Math.max(page.top, Math.min(page.bottom, docY));
        }
        dragRect = new RectF(dragStart.x, dragStart.y, docX, docY);
        Util.normalRect(dragRect);
        pdfView.redraw();
    }

    /**
     * Adds the area highlight over the dragged rectangle.
     */
    public void areaUp(final PDFView pdfView) {
        // The drag is cleared before the checks, so a rejected drag leaves no rectangle to draw.
        final RectF rect = dragRect;
        final int page = dragPage;
        dragRect = null;
        dragStart = null;
        // A rectangle under 2 units in either direction adds nothing, and the redraw removes the
        // drawn one because getShowRect now returns null.
        if (rect == null || rect.width() < 2 || rect.height() < 2 || page < 0) {
            pdfView.redraw();
            return;
        }
        RectF pageRect = CommonTool.getInstance().getSelectPageRectF(pdfView, page);
        float zoom = pdfView.getZoom();
        // Offsets from the page's top-left, divided by zoom, give unzoomed page pixels; for
        // example, page left 100, rect left 300 and zoom 2 give 100.
        final RectF pageRelative = new RectF((rect.left - pageRect.left) / zoom, (rect.top - pageRect.top) / zoom,
                (rect.right - pageRect.left) / zoom, (rect.bottom - pageRect.top) / zoom);
        BackgroundThread.post(() -> {
            PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();
            long list = PDFCoreTool.getInstance().getAnnotationList(document, page);
            long annotation = AnnotationTaskTool.getInstance().addAnnotation(list, type());
            // If no annotation could be added, it stops here and nothing is refreshed.
            if (annotation == 0) {
                return;
            }
            SizeF size = pdfView.pdfLayoutManager.pageSizes.get(page);
            // The matrix is built for the unzoomed page size, the same units as pageRelative.
            long matrix = PDFCoreTool.getInstance().getRenderMatrix(document, page, 0, 0, (int) size.getWidth(), (int) size.getHeight());
            RectF r = PDFCoreTool.getInstance().transformCoordinateRectF(matrix, pageRelative, true);
            PDFAnno anno = new PDFAnno();
            anno.setAnnotationInstance(annotation);
            anno.setAnnotationName(String.valueOf(System.currentTimeMillis()));
            anno.setAuthor(PDFViewPreferenceUtil.getAnnotateAuthor(pdfView.getContext()));
            anno.setColor(PDFViewPreferenceUtil.getAnnotationColor(mode().name(), defaultColor()));
            anno.setDate(Util.getTimePDFAnnotation());
            anno.setCreateOrModify(0);
            anno.setSubType(SUBTYPE_AREA);
            // Four corners as x,y pairs, in the order left-top, right-top, left-bottom,
            // right-bottom of r.
            anno.setPoints(new float[]{r.left, r.top, r.right, r.top, r.left, r.bottom, r.right, r.bottom});
            anno.setPointsCount(4);
            PDFAnnotationTool.getInstance().setAnnotationCommonInfo(anno);
            // The page's annotations are re-read and the view redrawn back on the view's thread.
            pdfView.post(() -> {
                pdfView.refreshAnno(page);
                pdfView.redraw();
            });
        });
    }
}
