/*
 * Turns a touch drag into a text selection on one PDF page and exposes its geometry and text. deal
 * posts calculateSelectView to BackgroundThread. That pass finds the page under the start point,
 * converts both points to page coordinates and asks PDFCoreTool for a character cursor range. It
 * then fetches caret positions and character boxes and merges the boxes into originSelectRectF.
 * getSelectText and getAllText later read the document, page and cursor stored by that pass, so
 * they report nothing before a pass has stored them. clean resets the selection, the caret flags
 * and the operate window.
 */
package com.lannorel.pdf.tools.task;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.HapticFeedbackConstants;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.drawtool.DrawSelectRectTool;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.operateview.OperateWindow;
import com.lannorel.pdf.view.otherview.popupwindow.operateview.OperateWindowListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SelectTextTaskTool implements TaskDeal {

    private static final String TAG = "SelectTextTaskTool";

    /**
     * Drag endpoints in view coordinates; deal copies isFirst into isFirstSelect, which decides
     * whether the shown result dismisses the operate window and vibrates.
     */
    public static class SelectViewTask {
        public float startX;
        public float startY;
        public float endX;
        public float endY;

        public boolean isFirst = false;

        public SelectViewTask(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        public SelectViewTask(float startX, float startY, float endX, float endY, boolean isFirst) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
            this.isFirst = isFirst;
        }
    }

    public static class SelectTextTaskHolder {
        public static final SelectTextTaskTool INSTANCE = new SelectTextTaskTool();

        private SelectTextTaskHolder() {}
    }
    public static SelectTextTaskTool getInstance() {
        return SelectTextTaskHolder.INSTANCE;
    }

    private PDFDocument pdfDocument;
    private int[] selectCursor;
    private int page;

    public List<RectF> selectCharRect = new ArrayList<>();
    /**
     * Merged rectangles in page coordinates; as a CopyOnWriteArrayList, it gives iterating readers
     * a snapshot while a later pass clears and refills it.
     */
    private final CopyOnWriteArrayList<RectF> originSelectRectF = new CopyOnWriteArrayList<>();//原始框坐标
    public int selectCharPage = 0;
    private PDFView pdfView;

    private OperateWindow mOperateWindow;
    private final PDFCoreTool pdfCoreTool = PDFCoreTool.getInstance();
    private List<PointF> caretPositionStart;
    private List<PointF> caretPositionEnd;

    private boolean isFirstSelect = true;

    /**
     * Set when the core tool returns the cursor end before its start; only clean and
     * setChangeCaret reset it.
     */
    private boolean changeCaret = false;

    private void calculateSelectView(PDFView pdfView, boolean condition, float startX, float startY, float endX, float endY) {
        int[] selectCursor;
        if (pdfView == null || pdfView.pdfLayoutManager == null) return;
        // Scroll offsets are made positive and added to the touch coordinate along the swipe axis
        // to find the page; the end point is converted against that same page.
        float offsetX = Math.abs(pdfView.getCurrentXOffset());
        float offsetY = Math.abs(pdfView.getCurrentYOffset());

        //找到第一个相交点
        PDFDocument pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
        this.pdfDocument = pdfDocument;
        if (pdfView.isSwipeVertical()) {
            page = pdfView.pdfLayoutManager.getPageAtOffset(offsetY + startY, pdfView.getZoom());
        } else {
            page = pdfView.pdfLayoutManager.getPageAtOffset(offsetX + startX, pdfView.getZoom());
        }
        pdfView.setSelectPage(page);
        PointF pdfPointStart = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, startX, startY);
        PointF pdfPointEnd = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, endX, endY);
        // If either point fails to map, the pass stops without touching the selection lists.
        if (pdfPointStart == null || pdfPointEnd == null) {
            return;
        }
        selectCursor = pdfCoreTool.getSelectCursor(pdfDocument, page, pdfPointStart, pdfPointEnd);
        int start = selectCursor[0];
        int end = selectCursor[1];
        // A negative cursor value ends the pass; the stored cursor is replaced only after this
        // check.
        if (start < 0 || end < 0) {
            return;
        }
        this.selectCursor = selectCursor;
        // The local array is the one just stored in the field, so this swap also reorders the
        // stored cursor: {12, 5} becomes {5, 12} with changeCaret set.
        if (end < start) {
            changeCaret = true;
            selectCursor[0] = end;
            selectCursor[1] = start;
        }
        LogTool.d(TAG, "selectCursor " + this.selectCursor[0] + " " + this.selectCursor[1]);
        // The returned value is passed on to getSelectCharBoxRect; a negative one ends the pass.
        int startIndex = pdfCoreTool.getSelectCharBox(pdfDocument, page, selectCursor);
        if (startIndex < 0) {
            return;
        }
        SizeF size = pdfView.pdfLayoutManager.getPageSize(page);
        int width = (int) size.getWidth();
        int height = (int) size.getHeight();
        // The matrix covers the page size from getPageSize, truncated to whole units and placed at
        // the origin, so carets and boxes come back in that space; it is released once the three
        // lookups that need it are done.
        long rendererMatrix = pdfCoreTool.getRenderMatrix(pdfDocument, page, 0, 0, width, height);

        caretPositionStart = pdfCoreTool.getSelectCharPosition(pdfDocument, page, rendererMatrix, selectCursor[0]);

        caretPositionEnd = pdfCoreTool.getSelectCharPosition(pdfDocument, page, rendererMatrix, selectCursor[1]);

        RectF[] rectFS = pdfCoreTool.getSelectCharBoxRect(pdfDocument, page, rendererMatrix, startIndex);
        pdfCoreTool.releaseMatrix(rendererMatrix);
        selectCharRect = new ArrayList<>(Arrays.asList(rectFS));
        ArrayList<RectF> mergeResults = new ArrayList<>();
        // mergeSelectRect fills mergeResults from the per-character boxes; selectCharRect keeps
        // the unmerged ones.
        CommonTool.getInstance().mergeSelectRect(selectCharRect, mergeResults);
        originSelectRectF.clear();
        originSelectRectF.addAll(mergeResults);
        LogTool.d(TAG, "originSelectRectF length " + originSelectRectF.size());
        LogTool.d(TAG, "originSelectRectF" + originSelectRectF);
        selectCharPage = page;
        // condition is BackgroundThread.running as read when deal's job started; when false, the
        // new rectangles are discarded instead of drawn.
        if (condition) {
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    pdfView.redraw();
                    if (isFirstSelect) {
                        dismissOperateWindow();
                        pdfView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        isFirstSelect = false;
                    }

                }
            });
        } else {
            // Only rectangles and page are reset; the cursor and caret positions from this pass
            // remain.
            if (selectCharRect != null && selectCharRect.size() > 0) {
                selectCharRect.clear();
                originSelectRectF.clear();
                selectCharPage = 0;
            }
        }
    }

    public void dismissOperateWindow() {
        if (mOperateWindow != null && mOperateWindow.isShowing()) {
            mOperateWindow.dismiss();
        }
    }

    /**
     * Bounding box of all merged rectangles; RectF.union on an empty rectangle adopts the
     * argument, so (0,0,10,5) and (0,6,8,10) give (0,0,10,10). With no selection, an empty RectF
     * is returned.
     */
    public RectF getOriginSelectRectFWhole() {
        if (originSelectRectF != null && originSelectRectF.size() > 0) {
            RectF mergeRect = new RectF();
            for (RectF rectF : originSelectRectF) {
                mergeRect.union(rectF);
            }
            return mergeRect;
        } else {
            return new RectF();
        }
    }

    public boolean needClean() {
        if (selectCharRect.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void clean() {
        // Lists, cursor, carets and DrawSelectRectTool are reset only when a selection exists;
        // flags and window are reset every time.
        if (selectCharRect != null && selectCharRect.size() > 0) {
            selectCharRect.clear();
            originSelectRectF.clear();
            selectCharPage = 0;
            selectCursor = null;
            if (pdfView != null) {
                pdfView.redraw();
            }
            if (caretPositionStart != null) {
                caretPositionStart.clear();
            }
            if (caretPositionEnd != null) {
                caretPositionEnd.clear();
            }
           DrawSelectRectTool.getInstance().clean();
        }
        isFirstSelect = true;
        changeCaret = false;
        dismissOperateWindow();
        // Dropping the window makes showOperateWindow build a new one for the next selection.
        mOperateWindow = null;
    }

    public void showOperateWindow(PDFView pdfView, RectF screenRect) {
        if (pdfView == null || selectCharRect.size() <= 0) {
            return;
        }
        if (mOperateWindow == null) {
            mOperateWindow = new OperateWindow(pdfView);
        }
        // The last argument is true only when the window is not already showing.
        mOperateWindow.showOrUpdate(pdfView, screenRect, !mOperateWindow.isShowing());
    }

    public void deal(SelectViewTask selectViewTask, PDFView pdfView) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                SelectTextTaskTool.this.pdfView = pdfView;
                // Overwritten from the task on every pass, so setFirstSelect only matters until
                // the next deal.
                isFirstSelect = selectViewTask.isFirst;
                calculateSelectView(pdfView,
                    BackgroundThread.running, selectViewTask.startX,
                    selectViewTask.startY, selectViewTask.endX, selectViewTask.endY);
            }
        });
    }

    public enum TextTaskInfo {
        SELECT, SHARE, TRANSLATE, HIGHLIGHT, UNDERLINE, STRIKEOUT;
    }

    public void getSelectText(OperateWindowListener listener, TextTaskInfo textInfo) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                // Read once into a local so the null check and the posted logging see the same
                // array even if clean nulls the field meanwhile.
                final int[] cursor = selectCursor;
                if (pdfDocument != null && cursor != null) {
                    String text = pdfCoreTool.getSelectChar(pdfDocument, page, cursor);
                    pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                Log.d(TAG, "listener: " + text);
                                Log.d(TAG, "listener: " + "selectCursor " + cursor[0] + " " + cursor[1]);
                                // Every action receives the same extracted text; only the listener
                                // method differs.
                                switch (textInfo) {
                                    case SELECT:
                                        listener.getSelectText(text);
                                        break;
                                    case SHARE:
                                        listener.shareText(text);
                                        break;
                                    case TRANSLATE:
                                        listener.getTranslateText(text);
                                        break;
                                    case HIGHLIGHT:
                                        listener.highlightText(text);
                                        break;
                                    case UNDERLINE:
                                        listener.underLineText(text);
                                        break;
                                    case STRIKEOUT:
                                        listener.strikeoutText(text);
                                        break;
                                }
                            } else {
                                Log.d(TAG, "listener: " + "null");
                            }
                        }
                    });
                }

            }
        });
    }

    public void getAllText(OnGetTextListener listener) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfDocument != null) {
                    // Uses the page of the last selection pass, not the current scroll position.
                    String text = pdfCoreTool.getSelectAllText(pdfDocument, page);
                    pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.getAllText(text);
                            }
                        }
                    });
                }

            }
        });
    }

    public void setFirstSelect(boolean firstSelect) {
        isFirstSelect = firstSelect;
    }

    public List<RectF> getOriginSelectRectF() {
        return originSelectRectF;
    }

    public List<PointF> getCaretPositionStart() {
        return caretPositionStart;
    }

    public List<PointF> getCaretPositionEnd() {
        return caretPositionEnd;
    }

    /**
     * True when the last pass swapped the cursor ends, so the start caret comes from where the
     * drag ended.
     */
    public boolean isChangeCaret() {
        return changeCaret;
    }

    public void setChangeCaret(boolean changeCaret) {
        this.changeCaret = changeCaret;
    }
}
