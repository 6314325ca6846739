/*
 * Singleton that creates and edits text-box annotations on a PDFView, keeping the native
 * annotation, list and paragraph handles plus the caret index as shared state. A tap goes to
 * TextSelectAdd on a background thread, which either re-enters an existing annotation through
 * startEdit or builds a new one at the tap point with addTextAnnotation, and both paths end in
 * editSelectParaGraph, which places the caret and opens the keyboard. Keyboard callbacks
 * (paraInsertChar, paraDeleteChar, paraNewLineChar, replaceComposingTextNew, deleteRangeTextNew)
 * change the native paragraph at currentCaret, regenerate the annotation appearance and recompute
 * caret and editor rectangles through refreshCursorPosition. View work is posted to the view's
 * thread because most entry points run on BackgroundThread, and two reusable runnables blink the
 * cursor and hide the watermark. clean drops the handles and editing state when the user leaves
 * the annotation.
 */
package com.lannorel.pdf.tools.task.annotation;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.base.BaseSDKTool;
import com.lannorel.pdf.core.document.PDFDocumentTool;
import com.lannorel.pdf.core.pagegraph.ParaGraphTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFFolderFont;
import com.lannorel.pdf.model.PDFFont;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.model.annotate.PDFAnno;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.drawtool.annotation.DrawTextTool;
import com.lannorel.pdf.tools.task.EditTask;
import com.lannorel.pdf.tools.task.TaskDeal;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.text.TextWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：文本相关工具处理类
 */
public class TextAnnotateTaskTool extends EditTask implements TaskDeal {
    private static final String TAG = "TextAnnotateTaskTool";
    private PDFView pdfView; // PDF视图对象

    /**
     * Native handle of the annotation being edited. The methods here treat 0 as no annotation
     * selected and check for it before calling the native layer.
     */
    private long annotate = 0; // 当前文本标注的句柄

    /**
     * Handle of the page's annotation list that owns annotate. It is always set and cleared
     * together with annotate, as in clean, cleanAnnotate and TextSelectAdd.
     */
    private long annotationList = 0; // 当前标注列表的句柄
    /**
     * Paragraph handle returned by startEditTextAnnotation. Every editing callback checks it is
     * non-zero before touching text, so 0 disables typing.
     */
    private long currentParaGraph; // 当前段落句柄

    /**
     * Caret index inside currentParaGraph. It is re-read from the native paragraph after each
     * insert or delete so it tracks the native caret, and a negative value makes the edit paths do
     * nothing.
     */
    private int currentCaret; // 当前光标位置

    /**
     * Font used for inserted characters when currentFolderFont is null. It falls back to a
     * standard Helvetica font when the caret has no font info of its own.
     */
    private PDFFont currentCaretFont; // 当前光标的文本格式

    /**
     * Selection range in caret indices, with -1 meaning no selection. The range may be reversed;
     * replaceSelectText swaps the ends before deleting.
     */
    private int startCaret = -1; // 选择文本起始光标
    private int endCaret = -1;// 选择文本结束光标

    /**
     * Page index used to build render matrices and to convert originRect to screen space. It is
     * set from the scroll offset in startEdit and TextSelectAdd, or from the selected page in
     * pointText.
     */
    private int page; // 触摸点所在 PDF 页码

    private PDFDocument pdfDocument; // PDF文档对象

    /**
     * Paragraph editor rectangle computed by refreshObject with the page render matrix. It is null
     * when no paragraph is open.
     */
    public RectF currentRectF; // 当前文档编辑区域

    /**
     * Caret points computed by getCaretPosition with the page render matrix.
     * getCaretPositionScreen maps them to view coordinates on each call.
     */
    private List<PointF> caretPosition; // 当前文档光标位置

    /**
     * Copy of the annotation bounds that AnnotationTaskTool holds after getOriginAnnotationRect.
     * getOriginListRect converts it to screen space.
     */
    private RectF originRect; // 当前标注的原始区域

    /**
     * Popup for the annotation's operations. It is created on first use and reused afterwards.
     */
    private TextWindow textWindow;

    /**
     * Delay in milliseconds between cursor alpha toggles. With 500 the cursor is visible for 500
     * ms and hidden for 500 ms, a 1 s blink period.
     */
    private int BLINK = 500; // 光标闪烁间隔 默认500毫秒

    // 当前选中字体
    private PDFFont currentFolderFont;
    /**
     * Delay after which WaterCursorRunnable hides the watermark once. Unlike the cursor, it is not
     * repeated.
     */
    private int WaterBlink = 5000; // 水印显示时长 默认5000毫秒

    // 编辑模式
    private boolean editMode = false;

    // 当前高亮区域
    public List<RectF> selectCharRect = new ArrayList<RectF>(); // 选择的文本区域

    /**
     * Both runnables are single final instances so removeCallbacks can cancel the pending post
     * before it is posted again. This keeps two blink loops from running at once.
     */
    private final CursorRunnable cursorRunnable = new CursorRunnable();
    private final WaterCursorRunnable waterCursorRunnable = new WaterCursorRunnable();

    /**
     * Loaded from preferences and updated by setTextSize. It also sets the height of a newly
     * created box: its top is the tap y minus textSize.
     */
    private float textSize; // 当前文本默认字体大小

    /**
     * Loaded from preferences and updated by setTextColor. editSelectParaGraph applies it to the
     * caret font.
     */
    private int textColor; // 当前文本默认字体颜色

    // 记录每行光标的起始/结束位置
    private List<PointF> startCaretPosition;
    private List<PointF> endCaretPosition;

