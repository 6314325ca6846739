/*
 * Selects annotations by dragging a rectangle over them. pointStart, pointMove and pointUp queue
 * their work on the background thread, which keeps it in order. The start records the screen point
 * and loads the annotations of the page under it, and each move updates rectF so the band can be
 * drawn. On release the band is mapped to page space, the annotations it hits are collected and a
 * MarkupWindow is shown around them; if nothing is hit, the selection is cleared.
 */
package com.lannorel.pdf.tools.task.annotation;

import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.task.TaskDeal;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.MarkupWindow;

import java.util.ArrayList;
import java.util.List;

public class SelectAnnotationTool implements TaskDeal {

    private static final String TAG = "SelectAnnotationTool";

    /**
     * Annotation list of the start page, handed to the window together with the selection.
     */
    private long annotationList;
    private List<Long> selectAnnotation = new ArrayList<>();
    private RectF showRect;
    private float screenStartX;
    private float screenStartY;
    /**
     * Annotations of the start page, loaded when the drag starts; element 0 of each array is the
     * annotation handle.
     */
    private List<Long[]> allAnnotationByAnnotationList;
    private float startX;
    private float startY;
    /**
     * Band being dragged, in document coordinates (screen point minus the view's current offset);
     * emptied on release.
     */
    private final RectF rectF = new RectF();
    private MarkupWindow markupWindow;
    private PDFView pdfView;

