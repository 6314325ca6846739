/*
 * Keeps the annotation selection for a PDFView and applies property, move, resize, erase, add and
 * delete edits through PDFAnnotationTool, as one shared instance. A tap runs pointAnnotation,
 * which hit-tests through pointAnnotationInfo, stores the list and annotation handles and the
 * annotation's rectangle in PDF and page space, then hands the annotation to the per-type tool
 * singleton for its type. Most edits are posted to BackgroundThread. Each one pushes a group of
 * AnnotationRedoUndo records onto the undo stack, keyed by annotation handler, and posts an
 * undo-UI update to the main looper. undoAnnotation and redoAnnotation move whole groups between
 * the two stacks, resolving each stored handler back to a live annotation and flipping ADD and
 * DELETE records so a group can be replayed the other way. The eraser buffers its records across
 * START, MOVE and END events and commits them as one group at END.
 */
package com.lannorel.pdf.tools.task.annotation;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lannorel.pdf.RedoUICallBack;
import com.lannorel.pdf.UndoUICallBack;
import com.lannorel.pdf.core.annots.PDFAnnotation;
import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.pagegraph.ParaGraphTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFFont;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.model.annotate.AnnotationInfo;
import com.lannorel.pdf.model.annotate.AnnotationRedoUndo;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.task.TaskDeal;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnAnnotationChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * One shared object holds the selection, both history stacks and the eraser buffers, so every
 * per-type tool and every caller sees the same state. The pdfView field is replaced by whichever
 * of setPdfView, pointAnnotationInfo or getAllSelectPageAnnotation ran last, so later refreshes
 * and listener calls go to that view.
 */
public class AnnotationTaskTool implements TaskDeal {
    private static final String TAG = "AnnotationTaskTool";

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches AnnotationHolder, and JVM
     * class initialisation runs once, so all callers share one instance without explicit locking.
     */
    public static class AnnotationHolder {
        public static final AnnotationTaskTool INSTANCE = new AnnotationTaskTool();

        private AnnotationHolder() {
        }
    }

    private AnnotationTaskTool() {
    }

    public static AnnotationTaskTool getInstance() {
        return AnnotationHolder.INSTANCE;
    }

    /**
     * Values for doEraserV2's eraserType. EraserTypeAll removes each touched annotation whole when
     * the gesture ends. EraserTypeApart erases inside the eraser rectangle through
     * PDFAnnotationTool.doEraser on every event. Any other value makes doEraserV2 return false
     * without changing anything.
     */
    public static final int EraserTypeAll = 0; //全部擦除
    public static final int EraserTypeApart = 1; //分开擦除
    /**
     * Type code of the selected annotation as returned by getAnnotationType; the switches treat 1,
     * 3, 9, 10, 11 and 13 according to their inline comments. clean sets -1, which fails
     * pointAnnotation's >= 0 test and so means no selection.
     */
    private int selectAnnotationType = 0;
    /**
     * Selected annotation's rectangle in page space at the page's layout size, written by
     * getOriginAnnotationRect. clean and cleanExcept set it to null, which getScreenAnnotationRect
     * and getStrikeNoteRect report as null.
     */
    private RectF originRect = new RectF();
    /**
     * The same rectangle in PDF coordinates. controlAnnotation copies it as the starting shape for
     * a resize, so it has to be re-read after every change, or the next drag would start from an
     * old shape.
     */
    private RectF originPDFRect = new RectF();
    /**
     * Zeroed by moveAnnotation once a move has been applied; between moves they are only stored
     * through setX and setY.
     */
    private float x, y; //移动标注的坐标偏移
    /**
     * Set true by a hit in pointAnnotationInfo; clean does not reset it, so only
     * setPointAnnotation turns it off.
     */
    private boolean pointAnnotation = false;
    /**
     * Native handles of the hit page's annotation list and of the hit annotation; zero means none.
     * pointAnnotation dispatches to a tool only when both are non-zero.
     */
    private long currentAnnotationList = 0L;
    private long currentAnnotation = 0L;
    /**
     * Edge drag offsets kept for callers through the setters and getters; controlAnnotation zeroes
     * them after a resize is applied, and clean does so when the selection is dropped.
     */
    private float leftOffset = 0f, rightOffset = 0f, topOffset = 0f, bottomOffset = 0f;
    /**
     * Each entry is a group of records undone or redone together, for example every annotation of
     * one multi-delete or every annotation touched by one eraser gesture. The list's end is the
     * top of each stack, used through add and removeLast.
     */
    private final LinkedList<AnnotationRedoUndo[]> undo = new LinkedList<>();
    private final LinkedList<AnnotationRedoUndo[]> redo = new LinkedList<>();

    private UndoUICallBack undoUICallBack;
    private RedoUICallBack redoUICallBack;
    /**
     * Main-looper Handler for undo UI updates. The background runnables reach it as
     * AnnotationTaskTool.this.handler because their local long named handler shadows this field.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Eraser records for the gesture in progress, at most one per annotation handler
     * (addToTempDeleteAnnotationList checks this). At END they are copied into one undo group and
     * cleared.
     */
    private final List<AnnotationRedoUndo> annotations = new ArrayList<>();
    /**
     * Annotation pointers added alongside the records in annotations; in whole-object mode these
     * are the ones deleted at END, after the undo group has been pushed.
     */
    private final List<Long> tempAnnotations = new ArrayList<>(); //橡皮擦擦除的时候临时用的

    /**
     * View used for refreshes, listener lookups and getOriginAnnotationRect. It may be null until
     * setPdfView or a hit test sets it, so most paths check it before use.
     */
    private PDFView pdfView;
    //清除除文字标注以外的标注
    public void cleanExcept() {
        // The rect fields are set to null, not only emptied, so getScreenAnnotationRect and
        // getStrikeNoteRect return null until a new selection runs getOriginAnnotationRect.
        if (originRect != null) {
            originRect.setEmpty();
            originRect = null;
        }
        if (originPDFRect != null) {
            originPDFRect.setEmpty();
            originPDFRect = null;
        }
        x = 0f;
        y = 0f;
        leftOffset = 0f;
        rightOffset = 0f;
        topOffset = 0f;
        bottomOffset = 0f;
        selectAnnotationType = -1;
        currentAnnotation = 0L;
        currentAnnotationList = 0L;
        // Unlike clean, this leaves TextAnnotateTaskTool's state untouched while every other tool
        // is reset.
        cleanExpectText();
        if (pdfView != null) {
            pdfView.postRedraw();
        }
    }

    //清除除文字标注以外的所有标注工具
    public void cleanExpectText() {
        // Resets nine tool singletons; cleanAll has the same list plus TextAnnotateTaskTool, so
        // adding or removing a tool means changing both lists.
        HighLightTaskTool.getInstance().clean();
        StrikeThroughTaskTool.getInstance().clean();
        UnderlineTaskTool.getInstance().clean();
        NoteTaskTool.getInstance().clean();
        PencilTaskTool.getInstance().clean();
        MarkerPenTaskTool.getInstance().clean();
        EraserTaskV2Tool.getInstance().clean();
        SelectAnnotationTool.getInstance().clean();
        AreaHighLightTaskTool.getInstance().clean();
    }

    /**
     * Full reset of the selection and of every annotation tool, the text tool included. The undo
     * and redo stacks and the eraser buffers are kept; forceClean is the one that clears those.
     * undoAnnotation, redoAnnotation, deleteAnnotation and a missed hit test all call this, so
     * each of them drops the current selection.
     */
    @Override
    public void clean() {
        if (originRect != null) {
            originRect.setEmpty();
            originRect = null;
        }
        if (originPDFRect != null) {
            originPDFRect.setEmpty();
            originPDFRect = null;
        }
        x = 0f;
        y = 0f;
        leftOffset = 0f;
        rightOffset = 0f;
        topOffset = 0f;
        bottomOffset = 0f;
        // -1 rather than 0, so that pointAnnotation's selectAnnotationType >= 0 test fails until a
        // hit stores a real type.
        selectAnnotationType = -1;
        currentAnnotation = 0L;
        currentAnnotationList = 0L;

        cleanAll();

        if (pdfView != null) {
            pdfView.postRedraw();
        }
    }

    /**
     * Used only by clean; it is cleanExpectText plus the text tool.
     */
    private void cleanAll() {
        HighLightTaskTool.getInstance().clean();
        StrikeThroughTaskTool.getInstance().clean();
        UnderlineTaskTool.getInstance().clean();
        NoteTaskTool.getInstance().clean();
        PencilTaskTool.getInstance().clean();
        MarkerPenTaskTool.getInstance().clean();
        EraserTaskV2Tool.getInstance().clean();
        SelectAnnotationTool.getInstance().clean();
        AreaHighLightTaskTool.getInstance().clean();
        TextAnnotateTaskTool.getInstance().clean();
    }

    /**
     * Calls forceClean on the two ink tools rather than clean; forceClean in this class also calls
     * it when the history is dropped.
     */
    public void cleanTranslateAnnotation() {
        PencilTaskTool.getInstance().forceClean();
        MarkerPenTaskTool.getInstance().forceClean();
    }

