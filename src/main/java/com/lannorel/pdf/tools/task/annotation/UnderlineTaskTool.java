/*
 * Handles underline markup for a PDF view. It turns touches into a character range and highlight
 * rectangles, writes new underline annotations into the document, and loads an existing underline
 * for display with an action popup. Touches go through getPointSelectRect, which fills
 * selectCharRect and mergeSelectCharRect. UnderlineSelectRect or underlineSelect then converts
 * those view rectangles to PDF quad points on a background thread and posts a refresh and clean()
 * back to the UI thread. pointUnderLine works the other way: it reads an annotation's quad points
 * into PDF-space and view-space lists, which getSelectText and the screen-rect getters then use.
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
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.underline.UnderLineMarkupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnderlineTaskTool implements TaskDeal {
    private static final String TAG = "UnderlineTaskTool";

    /**
     * View-space rectangles of the loaded annotation, one per quad, made by transforming
     * pdfOriginListRect. Null until pointUnderLine first reads points; clean() empties it but does
     * not null it.
     */
    private CopyOnWriteArrayList<RectF> originListRect;//每次录入之后的原始画面list
    /**
     * The same quads in PDF page coordinates, as read from the annotation's points; getSelectText
     * walks these.
     */
    private CopyOnWriteArrayList<RectF> pdfOriginListRect;//每次录入之后的原始画面list

    public List<RectF> selectCharRect = new ArrayList<>();//当前录入的字符矩形数据 基于ui视图
    public List<RectF> mergeSelectCharRect = new ArrayList<>();//当前录入的多矩形 => 基于ui视图

    /**
     * Native handles where 0 means none; pointUnderLine rejects 0 as input.
     */
    private long annotate = 0;//当前注释实例
    private long annotationList = 0;//当前Annotate所在的annotate list
    /**
     * Character indices from getPointCursor, with -1 meaning unset. The first valid touch fixes
     * startCursor and every later touch overwrites endCursor, so the range always pivots on the
     * first touch.
     */
    private int startCursor = -1, endCursor = -1;//当前手指头元素索引
    /**
     * Sorted copy of the last completed range (start <= end), which underlineSelect reads back.
     */
    private int SelectCursorStart = -1 , SelectCursorEnd = -1; //選択した範囲の始点、終点が保存された。

    private PDFDocument pdfDocument;
    private UnderLineMarkupWindow markupWindow;
    private PDFView pdfView;
    /**
     * Page of the last touch in getPointSelectRect, also passed to setSelectPage; underlineSelect
     * uses it for its cursor lookup.
     */
    private int page;
    /**
     * Resets selection and annotation state to idle values (-1 cursors, 0 handles, page 0) and
     * queues closing the popup. The stored pdfView is kept, so later dismissals still reach the UI
     * thread.
     */
    @Override
    public void clean() {
        //clear origin
        if (originListRect != null) {
            originListRect.clear();
        }
        if (pdfOriginListRect != null) pdfOriginListRect.clear();

        //clear relation of mark
        annotate = 0;
        annotationList = 0;
        //clear select point
        if (selectCharRect != null) {
            selectCharRect.clear();
        }
        if (mergeSelectCharRect != null) {
            mergeSelectCharRect.clear();
        }
        startCursor = endCursor = -1;
        SelectCursorStart = SelectCursorEnd = -1;
        page = 0;
        dismissOperateWindow();
    }

    //dismiss markup window
    public void dismissOperateWindow() {
        // pdfView is assigned only in pointUnderLine, so until then this does nothing.
        if (pdfView != null) {
            // Posting moves the isShowing check and the dismiss onto the view's UI thread,
            // whatever thread calls this method.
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

    /**
     * @return 获取整个画面的选中的矩形
     */
    public RectF getOriginSelectRectFWhole(){
        // Android's RectF.union ignores empty arguments and copies the first non-empty rect when
        // the receiver is empty, so the initial 0,0,0,0 does not stretch the box to the origin.
        // With no quads, an empty RectF is returned rather than null.
        if(originListRect != null && originListRect.size() > 0){
            RectF rectF = new RectF();
            for(RectF rect : originListRect){
                rectF.union(rect);
            }
            return rectF;
        }
        return new RectF();
    }

    /**
     * get multi rect for ui select
     *
     * @param pdfView show View
     * @param x       screen point x
     * @param y       screen point y
     */
    public void getPointSelectRect(PDFView pdfView, float x, float y) {
        if (pdfView == null || pdfView.pdfLayoutManager == null) {
            return;
        }
        // abs turns the scroll offset into a positive distance. Added to the touch coordinate
        // along the swipe axis, it gives the document-wide position that getPageAtOffset maps to a
        // page at the current zoom.
        float xOffset = Math.abs(pdfView.getCurrentXOffset());
        float yOffset = Math.abs(pdfView.getCurrentYOffset());
        pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
        //根据当前页像素位置换算出页数
        if (pdfView.isSwipeVertical()) {
            page = pdfView.pdfLayoutManager.getPageAtOffset(yOffset + y, pdfView.getZoom());
        } else {
            page = pdfView.pdfLayoutManager.getPageAtOffset(xOffset + x, pdfView.getZoom());
        }
        pdfView.setSelectPage(page);
        //屏幕坐标换算为pdf坐标
        final PointF pdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, x, y);
        if (pdfPoint == null) {
            return;
        }
        int cursor = PDFCoreTool.getInstance().getPointCursor(pdfDocument, page, pdfPoint);
        // A touch that hits no character is ignored and leaves the cursors unchanged.
        if (cursor < 0) return;

        // Example: touches at 40, 55 and then 12 give the ranges 40..55 and then 12..40.
        if (startCursor == -1) {
            startCursor = cursor;
        } else {
            endCursor = cursor;
        }
        if (startCursor >= 0 && endCursor >= 0) {
            // Keeps start <= end, e.g. touches at 40 then 12 give 12..40. The swap is local, so
            // the first touch stays the anchor for later touches.
            int selStart = startCursor, selEnd = endCursor;
            if (selEnd < selStart) {
                int odlStart = selStart;
                selStart = selEnd;
                selEnd = odlStart;
            }
            // Returns the number of character boxes for the range, and getSelectCharBoxRect reads
            // back that many. A negative count aborts and keeps the previous selection lists.
            int num = PDFCoreTool.getInstance().getSelectCharBox(pdfDocument, page, new int[]{selStart, selEnd});
            if (num < 0) return;
            SizeF pageSize = pdfView.pdfLayoutManager.getPageSize(page);
            float w = pageSize.getWidth();
            float h = pageSize.getHeight();
            // The matrix maps PDF space onto a render area at 0,0 sized to the page. The rects are
            // therefore in unscrolled page coordinates, which getSelectAnnotationRect later maps
            // to the screen.
            long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) w, (int) h);
            RectF[] rects = PDFCoreTool.getInstance().getSelectCharBoxRect(pdfDocument, page, renderMatrix, num);
            selectCharRect = new ArrayList<>(Arrays.asList(rects));
            //赋值开始和结束的锚点
            SelectCursorStart = selStart;
            SelectCursorEnd = selEnd;
            //mergeRectF
            CommonTool.getInstance().mergeSelectRect(selectCharRect, mergeSelectCharRect);
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    pdfView.redraw();
                }
            });
        }
    }

    /**
     * Returns null when no view is given or before pointUnderLine has created the list; otherwise
     * returns the loaded quads mapped by getScreenListRect.
     */
    public List<RectF> getScreenAnnotationListRect(PDFView pdfView) {
        if (originListRect == null || pdfView == null) {
            return null;
        }
        return CommonTool.getInstance().getScreenListRect(originListRect, pdfView);
    }

    public List<RectF> getSelectAnnotationRect(PDFView pdfView) {
        if (mergeSelectCharRect == null || pdfView == null) {
            return null;
        }
        return CommonTool.getInstance().getScreenListRect(mergeSelectCharRect , pdfView);
    }

    /**
     * select content
     *
     * @return data
     */
    public String getSelectText() {
        if (pdfOriginListRect != null && pdfOriginListRect.size() > 0) {
            // Uses the view stored by pointUnderLine and its selected page, so the result reflects
            // the annotation loaded there.
            if (pdfView == null || pdfView.pdfLayoutManager == null) {
                return "";
            }
            StringBuilder text = new StringBuilder();
            for (RectF rectF : pdfOriginListRect) {
                LogTool.d(TAG, "rectf " + rectF.toString() + " " + rectF.height());
                // Probes along the rect's vertical midline from the left edge to the right edge.
                // height() is negative when top is numerically above bottom, and the midline still
                // falls between them; for example, top 700 and bottom 688 give y 694.
                PointF start = new PointF(rectF.left, rectF.top + rectF.height() / 2);
                PointF end = new PointF(rectF.right, rectF.top + rectF.height() / 2);
                LogTool.d(TAG, "start " + start.toString() + " end " + end.toString());
                //start to select
                int[] selectCursor = PDFCoreTool.getInstance().getSelectCursor(pdfView.pdfLayoutManager.getPdfDocument(), pdfView.getSelectPage(), start, end);
                LogTool.d(TAG, "page " + pdfView.getSelectPage());
                LogTool.d(TAG, "selectCursor " + selectCursor[0] + " " + selectCursor[1]);
                text.append(PDFCoreTool.getInstance().getSelectChar(pdfView.pdfLayoutManager.getPdfDocument(), pdfView.getSelectPage(), selectCursor));
            }
            return text.toString();

        }
        return "";
    }

    /**
     * check one point in this markUp
     *
     * @param pdfView        show view
     * @param annotationList annotationList
     * @param annotation     annotate
     */
    public void pointUnderLine(final PDFView pdfView, final long annotationList, final long annotation) {
        if (annotationList == 0 || annotation == 0 || pdfView == null || pdfView.pdfLayoutManager == null) {
            return;
        }
        // clean() runs before the new view and handles are stored, so no earlier selection or
        // quads survive, and the dismissal it posts goes through the previously stored view.
        clean();
        this.pdfView = pdfView;
        this.annotate = annotation;
        this.annotationList = annotationList;
        // The count is in points, not floats; each point is an x,y pair, hence num * 2 floats.
        int num = PDFAnnotation.getInstance().getPointCounts(annotation);
        LogTool.d(TAG, "pointCounts " + num);
        if (num > 0) {
            float[] points = new float[num * 2];
            SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(pdfView.getSelectPage());
            PDFDocument pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
            if (PDFAnnotation.getInstance().getPoints(annotation, points, num * 2) > 0) {
                originListRect = new CopyOnWriteArrayList<>();
                pdfOriginListRect = new CopyOnWriteArrayList<>();
                //每个矩形4个点，总点数除以4为矩形数
                int count = num / 4;
                LogTool.d(TAG, "rectCount " + count);
                // Quads are read in the order underlineSelect writes them: top-left, top-right,
                // bottom-left, bottom-right. Floats 0 and 1 give left and top, float 2 gives
                // right, and float 5 (the bottom-left y) gives bottom. Example: num 8 gives 16
                // floats and 2 rects, the second starting at points[8].
                for (int i = 0; i < count; i++) {
                    RectF screenRectFOrigin = new RectF();
                    screenRectFOrigin.left = points[i * 8];
                    screenRectFOrigin.top = points[i * 8 + 1];
                    screenRectFOrigin.right = points[i * 8 + 2];
                    screenRectFOrigin.bottom = points[i * 8 + 5];
                    pdfOriginListRect.add(screenRectFOrigin);
                    long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, pdfView.getSelectPage(), 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
                    // false runs the transform in the direction opposite to underlineSelect's
                    // true, taking the PDF rect into the page-sized view space used for drawing.
                    screenRectFOrigin = PDFCoreTool.getInstance().transformCoordinateRectF(renderMatrix, screenRectFOrigin, false);
                    originListRect.add(screenRectFOrigin);
                }
            }
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    pdfView.redraw();
                    // The popup is anchored on AnnotationTaskTool's stored rect mapped to the
                    // screen; when that mapping gives null, the popup is closed instead.
                    RectF rectF = CommonTool.getInstance().getScreenRect(AnnotationTaskTool.getInstance().getOriginRect(), pdfView);
                    if (rectF != null) {
                        if (markupWindow == null) {
                            markupWindow = new UnderLineMarkupWindow(pdfView);
                        }
                        //mark annotation
                        markupWindow.setAnnotationList(annotationList);
                        markupWindow.setAnnotation(annotation);
                        //show window
                        showOperateWindow(pdfView, rectF);
                    } else {
                        dismissOperateWindow();
                    }
                }
            });
        } else {
            // An annotation with no points leaves no state behind, and only a redraw follows, with
            // no popup.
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
     * save annotate times by type
     *
     * @param type
     * @param pdfView
     */
    public void saveAnnotateTimes(String type, PDFView pdfView) {
        // Counts underline creations per type in the view's map, creating the map when it is
        // absent. For example, a type at 3 becomes 4, and an absent type becomes 1.
        HashMap<String, Integer> hashMap = pdfView.getMarkHashMap();
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        int times = 0;
        if (hashMap.get(type) != null) {
            times = hashMap.get(type);
        }
        times += 1;
        hashMap.put(type, times);
        pdfView.setMarkHashMap(hashMap);
    }

    /**
     * show or dismiss window mask
     *
     * @param pdfView view
     * @param screen  pdf show point call
     */
    public void showOperateWindow(final PDFView pdfView, final RectF screen) {
        if (pdfView == null) return;
        if (markupWindow == null) {
            markupWindow = new UnderLineMarkupWindow(pdfView);
        }
        //Window未显示时以显示方式调用showOrUpdate
        markupWindow.showOrUpdate(pdfView, screen, !markupWindow.isShowing());
    }

    /**
     * 对当前合并后的选中矩形添加下划线
     */
    public void UnderlineSelectRect(PDFView pdfView){
        // Underlines the merged rectangles of the current selection; this same list is emptied
        // when the background work finishes.
        underlineSelect(pdfView ,mergeSelectCharRect);
    }

    //选定字符 下划线
    public void underlineSelect(final PDFView pdfView, final List<RectF> select) {
        // The document writes run off the UI thread. The guards sit inside the task, so a null or
        // empty selection still posts the task, which then does nothing.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (select == null || select.size() <= 0 || pdfView == null || pdfView.pdfLayoutManager == null) {
                    return;
                }
                //add times
                saveAnnotateTimes("text_underline", pdfView);
                PDFDocument pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                int[] cursors = new int[]{SelectCursorStart, SelectCursorEnd};
                PDFCoreTool.getInstance().getSelectChar(pdfDocument, page, cursors);
                //get annotationList
                long annotationList = PDFCoreTool.getInstance().getAnnotationList(pdfDocument, pdfView.getSelectPage());
                //add to annotation
                long annotate = AnnotationTaskTool.getInstance().addAnnotation(annotationList, 11);
                //create popup page
                long popup = AnnotationTaskTool.getInstance().addPopup(annotationList);
                if (annotate == 0 || popup == 0) {
                    return;
                }
                //link to annotate
                UnderlineTaskTool.getInstance().annotate = annotate;
                UnderlineTaskTool.getInstance().annotationList = annotationList;
                //link to popup
                AnnotationTaskTool.getInstance().linkPopup(annotate, popup);
                //confirm points
                float[] points = new float[select.size() * 8];
                for (int i = 0; i < select.size(); i++) {
                    SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(pdfView.getSelectPage());
                    long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, pdfView.getSelectPage(), 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
                    RectF rectF = select.get(i);
                    if (rectF == null) continue;
                    // true maps the view-space rect into PDF space before its corners are written.
                    rectF = PDFCoreTool.getInstance().transformCoordinateRectF(renderMatrix, rectF, true);
                    //左上
                    points[i * 8] = rectF.left;
                    points[i * 8 + 1] = rectF.top;
                    //右上
                    points[i * 8 + 2] = rectF.right;
                    points[i * 8 + 3] = rectF.top;
                    //左下
                    points[i * 8 + 4] = rectF.left;
                    points[i * 8 + 5] = rectF.bottom;
                    //右下
                    points[i * 8 + 6] = rectF.right;
                    points[i * 8 + 7] = rectF.bottom;
                }
                PDFAnno pdfAnno = new PDFAnno();
                pdfAnno.setAnnotationInstance(annotate);
                // The name is the creation time in milliseconds, as a decimal string.
                pdfAnno.setAnnotationName(String.valueOf(System.currentTimeMillis()));
                pdfAnno.setAuthor(PDFViewPreferenceUtil.getAnnotateAuthor(pdfView.getContext()));
                pdfAnno.setColor(PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.underline.name() , Const.annotationUnderlineColor));
                pdfAnno.setDate(Util.getTimePDFAnnotation());
                pdfAnno.setCreateOrModify(0);

                pdfAnno.setPoints(points);
                // The count is in points, four per rectangle, matching what pointUnderLine reads
                // back; for example, 2 rects give 8 points over 16 floats.
                pdfAnno.setPointsCount(select.size() * 4);
                PDFAnnotationTool.getInstance().setAnnotationCommonInfo(pdfAnno);

                // Back on the UI thread, the annotation layer is refreshed, then the caller's list
                // is emptied and all selection state is reset. For UnderlineSelectRect, that list
                // is mergeSelectCharRect itself.
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.refreshAnno();
                        select.clear();
                        UnderlineTaskTool.this.clean();
                    }
                });
            }
        });
    }

    /**
     * Same flow as the two-argument overload, but without the usage counter or the cursor lookup.
     * After the common info is written, it also stores annotateContent as the annotation's
     * contents.
     */
    public void underlineSelect(final PDFView pdfView, final List<RectF> select, final String annotateContent) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (select == null || select.size() <= 0 || pdfView == null || pdfView.pdfLayoutManager == null) {
                    return;
                }
                PDFDocument pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                //get annotationList
                long annotationList = PDFCoreTool.getInstance().getAnnotationList(pdfDocument, pdfView.getSelectPage());
                //add to annotation
                long annotate = AnnotationTaskTool.getInstance().addAnnotation(annotationList, 11);
                //create popup page
                long popup = AnnotationTaskTool.getInstance().addPopup(annotationList);
                if (annotate == 0 || popup == 0) {
                    return;
                }
                //link to annotate
                UnderlineTaskTool.getInstance().annotate = annotate;
                UnderlineTaskTool.getInstance().annotationList = annotationList;
                //link to popup
                AnnotationTaskTool.getInstance().linkPopup(annotate, popup);
                //confirm points
                float[] points = new float[select.size() * 8];
                for (int i = 0; i < select.size(); i++) {
                    SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(pdfView.getSelectPage());
                    long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, pdfView.getSelectPage(), 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
                    RectF rectF = select.get(i);
                    if (rectF == null) continue;
                    rectF = PDFCoreTool.getInstance().transformCoordinateRectF(renderMatrix, rectF, true);
                    //左上
                    points[i * 8] = rectF.left;
                    points[i * 8 + 1] = rectF.top;
                    //右上
                    points[i * 8 + 2] = rectF.right;
                    points[i * 8 + 3] = rectF.top;
                    //左下
                    points[i * 8 + 4] = rectF.left;
                    points[i * 8 + 5] = rectF.bottom;
                    //右下
                    points[i * 8 + 6] = rectF.right;
                    points[i * 8 + 7] = rectF.bottom;
                }
                PDFAnno pdfAnno = new PDFAnno();
                pdfAnno.setAnnotationInstance(annotate);
                pdfAnno.setAnnotationName(String.valueOf(System.currentTimeMillis()));
                pdfAnno.setAuthor(PDFViewPreferenceUtil.getAnnotateAuthor(pdfView.getContext()));
                pdfAnno.setColor(PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.underline.name() , Const.annotationUnderlineColor));
                pdfAnno.setDate(Util.getTimePDFAnnotation());
                pdfAnno.setCreateOrModify(0);

                pdfAnno.setPoints(points);
                pdfAnno.setPointsCount(select.size() * 4);
                PDFAnnotationTool.getInstance().setAnnotationCommonInfo(pdfAnno);
                PDFAnnotationTool.getInstance().setAnnotationContents(annotate, annotateContent);
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.refreshAnno();
                        select.clear();
                        UnderlineTaskTool.this.clean();
                    }
                });
            }
        });
    }

    public static class UnderlineHolder {
        /**
         * The JVM initializes the holder class once, on the first getInstance call, so the shared
         * instance is created lazily.
         */
        public final static UnderlineTaskTool INSTANCE = new UnderlineTaskTool();

        private UnderlineHolder() {
        }
    }

    public static UnderlineTaskTool getInstance() {
        return UnderlineHolder.INSTANCE;
    }

    public long getAnnotate() {
        return annotate;
    }

    public long getAnnotationList() {
        return annotationList;
    }

    /**
     * Returns the live field, not a copy, and null before pointUnderLine first loads an
     * annotation.
     */
    public List<RectF> getOriginSelectRectF() {
        return originListRect;
    }
}
