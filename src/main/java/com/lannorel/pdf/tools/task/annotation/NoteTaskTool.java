/*
 * Handles taps made with the note tool. A tap on an existing note annotation selects it, and a tap
 * anywhere else adds a new note at that point. getPointSelectRect does the hit test on the
 * background thread, then hands off either to pointNote or to NoteSelectAdd. pointNote clears the
 * old selection, stores the note's native handles and page, opens the NoteWindow and renders the
 * note into a bitmap. NoteSelectAdd creates a note with a linked popup. While a note is selected
 * it is hidden at alpha 0 and drawn from getBitmap until clean restores it.
 */
package com.lannorel.pdf.tools.task.annotation;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.core.annots.PDFAnnotation;
import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.pdf.PDFCore;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFPage;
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
import com.lannorel.pdf.view.otherview.popupwindow.annotation.note.NoteWindow;

import java.util.HashMap;

/**
 * 点击已标注：
 * step1：取消有标注，标注的对象颜色恢复
 * step2：选中新的标注，设置标注的对象不显示颜色
 * step3：关闭上次的弹出框，弹出新的弹出框
 * 添加标注：
 * step1：取消有标注，标注的对象颜色恢复
 * step2：关闭上次的弹出框
 * step3：获取点击的PDF的坐标
 * step4：添加标注
 *
 */
public class NoteTaskTool implements TaskDeal {

    private static final String TAG = "NoteTaskTool";

    /**
     * Native handle of the selected note, or 0 when nothing is selected; it is reset together with
     * annotationList, the handle of the list it belongs to.
     */
    private long annotate = 0;
    private long annotationList = 0;
    /**
     * Copy of AnnotationTaskTool's origin rect for the selected note; getOriginListRect turns it
     * into screen coordinates for page.
     */
    private RectF originListRect;
    private PDFView pdfView;
    /**
     * Page of the selection, stored at selection time so later screen conversions keep using it.
     */
    private int page;
    private NoteWindow noteWindow;
    //get current PDFDocument
    private PDFDocument pdfDocument;
    /**
     * Selected note rendered alone and cropped to its on-screen bounds at the current zoom; null
     * after clean or deleteAnnotation.
     */
    private Bitmap bitmap;

    /**
     * 恢复标注
     */
    private void renewAnnotation() {
        // Alpha 0 is taken as the sign that showBitmap hid this note, so it is set back to 1; in
        // both branches the selected page is redrawn and both handles end at 0.
        if (annotate != 0) {
            final float opacity = PDFAnnotation.getInstance().getOpacity(annotate);
            if (opacity == 0) {
                PDFAnnotationTool.getInstance().setAnnotationAlpha(annotate, 1, false);
                annotate = 0;
                annotationList = 0;
                if (pdfView != null) {
                    // refreshed without cancelling the queue: the note's text, queued as its
                    // dialog closed, is still written
                    pdfView.refreshAnno(pdfView.getSelectPage(), false);
                }
            } else {
                if (pdfView != null) {
                    pdfView.refreshAnno(pdfView.getSelectPage(), false);
                }
                annotate = 0;
                annotationList = 0;
            }
        } else {
            annotate = 0;
            annotationList = 0;
        }
    }

