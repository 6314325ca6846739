/*
 * Keeps the state of one selected text markup and adds new markups through the engine. pointMarkup
 * resets that state, reads the annotation's quad points and keeps each quad both in PDF space and
 * in page pixels. Then, on the view's thread, it redraws and shows or dismisses the window.
 * getSelectText, getOriginSelectRectFWhole and getScreenAnnotationListRect read that state until
 * clean clears it. markupSelect runs on BackgroundThread: it creates an annotation with a linked
 * popup, turns each box into a PDF-space quad, writes colour, author, date and points, then
 * refreshes the view and calls clean.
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
import com.lannorel.pdf.tools.task.TaskDeal;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What highlight and strike-out share with UnderlineTaskTool: adding a markup over the selected
 * text boxes (quads, with a popup), and selecting an existing one (its quads in page pixels, its
 * popup window). Subclasses give the annotation type, the mode whose colour it takes and the
 * window.
 */
abstract class TextMarkupTaskTool implements TaskDeal {

    /** quads of the selected markup in page pixels at zoom 1 */
    protected CopyOnWriteArrayList<RectF> originListRect;
    /** the same quads in PDF space */
    protected CopyOnWriteArrayList<RectF> pdfOriginListRect;
    /**
     * Engine handle of the selected markup, 0 when none; set by pointMarkup and zeroed by clean.
     */
    protected long annotate = 0;
    protected long annotationList = 0;
    /**
     * The last view given to pointMarkup or markupSelect; clean leaves it set, so
     * dismissOperateWindow can still post to it.
     */
    protected PDFView pdfView;

    /** PDFAnnotation.ANNOT_TYPE_* of the markup */
    protected abstract int type();

    /**
     * Its name() keys the stored colour read in markupSelect.
     */
    protected abstract AnnotationMode mode();

    /**
     * Colour used when no colour is stored for mode().
     */
    protected abstract int defaultColor();

    /** counter key of PDFView.getMarkHashMap */
    protected abstract String timesKey();

    protected abstract void showWindow(PDFView pdfView, long annotationList, long annotation, RectF screenRect);

    protected abstract void dismissWindow();

    @Override
    public void clean() {
        // The lists are emptied but kept, so they are null only if no markup was ever selected.
        if (originListRect != null) {
            originListRect.clear();
        }
        if (pdfOriginListRect != null) {
            pdfOriginListRect.clear();
        }
        annotate = 0;
        annotationList = 0;
        dismissOperateWindow();
    }

    public void dismissOperateWindow() {
        if (pdfView != null) {
            // Posted to the view's thread; does nothing if no view was ever set.
            pdfView.post(this::dismissWindow);
        }
    }

    public long getAnnotate() {
        return annotate;
    }

    public long getAnnotationList() {
        return annotationList;
    }

    /**
     * @return the union of the selected markup's quads in page pixels, empty when none
     */
    public RectF getOriginSelectRectFWhole() {
        RectF whole = new RectF();
        if (originListRect != null) {
            for (RectF rect : originListRect) {
                // RectF.union skips an empty rect and copies the first non-empty one, so quads
                // (10,20,50,30) and (10,35,40,45) give (10,20,50,45).
                whole.union(rect);
            }
        }
        return whole;
    }

    public List<RectF> getScreenAnnotationListRect(PDFView pdfView) {
        if (originListRect == null || pdfView == null) {
            return null;
        }
        return CommonTool.getInstance().getScreenListRect(originListRect, pdfView);
    }

    /**
     * @return the text under the selected markup
     */
    public String getSelectText() {
        if (pdfOriginListRect == null || pdfOriginListRect.isEmpty() || pdfView == null || pdfView.pdfLayoutManager == null) {
            return "";
        }
        PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();
        StringBuilder text = new StringBuilder();
        for (RectF rect : pdfOriginListRect) {
            // top + height()/2 is the middle line whichever of top and bottom is larger; PDF-space
            // top 712 and bottom 700 give y 706.
            PointF start = new PointF(rect.left, rect.top + rect.height() / 2);
            PointF end = new PointF(rect.right, rect.top + rect.height() / 2);
            int[] cursor = PDFCoreTool.getInstance().getSelectCursor(document, pdfView.getSelectPage(), start, end);
            // Text of each quad is appended with no separator, in list order.
            text.append(PDFCoreTool.getInstance().getSelectChar(document, pdfView.getSelectPage(), cursor));
        }
        return text.toString();
    }

