/*
 * Records marker-pen strokes drawn on a PDFView and turns each finished stroke into a native
 * annotation, and it also handles selecting an existing marker annotation. Touch handlers queue
 * their work on BackgroundThread: pencilStart picks the page and a render matrix, pencilMove
 * smooths points into the current Path, and pencilUp either creates a new annotation through
 * addPathInfo or appends to the held one through addMorePathInfo. Strokes in drawPaths and
 * selection outlines in pointPaths stay on screen until onRenderedComplete drops them, once clean
 * or deleteAnnotation has set the ready flags. pointNote hides a chosen annotation and shows its
 * outline, rectangle and MarkerPenWindow, and clean restores its saved opacity if it is still
 * zero.
 */
package com.lannorel.pdf.tools.task.annotation;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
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
import com.lannorel.pdf.tools.drawtool.annotation.DrawMarkPenTool;
import com.lannorel.pdf.tools.task.TaskDeal;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnRenderOtherListener;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.pencil.MarkerPenWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared instance is reached through PencilHolder. Each stroke start and each selection
 * registers this object with the view's callbacks, so onRenderedComplete hears when a page has
 * been re-rendered.
 */
public class MarkerPenTaskTool implements TaskDeal, OnRenderOtherListener {

    private static final String TAG = MarkerPenTaskTool.class.getSimpleName();
    /**
     * Each entry is {Path, Paint, Integer page}, and onRenderedComplete and getDrawPaths rely on
     * that order. Strokes are added from the background thread while other code iterates the list,
     * and a copy-on-write list lets iteration run without ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<Object[]> drawPaths = new CopyOnWriteArrayList<>();//绘制的矢量图列表
    /**
     * Outlines of the selected annotation, rebuilt by showLine in page render coordinates and
     * cleared when readyToCleanPoint is handled.
     */
    private final List<Path> pointPaths = new ArrayList<>();//点击的矢量图列表
    private Path currentPath; //当前的矢量图
    private Paint currentPaint;
    /**
     * Last accepted stroke point, in the page coordinates returned by getScreenPoint, not in raw
     * touch coordinates.
     */
    private float x, y;
    /**
     * Native handle of the annotation that new strokes append to. A value of 0 means none, so the
     * next pencilUp creates a new annotation.
     */
    private long annotate = 0;
    private long annotationList = 0;
    private PDFView pdfView;
    /**
     * Rectangle of the selected annotation in page space. Whether it is null decides if pointNote
     * selects, or only schedules a cleanup.
     */
    private RectF originListRect;//标注矩形
    private int page;
    /**
     * Opacity the selected annotation had before pointNote set it to 0, so clean can put it back.
     */
    private float alpha;
    /**
     * Minimum move, on either axis, before pencilMove adds a segment. Smaller jitter is ignored,
     * and the stroke keeps its last point.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private float scaleInfo;
    private MarkerPenWindow pencilWindow;
    /**
     * Native matrix made on pencilStart for the stroke's page, reused by each pencilMove and
     * released in pencilUp. Zero means no matrix, and getScreenPoint then returns null.
     */
    private long renderMatrix;
    private PDFDocument pdfDocument;
    /**
     * Step along the path length between saved points. A 25-unit stroke gives samples at 0, 10 and
     * 20 plus the end point.
     */
    private final float distance = 10f;

    private MarkerPenTaskTool() {
        // Loads the saved lock-line setting into the global flag once, when the singleton is
        // built.
        Const.markPenLockLine = PDFViewPreferenceUtil.isMarkPenLockLine();
    }

