/*
 * Drives in-place editing of text paragraphs on a page shown in a PDFView: it hit-tests taps
 * against paragraphs, blinks a caret, inserts and deletes characters, restyles caret ranges, drags
 * paragraphs and keeps undo and redo stacks. Document work mostly runs on BackgroundThread through
 * ParaGraphTool, with a native paragraph handle and a render matrix per page; UI effects are
 * posted back to the view or to a main-looper Handler. Shared page, paragraph, caret, selection
 * and pending-font fields tie the calls together, so a paragraph must be chosen before typing.
 * Each change rebuilds the page content, registers the page in Const.EditPages and refreshes the
 * cursor.
 */
package com.lannorel.pdf.tools.task;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.HapticFeedbackConstants;

import com.lannorel.pdf.PdfLoadingCallBack;
import com.lannorel.pdf.RedoUICallBack;
import com.lannorel.pdf.UndoUICallBack;
import com.lannorel.pdf.bean.EditTextUndoBean;
import com.lannorel.pdf.core.base.BaseSDKTool;
import com.lannorel.pdf.core.document.PDFDocumentTool;
import com.lannorel.pdf.core.pagegraph.PageGraph;
import com.lannorel.pdf.core.pagegraph.ParaGraphTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFFolderFont;
import com.lannorel.pdf.model.PDFFont;
import com.lannorel.pdf.model.PDFPage;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.drawtool.DrawEditTextTool;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.FontMap;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.edittext.EditTextWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One editor object reached through getInstance. Every field is instance state on that one object,
 * so any PDFView handed to it replaces the previous one, and the page, paragraph and caret it
 * works on are shared by all callers.
 */
public class EditTextTaskTool extends EditTask implements TaskDeal {

    private static final String TAG = "EditTextTaskTool";

    /**
     * The constructor is private, so the holder's INSTANCE is the only object. The Handler is
     * bound to the main looper so background runs can post undoUICallBack updates and
     * loading-dialog dismissal onto the UI thread.
     */
    private EditTextTaskTool() {
        handler = new Handler(Looper.getMainLooper());
    }

    private Handler handler;

    /**
     * Created lazily the first time a window is shown. The same window is then reused for every
     * later show, update and dismiss.
     */
    private EditTextWindow editTextWindow;

    /**
     * Paragraph boxes per page index, built from a render matrix of the page's unzoomed size. deal
     * replaces the whole map instead of merging into it, so pages missing from the latest request
     * drop out.
     */
    private Map<Integer, List<RectF>> paraPoints;

    private PDFDocument pdfDocument;
    private PDFView pdfView;

    /**
     * Margin handed to Util.inflateRect when getCurrentRectF(true) is asked for a padded frame. It
     * is applied in page units before the zoom multiply, so at zoom 2 it spans twice as many view
     * pixels.
     */
    private float inflateValue = 25f;
    /**
     * Tolerance passed to CommonTool.getPointInRange when a touch is matched against the current
     * paragraph frame.
     */
    private float outLine = 2;

    public boolean readyToClone = false;
    /**
     * Page index under edit. getSelectPara, startEdit(x, y) and addNewParaGraph set it from a tap,
     * and history replay sets it from the entry. Every later render matrix, content rebuild and
     * point conversion uses it.
     */
    public int page;
    private boolean editMode = false;
    private boolean addMode = false;

    /**
     * Native handle of the paragraph being edited; 0 means none, and most edit paths return early
     * on 0. Replaying a delete entry replaces it with the handle of a newly created paragraph.
     */
    public long currentParaGraph;
    /**
     * Bounds of the current paragraph in page coordinates, before zoom and page offsets are
     * applied. getCurrentRectF turns it into view coordinates; a null or empty value means there
     * is no frame and no operate window.
     */
    public RectF currentRectF;

    /**
     * Caret index inside the current paragraph; a negative value is treated as no caret. After
     * each native insert or delete it is re-read with getCurrentCaret instead of being counted
     * here. History replay is the exception: it advances the caret by one per inserted char.
     */
    private int currentCaret;
    /**
     * Caret geometry from getCaretPosition for the current caret: a pair of points spanning the
     * caret's top and bottom. transformInputMethod needs exactly two points and uses the second;
     * getCaretPositionScreen maps them to the screen.
     */
    private List<PointF> caretPosition;//光标范围
    /**
     * Caret geometry of the selection start, and on the next line of the selection end. selectAll
     * and getSelectBox fill both, and cleanRectInfo empties them.
     */
    private List<PointF> startCaretPosition;//光标范围
    private List<PointF> endCaretPosition;//光标范围
    private long clonePageObject;
    private int cloneZOrder;
    private long deleteCurrentGraph;
    /**
     * Blink half-period in milliseconds. CursorRunnable flips the caret alpha every 500 ms, so one
     * shown-and-hidden cycle takes 1000 ms.
     */
    private int BLINK = 500;
    /**
     * Single delay in milliseconds after which WaterCursorRunnable fades waterPaint out.
     * refreshWaterCursor restarts the wait on every call.
     */
    private int WaterBlink = 5000;
    /**
     * Screen point of the last tap that created a paragraph, or the point set through setDownX and
     * setDownY. History entries store it as the window point, so undoing a paragraph delete can
     * re-create the paragraph at the same spot.
     */
    private float downX;
    private float downY;
    private AddModeListener addModeListener;
    /**
     * Called on the main thread through handler after each history entry pushed by a direct edit.
     * It must be set before the first recorded edit.
     */
    private UndoUICallBack undoUICallBack;
    private RedoUICallBack redoUICallBack;

    /**
     * History stacks, newest entry last. Both are final, so the lists returned by getUndoList and
     * getRedoList stay the live ones even after clearRedoUndoList empties them.
     */
    private final List<EditTextUndoBean> undoList = new ArrayList<>();
    private final List<EditTextUndoBean> redoList = new ArrayList<>();

    /**
     * Boxes of the selected characters on selectCharPage. loadSelectCaretBox replaces this list
     * with the native result. The field is public, so it can be read directly.
     */
    public List<RectF> selectCharRect = new ArrayList<>();
    /**
     * Selection bounds as caret indices, with -1 meaning no selection. They may be stored reversed
     * when a drag runs backwards; orderSelectCarets and replaceSelectText swap them so start <=
     * end before they are used.
     */
    private int startCaret = -1;
    private int endCaret = -1;
    public int selectCharPage = 0;
    /**
     * Stays true until the first selection of an edit is shown, so the long-press haptic fires
     * once per selection. cleanRectInfo and setIsfirstSelect(true) arm it again.
     */
    private boolean isfirstSelect = true;

    /**
     * Flipped each time loadSelectCaretBox receives reversed bounds, so it reads true after an odd
     * number of reversed loads. It is read through isChangeCaret.
     */
    private boolean changeCaret = false;

    /**
     * Font at the caret as read from the paragraph, used for inserted chars when no font was
     * picked. currentFolderFont holds a font chosen while nothing is selected and wins over this
     * one for insertion. Entering edit mode resets currentFolderFont to null.
     */
    private PDFFont currentCaretFont;
    private PDFFont currentFolderFont;
    /**
     * View scroll offsets captured when a paragraph is added or deleted. They are saved in the
     * history entry so replay can restore the scroll before it converts the saved window point.
     */
    private float pdfViewX;
    private float pdfViewY;
    /**
     * Set by addNewParaGraph. The next paraInsertChar then records its entry as "add", undone by
     * deleting the whole paragraph, instead of "addPara", undone by deleting only the typed chars.
     * That first insert consumes the flag, and cleanInfo also resets it.
     */
    private boolean isAdd = false;
    private CursorInfoListener cursorInfoListener;

    /**
     * Cached ParaGraphTool used by the edit calls below.
     */
    private ParaGraphTool paraGraphTool = ParaGraphTool.getParaGraphInstance();
    /**
     * Single runnable instances, so pdfView.removeCallbacks can cancel the exact object posted
     * before. This keeps repeated refreshes from stacking several blink loops.
     */
    private final CursorRunnable cursorRunnable = new CursorRunnable();
    private final WaterCursorRunnable waterCursorRunnable = new WaterCursorRunnable();

    /**
     * Holder idiom: the JVM creates INSTANCE when EditTextTaskToolHolder is first touched.
     * Creation is therefore lazy and thread-safe without locking.
     */
    public static EditTextTaskTool getInstance() {
        return EditTextTaskTool.EditTextTaskToolHolder.INSTANCE;
    }

    /**
     * 返回已加载的段落区域
     *
     * @return
     */
    public Map<Integer, List<RectF>> getParaInfo() {
        // Returns the live map, not a copy, so its contents change when deal or clean runs.
        return paraPoints;
    }