    /**
     * Draws only the selected note into a transparent bitmap the size of its screen bounds, then
     * hides the note itself so the view can show the bitmap in its place. Returns early when a
     * handle is 0 or the note has no rect.
     */
    private void showBitmap(final PDFView pdfView, final long annotationList, final long annotate) {
        if (pdfView == null || pdfView.pdfLayoutManager == null || annotationList == 0 || annotate == 0) {
            return;
        }
        pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
        //Get rect information
        final RectF anotherRect = PDFAnnotationTool.getInstance().getAnnotationRect(annotate);
        if (anotherRect == null) {
            return;
        }
        final SizeF sizeF = pdfView.pdfLayoutManager.getScaledPageSize(pdfView.getSelectPage(), pdfView.getZoom());
        final float width = sizeF.getWidth();
        final float height = sizeF.getHeight();
        // Native matrix mapping page space onto the page as drawn at the current zoom; it is
        // released on both paths below.
        long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, pdfView.getSelectPage(), 0, 0, (int) width, (int) height);
        final RectF rectF = PDFCoreTool.getInstance().transformCoordinateRectFNoRelease(
                renderMatrix, anotherRect, false);
        // All four edges move by half a pixel, so width and height stay as they were: left 10.2
        // and right 50.7 become 10.7 and 51.2, and the casts below give a 40 px wide bitmap.
        rectF.left = rectF.left + 0.5f;
        rectF.top = rectF.top + 0.5f;
        rectF.right = rectF.right + 0.5f;
        rectF.bottom = rectF.bottom + 0.5f;
        Util.normalRect(rectF);
        float matrixArray[] = new float[6];
        PDFCore.getPDFCoreInstance().getMatrix(renderMatrix, matrixArray);
        // Subtracting the rect's top-left from the translation terms (the last two of the six
        // entries) puts the note's top-left corner at bitmap pixel (0, 0).
        PDFCore.getPDFCoreInstance().setMatrix(renderMatrix, matrixArray[0], matrixArray[1], matrixArray[2], matrixArray[3], matrixArray[4] - rectF.left, matrixArray[5] - rectF.top);
        PDFCore.getPDFCoreInstance().getMatrix(renderMatrix, matrixArray);
        long bitmapSDK = PDFCore.getPDFCoreInstance().newBitmapSDK(2, (int) rectF.width(), (int) rectF.height());
        // Fully transparent fill, so only the note's own pixels cover the page.
        int color = Util.makeARGBColor(0, 0, 0, 0);
        PDFCore.getPDFCoreInstance().clearBitmap(bitmapSDK, color);
        PDFPage selectPageInfo = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, pdfView.getSelectPage(), true);
        // With no loaded native page there is nothing to draw into, so the matrix is released and
        // the note keeps its opacity.
        if (selectPageInfo.nativePagesPtr == 0) {
            PDFCoreTool.getInstance().releaseMatrix(renderMatrix);
            return;
        }
        PDFAnnotation.getInstance().drawAnnotation(annotate, selectPageInfo.nativePagesPtr, bitmapSDK, renderMatrix, 0);
        PDFCoreTool.getInstance().releaseMatrix(renderMatrix);
        bitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        PDFCore.getPDFCoreInstance().getPixelsBitmap(bitmap, bitmapSDK);
        LogTool.d(TAG, "bitmap");
        // The note is hidden only after its pixels are copied; renewAnnotation later reads this
        // alpha 0 to restore it.
        PDFAnnotationTool.getInstance().setAnnotationAlpha(annotate, 0, false);
        pdfView.post(new Runnable() {
            @Override
            public void run() {
                pdfView.refreshAnno();
            }
        });
    }


    //显示蚂蚁线
    private void showRect(final PDFView pdfView, final long annotationList, final long annotate) {
        if (pdfView == null || annotationList == 0 || annotate == 0) {
            return;
        }
        // Filled by AnnotationTaskTool.getOriginAnnotationRect before pointNote runs; copying it
        // means later changes to that shared rect do not move this selection.
        RectF originRect = AnnotationTaskTool.getInstance().getOriginRect();

        Util.normalRect(originRect);
        if (originRect != null) {
            originListRect = new RectF(originRect);
            // The window is set up on the UI thread with the handles passed to this call, not the
            // fields, so a later selection cannot swap them in.
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    pdfView.redraw();
                    if (noteWindow == null) {
                        noteWindow = new NoteWindow(pdfView);
                    }
                    noteWindow.setAnnotationList(annotationList);
                    noteWindow.setAnnotation(annotate);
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

    @Override
    public void clean() {
        // renewAnnotation runs first so a hidden note becomes visible again before its handle is
        // dropped.
        renewAnnotation();
        if (originListRect != null) {
            originListRect = null;
        }
        bitmap = null;
        dismissOperateWindow();
    }

    /**
     * Same reset as clean but without renewAnnotation, so the stored handle is neither read nor
     * given its alpha back.
     */
    public void deleteAnnotation() {
        annotate = 0;
        annotationList = 0;
        if (originListRect != null) {
            originListRect = null;
        }
        bitmap = null;
        dismissOperateWindow();
    }


    /**
     * Dismissal runs on the UI thread, and only after pdfView has been stored by pointNote or
     * NoteSelectAdd.
     */
    public void dismissOperateWindow() {
        if (pdfView != null) {
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    if (noteWindow != null && noteWindow.isShowing()) {
                        noteWindow.dismiss();
                    }
                }
            });
        }
    }

    public RectF getOriginListRect() {
        // Converts the stored rect to screen coordinates for the selection's page, then shifts it
        // by AnnotationTaskTool's x and y; getOriginListRectNoMove skips that shift.
        RectF rect = CommonTool.getInstance().getScreenRect(originListRect, pdfView, page);
        Util.normalRect(rect);
        rect.offset(AnnotationTaskTool.getInstance().getX(), AnnotationTaskTool.getInstance().getY());
        return rect;
    }

    public RectF getOriginListRectNoMove(){
        RectF rect = CommonTool.getInstance().getScreenRect(originListRect, pdfView, page);
        Util.normalRect(rect);
        return rect;
    }

    //已标注
    public void pointNote(PDFView pdfView, long annotationList, long annotate) {
        // Order matters here. clean restores the previous note and closes its window before the
        // fields are overwritten, and showRect runs before showBitmap hides the note.
        if (pdfView == null || annotationList == 0 || annotate == 0) {
            return;
        }
        //cancel
        clean();
        //set
        this.annotate = annotate;
        this.annotationList = annotationList;
        this.pdfView = pdfView;
        this.page = pdfView.getSelectPage();
        LogTool.d(TAG, "点击已有标注" + page);
        showRect(pdfView, annotationList, annotate);
        showBitmap(pdfView, annotationList, annotate);
    }


    public void refreshListRect() {
        Util.normalRect(AnnotationTaskTool.getInstance().getOriginRect());
        originListRect = new RectF(AnnotationTaskTool.getInstance().getOriginRect());
    }

    /**
     * Counts uses per key in the view's mark map, creating the map when it is absent: the first
     * call with "note" stores 1 and the next stores 2.
     */
    public void saveAnnotateTimes(String str, PDFView pdfView) {
        //save annotate times
        HashMap<String, Integer> map = pdfView.getMarkHashMap();
        if (map == null) {
            map = new HashMap<String, Integer>();
        }
        int time = 0;
        if (map.get(str) != null) {
            time = map.get(str);
        }
        time = time + 1;
        map.put(str, time);
        pdfView.setMarkHashMap(map);
    }

    public void showOperateWindow(PDFView pdfView, RectF rect) {
        if (pdfView != null) {
            if (noteWindow == null) {
                noteWindow = new NoteWindow(pdfView);
            }
            // The last argument is true only while the window is not showing, so an open window is
            // updated in place.
            noteWindow.showOrUpdate(pdfView, rect, !noteWindow.isShowing());
        }
    }

    /**
     * Runs on the background thread and creates a note (type 1) and a popup on the selected page's
     * annotation list. The note is configured, linked, stored as the selection and announced only
     * when both handles are non-zero.
     */
    private void NoteSelectAdd(final PDFView pdfView, final PointF pointF) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || pdfView.pdfLayoutManager == null) {
                    return;
                }
                NoteTaskTool.getInstance().pdfView = pdfView;
                if (pointF == null) {
                    return;
                }
                saveAnnotateTimes("note", pdfView);
                final PDFDocument pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                final long annotationList = PDFCoreTool.getInstance().getAnnotationList(pdfDocument, pdfView.getSelectPage());
                final long annotate = AnnotationTaskTool.getInstance().addAnnotation(annotationList, 1);
                final long popup = AnnotationTaskTool.getInstance().addPopup(annotationList);
                if (annotate != 0 && popup != 0) {
                    NoteTaskTool.getInstance().annotate = annotate;
                    NoteTaskTool.getInstance().annotationList = annotationList;
                    AnnotationTaskTool.getInstance().linkPopup(annotate, popup);
                    // The rect is 30 units square with the tapped point as a corner: point (100,
                    // 200) gives 100, 170, 130, 200, stored as two points.
                    float[] frect = new float[4];
                    frect[0] = pointF.x;
                    frect[1] = pointF.y - 30;
                    frect[2] = pointF.x + 30;
                    frect[3] = pointF.y;
                    PDFAnno anno = new PDFAnno();
                    anno.setAnnotationInstance(annotate);
                    anno.setAnnotationName("Comment");
                    anno.setAuthor(PDFViewPreferenceUtil.getAnnotateAuthor(pdfView.getContext()));
                    // The color comes from the preference saved for the note mode, with
                    // Const.annotationNoteColor as the default.
                    final int annotationColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.note.name(), Const.annotationNoteColor);
                    anno.setColor(annotationColor);
                    anno.setDate(Util.getTimePDFAnnotation());
                    anno.setCreateOrModify(0);
                    anno.setPoints(frect);
                    anno.setPointsCount(2);
                    PDFAnnotationTool.getInstance().setAnnotationCommonInfo(anno);

                    // After refreshAnno, the callback receives the new handles with an empty
                    // string as the note text.
                    pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                            pdfView.refreshAnno();
                            pdfView.callbacks.callAnnotateNote(AnnotationMode.note, "", annotationColor, annotationList, annotate);
                        }
                    });
                }
            }
        });
    }

    public static NoteTaskTool getInstance() {
        return NoteHolder.INSTANCE;
    }

    public static class NoteHolder {
        public static final NoteTaskTool INSTANCE = new NoteTaskTool();

        private NoteHolder() {
        }
    }


    public long getAnnotate() {
        return annotate;
    }

    public long getAnnotationList() {
        return annotationList;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Entry point for a note-tool tap at screen point (x, y). On the background thread, a hit on a
     * type 1 annotation selects it, and any other tap clears the selection and adds a note.
     */
    public void getPointSelectRect(final PDFView pdfView, final float x, final float y) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || pdfView.pdfLayoutManager == null) {
                    return;
                }
                AnnotationTaskTool.getInstance().pointAnnotationInfo(pdfView, x, y);
                //获取到标注的信息
                long annotation = AnnotationTaskTool.getInstance().getCurrentAnnotation();
                long annotationList = AnnotationTaskTool.getInstance().getCurrentAnnotationList();

                //如果点击到的是标注且是便签标注，显示标注选择状态
                if (annotation != 0 && annotationList != 0 && AnnotationTaskTool.getInstance().getSelectAnnotationType() == 1) {
                    // Fills AnnotationTaskTool's origin rect for the hit note; refreshListRect
                    // then copies it before pointNote reads it.
                    AnnotationTaskTool.getInstance().getOriginAnnotationRect(annotationList, annotation, 1);
                    refreshListRect();
                    pointNote(pdfView, annotationList, annotation);
                } else {
                    clean();
                    // The page is found from the tap position along the scroll axis plus the
                    // scrolled distance: with vertical swiping, y 300 and a y offset of -1200 give
                    // document offset 1500 at the current zoom.
                    float currentXOffset = Math.abs(pdfView.getCurrentXOffset());
                    float currentYOffset = Math.abs(pdfView.getCurrentYOffset());
                    pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                    if (pdfView.isSwipeVertical()) {
                        page = pdfView.pdfLayoutManager.getPageAtOffset(y + currentYOffset, pdfView.getZoom());
                    } else {
                        page = pdfView.pdfLayoutManager.getPageAtOffset(x + currentXOffset, pdfView.getZoom());
                    }
                    // Becomes the view's selected page, which NoteSelectAdd reads to pick the
                    // annotation list.
                    pdfView.setSelectPage(page);
                    //get current PDFPoint
                    PointF pointF = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, x, y);
                    if (pointF == null) {
                        return;
                    }
                    NoteSelectAdd(pdfView, pointF);
                }
            }
        });
    }

}