    /**
     * Turns a touch point into page render coordinates: a point inside the page, then a PDF point,
     * then the point mapped through renderMatrix with the false flag. With changePage true, it
     * also picks the page under the touch and builds a new matrix. It returns null when the view
     * or document is missing, no page is found, or any step fails.
     */
    private PointF getScreenPoint(final PDFView pdfView, float x, float y, boolean changePage) {
        if (pdfView != null && pdfView.pdfLayoutManager != null && pdfView.pdfLayoutManager.getPdfDocument() != null) {
            if (changePage) {
                int pp = CommonTool.getInstance().getPointPage(pdfView, x, y);
                // Moving to another page ends the held annotation, because annotations belong to
                // one page's annotation list.
                if (page != pp) {
                    addNewAnnotation();
                }
                page = pp;
                // Each stroke's page is recorded, so clean and deleteAnnotation can refresh every
                // page that was drawn on.
                pointPages.add(page);
                pdfView.setSelectPage(page);
                SizeF sizeF = pdfView.pdfLayoutManager.getPageSize(page);
                float pageWidth = sizeF.getWidth();
                float pageHeight = sizeF.getHeight();

                // The page size is rounded to whole pixels by adding 0.5 before the int cast, for
                // example 595.6 to 596.
                renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(pdfView.pdfLayoutManager.getPdfDocument(), page, 0, 0, (int) (pageWidth + 0.5f), (int) (pageHeight + 0.5f));
            }
            if (page < 0) {
                return null;
            }
            PointF pointF = CommonTool.getInstance().getPointInPage(pdfView, x, y, 0f, page);
            if (pointF == null) {
                return null;
            }

            PointF pdfPointF = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, pointF.x, pointF.y);
            if (renderMatrix == 0 || pdfPointF == null) {
                return null;
            }

            return PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(renderMatrix, pdfPointF, false);
        } else {
            return null;
        }
    }

    public static MarkerPenTaskTool getInstance() {
        return PencilHolder.INSTANCE;
    }

    /**
     * Starts a stroke. Coordinates go into one-element arrays because the Runnable must overwrite
     * them with the converted point, and captured locals have to be effectively final.
     */
    public void pencilStart(final PDFView pdfView, float x, float y) {
        final float[] finalX = {x};
        final float[] finalY = {y};
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || pdfView.pdfLayoutManager == null) return;
                // The instance keeps this view, because pencilUp and the clean methods use the
                // stored pdfView, not a parameter.
                MarkerPenTaskTool.this.pdfView = pdfView;
                MarkerPenTaskTool.this.pdfView.callbacks.setOnRenderOther(MarkerPenTaskTool.this);
                PointF pointF = getScreenPoint(pdfView, finalX[0], finalY[0], true);
                if (pointF == null) {
                    return;
                } else {
                    finalX[0] = pointF.x;
                    finalY[0] = pointF.y;
                }
                AnnotationMode mode = AnnotationMode.markerPen;
                float width = PDFViewPreferenceUtil.getAnnotationWidth(mode.name(), Const.annotationMarkerPenWidth);
                width = Util.toPxValue(Util.getDensityDPI(pdfView.getContext()), width);
                // The paint is made only once per annotation. Color, width and opacity changes
                // take effect after addNewAnnotation or onRenderedComplete sets it back to null.
                if (currentPaint == null) {
                    int color = PDFViewPreferenceUtil.getAnnotationColor(mode.name(), Const.annotationMarkerPenColor);

                    float alpha = PDFViewPreferenceUtil.getAnnotationOpacity(mode.name(), Const.annotationMarkerPenOpacity);
                    SizeF originPageSize = pdfView.pdfLayoutManager.originalPageSizes.get(page);
                    SizeF scaledPageSize = pdfView.pdfLayoutManager.getScaledPageSize(page, pdfView.getZoom());
                    // The stored width is converted to pixels, then scaled by zoom. At twice the
                    // original page width, a 10 px pen is stroked at 20 px.
                    float scale = scaledPageSize.getWidth() / originPageSize.getWidth();
                    currentPaint = DrawMarkPenTool.getInstance().getNewPaint();
                    if (currentPaint != null) {
                        currentPaint.setColor(color);
                        currentPaint.setStrokeWidth(width * scale);
                        // Opacity from 0 to 1 becomes 0 to 255, rounded. For example, 0.5 gives
                        // 128.
                        currentPaint.setAlpha((int) (alpha * 255 + 0.5f));
                    }
                }
                currentPath = new Path();
                // The stroke is listed with its paint and page before any point is added, so a
                // redraw can already show it.
                drawPaths.add(new Object[]{currentPath, currentPaint, page});
                if (currentPath == null) return;
                currentPath.moveTo(finalX[0], finalY[0]);
                MarkerPenTaskTool.this.x = finalX[0];
                MarkerPenTaskTool.this.y = finalY[0];
                pdfView.postRedraw();
            }
        });
    }

    /**
     * Extends the current stroke. It reuses the page and renderMatrix set by pencilStart, so
     * moving onto another page does not switch pages.
     */
    public void pencilMove(final PDFView pdfView, float x, float y) {
        final float[] finalX = {x};
        final float[] finalY = {y};
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                PointF pointF = getScreenPoint(pdfView, finalX[0], finalY[0], false);
                if (pointF == null) {
                    return;
                } else {
                    finalX[0] = pointF.x;
                    finalY[0] = pointF.y;
                }
                if (currentPath == null) return;
                float dx = Math.abs(finalX[0] - MarkerPenTaskTool.this.x);
                float dy = Math.abs(finalY[0] - MarkerPenTaskTool.this.y);
                if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                    // Smooths the stroke with a quadratic curve: the control is the previous point
                    // and the end is the midpoint. From (0,0) to (10,0), the curve ends at (5,0),
                    // and the next move or pencilUp finishes the rest.
                    currentPath.quadTo(MarkerPenTaskTool.this.x, MarkerPenTaskTool.this.y,
                            (finalX[0] + MarkerPenTaskTool.this.x) / 2, (finalY[0] + MarkerPenTaskTool.this.y) / 2);
                    MarkerPenTaskTool.this.x = finalX[0];
                    MarkerPenTaskTool.this.y = finalY[0];
                }
                pdfView.postRedraw();
            }
        });
    }

    /**
     * Ends a stroke. It runs on the same background queue as start and move, so it comes after
     * them.
     */
    public void pencilUp() {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                // The touch matrix is freed here, because the save methods each build and free
                // their own matrix.
                if (renderMatrix != 0) {
                    //释放内存
                    PDFCoreTool.getInstance().releaseMatrix(renderMatrix);
                    renderMatrix = 0;
                }
                if (currentPath == null) return;
                // Closes the gap left by the midpoint smoothing, by running the path to the last
                // accepted point.
                currentPath.lineTo(x, y);
                // Further strokes of one annotation are appended, and the first stroke creates it.
                if (annotate != 0) {
                    addMorePathInfo(pdfView, currentPath, x, y);
                } else {
                    addPathInfo(pdfView, currentPath, x, y);
                }
                pdfView.postRedraw();
            }
        });
    }

    /**
     * Appends a finished stroke to the annotation held in annotate. It samples the path the same
     * way addPathInfo does, and passes the points as a flat x, y array with its point count.
     */
    public void addMorePathInfo(final PDFView pdfView, final Path currentPath, final float x, final float y) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {

                // This task is queued again, so annotate is checked when it runs, not when it was
                // posted.
                if (currentPath == null || annotate == 0) return;
                PathMeasure pathMeasure = new PathMeasure(currentPath, false);
                float pl = pathMeasure.getLength();
                List<float[]> datas = new ArrayList<>();

                SizeF sizeF = pdfView.pdfLayoutManager.getPageSize(page);
                float pageWidth = sizeF.getWidth();
                float pageHeight = sizeF.getHeight();
                long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfView.pdfLayoutManager.getPdfDocument(), page, 0, 0, (int) (pageWidth + 0.5f), (int) (pageHeight + 0.5f));

                // Samples every distance units from 0 up to and including the length. A
                // zero-length tap runs the loop once and uses the given x, y, which yields one
                // point.
                for (float len = 0; len <= pl; len += distance) {
                    float coords[] = {0f, 0f};
                    //获取检测path上任意点的坐标
                    if (pl == 0) {
                        coords[0] = x;
                        coords[1] = y;
                    } else {
                        pathMeasure.getPosTan(len, coords, null);
                    }
                    // Points go through the page matrix with the true flag, the opposite of the
                    // false flag used when they were captured in getScreenPoint.
                    PointF pointF = PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix, new PointF(coords[0], coords[1]), true);
                    coords[0] = pointF.x;
                    coords[1] = pointF.y;
                    datas.add(coords);
                }
                // Adds the exact end point, because the step rarely lands on it. For a length of
                // 20, samples at 0, 10 and 20 are followed by 20 again, which gives 4 points.
                if (pl > 0) {
                    float coords1[] = {0f, 0f};
                    pathMeasure.getPosTan(pl, coords1, null);
                    PointF pointF1 = PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix, new PointF(coords1[0], coords1[1]), true);
                    coords1[0] = pointF1.x;
                    coords1[1] = pointF1.y;
                    datas.add(coords1);
                }
                PDFCoreTool.getInstance().releaseMatrix(matrix);
                // Flattens the samples into x0, y0, x1, y1 and so on, so the array length is twice
                // the point count.
                float[] dd = new float[datas.size() * 2];
                for (int i = 0; i < datas.size(); i++) {
                    dd[2 * i] = datas.get(i)[0];
                    dd[2 * i + 1] = datas.get(i)[1];
                }
                LogTool.d(TAG, "add path more length " + dd.length / 2);
                long start = System.currentTimeMillis();
                PDFAnnotationTool.getInstance().addMorePathInfo(annotate, dd, dd.length / 2);
                LogTool.d(TAG, "add path more " + (System.currentTimeMillis() - start));

            }
        });
    }

    /**
     * Holder class. The JVM creates INSTANCE when this class is first used, which makes
     * getInstance lazy without locking.
     */
    public static class PencilHolder {
        public static final MarkerPenTaskTool INSTANCE = new MarkerPenTaskTool();

        private PencilHolder() {
        }
    }

    /**
     * Creates a new native annotation on the stroke's page, together with a linked popup, and
     * fills it with the sampled stroke. It also stores the handles, so later strokes on the same
     * page are appended.
     */
    private void addPathInfo(final PDFView pdfView, final Path currentPath, final float x, final float y) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                MarkerPenTaskTool.getInstance().pdfView = pdfView;
                if (currentPath == null) return;
                if (pdfView == null || pdfView.pdfLayoutManager == null) return;

                // Adds one to the view's usage count under the key "marker".
                saveAnnotateTimes("marker", pdfView);
                long start = System.currentTimeMillis();
                PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();
                long nativeAnnotationList = PDFCoreTool.getInstance().getAnnotationList(document, page);
                //添加标注
                long anno = AnnotationTaskTool.getInstance().addAnnotation(nativeAnnotationList, 9);
                //添加弹窗
                long popupAnno = AnnotationTaskTool.getInstance().addPopup(nativeAnnotationList);
                // If either native object could not be made, nothing is stored, and annotate stays
                // 0.
                if (anno == 0 || popupAnno == 0) return;
                annotate = anno;
                annotationList = nativeAnnotationList;
                AnnotationTaskTool.getInstance().linkPopup(anno, popupAnno);
                PathMeasure pathMeasure = new PathMeasure(currentPath, false);
                float pl = pathMeasure.getLength();
                List<float[]> datas = new ArrayList<>();

                SizeF sizeF = pdfView.pdfLayoutManager.getPageSize(page);
                float pageWidth = sizeF.getWidth();
                float pageHeight = sizeF.getHeight();
                long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfView.pdfLayoutManager.getPdfDocument(), page, 0, 0, (int) (pageWidth + 0.5f), (int) (pageHeight + 0.5f));

                // Sampling and matrix use match addMorePathInfo. Zero length gives one point from
                // x, y, and a positive length adds the end point again.
                for (float len = 0; len <= pl; len += distance) {
                    float coords[] = {0f, 0f};
                    //获取检测path上任意点的坐标
                    if (pl == 0) {
                        coords[0] = x;
                        coords[1] = y;
                    } else {
                        pathMeasure.getPosTan(len, coords, null);
                    }
                    PointF pointF = PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix, new PointF(coords[0], coords[1]), true);
                    coords[0] = pointF.x;
                    coords[1] = pointF.y;
                    datas.add(coords);
                }
                if (pl > 0) {
                    float coords1[] = {0f, 0f};
                    pathMeasure.getPosTan(pl, coords1, null);
                    PointF pointF1 = PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix, new PointF(coords1[0], coords1[1]), true);
                    coords1[0] = pointF1.x;
                    coords1[1] = pointF1.y;
                    datas.add(coords1);
                }
                PDFCoreTool.getInstance().releaseMatrix(matrix);
                float[] dd = new float[datas.size() * 2];
                for (int i = 0; i < datas.size(); i++) {
                    dd[2 * i] = datas.get(i)[0];
                    dd[2 * i + 1] = datas.get(i)[1];
                }
                PDFAnno annotationInfo = new PDFAnno();
                annotationInfo.setAnnotationInstance(anno);
                // The current time in milliseconds is used as the annotation name.
                annotationInfo.setAnnotationName(String.valueOf(System.currentTimeMillis()));
                String writer = PDFViewPreferenceUtil.getAnnotateAuthor(pdfView.getContext());
                annotationInfo.setAuthor(writer);
                AnnotationMode mode = AnnotationMode.markerPen;
                annotationInfo.setColor(PDFViewPreferenceUtil.getAnnotationColor(mode.name(), Const.annotationMarkerPenColor));
                annotationInfo.setDate(Util.getTimePDFAnnotation());
                // Marks the record as newly created, and line width is stored rounded from the
                // preference value, not from the zoom-scaled paint width.
                annotationInfo.setCreateOrModify(0);
                float width = PDFViewPreferenceUtil.getAnnotationWidth(mode.name(), Const.annotationMarkerPenWidth);
                LogTool.d(TAG, "PencilPoint " + width);
                annotationInfo.setBorderWidth((int) (width + 0.5f));
                annotationInfo.setAlpha(PDFViewPreferenceUtil.getAnnotationOpacity(mode.name(), Const.annotationMarkerPenOpacity));
                annotationInfo.setPoints(dd);
                // The count is the number of points, which is half the length of dd.
                annotationInfo.setPointsCount(datas.size());
                annotationInfo.setSubType(5);
                PDFAnnotationTool.getInstance().setAnnotationPencilInfo(annotationInfo);
                int color = annotationInfo.getColor();
                int b = Util.getColorB(color);
                int g = Util.getColorG(color);
                int r = Util.getColorR(color);
                color = Util.makeRGBColor(b, g, r);
                LogTool.d(TAG, "add path " + (System.currentTimeMillis() - start));
            }
        });
    }

    /**
     * Closes the operation window on the view's UI thread. It does nothing if no view has been
     * stored yet.
     */
    public void dismissOperateWindow() {
        if (this.pdfView == null) return;
        this.pdfView.post(new Runnable() {
            @Override
            public void run() {
                if (pencilWindow != null && pencilWindow.isShowing()) {
                    pencilWindow.dismiss();
                }
            }
        });
    }

    /**
     * Sets the lock-line flag for the running app, and saves it to preferences for later sessions.
     */
    public void enableDrawHorizontalLine(boolean drawLine) {
        Const.markPenLockLine = drawLine;
        PDFViewPreferenceUtil.enableMarkPenLockLine(drawLine);
    }

    /**
     * These flags defer clearing on-screen overlays until a page has been re-rendered. That keeps
     * the temporary strokes visible until the saved annotation is drawn.
     */
    private boolean readyToCleanPoint = false;
    private boolean readyToCleanAll = false;
    private List<Integer> pointPages = new ArrayList<>();

    @Override
    public void clean() {
        if (this.pdfView != null) {
            // The touched-page list is passed through Util.getDuplicateList before the refresh
            // loop, so each listed page gets one refresh.
            pointPages = Util.getDuplicateList(pointPages);
            if (annotate != 0) {
                float opacity = PDFAnnotation.getInstance().getOpacity(annotate);
                // An opacity of 0 means pointNote hid this annotation for selection, so the saved
                // alpha is written back before the pages are refreshed.
                if (opacity == 0) {
                    PDFAnnotationTool.getInstance().setAnnotationAlpha(annotate, alpha, false);
                    annotate = 0;
                    annotationList = 0;
                    // Refreshes every page a stroke touched. With no strokes recorded, such as
                    // after a selection, it refreshes the current page.
                    if (pointPages.size() > 0) {
                        for (Integer i : pointPages) {
                            LogTool.d(TAG, "refreshPage" + i);
                            this.pdfView.refreshAnno(i, false);
                        }
                    } else {
                        this.pdfView.refreshAnno(page, false);
                    }
                    // The selection outline is only scheduled for removal when a selection
                    // rectangle exists.
                    if (originListRect != null) {
                        readyToCleanPoint = true;
                    }
                    readyToCleanAll = true;
                    LogTool.d(TAG, "opacity = 0");
                } else {
                    if (pointPages.size() > 0) {
                        for (Integer i : pointPages) {
                            LogTool.d(TAG, "refreshPage" + i);
                            this.pdfView.refreshAnno(i, false);
                        }
                    } else {
                        this.pdfView.refreshAnno(page, false);
                    }
                    if (originListRect != null) {
                        readyToCleanPoint = true;
                    }
                    readyToCleanAll = true;
                    LogTool.d(TAG, "opacity != 0");
                }
            }
        }
        // Runs whether or not a view or annotation was present.
        pointPages.clear();
        annotate = 0;
        annotationList = 0;
        scaleInfo = 1;
        dismissOperateWindow();
    }

    /**
     * After an annotation is removed, it clears the handle and schedules all stroke overlays for
     * removal. Unlike clean, it keeps annotationList and pointPages and does not restore opacity.
     */
    public void deleteAnnotation() {
        annotate = 0;
        readyToCleanAll = true;
        if (pointPages.size() > 0) {
            for (Integer i : pointPages) {
                LogTool.d(TAG, "refreshPage" + i);
                if (this.pdfView != null) {
                    this.pdfView.refreshAnno(i, false);
                }
            }
        } else {
            if (this.pdfView != null) {
                this.pdfView.refreshAnno(page, false);
            }
        }
        scaleInfo = 1;
        dismissOperateWindow();
    }

    /**
     * Drops every overlay, paint and handle at once without waiting for a render or refreshing any
     * page.
     */
    public void forceClean() {
        readyToCleanPoint = false;
        readyToCleanAll = false;
        if (originListRect != null) {
            originListRect = null;
        }
        if (currentPath != null) {
            currentPath.reset();
            currentPath = null;
        }
        if (currentPaint != null) {
            currentPaint = null;
        }
        drawPaths.clear();
        pointPaths.clear();
        annotate = 0;
        annotationList = 0;
        pointPages.clear();
    }

    @Override
    public void onRenderedComplete(int page) {
        if (readyToCleanPoint) {
            readyToCleanPoint = false;
            if (originListRect != null) {
                originListRect = null;
            }
            pointPaths.clear();
        }
        if (readyToCleanAll) {
            LogTool.d(TAG, "onRenderedComplete" + page);
            LogTool.d(TAG, "onRenderedComplete size start " + drawPaths.size());
            List<Object[]> removeList = new ArrayList<>();
            // Only strokes on the rendered page are removed. Strokes on pages 2 and 3 need two
            // completed renders before the list is empty.
            for (Object[] objects : drawPaths) {
                if ((int) objects[2] == page) {
                    removeList.add(objects);
                }
            }
            drawPaths.removeAll(removeList);
            LogTool.d(TAG, "onRenderedComplete size start " + drawPaths.size());
            // The flag stays set while other pages still hold strokes. Once the list is empty,
            // later renders skip this block.
            readyToCleanAll = drawPaths.size() != 0;
            if (currentPath != null) {
                currentPath.reset();
                currentPath = null;
            }
            if (currentPaint != null) {
                currentPaint = null;
            }
        }
    }

    /**
     * Adds one to a per-key counter kept in the view. It starts from 0 when the key or the map is
     * absent, and stores the map back.
     */
    public void saveAnnotateTimes(String key, PDFView pdfView) {
        HashMap<String, Integer> hashMap = pdfView.getMarkHashMap();
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        int i = 0;
        if (hashMap.get(key) != null) {
            i = hashMap.get(key);
        }
        i++;
        hashMap.put(key, i);
        pdfView.setMarkHashMap(hashMap);
    }

    /**
     * Creates the window once and reuses it. The last argument is true only when the window is not
     * already showing.
     */
    public void showOperateWindow(PDFView pdfView, RectF rectF) {
        if (pdfView == null) {
            return;
        }
        if (pencilWindow == null) {
            pencilWindow = new MarkerPenWindow(pdfView);
        }
        pencilWindow.showOrUpdate(pdfView, rectF, !pencilWindow.isShowing());
    }

    /**
     * Selects an existing marker annotation. If a selection rectangle already exists, it only
     * schedules that rectangle for clearing and returns, so the next tap after a render can
     * select.
     */
    public void pointNote(final PDFView pdfView, final long annotationList, final long annotate) {
        if (pdfView == null || annotationList == 0 || annotate == 0) return;
        if (originListRect != null) {
            readyToCleanPoint = true;
            return;
        }
        this.annotate = annotate;
        this.annotationList = annotationList;
        this.pdfView = pdfView;

        this.pdfView.callbacks.setOnRenderOther(MarkerPenTaskTool.this);
        // The selection uses the view's selected page, not a page derived from a touch point.
        page = pdfView.getSelectPage();
        LogTool.d(TAG, "点击已有标注");
        showRect(pdfView, annotationList, annotate);
        showLine(pdfView, annotationList, annotate);
        // Saves the opacity before hiding the annotation, so clean can restore it.
        alpha = PDFAnnotationTool.getInstance().getAnnotationOpacity(annotate);
        DrawMarkPenTool.getInstance().setSelectPaintAlpha(alpha);
        //选中后,隐藏笔迹，选择框覆盖笔迹区域
        PDFAnnotationTool.getInstance().setAnnotationAlpha(annotate, 0f, false);
        pdfView.post(new Runnable() {
            @Override
            public void run() {
                pdfView.refreshAnno();
            }
        });
    }

    /**
     * Rebuilds the selected annotation's strokes as polylines in page render coordinates, and
     * updates the select-paint width and scaleInfo. Each inner point list becomes one Path.
     */
    private void showLine(PDFView pdfView, long annotationList, long annotate) {
        if (pdfView == null || pdfView.pdfLayoutManager == null || annotationList == 0 || annotate == 0)
            return;
        List<List<PointF>> list = PDFAnnotationTool.getInstance().getPencilAnnotationPoints(annotate);
        int widthValue = PDFAnnotationTool.getInstance().getAnnotationWidth(annotate);
        // Converts the annotation's stored width to pixels for the selection paint, using screen
        // density.
        float widthPx = Util.toPxValue(Util.getDensityDPI(pdfView.getContext()), widthValue);
        DrawMarkPenTool.getInstance().setSelectPaintWidth(widthPx);
        SizeF sizeF = pdfView.pdfLayoutManager.getPageSize(page);
        float pageWidth = sizeF.getWidth();
        float pageHeight = sizeF.getHeight();
        long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfView.pdfLayoutManager.getPdfDocument(), page, 0, 0, (int) (pageWidth + 0.5f), (int) (pageHeight + 0.5f));
        SizeF originPageSize = pdfView.pdfLayoutManager.originalPageSizes.get(page);
        SizeF scaledPageSize = pdfView.pdfLayoutManager.getScaledPageSize(page, pdfView.getZoom());
        scaleInfo = scaledPageSize.getWidth() / originPageSize.getWidth();
        pointPaths.clear();
        for (List<PointF> lists : list) {
            Path path = new Path();
            for (int i = 0; i < lists.size(); i++) {
                PointF pointF = PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix, lists.get(i), false);
                if (i == 0) {
                    // The first point starts a subpath, and the lineTo that follows adds a
                    // zero-length segment at the same point.
                    path.moveTo(pointF.x, pointF.y);
                }
                path.lineTo(pointF.x, pointF.y);
            }
            pointPaths.add(path);
        }
        PDFCoreTool.getInstance().releaseMatrix(matrix);
    }

    /**
     * Shows the selection rectangle and window for a chosen annotation, using the rectangle held
     * by AnnotationTaskTool. Without a rectangle, it ends the selection through clean instead.
     */
    private void showRect(final PDFView pdfView, final long annotationList, final long annotate) {
        if (pdfView == null || annotationList == 0 || annotate == 0) return;
        RectF rectF = AnnotationTaskTool.getInstance().getOriginRect();
        int color = PDFAnnotationTool.getInstance().getAnnotationColor(annotate);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // The annotation color is passed to the select paint without its alpha, because opacity is
        // set separately from the saved alpha.
        DrawMarkPenTool.getInstance().setSelectPaintColor(Color.rgb(r, g, b));
        Util.normalRect(rectF);
        if (rectF != null) {
            // Copies the rectangle, so later changes made by AnnotationTaskTool do not alter the
            // stored selection.
            originListRect = new RectF(rectF);
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    pdfView.redraw();
                    if (pencilWindow == null) {
                        pencilWindow = new MarkerPenWindow(pdfView);
                    }
                    pencilWindow.setAnnotationList(annotationList);
                    pencilWindow.setAnnotation(annotate);
                    // The window is positioned on the screen form of the stored page rectangle.
                    showOperateWindow(pdfView, getOriginListRect());
                }
            });
        } else {
            clean();
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    pdfView.redraw();
                }
            });
        }
    }

    /**
     * Ends the held annotation, so the next pencilUp creates a new one and the next pencilStart
     * builds a paint from the current preferences.
     */
    public void addNewAnnotation() {
        annotate = 0;
        annotationList = 0;
        currentPaint = null;
    }

    /**
     * Rebuilds the selection outline for the given annotation, for example after its points have
     * changed.
     */
    public void refreshPencilPath(final PDFView pdfView, final long annotationList, final long annotate) {
        showLine(pdfView, annotationList, annotate);
    }

    /**
     * Copies the latest rectangle from AnnotationTaskTool as the stored selection.
     */
    public void refreshListRect() {
        RectF rectF = AnnotationTaskTool.getInstance().getOriginRect();
        Util.normalRect(rectF);
        originListRect = new RectF(AnnotationTaskTool.getInstance().getOriginRect());
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public long getAnnotate() {
        return annotate;
    }

    public long getAnnotationList() {
        return annotationList;
    }

    public RectF getOriginListRectInfo() {
        return originListRect;
    }

    /**
     * Converts the stored page-space selection rectangle to screen coordinates for the current
     * page, then normalizes it.
     */
    public RectF getOriginListRect() {
        RectF rect = CommonTool.getInstance().getScreenRect(originListRect, pdfView, page);
        Util.normalRect(rect);
        return rect;
    }

    /**
     * Ratio of scaled page width to original width at the current zoom. For example, 1224 over 612
     * gives 2. Without a usable view, it returns the last stored value, which is 1 after clean.
     */
    public float getScaleInfo(PDFView pdfView) {
        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            SizeF originPageSize = pdfView.pdfLayoutManager.originalPageSizes.get(page);
            SizeF scaledPageSize = pdfView.pdfLayoutManager.getScaledPageSize(page, pdfView.getZoom());
            scaleInfo = scaledPageSize.getWidth() / originPageSize.getWidth();
        }
        return scaleInfo;
    }

    /**
     * Takes a snapshot of the stroke list, then hands it to CommonTool to map into screen paths.
     * It returns null when there are no strokes.
     */
    public List<Object[]> getDrawPaths(PDFView pdfView) {
        if (this.drawPaths != null && this.drawPaths.size() > 0) {
            ArrayList<Object[]> list = new ArrayList<>(this.drawPaths);
            return CommonTool.getInstance().getScreenPathD(list, pdfView);
        }
        return null;
    }

    /**
     * Maps the selection outlines, taken from a copy, onto the current page on screen. It returns
     * null when no outline is held.
     */
    public List<Path> getPointPaths(PDFView pdfView) {
        if (this.pointPaths != null && this.pointPaths.size() > 0) {
            ArrayList<Path> list = new ArrayList<>(this.pointPaths);
            return CommonTool.getInstance().getScreenPath(list, pdfView, page);
        }
        return null;
    }

    public boolean isDrawHorizontalLine() {
        // Re-reads the saved setting before returning it, so the global flag matches what was last
        // saved.
        Const.markPenLockLine = PDFViewPreferenceUtil.isMarkPenLockLine();
        return Const.markPenLockLine;
    }
}
