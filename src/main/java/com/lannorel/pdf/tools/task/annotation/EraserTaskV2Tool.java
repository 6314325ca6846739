/*
 * Runs an eraser as a single shared instance, driven by touch start, move and up calls that each
 * post their work to a background thread. pointStart fixes the page under the finger, caches that
 * page's annotations and builds a render matrix. pointMove and pointUp reuse that state. Every
 * touch point becomes a square hit area in PDF coordinates, and annotations that overlap it are
 * handed to AnnotationTaskTool.doEraserV2. The tool also keeps a smoothed Path and the current
 * point for drawing the eraser. pointStart must come first, because before it currentPath is null
 * and a move only updates the eraser position.
 */
package com.lannorel.pdf.tools.task.annotation;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.drawtool.annotation.DrawEraserV2Tool;
import com.lannorel.pdf.tools.task.TaskDeal;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnRenderOtherListener;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.pencil.PencilWindow;

import java.util.ArrayList;
import java.util.List;

public class EraserTaskV2Tool implements TaskDeal, OnRenderOtherListener {

    /**
     * Phase of the current gesture; getMatchAnnotation reads it, and END makes every cached
     * annotation a candidate for erasing regardless of overlap.
     */
    public enum State {
        START, MOVE, END, NONE
    }

    /**
     * Minimum movement in page coordinates before the path gets a new segment; a move of 3 on both
     * axes adds nothing, but 4 on either axis does.
     */
    private static final float TOUCH_TOLERANCE = 4;

    /**
     * The holder class creates the instance the first time it is used, which the JVM's class
     * initialisation makes happen once.
     */
    public static EraserTaskV2Tool getInstance() { return EraserHolder.INSTANCE; }

    private static final String TAG = EraserTaskV2Tool.class.getSimpleName();

    private PointF currentPoint;
    private boolean showEraser;
    /**
     * Eraser radius in screen pixels, recomputed on each pointStart from pdfWidth divided by zoom,
     * and used for the stroke width of the circle paint.
     */
    private float width;
    /**
     * Half the side of the hit square in PDF units at zoom 1, read from preferences in the
     * constructor.
     */
    private float pdfWidth;
    private int type;

    private Path currentPath;
    /**
     * Last point added to currentPath, in page coordinates, used as the control point of the next
     * curve.
     */
    private float x, y;

    private List<Object[]> drawPaths = new ArrayList<>();
    private PDFView pdfView;
    private PDFDocument pdfDocument;

    /**
     * Handle from PDFCoreTool, released before it is replaced; while it is zero, getScreenPoint
     * returns null after erasing.
     */
    private long renderMatrix;
    private float scaleInfo;
    /**
     * Page the gesture is on; -1 means none, which makes getScreenPoint return null, and clean
     * restores it.
     */
    private int page = -1;

    /**
     * Annotations of the current page as pairs: element 0 is a Long handle and element 1 is its
     * RectF bounds.
     */
    private ArrayList<Object[]> allSelectPageAnnotation = new ArrayList<>();

    private State startEraser = State.NONE;
    private boolean readyToCleanAll = false;

    /**
     * Iterates over a copy of the cached list and passes each annotation's handle, the hit rect,
     * the control type and the gesture state to doEraserV2. An annotation qualifies if its
     * normalised bounds intersect the rect, or in every case once the state is END.
     */
    private void getMatchAnnotation(RectF rect, boolean startDraw) {
        ArrayList<Object[]> allSelectPageAnnotation = new ArrayList<>(this.allSelectPageAnnotation);
        for (Object[] objects : allSelectPageAnnotation) {
            RectF rect1 = (RectF) objects[1];
            Util.normalRect(rect1);
            boolean intersects = RectF.intersects(rect1, rect);
            LogTool.d(TAG, "getMatchAnnotation " + intersects + "rect 1 " + rect1.toString() + " rect 2 " + rect.toString());
            // Example: a hit rect (45,75,55,85) and bounds (50,60,200,90) intersect, so that
            // annotation is erased.
            if (intersects || startEraser == State.END) {
                AnnotationTaskTool.getInstance().doEraserV2(AnnotationTaskTool.getInstance().getCurrentAnnotationList(), (Long) objects[0], rect, type, startEraser);
            }
        }
    }