    private void getSelect(PDFView pdfView, float x2, float y2) {
        if (pdfView == null || pdfView.pdfLayoutManager == null) {
            return;
        }
        PDFDocument pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
        // Both drag corners are mapped on the page under the start point, so a drag ending on
        // another page still uses the start page's coordinates.
        int pageStart = CommonTool.getInstance().getPointPage(pdfView, screenStartX, screenStartY);
        pdfView.setSelectPage(pageStart);
        PointF screenToPdfPointStart = CommonTool.getInstance().getScreenToPdfPoint(pdfView, pageStart, screenStartX, screenStartY);
        PointF getScreenToPdfPointEnd = CommonTool.getInstance().getScreenToPdfPoint(pdfView, pageStart, x2, y2);
        if (screenToPdfPointStart == null || getScreenToPdfPointEnd == null) {
            return;
        }
        RectF totalRect = new RectF(screenToPdfPointStart.x, screenToPdfPointStart.y, getScreenToPdfPointEnd.x, getScreenToPdfPointEnd.y);
        Util.normalRect(totalRect);
        RectF rectAnnotation = new RectF();
        if (allAnnotationByAnnotationList != null && allAnnotationByAnnotationList.size() > 0) {
            for (Long[] annotations : allAnnotationByAnnotationList) {
                long annotation = annotations[0];
                if (annotation != 0) {
                    int annotationSubType = PDFAnnotationTool.getInstance().getAnnotationType(annotation);
                    // Types 10, 11, 13 and 1 are picked when their rect intersects the band; type
                    // 9 below is picked when isInkPointInRect reports it inside the band.
                    if (annotationSubType == 10 || annotationSubType == 11 || annotationSubType == 13 || annotationSubType == 1) {
                        RectF next = PDFAnnotationTool.getInstance().getAnnotationRect(annotation);
                        Util.normalRect(next);
                        if (RectF.intersects(totalRect, next)) {
                            //add select annotation
                            selectAnnotation.add(annotation);
                            // RectF.union sets the empty accumulator to the first rect that has
                            // area and grows it after that; rects with no area leave it unchanged.
                            rectAnnotation.union(next);
                        }
                    }
                    if (annotationSubType == 9) {
                        boolean inkPointInRect = PDFAnnotationTool.getInstance().isInkPointInRect(annotation, totalRect);
                        if (inkPointInRect) {
                            RectF anotherRect = PDFAnnotationTool.getInstance().getAnnotationRect(annotation);
                            selectAnnotation.add(annotation);
                            Util.normalRect(anotherRect);
                            rectAnnotation.union(anotherRect);
                        }
                    }
                }
            }

        }
        //set
        SizeF sizeF = pdfView.pdfLayoutManager.pageSizes.get(pageStart);
        // The page's unscaled size is rounded to whole pixels (595.6 becomes 596); getShowRect
        // later maps the result to the screen.
        long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, pageStart, 0, 0, (int) (sizeF.getWidth() + 0.5f), (int) (sizeF.getHeight() + 0.5f));
        showRect = PDFCoreTool.getInstance().transformCoordinateRectF(renderMatrix, rectAnnotation, false);
        Util.normalRect(showRect);
        // No hit leaves the union empty, so the selection is dropped and the window closed.
        if (showRect == null || showRect.isEmpty()) {
            clean();
            pdfView.postRedraw();
        } else {
            if (markupWindow == null) {
                markupWindow = new MarkupWindow(pdfView);
            }
            markupWindow.setAnnotationList(annotationList);
            markupWindow.setAnnotation(selectAnnotation);
            showOperateWindow(pdfView, getShowRect(pdfView));
        }
    }

    private void getSelectAllAnnotation(PDFView pdfView, float xStart, float yStart) {
        if (pdfView == null || pdfView.pdfLayoutManager == null) {
            return;
        }
        PDFDocument pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
        int pageStart = CommonTool.getInstance().getPointPage(pdfView, screenStartX, screenStartY);
        annotationList = PDFCoreTool.getInstance().getAnnotationList(pdfDocument, pageStart);
        allAnnotationByAnnotationList = PDFAnnotationTool.getInstance().getAllAnnotationByAnnotationList(annotationList);
    }

    @Override
    public void clean() {
        // The window is closed through a posted runnable, so it disappears only after this call
        // returns.
        annotationList = 0;
        rectF.setEmpty();
        selectAnnotation.clear();
        showRect = null;
        dismissOperateWindow();
    }

    public void dismissOperateWindow() {
        // Nothing is posted until one of the pointer methods has stored pdfView.
        if (pdfView != null) {
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    if (markupWindow != null && markupWindow.isShowing()) {
                        markupWindow.dismiss();
                    }
                }
            });
        }
    }

    public RectF getShowRect(PDFView pdfView) {
        if (showRect != null) {
            return CommonTool.getInstance().getScreenRect(showRect, pdfView);
        }
        return null;
    }

    public static SelectAnnotationTool getInstance() {
        return SelectHolder.INSTANCE;
    }

    public RectF getRectF() {
        return rectF;
    }


    /**
     * clean() runs on the background thread ahead of the new drag's work, so the previous selection
     * and window are gone before the new drag starts.
     */
    public void pointStart(final PDFView pdfView, final float x, final float y) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                clean();
                if (pdfView == null) {
                    return;
                }
                SelectAnnotationTool.this.pdfView = pdfView;
                AnnotationTaskTool.getInstance().setPdfView(pdfView);
                //get origin screen
                screenStartX = x;
                screenStartY = y;
                //save origin
                float pdfOriginXStart = screenStartX - pdfView.getCurrentXOffset();
                float pdfOriginYStart = screenStartY - pdfView.getCurrentYOffset();
                getSelectAllAnnotation(pdfView, pdfOriginXStart, pdfOriginYStart);
                startX = pdfOriginXStart;
                startY = pdfOriginYStart;
                if (pdfView != null) {
                    pdfView.postRedraw();
                }
            }
        });
    }

    public void pointMove(final PDFView pdfView, final float x, final float y) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null) {
                    return;
                }
                SelectAnnotationTool.this.pdfView = pdfView;
                float pdfXEnd = x - pdfView.getCurrentXOffset();
                float pdfYEnd = y - pdfView.getCurrentYOffset();
                //set rect
                rectF.set(startX, startY, pdfXEnd, pdfYEnd);
                Util.normalRect(rectF);
                if (pdfView != null) {
                    pdfView.postRedraw();
                }
            }
        });
    }

    public void pointUp(final PDFView pdfView, final float x, final float y) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null) {
                    return;
                }
                SelectAnnotationTool.this.pdfView = pdfView;
                // The band is cleared before selecting, so the next redraw no longer shows it.
                rectF.setEmpty();
                getSelect(pdfView, x, y);
                pdfView.postRedraw();
            }
        });
    }

    public void showOperateWindow(final PDFView pdfView, final RectF rect) {
        if (pdfView != null) {
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    if (markupWindow == null) {
                        markupWindow = new MarkupWindow(pdfView);
                    }
                    // The last argument is true only while the window is not showing, so an open
                    // window is moved instead of shown again.
                    markupWindow.showOrUpdate(pdfView, rect, !markupWindow.isShowing());
                }
            });
        }
    }

    public static class SelectHolder {
        public static final SelectAnnotationTool INSTANCE = new SelectAnnotationTool();

        private SelectHolder() {
        }
    }
}