    /**
     * Reads the text-mode size and color from preferences keyed by AnnotationMode.text's name,
     * falling back to the Const defaults.
     */
    public TextAnnotateTaskTool() {
        textSize = PDFViewPreferenceUtil.getAnnotationWidth(
                AnnotationMode.text.name(), Const.annotationTextWidth);
        textColor = PDFViewPreferenceUtil.getAnnotationColor(
                AnnotationMode.text.name(), Const.annotationTextColor);
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization runs that only once.
     */
    public static class TextAnnotateHolder {
        public static final TextAnnotateTaskTool INSTANCE = new TextAnnotateTaskTool();

        private TextAnnotateHolder() {
        }
    }

    /**
     * 添加随机文本标注
     *
     * @param pdfView
     * @param pdfPoint
     */
    private void addTextAnnotation(final PDFView pdfView, PointF pdfPoint) {
        // Called from TextSelectAdd's background runnable after the tap has been turned into a PDF
        // point on the selected page.
        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            // Fields are written through getInstance(), the same object whenever this tool is used
            // as the singleton.
            TextAnnotateTaskTool.getInstance().pdfView = pdfView;
            final PDFDocument pdfDocument = pdfView.pdfLayoutManager
                    .getPdfDocument();
            if (pdfDocument == null) {
                return;
            }
            // The "text_box" count is bumped before the native annotation is created, so it
            // increases even if addAnnotation returns 0.
            saveAnnotateTimes("text_box", pdfView);
            this.pdfDocument = pdfDocument;
            // Uses the selected page, which TextSelectAdd has just set from the tap. The new
            // annotation is added to that page's list.
            long annotationList = PDFCoreTool.getInstance()
                    .getAnnotationList(pdfDocument, pdfView.getSelectPage());
            // 创建空标注
            long annotation = AnnotationTaskTool.getInstance()
                    .addAnnotation(annotationList, 3);
            // A zero handle means creation failed, and then nothing is set up or edited.
            if (annotation != 0 && pdfPoint != null) {
                TextAnnotateTaskTool.getInstance().annotate = annotation;
                TextAnnotateTaskTool.getInstance().annotationList = annotationList;
                // The initial box spans 100 units to the right of the tap and textSize above it. A
                // tap at (50, 700) with textSize 12 gives [50, 688, 150, 700], which is two corner
                // points, hence the count of 2.
                float[] points = new float[4];
                points[0] = pdfPoint.x;
                points[1] = pdfPoint.y - textSize;
                points[2] = pdfPoint.x + 100;
                points[3] = pdfPoint.y;
                PDFAnno pdfAnno = new PDFAnno();
                pdfAnno.setAnnotationInstance(annotation);
                // The current time in milliseconds, as a decimal string, serves as the annotation
                // name.
                pdfAnno.setAnnotationName(String.valueOf(System
                        .currentTimeMillis()));
                pdfAnno.setAuthor(PDFViewPreferenceUtil
                        .getAnnotateAuthor(pdfView.getContext()));
                // Fixed RGB values set here, independent of the textColor preference. Text color
                // reaches the characters through currentCaretFont in editSelectParaGraph.
                pdfAnno.setColor(Util.makeRGBColor(0, 0, 255));
                pdfAnno.setFillColor(Util.makeRGBColor(255, 255, 255));
                pdfAnno.setDate(Util.getTimePDFAnnotation());
                pdfAnno.setCreateOrModify(0);
                pdfAnno.setPoints(points);
                pdfAnno.setPointsCount(2);
                pdfAnno.setSubType(7);
                // Pushes the filled PDFAnno to the native annotation before its bounds are read
                // back.
                PDFAnnotationTool.getInstance().setTextAnnotationInfo(pdfAnno);
                // The bounds must be loaded into AnnotationTaskTool first, because refreshListRect
                // copies them from there into originRect.
                AnnotationTaskTool.getInstance().getOriginAnnotationRect(
                        annotationList, annotation, 0);
                refreshListRect();
                // Opens the paragraph with the caret at its end, so typing starts in the new box.
                startEdit();
                // Posted because this runs on the background thread and refreshAnno touches the
                // view.
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.refreshAnno();
                    }
                });
            }
        }
    }

    /**
     * 根据当前窗口大小计算当前光标位置
     */
    private void refreshCursorPosition() {
        // Recomputes caret state after an edit. It builds a render matrix for the page at its
        // laid-out size, and the matrix is released on both branches below.
        if (currentParaGraph != 0 && pdfView != null
                && pdfView.pdfLayoutManager != null) {
            SizeF screenSize = pdfView.pdfLayoutManager.pageSizes.get(page);
            long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(
                    pdfDocument, page, 0, 0, (int) screenSize.getWidth(),
                    (int) screenSize.getHeight());
            // Inserts and deletes move the native caret, so the index is read again rather than
            // tracked locally.
            currentCaret = ParaGraphTool.getParaGraphInstance().getCurrentCaret(
                    currentParaGraph);
            // Typing can grow or shrink the box, so its bounds and originRect are refreshed.
            if (annotate != 0 && annotationList != 0) {
                AnnotationTaskTool.getInstance().getOriginAnnotationRect(
                        annotationList, annotate, 0);
                refreshListRect();
            }
            if (currentCaret >= 0) {
                caretPosition = ParaGraphTool.getParaGraphInstance()
                        .getCaretPosition(currentParaGraph, currentCaret,
                                renderMatrix);
                PDFCoreTool.getInstance().releaseMatrix(renderMatrix);
                // When the caret has no font, a standard Helvetica font is added to the document.
                // currentCaretFont is only replaced if it is null, so an earlier caret's font is
                // kept otherwise.
                PDFFont font = ParaGraphTool.getParaGraphInstance()
                        .getCaretFontInfo(currentParaGraph, currentCaret);
                if (font != null) {
                    currentCaretFont = font;
                } else {
                    long staFont = PDFDocumentTool
                            .getPDFDocumentToolInstance().addStaFont(
                                    pdfDocument.getNativeDocInstance(),
                                    "Helvetica", 4);
                    if (currentCaretFont == null) {
                        currentCaretFont = BaseSDKTool.getBaseSDKToolInstance()
                                .getCaretFontInfo(staFont);
                    }
                }
                getCaretPositionScreen();
                if (pdfView != null) {
                    // Restarting the blink makes the cursor fully opaque right after each
                    // keystroke.
                    pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshCursor(true);
                        }
                    });
                }
                // Recomputes the editor rectangle and redraws, which also clears DrawTextTool's
                // cached info.
                refreshObject();
            } else {
                PDFCoreTool.getInstance().releaseMatrix(renderMatrix);
            }
        }
    }

    /**
     * 刷新整段的相关配置
     */
    private void refreshObject() {
        // Computes currentRectF for the open paragraph, or null when there is none. It then clears
        // DrawTextTool's cached info so the next draw uses fresh geometry.
        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            SizeF screenSize = pdfView.pdfLayoutManager.pageSizes.get(page);
            long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(
                    pdfDocument, page, 0, 0, (int) screenSize.getWidth(),
                    (int) screenSize.getHeight());
            if (currentParaGraph != 0) {
                currentRectF = ParaGraphTool.getParaGraphInstance()
                        .getParaEditorPosition(currentParaGraph, renderMatrix);
            } else {
                currentRectF = null;
            }
            PDFCoreTool.getInstance().releaseMatrix(renderMatrix);
            DrawTextTool.getInstance().cleanInfo();
            pdfView.refreshAnno();
        }
    }

    /**
     * 设置当前标注的整个文本区域的颜色
     *
     * @param textAnnotation
     * @param color
     */
    private void setWholeTextAnnotationColor(long textAnnotation, int color) {
        // Opens the annotation's paragraph, selects from its first to its last cursor and applies
        // the color to that range. It then regenerates the appearance so the stored annotation
        // shows the new color.
        if (textAnnotation != 0) {
            long paraGraph = PDFAnnotationTool.getInstance()
                    .startEditTextAnnotation(textAnnotation);
            if (paraGraph != 0) {
                int 单词开始位置 = ParaGraphTool.getParaGraphInstance()
                        .getFirstParaCursor(paraGraph);
                int 单词结束位置 = ParaGraphTool.getParaGraphInstance()
                        .getLastParaCursor(paraGraph);
                ParaGraphTool.getParaGraphInstance().setSelectCaretsColor(
                        paraGraph, 单词开始位置, 单词结束位置, color);
                PDFAnnotationTool.getInstance().generateAppearanceAnnotation(
                        textAnnotation);
                if (pdfView != null) {
                    pdfView.refreshAnno();
                }
            }
        }
    }

    /**
     * 设置当前标注的整个文本区域的文字大小
     *
     * @param textAnnotation
     * @param size
     */
    private void setWholeTextAnnotationSize(long textAnnotation, float size) {
        // Same as the color variant, applied to font size. Bounds are re-read afterwards because a
        // size change resizes the box.
        if (textAnnotation != 0) {
            long paraGraph = PDFAnnotationTool.getInstance()
                    .startEditTextAnnotation(textAnnotation);
            int 单词开始位置 = ParaGraphTool.getParaGraphInstance()
                    .getFirstParaCursor(paraGraph);
            int 单词结束位置 = ParaGraphTool.getParaGraphInstance()
                    .getLastParaCursor(paraGraph);
            ParaGraphTool.getParaGraphInstance().setSelectCaretFontSize(
                    paraGraph, 单词开始位置, 单词结束位置, size);
            PDFAnnotationTool.getInstance().generateAppearanceAnnotation(
                    textAnnotation);
            AnnotationTaskTool.getInstance().getOriginAnnotationRect(
                    annotationList, textAnnotation, 0);
            refreshListRect();
            if (pdfView != null) {
                pdfView.refreshAnno();
            }
        }
    }

    /**
     * 获取外接矩形
     *
     * @param pdfView
     * @param annotationList
     *            标注列表句柄
     * @param annotate
     *            当前标注句柄
     */
    private void showRect(final PDFView pdfView, final long annotationList,
            final long annotate) {
        // Uses the rectangle AnnotationTaskTool already holds. With a rectangle it keeps a copy
        // and shows the operation window at its screen position; without one it clears all editing
        // state.
        if (pdfView != null && annotationList != 0 && annotate != 0) {
            RectF originRect = AnnotationTaskTool.getInstance()
                    .getOriginRect();
            Util.normalRect(originRect);
            if (originRect != null) {
                LogTool.d(TAG, "有数据");
                this.originRect = new RectF(originRect);
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.redraw();
                        // The window is created lazily on the view's thread, the same thread that
                        // later shows and dismisses it.
                        if (textWindow == null) {
                            textWindow = new TextWindow(pdfView);
                        }
                        textWindow.setAnnotationList(annotationList);
                        textWindow.setAnnotation(annotate);
                        RectF newRect = getOriginListRect();
                        showOperateWindow(pdfView, newRect);
                    }
                });
            } else {
                LogTool.d(TAG, "无数据");
                clean();
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.redraw();
                    }
                });
            }
        }
    }

    /**
     * Leaves the annotation: handles, paragraph, bounds and edit mode are reset. Stopping the
     * cursor, redrawing and hiding the keyboard are posted to the view. currentCaret and the
     * selection are not touched here.
     */
    @Override
    public void clean() {
        currentParaGraph = 0;
        editMode = false;
        originRect = null;
        annotationList = 0;
        annotate = 0;
        dismissOperateWindow();
        if (pdfView != null) {
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    refreshCursor(false);
                    pdfView.redraw();
                    pdfView.hideInput();
                }
            });
        }
    }

    /**
     * Drops only the two handles. Paragraph, caret and edit mode keep their values.
     */
    public void cleanAnnotate() {
        annotate = 0;
        annotationList = 0;
    }

    /**
     * 清除所有矩形信息数据
     */
    public void cleanRectInfo() {
        // Clears the highlighted rectangles and resets both selection carets to -1, which is what
        // makes replaceSelectText report no selection.
        if (selectCharRect != null) {
            selectCharRect.clear();
            startCaret = -1;
            endCaret = -1;
            if (startCaretPosition != null) {
                startCaretPosition.clear();
            }
            if (endCaretPosition != null) {
                endCaretPosition.clear();
            }
        }
    }

    /**
     * Deletes length characters one at a time. After each delete it re-reads the caret,
     * regenerates the appearance and refreshes the cursor, so length 3 means three native deletes
     * and three regenerations.
     */
    @Override
    public void deleteRangeTextNew(int length) {
        if (currentCaret >= 0 && currentParaGraph != 0) {
            for (int i = 0; i < length; i++) {
                ParaGraphTool.getParaGraphInstance().deleteChar(
                        currentParaGraph, currentCaret);
                currentCaret = ParaGraphTool.getParaGraphInstance()
                        .getCurrentCaret(currentParaGraph);
                PDFAnnotationTool.getInstance().generateAppearanceAnnotation(
                        annotate);
                refreshCursorPosition();
            }
            // Sets the shared Const.isAnnotation flag, like the other editing paths here.
            Const.isAnnotation = true;
        }
    }

    /**
     * 销毁窗口
     */
    public void dismissOperateWindow() {
        // The dismiss is posted, so this can be called from the background runnables.
        if (pdfView != null) {
            LogTool.d(TAG, "dismissOperateWindow");
            pdfView.post(new Runnable() {
                public void run() {
                    if (textWindow != null) {
                        if (textWindow.isShowing()) {
                            textWindow.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * 点中所在光标位置,编辑标注
     *
     * @param caret
     */
    public void editSelectParaGraph(int caret) {
        // A caret index and an open paragraph are required; startEdit sets both before calling
        // here.
        if (caret < 0 || currentParaGraph == 0) {
            return;
        }

        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            SizeF screenSize = pdfView.pdfLayoutManager.pageSizes.get(page);
            // Refreshes the document from the layout manager, since the tap path may run before
            // any document has been stored.
            pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
            if (pdfDocument == null) {
                return;
            }
            editMode = true;
            // The appearance is regenerated before the bounds are read, so originRect matches the
            // current text.
            PDFAnnotationTool.getInstance().generateAppearanceAnnotation(
                    annotate);
            AnnotationTaskTool.getInstance().getOriginAnnotationRect(
                    annotationList, annotate, 0);
            refreshListRect();
            // Caret points for the chosen caret, in the coordinates of the page's render matrix.
            long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(
                    pdfDocument, page, 0, 0, (int) screenSize.getWidth(),
                    (int) screenSize.getHeight());
            caretPosition = ParaGraphTool.getParaGraphInstance()
                    .getCaretPosition(currentParaGraph, caret, renderMatrix);
            PDFCoreTool.getInstance().releaseMatrix(renderMatrix);
            // Unlike refreshCursorPosition, a missing caret font always replaces currentCaretFont
            // with the Helvetica fallback here.
            PDFFont font = ParaGraphTool.getParaGraphInstance()
                    .getCaretFontInfo(currentParaGraph, caret);
            if (font != null) {
                currentCaretFont = font;
            } else {
                long staFont = PDFDocumentTool.getPDFDocumentToolInstance()
                        .addStaFont(pdfDocument.getNativeDocInstance(),
                                "Helvetica", 4);
                currentCaretFont = BaseSDKTool.getBaseSDKToolInstance()
                        .getCaretFontInfo(staFont);
            }
            // 设置默认大小颜色
            currentCaretFont.setFontColor(textColor);
            // The caret font takes the toolbar's size and color. Clearing currentFolderFont makes
            // inserted characters use this font.
            currentCaretFont.setFontSize(textSize);
            currentFolderFont = null;
            if (pdfView != null) {
                // On the view's thread: start the blink, show the watermark, redraw, hide the
                // operation window, clear pending input text, register this tool as the text
                // view's edit task, then show the keyboard.
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshCursor(true);
                        refreshWaterCursor();
                        pdfView.redraw();
                        dismissOperateWindow();
                        pdfView.getTextView().cleanTempText();
                        pdfView.getTextView().setEditTask(getInstance());
                        pdfView.showInput();
                    }
                });
            }
        }
    }

    /**
     * 获取在屏幕上的标注区域
     *
     * @return 转换到屏幕上的标注区域 =该标注onDraw绘制区域大小
     */
    public RectF getOriginListRect() {
        // Converts originRect to screen space for the current page, normalizes it and shifts it by
        // AnnotationTaskTool's X/Y offset.
        RectF r = CommonTool.getInstance().getScreenRect(originRect, pdfView,
                page);
        Util.normalRect(r);
        r.offset(AnnotationTaskTool.getInstance().getX(), AnnotationTaskTool
                .getInstance().getY());
        return r;
    }

    /**
     * 获取在屏幕上的标注区域,不加偏移
     *
     * @return 转换到屏幕上的标注区域 =该标注onDraw绘制区域大小
     */
    public RectF getOriginListRectNoMove() {
        // Same conversion as getOriginListRect, without AnnotationTaskTool's X/Y offset.
        RectF r = CommonTool.getInstance().getScreenRect(originRect, pdfView,
                page);
        Util.normalRect(r);
        return r;
    }

    /**
     * 选中文本区域,点中某个标注
     */
    public void pointText(PDFView pdfView, final long annotationList,
            final long annotate, float screenX, float screenY) {
        // Handles a tap on a known annotation. It stores the handles and view, then decides
        // between editing, leaving, or showing the operation window.
        if (pdfView != null && annotationList != 0 && annotate != 0) {
            LogTool.d(TAG, "annotate 赋值");
            this.annotate = annotate;
            this.annotationList = annotationList;
            this.pdfView = pdfView;
            this.page = pdfView.getSelectPage();
            RectF newRect = getOriginListRect();
            if (newRect != null && !newRect.isEmpty()) {
                // The tap is shifted by the view's current offsets before the hit test. With
                // screenX 300 and an x offset of -100, currentX is 400.
                float currentX = screenX - pdfView.getCurrentXOffset();
                float currentY = screenY - pdfView.getCurrentYOffset();
                if (newRect.contains(currentX, currentY)) {
                    LogTool.d("TAG", "点击标注内");
                    startEdit(screenX, screenY);
                } else {
                    LogTool.d("TAG", "点击标注wai");
                    clean();
                }
            } else {
                // With no usable screen rectangle, the window is shown from AnnotationTaskTool's
                // bounds instead of entering editing.
                LogTool.d("TAG", "点击标注wai1 " + page);
                AnnotationTaskTool.getInstance().cleanExpectText();
                showRect(pdfView, annotationList, annotate);
            }
        }
    }

    /**
     * 刷新光标
     */
    public void refreshCursor(boolean show) {
        // Cancels any pending blink, then, if show is true, makes the cursor opaque and schedules
        // the next toggle. With show false the blink stops at whatever alpha it had.
        if (cursorRunnable != null && pdfView != null) {
            pdfView.removeCallbacks(cursorRunnable);
        }
        if (pdfView != null && show) {
            DrawTextTool.getInstance().cursorPaint.setAlpha(255);
            pdfView.postDelayed(cursorRunnable, BLINK);
        }
    }

    /**
     * 重新赋值
     */
    public void refreshListRect() {
        // Copies AnnotationTaskTool's current bounds into originRect and asks the view to redraw
        // annotations.
        RectF originRect = AnnotationTaskTool.getInstance().getOriginRect();
        Util.normalRect(originRect);
        this.originRect = new RectF(AnnotationTaskTool.getInstance()
                .getOriginRect());
        if (pdfView != null) {
            pdfView.refreshAnno();
        }
    }

    /**
     * 刷新水印
     */
    public void refreshWaterCursor() {
        // Cancels any pending hide, makes the watermark opaque and schedules a single hide after
        // WaterBlink milliseconds.
        if (waterCursorRunnable != null && pdfView != null) {
            pdfView.removeCallbacks(waterCursorRunnable);
        }
        if (pdfView != null) {
            DrawTextTool.getInstance().waterPaint.setAlpha(255);
            pdfView.postDelayed(waterCursorRunnable, WaterBlink);
        }
    }

    /**
     * 删除光标前 length 个字符后插入新文本
     *
     * @param length
     * @param newText
     */
    @Override
    public void replaceComposingTextNew(int length, String newText) {
        // Deletes length characters before the caret, then inserts newText one character at a
        // time. With length 2 and "abc" that is two deletes, three inserts and a single appearance
        // regeneration.
        if (currentCaret >= 0 && currentParaGraph != 0) {
            for (int i = 0; i < length; i++) {
                ParaGraphTool.getParaGraphInstance().deleteChar(
                        currentParaGraph, currentCaret);
                currentCaret = ParaGraphTool.getParaGraphInstance()
                        .getCurrentCaret(currentParaGraph);
            }
            // Deletions can leave the caret negative, and then nothing is inserted.
            if (currentCaret >= 0) {
                Const.isAnnotation = true;
                // The font is read once at the caret left after deletion and is used for every
                // inserted character unless currentFolderFont is set.
                PDFFont font = ParaGraphTool.getParaGraphInstance()
                        .getCaretFontInfo(currentParaGraph, currentCaret);
                List<PDFFolderFont> pdfFolderFonts = pdfView
                        .getPdfFolderFonts();
                long docInstance = pdfDocument.getNativeDocInstance();
                for (char s : newText.toCharArray()) {
                    if (currentFolderFont != null) {
                        ParaGraphTool.getParaGraphInstance().insertCharS(
                                pdfFolderFonts, docInstance,
                                currentParaGraph, currentCaret,
                                currentFolderFont, s);
                    } else {
                        ParaGraphTool.getParaGraphInstance().insertCharS(
                                pdfFolderFonts, docInstance,
                                currentParaGraph, currentCaret, font, s);
                    }
                    currentCaret = ParaGraphTool.getParaGraphInstance()
                            .getCurrentCaret(currentParaGraph);
                }
                PDFAnnotationTool.getInstance()
                        .generateAppearanceAnnotation(annotate);
                refreshCursorPosition();
            }
        }
    }

    /**
     * 选中文本区域,删除选择的文本区域, 返回true为需要删除字符
     */
    public boolean replaceSelectText() {
        // Returns false when a selection was deleted and true when there was none, meaning the
        // caller must delete a single character itself. Start 8 and end 3 are swapped to 3 and 8
        // before deleting.
        if (startCaret >= 0 && endCaret >= 0 && currentParaGraph != 0) {
            if (startCaret > endCaret) {
                int value = 0;
                value = startCaret;
                startCaret = endCaret;
                endCaret = value;
            }
            ParaGraphTool.getParaGraphInstance().deleteSelectChar(
                    currentParaGraph, startCaret, endCaret);
            // Resets both carets to -1, so a following call returns true until a new selection is
            // made.
            cleanRectInfo();
            currentCaret = ParaGraphTool.getParaGraphInstance()
                    .getCurrentCaret(currentParaGraph);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 记录标注次数
     *
     * @param string
     *            标注类型 ,pdfView 当前文档
     */
    public void saveAnnotateTimes(String string, PDFView pdfView) {
        // Increments the per-type counter in the view's map, creating the map if the view has
        // none, and writes it back. The first "text_box" gives 1, the next 2.
        int anoCount = 0;
        HashMap<String, Integer> map = pdfView.getMarkHashMap();
        if (map == null) {
            map = new HashMap<String, Integer>();
        }
        if (map.get(string) != null) {
            anoCount = map.get(string);
        }
        anoCount++;
        map.put(string, anoCount);
        pdfView.setMarkHashMap(map);
    }

    /**
     * 修改字体颜色
     *
     * @param color
     *            当前颜色
     */
    public void setTextColor(int color) {
        // The preference is saved even when nothing is selected. The color is applied to the whole
        // annotation only when one is selected and its screen rectangle is non-empty.
        textColor = color;
        PDFViewPreferenceUtil.setAnnotationColor(
                AnnotationMode.text.name(), color);
        RectF newRect = getOriginListRect();
        if (annotate != 0 && annotationList != 0 && newRect != null
                && !newRect.isEmpty()) {
            Const.isAnnotation = true;
            setWholeTextAnnotationColor(annotate, color);
        }
    }

    /**
     * 修改字体大小
     *
     * @param size
     *            当前大小
     */
    public void setTextSize(float size) {
        // The preference is saved even when nothing is selected. The size is applied to the whole
        // annotation only when one is selected and its screen rectangle is non-empty.
        textSize = size;
        PDFViewPreferenceUtil.setAnnotationWidth(
                AnnotationMode.text.name(), size);
        RectF newRect = getOriginListRect();
        if (annotate != 0 && annotationList != 0 && newRect != null
                && !newRect.isEmpty()) {
            Const.isAnnotation = true;
            setWholeTextAnnotationSize(annotate, size);
        }
    }

    /**
     * 显示对文本标注进行重命名,删除,更换颜色,文字修改,大小,字体 等窗口
     */
    public void showOperateWindow(final PDFView pdfView, final RectF rect) {
        if (pdfView != null) {
            if (textWindow == null) {
                textWindow = new TextWindow(pdfView);
            }
            LogTool.d(TAG, "showOperateWindow");
            // The last argument is true when the window is not yet visible, so it is shown;
            // otherwise it is updated in place at the new rectangle.
            textWindow.showOrUpdate(pdfView, rect, !textWindow.isShowing());
        }
    }

    /**
     * 开始编辑当前文本标注
     */
    public void startEdit() {
        // Puts the caret at the paragraph's last cursor, so typing appends. If annotate is 0 the
        // paragraph handle from earlier stays in use.
        if (annotate != 0) {
            currentParaGraph = PDFAnnotationTool.getInstance()
                    .startEditTextAnnotation(annotate);
        }
        if (currentParaGraph != 0) {
            currentCaret = ParaGraphTool.getParaGraphInstance()
                    .getLastParaCursor(currentParaGraph);
            editSelectParaGraph(currentCaret);
        }
    }

    /**
     * 开始编辑当前文本标注,带有触屏位置
     */
    public void startEdit(float screenX, float screenY) {
        // The page comes from the absolute scroll offset plus the tap along the scroll axis.
        // Vertically, an offset of -1200 and a tap y of 300 give 1500 at the current zoom.
        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            float currentXOffset = Math
                    .abs(pdfView.getCurrentXOffset());
            float currentYOffset = Math
                    .abs(pdfView.getCurrentYOffset());
            pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
            if (pdfView.isSwipeVertical()) {
                page = pdfView.pdfLayoutManager.getPageAtOffset(currentYOffset
                        + screenY, pdfView.getZoom());
            } else {
                page = pdfView.pdfLayoutManager.getPageAtOffset(currentXOffset
                        + screenX, pdfView.getZoom());
            }
            pdfView.setSelectPage(page);
            PointF pdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView,
                    page, screenX, screenY);
            if (pdfPoint == null) {
                return;
            }
            LogTool.d("startEdit", pdfPoint.toString());
            // Inside the annotation's text the caret goes to the tapped point. If that lookup
            // returns a negative caret, or the tap is outside the text, the caret goes to the end
            // through startEdit().
            boolean b = PDFAnnotationTool.getInstance()
                    .isPointTextInTextAnnotation(annotate, pdfPoint.x,
                            pdfPoint.y);
            if (b) {
                if (annotate != 0) {
                    currentParaGraph = PDFAnnotationTool.getInstance()
                            .startEditTextAnnotation(annotate);
                }
                currentCaret = ParaGraphTool.getParaGraphInstance()
                        .getCaretAt(currentParaGraph, pdfPoint.x,
                                pdfPoint.y);
                LogTool.d("startEdit", Integer.valueOf(currentCaret));
                if (currentCaret < 0) {
                    startEdit();
                } else {
                    editSelectParaGraph(currentCaret);
                }
            } else {
                // 取得最后一个点
                LogTool.d("startEdit", "取最后一个");
                startEdit();
            }
        }
    }

    /**
     * 根据指定光标刷新光标位置
     * @param caret
     */
    private void refreshCursorPosition(int caret) {
        // Recomputes caret points for the given caret without re-reading it from the native
        // paragraph or changing currentCaret. It then refreshes the editor rectangle.
        if (caret >= 0 && pdfView != null
                && pdfView.pdfLayoutManager != null && pdfDocument != null
                && currentParaGraph != 0) {
            SizeF screenSize = pdfView.pdfLayoutManager.pageSizes.get(page);
            long renderMatrix = PDFCoreTool.getInstance().getRenderMatrix(
                    pdfDocument, page, 0, 0, (int) screenSize.getWidth(),
                    (int) screenSize.getHeight());
            LogTool.d(TAG, "currentCaret" + caret);
            caretPosition = ParaGraphTool.getParaGraphInstance()
                    .getCaretPosition(currentParaGraph, caret,
                            renderMatrix);
            PDFCoreTool.getInstance().releaseMatrix(renderMatrix);
            refreshObject();
        }
    }

    /**
     * 返回实例
     *
     * @return
     */
    public static TextAnnotateTaskTool getInstance() {
        return TextAnnotateHolder.INSTANCE;

    }

    /**
     * 选中文本区域,添加文本或者选择某个文本
     */
    public void TextSelectAdd(final PDFView pdfView, final float screenX, final float screenY) {
        // The tap is handled on BackgroundThread. AnnotationTaskTool first hit-tests it, and the
        // result selects one of three cases: the same text annotation, another text annotation, or
        // anything else, which creates a new box.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || pdfView.pdfLayoutManager == null) {
                    return;
                }
                TextAnnotateTaskTool.getInstance().pdfView = pdfView;
                final PDFDocument pdfDocument = pdfView.pdfLayoutManager
                        .getPdfDocument();
                if (pdfDocument == null) {
                    return;
                }
                TextAnnotateTaskTool.this.pdfDocument = pdfDocument;
                AnnotationTaskTool.getInstance().pointAnnotationInfo(pdfView,
                        screenX, screenY);
                final long annotate = AnnotationTaskTool.getInstance()
                        .getCurrentAnnotation();
                final long annotationList = AnnotationTaskTool.getInstance()
                        .getCurrentAnnotationList();
                // Only the same type code that addAnnotation uses when creating a box counts as a
                // text annotation hit.
                if (annotate != 0
                        && annotationList != 0
                        && AnnotationTaskTool.getInstance()
                        .getSelectAnnotationType() == 3) {
                    // Tapping the annotation already held refreshes its bounds and moves the caret
                    // to the tap.
                    if (TextAnnotateTaskTool.this.annotate != 0
                            && TextAnnotateTaskTool.this.annotationList != 0
                            && TextAnnotateTaskTool.this.annotate == annotate
                            && TextAnnotateTaskTool.this.annotationList == annotationList) {
                        // 点中当前标注
                        LogTool.d(TAG, "文本内容 1 ");
                        AnnotationTaskTool.getInstance()
                                .getOriginAnnotationRect(
                                        TextAnnotateTaskTool.this.annotationList,
                                        TextAnnotateTaskTool.this.annotate, 0);
                        refreshListRect();
                        startEdit(screenX, screenY);
                    } else if (TextAnnotateTaskTool.this.annotate != 0
                            && TextAnnotateTaskTool.this.annotationList != 0) {
                        // When switching to another text annotation, the previous one is deleted
                        // if its content is empty, so blank boxes are not left behind.
                        String content = PDFAnnotationTool.getInstance()
                                .getAnnotationContentNoPopup(
                                        TextAnnotateTaskTool.this.annotate);
                        LogTool.d(TAG, "文本内容 2 " + content);
                        if (TextUtils.isEmpty(content)) {
                            PDFAnnotationTool.getInstance().deleteAnnotation(
                                    TextAnnotateTaskTool.this.annotationList,
                                    TextAnnotateTaskTool.this.annotate);
                        }
                        // 点中其他文本标注
                        TextAnnotateTaskTool.this.annotate = annotate;
                        TextAnnotateTaskTool.this.annotationList = annotationList;
                        AnnotationTaskTool.getInstance()
                                .getOriginAnnotationRect(
                                        TextAnnotateTaskTool.this.annotationList,
                                        TextAnnotateTaskTool.this.annotate, 0);
                        refreshListRect();
                        startEdit(screenX, screenY);
                    } else {
                        // 之前没有选中的标注
                        LogTool.d(TAG, "文本内容 4 ");
                        TextAnnotateTaskTool.this.annotate = annotate;
                        TextAnnotateTaskTool.this.annotationList = annotationList;
                        AnnotationTaskTool.getInstance()
                                .getOriginAnnotationRect(
                                        TextAnnotateTaskTool.this.annotationList,
                                        TextAnnotateTaskTool.this.annotate, 0);
                        refreshListRect();
                        startEdit(screenX, screenY);
                    }
                } else {
                    // A tap away from text annotations deletes an empty current box and zeroes the
                    // handles so nothing later refers to the deleted annotation. A new box is then
                    // created at the tap.
                    if (TextAnnotateTaskTool.this.annotate != 0
                            && TextAnnotateTaskTool.this.annotationList != 0) {
                        String content = PDFAnnotationTool.getInstance()
                                .getAnnotationContentNoPopup(
                                        TextAnnotateTaskTool.this.annotate);
                        LogTool.d(TAG, "文本内容 3 " + content);
                        if (TextUtils.isEmpty(content)) {
                            PDFAnnotationTool.getInstance().deleteAnnotation(
                                    TextAnnotateTaskTool.this.annotationList,
                                    TextAnnotateTaskTool.this.annotate);
                            TextAnnotateTaskTool.this.annotationList = 0;
                            TextAnnotateTaskTool.this.annotate = 0;
                        }
                    }
                    // 添加
                    float currentXOffset = Math.abs(pdfView
                            .getCurrentXOffset());
                    float currentYOffset = Math.abs(pdfView
                            .getCurrentYOffset());
                    // Same page lookup as startEdit: scroll offset plus the tap along the scroll
                    // axis.
                    if (pdfView.isSwipeVertical()) {
                        page = pdfView.pdfLayoutManager.getPageAtOffset(
                                currentYOffset + screenY, pdfView.getZoom());
                    } else {
                        page = pdfView.pdfLayoutManager.getPageAtOffset(
                                currentXOffset + screenX, pdfView.getZoom());
                    }
                    pdfView.setSelectPage(page);
                    PointF pdfPoint = CommonTool.getInstance().getScreenToPdfPoint(
                            pdfView, page, screenX, screenY);
                    if (pdfPoint == null) {
                        return;
                    }
                    addTextAnnotation(pdfView, pdfPoint);
                }
            }
        });
    }

    public long getAnnotate() {
        return annotate;
    }

    public long getAnnotationList() {
        return annotationList;
    }

    public List<PointF> getCaretPosition() {
        return caretPosition;
    }

    public List<PointF> getCaretPositionScreen() {
        // Converts caretPosition to view coordinates anew on each call.
        return CommonTool.getInstance().getScreenPoint(caretPosition, pdfView);
    }

    public List<PointF> getEndCaretPosition() {
        return endCaretPosition;
    }

    public List<PointF> getStartCaretPosition() {
        return startCaretPosition;
    }

    /**
     * Returns true if either selection caret is above 0. When both are 0 or less, it returns true
     * only if selectCharRect holds at least one rectangle.
     */
    public boolean hasSelect() {
        if (startCaret <= 0 && endCaret <= 0) {
            if (selectCharRect == null) {
                return false;
            }
            if (selectCharRect.size() <= 0) {
                return false;
            }
        }
        return true;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 删除当前段落位置文本,备注当前段落必须之前已经赋值
     */
    @Override
    public void paraDeleteChar() {
        // On BackgroundThread, deletes the selection if there is one, otherwise the single
        // character at the caret. It then regenerates the appearance and refreshes the cursor.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView != null && currentParaGraph != 0
                        && currentCaret >= 0) {
                    Const.isAnnotation = true;
                    LogTool.d(TAG, "replaceSelectText: startCaret"+ startCaret +" endCaret "+endCaret);
                    if (replaceSelectText()) {
                        LogTool.d(TAG, "删除字符 "+ currentCaret);
                        ParaGraphTool.getParaGraphInstance().deleteChar(
                                currentParaGraph, currentCaret);
                        currentCaret = ParaGraphTool.getParaGraphInstance()
                                .getCurrentCaret(currentParaGraph);
                    } else {
                        LogTool.d(TAG, "删除字符 替换字符 startCaret"+ startCaret +" endCaret "+endCaret);
                    }
                    PDFAnnotationTool.getInstance().generateAppearanceAnnotation(
                            annotate);
                    refreshCursorPosition();
                }
            }
        });
    }

    /**
     * 插入字符
     * 备注当前段落必须之前已经赋值
     */
    @Override
    public void paraInsertChar(final String char_code) {
        // On BackgroundThread, replaces any selection, then inserts each character of char_code at
        // the caret. For "ab" that is two inserts, with the caret re-read after each so "b" lands
        // after "a".
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView != null && currentParaGraph != 0
                        && currentCaret >= 0) {
                    Const.isAnnotation = true;
                    replaceSelectText();
                    ParaGraphTool.getParaGraphInstance()
                            .getCaretFontInfo(currentParaGraph, currentCaret);
                    List<PDFFolderFont> pdfFolderFonts = pdfView
                            .getPdfFolderFonts();
                    long docInstance = pdfDocument.getNativeDocInstance();
                    char[] charArray = char_code.toCharArray();
                    for (char charStr : charArray) {
                        if (currentFolderFont != null) {
                            LogTool.d(TAG, "插入设置好的字体");
                            ParaGraphTool.getParaGraphInstance().insertCharS(
                                    pdfFolderFonts, docInstance,
                                    currentParaGraph, currentCaret,
                                    currentFolderFont, charStr);
                        } else {
                            LogTool.d(TAG, "插入默认字体");
                            ParaGraphTool.getParaGraphInstance().insertCharS(
                                    pdfFolderFonts, docInstance,
                                    currentParaGraph, currentCaret,
                                    currentCaretFont, charStr);
                        }
                        currentCaret = ParaGraphTool.getParaGraphInstance()
                                .getCurrentCaret(currentParaGraph);
                    }
                    PDFAnnotationTool.getInstance().generateAppearanceAnnotation(
                            annotate);
                    refreshCursorPosition();
                }
            }
        });
    }

    /**
     * 换段
     */
    @Override
    public void paraNewLineChar() {
        // On BackgroundThread, replaces any selection and breaks the paragraph at the caret.
        // refreshCursorPosition then re-reads the caret the break moved.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView != null && currentParaGraph != 0
                        && currentCaret >= 0) {
                    Const.isAnnotation = true;
                    replaceSelectText();
                    ParaGraphTool.getParaGraphInstance().newLine(currentParaGraph,
                            currentCaret);
                    PDFAnnotationTool.getInstance().generateAppearanceAnnotation(
                            annotate);
                    refreshCursorPosition();
                }
            }
        });
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * 光标闪烁定时器
     */
    public class CursorRunnable implements Runnable {
        private CursorRunnable() {
        }

        /**
         * Toggles the cursor alpha between 0 and 255, redraws and reposts itself, so it repeats
         * until refreshCursor removes it.
         */
        @Override
        public void run() {
            Paint paint = DrawTextTool.getInstance().cursorPaint;
            int alpha = paint.getAlpha();
            paint.setAlpha((alpha == 0) ? 255 : 0);
            pdfView.redraw();
            pdfView.postDelayed(this, BLINK);
        }
    }

    /**
     * 水印隐藏定时器
     */
    public class WaterCursorRunnable implements Runnable {
        private WaterCursorRunnable() {
        }

        /**
         * Hides the watermark once and does not repost, so it reappears only through
         * refreshWaterCursor.
         */
        @Override
        public void run() {
            Paint paint = DrawTextTool.getInstance().waterPaint;
            paint.setAlpha(0);
            pdfView.redraw();
        }
    }
}