    /**
     * A tap on an existing markup: keeps its quads and shows its window.
     */
    protected void pointMarkup(final PDFView pdfView, final long annotationList, final long annotation) {
        if (annotationList == 0 || annotation == 0 || pdfView == null || pdfView.pdfLayoutManager == null) {
            return;
        }
        // Clears the previous selection and posts its window dismissal before the new handles are
        // stored.
        clean();
        this.pdfView = pdfView;
        this.annotate = annotation;
        this.annotationList = annotationList;
        int num = PDFAnnotation.getInstance().getPointCounts(annotation);
        float[] points = new float[num * 2];
        // When there are no points or the read fails, clean runs again so both handles go back to
        // 0 before the redraw.
        if (num <= 0 || PDFAnnotation.getInstance().getPoints(annotation, points, num * 2) <= 0) {
            clean();
            pdfView.post(pdfView::redraw);
            return;
        }
        int page = pdfView.getSelectPage();
        SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
        PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();
        originListRect = new CopyOnWriteArrayList<>();
        pdfOriginListRect = new CopyOnWriteArrayList<>();
        // Four points, eight floats, per quad: 8 points give 2 quads read from floats 0-7 and
        // 8-15, and a remainder under 4 points is skipped.
        for (int i = 0; i < num / 4; i++) {
            // quad corners: upper left, upper right, lower left, lower right
            RectF pdfRect = new RectF(points[i * 8], points[i * 8 + 1], points[i * 8 + 2], points[i * 8 + 5]);
            pdfOriginListRect.add(pdfRect);
            long matrix = PDFCoreTool.getInstance().getRenderMatrix(document, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
            // false turns PDF space into page pixels at zoom 1, the reverse of the true used in
            // markupSelect.
            originListRect.add(PDFCoreTool.getInstance().transformCoordinateRectF(matrix, pdfRect, false));
        }
        pdfView.post(() -> {
            pdfView.redraw();
            // The window is placed from the origin rect AnnotationTaskTool holds, not from this
            // class's quads; a null screen rect dismisses the window instead.
            RectF rect = CommonTool.getInstance().getScreenRect(AnnotationTaskTool.getInstance().getOriginRect(), pdfView);
            if (rect != null) {
                showWindow(pdfView, annotationList, annotation, rect);
            } else {
                dismissOperateWindow();
            }
        });
    }

    /**
     * Adds a markup over the boxes (page pixels at zoom 1 of the selected page), with the content
     * when it is not empty.
     */
    protected void markupSelect(final PDFView pdfView, final List<RectF> select, final String content) {
        BackgroundThread.post(() -> {
            // read on the background thread, after the selection work queued before it
            final List<RectF> boxes = select == null ? null : new ArrayList<>(select);
            if (boxes == null || boxes.isEmpty() || pdfView == null || pdfView.pdfLayoutManager == null) {
                return;
            }
            // Stored so the clean at the end can post the window dismissal.
            this.pdfView = pdfView;
            // Counted before any engine work, so the count also rises when creation below returns
            // 0.
            UnderlineTaskTool.getInstance().saveAnnotateTimes(timesKey(), pdfView);
            PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();
            int page = pdfView.getSelectPage();
            long list = PDFCoreTool.getInstance().getAnnotationList(document, page);
            long annotation = AnnotationTaskTool.getInstance().addAnnotation(list, type());
            long popup = AnnotationTaskTool.getInstance().addPopup(list);
            // Both handles are requested before this check, and nothing is linked when either is
            // 0.
            if (annotation == 0 || popup == 0) {
                return;
            }
            AnnotationTaskTool.getInstance().linkPopup(annotation, popup);
            SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
            float[] points = new float[boxes.size() * 8];
            for (int i = 0; i < boxes.size(); i++) {
                long matrix = PDFCoreTool.getInstance().getRenderMatrix(document, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
                // true turns page pixels into PDF space.
                RectF r = PDFCoreTool.getInstance().transformCoordinateRectF(matrix, boxes.get(i), true);
                // Corner order matches what pointMarkup reads back: floats 0, 1, 2 and 5 are left,
                // top, right and bottom.
                float[] quad = {r.left, r.top, r.right, r.top, r.left, r.bottom, r.right, r.bottom};
                System.arraycopy(quad, 0, points, i * 8, 8);
            }
            PDFAnno anno = new PDFAnno();
            anno.setAnnotationInstance(annotation);
            anno.setAnnotationName(String.valueOf(System.currentTimeMillis()));
            anno.setAuthor(PDFViewPreferenceUtil.getAnnotateAuthor(pdfView.getContext()));
            // Stored per mode name, e.g. strikeout_color, else defaultColor().
            anno.setColor(PDFViewPreferenceUtil.getAnnotationColor(mode().name(), defaultColor()));
            anno.setDate(Util.getTimePDFAnnotation());
            anno.setCreateOrModify(0);
            anno.setPoints(points);
            // Counts points, not floats: 3 boxes give 12 points in 24 floats.
            anno.setPointsCount(boxes.size() * 4);
            PDFAnnotationTool.getInstance().setAnnotationCommonInfo(anno);
            if (content != null && !content.isEmpty()) {
                PDFAnnotationTool.getInstance().setAnnotationContents(annotation, content);
            }
            pdfView.post(() -> {
                pdfView.refreshAnno();
                // Clears any selected markup and dismisses its window once the new markup is
                // drawn.
                clean();
            });
        });
    }
}