    /**
     * Recomputes paragraph boxes for the given pages on BackgroundThread and replaces paraPoints
     * with the result. When BackgroundThread.running is true, the view is redrawn on the UI thread
     * to show the boxes. Otherwise the fresh map is emptied, so nothing is drawn from it.
     */
    public void deal(PDFView pdfView, int[] pages) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                //得到所有的段
                paraPoints = getParaInfo(pages, pdfView);
                if (BackgroundThread.running) {//重绘
                    pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                            pdfView.redraw();
                        }
                    });
                } else if (paraPoints != null && paraPoints.size() > 0) {
                    paraPoints.clear();
                }
            }
        });
    }

    /**
     * cleanInfo runs first, so switching add mode either way drops any selected paragraph, caret
     * and keyboard. The listener kept here is told addParagraphComplete once a paragraph is
     * created or a deleted one is restored.
     */
    public void changeAddMode(boolean addMode, AddModeListener addModeListener) {
        cleanInfo();
        this.addMode = addMode;
        this.addModeListener = addModeListener;
    }

    /**
     * Same reset, but the AddModeListener set earlier stays in place.
     */
    public void changeAddMode(boolean addMode) {
        cleanInfo();
        this.addMode = addMode;
    }

    /**
     * Drops the cached paragraph boxes and all edit state. The map instance is kept and only
     * emptied.
     */
    @Override
    public void clean() {
        if (paraPoints != null && paraPoints.size() > 0) {
            paraPoints.clear();
        }
        cleanInfo();
    }

    /**
     * 返回各页的段落区域
     *
     * @param pages
     * @return
     */
    public Map<Integer, List<RectF>> getParaInfo(int[] pages, PDFView pdfView) {
        // Builds one list of paragraph boxes per requested page. For each page it makes a render
        // matrix of the page's own size at origin (0, 0), reads the boxes through it with
        // ParaGraphTool and releases the matrix. As a side effect it stores pdfView and its
        // document in fields. A page index past pageSizes, or a 0 matrix, ends the loop early and
        // returns what was built: pages {0, 5} on a three-page document give a map holding only
        // page 0.
        Map<Integer, List<RectF>> listMap = new HashMap<>();
        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            this.pdfView = pdfView;
            pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
            if (pages.length > 0) {
                for (int page : pages) {
                    List<SizeF> pageSizes = pdfView.pdfLayoutManager.pageSizes;
                    if (pageSizes.size() <= page) return listMap;
                    SizeF pageSize = pageSizes.get(page);
                    // The matrix covers the unzoomed page, so the boxes share the page coordinates
                    // that getCurrentRectF later scales by zoom.
                    long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
                    if (matrix == 0) return listMap;
                    List<RectF> rectFList = ParaGraphTool.getParaGraphInstance().getParaInfo(pdfDocument, matrix, page);
                    // Released right after the read. Each getRenderMatrix in this class is paired
                    // with a releaseMatrix once the native call that needs it has returned.
                    PDFCoreTool.getInstance().releaseMatrix(matrix);
                    listMap.put(page, rectFList);
                }
            }
        }
        return listMap;
    }

    /**
     * Hit-tests a tap at view point (x, y) on BackgroundThread. The page is found from the scroll
     * offset plus the tap along the swipe axis, the tap becomes a PDF point, and
     * getParaEditorPoint returns the paragraph box and handle. Back on the UI thread the view
     * redraws. It then either shows the operate window beside the paragraph or, when either box is
     * empty, dismisses the window and resets edit state.
     */
    public void getSelectPara(final PDFView pdfView, final float x, final float y) {
        this.pdfView = pdfView;
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView != null && pdfView.pdfLayoutManager != null) {
                    // Offsets are taken as magnitudes, so adding the tap coordinate gives the
                    // tap's distance along the document.
                    float currentXOffset = Math.abs(pdfView.getCurrentXOffset());
                    float currentYOffset = Math.abs(pdfView.getCurrentYOffset());
                    pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                    // Pages are laid out along y when swiping vertically and along x otherwise, so
                    // only the coordinate on that axis picks the page. For example, a tap at 300
                    // px with 1200 px scrolled looks up offset 1500 at the current zoom.
                    if (pdfView.isSwipeVertical()) {
                        page = pdfView.pdfLayoutManager.getPageAtOffset(currentYOffset + y, pdfView.getZoom());
                    } else {
                        page = pdfView.pdfLayoutManager.getPageAtOffset(currentXOffset + x, pdfView.getZoom());
                    }
                    // The chosen page is pushed to the view before the hit test, so later view
                    // calls that read getSelectPage agree with this.page.
                    pdfView.setSelectPage(page);
                    PointF screenToPdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, x, y);
                    if (screenToPdfPoint != null) {
                        SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
                        long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
                        // The result array is cast as [RectF box, Long handle]. Because the matrix
                        // is built for the unzoomed page size, the box comes back in page
                        // coordinates.
                        Object[] objects = paraGraphTool.getParaEditorPoint(pdfDocument, page, screenToPdfPoint.x, screenToPdfPoint.y, matrix);
                        PDFCoreTool.getInstance().releaseMatrix(matrix);
                        currentRectF = (RectF) objects[0];
                        currentParaGraph = (Long) objects[1];
                    } else {
                        // A tap outside the page leaves the handle unchanged but sets an empty
                        // box. The UI step below then takes the clear branch, and cleanInfo sets
                        // the handle to 0.
                        currentRectF = new RectF();
                    }
                    if (BackgroundThread.running) {//重绘
                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                pdfView.redraw();
                                RectF currentRectF = getCurrentRectF(true);
                                // Both the raw field and the padded view box are checked; either
                                // one being null or empty means no paragraph was hit.
                                if (EditTextTaskTool.this.currentRectF == null || EditTextTaskTool.this.currentRectF.isEmpty() || currentRectF == null || currentRectF.isEmpty()) {
                                    dismissOperateWindow();
                                    cleanInfo();
                                } else {
                                    // The window must exist here because its height feeds the y
                                    // anchor. The anchor sits at the right edge of the padded box:
                                    // x = left + width, so left 120 and width 300 give x 420. For
                                    // y, the current Y offset and half the window height are added
                                    // to the box top.
                                    if (editTextWindow == null) {
                                        editTextWindow = new EditTextWindow(pdfView);
                                    }
                                    //参数是相对于当前view左上角的x与y值
                                    showOperateWindow(pdfView, (int) (currentRectF.left + currentRectF.width()), (int) (currentRectF.top + pdfView.getCurrentYOffset() + editTextWindow.getmHeight() / 2), EditTextWindow.Type.normal);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public void dismissOperateWindow() {
        // Only a created window that is currently showing is dismissed, so calling this before any
        // window exists does nothing.
        if (editTextWindow != null && editTextWindow.isShowing()) {
            editTextWindow.dismiss();
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isAddMode() {
        return addMode;
    }

    public void setAddMode(boolean addMode) {
        this.addMode = addMode;
    }

    /**
     * Full reset of edit state: handle, new-paragraph flag, edit mode, cached drawing data, frame
     * and selection. The view part is posted to the UI thread. There, refreshCursor(false) only
     * cancels the blink loop, then the window is dismissed, the view redrawn and the keyboard
     * hidden. Nothing is posted when no view has been seen yet.
     */
    public void cleanInfo() {
        currentParaGraph = 0;
        isAdd = false;
        editMode = false;
        DrawEditTextTool.getInstance().cleanInfo();
        // The box is emptied in place rather than set to null, so any holder of the same RectF
        // sees it empty too.
        if (currentRectF != null) {
            currentRectF.setEmpty();
        }
        cleanRectInfo();
        if (pdfView != null)
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    refreshCursor(false);
                    dismissOperateWindow();
                    pdfView.redraw();
                    pdfView.hideInput();
                }
            });
    }

    /**
     * Same reset as cleanInfo, but it keeps the keyboard open and leaves isAdd untouched.
     */
    public void cleanInfoNoControlInput() {
        currentParaGraph = 0;
        editMode = false;
        DrawEditTextTool.getInstance().cleanInfo();
        if (currentRectF != null) {
            currentRectF.setEmpty();
        }
        cleanRectInfo();
        if (pdfView != null)
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    refreshCursor(false);
                    dismissOperateWindow();
                    pdfView.redraw();
                }
            });
    }

    /**
     * Clears the selection: boxes, page, both carets back to -1, the haptic flag re-armed, the
     * reversal flag reset and both handle positions emptied. Everything sits inside the null check
     * on selectCharRect, because loadSelectCaretBox replaces that list with the native result.
     */
    public void cleanRectInfo() {
        if (selectCharRect != null) {
            selectCharRect.clear();
            selectCharPage = 0;
            startCaret = -1;
            endCaret = -1;
            isfirstSelect = true;
            changeCaret = false;
            if (startCaretPosition != null) {
                startCaretPosition.clear();
            }
            if (endCaretPosition != null) {
                endCaretPosition.clear();
            }
        }
    }

    /**
     * Maps currentRectF from page coordinates to view content coordinates. Each edge is scaled by
     * zoom and shifted by the page offset along the swipe axis and by the secondary offset across
     * it. For vertical swipe with zoom 2, page offset 1000, secondary offset 50 and box (10, 20,
     * 110, 70) without padding, the result is (70, 1040, 270, 1140). Returns null when there is no
     * view, layout or box.
     */
    public RectF getCurrentRectF(boolean inflate) {
        RectF rectF = null;
        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            final float zoom = pdfView.getZoom();
            float pageOffset = pdfView.pdfLayoutManager.getPageOffset(page, zoom);
            float secondaryPageOffset = pdfView.pdfLayoutManager.getSecondaryPageOffset(page, zoom);
            if (currentRectF != null && !currentRectF.isEmpty()) {
                // Padding is applied before the zoom multiply, so inflateValue is measured in page
                // units.
                RectF inflate1 = Util.inflateRect(currentRectF, inflate ? inflateValue : 0);
                if (pdfView.isSwipeVertical()) {
                    rectF = new RectF(secondaryPageOffset + inflate1.left * zoom, pageOffset + inflate1.top * zoom, secondaryPageOffset + inflate1.right * zoom, pageOffset + inflate1.bottom * zoom);
                } else {
                    rectF = new RectF(pageOffset + inflate1.left * zoom, secondaryPageOffset + inflate1.top * zoom, pageOffset + inflate1.right * zoom, secondaryPageOffset + inflate1.bottom * zoom);
                }
            }
        }
        Util.normalRect(rectF);
        return rectF;
    }

    /**
     * These getters hand out the live stacks, so changes made through the returned lists affect
     * undo and redo here.
     */
    public List<EditTextUndoBean> getUndoList() {
        return undoList;
    }

    public int getUndoListSize() {
        return undoList.size();
    }

    public List<EditTextUndoBean> getRedoList() {
        return redoList;
    }

    public int getRedoListSize() {
        return redoList.size();
    }

    /**
     * Returns null when there is no paragraph frame. Otherwise CommonTool adjusts the touch
     * against the unpadded frame with outLine as tolerance. Callers treat null as a touch to
     * ignore.
     */
    public PointF getPointInRange(float x,float y) {
        RectF currentRectF = getCurrentRectF(false);
        if (currentRectF == null) {
            return null;
        }
        return CommonTool.getInstance().getPointInRange(pdfView, x, y, currentRectF, outLine);
    }

    /**
     * Creates the window on first use. A window that is already showing is moved with update
     * rather than shown a second time.
     */
    public void showOperateWindow(PDFView pdfView, int x, int y, EditTextWindow.Type windowType) {
        if (pdfView != null) {
            if (editTextWindow == null) {
                editTextWindow = new EditTextWindow(pdfView);
            }
            if (!editTextWindow.isShowing()) {//没有显示的情况下
                LogTool.d(TAG, "showPauseText show");
                editTextWindow.show(pdfView, x, y, windowType);
            } else {
                LogTool.d(TAG, "showPauseText update");
                editTextWindow.update(pdfView, x, y, windowType);
            }

        }
    }

    /**
     * Starts editing with the caret after the last character of the paragraph. Nothing happens
     * until a paragraph handle is set.
     */
    public void startEdit() {
        if (currentParaGraph != 0) {
            currentCaret = paraGraphTool.getLastParaCursor(currentParaGraph);
            editSelectParaGraph(currentCaret);
        }
    }

    /**
     * Starts editing at a tap inside the paragraph already chosen, on the caller's thread. The
     * page is recomputed as in getSelectPara, the tap becomes a PDF point, getCaretAt picks the
     * caret and edit mode starts there. The selection is cleared afterwards, so the next typed
     * char does not replace an old range.
     */
    public void startEdit(float x, float y) {
        if (currentParaGraph != 0 && pdfView != null && pdfView.pdfLayoutManager != null) {
            float currentXOffset = Math.abs(pdfView.getCurrentXOffset());
            float currentYOffset = Math.abs(pdfView.getCurrentYOffset());
            pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
            if (pdfView.isSwipeVertical()) {
                page = pdfView.pdfLayoutManager.getPageAtOffset(currentYOffset + y, pdfView.getZoom());
            } else {
                page = pdfView.pdfLayoutManager.getPageAtOffset(currentXOffset + x, pdfView.getZoom());
            }
            pdfView.setSelectPage(page);
            PointF screenToPdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, x, y);
            if (screenToPdfPoint == null) return;
            LogTool.d("startEdit", screenToPdfPoint.toString());
            currentCaret = paraGraphTool.getCaretAt(currentParaGraph, screenToPdfPoint.x, screenToPdfPoint.y);
            editSelectParaGraph(currentCaret);
            cleanRectInfo();
        }
    }

    /**
     * Variant for a touch on the drag mark. The point first passes through getPointInRange on the
     * caller's thread; only the caret lookup and edit start run on BackgroundThread. A point
     * outside the frame returns without any change.
     */
    public void startEditWater(float x, float y) {
        LogTool.d(TAG, "startEditWater x " + x + " y " + y);
        if (currentParaGraph != 0) {
            PointF pointInRange = getPointInRange(x, y);
            if (pointInRange == null) {
                return;
            }
            BackgroundThread.post(new Runnable() {
                @Override
                public void run() {
                    PointF screenToPdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, pointInRange.x, pointInRange.y);
                    if (screenToPdfPoint == null) return;
                    currentCaret = paraGraphTool.getCaretAt(currentParaGraph, screenToPdfPoint.x, screenToPdfPoint.y);
                    editSelectParaGraph(currentCaret);
                    cleanRectInfo();
                }
            });
        }
    }

    public List<PointF> getCaretPosition() {
        return caretPosition;
    }

    /**
     * Screen form of caretPosition via CommonTool.getScreenPoint. It is recomputed on each call,
     * so it follows the current scroll and zoom.
     */
    public List<PointF> getCaretPositionScreen() {
        return CommonTool.getInstance().getScreenPoint(caretPosition, pdfView);
    }

    /**
     * Replaces the last count characters before the caret with newText. It walks left count caret
     * steps with getNextCaretPageGraph, deletes the range from there to the caret, then inserts
     * each char and re-reads the caret. When each step moves one char, caret 10 with count 2 walks
     * to 8, deletes 8..10 and inserts from 8. Nothing is written to the history.
     */
    public void replaceComposingText(final int count, final String newText) {
        if (currentCaret >= 0 && currentParaGraph != 0) {
            int nextCaret = currentCaret;
            for (int i = 0; i < count; i++) {
                // The loop keeps stepping even after a negative result. The check below rejects
                // the whole replacement only when the final index is negative.
                nextCaret = PageGraph.getPageGraphInstance().getNextCaretPageGraph(currentParaGraph, nextCaret, PageGraph.PDF_CARET_LEFT);
            }
            if (nextCaret >= 0) {
                Const.IsEdited = true;
                paraGraphTool.deleteSelectChar(currentParaGraph, nextCaret, currentCaret);
                currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
                // Chars are inserted one at a time at the native caret, each followed by
                // getCurrentCaret, so the engine decides how far the caret moves.
                List<PDFFolderFont> pdfFolderFonts = pdfView.getPdfFolderFonts();
                long nativeDocInstance = pdfDocument.getNativeDocInstance();
                for (char c : newText.toCharArray()) {
                    // A font picked while nothing was selected takes priority over the font found
                    // at the caret.
                    if (currentFolderFont != null) {
                        paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, currentParaGraph, currentCaret, currentFolderFont, c);
                    } else {
                        paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, currentParaGraph, currentCaret, currentCaretFont, c);
                    }
                    currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
                }
                // Rewrites the page content from the edited paragraphs, then records the page in
                // Const.EditPages keyed by its native page pointer. Repeated edits of the same
                // page therefore keep one entry.
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                Const.EditPages.put(_selectPage.nativePagesPtr, page);
                refreshCursorPosition();
            }
        }
    }


    /**
     * Variant of replaceComposingText that removes count chars by repeated deleteChar at the
     * caret, re-reading the caret after each, instead of computing a range first. It then inserts
     * newText the same way.
     */
    @Override
    public void replaceComposingTextNew(final int count, final String newText) {
        if (currentCaret >= 0 && currentParaGraph != 0) {
            for (int i = 0; i < count; i++) {
                paraGraphTool.deleteChar(currentParaGraph, currentCaret);
                currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
            }
            if (currentCaret >= 0) {
                Const.IsEdited = true;
                List<PDFFolderFont> pdfFolderFonts = pdfView.getPdfFolderFonts();
                long nativeDocInstance = pdfDocument.getNativeDocInstance();
                for (char c : newText.toCharArray()) {
                    if (currentFolderFont != null) {
                        paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, currentParaGraph, currentCaret, currentFolderFont, c);
                    } else {
                        paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, currentParaGraph, currentCaret, currentCaretFont, c);
                    }
                    currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
                }
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                Const.EditPages.put(_selectPage.nativePagesPtr, page);
                refreshCursorPosition();
            }
        }
    }

    /**
     * Cancels any pending blink step first. When r is true, it then makes the caret fully opaque
     * and schedules the first flip BLINK ms later. With r false the blinking stops at whatever
     * alpha it had.
     */
    public void refreshCursor(boolean r) {
        if (cursorRunnable != null && pdfView != null) {
            pdfView.removeCallbacks(cursorRunnable);
        }
        if (pdfView != null && r) {
            DrawEditTextTool.getInstance().cursorPaint.setAlpha(255);
            pdfView.postDelayed(cursorRunnable, BLINK);
        }
    }

    /**
     * Shows waterPaint at full alpha and restarts the single 5000 ms fade. Each call pushes the
     * fade back, so the mark stays visible while calls keep coming.
     */
    public void refreshWaterCursor() {
        if (waterCursorRunnable != null && pdfView != null) {
            pdfView.removeCallbacks(waterCursorRunnable);
        }
        if (pdfView != null) {
            DrawEditTextTool.getInstance().waterPaint.setAlpha(255);
            pdfView.postDelayed(waterCursorRunnable, WaterBlink);
        }
    }


    /**
     * Enters edit mode at charIndex. It reads the caret geometry and the font at that caret and
     * resets any picked font. Then, on the UI thread, it restarts both blink timers, reports the
     * font, redraws, hides the operate window, binds the text view to this editor and opens the
     * keyboard. Without a paragraph handle or with a negative index it returns without changes.
     */
    private void editSelectParaGraph(int charIndex) {
        if (charIndex < 0 || currentParaGraph == 0) return;
        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
            pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
            if (pdfDocument == null) return;
            editMode = true;
            long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
            caretPosition = paraGraphTool.getCaretPosition(currentParaGraph, charIndex, matrix);//光标范围
            PDFCoreTool.getInstance().releaseMatrix(matrix);
            PDFFont fontInfo = paraGraphTool.getCaretFontInfo(currentParaGraph, charIndex);
            //此行为空字符时 返回空 进行处理
            if (fontInfo != null) {
                currentCaretFont = fontInfo;
            } else {
                // getCaretFontInfo gives null for an empty line. A standard Helvetica font is then
                // added to the document with flag 4, and its info is used so typing still has a
                // font.
                currentCaretFont = BaseSDKTool.getBaseSDKToolInstance().getCaretFontInfo(PDFDocumentTool.getPDFDocumentToolInstance().addStaFont(pdfDocument.getNativeDocInstance(), "Helvetica", 4));
            }
            currentFolderFont = null;
            //光标范围 包含一个光标的top 和bottom
            if (pdfView != null)
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshCursor(true);
                        refreshWaterCursor();
                        if (cursorInfoListener != null) {
                            cursorInfoListener.showCurrentFontInfo(currentCaretFont);
                        }
                        pdfView.redraw();
                        dismissOperateWindow();
                        pdfView.getTextView().cleanTempText();
                        // The text view's temporary text is cleared before binding, so it starts
                        // on this paragraph with nothing pending.
                        pdfView.getTextView().setEditTask(EditTextTaskTool.getInstance());
                        pdfView.showInput();
                    }
                });
        }
    }

    /**
     * Like editSelectParaGraph, but for a paragraph that has just been created. The caret font is
     * built from the saved preferences (font name, size and colour) rather than read from the
     * empty paragraph.
     */
    private void editSelectParaGraphStart(int charIndex) {
        if (charIndex < 0 || currentParaGraph == 0) return;
        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
            pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
            if (pdfDocument == null) return;
            editMode = true;
            long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
            caretPosition = paraGraphTool.getCaretPosition(currentParaGraph, charIndex, matrix);//光标范围
            PDFCoreTool.getInstance().releaseMatrix(matrix);
            // insertFont resolves the saved font name, falling back to the first standard font.
            // The new paragraph therefore starts in the font last stored by setCurrentSelectFont.
            long addStaFont = insertFont(PDFViewPreferenceUtil.getEditTextFont());
            currentCaretFont = BaseSDKTool.getBaseSDKToolInstance().getCaretFontInfo(addStaFont);
            currentCaretFont.setFontSize(PDFViewPreferenceUtil.getEditTextSize());
            currentCaretFont.setFontColor(PDFViewPreferenceUtil.getEditTextColor());
            currentFolderFont = null;
            //光标范围 包含一个光标的top 和bottom
            if (pdfView != null)
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshCursor(true);
                        refreshWaterCursor();
                        if (cursorInfoListener != null) {
                            cursorInfoListener.showCurrentFontInfo(currentCaretFont);
                        }
                        pdfView.redraw();
                        dismissOperateWindow();
                        pdfView.getTextView().cleanTempText();
                        pdfView.getTextView().setEditTask(EditTextTaskTool.getInstance());
                        pdfView.showInput();
                    }
                });
        }
    }

    /**
     * Checks a drag without moving anything. Both points become PDF points, and only a horizontal
     * shift of at least one page unit refreshes the paragraph view.
     */
    public void controlParaText(final PDFView pdfView, final float startX, final float startY, final float moveX, final float moveY, final int sort) {
        PointF startPdf = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, startX, startY);
        PointF moveY1 = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, moveX, moveY);
        if (startPdf == null || moveY1 == null) return;
        float x = moveY1.x - startPdf.x;
        LogTool.d(TAG, "controlParaText " + x);
        if (Math.abs(x) >= 1) {
            refreshObject();
        }
    }

    /**
     * Moves the current paragraph by the drag from (startX, startY) to (moveX, moveY) on
     * BackgroundThread. The shift is the difference of the two converted PDF points. Zero, or
     * under one unit on both axes, is ignored, so a plain tap creates no history entry. After the
     * move the page is rebuilt, a "move" entry is pushed and the frame refreshed.
     */
    public void MoveParaText(final PDFView pdfView, final float startX, final float startY, final float moveX, final float moveY, final int sort) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                PointF screenToPdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, startX, startY);
                PointF moveY1 = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, moveX, moveY);
                if (screenToPdfPoint == null || moveY1 == null) return;
                float x = moveY1.x - screenToPdfPoint.x;
                float y = moveY1.y - screenToPdfPoint.y;
                if (x == 0 && y == 0) return;
                if (currentParaGraph != 0) {
                    //防止当前点击移动0.0
                    if (Math.abs(x) >= 1 || Math.abs(y) >= 1) {
                        Const.IsEdited = true;
                        paraGraphTool.moveTextParaGraph(currentParaGraph, x, y);
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                        PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                        Const.EditPages.put(_selectPage.nativePagesPtr, page);
                        EditTextUndoBean editTextUndoBean = new EditTextUndoBean();
                        editTextUndoBean.setType("move");
                        editTextUndoBean.setParaGraph(currentParaGraph);
                        // The entry stores the points swapped, the drag end as the down point and
                        // the drag start as the end point. Replay therefore computes the opposite
                        // shift: a drag from (100, 200) to (130, 260) is replayed as the shift
                        // from (130, 260) back to (100, 200).
                        editTextUndoBean.setEndX(startX);
                        editTextUndoBean.setEndY(startY);
                        editTextUndoBean.setxDown(moveX);
                        editTextUndoBean.setyDown(moveY);
                        editTextUndoBean.setPage(page);
                        undoList.add(editTextUndoBean);
                        // updateUndoUI runs on the main thread through handler. undoUICallBack
                        // must have been set with setUndoUICallBack before any recorded edit, or
                        // this call fails when it runs.
                        handler.post(() -> undoUICallBack.updateUndoUI());
                        refreshObject();
                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissOperateWindow();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Re-reads the page structure after an edit. When getLogicalStructAnalyser yields a non-zero
     * page graph, the page's editor count is set to -1 and the frame of the current paragraph is
     * recomputed (null when none is selected). Cached drawing data is then dropped and the view's
     * editor layer refreshed. The render matrix is released on both paths.
     */
    public void refreshObject() {
        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
            if (pdfDocument == null) return;
            SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
            long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
            long currentPageGraph = paraGraphTool.getLogicalStructAnalyser(pdfDocument, page);
            if (currentPageGraph != 0L) {
                PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, true).setEditorCount(-1);
                if (currentParaGraph != 0)
                    currentRectF = paraGraphTool.getParaEditorPosition(currentParaGraph, matrix);//更新当前段落位置
                else currentRectF = null;
                DrawEditTextTool.getInstance().cleanInfo();
                pdfView.refreshEditorView();

            }
            PDFCoreTool.getInstance().releaseMatrix(matrix);
        }
    }

    /**
     * 刷新光标位置
     */
    private void refreshCursorPosition(int navCaret) {
        // Computes caret geometry for a given caret. It is used right after a paragraph is
        // created, when the caret comes from getFirstParaCursor rather than getCurrentCaret. It
        // also refreshes the page structure.
        if (navCaret < 0 || pdfView == null || pdfView.pdfLayoutManager == null || pdfDocument == null || currentParaGraph == 0)
            return;
        SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
        long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
        LogTool.d(TAG, "currentCaret" + navCaret);
        caretPosition = paraGraphTool.getCaretPosition(currentParaGraph, navCaret, matrix);//光标范围
        PDFCoreTool.getInstance().releaseMatrix(matrix);
        refreshObject();
    }

    /**
     * 刷新光标位置
     */
    private void refreshCursorPosition() {
        // Reads the caret back from the paragraph, then its geometry and font. It posts the blink
        // restart and the font and screen-position callbacks to the UI thread, then refreshes the
        // page structure. Inserts, deletes and text-changing replays call it so the UI catches up
        // with the native state.
        if (currentParaGraph == 0 || pdfView == null || pdfView.pdfLayoutManager == null) return;
        SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
        long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
        currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
        // A negative caret releases the matrix before returning, so the getRenderMatrix above
        // stays matched.
        if (currentCaret < 0) {
            PDFCoreTool.getInstance().releaseMatrix(matrix);
            return;
        }
        caretPosition = paraGraphTool.getCaretPosition(currentParaGraph, currentCaret, matrix);
        PDFCoreTool.getInstance().releaseMatrix(matrix);

        PDFFont fontInfo = paraGraphTool.getCaretFontInfo(currentParaGraph, currentCaret);
        if (fontInfo != null) {
            currentCaretFont = fontInfo;
        } else {
            // With no font at the caret, a Helvetica font is added but used only when no caret
            // font exists yet. An empty line therefore keeps the style of the text typed just
            // before it.
            long addStaFont = PDFDocumentTool.getPDFDocumentToolInstance().addStaFont(pdfDocument.getNativeDocInstance(), "Helvetica", 4);
            if (currentCaretFont == null) {
                currentCaretFont = BaseSDKTool.getBaseSDKToolInstance().getCaretFontInfo(addStaFont);
            }
        }
        // Computed here, on the calling thread, so the posted runnable reports the caret position
        // of this refresh.
        final List<PointF> caretPositionScreen = getCaretPositionScreen();
        //光标范围 包含一个光标的top 和bottom
        if (pdfView != null)
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    refreshCursor(true);
                    if (cursorInfoListener != null) {
                        cursorInfoListener.showCurrentFontInfo(currentCaretFont);
                        cursorInfoListener.showCursorInScreen(caretPositionScreen);
                    }
                }
            });
        refreshObject();
    }

    /**
     * Deletes the count characters before the caret. It walks left count steps with
     * getNextCaretPageGraph and removes that range up to the caret; when each step moves one char,
     * caret 6 with count 3 removes 3..6. A negative final index leaves the text as it is. No
     * history entry is made.
     */
    public void deleteRangeText(int count) {
        if (currentCaret >= 0 && currentParaGraph != 0) {
            int nextCaret = currentCaret;
            for (int i = 0; i < count; i++) {
                nextCaret = PageGraph.getPageGraphInstance().getNextCaretPageGraph(currentParaGraph, nextCaret, PageGraph.PDF_CARET_LEFT);
            }
            if (nextCaret >= 0) {
                Const.IsEdited = true;
                paraGraphTool.deleteSelectChar(currentParaGraph, nextCaret, currentCaret);
                currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                Const.EditPages.put(_selectPage.nativePagesPtr, page);
                refreshCursorPosition();
            }
        }
    }

    /**
     * Deletes count chars one at a time at the caret. Page content and cursor are rebuilt after
     * each char, so count 3 rebuilds the page three times. The page is registered as edited once,
     * at the end.
     */
    @Override
    public void deleteRangeTextNew(int count) {
        if (currentCaret >= 0 && currentParaGraph != 0) {
            for (int i = 0; i < count; i++) {
                paraGraphTool.deleteChar(currentParaGraph, currentCaret);
                currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                refreshCursorPosition();
            }
            Const.IsEdited = true;
            PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
            Const.EditPages.put(_selectPage.nativePagesPtr, page);
        }
    }

    /**
     * Resolves a font name to a native font handle added to the current document. A name listed in
     * FontMap.fontString becomes a standard font. Any other name is matched against the paths of
     * the view's folder fonts, and the first hit with a non-zero instance is added as a folder
     * font. With no hit, the first standard font in FontMap.fontString is used. pdfView and
     * pdfDocument must be set.
     */
    public long insertFont(String name) {
        if (!Arrays.asList(FontMap.fontString).contains(name)) {
            List<PDFFolderFont> pdfFolderFonts = pdfView.getPdfFolderFonts();
            PDFFolderFont folderFont = null;
            for (PDFFolderFont fontBean : pdfFolderFonts) {
                // Matching is a substring test on the file path, so the first font whose path
                // contains the name wins, even if a later path matches more closely.
                if (fontBean.getPath().contains(name)) {
                    folderFont = fontBean;
                    break;
                }
            }
            if (folderFont != null && folderFont.getFontInstance() != 0) {
                return PDFDocumentTool.getPDFDocumentToolInstance().addFolderFont(pdfDocument.getNativeDocInstance(), folderFont.getFontInstance(), 134);
            } else {
                return PDFDocumentTool.getPDFDocumentToolInstance().addStaFont(pdfDocument.getNativeDocInstance(), FontMap.fontString[0], 4);
            }
        } else {
            return PDFDocumentTool.getPDFDocumentToolInstance().addStaFont(pdfDocument.getNativeDocInstance(), name, 4);
        }
    }

    /**
     * Scrolls and shifts the view so the caret stays visible above the keyboard. The caret's
     * second point is centred horizontally with moveTo(-(x - width / 2)); x 900 in a 1080 px view
     * moves to -360. The free space below the caret is then compared with inputHeight + keyboardY
     * - margin, and the view is translated up by the shortfall. Unless exactly two caret points
     * exist, it does nothing.
     */
    public void transformInputMethod(int keyboardY, int inputHeight, int margin) {
        List<PointF> caretPositionScreen = EditTextTaskTool.getInstance().getCaretPositionScreen();
        if (caretPositionScreen != null && caretPositionScreen.size() == 2 && caretPositionScreen.get(1) != null) {
            if (pdfView != null && pdfView.pdfLayoutManager != null) {
                float y = Math.abs(caretPositionScreen.get(1).y);
                float x = Math.abs(caretPositionScreen.get(1).x);
                LogTool.d(TAG, "y " + y);
                LogTool.d(TAG, "x " + x);
                SizeF scaledPageSize = pdfView.pdfLayoutManager.getScaledPageSize(pdfView.getSelectPage(), pdfView.getZoom());
                final boolean swipeVertical = pdfView.isSwipeVertical();
                pdfView.moveTo(-(x - pdfView.getWidth() * 0.5f), pdfView.getCurrentYOffset(), true);
                // When the whole document (vertical swipe) or the page (horizontal swipe) is
                // shorter than the view, only translation is used. For example, height 2000, caret
                // y 1500 and offset 0 give distance 500; with input 300, keyboard 800 and margin
                // 50 the need is 1050, so the view moves up 550.
                if ((swipeVertical && pdfView.pdfLayoutManager.getDocLen(pdfView.getZoom()) < pdfView.getHeight()) || (!swipeVertical && scaledPageSize.getHeight() < pdfView.getHeight())) {
                    int distance = (int) (pdfView.getHeight() - (y + Math.abs(pdfView.getCurrentYOffset())));
                    if (distance < inputHeight + keyboardY - margin) {
                        pdfView.loadPages();
                        pdfView.animate().translationY(-(inputHeight + keyboardY - margin - distance)).start();
                    } else {
                        pdfView.loadPages();
                    }
                } else {
                    // Otherwise the caret is measured from the visible top. A negative distance
                    // places the caret below the view: the document scrolls back by that amount
                    // plus inputHeight, and the view is translated by the full input space.
                    float caretOffsetY = y - Math.abs(pdfView.getCurrentYOffset());
                    int distance = (int) (pdfView.getHeight() - caretOffsetY);
                    if (distance < 0) {
                        pdfView.moveToWithAnimation(true, (distance + pdfView.getCurrentYOffset()) - (inputHeight));
                        pdfView.animate().translationY(-(inputHeight + keyboardY - margin)).start();
                    } else {
                        if (distance < inputHeight + keyboardY - margin) {
                            pdfView.loadPages();
                            pdfView.animate().translationY(-(inputHeight + keyboardY - margin - distance)).start();
                        }
                    }
                }
            }
        }
    }

    /**
     * 插入文字
     *
     * @param newText
     */
    @Override
    public void paraInsertChar(final String newText) {
        // Inserts typed text at the caret on BackgroundThread. A selection is deleted first, then
        // each char is inserted with the picked or caret font and the caret re-read. The carets
        // before and after the insert go into the history entry so undo can remove exactly those
        // chars: caret 4 with text "abc" ending at 7 records 4 and 7.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || pdfDocument == null || currentParaGraph == 0 || currentCaret < 0)
                    return;
                Const.IsEdited = true;
                replaceSelectText();
                List<PDFFolderFont> pdfFolderFonts = pdfView.getPdfFolderFonts();
                long nativeDocInstance = pdfDocument.getNativeDocInstance();
                char[] chars = newText.toCharArray();
                // Captured after replaceSelectText, because deleting a selection can move the
                // caret.
                int mCurrentCaret = currentCaret;
                for (char c : chars) {
                    if (currentFolderFont != null) {
                        LogTool.d(TAG, "插入设置好的字体");
                        paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, currentParaGraph, currentCaret, currentFolderFont, c);
                    } else {
                        LogTool.d(TAG, "插入默认字体");
                        paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, currentParaGraph, currentCaret, currentCaretFont, c);
                    }
                    currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
                }
                int latestPara = currentCaret;
                EditTextUndoBean editTextUndoBean = new EditTextUndoBean();
                if (isAdd) {
                    editTextUndoBean.setType("add");
                } else {
                    editTextUndoBean.setType("addPara");
                }
                isAdd = false;
                editTextUndoBean.setPage(page);
                editTextUndoBean.setWindowX(downX);
                editTextUndoBean.setWindowY(downY);
                editTextUndoBean.setPdfViewCurrentX(pdfViewX);
                editTextUndoBean.setPdfViewCurrentY(pdfViewY);
                editTextUndoBean.setParaGraph(currentParaGraph);
                editTextUndoBean.setText(newText);
                editTextUndoBean.setStartCard(mCurrentCaret);
                editTextUndoBean.setEndCard(latestPara);
                undoList.add(editTextUndoBean);
                // The undo UI update is posted before the page rebuild below, so it may run while
                // this thread is still rebuilding.
                handler.post(() -> undoUICallBack.updateUndoUI());
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                Const.EditPages.put(_selectPage.nativePagesPtr, page);
                refreshCursorPosition();
            }
        });
    }

    /**
     * Backspace on BackgroundThread. replaceSelectText returns false when it removed a selection,
     * and then no further char is deleted. Only with no selection is one char deleted at the
     * caret. The deletion is not recorded in the history.
     */
    @Override
    public void paraDeleteChar() {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || currentParaGraph == 0 || currentCaret < 0) return;
                Const.IsEdited = true;
                LogTool.d(TAG, "replaceSelectText: startCaret" + startCaret + " endCaret " + endCaret);
                boolean b = replaceSelectText();
                if (b) {
                    LogTool.d(TAG, "删除字符 " + currentCaret);
                    paraGraphTool.deleteChar(currentParaGraph, currentCaret);
                    currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
                } else {
                    LogTool.d(TAG, "删除字符 替换字符 startCaret" + startCaret + " endCaret " + endCaret);
                }
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                Const.EditPages.put(_selectPage.nativePagesPtr, page);
                refreshCursorPosition();
            }
        });
    }

    /**
     * Splits the paragraph at the caret on BackgroundThread after deleting any selection. It
     * records a "newLine" entry whose two carets bound the inserted break. The paragraph text is
     * read before the guard, so with no paragraph selected it is read for handle 0 and then
     * dropped.
     */
    @Override
    public void paraNewLineChar() {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                EditTextUndoBean editTextUndoBean = new EditTextUndoBean();
                editTextUndoBean.setType("newLine");
                String allText = ParaGraphTool.getParaGraphInstance().getAllText(currentParaGraph);
                editTextUndoBean.setText(allText);
                if (pdfView == null || currentParaGraph == 0 || currentCaret < 0) return;
                Const.IsEdited = true;
                replaceSelectText();
                // The break is undone as the one char between the carets before and after it.
                editTextUndoBean.setPage(page);
                editTextUndoBean.setParaGraph(currentParaGraph);
                editTextUndoBean.setStartCard(currentCaret);
                paraGraphTool.newLine(currentParaGraph, currentCaret);
                editTextUndoBean.setEndCard(paraGraphTool.getCurrentCaret(currentParaGraph));
                undoList.add(editTextUndoBean);
                handler.post(() -> undoUICallBack.updateUndoUI());
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                Const.EditPages.put(_selectPage.nativePagesPtr, page);
                refreshCursorPosition();
            }
        });
    }


    /**
     * Creates a paragraph at a tap on BackgroundThread and starts editing it. The tap and scroll
     * offsets are kept for the history entry the first insert records; add mode ends, and the
     * listener is told from the background thread. The page is picked along the swipe axis, the
     * tap becomes a PDF point, addParaGraph creates the paragraph and the page is rebuilt. The
     * caret starts at the first cursor, and the edit uses the preference font.
     */
    public void addNewParaGraph(PDFView pdfView, float x, float y) {
        this.pdfView = pdfView;
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                downX = x;
                downY = y;
                Log.d(TAG, "run: 当前的点击的X" + downX);
                Log.d(TAG, "run: 当前的点击的Y" + downY);
                isAdd = true;
                Const.IsEdited = true;
                addMode = false;
                if (addModeListener != null) {
                    addModeListener.addParagraphComplete();
                }
                float currentXOffset = Math.abs(pdfView.getCurrentXOffset());
                float currentYOffset = Math.abs(pdfView.getCurrentYOffset());
                pdfViewX = pdfView.getCurrentXOffset();
                pdfViewY = pdfView.getCurrentYOffset();
                pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                if (pdfView.isSwipeVertical()) {
                    page = pdfView.pdfLayoutManager.getPageAtOffset(currentYOffset + y, pdfView.getZoom());
                } else {
                    page = pdfView.pdfLayoutManager.getPageAtOffset(currentXOffset + x, pdfView.getZoom());
                }
                Log.d(TAG, "run: 当前旋转的角度" + PDFCoreTool.getInstance().getRotatePage(pdfDocument, page));
                PDFCoreTool.rotate = 0;
                pdfView.setSelectPage(page);
                PointF screenToPdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, x, y);
                if (screenToPdfPoint == null) return;
                Log.d(TAG, "run: 当前的点的X" + screenToPdfPoint.x);
                Log.d(TAG, "run: 当前的点的Y" + screenToPdfPoint.y);
                // Returns the handle of the created paragraph. A 0 handle means no paragraph and
                // is checked only after the page rebuild below.
                currentParaGraph = paraGraphTool.addParaGraph(pdfDocument, page, screenToPdfPoint.x, screenToPdfPoint.y);//段落地址
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                if (currentParaGraph == 0) return;
                currentCaret = paraGraphTool.getFirstParaCursor(currentParaGraph);
                PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                Const.EditPages.put(_selectPage.nativePagesPtr, page);
                refreshCursorPosition(currentCaret);
                editSelectParaGraphStart(currentCaret);
            }
        });
    }


    /**
     * Adds the named standard font to the given document with the same flag 4 used elsewhere and
     * returns its handle.
     */
    public long insertDefaultFont(String name, PDFDocument pdfDocument) {
        return PDFDocumentTool.getPDFDocumentToolInstance().addStaFont(pdfDocument.getNativeDocInstance(), name, 4);
    }


    /**
     * Inserts pasted text like paraInsertChar, but an existing selection is kept rather than
     * replaced, and no history entry is made.
     */
    public void pasteContent(final String paste) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || pdfDocument == null || currentParaGraph == 0 || currentCaret < 0)
                    return;
                Const.IsEdited = true;
                List<PDFFolderFont> pdfFolderFonts = pdfView.getPdfFolderFonts();
                long nativeDocInstance = pdfDocument.getNativeDocInstance();
                char[] chars = paste.toCharArray();
                for (char c : chars) {
                    if (currentFolderFont != null) {
                        LogTool.d(TAG, "插入设置好的字体");
                        paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, currentParaGraph, currentCaret, currentFolderFont, c);
                    } else {
                        LogTool.d(TAG, "插入默认字体");
                        paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, currentParaGraph, currentCaret, currentCaretFont, c);
                    }
                    currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
                }
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                Const.EditPages.put(_selectPage.nativePagesPtr, page);
                refreshCursorPosition();
            }
        });

    }

    /**
     * Selects the whole paragraph on BackgroundThread. The first and last cursors become the
     * selection bounds, their caret geometry is stored for the handles, and loadSelectCaretBox
     * builds the boxes and puts the caret at the end. Edit mode is set before the guards, so it
     * stays on even when nothing can be selected.
     */
    public void selectAll() {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                editMode = true;
                if (currentParaGraph == 0 || pdfView == null || pdfView.pdfLayoutManager == null)
                    return;
                int firstParaCursor = paraGraphTool.getFirstParaCursor(currentParaGraph);
                int lastParaCursor = paraGraphTool.getLastParaCursor(currentParaGraph);
                // A negative first or last cursor means the paragraph offers no caret range, so
                // nothing is selected.
                if (firstParaCursor < 0 || lastParaCursor < 0) return;
                startCaret = firstParaCursor;
                endCaret = lastParaCursor;
                SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
                long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
                //首尾光标的位置
                startCaretPosition = paraGraphTool.getCaretPosition(currentParaGraph, firstParaCursor, matrix);
                endCaretPosition = paraGraphTool.getCaretPosition(currentParaGraph, lastParaCursor, matrix);
                PDFCoreTool.getInstance().releaseMatrix(matrix);
                loadSelectCaretBox(firstParaCursor, lastParaCursor);
            }
        });
    }

    public void setIsfirstSelect(boolean isfirstSelect) {
        this.isfirstSelect = isfirstSelect;
    }

    /**
     * Fetches the boxes for the characters between two carets and moves the caret to the later
     * one. The bounds are ordered only locally, leaving startCaret and endCaret as given, and
     * changeCaret flips when they arrive reversed. Negative bounds do nothing.
     */
    public void loadSelectCaretBox(final int startCaret, final int endCaret) {
        if (startCaret >= 0 && endCaret >= 0) {
            int start = startCaret;
            int end = endCaret;
            if (start > end) {
                changeCaret = !changeCaret;
                start = endCaret;
                end = startCaret;
            }
            SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
            selectCharPage = page;
            long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
            selectCharRect = paraGraphTool.getSelectRect(currentParaGraph, start, end, matrix);
            LogTool.d(TAG, "selectCharRect " + selectCharRect);
            PDFCoreTool.getInstance().releaseMatrix(matrix);
            // isfirstSelect is cleared inside the posted runnable, so two loads queued before it
            // runs can both vibrate.
            if (pdfView != null && isfirstSelect)
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        isfirstSelect = false;
                    }
                });
            // editSelectParaGraph restarts edit mode at the end bound, so the caret sits after the
            // selection and any picked font is reset.
            editSelectParaGraph(end);
        }
    }

    public List<PointF> getStartCaretPosition() {
        return startCaretPosition;
    }

    public List<PointF> getEndCaretPosition() {
        return endCaretPosition;
    }

    /**
     * Updates the selection while the handles are dragged, on BackgroundThread. Both points are
     * adjusted against the paragraph frame, converted to PDF points and mapped to carets. The
     * boxes are reloaded only when a caret changed, so repeated move events over the same
     * characters cost no native work.
     */
    public void getSelectBox(final PDFView pdfView, final float startX, final float startY, final float endX, final float endY) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentParaGraph == 0) return;
                PointF startPointFF = getPointInRange(startX, startY);
                PointF endPointF = getPointInRange(endX, endY);
                if (startPointFF == null || endPointF == null) return;
                PointF startPointF = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, startPointFF.x, startPointFF.y);
                PointF endPointPdf = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, endPointF.x, endPointF.y);
                if (startPointF == null || endPointPdf == null) return;
                int navStartCaret = paraGraphTool.getCaretAt(currentParaGraph, startPointF.x, startPointF.y);
                LogTool.d(TAG, "startCaret " + startCaret);
                int navEndCaret = paraGraphTool.getCaretAt(currentParaGraph, endPointPdf.x, endPointPdf.y);
                LogTool.d(TAG, "endCaret " + endCaret);
                if (navStartCaret >= 0 && navEndCaret >= 0 && (navStartCaret != startCaret || navEndCaret != endCaret)) {
                    startCaret = navStartCaret;
                    SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
                    long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
                    startCaretPosition = paraGraphTool.getCaretPosition(currentParaGraph, startCaret, matrix);
                    endCaret = navEndCaret;
                    endCaretPosition = paraGraphTool.getCaretPosition(currentParaGraph, endCaret, matrix);
                    PDFCoreTool.getInstance().releaseMatrix(matrix);
                    loadSelectCaretBox(startCaret, endCaret);
                }
            }
        });
    }

    /**
     * 清除撤销计划
     */
    public void clearRedoUndo(boolean isUndo) {
        // Replays every undo entry from newest to oldest on the calling thread, then empties both
        // stacks. When isUndo is true, each replay pops the last undo entry through
        // changeRedoUndoList, which keeps index i valid as the list shrinks. A return inside the
        // delete or move case leaves the method before the final clear.
        long currentPageGraph;
        for (int i = undoList.size() - 1; i >= 0; i--) {
            EditTextUndoBean editTextUndoBean = undoList.get(i);
            currentParaGraph = editTextUndoBean.getParaGraph();
            page = editTextUndoBean.getPage();
            pdfView.setSelectPage(page);
            // Page jumps are posted to the main thread, and the replay continues here without
            // waiting for them.
            handler.post(() -> pdfView.jumpTo(page));
            switch (editTextUndoBean.getType()) {
                case "add":
                    Const.IsEdited = true;
                    // An "add" entry is undone by deleting the whole paragraph from the page
                    // graph. On success the selection and edit state are reset.
                    currentPageGraph = paraGraphTool.getLogicalStructAnalyser(pdfDocument, page);
                    boolean b = paraGraphTool.deleteParaGraph(currentPageGraph, currentParaGraph);
                    //刷新页
                    Log.d(TAG, "clearRedoUndo: 删除成功了吗" + b);
                    PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                    PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                    Const.EditPages.put(_selectPage.nativePagesPtr, page);
                    if (b) {
                        currentParaGraph = 0;
                        refreshObject();
                        cleanInfo();
                    }
                    changeRedoUndoList(isUndo, false, editTextUndoBean);
                    break;
                // "delete" re-creates the paragraph. The scroll is restored first, so the saved
                // window point converts to the same PDF point; a new paragraph is created there
                // and the history entries are repointed to the new handle. The saved text is then
                // typed back, with the caret advanced by one per char.
                case "delete":
                    Const.IsEdited = true;
                    addMode = false;
                    if (addModeListener != null) {
                        addModeListener.addParagraphComplete();
                    }
                    pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                    pdfView.setCurrentXOffset(editTextUndoBean.getPdfViewCurrentX());
                    pdfView.setCurrentYOffset(editTextUndoBean.getPdfViewCurrentY());
                    PointF screenToPdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, editTextUndoBean.getWindowX(), editTextUndoBean.getWindowY());
                    if (screenToPdfPoint == null) {
                        return;
                    }
                    currentParaGraph = paraGraphTool.addParaGraph(pdfDocument, page, screenToPdfPoint.x, screenToPdfPoint.y);//段落地址
                    // The deleted paragraph comes back as a new native object with a new handle.
                    // Entries recorded for the deleted paragraph are repointed to that handle.
                    repointParaGraph(editTextUndoBean.getParaGraph(), currentParaGraph);
                    editTextUndoBean.setParaGraph(currentParaGraph);
                    PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                    currentCaret = paraGraphTool.getFirstParaCursor(currentParaGraph);
                    //刷新页
                    _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                    Const.EditPages.put(_selectPage.nativePagesPtr, page);
                    refreshCursorPosition(currentCaret);
                    editSelectParaGraphStart(currentCaret);
                    if (pdfView != null && pdfDocument != null && editTextUndoBean.getParaGraph() != 0 && currentCaret >= 0) {
                        Const.IsEdited = true;
                        List<PDFFolderFont> pdfFolderFonts = pdfView.getPdfFolderFonts();
                        long nativeDocInstance = pdfDocument.getNativeDocInstance();
                        char[] chars = editTextUndoBean.getText().toCharArray();
                        for (char c : chars) {
                            if (currentFolderFont != null) {
                                LogTool.d(TAG, "插入设置好的字体");
                                paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, editTextUndoBean.getParaGraph(), currentCaret, currentFolderFont, c);
                            } else {
                                LogTool.d(TAG, "插入默认字体");
                                paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, editTextUndoBean.getParaGraph(), currentCaret, currentCaretFont, c);
                            }
                            currentCaret++;
                        }
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, editTextUndoBean.getPage());
                        PDFPage selectPageInfo = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, editTextUndoBean.getPage(), false);
                        Const.EditPages.put(selectPageInfo.nativePagesPtr, editTextUndoBean.getPage());
                        refreshCursorPosition();
                        changeRedoUndoList(isUndo, false, editTextUndoBean);
                    }
                    break;
                // "deletePara" types the saved text back into the saved paragraph, starting at the
                // saved start caret.
                case "deletePara":
                    if (pdfView != null && pdfDocument != null && editTextUndoBean.getParaGraph() != 0 && editTextUndoBean.getStartCard() >= 0) {
                        Const.IsEdited = true;
                        List<PDFFolderFont> pdfFolderFonts = pdfView.getPdfFolderFonts();
                        long nativeDocInstance = pdfDocument.getNativeDocInstance();
                        char[] chars = editTextUndoBean.getText().toCharArray();
                        currentCaret = editTextUndoBean.getStartCard();
                        for (char c : chars) {
                            if (currentFolderFont != null) {
                                LogTool.d(TAG, "插入设置好的字体");
                                paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, editTextUndoBean.getParaGraph(), currentCaret, currentFolderFont, c);
                            } else {
                                LogTool.d(TAG, "插入默认字体");
                                paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, editTextUndoBean.getParaGraph(), currentCaret, currentCaretFont, c);
                            }
                            currentCaret++;
                        }
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, editTextUndoBean.getPage());
                        PDFPage selectPageInfo = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, editTextUndoBean.getPage(), false);
                        Const.EditPages.put(selectPageInfo.nativePagesPtr, editTextUndoBean.getPage());
                        refreshCursorPosition();
                        changeRedoUndoList(isUndo, false, editTextUndoBean);
                    }
                    break;
                // "newLine" and "addPara" delete the chars between the saved carets from the end
                // backwards: start 4 and end 7 delete at 7, 6 and 5, three chars. Deleting from
                // the end leaves the lower positions where they were.
                case "newLine":
                case "addPara":
                    if (pdfView != null && currentParaGraph != 0 && currentCaret >= 0) {
                        currentCaret = startCaret = editTextUndoBean.getStartCard();
                        endCaret = editTextUndoBean.getEndCard();
                        Const.IsEdited = true;
                        for (int j = endCaret; j > currentCaret; j--) {
                            LogTool.d(TAG, "删除字符 " + currentCaret);
                            paraGraphTool.deleteChar(currentParaGraph, j);
                        }
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                        PDFPage selectPageInfo = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                        Const.EditPages.put(selectPageInfo.nativePagesPtr, page);
                        refreshCursorPosition();
                        changeRedoUndoList(isUndo, false, editTextUndoBean);
                    }
                    break;
                // "move" converts the entry's swapped points and shifts the paragraph by the
                // resulting delta, ignoring shifts under one unit.
                case "move":
                    float xDown = editTextUndoBean.getxDown();
                    float yDown = editTextUndoBean.getyDown();
                    float endX = editTextUndoBean.getEndX();
                    float endY = editTextUndoBean.getEndY();
                    PointF startPdf = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, xDown, yDown);
                    PointF moveY1 = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, endX, endY);
                    if (startPdf == null || moveY1 == null) return;
                    float x1 = moveY1.x - startPdf.x;
                    float y1 = moveY1.y - startPdf.y;
                    if (x1 == 0 && y1 == 0) return;
                    if (currentParaGraph != 0) {
                        //防止当前点击移动0.0
                        if (Math.abs(x1) >= 1 || Math.abs(y1) >= 1) {
                            Const.IsEdited = true;
                            paraGraphTool.moveTextParaGraph(currentParaGraph, x1, y1);
                            PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                            PDFPage _selectPage1 = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                            Const.EditPages.put(_selectPage1.nativePagesPtr, page);
                            refreshObject();
                            pdfView.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismissOperateWindow();
                                }
                            });
                        }
                    }
                    changeRedoUndoList(isUndo, false, editTextUndoBean);
                    break;
                // Style entries hold the fonts before (PdfFontHashMap) and after
                // (NewPdfFontHashMap) the change for carets start..end-1. The colour of the start
                // caret's old font is applied to the range, and the two maps are swapped so the
                // entry describes the opposite step. Entries are recorded only when end > start,
                // which guarantees the start key is present.
                case "color":
                    startCaret = editTextUndoBean.getStartCard();
                    endCaret = editTextUndoBean.getEndCard();
                    PDFFont pdfFont = editTextUndoBean.getPdfFontHashMap().get(startCaret);
                    final int color = pdfFont.getFontColor();
                    if (startCaret >= 0 && endCaret >= startCaret) {
                        Const.IsEdited = true;
                        HashMap<Integer, PDFFont> pdfFontHashMap = editTextUndoBean.getNewPdfFontHashMap();
                        editTextUndoBean.setNewPdfFontHashMap(editTextUndoBean.getPdfFontHashMap());
                        editTextUndoBean.setPdfFontHashMap(pdfFontHashMap);
                        boolean b1 = paraGraphTool.setSelectCaretsColor(currentParaGraph, startCaret, endCaret, color);
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                        _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                        Const.EditPages.put(_selectPage.nativePagesPtr, page);
                        LogTool.d(TAG, "setCurrentSelectColor: " + b1);
                        if (b1) {
                            refreshObject();
                        }
                    } else if (currentCaret >= 0 && currentCaretFont != null) {
                        if (currentFolderFont == null) {
                            currentFolderFont = currentCaretFont;
                        }
                        currentFolderFont.setFontColor(color);
                    }
                    PDFViewPreferenceUtil.setEditTextColor(color);
                    changeRedoUndoList(isUndo, false, editTextUndoBean);
                    break;
                // "bold" applies setSelectCaretBold to the same range again; the entry stores no
                // font state.
                case "bold":
                    startCaret = editTextUndoBean.getStartCard();
                    endCaret = editTextUndoBean.getEndCard();
                    if (startCaret >= 0 && endCaret >= startCaret && paraGraphTool.setSelectCaretBold(currentParaGraph, startCaret, endCaret)) {
                        Const.IsEdited = true;
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                        _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                        Const.EditPages.put(_selectPage.nativePagesPtr, page);
                        refreshObject();
                    }
                    changeRedoUndoList(isUndo, false, editTextUndoBean);
                    break;
                case "italic":
                    break;
                // "size" restores the old size of the start caret over the range, takes the new
                // bounds from updateChangeGraph and reloads the selection boxes.
                case "size":
                    startCaret = editTextUndoBean.getStartCard();
                    endCaret = editTextUndoBean.getEndCard();
                    pdfFont = editTextUndoBean.getPdfFontHashMap().get(startCaret);
                    final float fontSize = pdfFont.getFontSize();
                    if (startCaret >= 0 && endCaret >= startCaret && currentParaGraph != 0) {
                        Const.IsEdited = true;
                        LogTool.d(TAG, "font Size start " + startCaret + " end " + endCaret);
                        HashMap<Integer, PDFFont> pdfFontHashMap = editTextUndoBean.getNewPdfFontHashMap();
                        editTextUndoBean.setNewPdfFontHashMap(editTextUndoBean.getPdfFontHashMap());
                        editTextUndoBean.setPdfFontHashMap(pdfFontHashMap);
                        boolean b1 = paraGraphTool.setSelectCaretFontSize(currentParaGraph, startCaret, endCaret, fontSize);
                        if (b1) {
                            int[] updateChange = paraGraphTool.updateChangeGraph(currentParaGraph);
                            startCaret = updateChange[0];
                            endCaret = updateChange[1];
                            PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                            PDFPage _selectPage1 = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                            Const.EditPages.put(_selectPage1.nativePagesPtr, page);
                            loadSelectCaretBox(startCaret, endCaret);
                            refreshObject();
                        }
                    } else if (currentCaret >= 0 && currentCaretFont != null) {
                        if (currentFolderFont == null) {
                            currentFolderFont = currentCaretFont;
                        }
                        currentFolderFont.setFontSize(fontSize);
                    }
                    PDFViewPreferenceUtil.setEditTextSize(fontSize);
                    changeRedoUndoList(isUndo, false, editTextUndoBean);
                    break;
                // "font" puts the old font handle back over the range. Unlike colour and size, it
                // moves the entry between stacks only when the native call succeeds.
                case "font":
                    startCaret = editTextUndoBean.getStartCard();
                    endCaret = editTextUndoBean.getEndCard();
                    pdfFont = editTextUndoBean.getPdfFontHashMap().get(startCaret);
                    final long font = pdfFont.getFontInstance();
                    if (startCaret >= 0 && endCaret >= startCaret && pdfView != null) {
                        HashMap<Integer, PDFFont> pdfFontHashMap = editTextUndoBean.getNewPdfFontHashMap();
                        editTextUndoBean.setNewPdfFontHashMap(editTextUndoBean.getPdfFontHashMap());
                        editTextUndoBean.setPdfFontHashMap(pdfFontHashMap);
                        boolean b1 = paraGraphTool.setSelectCaretFont(currentParaGraph, startCaret, endCaret, font);
                        LogTool.d(TAG, "setCurrentSelectFont: " + b1);
                        if (b1) {
                            int[] updateChange = paraGraphTool.updateChangeGraph(currentParaGraph);
                            startCaret = updateChange[0];
                            endCaret = updateChange[1];
                            PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                            PDFPage _selectPage1 = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                            Const.EditPages.put(_selectPage1.nativePagesPtr, page);
                            loadSelectCaretBox(startCaret, endCaret);
                            refreshObject();
                            changeRedoUndoList(isUndo, false, editTextUndoBean);
                        }
                    }
                    break;
            }
        }
        // Runs after the loop, so both stacks end empty, including the redo entries that
        // changeRedoUndoList pushed during the replay.
        clearRedoUndoList();
    }

    /**
     * 删除选中的文本，有选中时返回 false
     */
    public boolean replaceSelectText() {
        // Only a complete selection on a selected paragraph is removed. The bounds are swapped
        // into order in the fields, the range is deleted, the selection is cleared back to -1 and
        // the caret re-read.
        if (startCaret >= 0 && endCaret >= 0 && currentParaGraph != 0) {
            if (startCaret > endCaret) {
                int temp = startCaret;
                startCaret = endCaret;
                endCaret = temp;
            }
            paraGraphTool.deleteSelectChar(currentParaGraph, startCaret, endCaret);
            cleanRectInfo();
            currentCaret = paraGraphTool.getCurrentCaret(currentParaGraph);
            return false;
        }
        return true;
    }

    public boolean isChangeCaret() {
        return changeCaret;
    }

    public void setChangeCaret(boolean changeCaret) {
        this.changeCaret = changeCaret;
    }

    /**
     * Repoints the history entries of a deleted paragraph (oldParaGraph, never null for a delete
     * entry) to the paragraph that replaced it; entries of other paragraphs keep theirs.
     */
    private void repointParaGraph(Long oldParaGraph, long newParaGraph) {
        for (EditTextUndoBean bean : undoList) {
            // The paragraph handle is compared by value through Long.equals, so entries recorded
            // before the delete, and entries derived from them, follow the new paragraph.
            if (oldParaGraph.equals(bean.getParaGraph())) bean.setParaGraph(newParaGraph);
        }
        for (EditTextUndoBean bean : redoList) {
            if (oldParaGraph.equals(bean.getParaGraph())) bean.setParaGraph(newParaGraph);
        }
    }

    /**
     * Puts the selection bounds in ascending order in place, so 9 and 3 become 3 and 9 and the
     * range calls that follow see start <= end.
     */
    private void orderSelectCarets() {
        if (startCaret > endCaret) {
            int temp = startCaret;
            startCaret = endCaret;
            endCaret = temp;
        }
    }

    /**
     * Applies a font by name on BackgroundThread and saves it as the preferred edit font. With a
     * selection, the name is resolved to a handle as in insertFont, the fonts of carets
     * start..end-1 are captured before and after setSelectCaretFont for the history, and the range
     * is re-laid out. With only a caret, the handle becomes the pending font for the next inserted
     * chars.
     */
    public void setCurrentSelectFont(final String name) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                PDFViewPreferenceUtil.setEditTextFont(name);
                orderSelectCarets();
                if (startCaret >= 0 && endCaret >= startCaret && name != null && pdfView != null) {
                    Const.IsEdited = true;
                    LogTool.d(TAG, "setCurrentSelectFont: " + name);
                    // Holds the font handle returned by addFolderFont or addStaFont. 0 means no
                    // font could be added, and the change is skipped.
                    long nativeDocInstance = 0;
                    if (!Arrays.asList(FontMap.fontString).contains(name)) {
                        PDFFolderFont folderFont = null;
                        for (PDFFolderFont fontInfoBean : pdfView.getPdfFolderFonts()) {
                            if (fontInfoBean.getPath().contains(name)) {
                                folderFont = fontInfoBean;
                                break;
                            }
                        }
                        if (folderFont != null && folderFont.getFontInstance() != 0) {
                            nativeDocInstance = PDFDocumentTool.getPDFDocumentToolInstance().addFolderFont(pdfDocument.getNativeDocInstance(), folderFont.getFontInstance(), 134);
                        } else {
                            nativeDocInstance = PDFDocumentTool.getPDFDocumentToolInstance().addStaFont(pdfDocument.getNativeDocInstance(), FontMap.fontString[0], 4);
                        }
                    } else {
                        nativeDocInstance = PDFDocumentTool.getPDFDocumentToolInstance().addStaFont(pdfDocument.getNativeDocInstance(), name, 4);
                    }
                    if (nativeDocInstance != 0) {
                        EditTextUndoBean editTextUndoBean = new EditTextUndoBean();
                        editTextUndoBean.setType("font");
                        // The snapshot loop covers start..end-1, so an entry for carets 2..5
                        // stores fonts for 2, 3 and 4.
                        for (int i = startCaret; i < endCaret; i++) {
                            PDFFont caretFontInfo = ParaGraphTool.getParaGraphInstance().getCaretFontInfo(currentParaGraph, i);
                            editTextUndoBean.putPdfFontHashMap(i, caretFontInfo);
                        }
                        boolean b = paraGraphTool.setSelectCaretFont(currentParaGraph, startCaret, endCaret, nativeDocInstance);
                        for (int i = startCaret; i < endCaret; i++) {
                            PDFFont caretFontInfo = ParaGraphTool.getParaGraphInstance().getCaretFontInfo(currentParaGraph, i);
                            editTextUndoBean.putNewPdfFontHashMap(i, caretFontInfo);
                        }
                        editTextUndoBean.setStartCard(startCaret);
                        editTextUndoBean.setEndCard(endCaret);
                        editTextUndoBean.setPage(page);
                        editTextUndoBean.setParaGraph(currentParaGraph);
                        // An empty range makes no history entry, but the undo UI callback is still
                        // posted.
                        if (endCaret > startCaret) undoList.add(editTextUndoBean);
                        handler.post(() -> undoUICallBack.updateUndoUI());
                        LogTool.d(TAG, "setCurrentSelectFont: " + b);
                        if (b) {
                            // updateChangeGraph returns the selection bounds after re-layout as
                            // [start, end]. They replace the fields before the boxes are rebuilt.
                            int[] updateChange = paraGraphTool.updateChangeGraph(currentParaGraph);
                            startCaret = updateChange[0];
                            endCaret = updateChange[1];
                            PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                            PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                            Const.EditPages.put(_selectPage.nativePagesPtr, page);
                            loadSelectCaretBox(startCaret, endCaret);
                            refreshObject();
                        }
                    }
                } else if (currentCaret >= 0 && currentCaretFont != null && name != null) {
                    long nativeDocInstance = 0;
                    if (Arrays.asList(FontMap.fontString).contains(name)) {
                        nativeDocInstance = PDFDocumentTool.getPDFDocumentToolInstance().addStaFont(pdfDocument.getNativeDocInstance(), name, 4);
                    } else {
                        List<PDFFolderFont> pdfFolderFonts = pdfView.getPdfFolderFonts();
                        PDFFolderFont folderFont = null;
                        if (pdfFolderFonts != null && pdfFolderFonts.size() > 0) {
                            for (PDFFolderFont fontInfoBean : pdfFolderFonts) {
                                if (fontInfoBean.getPath().contains(name)) {
                                    folderFont = fontInfoBean;
                                    break;
                                }
                            }
                        }
                        if (folderFont != null && folderFont.getFontInstance() != 0) {
                            nativeDocInstance = PDFDocumentTool.getPDFDocumentToolInstance().addFolderFont(pdfDocument.getNativeDocInstance(), folderFont.getFontInstance(), 134);
                        } else {
                            nativeDocInstance = PDFDocumentTool.getPDFDocumentToolInstance().addStaFont(pdfDocument.getNativeDocInstance(), FontMap.fontString[0], 4);
                        }
                    }
                    if (nativeDocInstance != 0) {
                        currentFolderFont = BaseSDKTool.getBaseSDKToolInstance().getCaretFontInfo(nativeDocInstance);
                        // Bold and italic for the pending font come from the name: a name
                        // containing "Bold" or "Oblique" sets the flag to 1, otherwise 0. Colour
                        // and size are copied from the caret font.
                        boolean bold = name.contains("Bold");
                        boolean italic = name.contains("Oblique");
                        currentFolderFont.setCaretBold(bold ? 1 : 0);
                        currentFolderFont.setCaretItalic(italic ? 1 : 0);
                        currentFolderFont.setFontColor(currentCaretFont.getFontColor());
                        currentFolderFont.setFontSize(currentCaretFont.getFontSize());
                        LogTool.d(TAG, "设置选中字体" + currentFolderFont.getBaseFontName());
                    }
                }

            }
        });


    }

    /**
     * Applies a font size to the selection, with a history entry of before and after fonts, or to
     * the pending font when only a caret exists. In both cases the size is saved as the preferred
     * edit size.
     */
    public void setCurrentSelectFontSize(final float size) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                orderSelectCarets();
                if (startCaret >= 0 && endCaret >= startCaret && currentParaGraph != 0) {
                    Const.IsEdited = true;
                    LogTool.d(TAG, "font Size start " + startCaret + " end " + endCaret);
                    EditTextUndoBean editTextUndoBean = new EditTextUndoBean();
                    editTextUndoBean.setType("size");
                    for (int i = startCaret; i < endCaret; i++) {
                        PDFFont caretFontInfo = ParaGraphTool.getParaGraphInstance().getCaretFontInfo(currentParaGraph, i);
                        editTextUndoBean.putPdfFontHashMap(i, caretFontInfo);
                    }
                    boolean b = paraGraphTool.setSelectCaretFontSize(currentParaGraph, startCaret, endCaret, size);
                    for (int i = startCaret; i < endCaret; i++) {
                        PDFFont caretFontInfo = ParaGraphTool.getParaGraphInstance().getCaretFontInfo(currentParaGraph, i);
                        editTextUndoBean.putNewPdfFontHashMap(i, caretFontInfo);
                    }
                    editTextUndoBean.setStartCard(startCaret);
                    editTextUndoBean.setEndCard(endCaret);
                    editTextUndoBean.setPage(page);
                    editTextUndoBean.setParaGraph(currentParaGraph);
                    if (endCaret > startCaret) undoList.add(editTextUndoBean);
                    handler.post(() -> undoUICallBack.updateUndoUI());
                    LogTool.d(TAG, "setCurrentSelectFontSize: " + b + " size " + size);
                    if (b) {
                        int[] updateChange = paraGraphTool.updateChangeGraph(currentParaGraph);
                        startCaret = updateChange[0];
                        endCaret = updateChange[1];
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                        PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                        Const.EditPages.put(_selectPage.nativePagesPtr, page);
                        loadSelectCaretBox(startCaret, endCaret);
                        refreshObject();
                    }
                } else if (currentCaret >= 0 && currentCaretFont != null) {
                    if (currentFolderFont == null) {
                        // With no selection, the caret font object itself becomes the pending
                        // font, so the size change also shows in currentCaretFont.
                        currentFolderFont = currentCaretFont;
                    }
                    currentFolderFont.setFontSize(size);
                }
                PDFViewPreferenceUtil.setEditTextSize(size);

            }
        });
    }

    /**
     * Applies a colour to the selection, recording the fonts of carets start..end-1 before and
     * after, or to the pending font when only a caret exists. The colour is saved as preferred
     * either way. The page is rebuilt whether or not the native call reports success.
     */
    public void setCurrentSelectFontColor(final int color) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                orderSelectCarets();
                if (startCaret >= 0 && endCaret >= startCaret) {
                    Const.IsEdited = true;
                    LogTool.d(TAG, "setCurrentSelectColor " + color);
                    EditTextUndoBean editTextUndoBean = new EditTextUndoBean();
                    editTextUndoBean.setType("color");
                    for (int i = startCaret; i < endCaret; i++) {
                        PDFFont caretFontInfo = ParaGraphTool.getParaGraphInstance().getCaretFontInfo(currentParaGraph, i);
                        editTextUndoBean.putPdfFontHashMap(i, caretFontInfo);
                    }
                    boolean b = paraGraphTool.setSelectCaretsColor(currentParaGraph, startCaret, endCaret, color);
                    for (int i = startCaret; i < endCaret; i++) {
                        PDFFont caretFontInfo = ParaGraphTool.getParaGraphInstance().getCaretFontInfo(currentParaGraph, i);
                        editTextUndoBean.putNewPdfFontHashMap(i, caretFontInfo);
                    }
                    editTextUndoBean.setStartCard(startCaret);
                    editTextUndoBean.setEndCard(endCaret);
                    editTextUndoBean.setPage(page);
                    editTextUndoBean.setParaGraph(currentParaGraph);
                    if (endCaret > startCaret) undoList.add(editTextUndoBean);
                    handler.post(() -> undoUICallBack.updateUndoUI());
                    PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                    PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                    Const.EditPages.put(_selectPage.nativePagesPtr, page);
                    LogTool.d(TAG, "setCurrentSelectColor: " + b);
                    if (b) {
                        refreshObject();
                    }
                } else if (currentCaret >= 0 && currentCaretFont != null) {
                    if (currentFolderFont == null) {
                        currentFolderFont = currentCaretFont;
                    }
                    currentFolderFont.setFontColor(color);
                }
                PDFViewPreferenceUtil.setEditTextColor(color);
            }
        });

    }

    /**
     * Applies bold to the selection. The history entry stores only the range and is pushed only
     * when the native call succeeds. With only a caret, the given bold value is set on the pending
     * font.
     */
    public void setCurrentSelectFontBold(final int bold) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                orderSelectCarets();
                if (startCaret >= 0 && endCaret >= startCaret) {
                    Const.IsEdited = true;
                    boolean b = paraGraphTool.setSelectCaretBold(currentParaGraph, startCaret, endCaret);
                    LogTool.d(TAG, "setCurrentSelectFontBold: " + b);
                    EditTextUndoBean editTextUndoBean = new EditTextUndoBean();
                    paraGraphTool.getParaEditorOriginPosition(currentParaGraph);
                    editTextUndoBean.setParaGraph(currentParaGraph);
                    editTextUndoBean.setType("bold");
                    editTextUndoBean.setPage(page);
                    editTextUndoBean.setStartCard(startCaret);
                    editTextUndoBean.setEndCard(endCaret);
                    if (b) {
                        int[] updateChange = paraGraphTool.updateChangeGraph(currentParaGraph);
                        undoList.add(editTextUndoBean);
                        handler.post(() -> undoUICallBack.updateUndoUI());
                        startCaret = updateChange[0];
                        endCaret = updateChange[1];
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                        PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                        Const.EditPages.put(_selectPage.nativePagesPtr, page);
                        loadSelectCaretBox(startCaret, endCaret);
                        refreshObject();
                    }
                } else if (currentCaret >= 0 && currentCaretFont != null) {
                    if (currentFolderFont == null) {
                        currentFolderFont = currentCaretFont;
                    }
                    currentFolderFont.setCaretBold(bold);
                }

            }
        });
    }

    /**
     * Applies italic to the selection and re-lays it out, or sets the given italic value on the
     * pending font. No history entry is made.
     */
    public void setCurrentSelectFontItalic(final int italic) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                orderSelectCarets();
                if (startCaret >= 0 && endCaret >= startCaret) {
                    Const.IsEdited = true;
                    boolean b = paraGraphTool.setSelectCaretItalic(currentParaGraph, startCaret, endCaret);
                    LogTool.d(TAG, "setCurrentSelectFontItalic: " + b);
                    if (b) {
                        int[] updateChange = paraGraphTool.updateChangeGraph(currentParaGraph);
                        startCaret = updateChange[0];
                        endCaret = updateChange[1];
                        LogTool.d(TAG, "setCurrentSelectFontItalic: before" + startCaret + " " + endCaret);
                        LogTool.d(TAG, "setCurrentSelectFontItalic: after" + updateChange[0] + " " + updateChange[1]);

                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                        PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                        Const.EditPages.put(_selectPage.nativePagesPtr, page);
                        loadSelectCaretBox(startCaret, endCaret);
                        refreshObject();
                    }
                } else if (currentCaret >= 0 && currentCaretFont != null) {
                    if (currentFolderFont == null) {
                        currentFolderFont = currentCaretFont;
                    }
                    currentFolderFont.setCaretItalic(italic);
                }


            }
        });
    }

    public void setDownX(float downX) {
        this.downX = downX;
    }

    public void setDownY(float downY) {
        this.downY = downY;
    }

    public void setUndoUICallBack(UndoUICallBack undoUICallBack) {
        this.undoUICallBack = undoUICallBack;
    }

    public void setRedoUICallBack(RedoUICallBack redoUICallBack) {
        this.redoUICallBack = redoUICallBack;
    }

    /**
     * True when either selection bound is above 0, or when boxes exist. Bounds -1 and -1 with no
     * boxes give false, 0 and 5 give true, and 0 and 0 count only if boxes were loaded.
     */
    public boolean hasSelect() {
        return !(startCaret <= 0 && endCaret <= 0) || (selectCharRect != null && selectCharRect.size() > 0);
    }

    public void setFontInfoListener(CursorInfoListener listener) {
        this.cursorInfoListener = listener;
    }

    /**
     * Empties both stacks without touching the document.
     */
    public void clearRedoUndoList() {
        undoList.clear();
        redoList.clear();
    }

    /**
     * Replays the newest undo entry through actionRedoUndoBean, which pops it and pushes its
     * inverse onto the redo stack. With nothing to undo, the loading dialog is dismissed at once.
     */
    public void undoParaGraph(PdfLoadingCallBack pdfLoadingCallBack) {
        if (undoList != null && undoList.size() > 0) {
            EditTextUndoBean editTextUndoBean = undoList.get(undoList.size() - 1);
            Log.d(TAG, "redoParaGraph 目前在undo的: " + editTextUndoBean.getParaGraph());
            actionRedoUndoBean(true, editTextUndoBean, false, pdfLoadingCallBack);
        } else {
            pdfLoadingCallBack.dismissLoadingDialog();
        }

    }

    /**
     * Replays the newest redo entry with isRedo true, so changeRedoUndoList pops it from the redo
     * stack and pushes its inverse back onto the undo stack.
     */
    public void redoParaGraph(PdfLoadingCallBack pdfLoadingCallBack) {
        if (redoList != null && redoList.size() > 0) {
            EditTextUndoBean editTextUndoBean = redoList.get(redoList.size() - 1);
            Log.d(TAG, "redoParaGraph: " + editTextUndoBean.getParaGraph());
            actionRedoUndoBean(true, editTextUndoBean, true, pdfLoadingCallBack);
        } else {
            Log.d(TAG, "redoParaGraph: 走到了这里");
            pdfLoadingCallBack.dismissLoadingDialog();
        }
    }

    public void copySelectText() {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || currentParaGraph == 0) return;
                // The raw selection fields are passed as they are, even when reversed or -1.
                String selectText = paraGraphTool.getSelectText(currentParaGraph, startCaret, endCaret);
                LogTool.d(TAG, selectText + " currentParaGraph:" + currentParaGraph);
                // The selected text stays in the paragraph. The clipboard write runs on the UI
                // thread.
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        Util.copyToClipboardNoToast(pdfView.getContext(), selectText);
                        dismissOperateWindow();
                    }
                });
            }
        });
    }

    /**
     * Copies the whole paragraph text on the UI thread through Util.copyToClipboard, where
     * copySelectText uses the NoToast variant.
     */
    public void copyAllText() {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || currentParaGraph == 0) return;
                String allText = paraGraphTool.getAllText(currentParaGraph);
                LogTool.d(TAG, allText + " currentParaGraph:" + currentParaGraph);
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        Util.copyToClipboard(pdfView.getContext(), allText);
                        dismissOperateWindow();
                    }
                });
            }
        });
    }

    /**
     * Deletes the current paragraph on BackgroundThread. With isUndo true, a "delete" entry is
     * built first, holding the text, page, scroll offsets and a window point for re-creating the
     * paragraph. With time true that point is the paragraph's origin converted to screen and moved
     * 25 units down; otherwise it is the last tap. The entry is pushed only if the delete
     * succeeds. With isUndo false nothing is recorded and the loading dialog is dismissed.
     */
    public void delete(boolean isUndo,boolean time, PdfLoadingCallBack pdfLoadingCallBack) {

        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                Const.IsEdited = true;
                long currentPageGraph = paraGraphTool.getLogicalStructAnalyser(pdfDocument, page);
                String allText = paraGraphTool.getAllText(currentParaGraph);
                EditTextUndoBean editTextUndoBean = new EditTextUndoBean();
                pdfViewX = pdfView.getCurrentXOffset();
                pdfViewY = pdfView.getCurrentYOffset();
                if (isUndo) {
                    float[] paraEditorOriginPosition = paraGraphTool.getParaEditorOriginPosition(currentParaGraph);
                    editTextUndoBean.setParaGraph(currentParaGraph);
                    // Elements 6 and 7 of the origin array are taken as the PDF point converted to
                    // screen coordinates.
                    PointF pdfToScreenPoint = CommonTool.getPdfToScreenPoint(pdfView, page, paraEditorOriginPosition[6], paraEditorOriginPosition[7]);
                    editTextUndoBean.setText(allText);
                    editTextUndoBean.setType("delete");
                    editTextUndoBean.setPage(page);
                    if (time){
                        editTextUndoBean.setWindowX(pdfToScreenPoint.x);
                        editTextUndoBean.setWindowY(pdfToScreenPoint.y + 25f);
                    }else {
                        editTextUndoBean.setWindowX(downX);
                        editTextUndoBean.setWindowY(downY);
                    }
                    editTextUndoBean.setPdfViewCurrentX(pdfViewX);
                    editTextUndoBean.setPdfViewCurrentY(pdfViewY);
                }
                // The page is rebuilt even when the delete fails. The entry is pushed and edit
                // state reset only on success.
                boolean b = paraGraphTool.deleteParaGraph(currentPageGraph, currentParaGraph);
                //刷新页
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                Const.EditPages.put(_selectPage.nativePagesPtr, page);
                if (b) {
                    if (isUndo) {
                        undoList.add(editTextUndoBean);
                        handler.post(() -> undoUICallBack.updateUndoUI());
                    }
                    currentParaGraph = 0;
                    refreshObject();
                    cleanInfo();
                }
                if (!isUndo) {
                    handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                }
            }
        });
    }

    /**
     * Blink loop: each run flips the caret alpha between 0 and 255, redraws and reposts itself.
     * Starting from the 255 set by refreshCursor, the caret hides at 500 ms and shows again at
     * 1000 ms. It runs until removeCallbacks cancels it.
     */
    public class CursorRunnable implements Runnable {

        private CursorRunnable() {
        }

        @Override
        public void run() {
            int alpha = DrawEditTextTool.getInstance().cursorPaint.getAlpha();
            DrawEditTextTool.getInstance().cursorPaint.setAlpha(alpha == 0 ? 255 : 0);
            pdfView.redraw();
            pdfView.postDelayed(this, BLINK);
        }
    }

    /**
     * One-shot: hides the waterPaint mark and redraws. refreshWaterCursor shows the mark again and
     * reschedules this runnable.
     */
    public class WaterCursorRunnable implements Runnable {

        private WaterCursorRunnable() {
        }

        @Override
        public void run() {
            DrawEditTextTool.getInstance().waterPaint.setAlpha(0);
            pdfView.redraw();
        }
    }

    /**
     * Holds the single instance; class initialisation builds it once, on first access.
     */
    public static class EditTextTaskToolHolder {
        public static final EditTextTaskTool INSTANCE = new EditTextTaskTool();

        private EditTextTaskToolHolder() {
        }
    }

    /**
     * Callbacks posted on the UI thread: the caret font when editing starts, and the caret's
     * screen points after each cursor refresh.
     */
    public interface CursorInfoListener {
        public void showCursorInScreen(List<PointF> screenPoints);

        public void showCurrentFontInfo(PDFFont fontInfoBean);
    }

    /**
     * Called from a background thread once a paragraph has been created or re-created, after add
     * mode has been switched off.
     */
    public interface AddModeListener {
        public void addParagraphComplete();
    }

    /**
     * Replays one history entry. The paragraph handle and page are taken from the entry, and the
     * view jumps there on the calling thread. The native work then runs on BackgroundThread by
     * entry type, and most branches post dismissLoadingDialog through handler when done. isUndo
     * enables the stack update, and isRedo picks its direction in changeRedoUndoList.
     */
    public void actionRedoUndoBean(boolean isUndo, EditTextUndoBean mEditTextUndoBean, boolean isRedo, PdfLoadingCallBack pdfLoadingCallBack) {
        currentParaGraph = mEditTextUndoBean.getParaGraph();
        page = mEditTextUndoBean.getPage();
        pdfView.setSelectPage(page);
        // jumpTo is called directly here, while clearRedoUndo posts it to the main thread.
        pdfView.jumpTo(page);
        switch (mEditTextUndoBean.getType()) {
            case "add":
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        Const.IsEdited = true;
                        // Undoing an added paragraph removes it from the page graph of the entry's
                        // page.
                        long currentPageGraph = paraGraphTool.getLogicalStructAnalyser(pdfDocument, page);
                        Log.d(TAG, "run: 当前删除的currentParaGraph" + currentParaGraph);
                        boolean b = paraGraphTool.deleteParaGraph(currentPageGraph, currentParaGraph);
                        //刷新页
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                        PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                        Const.EditPages.put(_selectPage.nativePagesPtr, page);
                        if (b) {
                            currentParaGraph = 0;
                            refreshObject();
                            cleanInfo();
                        }
                        changeRedoUndoList(isUndo, isRedo, mEditTextUndoBean);
                        handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                    }
                });
                break;
            case "delete":
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        Const.IsEdited = true;
                        addMode = false;
                        if (addModeListener != null) {
                            addModeListener.addParagraphComplete();
                        }
                        // For "delete", the document is re-read and the saved scroll restored
                        // before the saved window point is converted, so the new paragraph lands
                        // where the deleted one was. A failed conversion or a 0 handle ends with
                        // only the dialog dismissed.
                        pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                        pdfView.setCurrentXOffset(mEditTextUndoBean.getPdfViewCurrentX());
                        pdfView.setCurrentYOffset(mEditTextUndoBean.getPdfViewCurrentY());
                        PointF screenToPdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, mEditTextUndoBean.getWindowX(), mEditTextUndoBean.getWindowY());
                        if (screenToPdfPoint == null) {
                            handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                            return;
                        }
                        currentParaGraph = paraGraphTool.addParaGraph(pdfDocument, page, screenToPdfPoint.x, screenToPdfPoint.y);//段落地址
                        if (currentParaGraph == 0) {
                            handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                            return;
                        }
                        // The entry's old handle is read as the argument before any change. The
                        // entry itself sits at the end of one of the stacks, so it is repointed
                        // along with the others.
                        repointParaGraph(mEditTextUndoBean.getParaGraph(), currentParaGraph);
                        mEditTextUndoBean.setParaGraph(currentParaGraph);
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                        currentCaret = paraGraphTool.getFirstParaCursor(currentParaGraph);
                        //刷新页
                        PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                        Const.EditPages.put(_selectPage.nativePagesPtr, page);
                        refreshCursorPosition(currentCaret);
                        if (pdfView != null && pdfDocument != null && mEditTextUndoBean.getParaGraph() != 0 && currentCaret >= 0) {
                            Const.IsEdited = true;
                            List<PDFFolderFont> pdfFolderFonts = pdfView.getPdfFolderFonts();
                            long nativeDocInstance = pdfDocument.getNativeDocInstance();
                            char[] chars = mEditTextUndoBean.getText().toCharArray();
                            for (char c : chars) {
                                if (currentFolderFont != null) {
                                    LogTool.d(TAG, "插入设置好的字体");
                                    paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, mEditTextUndoBean.getParaGraph(), currentCaret, currentFolderFont, c);
                                } else {
                                    LogTool.d(TAG, "插入默认字体");
                                    paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, mEditTextUndoBean.getParaGraph(), currentCaret, currentCaretFont, c);
                                }
                                // The caret is advanced by one per char instead of being re-read,
                                // so each char goes after the previous one.
                                currentCaret++;
                            }
                            PDFCoreTool.getInstance().generateContentPage(pdfDocument, mEditTextUndoBean.getPage());
                            PDFPage selectPageInfo = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, mEditTextUndoBean.getPage(), false);
                            Const.EditPages.put(selectPageInfo.nativePagesPtr, mEditTextUndoBean.getPage());
                            refreshCursorPosition();
                            changeRedoUndoList(isUndo, isRedo, mEditTextUndoBean);
                        }
                        handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                    }
                });
                break;
            case "deletePara":
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Types the saved text back at the saved start caret. With a negative
                        // start or no paragraph, nothing changes and the stacks stay as they are.
                        if (pdfView != null && pdfDocument != null && mEditTextUndoBean.getParaGraph() != 0 && mEditTextUndoBean.getStartCard() >= 0) {
                            Const.IsEdited = true;
                            List<PDFFolderFont> pdfFolderFonts = pdfView.getPdfFolderFonts();
                            long nativeDocInstance = pdfDocument.getNativeDocInstance();
                            char[] chars = mEditTextUndoBean.getText().toCharArray();
                            currentCaret = mEditTextUndoBean.getStartCard();
                            for (char c : chars) {
                                if (currentFolderFont != null) {
                                    LogTool.d(TAG, "插入设置好的字体");
                                    paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, mEditTextUndoBean.getParaGraph(), currentCaret, currentFolderFont, c);
                                } else {
                                    LogTool.d(TAG, "插入默认字体");
                                    paraGraphTool.insertCharS(pdfFolderFonts, nativeDocInstance, mEditTextUndoBean.getParaGraph(), currentCaret, currentCaretFont, c);
                                }
                                currentCaret++;
                            }
                            PDFCoreTool.getInstance().generateContentPage(pdfDocument, mEditTextUndoBean.getPage());
                            PDFPage selectPageInfo = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, mEditTextUndoBean.getPage(), false);
                            Const.EditPages.put(selectPageInfo.nativePagesPtr, mEditTextUndoBean.getPage());
                            refreshCursorPosition();
                            changeRedoUndoList(isUndo, isRedo, mEditTextUndoBean);
                        }
                        handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                    }
                });
                break;
            case "newLine":
            case "addPara":
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The guard reads the caret left by the last edit, not the entry. Only
                        // after it passes are the entry's carets loaded, and the chars between
                        // them deleted from the end back.
                        if (pdfView == null || currentParaGraph == 0 || currentCaret < 0) {
                            handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                            return;
                        }
                        startCaret = mEditTextUndoBean.getStartCard();
                        currentCaret = startCaret;
                        endCaret = mEditTextUndoBean.getEndCard();
                        Const.IsEdited = true;
                        for (int j = endCaret; j > currentCaret; j--) {
                            LogTool.d(TAG, "删除字符 " + currentCaret);
                            paraGraphTool.deleteChar(currentParaGraph, j);
                        }
                        PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                        PDFPage selectPageInfo = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                        Const.EditPages.put(selectPageInfo.nativePagesPtr, page);
                        refreshCursorPosition();
                        changeRedoUndoList(isUndo, isRedo, mEditTextUndoBean);
                        handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                    }
                });

                break;
            case "deleteNewLine":
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pdfView != null && currentParaGraph != 0 && mEditTextUndoBean.getStartCard() >= 0) {
                            Const.IsEdited = true;
                            // "deleteNewLine" is the inverse built for an undone line break.
                            // Replaying it inserts the break again at the saved start caret.
                            paraGraphTool.newLine(currentParaGraph, mEditTextUndoBean.getStartCard());
                            PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                            PDFPage selectPageInfo = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                            Const.EditPages.put(selectPageInfo.nativePagesPtr, page);
                            refreshCursorPosition();
                            changeRedoUndoList(isUndo, isRedo, mEditTextUndoBean);
                        }
                        handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                    }
                });
                break;
            case "font":
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The old font handle of the start caret is read from the entry's map
                        // before the bound check. The maps are then swapped, so the entry
                        // describes the reverse change for its next replay.
                        startCaret = mEditTextUndoBean.getStartCard();
                        endCaret = mEditTextUndoBean.getEndCard();
                        PDFFont pdfFont = mEditTextUndoBean.getPdfFontHashMap().get(startCaret);
                        final long color = pdfFont.getFontInstance();
                        if (startCaret < 0 || endCaret < startCaret || pdfView == null) {
                            handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                            return;
                        }
                        HashMap<Integer, PDFFont> pdfFontHashMap = mEditTextUndoBean.getNewPdfFontHashMap();
                        mEditTextUndoBean.setNewPdfFontHashMap(mEditTextUndoBean.getPdfFontHashMap());
                        mEditTextUndoBean.setPdfFontHashMap(pdfFontHashMap);
                        boolean b1 = paraGraphTool.setSelectCaretFont(currentParaGraph, startCaret, endCaret, color);
                        LogTool.d(TAG, "setCurrentSelectFont: " + b1);
                        if (b1) {
                            int[] updateChange = paraGraphTool.updateChangeGraph(currentParaGraph);
                            startCaret = updateChange[0];
                            endCaret = updateChange[1];
                            PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                            PDFPage _selectPage1 = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                            Const.EditPages.put(_selectPage1.nativePagesPtr, page);
                            loadSelectCaretBox(startCaret, endCaret);
                            refreshObject();
                            changeRedoUndoList(isUndo, isRedo, mEditTextUndoBean);
                        }
                        handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                    }
                });
                break;
            case "move":
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same shift as in MoveParaText, computed from the entry's swapped points.
                        // A zero shift or a failed conversion dismisses the dialog and leaves the
                        // stacks untouched.
                        float xDown = mEditTextUndoBean.getxDown();
                        float yDown = mEditTextUndoBean.getyDown();
                        float endX = mEditTextUndoBean.getEndX();
                        float endY = mEditTextUndoBean.getEndY();
                        PointF startPdf = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, xDown, yDown);
                        PointF moveY1 = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, endX, endY);
                        if (startPdf == null || moveY1 == null) {
                            handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                            return;
                        }
                        float x1 = moveY1.x - startPdf.x;
                        float y1 = moveY1.y - startPdf.y;
                        if (x1 == 0 && y1 == 0) {
                            handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                            return;
                        }
                        if (currentParaGraph != 0) {
                            //防止当前点击移动0.0
                            if (Math.abs(x1) >= 1 || Math.abs(y1) >= 1) {
                                Const.IsEdited = true;
                                paraGraphTool.moveTextParaGraph(currentParaGraph, x1, y1);
                                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                                PDFPage _selectPage1 = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                                Const.EditPages.put(_selectPage1.nativePagesPtr, page);
                                refreshObject();
                                pdfView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissOperateWindow();
                                    }
                                });
                            }
                        }
                        changeRedoUndoList(isUndo, isRedo, mEditTextUndoBean);
                        handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                    }
                });
                break;
            case "color":

                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        startCaret = mEditTextUndoBean.getStartCard();
                        endCaret = mEditTextUndoBean.getEndCard();
                        // The colour of the start caret's old font is applied. After the map swap,
                        // the inverse entry carries the new colour, so undo sets the old colour
                        // and redo the new one. For red to blue: undo reads red from the before
                        // map and swaps the maps, and redo then reads blue.
                        PDFFont pdfFont = mEditTextUndoBean.getPdfFontHashMap().get(startCaret);
                        final int color = pdfFont.getFontColor();
                        if (startCaret >= 0 && endCaret >= startCaret) {
                            Const.IsEdited = true;
                            HashMap<Integer, PDFFont> pdfFontHashMap = mEditTextUndoBean.getNewPdfFontHashMap();
                            mEditTextUndoBean.setNewPdfFontHashMap(mEditTextUndoBean.getPdfFontHashMap());
                            mEditTextUndoBean.setPdfFontHashMap(pdfFontHashMap);
                            boolean b1 = paraGraphTool.setSelectCaretsColor(currentParaGraph, startCaret, endCaret, color);
                            PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                            PDFPage _selectPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                            Const.EditPages.put(_selectPage.nativePagesPtr, page);
                            LogTool.d(TAG, "setCurrentSelectColor: " + b1);
                            if (b1) {
                                refreshObject();
                            }
                        } else if (currentCaret >= 0 && currentCaretFont != null) {
                            if (currentFolderFont == null) {
                                currentFolderFont = currentCaretFont;
                            }
                            currentFolderFont.setFontColor(color);
                        }
                        PDFViewPreferenceUtil.setEditTextColor(color);
                        changeRedoUndoList(isUndo, isRedo, mEditTextUndoBean);
                        handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                    }
                });
                break;
            case "bold":
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        startCaret = mEditTextUndoBean.getStartCard();
                        endCaret = mEditTextUndoBean.getEndCard();
                        // With a valid range, the same bold call is applied again. With only a
                        // caret, the pending font's bold flag is set to 0.
                        if (startCaret >= 0 && endCaret >= startCaret) {
                            Const.IsEdited = true;
                            boolean b1 = paraGraphTool.setSelectCaretBold(currentParaGraph, startCaret, endCaret);
                            LogTool.d(TAG, "setCurrentSelectFontBold: " + b1);
                            if (b1) {
                                int[] updateChange = paraGraphTool.updateChangeGraph(currentParaGraph);
                                startCaret = updateChange[0];
                                endCaret = updateChange[1];
                                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                                PDFPage _selectPage1 = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                                Const.EditPages.put(_selectPage1.nativePagesPtr, page);
                                loadSelectCaretBox(startCaret, endCaret);
                                refreshObject();
                            }
                            changeRedoUndoList(isUndo, isRedo, mEditTextUndoBean);
                        } else if (currentCaret >= 0 && currentCaretFont != null) {
                            if (currentFolderFont == null) {
                                currentFolderFont = currentCaretFont;
                            }
                            currentFolderFont.setCaretBold(0);
                        }
                        handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                    }
                });
                break;
            case "italic":
                break;
            case "size":
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The before map's size at the start caret is reapplied, and new bounds
                        // come from updateChangeGraph. The size is also saved as the preferred
                        // edit size.
                        startCaret = mEditTextUndoBean.getStartCard();
                        endCaret = mEditTextUndoBean.getEndCard();
                        PDFFont pdfFont = mEditTextUndoBean.getPdfFontHashMap().get(startCaret);
                        final float fontSize = pdfFont.getFontSize();
                        if (startCaret >= 0 && endCaret >= startCaret && currentParaGraph != 0) {
                            Const.IsEdited = true;
                            LogTool.d(TAG, "font Size start " + startCaret + " end " + endCaret);
                            HashMap<Integer, PDFFont> pdfFontHashMap = mEditTextUndoBean.getNewPdfFontHashMap();
                            mEditTextUndoBean.setNewPdfFontHashMap(mEditTextUndoBean.getPdfFontHashMap());
                            mEditTextUndoBean.setPdfFontHashMap(pdfFontHashMap);
                            boolean b1 = paraGraphTool.setSelectCaretFontSize(currentParaGraph, startCaret, endCaret, fontSize);
                            if (b1) {
                                int[] updateChange = paraGraphTool.updateChangeGraph(currentParaGraph);
                                startCaret = updateChange[0];
                                endCaret = updateChange[1];
                                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                                PDFPage _selectPage1 = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, false);
                                Const.EditPages.put(_selectPage1.nativePagesPtr, page);
                                loadSelectCaretBox(startCaret, endCaret);
                                refreshObject();
                            }
                        } else if (currentCaret >= 0 && currentCaretFont != null) {
                            if (currentFolderFont == null) {
                                currentFolderFont = currentCaretFont;
                            }
                            currentFolderFont.setFontSize(fontSize);
                        }
                        PDFViewPreferenceUtil.setEditTextSize(fontSize);
                        changeRedoUndoList(isUndo, isRedo, mEditTextUndoBean);
                        handler.post(() -> pdfLoadingCallBack.dismissLoadingDialog());
                    }
                });
                break;
        }
    }

    /**
     * Moves a replayed entry to the other stack as its inverse, only when isUndo is true. With
     * undo [A, B], undoing B gives undo [A] and redo [B']; redoing B' gives redo [] and undo [A,
     * B'']. It pops the last element, so the entry given must be the one taken from the end of
     * that stack.
     */
    public void changeRedoUndoList(boolean isUndo, boolean isRedo, EditTextUndoBean editTextUndoBean) {
        if (isUndo) {
            if (!isRedo) {
                undoList.remove(undoList.size() - 1);
                redoList.add(revertEditUndoRedoBean(editTextUndoBean));
            } else {
                redoList.remove(redoList.size() - 1);
                undoList.add(revertEditUndoRedoBean(editTextUndoBean));
            }
        }
    }

    /**
     * Builds the entry that reverses a replayed one. addPara and deletePara, add and delete, and
     * newLine and deleteNewLine swap types, while bold, colour, size, font and move keep theirs.
     * Move swaps its down and end points so the shift reverses. Colour, size and font copy both
     * font maps, which the replay has already swapped on the source. Page, paragraph handle,
     * window point and scroll offsets are copied for every type.
     */
    public EditTextUndoBean revertEditUndoRedoBean(EditTextUndoBean editTextUndoBean) {
        EditTextUndoBean mEditTextUndoBean = new EditTextUndoBean();
        switch (editTextUndoBean.getType()) {
            case "addPara":
                mEditTextUndoBean.setType("deletePara");
                mEditTextUndoBean.setText(editTextUndoBean.getText());
                mEditTextUndoBean.setStartCard(editTextUndoBean.getStartCard());
                mEditTextUndoBean.setEndCard(editTextUndoBean.getEndCard());
                break;
            case "deletePara":
                mEditTextUndoBean.setType("addPara");
                mEditTextUndoBean.setText(editTextUndoBean.getText());
                mEditTextUndoBean.setStartCard(editTextUndoBean.getStartCard());
                mEditTextUndoBean.setEndCard(editTextUndoBean.getEndCard());
                break;
            case "add":
                mEditTextUndoBean.setType("delete");
                mEditTextUndoBean.setText(editTextUndoBean.getText());
                break;
            case "delete":
                mEditTextUndoBean.setType("add");
                mEditTextUndoBean.setText(editTextUndoBean.getText());
                break;
            case "newLine":
            case "deleteNewLine":
                // The newLine and deleteNewLine pair keeps only the carets; the text of a newLine
                // entry is not carried over.
                mEditTextUndoBean.setType(editTextUndoBean.getType().equals("newLine") ? "deleteNewLine" : "newLine");
                mEditTextUndoBean.setStartCard(editTextUndoBean.getStartCard());
                mEditTextUndoBean.setEndCard(editTextUndoBean.getEndCard());
                break;
            case "bold":
                mEditTextUndoBean.setType("bold");
                mEditTextUndoBean.setStartCard(editTextUndoBean.getStartCard());
                mEditTextUndoBean.setEndCard(editTextUndoBean.getEndCard());
                break;
            case "color":
                mEditTextUndoBean.setType("color");
                mEditTextUndoBean.setNewPdfFontHashMap(editTextUndoBean.getNewPdfFontHashMap());
                mEditTextUndoBean.setPdfFontHashMap(editTextUndoBean.getPdfFontHashMap());
                mEditTextUndoBean.setStartCard(editTextUndoBean.getStartCard());
                mEditTextUndoBean.setEndCard(editTextUndoBean.getEndCard());
                break;
            case "size":
                mEditTextUndoBean.setType("size");
                mEditTextUndoBean.setNewPdfFontHashMap(editTextUndoBean.getNewPdfFontHashMap());
                mEditTextUndoBean.setPdfFontHashMap(editTextUndoBean.getPdfFontHashMap());
                mEditTextUndoBean.setStartCard(editTextUndoBean.getStartCard());
                mEditTextUndoBean.setEndCard(editTextUndoBean.getEndCard());
                break;
            case "font":
                mEditTextUndoBean.setType("font");
                mEditTextUndoBean.setPage(editTextUndoBean.getPage());
                mEditTextUndoBean.setNewPdfFontHashMap(editTextUndoBean.getNewPdfFontHashMap());
                mEditTextUndoBean.setPdfFontHashMap(editTextUndoBean.getPdfFontHashMap());
                mEditTextUndoBean.setStartCard(editTextUndoBean.getStartCard());
                mEditTextUndoBean.setEndCard(editTextUndoBean.getEndCard());
                break;
            case "move":
                mEditTextUndoBean.setType("move");
                mEditTextUndoBean.setxDown(editTextUndoBean.getEndX());
                mEditTextUndoBean.setyDown(editTextUndoBean.getEndY());
                mEditTextUndoBean.setEndX(editTextUndoBean.getxDown());
                mEditTextUndoBean.setEndY(editTextUndoBean.getyDown());
                break;
        }
        mEditTextUndoBean.setPage(editTextUndoBean.getPage());
        mEditTextUndoBean.setParaGraph(editTextUndoBean.getParaGraph());
        mEditTextUndoBean.setWindowX(editTextUndoBean.getWindowX());
        mEditTextUndoBean.setWindowY(editTextUndoBean.getWindowY());
        mEditTextUndoBean.setPdfViewCurrentX(editTextUndoBean.getPdfViewCurrentX());
        mEditTextUndoBean.setPdfViewCurrentY(editTextUndoBean.getPdfViewCurrentY());
        return mEditTextUndoBean;
    }

    /**
     * Shows the operate window of type noSelect beside the drag mark box from DrawEditTextTool.
     * This happens on the UI thread and only while BackgroundThread.running is true; an empty box
     * shows nothing. The view's translationY is added to y because transformInputMethod can shift
     * the view up for the keyboard.
     */
    public void showPauseText(final PDFView pdfView, float pdfViewX, float pdfViewY) {
        if (BackgroundThread.running) {
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    RectF rectF = DrawEditTextTool.getInstance().getWaterRect();
                    if (rectF == null || rectF.isEmpty()) {
                        return;
                    }
                    if (editTextWindow == null) {
                        editTextWindow = new EditTextWindow(pdfView);
                    }
                    float translationY = pdfView.getTranslationY();
                    LogTool.d(TAG, "showPauseText");
                    showOperateWindow(pdfView, (int) (rectF.left + rectF.width()), (int) (rectF.top + pdfView.getCurrentYOffset() + editTextWindow.getmHeight() / 2 + translationY), EditTextWindow.Type.noSelect);
                }
            });
        }
    }
}