    /**
     * Maps a touch to render-matrix coordinates and erases along the way. When startDraw is true
     * it first re-resolves the page, reloads its annotations, recomputes width, selects the page
     * and rebuilds the matrix for that page's size. It returns null if any conversion fails.
     */
    private PointF getScreenPoint(PDFView pdfView, float x, float y, boolean startDraw) {
        if ((pdfView == null) || (pdfView.pdfLayoutManager == null) || (pdfView.pdfLayoutManager.getPdfDocument() == null)) {
            return null;
        }
        float zoom = pdfView.getZoom();
        if (startDraw) {
            int point2PageNumber = CommonTool.getInstance().getPointPage(pdfView, x, y);
            if (page != point2PageNumber) {
                page = point2PageNumber;
            }
            allSelectPageAnnotation = new ArrayList<>(AnnotationTaskTool.getInstance().getAllSelectPageAnnotation(pdfView, page));
            width = Util.toPxValue(Util.getDensityDPI(pdfView.getContext()), pdfWidth / zoom);
            pdfView.setSelectPage(point2PageNumber);
            SizeF size = pdfView.pdfLayoutManager.getPageSize(page);
            float width = size.getWidth();
            float height = size.getHeight();
            PDFCoreTool.getInstance().releaseMatrix(renderMatrix);
            // Adding 0.5 before the cast rounds the page size to the nearest pixel: 595.3 becomes
            // 595 and 595.6 becomes 596.
            renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(pdfView.pdfLayoutManager.getPdfDocument(), page, 0, 0, (int) (width + 0.5F), (int) (height + 0.5F));
        }
        if (page < 0) {
            return null;
        }
        //计算绘制点
        PointF pointInPage = CommonTool.getInstance().getPointInPage(pdfView, x, y, 0, page);
        if (pointInPage == null) {
            return null;
        }
        PointF pdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, pointInPage.x, pointInPage.y);
        if (pdfPoint == null) {
            return null;
        }
        // Erasing happens before the matrix check, so it still runs when null is returned.
        // Example: pdfWidth 10, zoom 2 and point (50,80) give the hit rect (45,75,55,85).
        getMatchAnnotation(new RectF(pdfPoint.x - pdfWidth / zoom, pdfPoint.y - pdfWidth / zoom, pdfPoint.x + pdfWidth / zoom, pdfPoint.y + pdfWidth / zoom), startDraw);

