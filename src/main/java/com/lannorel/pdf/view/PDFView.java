/*
 * Displays a decoded PDF document as one scrolling strip of pages inside a RelativeLayout, keeping
 * the scroll offsets, zoom and load State that the animation, gesture and render helpers all read
 * and change through this view. load() starts a background decoding task, and loadComplete() then
 * stores the PDFLayoutManager, turns gestures on and jumps to the default page. moveTo() clamps or
 * centres each new offset against the document length and the view size, then notifies the
 * callbacks and redraws. loadPageByOffset(), showPage() and loadPages() cancel pending background
 * work and ask DocumentRenderTool for the parts now in view, and onBitmapRendered() caches each
 * finished part. The view must be recycled before load() can be called again, and every layout
 * change recalculates page sizes and then restores the relative scroll position.
 */
package com.lannorel.pdf.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.lannorel.pdf.core.androidfont.AndroidFontInfoTool;
import com.lannorel.pdf.exception.PageOpenException;
import com.lannorel.pdf.exception.PasswordErrorException;
import com.lannorel.pdf.manager.AnimationManager;
import com.lannorel.pdf.manager.BitmapCacheManager;
import com.lannorel.pdf.manager.GestureManager;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDFFolderFont;
import com.lannorel.pdf.model.PagePart;
import com.lannorel.pdf.model.Size;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.task.DecodingDocumentTask;
import com.lannorel.pdf.tools.drawtool.DrawToolController;
import com.lannorel.pdf.tools.task.DocumentRenderTool;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.SearchTextTaskTool;
import com.lannorel.pdf.tools.task.SelectTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.FitType;
import com.lannorel.pdf.utils.LoadViewStatus;
import com.lannorel.pdf.utils.MathUtils;
import com.lannorel.pdf.utils.PDFMode;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.RenderPDFColor;
import com.lannorel.pdf.utils.SnapEdge;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.utils.tool.PathUtils;
import com.lannorel.pdf.utils.tool.SoftInputUtil;
import com.lannorel.pdf.view.listener.Callbacks;
import com.lannorel.pdf.view.listener.OnDocumentPasswordErrorListener;
import com.lannorel.pdf.view.listener.OnDrawListener;
import com.lannorel.pdf.view.listener.OnErrorListener;
import com.lannorel.pdf.view.otherview.PdfEditText;
import com.lannorel.pdf.view.otherview.seekbar.PDFSeekBar;
import com.lannorel.pdf.view.otherview.seekbar.SeekBarHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Offsets, zoom, state and the layout manager live here; the helpers created in init receive this
 * view and work through its public methods and fields.
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = PDFView.class.getSimpleName();

    /**
     * String-to-Integer map that is only stored, cleared, returned or replaced here; this class
     * never reads its entries itself.
     */
    private HashMap<String, Integer> markHashMap = new HashMap<>();

    /**
     * Default zoom bounds; 1.0 is the fitted page size, and recycle() also resets zoom to 1
     * directly.
     */
    public static final float DEFAULT_MIN_SCALE = 1.0f;
    public static final float DEFAULT_MID_SCALE = 2.0f;
    public static final float DEFAULT_MAX_SCALE = 10.0f;
    /**
     * don't allow to zoom less then this value
     */
    private float minZoom = DEFAULT_MIN_SCALE;
    /**
     * mid zoom it's value between minZoom and maxZoom
     */
    private float midZoom = DEFAULT_MID_SCALE;
    /**
     * don't allow to zoom bigger than this value
     */
    private float maxZoom = DEFAULT_MAX_SCALE;
    /**
     * Filled in onDraw only when the view has no background Drawable.
     */
    private int backgroundColor = Color.parseColor("#EEEEEE");
    /**
     * Switched by opEditImage/openEditText or setPdfMode; other code reads it through getPdfMode.
     */
    private PDFMode pdfMode = PDFMode.Common;
    private AnnotationMode annotationMode = AnnotationMode.none;

    private GestureManager gestureManager;
    /**
     * Each loadPages() starts a new set in it, and recycle(true) releases it; it is public so
     * render code outside this view can reach it.
     */
    public BitmapCacheManager bitmapCacheManager;

    /**
     * Stored and exposed through the accessors only; this class does not act on it.
     */
    private boolean removeTrailMark = false;
    //dx = left/right (horizontal) dy = top/bottom (vertical)
    private float currentXOffset = 0;
    /**
     * Together with currentXOffset this is the position of the strip's top-left corner in view
     * pixels: zero or negative while scrolled into content larger than the view, positive when
     * moveTo centres content smaller than the view.
     */
    private float currentYOffset = 0;
    /**
     * The zoom level
     */
    private float zoom = DEFAULT_MIN_SCALE;

    /**
     * Starts true so the first load() is allowed; load() sets it false and recycle() sets it back.
     * While it is true, showPage ignores requests and onDraw paints only the background.
     */
    public boolean recycled = true;
    /**
     * Current state of the view
     */
    private State state = State.DEFAULT;

    private boolean nightMode = true;

    /**
     * The renderer used to render pages
     */
    public DocumentRenderTool pageLoaderTool;
    /**
     * Singleton; onDraw asks it to paint selection tools in document coordinates.
     */
    private DrawToolController drawToolController;

    /**
     * isShowInput follows the soft keyboard through the SoftInputUtil callback, so showInput and
     * hideInput can skip redundant keyboard calls.
     */
    private InputMethodManager input;
    private boolean isShowInput = false;
    private PdfEditText textView;

    /**
     * The document decoding task
     */
    private DecodingDocumentTask decodingDocumentTask;

    private AnimationManager animationManager;
    /**
     * Page index that the no-argument refreshAnno() re-renders.
     */
    private int selectPage;

    /**
     * Replaced by an empty Callbacks in recycle(true), so every listener registered on it is
     * dropped on such a recycle and on detach.
     */
    public Callbacks callbacks = new Callbacks();

    /**
     * These layout settings reach pdfLayoutManager only in reloadLayout (fit type also in the mode
     * setters); their plain setters alone do not change the current layout.
     */
    private FitType pageFitType = FitType.WIDTH;
    private boolean fitEachPage = true;
    /**
     * Page that loadComplete jumps to once decoding finishes.
     */
    private int defaultPage = 0;
    // layout manager orientation - vertical / horizontal
    private boolean swipeVertical = true;
    private boolean enableSwipe = true;
    private boolean doubleTapEnabled = true;
    /**
     * When false, findSnapEdge returns NONE and performPageSnap does nothing.
     */
    private boolean pageSnap = true;
    private boolean bestQuality = false;
    // annotation rendering
    private boolean annotationRendering = false;
    private boolean renderDuringScale = false;
    private boolean enableAntialiasing = true;
    /**
     * Pixel value; setSpacing converts from dp before storing it.
     */
    private int spacingPx = 0;
    private boolean autoSpacing = false;
    private boolean pageFling = true;

    /**
     * Null until loadComplete; most public methods return early while it is null, but several
     * (showPage, setPositionOffset, documentFitsView, pageFillsScreen) read it without a check and
     * need a loaded document.
     */
    public PDFLayoutManager pdfLayoutManager;
    private String path;
    /**
     * True only after loadComplete has called setupLayout on the seek bar; it gates destroyLayout
     * in recycle and the rebuild in reloadLayout.
     */
    private boolean isScrollHandleInit = false;
    private SeekBarHandle seekBarHandle;

    /** 加载本地字体*/
    private List<PDFFolderFont> pdfFolderFonts;
    /**
     * Makes scanLocalFont scan the font folders only once per view.
     */
    private boolean loadFontStatus = false;

    /**
     * Set from outside; onSizeChanged calls load() on it, and recycle() clears it.
     */
    private PDFInfo PDFInfo;

    /**
     * Changed by showPage (after clamping the index through the layout manager) or by the setter;
     * moveTo only reports it and does not recompute it.
     */
    private int currentPage;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Pages to pass to the OnDrawAll listener on the next onDraw; the list is emptied after each
     * draw, so an entry is drawn once and a duplicate is drawn twice. 10 is only the initial
     * capacity.
     */
    public List<Integer> onDrawPagesNums = new ArrayList<>(10);


    /**
     * Adds the anti-alias and bitmap-filter paint flags and clears none; onDraw installs it when
     * enableAntialiasing is true.
     */
    private final PaintFlagsDrawFilter antialiasFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);


    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * Passed to the DecodingDocumentTask in load(), so setLicense must be called before load() to
     * take effect.
     */
    private String license = "";

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public PDFView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        // Every constructor ends up here, so init runs once per instance.
        init(context);
    }

    /**
     * Returns at once in the layout-editor preview, which leaves all helpers null; onDraw,
     * computeScroll and onSizeChanged check isInEditMode for the same reason. BackgroundThread is
     * prepared before any helper is built, and animationManager is built before gestureManager
     * because the gesture manager receives it.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        BackgroundThread.prepareThread();
        bitmapCacheManager = new BitmapCacheManager(getContext());
        animationManager = new AnimationManager(this);
        gestureManager = new GestureManager(this, animationManager);
        pageLoaderTool = new DocumentRenderTool(this);
        drawToolController = DrawToolController.getInstance();

        // invisible edit text used to receive soft keyboard input
        textView = new PdfEditText(context);
        textView.setMaxHeight(100);
        textView.setAlpha(0f);
        addView(textView);
        input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Casts the context to Activity, so the view has to be created with an Activity context or
        // a ClassCastException is thrown.
        new SoftInputUtil().attachSoftInput((Activity) context, this,
                (isShow, height, offset) -> this.isShowInput = isShow);

        // A ViewGroup skips onDraw by default; without this the pages and the background would
        // never be painted.
        setWillNotDraw(false);
        // Pushes the saved colour preference into the core renderer before anything is rendered.
        changeDisplayMode(PDFViewPreferenceUtil.getPDFColor(context));
    }


    /**
     * Becomes true on the first onSizeChanged; it can also be set from outside.
     */
    private boolean hasSize = false;


    /**
     * Re-renders annotations for one page; background tasks are cancelled only when isCancel is
     * true. It does nothing until a document has been loaded.
     */
    public void refreshAnno(int pageIndex, boolean isCancel) {
        if (pdfLayoutManager == null) {
            return;
        }

        if (isCancel) BackgroundThread.cancelTasks();
        pageLoaderTool.refreshPagesAnno(pageIndex);
        LogTool.d(TAG, "load refreshPagesAnno");
    }

    /**
     * Uses selectPage and goes through the one-argument overload, so queued tasks are always
     * cancelled.
     */
    public void refreshAnno(){
        refreshAnno(getSelectPage());
    }

    /**
     * Same as refreshAnno(pageIndex, true).
     */
    public void refreshAnno(int pageIndex) {
        if (pdfLayoutManager == null) {
            return;
        }
        BackgroundThread.cancelTasks();
        pageLoaderTool.refreshPagesAnno(pageIndex);
        LogTool.d(TAG, "load refreshPagesAnno");
    }

    /**
     * Cancels queued tasks before re-rendering every page so older results cannot land over the
     * new ones.
     */
    public void refreshEditorView() {
        if (pdfLayoutManager == null) {
            return;
        }
        BackgroundThread.cancelTasks();
        pageLoaderTool.refreshPages();
        LogTool.d(TAG, "load refreshEditorView");
    }

    /**
     * Run after a colour change: the passive bitmap cache is dropped so old-coloured bitmaps are
     * not reused, then annotations are re-rendered for each page that getVisiblePage(true)
     * returns.
     */
    public void refreshPDFViewColor(){
        BackgroundThread.cancelTasks();
        if (bitmapCacheManager != null){
            bitmapCacheManager.recyclePassiveCache();
        }
        if (pageLoaderTool != null){
            List<DocumentRenderTool.RenderRange> renderRanges = pageLoaderTool.getVisiblePage(true);
            for (DocumentRenderTool.RenderRange range: renderRanges) {
                pageLoaderTool.refreshPagesAnno(range.getPage());
            }
        }
    }


    /**
     * The error listener is read before recycle(true), because that call replaces callbacks with
     * an empty instance and the listener would be lost. The redraw then paints only the
     * background, since recycled is now true. Without a listener the exception is only logged.
     */
    public void loadError(Exception t) {
        state = State.ERROR;
        OnErrorListener onErrorListener = callbacks.getOnError();
        recycle(true);
        redraw();
        if (onErrorListener != null) {
            onErrorListener.onError(t);
        } else {
            Log.e("PDFView", "load pdf error", t);
        }
    }

    /**
     * Unlike loadError, this neither recycles nor redraws; it only notifies the password listener
     * or logs the message.
     */
    public void loadErrorPassword(PasswordErrorException e){
        OnDocumentPasswordErrorListener documentPasswordErrorListener = callbacks.getOnDocumentPasswordErrorListener();
        if (documentPasswordErrorListener != null) {
            documentPasswordErrorListener.onError(e);
        } else {
            LogTool.d(TAG,e.getMessage());
        }
    }


    /**
     * Clears the text-editing tool so that only the image tool holds editing state in this mode.
     */
    public void opEditImage() {
        setPdfMode(PDFMode.EditImage);
        EditTextTaskTool.getInstance().clean();
    }

    /**
     * Mirror of opEditImage: clears the image tool, then shows the text boxes.
     */
    public void openEditText() {
        setPdfMode(PDFMode.EditText);
        EditImageTaskTool.getInstance().cleanInfo();
        showTextEditBox();
    }

    /**
     * Loads the paragraph rectangles and redraws so the boxes appear straight away.
     */
    public void showTextEditBox() {
        pageLoaderTool.loadEditorParaRect();
        redraw();
    }

    /**
     * Called when opening a pdf page failed.
     *
     * @param t The exception holding the page index and the cause.
     */
    public void onPageError(PageOpenException t) {
        // callOnPageError returns false when no listener handled the error; only then is it
        // logged.
        if (!callbacks.callOnPageError(t.getPage(), t.getCause())) {
            Log.e(TAG, "无法打开page " + t.getPage(), t.getCause());
        }
    }



    /**
     * Uses the offset along the swipe axis. Above -1 (at the start or centred) it returns page 0;
     * within one pixel of the scroll end it returns the last page; otherwise it returns the page
     * under the view centre, at document position -(off - viewSize/2). Example: height 1000 and
     * yOffset -2500 give position 3000. It needs a loaded pdfLayoutManager.
     */
    public int findFocusPage(float xOffset, float yOffset) {
        float off = swipeVertical ? yOffset : xOffset;
        float viewSize = swipeVertical ? getHeight() : getWidth();

        if (off > -1) return 0;
        else if (off < -pdfLayoutManager.getDocLen(zoom) + viewSize + 1)
            return pdfLayoutManager.getPagesCount() - 1;
        return pdfLayoutManager.getPageAtOffset(-(off - viewSize / 2), zoom);
    }

    /**
     * Find the edge of the given page to snap to
     *
     * @param page page index
     * @return edge to snap to
     */
    public SnapEdge findSnapEdge(int page) {
        // offset is the view offset that puts the page start at the view start. If the page fits
        // in the view, it is centred. If currentOffset >= offset, the page start is visible, so
        // START. If the page end (offset - pageLength) lies inside the view, END. Otherwise the
        // page covers the view and there is nothing to snap. Example: height 1000, page at 2000
        // long 1500: -1800 gives START, -3000 gives END, -2200 gives NONE.
        if (!pageSnap || page < 0 || pdfLayoutManager == null) {
            return SnapEdge.NONE;
        }
        float currentOffset = swipeVertical ? currentYOffset : currentXOffset;
        float offset = -pdfLayoutManager.getPageOffset(page, zoom);
        int length = swipeVertical ? getHeight() : getWidth();
        float pageLength = pdfLayoutManager.getPageLength(page, zoom);

        if (length >= pageLength) {
            return SnapEdge.CENTER;
        } else if (currentOffset >= offset) {
            return SnapEdge.START;
        } else if (offset - pageLength > currentOffset - length) {
            return SnapEdge.END;
        } else {
            return SnapEdge.NONE;
        }
    }

    /**
     * Animate to the nearest snapping position for the current page
     */
    public void performPageSnap() {
        // Snap offsets are document positions, so they are negated to become view offsets; only
        // the axis along the swipe direction is animated.
        if (!pageSnap || pdfLayoutManager == null || pdfLayoutManager.getPagesCount() == 0) {
            return;
        }
        int centerPage = findFocusPage(currentXOffset, currentYOffset);
        SnapEdge edge = findSnapEdge(centerPage);
        if (edge == SnapEdge.NONE) {
            return;
        }

        float offset = snapOffsetForPage(centerPage, edge);
        if (swipeVertical) {
            animationManager.startYAnimation(currentYOffset, -offset);
        } else {
            animationManager.startXAnimation(currentXOffset, -offset);
        }
    }

    /**
     * Get the offset to move to in order to snap to the given page edge
     *
     * @param pageIndex page index
     * @param edge      edge to snap to
     * @return snap offset
     */
    public float snapOffsetForPage(int pageIndex, SnapEdge edge) {
        // Returns a positive document position for the view start. CENTER: page at 2000 long 800
        // in a 1000 view gives 2000 - 500 + 400 = 1900, which leaves 100 px on each side. END: a
        // page at 2000 long 1500 gives 2000 - 1000 + 1500 = 2500, so the view ends at the page
        // end, 3500.
        float offset = pdfLayoutManager.getPageOffset(pageIndex, zoom);

        float length = swipeVertical ? getHeight() : getWidth();
        float pageLength = pdfLayoutManager.getPageLength(pageIndex, zoom);

        if (edge == SnapEdge.CENTER) {
            offset = offset - length / 2f + pageLength / 2f;
        } else if (edge == SnapEdge.END) {
            offset = offset - length + pageLength;
        }
        return offset;
    }

    /**
     * Called when the document has been decoded
     * Sets up the scroll handle and jumps to the default page
     *
     * @param pdfLayoutManager layout manager of the decoded document
     */

    public void loadComplete(PDFLayoutManager pdfLayoutManager) {
        // State becomes LOADED first, so the first rendered part moves it to SHOWN. The layout
        // manager is stored before the seek bar and jumpTo read it. Gestures are enabled only now,
        // and jumpTo ends in showPage and loadPages, which starts rendering.
        state = State.LOADED;
        // 解析完成
        LogTool.d(TAG, "loadComplete: ");
        // 此处赋值pdfLayoutManager 非空
        this.pdfLayoutManager = pdfLayoutManager;
        if (seekBarHandle != null) {
            seekBarHandle.setupLayout(PDFView.this);
            isScrollHandleInit = true;
        }

        gestureManager.enable();

        callbacks.callOnLoadComplete(pdfLayoutManager.getPagesCount());

        jumpTo(defaultPage, false);
    }

    /**
     * Load the pages visible at the current position
     */
    public void loadPages() {
        // Pending tasks are cancelled and a new cache set is started before new parts are
        // requested, so results for the old position are not mixed in.
        if (pdfLayoutManager == null) {
            return;
        }

        // Cancel all current tasks
        BackgroundThread.cancelTasks();

        bitmapCacheManager.makeANewSet();
        pageLoaderTool.loadPages();
        redraw();
        LogTool.d(TAG, "load loadPages");
    }

    /**
     * Get page number at given offset
     *
     * @param positionOffset scroll offset between 0 and 1 总偏移的百分比
     * @return page number at given offset, starting from 0
     */
    public int getPageAtPositionOffset(float positionOffset) {

        // Scales the fraction by the full document length, not by the scrollable range that
        // getPositionOffset uses. Example: 0.5 with a length of 10000 looks up the page at 5000.
        return pdfLayoutManager.getPageAtOffset(pdfLayoutManager.getDocLen(zoom) * positionOffset, zoom);
    }

    /**
     * Open page if current offset is a new page offset
     */
    public void loadPageByOffset() {
        // Finds the page under the centre of the view. A valid page that differs from currentPage
        // goes through showPage, which also loads pages; in any other case, including out-of-range
        // results, only loadPages runs, so rendering is refreshed either way.
        if (pdfLayoutManager == null) {
            return;
        }

        if (pdfLayoutManager.getPagesCount() == 0) {
            return;
        }

        float offset;
        int viewSize;
        if (swipeVertical) {
            offset = currentYOffset;
            viewSize = getHeight();
        } else {
            offset = currentXOffset;
            viewSize = getWidth();
        }
        float screenCenter = viewSize / 2.0f;


        int page = pdfLayoutManager.getPageAtOffset(-(offset - screenCenter), zoom);

        if (page >= 0 && page <= pdfLayoutManager.getPagesCount() - 1 && page != getCurrentPage()) {
            showPage(page);
        } else {
            loadPages();
        }
    }


    /**
     * Move relativeTo the given offset
     *
     * @param dx change in X in pixels
     * @param dy change in Y in pixels
     */
    public void moveRelativeTo(float dx, float dy) {
        // Passes through moveTo, so the same clamping applies and the seek bar is updated.
        moveTo(currentXOffset + dx, currentYOffset + dy);
    }

    /**
     * Change current offset
     *
     * @param offsetX    new X offset in pixels
     * @param offsetY    new Y offset in pixels
     * @param hangScroll update handle
     */
    public void moveTo(float offsetX, float offsetY, boolean hangScroll) {
        // Cross axis: a widest page narrower than the view is centred (width 1080, page 900 gives
        // 540 - 450 = 90); otherwise the offset is kept between width - page and 0. getWidth()/2
        // is integer division.
        if (pdfLayoutManager == null) {
            return;
        }

        if (swipeVertical) {
            // Check X offset
            float scaledPageWidth = toCurrentScale(this.pdfLayoutManager.getMaxPageWidth());
            LogTool.d(TAG, "竖直滑动 缩放 scaledPageWidth " + this.pdfLayoutManager.getMaxPageSize().toString());
            LogTool.d(TAG, "竖直滑动 缩放 getWidth()" + getWidth());
            if (scaledPageWidth < getWidth()) {
                offsetX = getWidth() / 2 - scaledPageWidth / 2;
            } else {

                if (offsetX > 0) {
                    offsetX = 0;
                } else if (offsetX + scaledPageWidth < getWidth()) {
                    offsetX = getWidth() - scaledPageWidth;
                }
            }

            // Check Y offset
            float contentHeight = pdfLayoutManager.getDocLen(zoom);
            LogTool.d(TAG, "moveTo contentHeight 显示" + contentHeight);
            LogTool.d(TAG, "moveTo getHeight 显示" + getHeight());
            // A document shorter than the view is centred and shifted by half of (bottomMargin -
            // topMargin), e.g. height 2000, content 1200 and a bottom margin of 100 give 400 + 50
            // = 450. This needs the parent to supply MarginLayoutParams. Otherwise the offset is
            // held between -(content - height) and 0.
            if (contentHeight < getHeight()) { // whole document height visible on screen
                offsetY = 0 + (getHeight() / 2 - contentHeight / 2);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                int offset = params.bottomMargin - params.topMargin;
                LogTool.d(TAG, "move to offset 显示" + offset);
                int offsetMargin = offset == 0 ? 0 : offset / 2;
                offsetY += offsetMargin;
                LogTool.d(TAG, "move to offset offsetY 显示" + offsetY);
            } else {
                if (offsetY > 0) { // top of document
                    offsetY = 0;
                } else if (offsetY + contentHeight < getHeight()) { // bottom of document
                    offsetY = -contentHeight + getHeight();
                }
            }


        } else {
            // Check Y offset
            float scaledPageHeight = toCurrentScale(pdfLayoutManager.getMaxPageHeight());
            // Horizontal layout: the same rules with the axes swapped; here only the cross-axis
            // centring adds the margin shift.
            if (scaledPageHeight < getHeight()) { // 如果视图高度> 最大page的高度
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                int offset = params.bottomMargin - params.topMargin;
                int offsetMargin = offset == 0 ? 0 : offset / 2;

                SizeF maxPageSize = pdfLayoutManager.getMaxPageSize();
                LogTool.d(TAG, "水平滑动 缩放 scaledPageHeight < getHeight()");
                LogTool.d(TAG, "水平滑动 缩放 scaledPageHeight " + maxPageSize.toSize());
                LogTool.d(TAG, "水平滑动 缩放 getHeight()" + getHeight());
                // 水平滑动居中
                offsetY = getHeight() / 2 - scaledPageHeight / 2 + offsetMargin;
            } else {
                LogTool.d(TAG, "水平滑动 缩放 scaledPageHeight 》= getHeight()");
                if (offsetY > 0) { // top visible
                    offsetY = 0;
                } else if (offsetY + scaledPageHeight < getHeight()) { // bottom of document
                    offsetY = getHeight() - scaledPageHeight;
                }
            }

            // Check X offset
            float contentWidth = pdfLayoutManager.getDocLen(zoom);
            // Centring along the scroll axis adds no margin shift here, unlike the vertical case.
            if (contentWidth < getWidth()) { // whole document width visible on screen
                offsetX = (getWidth() - contentWidth) / 2;
            } else {
                if (offsetX > 0) { // left visible
                    offsetX = 0;
                } else if (offsetX + contentWidth < getWidth()) { // right visible
                    offsetX = -contentWidth + getWidth();
                }
            }
        }

        // Offsets are stored before the fraction is computed from them. The seek bar moves only
        // when hangScroll is set and the unzoomed document is longer than the view, and the page
        // callback reports currentPage as last set by showPage.
        currentXOffset = offsetX;
        currentYOffset = offsetY;
        LogTool.d(TAG, "currentXOffset: " + currentXOffset);
        LogTool.d(TAG, "currentYOffset: " + currentYOffset);
        float progress = getPositionOffset();

        if (hangScroll && seekBarHandle != null && !documentFitsView()) {
            seekBarHandle.setScroll(progress);
        }

        callbacks.callOnViewScroll(currentXOffset, currentYOffset);
        callbacks.callOnPageScroll(getCurrentPage(), progress);

        redraw();
    }

    /**
     * Change current offset and update the scroll handle
     *
     * @param xOffset new X offset in pixels
     * @param yOffset new Y offset in pixels
     */
    public void moveTo(float xOffset, float yOffset) {
        // Same as the three-argument form with the seek bar updated.
        moveTo(xOffset, yOffset, true);
    }

    /**
     * Called when all bitmaps for part have been render
     *
     * @param part The part rendered
     */
    public void onBitmapRendered(PagePart part) {
        // when it is first rendered
        if (state == State.LOADED) {
            // The first part after loadComplete moves LOADED to SHOWN and fires onRender once;
            // onDraw draws only in SHOWN, so the view shows just its background until this
            // happens.
            LogTool.d(TAG, "onBitmapRendered: 首次加载");
            state = State.SHOWN;
            callbacks.callOnRender(pdfLayoutManager.getPagesCount());
        }
        // Thumbnails and normal parts are cached; edit parts replace the cached part for that page
        // and report the page through callOnRenderOther.
        if (part.isThumbnail()){
            bitmapCacheManager.cacheThumbnail(part);
        }else if (part.isEdit()) {
            bitmapCacheManager.refreshPart(part);
            callbacks.callOnRenderOther(part.getPage());

        }else {
            bitmapCacheManager.cachePart(part);
        }

        redraw();
    }

    /**
     * @return offset 滚动的偏移量 between 0 and 1
     */
    public float getPositionOffset() {
        // Fraction of the scrollable range, not of the whole document. Example: length 5000,
        // height 1000 and yOffset -2000 give 2000 / 4000 = 0.5. A document no longer than the view
        // returns 0, which also avoids a zero or negative divisor, and the result is limited to
        // 0..1.
        float offset = 0;
        if (pdfLayoutManager != null) {
            if (swipeVertical) {
                if(pdfLayoutManager.getDocLen(zoom) <= getHeight()){
                    offset = 0;
                }else {
                    offset = -currentYOffset / (pdfLayoutManager.getDocLen(zoom) - getHeight());
                }
            } else {
                 if (pdfLayoutManager.getDocLen(zoom) <= getWidth()) {
                     offset = 0;
                 }else {
                     offset = -currentXOffset / (pdfLayoutManager.getDocLen(zoom) - getWidth());
                 }
            }
        }
        return MathUtils.limit(offset, 0, 1);
    }


    /**
     * Clears every tool singleton, then stops animation, gestures and tasks. With isCache it also
     * releases the bitmaps and drops the listeners. Offsets, zoom, state, the edit map and the
     * path are reset; pdfLayoutManager is left as it is, so the recycled flag and the state are
     * what stop drawing.
     */
    public void recycle(boolean isCache) {
        AnnotationTaskTool.getInstance().clean();
        AnnotationTaskTool.getInstance().forceClean();
        SelectTextTaskTool.getInstance().clean();
        SearchTextTaskTool.getInstance().clean();
        EditImageTaskTool.getInstance().clean();
        EditTextTaskTool.getInstance().clean();
        recycled = true;

        PDFInfo = null;

        if (animationManager != null) {
            animationManager.stopAll();
        }

        if (gestureManager != null) {
            gestureManager.disable();
        }


        // Stop tasks
        cancelAllTask();
        // Clear caches
        if (isCache && bitmapCacheManager != null) {
            bitmapCacheManager.recycle();
        }

        // The handle is dropped whether or not it was set up, so it must be set again before the
        // next load for loadComplete to attach it.
        if (seekBarHandle != null && isScrollHandleInit) {
            seekBarHandle.destroyLayout();
        }
        seekBarHandle = null;
        isScrollHandleInit = false;
        currentYOffset = 0;
        currentXOffset = 0;
        zoom = 1f;

        if (isCache) {
            callbacks = new Callbacks();
        }
        state = State.DEFAULT;
        edit.clear();
        path = "";
    }


    /**
     * cancel(true) lets the decoding task be interrupted while it runs.
     */
    public void cancelAllTask() {
        BackgroundThread.cancelTasks();
        if (decodingDocumentTask != null) {
            decodingDocumentTask.cancel(true);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        // Full recycle, so a view that is attached again needs a new load() and its listeners
        // registered again.
        recycle(true);
        super.onDetachedFromWindow();
    }

    /**
     * Load the document from a path
     */
    public void load(String path, String password) {
        // A null userPages is passed on to the decoding task.
        load(path, password, null);
    }

    public void load(String path, String password, int[] userPages) {

        // The view must start new or have been recycled; a second load without recycling throws.
        if (!recycled) {
            throw new IllegalStateException("Don't call load on a PDF View without recycling it first.");
        }

        this.recycled = false;
        this.path = path;

        // Decoding runs off the UI thread on the shared AsyncTask thread pool; load() itself
        // returns immediately.
        decodingDocumentTask =
                new DecodingDocumentTask( path, password, userPages, this,license);


        decodingDocumentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    //region 屏幕事件

    public enum State {DEFAULT, LOADED, SHOWN, ERROR}

    /**
     * Apply the render colour mode and the background and foreground colours of the pages
     *
     * @param renderPDFColor the display colour to use
     */
    public void changeDisplayMode(RenderPDFColor renderPDFColor) {
        // Writes to the PDFCoreTool singleton, so the setting is shared by everything that renders
        // through it, and bitmaps already rendered keep their old colours until
        // refreshPDFViewColor runs. GREY, GREEN, ALMONDYellow and BLUE share mode 2 and differ
        // only in background colour; a value not listed changes nothing.
        switch (renderPDFColor) {
            case NORMAL:
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setRenderPDFColorMode(0);
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setBackgroundColor(Color.rgb(255,255,255));
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setForegroundColor(Color.rgb(0, 0, 0));
                break;

            case BLACK:
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setRenderPDFColorMode(1);
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setBackgroundColor(Color.rgb(57, 57, 57));
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setForegroundColor(Color.WHITE);
                break;
            case GREY:
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setRenderPDFColorMode(2);
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setBackgroundColor(Color.rgb(236, 236, 236));
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setForegroundColor(Color.BLACK);
                break;
            case GREEN:
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setRenderPDFColorMode(2);
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setBackgroundColor(Color.rgb(205, 230, 208));
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setForegroundColor(Color.BLACK);
                break;
            case ALMONDYellow:
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setRenderPDFColorMode(2);
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setBackgroundColor(Color.rgb(250, 230, 201));
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setForegroundColor(Color.BLACK);
                break;

            case BLUE:
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setRenderPDFColorMode(2);
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setBackgroundColor(Color.rgb(189, 221, 255));
                com.lannorel.pdf.core.pdf.PDFCoreTool.getInstance().setForegroundColor(Color.BLACK);
                break;

        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // hasSize and PDFInfo.load() run on every size change, even before the document is shown.
        hasSize = true;
        if (PDFInfo != null) {
            PDFInfo.load();
        }

        if (isInEditMode() || state != State.SHOWN) {
            return;
        }
        if (pdfLayoutManager == null) return;

        // calculate current page center at offset position
        float centerPointInStripXOffset = -currentXOffset + oldw * 0.5f;
        float centerPointInStripYOffset = -currentYOffset + oldh * 0.5f;

        float relativeToDocLen;
        float offsetPercent;

        if (swipeVertical) {
            relativeToDocLen = centerPointInStripXOffset / pdfLayoutManager.getMaxPageWidth();
            offsetPercent = centerPointInStripYOffset / pdfLayoutManager.getDocLen(zoom);
        } else {
            relativeToDocLen = centerPointInStripXOffset / pdfLayoutManager.getDocLen(zoom);
            offsetPercent = centerPointInStripYOffset / pdfLayoutManager.getMaxPageHeight();
        }

        // stop fling to prevent errors
        animationManager.stopAll();

        // 加载layoutManager PageSize
        pdfLayoutManager.recalculatePageSizes(new Size(w, h));

        if (swipeVertical) {

            currentXOffset = -relativeToDocLen * pdfLayoutManager.getMaxPageWidth() + w * 0.5f;
            currentYOffset = -offsetPercent * pdfLayoutManager.getDocLen(zoom) + h * 0.5f;

        } else {
            currentXOffset = -relativeToDocLen * pdfLayoutManager.getDocLen(zoom) + w * 0.5f;
            currentYOffset = -offsetPercent * pdfLayoutManager.getMaxPageHeight() + h * 0.5f;
        }
        // moveTo clamps the restored offsets, then the page at the new centre is loaded.
        moveTo(currentXOffset, currentYOffset);
        loadPageByOffset();
    }

    //endregion
    //region animation
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (isInEditMode()) {
            return;
        }
        // Called by the framework on each frame; this is how fling animations advance.
        animationManager.computeFling();
    }
    //endregion

    //region api control
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * Scans the system font folder, then adds fonts from the app's fonts folder only if that
     * folder exists and is not empty. The file access runs on the calling thread, and the scan
     * happens only once.
     */
    public void scanLocalFont() {
        if (!loadFontStatus) {
            pdfFolderFonts = AndroidFontInfoTool.getAndroidFontInfoToolInstance().showLocalFont("/system/fonts");
            String path = PathUtils.getAppExtFilePath() + "/fonts";
            File file1 = new File(path);
            if (file1.exists()) {
                String[] s = file1.list();
                if (s != null && s.length > 0) {
                    List<PDFFolderFont> result = AndroidFontInfoTool.getAndroidFontInfoToolInstance().showLocalFont(path);
                    pdfFolderFonts.addAll(result);
                }
            }

            loadFontStatus = true;
        }
    }


    @Override
    public boolean canScrollHorizontally(int direction) {
        // With no document it reports true. The cross-axis extent is the widest page at the
        // current zoom, the scroll-axis extent is the document length; direction 0 always gives
        // false.
        if (pdfLayoutManager == null) {
            return true;
        }

        if (swipeVertical) {
            if (direction < 0 && currentXOffset < 0) {
                return true;
            } else return direction > 0 && currentXOffset + toCurrentScale(pdfLayoutManager.getMaxPageWidth()) > getWidth();
        } else {
            if (direction < 0 && currentXOffset < 0) {
                return true;
            } else return direction > 0 && currentXOffset + pdfLayoutManager.getDocLen(zoom) > getWidth();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Same rules as canScrollHorizontally with the axes swapped.
        if (pdfLayoutManager == null) {
            return true;
        }

        if (swipeVertical) {
            if (direction < 0 && currentYOffset < 0) {
                return true;
            } else return direction > 0 && currentYOffset + pdfLayoutManager.getDocLen(zoom) > getHeight();
        } else {
            if (direction < 0 && currentYOffset < 0) {
                return true;
            } else return direction > 0 && currentYOffset + toCurrentScale(pdfLayoutManager.getMaxPageHeight()) > getHeight();
        }
    }


    /**
     * Clamps the index and renders; it does not move the view. The seek bar shows a 1-based page
     * number and only when the unzoomed document is longer than the view. It needs
     * pdfLayoutManager to be set.
     */
    public void showPage(int pageNb) {
        if (recycled) {
            return;
        }

        // Check the page number and make the difference between UserPages and DocumentPages
        currentPage = pdfLayoutManager.determineValidPageNumberFrom(pageNb);
        LogTool.d(TAG, "showPage: " + currentPage);
        loadPages();
        if (seekBarHandle != null && !documentFitsView()) {
            seekBarHandle.setPageNum(currentPage + 1);
        }
        callbacks.callOnPageChange(this.currentPage, pdfLayoutManager.getPagesCount());
    }

    /**
     * Move to the given offset along the swipe direction, with or without animation
     *
     * @param withAnim animate the move
     * @param offset   desired offset
     */
    public void moveToWithAnimation(boolean withAnim, float offset) {

        // offset is a view offset (zero or negative), and the page is worked out from the target,
        // not from the current position, so showPage runs at once even while the animation is
        // still going.
        if (swipeVertical) {
            if (withAnim) {
                animationManager.startYAnimation(currentYOffset, offset);
            } else {
                moveTo(currentXOffset, offset);
            }
        } else {
            if (withAnim) {
                animationManager.startXAnimation(currentXOffset, offset);
            } else {
                moveTo(offset, currentYOffset);
            }
        }

        showPage(pdfLayoutManager.getPageAtOffset(-offset, zoom));

    }


    public void refreshLoadViewMode(int fitType) {
        // Chooses the fit from the swipe direction and view shape: vertical swipe fits WIDTH when
        // width <= height and HEIGHT otherwise, horizontal swipe the reverse. The position
        // fraction is read before the relayout so reloadLayout can restore it.
        float offset = getPositionOffset();
        if (pdfLayoutManager == null) {
            return;
        }
        boolean portrait = getWidth() <= getHeight();
        if (swipeVertical) {
            if (portrait) {
                pageFitType = FitType.WIDTH;
                pdfLayoutManager.setPageFitType(FitType.WIDTH);
            } else {
                pageFitType = FitType.HEIGHT;
                pdfLayoutManager.setPageFitType(FitType.HEIGHT);
            }
        } else {
            if (portrait) {
                pageFitType = FitType.HEIGHT;
                pdfLayoutManager.setPageFitType(FitType.HEIGHT);
            } else {
                pageFitType = FitType.WIDTH;
                pdfLayoutManager.setPageFitType(FitType.WIDTH);
            }
        }
        reloadLayout(offset, swipeVertical);
    }

    /**
     * Apply the layout settings, recalculate the page sizes and restore the scroll position
     *
     * @param positionOffset offset between 0 and 1 to restore
     * @param vertical       layout orientation
     */
    public void reloadLayout(float positionOffset, boolean vertical) {
        // Animations stop first so a fling cannot write offsets from the old layout. All settings
        // are pushed before the page sizes are recalculated, and the position is restored only
        // afterwards because the document length has changed.
        animationManager.stopAll();
        pdfLayoutManager.setAutoSpacing(autoSpacing);
        pdfLayoutManager.setFitEachPage(fitEachPage);
        pdfLayoutManager.setPageFitType(pageFitType);
        pdfLayoutManager.setVertical(vertical);
        pdfLayoutManager.setSpacingPx(spacingPx);
        pdfLayoutManager.recalculatePageSizes(new Size(getWidth(), getHeight()));
        setPositionOffset(positionOffset);
        loadPageByOffset();
        // rebuild the seek bar for the new layout
        if (seekBarHandle != null && isScrollHandleInit) {
            seekBarHandle.destroyLayout();
            seekBarHandle = new PDFSeekBar(getContext());
            seekBarHandle.setupLayout(this);
            seekBarHandle.setScroll(getPositionOffset());
        }
    }

    public void setLoadViewMode(LoadViewStatus status) {
        // CONT modes turn auto spacing, snapping and page fling off; SINGLE modes turn them on.
        // VERTICAL_CONT fits WIDTH, VERTICAL_SINGLE keeps the current fit, HORIZONTAL_CONT fits
        // HEIGHT when width >= height and WIDTH otherwise, and HORIZONTAL_SINGLE fits BOTH. A
        // square view counts as landscape here but as portrait in refreshLoadViewMode.
        float positionOffset = getPositionOffset();
        if (pdfLayoutManager == null) {
            return;
        }
        LogTool.d(TAG, "setLoadViewMode: positionOffset" + positionOffset);
        boolean landScape = getWidth() >= getHeight();
        LogTool.d(TAG, "landScape " + landScape);
        switch (status) {
            case VERTICAL_CONT:
                swipeVertical = true;
                autoSpacing = false;
                pageSnap = false;
                pageFling = false;
                pageFitType = FitType.WIDTH;
                pdfLayoutManager.setPageFitType(FitType.WIDTH);
                break;
            case VERTICAL_SINGLE:
                swipeVertical = true;
                autoSpacing = true;
                pageSnap = true;
                pageFling = true;
                break;
            case HORIZONTAL_CONT:
                swipeVertical = false;
                autoSpacing = false;
                pageSnap = false;
                pageFling = false;
                pageFitType = landScape ? FitType.HEIGHT : FitType.WIDTH;
                pdfLayoutManager.setPageFitType(landScape ? FitType.HEIGHT : FitType.WIDTH);
                break;
            case HORIZONTAL_SINGLE:
                swipeVertical = false;
                autoSpacing = true;
                pageSnap = true;
                pageFling = true;
                pageFitType = FitType.BOTH;
                break;
        }
        reloadLayout(positionOffset, swipeVertical);
    }


    /**
     * Navigate to specific page relativeTo offset
     *
     * @param offset float between 0 and 1 representing offset percent
     */
    public void setPositionOffset(float offset, boolean toPosition) {
        // Inverse of getPositionOffset: 0.5 with length 5000 and height 1000 gives -2000. When the
        // document is shorter than the view the range is negative, but moveTo centres the content
        // anyway. It needs a loaded document.
        if (swipeVertical) {
            moveTo(currentXOffset,
                    (-offset * (pdfLayoutManager.getDocLen(zoom) - getHeight())), toPosition);
        } else {
            moveTo(
                    (-offset * (pdfLayoutManager.getDocLen(zoom) - getWidth())), currentYOffset, toPosition);
        }

        loadPageByOffset();
    }

    /**
     * Navigate to specific page relativeTo offset
     *
     * @param offset float between 0 and 1 representing offset percent
     */
    public void setPositionOffset(float offset) {
        setPositionOffset(offset, true);
    }

    /**
     * True only when the current page reaches past both ends of the view along the swipe axis.
     * Example: page at 2000 long 1500, height 1000, yOffset -2200 gives -2000 > -2200 and -3500 <
     * -3200, so true.
     */
    public boolean pageFillsScreen() {
        float start = -pdfLayoutManager.getPageOffset(currentPage, zoom);
        float end = start - pdfLayoutManager.getPageLength(currentPage, zoom);
        if (isSwipeVertical()) {
            return start > currentYOffset && end < currentYOffset - getHeight();
        } else {
            return start > currentXOffset && end < currentXOffset - getWidth();
        }
    }

    /**
     * Only creates the PDFInfo tied to this view; nothing is loaded here.
     */
    public PDFInfo fromPath(String path) {
        return new PDFInfo(path, this);
    }

    /**
     * Measures the length at zoom 1, so the answer does not change with the current zoom; it needs
     * a loaded document.
     */
    public boolean documentFitsView() {
        float len = pdfLayoutManager.getDocLen(1);
        if (swipeVertical) {
            return len < getHeight();
        } else {
            return len < getWidth();
        }
    }


    /**
     * Runs only once a part has been shown. The zoom is view width divided by page width, e.g.
     * 1080 / 900 = 1.2; zoomTo does not move the view, so jumpTo then places the page at the new
     * zoom.
     */
    public void fitToWidth(int page) {
        if (state != State.SHOWN) {
            Log.e(TAG, "页面未加载完成");
            return;
        }
        float pageWidth = pdfLayoutManager.getPageSize(page).getWidth();
        float newZoom = getWidth() / pageWidth;
        zoomTo(newZoom);
        jumpTo(page);

    }

    public void jumpTo(int page) {
        jumpTo(page, false);
    }

    /**
     * @param page     会话页面从0开始
     * @param withAnim
     */
    public void jumpTo(int page, boolean withAnim) {
        // The page index is clamped first; page 0 maps to offset 0 directly, other pages to their
        // negated start offset. showPage runs at once, even while an animation is still running.
        LogTool.d(TAG, "jumpTo: ");
        if (pdfLayoutManager == null) {
            return;
        }

        int determineValidPageNumberFrom = pdfLayoutManager.determineValidPageNumberFrom(page);
        float offset;
        if (determineValidPageNumberFrom == 0) { // 已经是第一页
            offset = 0;
        } else {
            offset = -pdfLayoutManager.getPageOffset(determineValidPageNumberFrom, zoom);
        }
        if (swipeVertical) {
            if (withAnim) {
                animationManager.startYAnimation(currentYOffset, offset);
            } else {
                moveTo(currentXOffset, offset);
            }
        } else {
            if (withAnim) {
                animationManager.startXAnimation(currentXOffset, offset);
            } else {
                moveTo(offset, currentYOffset);
            }
        }
        showPage(determineValidPageNumberFrom);
    }

    /**
     * Returns 0 before any document is loaded.
     */
    public int getPageCount() {
        if (pdfLayoutManager == null) {
            return 0;
        }
        return pdfLayoutManager.getPagesCount();
    }

    /**
     * Returns an empty size before any document is loaded.
     */
    public SizeF getPageSize(int pageIndex) {
        if (pdfLayoutManager == null) {
            return new SizeF(0, 0);
        }
        return pdfLayoutManager.getPageSize(pageIndex);

    }


    //endregion

    //region 缩放和平移功能

    // 全局的缩放比例
    public float getZoom() {
        return zoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public float getMidZoom() {
        return midZoom;
    }

    public void setMidZoom(float midZoom) {
        this.midZoom = midZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * Converts a size at zoom 1 into current pixels, e.g. 800 at zoom 2.5 gives 2000.
     */
    public float toCurrentScale(float size) {
        return size * zoom;
    }

    /**
     * True for any zoom other than minZoom, including zooms below it.
     */
    public boolean isZooming() {
        return zoom != minZoom ? true : false;
    }

    /**
     * Set the zoom level without moving the view
     * @param newZoom
     */
    public void zoomTo(float newZoom) {
        // Sets the zoom only; callers have to move or redraw the view themselves.
        this.zoom = newZoom;
    }


    /**
     * Zoom to the given level, keeping the given point of the screen in place
     *
     * @param newZoom the new zoom
     * @param center  the point of the screen to zoom to
     */
    public void zoomCenteredTo(float newZoom, PointF center) {
        // Keeps the screen point at center fixed: new offset = offset * s + center * (1 - s).
        // Example: zoom 1 to 2, xOffset -100, center x 500 gives -200 - 500 = -700, and document
        // point 600 becomes 1200, which again lands at 500. moveTo may then clamp this near the
        // edges.
        float baseZoom = zoom;
        zoomTo(newZoom);
        float scaleFactor = newZoom / baseZoom;
        moveTo(currentXOffset * scaleFactor + (center.x - (center.x * scaleFactor)), currentYOffset * scaleFactor + (center.y - (center.y * scaleFactor)));
    }

    /**
     * @param factor 已经缩放的大小
     * @param center 手势的关键点坐标
     */
    public void zoomCenteredRelativeTo(float factor, PointF center) {

        // Multiplies the current zoom; minZoom and maxZoom are not applied here.
        zoomCenteredTo(zoom * factor, center);
    }

    public void resetZoom() {
        // Sets the zoom only, without moving or redrawing.
        zoomTo(minZoom);
    }

    //endregion

    //region 动画

    public void zoomWithAnimation(float centerX, float centerY, float scale) {
        // Animates from the current zoom to scale around the given view point.
        animationManager.startZoomAnimation(centerX, centerY, zoom, scale);
    }

    public void zoomWithAnimation(float scale) {
        // Zooms around the view centre, with integer division of the view size.
        animationManager
                .startZoomAnimation(getWidth() / 2, getHeight() / 2, zoom, scale);
    }

    public void resetZoomWithAnimation() {
        zoomWithAnimation(minZoom);
    }
    //endregion

    public void putMarkHashMap(String key, int value) {
        markHashMap.put(key, value);
    }

    public void clearMarkHashMap(){markHashMap.clear();}

    public HashMap<String, Integer> getMarkHashMap() {
        return markHashMap;
    }

    public void setMarkHashMap(HashMap<String, Integer> markHashMap) {
        this.markHashMap = markHashMap;
    }

    /**
     * postInvalidate may be called from any thread, whereas redraw() uses invalidate() and must
     * run on the UI thread.
     */
    public void postRedraw() {
        postInvalidate();
    }

    public void redraw() {
        invalidate();
    }

    public boolean doRenderDuringScale() {
        return renderDuringScale;
    }

    /**
     * if you enable this it make a differnce on final image quality
     *
     * @param renderDuringScale = false "more faster"
     */
    public void enableRenderDuringScale(boolean renderDuringScale) {
        this.renderDuringScale = renderDuringScale;
    }

    public void enableAnnotationRendering(boolean annotationRendering) {
        this.annotationRendering = annotationRendering;
    }

    public boolean isAnnotationRendering(){
        return annotationRendering;
    }

    public void setRemoveTrailMark(boolean removeTrailMark) {
        this.removeTrailMark = removeTrailMark;
    }

    public boolean isRemoveTrailMark() {
        return removeTrailMark;
    }

    public boolean isBestQuality() {
        return bestQuality;
    }

    public void useBestQuality(boolean bestQuality) {
        this.bestQuality = bestQuality;
    }

    public void enableDoubleTap(boolean enableDoubleTap) {
        this.doubleTapEnabled = enableDoubleTap;
    }

    public boolean isDoubleTapEnabled() {
        return doubleTapEnabled;
    }

    public void enableAntialiasing(boolean enableAntialiasing) {
        this.enableAntialiasing = enableAntialiasing;
    }

    /**
     * The background is painted first, so it appears even before loading or after recycling.
     * Nothing else is drawn until the state is SHOWN.
     */
    @Override
    public void onDraw(Canvas canvas) {


        if (isInEditMode()) return;

        if (enableAntialiasing) {
            canvas.setDrawFilter(this.antialiasFilter);
        }

        Drawable bg = getBackground();
        if (bg == null) {
             canvas.drawColor(backgroundColor);
        } else {
            bg.draw(canvas);
        }


        if (recycled) {
            return;
        }
        if (state != State.SHOWN) {
            return;
        }

        // Local copies make sure the translation and its reversal use the same pair of values, so
        // the canvas is back in view coordinates for the listeners.
        float currentXOffset = this.currentXOffset;
        float currentYOffset = this.currentYOffset;
        canvas.translate(currentXOffset, currentYOffset);
        if (drawToolController != null && pdfLayoutManager != null) {
            drawToolController.drawSelectTools(DrawToolController.needShow, canvas, this);
        }
        canvas.translate(-currentXOffset, -currentYOffset);

        // Queued pages go to the OnDrawAll listener once each; after that the current page always
        // goes to the OnDraw listener.
        if (!onDrawPagesNums.isEmpty()) {
            for (int upPage : onDrawPagesNums) {
                drawWithListener(canvas, upPage, callbacks.getOnDrawAll());
            }
            onDrawPagesNums.clear();
        }


        drawWithListener(canvas, getCurrentPage(), callbacks.getOnDraw());

    }


    /**
     * Draw with listener
     *
     * @param canvas   canvas
     * @param page     page
     * @param listener listener
     */
    public void drawWithListener(
            Canvas canvas, int page,
            OnDrawListener listener) {

        // The canvas is moved only by the page's start along the swipe axis, not by the scroll
        // offsets, and the listener receives the page size at the current zoom. The translation is
        // undone afterwards so later drawing is not shifted.
        if (listener != null) {
            if (pdfLayoutManager != null) {
                float translateX;
                float translateY;
                if (swipeVertical) {
                    translateX = 0;
                    translateY = pdfLayoutManager.getPageOffset(page, zoom);
                } else {
                    translateY = 0;
                    translateX = pdfLayoutManager.getPageOffset(page, zoom);

                }
                canvas.translate(translateX, translateY);
                SizeF size = pdfLayoutManager.getPageSize(page);
                listener.onLayerDrawn(canvas,
                        toCurrentScale(size.getWidth()),
                        toCurrentScale(size.getHeight()),
                        page);
                canvas.translate(-translateX, -translateY);
            }
        }
    }

    public SeekBarHandle getSeekBarHandle() {
        return seekBarHandle;
    }

    /**
     * It has to be set before loadComplete for setupLayout to run; recycle() sets it back to null.
     */
    public void setSeekBarHandle(SeekBarHandle seekBarHandle) {
        this.seekBarHandle = seekBarHandle;
    }

    /**
     * Null until scanLocalFont or setPdfFolderFonts fills it.
     */
    public List<PDFFolderFont> getPdfFolderFonts() {
        return pdfFolderFonts;
    }

    public void setPdfFolderFonts(List<PDFFolderFont> pdfFolderFonts) {
        this.pdfFolderFonts = pdfFolderFonts;
    }




    public boolean isSwipeVertical(){
        return swipeVertical;
    }

    public void setHasSize(boolean hasSize) {
        this.hasSize = hasSize;
    }

    public boolean isHasSize() {
        return hasSize;
    }

    public boolean isPageSnap() {
        return pageSnap;
    }

    public void setPageSnap(boolean pageSnap) {
        this.pageSnap = pageSnap;
    }

    public void setPageFitType(FitType pageFitType) {
        this.pageFitType = pageFitType;
    }

    public FitType getPageFitType() {
        return pageFitType;
    }

    public void setPageFling(boolean pageFling) {
        this.pageFling = pageFling;
    }

    /**
     * Changes only the flag; the layout manager's orientation follows on the next reloadLayout.
     */
    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    public void setDefaultPage(int defaultPage) {
        this.defaultPage = defaultPage;
    }

    public void setPDFInfo(PDFInfo PDFInfo) {
        this.PDFInfo = PDFInfo;
    }

    public PDFInfo getPDFInfo() {
        return PDFInfo;
    }

    public boolean isAntialiasing() {
        return enableAntialiasing;
    }

    public boolean isPageFlingEnabled() {
        return pageFling;
    }

    public AnimationManager getAnimationManager() {
        return animationManager;
    }

    public GestureManager getGestureManager() {
        return gestureManager;
    }

    public float getCurrentXOffset() {
        return currentXOffset;
    }

    /**
     * Raw assignment with no clamping, callbacks or redraw, unlike moveTo.
     */
    public void setCurrentXOffset(float currentXOffset) {
        this.currentXOffset = currentXOffset;
    }

    public float getCurrentYOffset() {
        return currentYOffset;
    }

    public void setCurrentYOffset(float currentYOffset) {
        this.currentYOffset = currentYOffset;
    }

    /**
     * Same effect as zoomTo.
     */
    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public PdfEditText getTextView() {
        return textView;
    }

    public PDFMode getPdfMode() {
        return pdfMode;
    }

    public void setPdfMode(PDFMode pdfMode) {
        this.pdfMode = pdfMode;
    }

    public AnnotationMode getAnnotationMode() {
        return annotationMode;
    }

    public void setAnnotationMode(AnnotationMode annotationMode) {
        this.annotationMode = annotationMode;
    }

    /**
     * Makes the hidden edit text focusable and gives it focus, then asks for the keyboard only if
     * it is not already shown; restartInput resets the input connection to that field.
     */
    public void showInput() {
        if (input == null || textView == null) {
            return;
        }
        textView.setFocusableInTouchMode(true);
        textView.setFocusable(true);
        textView.requestFocus();
        LogTool.d(TAG, "showInput");
        if (!isShowInput) {
            input.showSoftInput(textView, 0);
            input.restartInput(textView);
        }
    }

    public void hideInput(){
        // The view itself always loses focusability, but the text is cleared and the keyboard
        // hidden only when the keyboard is currently shown.
        setFocusableInTouchMode(false);
        setFocusable(false);
        if( input == null || textView == null || !isShowInput) return;
        textView.setText("");
        textView.setFocusableInTouchMode(false);
        textView.setFocusable(false);
        textView.clearFocus();
        input.hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }

    public void setSelectPage(int selectPage) {
        this.selectPage = selectPage;
    }

    public int getSelectPage() {
        return selectPage;
    }

    public void stopFling() {
        animationManager.stopFling();
    }

    public void setAutoSpacing(boolean autoSpacing) {
        this.autoSpacing = autoSpacing;
    }

    public boolean isAutoSpacingEnabled() {
        return autoSpacing;
    }

    public int getSpacingPx() {
        return spacingPx;
    }

    /**
     * Set the spacing between pages
     *
     * @param spacing spacing in dp
     */
    public void setSpacing(int spacing) {
        // Converts dp to pixels; the value is used on the next reloadLayout.
        this.spacingPx = Util.getDP(getContext(), spacing);
    }

    public boolean isFitEachPage() {
        return fitEachPage;
    }

    public void setFitEachPage(boolean fitEachPage) {
        this.fitEachPage = fitEachPage;
    }

    public boolean isSwipeEnabled() {
        return enableSwipe;
    }

    /**
     * Tell the view whether or not to allow swipe events
     *
     * @param enableSwipe
     */
    public void setSwipeEnabled(boolean enableSwipe) {
        // Only stored here; other code reads it through isSwipeEnabled.
        this.enableSwipe = enableSwipe;
    }

    public void setGestureManager(GestureManager gestureManager) {
        this.gestureManager = gestureManager;
    }

    /**
     * Returns the live map itself, so changes made by callers are visible here and are lost on
     * recycle or cleanEditMap.
     */
    public HashMap<Integer,Long> getEdit() {
        return edit;
    }

    public void cleanEditMap(){
        edit.clear();
    }

    /**
     * Clears the annotation tool's state, including translated annotations, without recycling the
     * view or touching the caches.
     */
    public void onPauseView() {
        AnnotationTaskTool.getInstance().clean();
        AnnotationTaskTool.getInstance().cleanTranslateAnnotation();
    }
     /**
      * Integer-to-Long map filled only by callers through getEdit; this class only clears it.
      */
     private final HashMap<Integer,Long> edit = new HashMap<>();
}