    /**
     * pointAnnotationInfo and getAllSelectPageAnnotation overwrite this field as well, so it holds
     * the view used most recently.
     */
    public void setPdfView(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    /**
     * Records and applies an opacity change on the background thread. alpha0 comes from the caller
     * as the old value instead of being read from the annotation, so undo restores whatever the
     * caller passed. Unlike setColorMark, a null pdfView skips the whole change, not just the
     * refresh.
     */
    private void setAlphaMark(PDFView pdfView, float alpha0, float alpha, long currentAnnotation, long currentAnnotationList, boolean refreshAnno, AnnotationMode annotationMode) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || currentAnnotation == 0L || currentAnnotationList == 0L)
                    return;
                long handler = PDFAnnotationTool.getInstance().getAnnotationHandler(currentAnnotation);
                int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                AnnotationRedoUndo annotationRedoUndo = new AnnotationRedoUndo(handler, index, currentAnnotationList, State.OPACITY);
                annotationRedoUndo.setOpacityBefore(alpha0);
                annotationRedoUndo.setOpacityAfter(alpha);
                // The record is pushed before the new alpha is set; undo and redo later find the
                // annotation again by its handler and apply opacityBefore or opacityAfter.
                undo.add(new AnnotationRedoUndo[]{annotationRedoUndo});
                AnnotationTaskTool.this.handler.post(() -> undoUICallBack.updateUndoUI());
                PDFAnnotationTool.getInstance().setAnnotationAlpha(currentAnnotation, alpha, true);
                // Only in markerPen mode is the new alpha also handed to MarkerPenTaskTool; other
                // modes change just the annotation.
                if (annotationMode == AnnotationMode.markerPen){
                   MarkerPenTaskTool.getInstance().setAlpha(alpha);
                }
                if (refreshAnno) {
                    pdfView.refreshAnno();
                }
            }
        });
    }

    /**
     * Background colour change. The old colour is read from the annotation itself just before the
     * new one is set. pdfView may be null, as the handle-based setAnnotateColor passes null; that
     * only skips the refresh, and the change is still recorded and applied.
     */
    private void setColorMark(PDFView pdfView, int colorMark, long currentAnnotation, long currentAnnotationList, boolean refreshAnno) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentAnnotation == 0L || currentAnnotationList == 0L)
                    return;
                long handler = PDFAnnotationTool.getInstance().getAnnotationHandler(currentAnnotation);
                int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                AnnotationRedoUndo annotationRedoUndo = new AnnotationRedoUndo(handler, index, currentAnnotationList, State.COLOR);

                annotationRedoUndo.setColorBefore(PDFAnnotationTool.getInstance().getAnnotationColor(currentAnnotation));
                annotationRedoUndo.setColorAfter(colorMark);
                undo.add(new AnnotationRedoUndo[]{annotationRedoUndo});
                AnnotationTaskTool.this.handler.post(() -> undoUICallBack.updateUndoUI());
                PDFAnnotationTool.getInstance().setAnnotationColor(currentAnnotation, colorMark);
                if (refreshAnno && pdfView != null) {
                    pdfView.refreshAnno();
                }
            }
        });
    }

    /**
     * Background content change. Content is read before it is replaced so the record holds both
     * texts, and the view is refreshed whenever one was given.
     */
    private void setContentMark(PDFView pdfView, String contentMark, long currentAnnotation, long currentAnnotationList) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentAnnotation == 0L || currentAnnotationList == 0L)
                    return;
                long handler = PDFAnnotationTool.getInstance().getAnnotationHandler(currentAnnotation);
                int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                AnnotationRedoUndo annotationRedoUndo = new AnnotationRedoUndo(handler, index, currentAnnotationList, State.CONTENT);
                String contentBefore = PDFAnnotationTool.getInstance().getAnnotationContent(currentAnnotation);
                annotationRedoUndo.setContentBefore(contentBefore);
                annotationRedoUndo.setContentAfter(contentMark);
                //已有内容被修改时才标记更新
                if (!TextUtils.isEmpty(contentBefore) && !contentBefore.equals(contentMark)) {
                    // Example: before "a" and new "b" sets update to 1. Before empty or null, or
                    // new equal to old, leaves the private data alone, so writing a note for the
                    // first time does not set the flag here.
                    PDFAnnotationTool.getInstance().setAnnotationPrivateData(currentAnnotation, "update", "1");
                }
                undo.add(new AnnotationRedoUndo[]{annotationRedoUndo});
                AnnotationTaskTool.this.handler.post(() -> undoUICallBack.updateUndoUI());
                PDFAnnotationTool.getInstance().setAnnotationContents(currentAnnotation, contentMark);
                if (pdfView != null) {
                    pdfView.refreshAnno();
                }
            }
        });
    }

    /**
     * Background width change. Like setAlphaMark it needs a non-null pdfView to do anything, and
     * like setColorMark it reads the old value from the annotation rather than taking it from the
     * caller.
     */
    private void setWidthMark(PDFView pdfView, float widthMark, long currentAnnotation, long currentAnnotationList, boolean refreshAnno) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || currentAnnotation == 0L || currentAnnotationList == 0L)
                    return;
                long handler = PDFAnnotationTool.getInstance().getAnnotationHandler(currentAnnotation);
                int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                AnnotationRedoUndo annotationRedoUndo = new AnnotationRedoUndo(handler, index, currentAnnotationList, State.WIDTH);
                annotationRedoUndo.setWidthBefore(PDFAnnotationTool.getInstance().getAnnotationWidth(currentAnnotation));
                annotationRedoUndo.setWidthAfter(widthMark);
                undo.add(new AnnotationRedoUndo[]{annotationRedoUndo});
                AnnotationTaskTool.this.handler.post(() -> undoUICallBack.updateUndoUI());
                PDFAnnotationTool.getInstance().setAnnotationWidth(currentAnnotation, widthMark);
                if (refreshAnno) {
                    pdfView.refreshAnno();
                }
            }
        });
    }

    /**
     * Reads an annotation's properties on the background thread and reports them on the view's
     * thread. With hasProp true, colour, width and opacity go to callAnnotateProp; with false, the
     * content text and colour go to callAnnotateNote together with both handles. Nothing is
     * reported when currentAnnotation is zero or the pdfView field is null.
     */
    public void getContent(AnnotationMode annotationMode, long currentAnnotationList, long currentAnnotation, boolean hasProp) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentAnnotation == 0L) {
                    return;
                }
                String annotateNote = PDFAnnotationTool.getInstance().getAnnotationContent(currentAnnotation);
                int annotationColor = PDFAnnotationTool.getInstance().getAnnotationColor(currentAnnotation);
                int annotationWidth = PDFAnnotationTool.getInstance().getAnnotationWidth(currentAnnotation);
                float annotationOpacity  = PDFAnnotationTool.getInstance().getAnnotationOpacity(currentAnnotation);
                // For type 3 the width slot carries the font size of the first character instead
                // of a stroke width, and the colour becomes the font colour; both keep the
                // annotation's values when no font info comes back.
                if (PDFAnnotationTool.getInstance().getAnnotationType(currentAnnotation) == 3) {//文本框
                    long paraGraphInstance = PDFAnnotationTool.getInstance().startEditTextAnnotation(currentAnnotation);
                    PDFFont font = ParaGraphTool.getParaGraphInstance().getCaretFontInfo(paraGraphInstance, 0);
                    //读取第一个字符的样式
                    if (font != null) {
                        // Rounds half up for positive sizes: 11.6 becomes 12.1 and then 12, while
                        // 11.4 becomes 11.9 and then 11.
                        annotationWidth = (int)(font.getFontSize()+0.5f);
                        annotationColor = font.getFontColor();
                    }
                }
                final   AnnotateCommonInfo commonInfo = new AnnotateCommonInfo( annotationColor,  annotationWidth,  annotationOpacity);
                if (pdfView == null) {
                    return;
                }
                // A separate local is needed because annotationColor is reassigned for text boxes,
                // so it is not effectively final and cannot be captured by the inner Runnable.
                int color = annotationColor;
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasProp) {
                            pdfView.callbacks.callAnnotateProp(annotationMode, commonInfo);
                        }else {
                            pdfView.callbacks.callAnnotateNote(annotationMode, annotateNote, color, currentAnnotationList, currentAnnotation);
                        }
                    }
                });
            }
        });
    }

    /**
     * Mode-based colour setter: takes the selection from the tool for that mode and stores
     * colorMark as that mode's colour preference before posting the change. The preference is
     * written even when the mode has nothing selected; the posted task then sees zero handles and
     * records nothing.
     */
    public void setAnnotateColor(AnnotationMode annotationMode, int colorMark, boolean refresh) {
        Const.isAnnotation = true;
        AnnotationMode mode = annotationMode;
        long currentAnnotation = getSelectAnnotationInstance(mode);
        long currentAnnotationList = getSelectAnnotationListInstance(mode);
        PDFViewPreferenceUtil.setAnnotationColor(mode.name(), colorMark);
        setColorMark(pdfView, colorMark, currentAnnotation, currentAnnotationList, refresh);
    }

    /**
     * Handle-based variant: no preference is written, and passing a null view means no refresh
     * after the change.
     */
    public void setAnnotateColor(long currentAnnotation, long currentAnnotationList, int colorMark) {
        Const.isAnnotation = true;
        setColorMark(null, colorMark, currentAnnotation, currentAnnotationList, false);
    }

    /**
     * Returns before setting Const.isAnnotation when no view is set, which the other mode-based
     * setters do not.
     */
    public void setAnnotateContent(AnnotationMode annotationMode, String contentMark) {
        if (pdfView == null)
            return;
        Const.isAnnotation = true;
        AnnotationMode mode = annotationMode;
        long currentAnnotation = getSelectAnnotationInstance(mode);
        long currentAnnotationList = getSelectAnnotationListInstance(mode);
        setContentMark(pdfView, contentMark, currentAnnotation, currentAnnotationList);
    }

    /**
     * Handle-based content setter; the null view means the change is recorded and applied but
     * nothing is refreshed.
     */
    public void setAnnotateContent(String contentMark, long currentAnnotation, long currentAnnotationList) {
        Const.isAnnotation = true;
        setContentMark(null, contentMark, currentAnnotation, currentAnnotationList);
    }

    /**
     * Stores widthMark as the mode's width preference, then posts the change. With no view, the
     * posted task records and applies nothing, though the preference is already saved.
     */
    public void setAnnotateWidth(AnnotationMode annotationMode, float widthMark, boolean refresh) {
        Const.isAnnotation = true;
        AnnotationMode mode = annotationMode;
        long currentAnnotation = getSelectAnnotationInstance(mode);
        long currentAnnotationList = getSelectAnnotationListInstance(mode);
        PDFViewPreferenceUtil.setAnnotationWidth(mode.name(), widthMark);
        setWidthMark(pdfView, widthMark, currentAnnotation, currentAnnotationList, refresh);
    }

    /**
     * alpha0 is the opacity before the change and is what undo will restore; alpha is the new
     * opacity and is also stored as the mode's preference.
     */
    public void setAnnotateAlpha(AnnotationMode annotationMode, float alpha0, float alpha, boolean refreshAnno) {
        Const.isAnnotation = true;
        AnnotationMode mode = annotationMode;
        long currentAnnotation = getSelectAnnotationInstance(mode);
        long currentAnnotationList = getSelectAnnotationListInstance(mode);
        PDFViewPreferenceUtil.setAnnotationOpacity(mode.name(), alpha);
        setAlphaMark(pdfView, alpha0, alpha, currentAnnotation, currentAnnotationList, refreshAnno, annotationMode);
    }

    /**
     * Resize entry point: (x0, y0) and (x, y) are the screen points where the drag started and
     * ended, and pos names the dragged handle using the codes handled in controlAnnotation.
     */
    public void transformAnnotation(AnnotationMode annotationMode, PDFView pdfView, float x0, float y0, float x, float y, int pos) {
        if (pdfView == null)
            return;
        Const.isAnnotation = true;
        long currentAnnotation = getSelectAnnotationInstance(annotationMode);
        long currentAnnotationList = getSelectAnnotationListInstance(annotationMode);

        controlAnnotation(currentAnnotation, currentAnnotationList, pdfView, x0, y0, x, y, pos, annotationMode);
    }

    /**
     * Resizes by moving edges of originPDFRect by the drag distance in PDF coordinates, fits the
     * annotation into the new rectangle, and records a TRANSFORM with the ink point lists before
     * and after the fit. originPDFRect must describe the current annotation;
     * getOriginAnnotationRect sets it at selection time and again after each resize.
     */
    public void controlAnnotation(long currentAnnotation, long currentAnnotationList, PDFView pdfView, float x0, float y0, float x, float y, int pos, AnnotationMode annotationMode) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {

                // Both points are mapped on the view's selected page, which pointAnnotationInfo
                // set when the annotation was hit.
                PointF startPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, pdfView.getSelectPage(), x0, y0);
                PointF endPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, pdfView.getSelectPage(), x, y);

                if (startPoint == null || endPoint == null) {
                    return;
                }

                float offsetX = endPoint.x - startPoint.x;
                float offsetY = endPoint.y - startPoint.y;
                RectF rectF = new RectF(originPDFRect);
                if (currentAnnotation == 0L || currentAnnotationList == 0L)
                    return;
                //pos为拖动的控制点位置
                switch (pos) {
                    // Corner codes move two edges and side codes move one; any other pos leaves
                    // the copied rectangle as it is. Example: originPDFRect (100, 200, 150, 260)
                    // with offset (10, -5) and pos 32 gives (100, 200, 160, 255), while pos 36
                    // changes only right, to 160.
                    case 23://左上
                        rectF.left += offsetX;
                        rectF.top += offsetY;
                        break;
                    case 24://右上
                        rectF.right += offsetX;
                        rectF.top += offsetY;
                        break;
                    case 25://左下
                        rectF.left += offsetX;
                        rectF.bottom += offsetY;
                        break;
                    case 32://右下
                        rectF.right += offsetX;
                        rectF.bottom += offsetY;
                        break;
                    case 33://上
                        rectF.top += offsetY;
                        break;
                    case 34://左
                        rectF.left += offsetX;
                        break;
                    case 35://下
                        rectF.bottom += offsetY;
                        break;
                    case 36://右
                        rectF.right += offsetX;
                        break;
                    default:
                        break;
                }
                long handler = PDFAnnotationTool.getInstance().getAnnotationHandler(currentAnnotation);
                int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                AnnotationRedoUndo annotationRedoUndo = new AnnotationRedoUndo(handler, index, currentAnnotationList, State.TRANSFORM);
                // The point lists are captured on either side of fitAnnotationRect; undo sets the
                // before list and redo the after list, whenever that list is non-empty.
                annotationRedoUndo.setAnnotationPointsBefore(PDFAnnotationTool.getInstance().getPencilAnnotationPoints(currentAnnotation));
                PDFAnnotationTool.getInstance().fitAnnotationRect(currentAnnotation, rectF);
                annotationRedoUndo.setAnnotationPointsAfter(PDFAnnotationTool.getInstance().getPencilAnnotationPoints(currentAnnotation));
                undo.add(new AnnotationRedoUndo[]{annotationRedoUndo});
                AnnotationTaskTool.this.handler.post(() -> undoUICallBack.updateUndoUI());
                // Re-reads both rects so the next drag on the same annotation starts from the
                // resized shape rather than the one stored at selection time.
                getOriginAnnotationRect(currentAnnotationList, currentAnnotation, selectAnnotationType);
                // Only ink annotations need their tool's cached list rect and path rebuilt after
                // the fit; the mode decides which of the two ink tools does it.
                if (selectAnnotationType == 9) {//钢笔
                    if (annotationMode == AnnotationMode.pencil) {
                        PencilTaskTool.getInstance().refreshListRect();
                        PencilTaskTool.getInstance().refreshPencilPath(pdfView, currentAnnotationList, currentAnnotation);
                    } else if (annotationMode == AnnotationMode.markerPen){
                        MarkerPenTaskTool.getInstance().refreshListRect();
                        MarkerPenTaskTool.getInstance().refreshPencilPath(pdfView, currentAnnotationList, currentAnnotation);
                    }
                }
                // The edge offsets are zeroed because the resize they described is now part of the
                // annotation itself.
                leftOffset = 0f;
                rightOffset = 0f;
                topOffset = 0f;
                bottomOffset = 0f;
                // redraw is sent through pdfView.post because this code runs on the background
                // thread.
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.redraw();
                    }
                });
            }
        });
    }

    /**
     * Drag-move entry point for the mode's selected annotation; how it moves depends on
     * selectAnnotationType, not on the mode.
     */
    public void moveAnnotation(AnnotationMode annotationMode, PDFView pdfView, float x0, float y0, float x, float y) {
        if (pdfView == null)
            return;
        Const.isAnnotation = true;
        AnnotationMode mode = annotationMode;
        long currentAnnotation = getSelectAnnotationInstance(mode);
        long currentAnnotationList = getSelectAnnotationListInstance(mode);

        moveAnnotation(currentAnnotation, currentAnnotationList, pdfView, x0, y0, x, y, annotationMode);
    }

    /**
     * Moves by the drag distance converted to PDF coordinates. Text boxes (3) and notes (1) keep
     * the offset as X and Y on the record, while ink (9) keeps point lists instead. Any other type
     * is neither moved nor recorded, but x and y are still reset and the view is still redrawn.
     */
    private void moveAnnotation(long currentAnnotation, long currentAnnotationList, PDFView pdfView, float x0, float y0, float x, float y, AnnotationMode annotationMode) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {

                PointF startPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, pdfView.getSelectPage(), x0, y0);
                PointF endPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, pdfView.getSelectPage(), x, y);
                if (startPoint == null || endPoint == null) {
                    return;
                }

                float offsetX = endPoint.x - startPoint.x;
                float offsetY = endPoint.y - startPoint.y;
                long handler = PDFAnnotationTool.getInstance().getAnnotationHandler(currentAnnotation);
                int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                AnnotationRedoUndo annotationRedoUndo = new AnnotationRedoUndo(handler, index, currentAnnotationList, State.TRANSFORM);
                if (currentAnnotation == 0L || currentAnnotationList == 0L)
                    return;
                switch (selectAnnotationType) {

                    case 3: //文本框
                        PDFAnnotationTool.getInstance().moveAnnotation(currentAnnotation, offsetX, offsetY);
                        // X and Y hold the move itself. Undo moves by their negation and flips
                        // their sign, so redo's negated move replays it. Example: a move of (5,
                        // -3) is undone by moving (-5, 3), stored as (-5, 3), and redone by moving
                        // (5, -3).
                        annotationRedoUndo.setX(offsetX);
                        annotationRedoUndo.setY(offsetY);
                        getOriginAnnotationRect(currentAnnotationList, currentAnnotation, selectAnnotationType);
                        undo.add(new AnnotationRedoUndo[]{annotationRedoUndo});
                        TextAnnotateTaskTool.getInstance().refreshListRect();
                        break;
                    case 9: //钢笔
                        annotationRedoUndo.setAnnotationPointsBefore(PDFAnnotationTool.getInstance().getPencilAnnotationPoints(currentAnnotation));
                        PDFAnnotationTool.getInstance().moveAnnotation(currentAnnotation, offsetX, offsetY);
                        annotationRedoUndo.setAnnotationPointsAfter(PDFAnnotationTool.getInstance().getPencilAnnotationPoints(currentAnnotation));
                        undo.add(new AnnotationRedoUndo[]{annotationRedoUndo});
                        getOriginAnnotationRect(currentAnnotationList, currentAnnotation, selectAnnotationType);
                        if (annotationMode == AnnotationMode.pencil) {
                            PencilTaskTool.getInstance().refreshListRect();
                            PencilTaskTool.getInstance().refreshPencilPath(pdfView, currentAnnotationList, currentAnnotation);
                        } else if (annotationMode == AnnotationMode.markerPen){
                            MarkerPenTaskTool.getInstance().refreshListRect();
                            MarkerPenTaskTool.getInstance().refreshPencilPath(pdfView, currentAnnotationList, currentAnnotation);
                        }
                        break;
                    case 1: //便签
                        PDFAnnotationTool.getInstance().moveAnnotation(currentAnnotation, offsetX, offsetY);
                        annotationRedoUndo.setX(offsetX);
                        annotationRedoUndo.setY(offsetY);
                        undo.add(new AnnotationRedoUndo[]{annotationRedoUndo});
                        getOriginAnnotationRect(currentAnnotationList, currentAnnotation, selectAnnotationType);
                        NoteTaskTool.getInstance().refreshListRect();
                        break;
                }
                // The drag offsets return to zero after every call, whether or not a case matched.
                AnnotationTaskTool.this.x = 0f;
                AnnotationTaskTool.this.y = 0f;
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.redraw();
                    }
                });
            }
        });

    }

    /**
     * Returns the annotation that each per-mode tool currently holds; modes without a case give 0,
     * which the setters' posted tasks treat as nothing to change.
     */
    public long getSelectAnnotationInstance(AnnotationMode annotationMode) {
        long currentAnnotation = 0L;
        switch (annotationMode) {
            case Highlight:
                currentAnnotation = HighLightTaskTool.getInstance().getAnnotate();
                break;
            case underline:
                currentAnnotation = UnderlineTaskTool.getInstance().getAnnotate();
                break;
            case strikeout:
                currentAnnotation = StrikeThroughTaskTool.getInstance().getAnnotate();
                break;
            case note:
                currentAnnotation = NoteTaskTool.getInstance().getAnnotate();
                break;
            case pencil:
                currentAnnotation = PencilTaskTool.getInstance().getAnnotate();
                break;
            case markerPen:
                currentAnnotation = MarkerPenTaskTool.getInstance().getAnnotate();
                break;
            case areaHighlight:
                currentAnnotation = AreaHighLightTaskTool.getInstance().getAnnotate();
                break;
            case text:
                currentAnnotation = TextAnnotateTaskTool.getInstance().getAnnotate();
                break;
            default:
                break;

        }
        return currentAnnotation;
    }

    /**
     * Same case list as getSelectAnnotationInstance; the two switches have to stay aligned,
     * because each setter needs the annotation and its list from the same tool.
     */
    public long getSelectAnnotationListInstance(AnnotationMode annotationMode) {
        long currentAnnotationList = 0L;
        switch (annotationMode) {
            case Highlight:
                currentAnnotationList = HighLightTaskTool.getInstance().getAnnotationList();
                break;
            case underline:
                currentAnnotationList = UnderlineTaskTool.getInstance().getAnnotationList();
                break;
            case strikeout:
                currentAnnotationList = StrikeThroughTaskTool.getInstance().getAnnotationList();
                break;
            case note:
                currentAnnotationList = NoteTaskTool.getInstance().getAnnotationList();
                break;
            case pencil:
                currentAnnotationList = PencilTaskTool.getInstance().getAnnotationList();
                break;
            case markerPen:
                currentAnnotationList = MarkerPenTaskTool.getInstance().getAnnotationList();
                break;
            case areaHighlight:
                currentAnnotationList = AreaHighLightTaskTool.getInstance().getAnnotationList();
                break;
            case text:
                currentAnnotationList = TextAnnotateTaskTool.getInstance().getAnnotationList();
                break;
            default:
                break;
        }
        return currentAnnotationList;
    }

    public boolean isPointAnnotation() {
        return pointAnnotation;
    }

    public void setPointAnnotation(boolean pointAnnotation) {
        this.pointAnnotation = pointAnnotation;
    }

    /**
     * Tap handler. On the background thread it hit-tests the tap, rebuilds the selected rectangles
     * and passes the annotation to the tool for its type; when nothing was hit it resets
     * everything through clean.
     */
    public void pointAnnotation(PDFView pdfView, float x, float y) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null)
                    return;
                AnnotationTaskTool.this.pointAnnotationInfo(pdfView, x, y);
                // After a miss, pointAnnotationInfo has run clean, which sets the type to -1 and
                // the handles to zero, so control falls to the else branch.
                if (currentAnnotation != 0L && currentAnnotationList != 0L && selectAnnotationType >= 0) {
                    getOriginAnnotationRect(currentAnnotationList, currentAnnotation, selectAnnotationType);
                    LogTool.d(TAG, "annotationType " + selectAnnotationType);
                    // A hit on a type without a case keeps its selection fields and rectangles,
                    // but no tool takes it.
                    switch (selectAnnotationType) {
                        case 3: //文本框
                            TextAnnotateTaskTool.getInstance().pointText(pdfView, currentAnnotationList, currentAnnotation, x, y);
                            break;
                        case 9: //钢笔
                            // Ink split: opacity exactly 1.0 with a subtype other than 0x05 goes
                            // to the pencil tool, and anything else to the marker pen. Example:
                            // opacity 0.99 goes to the marker pen whatever its subtype.
                            // sendAnnotationInfo applies the same test, so both places have to
                            // change together.
                            if (PDFAnnotation.getInstance().getOpacity(currentAnnotation) == 1.0f && PDFAnnotation.getInstance().getAnnotationSubType(currentAnnotation) != 0x05){//水笔
                                if (MarkerPenTaskTool.getInstance().getOriginListRectInfo() == null) {//防止水笔流程重入
                                    PencilTaskTool.getInstance().pointNote(pdfView, currentAnnotationList, currentAnnotation);
                                }
                            }else {//荧光笔
                                // Mirror of the guard above: the marker pen takes the tap only
                                // while the pencil tool has no origin list rect info.
                                if (PencilTaskTool.getInstance().getOriginListRectInfo() == null) {
                                    MarkerPenTaskTool.getInstance().pointNote(pdfView, currentAnnotationList, currentAnnotation);
                                }
                            }
                            break;
                        case 1: //便签
                            NoteTaskTool.getInstance().pointNote(pdfView, currentAnnotationList, currentAnnotation);
                            break;
                        case 11: //下划线
                            UnderlineTaskTool.getInstance().pointUnderLine(pdfView, currentAnnotationList, currentAnnotation);
                            break;
                        case 13: //删除线
                            StrikeThroughTaskTool.getInstance().pointStrikeThrough(pdfView, currentAnnotationList, currentAnnotation);
                            break;
                        case 10: //高亮
                            // Subtype 0x06 routes a highlight to AreaHighLightTaskTool and every
                            // other highlight to HighLightTaskTool, the same split that
                            // sendAnnotationInfo uses.
                            if (PDFAnnotationTool.getInstance().getAnnotationSubType(currentAnnotation) == 0x06) {
                                AreaHighLightTaskTool.getInstance().pointHighLight(pdfView, currentAnnotationList, currentAnnotation);
                            } else {
                                HighLightTaskTool.getInstance().pointHighLight(pdfView, currentAnnotationList, currentAnnotation);
                            }
                            break;
                    }
                } else {
                    clean();
                }
            }
        });
    }

    /**
     * Hit test that only updates the selection fields. The view is stored and its selected page
     * set first, because getOriginAnnotationRect and the move and resize paths later read that
     * selected page.
     */
    public void pointAnnotationInfo(PDFView pdfView, float x, float y) {
        if (pdfView == null || pdfView.pdfLayoutManager == null)
            return;
        this.pdfView = pdfView;
        int pointPageIndex = CommonTool.getInstance().getPointPage(pdfView, x, y);
        pdfView.setSelectPage(pointPageIndex);
        PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();
        long annotationList = PDFCoreTool.getInstance().getAnnotationList(document, pointPageIndex);
        PointF pointF = CommonTool.getInstance().getScreenToPdfPoint(pdfView, pointPageIndex, x, y);
        // A tap that maps to no point on the page and a page with no annotation list both count as
        // a miss.
        if (pointF == null || annotationList == 0L) {
            clean();
            return;
        }
        long annotate = PDFAnnotationTool.getInstance().getAnnotationByPoint(annotationList, pointF);
        if (annotate != 0L) {
            int annotationType = PDFAnnotationTool.getInstance().getAnnotationType(annotate);
            if (3 != annotationType) {//文本框以外的标注先清除旧的选中状态
                // clean runs before the new fields are written, because it zeroes those same
                // fields.
                clean();
            }
            currentAnnotationList = annotationList;
            currentAnnotation = annotate;
            pointAnnotation = true;
            selectAnnotationType = annotationType;
        } else {
            clean();
        }
    }

    /**
     * Maps the page-space selection rect to the screen through CommonTool.getScreenRect and passes
     * the result through Util.normalRect. Returns null when nothing is selected or no view is
     * given.
     */
    public RectF getScreenAnnotationRect(PDFView pdfView) {
        if (originRect == null || pdfView == null) {
            return null;
        } else {
            RectF rectF = CommonTool.getInstance().getScreenRect(originRect, pdfView);
            Util.normalRect(rectF);
            return rectF;
        }
    }

    /**
     * Rebuilds one rectangle per quad from the annotation's point list and returns the page text
     * under them. Each quad is 4 points, or 8 floats. Left is the first point's x, top is its y,
     * right is the second point's x and bottom is the third point's y. Example: 8 points give 16
     * floats and 2 rectangles, and the second is built from floats 8, 9, 10 and 13.
     */
    private String getSelectText (PDFDocument document, int pageIndex,long annotation ) {
        int quadSize = PDFAnnotation.getInstance().getPointCounts(annotation);
        if (quadSize <= 0) {
            return "";
        }
        float[] points = new float[quadSize * 2];
        int size = PDFAnnotation.getInstance().getPoints(annotation, points, points.length);
        if (size <= 0) {
            return "";
        }
        // Integer division, so a point count that is not a multiple of 4 drops the trailing
        // partial quad.
        int rectSize = quadSize / 4;
        List<RectF> rectFList = new ArrayList<>();
        for (int i = 0; i < rectSize; i++) {
            float left = points[8 * i];
            float top = points[8 * i + 1];
            float right = points[8 * i + 2];
            float bottom = points[8 * i + 5];
            RectF rectF = new RectF();
            rectF.left = left;
            rectF.top = top;
            rectF.right = right;
            rectF.bottom = bottom;
            rectFList.add(rectF);
        }
        return getSelectText(rectFList, document, pageIndex);
    }

    /**
     * Concatenates the characters selected between each rectangle's top-left and bottom-right
     * corners, in list order and with no separator; a null or empty list or a null document gives
     * "".
     */
    private String getSelectText(List<RectF> rectFList, PDFDocument document, int pageIndex) {
        if (rectFList == null || rectFList.size() <= 0 || document == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (RectF rectF : rectFList) {
            PointF startPointF = new PointF(rectF.left, rectF.top);
            PointF endPointF = new PointF(rectF.right, rectF.bottom);
            int[] cursor = PDFCoreTool.getInstance().getSelectCursor(document, pageIndex, startPointF, endPointF);
            String select = PDFCoreTool.getInstance().getSelectChar(document, pageIndex, cursor);
            stringBuilder.append(select);
        }
        return stringBuilder.toString();
    }

    /**
     * Closes each tool's operate window, the text and area tools included, and leaves the
     * selection and the stacks untouched.
     */
    public void dismissAllWindow(){
        HighLightTaskTool.getInstance().dismissOperateWindow();
        StrikeThroughTaskTool.getInstance().dismissOperateWindow();
        UnderlineTaskTool.getInstance().dismissOperateWindow();
        NoteTaskTool.getInstance().dismissOperateWindow();
        PencilTaskTool.getInstance().dismissOperateWindow();
        MarkerPenTaskTool.getInstance().dismissOperateWindow();
        EraserTaskV2Tool.getInstance().dismissOperateWindow();
        SelectAnnotationTool.getInstance().dismissOperateWindow();
        TextAnnotateTaskTool.getInstance().dismissOperateWindow();
        AreaHighLightTaskTool.getInstance().dismissOperateWindow();
    }

    /**
     * Returns the field itself, which is null after clean; a caller that changes it changes the
     * starting shape of the next resize.
     */
    public RectF getOriginPDFRect() {
        return originPDFRect;
    }

    /**
     * Edge offsets are only stored here; controlAnnotation does not read them and sets them back
     * to zero after a resize.
     */
    public void setLeftOffset(float leftOffset) {
        this.leftOffset = leftOffset;
    }

    public void setRightOffset(float rightOffset) {
        this.rightOffset = rightOffset;
    }

    public void setTopOffset(float topOffset) {
        this.topOffset = topOffset;
    }

    public void setBottomOffset(float bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    /**
     * x and y are only stored here; moveAnnotation works from the screen points passed to it and
     * just sets these to zero afterwards.
     */
    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getLeftOffset() {
        return leftOffset;
    }

    public float getRightOffset() {
        return rightOffset;
    }

    public float getTopOffset() {
        return topOffset;
    }

    public float getBottomOffset() {
        return bottomOffset;
    }

    /**
     * Reads the annotation's PDF rect into originPDFRect, then maps it through a render matrix for
     * the selected page at its layout size to get originRect. Returns early with both fields
     * unchanged when a handle is zero or the view, layout manager or page size is missing. If
     * getAnnotationRect returns null, originPDFRect becomes null and originRect keeps its previous
     * value.
     */
    public void getOriginAnnotationRect(long currentAnnotationList, long currentAnnotation, int annotationType) {
        if (currentAnnotation == 0L || currentAnnotationList == 0L) {
            return;
        }

        if (pdfView == null || pdfView.pdfLayoutManager == null)
            return;
        SizeF sizeF = pdfView.pdfLayoutManager.pageSizes.get(pdfView.getSelectPage());
        if (sizeF == null)
            return;
        PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();

        originPDFRect = PDFAnnotationTool.getInstance().getAnnotationRect(currentAnnotation);

        if (originPDFRect == null) {
            return;
        }

        // The render size is the page size rounded to whole pixels. Example: 595.3 x 841.9 becomes
        // 595.8 x 842.4 after adding 0.5, which truncates to 595 x 842.
        long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(document, pdfView.getSelectPage(), 0, 0, (int) (sizeF.getWidth() + 0.5f), (int) (sizeF.getHeight() + 0.5f));
        originRect = PDFCoreTool.getInstance().transformCoordinateRectF(renderMatrix, originPDFRect, false);
        LogTool.d(TAG, originRect.toString());
    }


    /*
     * 删除注释
     * */
    public void deleteAnnotation(long currentAnnotationList, Long[] annotations) {
        // Deletes several annotations of one list as a single undo group on the background thread.
        // clean drops the selection first, and for each annotation the change listener is told
        // before the native delete.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentAnnotationList == 0L || annotations.length <= 0)
                    return;
                clean();
                Const.isAnnotation = true;
                AnnotationRedoUndo[] annotationRedoUndos = new AnnotationRedoUndo[annotations.length];
                for (int i =0;i<annotations.length;i++){
                    long currentAnnotation = annotations[i];
                    long handler = PDFAnnotationTool.getInstance().getAnnotationHandler(currentAnnotation);
                    // The index is read just before this annotation's own delete, after the
                    // earlier ones in the loop. Example: list [A, B, C, D], deleting B then D. B
                    // is at 1, leaving [A, C, D], and D is at 2, leaving [A, C]. The records are
                    // stored as [D@2, B@1], and undo re-adds D at 2 and then B at 1, giving [A, B,
                    // C, D] again.
                    int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                    // Stored back to front, so undo re-inserts the last deleted annotation first.
                    annotationRedoUndos[annotations.length - 1 - i] = new AnnotationRedoUndo(handler, index, currentAnnotationList, State.DELETE);
                    if (pdfView != null) {
                        OnAnnotationChangeListener listener = pdfView.callbacks.getOnAnnotationChangeListener();
                        if (listener != null) {
                            listener.deleteAnnotation(currentAnnotation, currentAnnotationList);
                        }
                    }
                    PDFAnnotationTool.getInstance().deleteAnnotation(currentAnnotationList, currentAnnotation);

                }
                undo.add(annotationRedoUndos);
                AnnotationTaskTool.this.handler.post(() -> undoUICallBack.updateUndoUI());
                if (pdfView != null)
                    pdfView.refreshAnno();
            }
        });

    }

    /**
     * Does nothing when either handle is zero.
     */
    public void linkPopup(long currentAnnotation, long popup) {
        if (currentAnnotation == 0L || popup == 0L) {
            return;
        }
        PDFAnnotationTool.getInstance().linkAnnotationPopup(currentAnnotation, popup);
    }

    /**
     * Type 16 goes through addAnnotation, which for that type skips the listener, the update flag
     * and the undo record; setPopupCommonInfo is then applied to the new popup.
     */
    public long addPopup(long currentAnnotationList) {
        long popup = addAnnotation(currentAnnotationList, 16);//弹出窗口类型
        PDFAnnotationTool.getInstance().setPopupCommonInfo(popup);
        return popup;
    }

    /**
     * Runs on the caller's thread and returns the new annotation at once, unlike the posted
     * setters. For any type except 16 it notifies the change listener, sets update to 1 in the
     * private data and pushes an ADD record, which undo turns into a delete.
     */
    public long addAnnotation(long currentAnnotationList, int annotationType) {
        Const.isAnnotation = true;
        long annotation = PDFAnnotationTool.getInstance().addAnnotation(currentAnnotationList, annotationType);
        if (annotationType != 16) {//弹出窗口不进撤销队列
            if (pdfView != null) {
                OnAnnotationChangeListener listener = pdfView.callbacks.getOnAnnotationChangeListener();
                if (listener != null) {
                    listener.addAnnotation(annotation, currentAnnotationList);
                }
            }
            PDFAnnotationTool.getInstance().setAnnotationPrivateData(annotation, "update", "1");
            long handler = PDFAnnotationTool.getInstance().getAnnotationHandler(annotation);
            int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, annotation);
            undo.add(new AnnotationRedoUndo[]{new AnnotationRedoUndo(handler, index, currentAnnotationList, State.ADD)});
            this.handler.post(() -> undoUICallBack.updateUndoUI());
        }
        return annotation;
    }

    /**
     * Adds at most one record per annotation handler per gesture and returns it only when it was
     * just created. Null means a zero annotation, a handler already recorded, or a zero list.
     * Callers use a non-null return to capture the before points once, at the first touch, so
     * those points show the shape before the gesture began.
     */
    private AnnotationRedoUndo addToTempDeleteAnnotationList(long currentAnnotation, long currentAnnotationList, State state) {
        if (currentAnnotation == 0L) {
            return null;
        }
        long oldHandler = PDFAnnotationTool.getInstance().getAnnotationHandler(currentAnnotation);
        boolean hasContent = false;
        for (AnnotationRedoUndo temp : annotations) {
            if (temp.getAnnotationHandler() == oldHandler) {
                hasContent = true;
                break;
            }
        }
        //如果没有才添加
        if (!hasContent) {
            if (currentAnnotationList != 0L) {
                int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                AnnotationRedoUndo redoUndo = new AnnotationRedoUndo(oldHandler, index, currentAnnotationList, state);
                annotations.add(redoUndo);
                tempAnnotations.add(currentAnnotation);
                return redoUndo;
            }
        }
        return null;
    }

    /*
     * 橡皮
     * */
    public synchronized boolean doEraserV2(long currentAnnotationList, long currentAnnotation, RectF rectF, int eraserType, EraserTaskV2Tool.State eraState) {
        // Handles one eraser event for one annotation. Being synchronized, it cannot interleave
        // with undoAnnotation, redoAnnotation or undoAllAnnotation. It returns true when the event
        // changed the document: in whole mode only at END when something was deleted, and in apart
        // mode when the native eraser removed something.
        if (currentAnnotation == 0L || currentAnnotationList == 0L) {
            return false;
        }
        // Counts every event that passes the zero check rather than every gesture. Example: START,
        // ten MOVEs and END add 12 to "eraser".
        saveAnnotateTimes("eraser");
        Const.isAnnotation = true;
        if (eraserType == EraserTypeAll) {// 以物体为单位
            if (eraState == EraserTaskV2Tool.State.START) {
                LogTool.d(TAG, "doEraser START");
                // START opens a new gesture and drops any records left from a gesture that never
                // reached END.
                annotations.clear();
                tempAnnotations.clear();
                LogTool.d(TAG, "doEraser delete start " + currentAnnotation);
                // Whole mode only records the hit here. The annotation stays in place until END,
                // and every START and MOVE returns false.
                if (PDFAnnotationTool.getInstance().isInkPointInRect(currentAnnotation, rectF)) {
                    addToTempDeleteAnnotationList(currentAnnotation, currentAnnotationList, AnnotationTaskTool.State.DELETE);
                }
                return false;

            } else if (eraState == EraserTaskV2Tool.State.MOVE) {
                LogTool.d(TAG, "doEraser MOVE");
                if (PDFAnnotationTool.getInstance().isInkPointInRect(currentAnnotation, rectF)) {
                    addToTempDeleteAnnotationList(currentAnnotation, currentAnnotationList, AnnotationTaskTool.State.DELETE);
                }
                return false;

            } else if (eraState == EraserTaskV2Tool.State.END) {
                LogTool.d(TAG, "doEraser END");
                // An END with no recorded hits returns false and pushes nothing.
                if (annotations.size() > 0) {
                    AnnotationRedoUndo[] annotationRedoUndo = new AnnotationRedoUndo[annotations.size()];
                    annotationRedoUndo = annotations.toArray(annotationRedoUndo);
                    // The group is pushed before the deletes run, while the records still hold the
                    // handlers and indexes read when each annotation was hit.
                    undo.add(annotationRedoUndo);
                    handler.post(() -> undoUICallBack.updateUndoUI());
                    annotations.clear();
                } else {
                    return false;
                }
                //删除
                for (long tempAnnotation : tempAnnotations) {//之前没有从ui列表中移除，这可以移除了
                    LogTool.d(TAG, "doEraser delete " + tempAnnotation);
                    PDFAnnotationTool.getInstance().deleteAnnotation(currentAnnotationList, tempAnnotation);
                }
                tempAnnotations.clear();
            } else {
                return false;
            }

        } else if (eraserType == EraserTypeApart) { // 分开擦除
            if (eraState == EraserTaskV2Tool.State.START) {// 点击按下
                LogTool.d(TAG, "doEraser START");
                // Apart mode erases as it goes. The before points are read before doEraser changes
                // the strokes, and a record whose doEraser call removed nothing is taken out
                // again, so it adds no empty step to the group.
                AnnotationRedoUndo redoUndo = addToTempDeleteAnnotationList(currentAnnotation, currentAnnotationList, State.ERASER);
                LogTool.d(TAG, "doEraser START " + (redoUndo != null));
                if (redoUndo != null) {
                    redoUndo.setAnnotationPointsBefore(PDFAnnotationTool.getInstance().getPencilAnnotationPoints(currentAnnotation));
                }
                if (!PDFAnnotationTool.getInstance().doEraser(currentAnnotation, rectF)) {
                    if (redoUndo != null) {
                        annotations.remove(redoUndo);
                    }
                    return false;
                }

            } else if (eraState == EraserTaskV2Tool.State.MOVE) {
                LogTool.d(TAG, "doEraser MOVE");
                AnnotationRedoUndo redoUndo = addToTempDeleteAnnotationList(currentAnnotation, currentAnnotationList, State.ERASER);
                LogTool.d(TAG, "doEraser MOVE " + (redoUndo != null));
                if (redoUndo != null) {
                    redoUndo.setAnnotationPointsBefore(PDFAnnotationTool.getInstance().getPencilAnnotationPoints(currentAnnotation));
                }
                if (!PDFAnnotationTool.getInstance().doEraser(currentAnnotation, rectF)) {
                    if (redoUndo != null) {
                        annotations.remove(redoUndo);
                    }
                    return false;
                }

            } else if (eraState == EraserTaskV2Tool.State.END) {// 抬起
                LogTool.d(TAG, "doEraser END");
                AnnotationRedoUndo redoUndo = addToTempDeleteAnnotationList(currentAnnotation, currentAnnotationList, State.ERASER);
                if (redoUndo != null) {
                    redoUndo.setAnnotationPointsBefore(PDFAnnotationTool.getInstance().getPencilAnnotationPoints(currentAnnotation));
                }

                boolean erased = PDFAnnotationTool.getInstance().doEraser(currentAnnotation, rectF);
                if (!erased) {
                    if (redoUndo != null) {
                        annotations.remove(redoUndo);
                    }
                }
                LogTool.d(TAG, "doEraser 大小是 " + annotations.size());
                if (annotations.size() > 0) {
                    // After points come from the annotation found by each record's handler in the
                    // current list, not from the pointer passed in; a record with no match gets no
                    // after points.
                    List<Long[]> allAnnotation = PDFAnnotationTool.getInstance().getAllAnnotationByAnnotationList(currentAnnotationList);
                    for (AnnotationRedoUndo annotation : annotations) {
                        for (Long[] annotationInfo : allAnnotation) {
                            if (annotation.getAnnotationHandler() == annotationInfo[1] && annotationInfo[0] != 0L) {
                                annotation.setAnnotationPointsAfter(PDFAnnotationTool.getInstance().getPencilAnnotationPoints(annotationInfo[0]));
                            }
                        }
                    }
                    AnnotationRedoUndo[] annotationRedoUndo = new AnnotationRedoUndo[annotations.size()];
                    annotationRedoUndo = annotations.toArray(annotationRedoUndo);
                    undo.add(annotationRedoUndo);
                    handler.post(() -> undoUICallBack.updateUndoUI());
                    annotations.clear();
                }
                // The result reflects only this END event's erase, even when earlier MOVE events
                // erased and a group was pushed.
                return erased;
            } else {
                return false;
            }

        } else {
            return false;
        }
        return true;
    }

    /**
     * Drops all history and both eraser buffers and force-cleans the ink tools; no undo UI update
     * is posted here.
     */
    public void forceClean() {
        redo.clear();
        undo.clear();
        annotations.clear();
        tempAnnotations.clear();
        cleanTranslateAnnotation();
    }

    /**
     * Empties both stacks only; the eraser buffers and the tools stay as they are.
     */
    public void cleanRedoAndUndo() {
        if (undo != null && redo != null) {
            undo.clear();
            redo.clear();
        }
    }

    /*
     * 撤销
     * */
    public synchronized boolean undoAnnotation(PDFView pdfView) {
        // Undoes the newest group and moves it to redo. clean runs first, so the selection is
        // dropped even when there is no view or the stack is empty and false is returned.
        clean();

        if (pdfView == null || pdfView.pdfLayoutManager == null) {
            return false;
        }

        PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();

        // Records are resolved one by one against the current list. In each entry, [0] is the live
        // annotation and [1] its handler, and a match on the stored handler gives the annotation
        // to change.
        if (undo.size() > 0) {
            AnnotationRedoUndo[] annotationRedoUndo = undo.removeLast();
            for (AnnotationRedoUndo annotationRedoUn : annotationRedoUndo) {
                State state = annotationRedoUn.getState();
                long currentAnnotationList = annotationRedoUn.getCurrentAnnotationList();
                long oldAnnotationHandler = annotationRedoUn.getAnnotationHandler();
                long currentAnnotation = 0L;
                //遍历找到对应的handler
                List<Long[]> allAnnotation = PDFAnnotationTool.getInstance().getAllAnnotationByAnnotationList(currentAnnotationList);
                LogTool.d(TAG, "标注数量 " + allAnnotation.size());
                for (Long[] allAnnotationInfo : allAnnotation) {
                    if (allAnnotationInfo[1] == oldAnnotationHandler) {
                        currentAnnotation = allAnnotationInfo[0];
                        break;
                    }
                }
                // Only a DELETE record may have no live annotation. Any other unresolved record is
                // skipped, and the rest of the group is still undone and moved to redo.
                if (currentAnnotation == 0L && state != State.DELETE) {
                    continue;
                }
                switch (state) {
                    case TRANSFORM://修改坐标
                    case ERASER://橡皮
                        LogTool.d(TAG, "撤销 TRANSFORM|ERASER");
                        // Point lists are used when present, as for ink moves, resizes and erases;
                        // otherwise the record holds a plain X/Y move, which is undone by the
                        // opposite move, with the sign flipped for redo.
                        List<List<PointF>> pointsList = annotationRedoUn.getAnnotationPointsBefore();
                        if (pointsList != null && pointsList.size() > 0) {
                            PDFAnnotationTool.getInstance().setPencilAnnotationPoints(currentAnnotation, pointsList);
                        } else {
                            PDFAnnotationTool.getInstance().moveAnnotation(currentAnnotation, -annotationRedoUn.getX(), -annotationRedoUn.getY());
                            annotationRedoUn.setX(-annotationRedoUn.getX());
                            annotationRedoUn.setY(-annotationRedoUn.getY());
                        }

                        break;
                    case ADD:
                        LogTool.d(TAG, "撤销 ADD");
                        if (pdfView != null) {
                            OnAnnotationChangeListener listener = pdfView.callbacks.getOnAnnotationChangeListener();
                            if (listener != null) {
                                listener.deleteAnnotation(currentAnnotation, currentAnnotationList);
                            }
                        }
                        // The index is read again just before the delete, so the DELETE record
                        // this becomes re-adds the annotation where it is now, not where it was
                        // when created.
                        int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                        PDFAnnotationTool.getInstance().deleteAnnotation(currentAnnotationList, currentAnnotation);
                        annotationRedoUn.setIndex(index);
                        // Flipping the state makes the same record perform the opposite action
                        // once it sits on the redo stack.
                        annotationRedoUn.setState(State.DELETE);
                        LogTool.d(TAG, "删除完成");
                        break;
                    case DELETE:
                        LogTool.d(TAG, "撤销 DELETE");
                        int deleteIndex = annotationRedoUn.getIndex();
                        //填充到之前更改参数的地方
                        long newHandler = PDFAnnotationTool.getInstance().addAnnotationByHandler(currentAnnotationList, deleteIndex, oldAnnotationHandler);
                        // The listener receives the handler returned by addAnnotationByHandler,
                        // while the record keeps its stored handler for later lookups.
                        if (pdfView != null) {
                            OnAnnotationChangeListener listener = pdfView.callbacks.getOnAnnotationChangeListener();
                            if (listener != null) {
                                listener.addAnnotation(newHandler, currentAnnotationList);
                            }
                        }
                        annotationRedoUn.setState(State.ADD);
                        LogTool.d(TAG, "添加完成");
                        break;
                    case CONTENT:
                        LogTool.d(TAG, "撤销 CONTENT");
                        // CONTENT, COLOR, WIDTH and OPACITY keep their state: undo applies the
                        // before value and redo the after value.
                        String content = annotationRedoUn.getContentBefore();
                        PDFAnnotationTool.getInstance().setAnnotationContents(currentAnnotation, content);
                        break;
                    case COLOR:
                        LogTool.d(TAG, "撤销 COLOR");
                        int color = annotationRedoUn.getColorBefore();
                        int colorR = Util.getColorR(color);
                        int colorG = Util.getColorG(color);
                        int colorB = Util.getColorB(color);
                        int newColor = Util.makeRGBColor(colorB, colorG, colorR);
                        PDFAnnotationTool.getInstance().setAnnotationColor(currentAnnotation, color);
                        break;
                    case WIDTH:
                        LogTool.d(TAG, "撤销 WIDTH");
                        float width = annotationRedoUn.getWidthBefore();
                        PDFAnnotationTool.getInstance().setAnnotationWidth(currentAnnotation, width);
                        break;
                    case OPACITY:
                        LogTool.d(TAG, "撤销 OPACITY");
                        float alpha = annotationRedoUn.getOpacityBefore();
                        PDFAnnotationTool.getInstance().setAnnotationAlpha(currentAnnotation, alpha, true);
                        break;
                }
            }
            // The whole group goes to redo, with its ADD and DELETE states flipped and its
            // plain-move offsets negated.
            redo.add(annotationRedoUndo);
            // Only the page holding the first record's annotation list is refreshed.
            long currentAnnotationList = annotationRedoUndo[0].getCurrentAnnotationList();
            int pageIndex = PDFCoreTool.getInstance().getPageByAnnotationList(document, currentAnnotationList);
            LogTool.d(TAG, "annotation所在页面 " + pageIndex);
            pdfView.refreshAnno(pageIndex);
        } else {
            return false;
        }
        return true;
    }

    //一键撤销所有
    public synchronized boolean undoAllAnnotation(PDFView pdfView) {
        // Undoes every group and then empties both stacks, so nothing can be redone afterwards.
        clean();

        if (pdfView == null || pdfView.pdfLayoutManager == null) {
            return false;
        }
        PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();
        if (undo.size() < 0) {
            return false;
        }
        BackgroundThread.prepareThread();
        // Walks the stack from the newest group down to the oldest, applying every record with
        // the same logic as undoAnnotation.
        for (int i = undo.size() - 1; i >= 0; i--) {
            // get(i) leaves each group on the stack; all of them are removed together by the clear
            // after the loop.
            AnnotationRedoUndo[] annotationRedoUndo = undo.get(i);
            for (AnnotationRedoUndo annotationRedoUn : annotationRedoUndo) {
                State state = annotationRedoUn.getState();
                long currentAnnotationList = annotationRedoUn.getCurrentAnnotationList();
                long oldAnnotationHandler = annotationRedoUn.getAnnotationHandler();
                long currentAnnotation = 0L;
                //遍历找到对应的handler
                List<Long[]> allAnnotation = PDFAnnotationTool.getInstance().getAllAnnotationByAnnotationList(currentAnnotationList);
                LogTool.d(TAG, "标注数量 " + allAnnotation.size());
                for (Long[] allAnnotationInfo : allAnnotation) {
                    if (allAnnotationInfo[1] == oldAnnotationHandler) {
                        currentAnnotation = allAnnotationInfo[0];
                        break;
                    }
                }
                if (currentAnnotation == 0L && state != State.DELETE) {
                    continue;
                }
                switch (state) {
                    case TRANSFORM://修改坐标
                    case ERASER://橡皮
                        LogTool.d(TAG, "撤销 TRANSFORM|ERASER");
                        List<List<PointF>> pointsList = annotationRedoUn.getAnnotationPointsBefore();
                        if (pointsList != null && pointsList.size() > 0) {
                            PDFAnnotationTool.getInstance().setPencilAnnotationPoints(currentAnnotation, pointsList);
                        } else {
                            PDFAnnotationTool.getInstance().moveAnnotation(currentAnnotation, -annotationRedoUn.getX(), -annotationRedoUn.getY());
                            annotationRedoUn.setX(-annotationRedoUn.getX());
                            annotationRedoUn.setY(-annotationRedoUn.getY());
                        }

                        break;
                    case ADD:
                        LogTool.d(TAG, "撤销 ADD");
                        if (pdfView != null) {
                            OnAnnotationChangeListener listener = pdfView.callbacks.getOnAnnotationChangeListener();
                            if (listener != null) {
                                listener.deleteAnnotation(currentAnnotation, currentAnnotationList);
                            }
                        }
                        int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                        PDFAnnotationTool.getInstance().deleteAnnotation(currentAnnotationList, currentAnnotation);
                        annotationRedoUn.setIndex(index);
                        annotationRedoUn.setState(State.DELETE);
                        LogTool.d(TAG, "删除完成");
                        break;
                    case DELETE:
                        LogTool.d(TAG, "撤销 DELETE");
                        int deleteIndex = annotationRedoUn.getIndex();
                        //填充到之前更改参数的地方
                        long newHandler = PDFAnnotationTool.getInstance().addAnnotationByHandler(currentAnnotationList, deleteIndex, oldAnnotationHandler);
                        if (pdfView != null) {
                            OnAnnotationChangeListener listener = pdfView.callbacks.getOnAnnotationChangeListener();
                            if (listener != null) {
                                listener.addAnnotation(newHandler, currentAnnotationList);
                            }
                        }
                        annotationRedoUn.setState(State.ADD);
                        LogTool.d(TAG, "添加完成");
                        break;
                    case CONTENT:
                        LogTool.d(TAG, "撤销 CONTENT");
                        String content = annotationRedoUn.getContentBefore();
                        PDFAnnotationTool.getInstance().setAnnotationContents(currentAnnotation, content);
                        break;
                    case COLOR:
                        LogTool.d(TAG, "撤销 COLOR");
                        int color = annotationRedoUn.getColorBefore();
                        int colorR = Util.getColorR(color);
                        int colorG = Util.getColorG(color);
                        int colorB = Util.getColorB(color);
                        int newColor = Util.makeRGBColor(colorB, colorG, colorR);
                        PDFAnnotationTool.getInstance().setAnnotationColor(currentAnnotation, color);
                        break;
                    case WIDTH:
                        LogTool.d(TAG, "撤销 WIDTH");
                        float width = annotationRedoUn.getWidthBefore();
                        PDFAnnotationTool.getInstance().setAnnotationWidth(currentAnnotation, width);
                        break;
                    case OPACITY:
                        LogTool.d(TAG, "撤销 OPACITY");
                        float alpha = annotationRedoUn.getOpacityBefore();
                        PDFAnnotationTool.getInstance().setAnnotationAlpha(currentAnnotation, alpha, true);
                        break;
                }
                // Each record refreshes its page and then sleeps 200 ms on the calling thread
                // while holding this object's lock. Example: 15 records take at least 3 seconds.
                long pageAnnotationList = annotationRedoUndo[0].getCurrentAnnotationList();
                int pageIndex = PDFCoreTool.getInstance().getPageByAnnotationList(document, pageAnnotationList);
                LogTool.d(TAG, "annotation所在页面 " + pageIndex);
                pdfView.refreshAnno(pageIndex);
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        undo.clear();
        redo.clear();
        return true;
    }

    /*
     * 恢复
     * */
    public synchronized boolean redoAnnotation(PDFView pdfView) {
        // Redoes the newest undone group and pushes it back onto undo; as in undoAnnotation, clean
        // runs first.
        clean();
        if (pdfView == null || pdfView.pdfLayoutManager == null) {
            return false;
        }
        PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();
        if (redo.size() > 0) {
            AnnotationRedoUndo[] annotationRedoUndo = redo.removeLast();
            // Records are applied back to front, the reverse of the order undo uses.
            for (int r = annotationRedoUndo.length - 1; r >= 0; r--) {
                // Reverse order undoes the ordering of a delete group. After undo, [D@2, B@1] are
                // both ADD. Redo deletes B first, at index 1 in [A, B, C, D], then D at index 2 in
                // [A, C, D]. That leaves [A, C] and the records [D@2, B@1] as DELETE again.
                AnnotationRedoUndo annotationRedoRo = annotationRedoUndo[r];
                State state = annotationRedoRo.getState();
                long currentAnnotationList = annotationRedoRo.getCurrentAnnotationList();
                long oldAnnotationHandler = annotationRedoRo.getAnnotationHandler();
                long currentAnnotation = 0L;
                //遍历找到对应的handler
                List<Long[]> allAnnotation = PDFAnnotationTool.getInstance().getAllAnnotationByAnnotationList(currentAnnotationList);
                LogTool.d(TAG, "标注数量 " + allAnnotation.size());
                for (Long[] allAnnotationInfo : allAnnotation) {
                    if (allAnnotationInfo[1] == oldAnnotationHandler) {
                        currentAnnotation = allAnnotationInfo[0];
                        break;
                    }
                }
                if (currentAnnotation == 0L && state != State.DELETE) {
                    continue;
                }
                switch (state) {
                    case TRANSFORM://修改坐标
                    case ERASER://橡皮
                        LogTool.d(TAG, "恢复 TRANSFORM|ERASER");
                        // Redo uses the after point lists. For plain moves the stored X and Y were
                        // negated by undo, so moving by their negation replays the original move.
                        List<List<PointF>> pointsList = annotationRedoRo.getAnnotationPointsAfter();
                        if (pointsList != null && pointsList.size() > 0) {
                            PDFAnnotationTool.getInstance().setPencilAnnotationPoints(currentAnnotation, pointsList);
                        } else {
                            PDFAnnotationTool.getInstance().moveAnnotation(currentAnnotation, -annotationRedoRo.getX(), -annotationRedoRo.getY());
                            annotationRedoRo.setX(-annotationRedoRo.getX());
                            annotationRedoRo.setY(-annotationRedoRo.getY());
                        }

                        break;
                    case ADD:
                        // A record in ADD state on the redo stack came from an undone delete, so
                        // redo deletes it again and stores its index.
                        LogTool.d(TAG, "恢复 ADD");
                        if (pdfView != null) {
                            OnAnnotationChangeListener listener = pdfView.callbacks.getOnAnnotationChangeListener();
                            if (listener != null) {
                                listener.deleteAnnotation(currentAnnotation, currentAnnotationList);
                            }
                        }
                        int index = PDFAnnotationTool.getInstance().getAnnotationIndex(currentAnnotationList, currentAnnotation);
                        PDFAnnotationTool.getInstance().deleteAnnotation(currentAnnotationList, currentAnnotation);
                        annotationRedoRo.setIndex(index);
                        annotationRedoRo.setState(State.DELETE);
                        LogTool.d(TAG, "恢复 ADD 完成");
                        break;
                    case DELETE:
                        // A DELETE record here came from an undone add, so redo re-adds it at the
                        // index captured when undo deleted it.
                        LogTool.d(TAG, "恢复 DELETE");
                        int deleteIndex = annotationRedoRo.getIndex();
                        //填充到之前更改参数的地方
                        long newHandler = PDFAnnotationTool.getInstance().addAnnotationByHandler(currentAnnotationList, deleteIndex, oldAnnotationHandler);
                        if (pdfView != null) {
                            OnAnnotationChangeListener listener = pdfView.callbacks.getOnAnnotationChangeListener();
                            if (listener != null) {
                                listener.addAnnotation(newHandler, currentAnnotationList);
                            }
                        }
                        annotationRedoRo.setState(State.ADD);
                        LogTool.d(TAG, "恢复 DELETE 完成");
                        break;
                    case CONTENT:
                        LogTool.d(TAG, "恢复 CONTENT");
                        String content = annotationRedoRo.getContentAfter();
                        PDFAnnotationTool.getInstance().setAnnotationContents(currentAnnotation, content);
                        break;
                    case COLOR:
                        LogTool.d(TAG, "恢复 COLOR");
                        int color = annotationRedoRo.getColorAfter();
                        int colorR = Util.getColorR(color);
                        int colorG = Util.getColorG(color);
                        int colorB = Util.getColorB(color);
                        int newColor = Util.makeRGBColor(colorB, colorG, colorR);
                        PDFAnnotationTool.getInstance().setAnnotationColor(currentAnnotation, color);
                        break;
                    case WIDTH:
                        LogTool.d(TAG, "恢复 WIDTH");
                        float width = annotationRedoRo.getWidthAfter();
                        PDFAnnotationTool.getInstance().setAnnotationWidth(currentAnnotation, width);
                        break;
                    case OPACITY:
                        LogTool.d(TAG, "恢复 OPACITY");
                        float alpha = annotationRedoRo.getOpacityAfter();
                        PDFAnnotationTool.getInstance().setAnnotationAlpha(currentAnnotation, alpha, true);
                        break;
                }

            }
            // Back onto undo, with the states flipped again to how they were first recorded.
            undo.add(annotationRedoUndo);
            long currentAnnotationList = annotationRedoUndo[0].getCurrentAnnotationList();
            int pageIndex = PDFCoreTool.getInstance().getPageByAnnotationList(document, currentAnnotationList);
            LogTool.d(TAG, "annotation所在页面 " + pageIndex);
            pdfView.refreshAnno(pageIndex);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Counts groups, not records: a delete of five annotations counts as one.
     */
    public int getUndoListSize() {
        return undo.size();
    }

    public int getRedoListSize() {
        return redo.size();
    }

    /**
     * The kind of change a record describes. ADD and DELETE name the action that undo or redo must
     * reverse, and they swap on each step; the other states stay fixed and select before values on
     * undo and after values on redo.
     */
    public enum State {
        TRANSFORM,
        ADD, //只能删除
        DELETE, //只能恢复
        CONTENT,
        COLOR,
        WIDTH,
        OPACITY,
        ERASER
    }

    /**
     * Must be set before any change is recorded, because every recording path posts updateUndoUI
     * on it to the main looper.
     */
    public void setUndoUICallBack(UndoUICallBack undoUICallBack) {
        this.undoUICallBack = undoUICallBack;
    }

    public void setRedoUICallBack(RedoUICallBack redoUICallBack) {
        this.redoUICallBack = redoUICallBack;
    }

    /**
     * Same as getScreenAnnotationRect, but mapped with CommonTool.getScreenRectNoZoom.
     */
    public RectF getStrikeNoteRect(PDFView pdfView) {
        if (originRect == null || pdfView == null) {
            return null;
        } else {
            RectF rectF = CommonTool.getInstance().getScreenRectNoZoom(originRect, pdfView);
            Util.normalRect(rectF);
            return rectF;
        }
    }

    public int getSelectAnnotationType() {
        return selectAnnotationType;
    }

    public RectF getOriginRect() {
        return originRect;
    }

    /**
     * Both handles come from the last hit test and are zero after clean;
     * getAllSelectPageAnnotation also overwrites the list handle.
     */
    public long getCurrentAnnotation() {
        return currentAnnotation;
    }

    public long getCurrentAnnotationList() {
        return currentAnnotationList;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /*
     * 保存标注的次数埋点
     * */
    public void saveAnnotateTimes(String key) {
        // Increments a per-key counter in the view's map and writes the map back, creating the map
        // when the view has none. Example: "eraser" at 4 becomes 5, and a new key starts at 1. It
        // reads the pdfView field, so a view has to be set first.
        HashMap<String, Integer> annotationMark = pdfView.getMarkHashMap();
        if (annotationMark == null) {
            annotationMark = new HashMap<>();
        }
        int times = 0;
        if (annotationMark.get(key) != null) {
            times = annotationMark.get(key);
        }
        annotationMark.put(key, times + 1);
        pdfView.setMarkHashMap(annotationMark);
    }

    /*
     * 选中页面上所有钢笔类标注：{标注, 区域, 透明度, 页码}
     * */
    public List<Object[]> getAllSelectPageAnnotation(PDFView pdfView, int pageIndex) {
        // Besides returning the page's ink annotations, this stores the view, makes pageIndex the
        // selected page and sets currentAnnotationList to that page's list, zero included. The
        // values in each Object[] are boxed as Long, RectF, Float and Integer.
        List<Object[]> inkAnnotations = new ArrayList<>();
        if (pdfView == null || pdfView.pdfLayoutManager == null)
            return inkAnnotations;
        this.pdfView = pdfView;
        pdfView.setSelectPage(pageIndex);
        PDFDocument document = pdfView.pdfLayoutManager.getPdfDocument();
        currentAnnotationList = PDFCoreTool.getInstance().getAnnotationList(document, pageIndex);
        if (currentAnnotationList == 0L)
            return inkAnnotations;
        int count = PDFAnnotation.getInstance().countAnnotationList(currentAnnotationList);
        for (int i = 0; i < count; i++) {
            long annotation = PDFAnnotation.getInstance().getAnnotation(currentAnnotationList, i);
            // Only type 9 is kept, which covers both pencil and marker pen ink.
            if (annotation != 0L && PDFAnnotation.getInstance().getAnnotationType(annotation) == 9) {
                RectF annotationRect = PDFAnnotationTool.getInstance().getAnnotationRect(annotation);
                float opacity = PDFAnnotationTool.getInstance().getAnnotationOpacity(annotation);
                inkAnnotations.add(new Object[]{annotation, annotationRect, opacity, pageIndex});
            }
        }
        return inkAnnotations;
    }

    /**
     * Builds an AnnotationInfo for each mapped annotation on a page. A null document or an
     * out-of-range page gives an empty list, and types that sendAnnotationInfo does not map are
     * skipped.
     */
    public List<AnnotationInfo> getAllAnnotationInfoByPage(PDFDocument document, int pageIndex){
        List<AnnotationInfo> annotationInfos = new ArrayList<>();
        if (document == null)
            return annotationInfos;
        if (document.getPageCount() <= pageIndex || pageIndex < 0)
            return annotationInfos;
        long annotationList = PDFCoreTool.getInstance().getAnnotationList(document, pageIndex);
        if (annotationList == 0L)
            return annotationInfos;
        // Enumerated with the NoHandler variant, which yields the annotations themselves; zero
        // entries are skipped.
        List<Long> annotationHandlers = PDFAnnotationTool.getInstance().getAllAnnotationByAnnotationListNoHandler(annotationList);
        for (Long annotation : annotationHandlers) {
            if (annotation == 0L)
                continue;
            AnnotationInfo annotationInfo = sendAnnotationInfo(annotation, pageIndex, document, annotationList);
            if (annotationInfo != null) {
                annotationInfos.add(annotationInfo);
            }
        }
        return annotationInfos;
    }

    /**
     * Maps the native type to an AnnotationMode and collects content, colour and private data;
     * types 1, 3, 9, 10, 11 and 13 are mapped, and any other returns null. Page text is filled in
     * only for non-area highlight, underline and strikeout; area highlights and the other types
     * keep "".
     */
    public AnnotationInfo sendAnnotationInfo(long annotation, int pageIndex, PDFDocument document, long annotationList) {
        if (annotation == 0L)
            return null;
        AnnotationMode annotationMode = AnnotationMode.none;
        int annotationType = PDFAnnotationTool.getInstance().getAnnotationType(annotation);
        String selectText = "";
        switch (annotationType) {
            case 1: //便签
                annotationMode = AnnotationMode.note;
                break;
            case 10: //高亮
                if (PDFAnnotationTool.getInstance().getAnnotationSubType(annotation) == 0x06) {
                    annotationMode = AnnotationMode.areaHighlight;
                } else {
                    annotationMode = AnnotationMode.Highlight;
                    selectText = getSelectText(document, pageIndex, annotation);
                }
                break;
            case 11: //下划线
                annotationMode = AnnotationMode.underline;
                selectText = getSelectText(document, pageIndex, annotation);
                break;
            case 13: //删除线
                annotationMode = AnnotationMode.strikeout;
                selectText = getSelectText(document, pageIndex, annotation);
                break;
            case 9: //钢笔
                // Same ink test as pointAnnotation; the two have to change together.
                if (PDFAnnotation.getInstance().getOpacity(annotation) == 1.0f && PDFAnnotation.getInstance().getAnnotationSubType(annotation) != 0x05){//水笔
                    annotationMode = AnnotationMode.pencil;
                }else {//荧光笔
                    annotationMode = AnnotationMode.markerPen;
                }
                break;
            case 3: //文本框
                annotationMode = AnnotationMode.text;
                break;
        }
        if (annotationMode == AnnotationMode.none) {
            return null;
        }
        String content = "";
        // Text boxes read their content through the NoPopup variant; every other type uses
        // getAnnotationContent.
        if (annotationType == 3) {
            content = PDFAnnotationTool.getInstance().getAnnotationContentNoPopup(annotation);
        } else {
            content = PDFAnnotationTool.getInstance().getAnnotationContent(annotation);
        }
        // checkResult is always "0" here.
        String checkResult = "0";
        int color = PDFAnnotationTool.getInstance().getAnnotationColor(annotation);
        // Private data is read under the key Const.AnnotationPrivateData, while the flag set by
        // addAnnotation and setContentMark uses the key "update".
        String privateData = PDFAnnotationTool.getInstance().getAnnotationPrivateData(annotation, Const.AnnotationPrivateData);
        return new AnnotationInfo(annotationList, annotation, pageIndex, annotationMode, content, checkResult, color, privateData, selectText);
    }
}