        if (renderMatrix == 0) {
            return null;
        }
        return PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(renderMatrix, pdfPoint, false);
    }

    /**
     * Ratio of the zoomed page width to the original page width; for example, 1190 over 595 gives
     * 2. It returns the last cached value when there is no page or layout manager.
     */
    public float getScaleInfo(PDFView pdfView) {
        if ((pdfView == null) || (pdfView.pdfLayoutManager == null)) {
            return scaleInfo;
        }
        if (page >= 0) {
            SizeF size = pdfView.pdfLayoutManager.getScaledPageSize(page, pdfView.getZoom());
            scaleInfo = size.getWidth() / pdfView.pdfLayoutManager.originalPageSizes.get(page).getWidth();
        }
        return scaleInfo;
    }

    @Override
    public void clean() {
        currentPath = null;
        drawPaths.clear();
        allSelectPageAnnotation.clear();
        showEraser = false;
        startEraser = State.NONE;
        page = -1;
        dismissOperateWindow();
    }

    /**
     * Dismissal is posted through pdfView rather than run directly, because the touch handlers
     * call this from a background thread.
     */
    public void dismissOperateWindow() {
        if (pdfView != null) {
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    if ((pencilWindow != null) && pencilWindow.isShowing()) {
                        pencilWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Creates the popup on first use; isCreate is true only when the popup is not already showing.
     */
    public void showOperateWindow(PDFView pdfView, RectF rectF) {
        if (pdfView == null) {
            return;
        }
        if (pencilWindow == null) {
            pencilWindow = new PencilWindow(pdfView);
        }
        boolean isCreate = !pencilWindow.isShowing();
        pencilWindow.showOrUpdate(pdfView, rectF, isCreate);
    }

    private PencilWindow pencilWindow;

    /**
     * Private so that the holder's instance is the only one; the width and control type start from
     * saved preferences, falling back to the defaults in Const.
     */
    private EraserTaskV2Tool() {
        pdfWidth = PDFViewPreferenceUtil.getAnnotationWidth(AnnotationMode.eraser.name(), Const.annotationEraserWidth);
        type = PDFViewPreferenceUtil.getAnnotationControlType(AnnotationMode.eraser.name(), Const.annotationEraserControlType);
    }

    public Path getCurrentPath() {
        return currentPath;
    }

    public PointF getCurrentPoint() {
        return currentPoint;
    }

    public float getPdfWidth() {
        return pdfWidth;
    }

    public int getType() {
        return type;
    }

    public float getWidth() {
        return width;
    }

    public boolean isShowEraser() {
        return showEraser;
    }

    @Override
    public void onRenderedComplete(int page) {
        LogTool.d(TAG, "onRenderedComplete");
    }

    /**
     * State is set to MOVE before getScreenPoint so that erasing uses only overlapping
     * annotations. The path is extended only when the move reaches the tolerance, but a redraw is
     * always requested because the eraser position changed.
     */
    public void pointMove(final PDFView pdfView, final float touchX, final float touchY) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                startEraser = State.MOVE;
                PointF pointF = getScreenPoint(pdfView, touchX, touchY, false);
                if (pointF == null) return;
                PointF pointInPage = CommonTool.getInstance().getScreenPoint(pointF, pdfView, page);
                float pageX = pointInPage.x;
                float pageY = pointInPage.y;
                currentPoint = pointF;
                showEraser = true;
                if (currentPath == null) {
                    return;
                }
                float dx = Math.abs(pageX - x);
                float dy = Math.abs(pageY - y);
                if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                    // Curves to the midpoint, using the previous point as the control point, to
                    // smooth the stroke; previous (10,10) and new (20,14) give
                    // quadTo(10,10,15,12).
                    currentPath.quadTo(x, y, (pageX + x) / 2, (pageY + y) / 2);
                    x = pageX;
                    y = pageY;
                }
                pdfView.postRedraw();
            }
        });
    }

    /**
     * Registers this tool as the view's render listener, sets START and resolves the point with
     * startDraw true, then starts a new path at that point.
     */
    public void pointStart(final PDFView pdfView, final float touchX, final float touchY) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if ((pdfView == null) || (pdfView.pdfLayoutManager == null)) {
                    return;
                }
                EraserTaskV2Tool.this.pdfView = pdfView;
                EraserTaskV2Tool.this.pdfView.callbacks.setOnRenderOther(EraserTaskV2Tool.this);
                startEraser = State.START;
                PointF pointF = getScreenPoint(pdfView, touchX, touchY, true);
                if (pointF == null) return;
                PointF pointInPage = CommonTool.getInstance().getScreenPoint(pointF, pdfView, page);

                float pageX = pointInPage.x;
                float pageY = pointInPage.y;
                currentPath = new Path();
                currentPath.moveTo(pageX, pageY);
                x = pageX;
                y = pageY;
                Paint paint = DrawEraserV2Tool.getInstance().getCirclePaintPath();
                if (paint != null) {
                    // Stroke width is the diameter on screen, radius times scale times 2: width 8
                    // at scale 1.5 gives 24.
                    paint.setStrokeWidth(EraserTaskV2Tool.getInstance().getWidth() * EraserTaskV2Tool.getInstance().getScaleInfo(pdfView) * 2);
                }
                currentPoint = pointF;
                showEraser = true;
                pdfView.postRedraw();
            }
        });
    }

    /**
     * With the state at END, getScreenPoint passes every cached annotation to doEraserV2, and its
     * returned point is not needed. The page's annotations are then refreshed.
     */
    public void pointUp(final PDFView pdfView, final float touchX, final float touchY) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                startEraser = State.END;
                getScreenPoint(pdfView, touchX, touchY, false);
                showEraser = false;
                currentPath = null;
                pdfView.refreshAnno(page);
            }
        });
    }

    public void setCurrentPoint(PointF currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setPdfWidth(float pdfWidth) {
        this.pdfWidth = pdfWidth;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Holds the single instance returned by getInstance.
     */
    public static class EraserHolder {
        public static final EraserTaskV2Tool INSTANCE = new EraserTaskV2Tool();

        private EraserHolder() {}
    }
}
