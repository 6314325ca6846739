/*
 * Selects and edits image objects on a PDF page through one shared instance. A tap (deal) or an
 * insert (addImage, pasteImage) sets the page, view, document and current image, and later edits
 * act on that selection. Each edit runs on BackgroundThread: it saves a RedoUndo snapshot with
 * addToUndoList, changes the native object, stores an after-copy in clone2, regenerates the page
 * content and posts a redraw to the UI thread. undo and redo move entries between two lists and
 * replay them through dealRedoUndo. dealRedoUndo flips ADD and DELETE so the same entry can be
 * replayed in the other direction.
 */
package com.lannorel.pdf.tools.task;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lannorel.pdf.PdfLoadingCallBack;
import com.lannorel.pdf.R;
import com.lannorel.pdf.RedoUICallBack;
import com.lannorel.pdf.UndoUICallBack;
import com.lannorel.pdf.core.pageobject.PageObject;
import com.lannorel.pdf.core.pageobject.PageObjectTool;
import com.lannorel.pdf.core.pdf.PDFCore;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.RedoUndo;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.drawtool.DrawEditImageTool;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.FileTool;
import com.lannorel.pdf.utils.tool.ImageTool;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.utils.tool.PathUtils;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.editimage.EditImageWindow;

import java.io.File;
import java.util.LinkedList;

/**
 * Single shared editor, reached through getInstance. Every field is process-wide, so two views
 * using it at once would share one selection and one undo history.
 */
public class EditImageTaskTool implements TaskDeal {
    private static final String TAG = "EditImageTaskTool";
    /**
     * Index of the page holding the selection. It is written by deal, pasteImage and addImage, and
     * every later edit reads it as its target page.
     */
    public int page;
    private PDFView pdfView;
    private PDFDocument pdfDocument;
    /**
     * Native handles: currentPageObject is the selected image, and clonePageObject is the copy
     * that copyImage holds until the next paste.
     */
    private long currentPageObject, clonePageObject;
    /**
     * Stacking index of the copied image at copy time. pasteImage inserts the pasted clone at this
     * index.
     */
    private int cloneZOrder;
    /**
     * Selection bounds from getSelectRect, using a render matrix built for the whole page at
     * offset 0. The rect is therefore in unzoomed page pixels, and getRect scales it by zoom and
     * page offsets.
     */
    public RectF pointRectF;
    private EditImageWindow editImageWindow;
    public UndoUICallBack undoUICallBack;
    public RedoUICallBack redoUICallBack;
    /**
     * One-shot flag. sendImageToBottom sets it just before addToUndoList, which copies it into the
     * new entry and then resets it to false.
     */
    private boolean isImageBottom = false;
    /**
     * Bound to the main looper, so jumpTo and the undo UI callback run on the UI thread even when
     * called from background tasks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When true, transformRect clips the image instead of scaling it, and getRect draws the
     * selection without a margin. clipImage sets it and cleanInfo clears it.
     */
    public boolean clipMode = false;
    /**
     * Set by copyImage and cleared by pasteImage whether the paste succeeds or fails, so each copy
     * allows at most one paste.
     */
    public boolean readyToClone = false;

    /**
     * Margin passed to Util.inflateRect by getRect outside clip mode. It is applied before the
     * zoom factor, so on screen it grows with zoom.
     */
    private float inflateValue = 10;
    /**
     * Private, so the only instance is the one the holder creates.
     */
    private EditImageTaskTool() {
    }
    /**
     * Holder idiom: INSTANCE is built when the holder class first loads, and the JVM serialises
     * that class initialisation across threads.
     */
    public static class EditImageTaskToolHolder {
        public static final EditImageTaskTool INSTANCE = new EditImageTaskTool();

        private EditImageTaskToolHolder() {
        }
    }
    public static EditImageTaskTool getInstance() {
        return EditImageTaskToolHolder.INSTANCE;
    }
    /**
     * Kind of change an entry records. ADD means the object was inserted, so undo deletes it.
     * DELETE means it was removed, so undo re-adds it. DEFAULT means it was changed in place, so
     * undo swaps in a snapshot.
     */
    public enum State {
        DEFAULT, ADD, DELETE
    }

    /**
     * Newest entry is last. undo and redo take it with removeLast, and new entries go on with add.
     */
    private final LinkedList<RedoUndo> undoList = new LinkedList();
    private final LinkedList<RedoUndo> redoList = new LinkedList();

    /**
     * Handle most recently passed to addToUndoList.
     */
    private long imagePageObject = 0;

    private PageObjectTool pageObjectTool = PageObjectTool.getInstance();

    /**
     * Records an entry before an edit and returns it so the caller can set clone2 afterwards. If
     * either handle is 0, or cloning fails, it returns a fresh RedoUndo that is not in the list,
     * so the caller's setClone2 lands on a throwaway object. Synchronized on the instance, like
     * undo, redo and reSetCurrentControl.
     */
    private synchronized RedoUndo addToUndoList(long clone1, long pageInstance, State state) {
        if (clone1 == 0 || pageInstance == 0) {
            return new RedoUndo();
        }
        this.imagePageObject = clone1;
        long clone2 = pageObjectTool.clonePageObject(clone1);
        // Stacking position at snapshot time, so a restore can put the image back at the same
        // depth.
        int zOrder = PageObject.getPageObjectInstance().getZOrder(pageInstance, clone1);
        LogTool.d(TAG, "addToUndoList clone" + clone2 + " current " + clone1 + " zOrder" + zOrder);
        if (clone2 != 0) {
            RedoUndo redoUndo = new RedoUndo(clone2, zOrder, pageInstance, clone1, state, clone1);
            redoUndo.setPageIndex(pdfView.getCurrentPage());
            redoUndo.setCurrentPageObject(clone1);
            // A zOrder of 0 marks the entry as top, which makes restores insert at index 0 instead
            // of zOrder - 1.
            if (zOrder == 0) {
                redoUndo.setImageTop(true);
            }
            // Consume the one-shot flag so that only the entry made by sendImageToBottom carries
            // it.
            redoUndo.setImageBottom(isImageBottom);
            isImageBottom = false;
            undoList.add(redoUndo);
            // A new edit clears the redo history, so a redo cannot replay onto a page that has
            // changed since the undo.
            redoList.clear();
            // Posted to the main thread. undoUICallBack must be set before the first edit, or this
            // callback fails on the UI thread.
            handler.post(() -> undoUICallBack.updateUndoUI());
            return redoUndo;
        }
        return new RedoUndo();
    }

    /**
     * undo redo 操作
     *
     * @param redoUndo
     * @param isUndo
     */
    private void dealRedoUndo(RedoUndo redoUndo, boolean isUndo, PdfLoadingCallBack pdfLoadingCallBack) {
        // Replays one entry. The view jumps to the entry's page on the UI thread while the native
        // work runs on BackgroundThread, so the method returns before the change is done. Example:
        // a pasted image has an ADD entry. undo deletes it and stores DELETE. redo then takes the
        // DELETE branch, adds a clone of clone2 and stores ADD again.
        handler.post(() -> pdfView.jumpTo(redoUndo.getPageIndex()));
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                long clone = 0;
                switch (redoUndo.getState()) {
                    case ADD://undo删除
                        // Flip the state first so the next replay of this entry does the inverse.
                        redoUndo.setState(EditImageTaskTool.State.DELETE);
                        LogTool.d(TAG, "delete");
                        PageObject.getPageObjectInstance().deletePageObject(redoUndo.getPageInstance(), redoUndo.getCurrentPageObject());
                        break;
                    case DELETE://undo添加
                        redoUndo.setState(State.ADD);
                        LogTool.d(TAG, "add");
                        // The re-added object is a new clone, which leaves clone2 intact for later
                        // replays. The new handle then has to be spread to the related entries.
                        redoUndo.setCurrentPageObject(pageObjectTool.clonePageObject(redoUndo.getClone2()));
                        // A top image goes back on top, any other at its old z-order.
                        PageObject.getPageObjectInstance().addPageObject(redoUndo.getPageInstance(), redoUndo.isImageTop() ? 0 : redoUndo.getzOder() - 1, redoUndo.getCurrentPageObject());
                        reSetCurrentControl(redoUndo, redoUndo.getCurrentPageObject());
                        break;
                    case DEFAULT://undo还原
                        LogTool.d(TAG, "DEFAULT");
                        PageObject.getPageObjectInstance().deletePageObject(redoUndo.getPageInstance(), redoUndo.getCurrentPageObject());
                        // undo rebuilds from getClone1 and redo from getClone2, which the editing
                        // method set after its change. Cloning again keeps both stored snapshots
                        // usable for repeated undo and redo.
                        if (isUndo) {
                            clone = pageObjectTool.clonePageObject(redoUndo.getClone1());
                        } else {
                            clone = pageObjectTool.clonePageObject(redoUndo.getClone2());
                        }
                        // && binds tighter than ||, so this reads as (redo and bottom-flagged) or
                        // (undo and top-flagged). Either case inserts at index 0.
                        if (!isUndo && redoUndo.isImageBottom() || isUndo&&redoUndo.isImageTop()) {
                            PageObject.getPageObjectInstance().addPageObject(redoUndo.getPageInstance(), 0, clone);
                        } else {
                            PageObject.getPageObjectInstance().addPageObject(redoUndo.getPageInstance(), redoUndo.getzOder() - 1, clone);
                        }
                        // The returned order is discarded.
                        PageObject.getPageObjectInstance().getZOrder(redoUndo.getPageInstance(), clone);
                        // The old live handle was deleted above, so every entry for this image
                        // must point at the new clone.
                        reSetCurrentControl(redoUndo, clone);
                        break;
                    default:
                        break;
                }
                // Rebuild the page content from its objects so the change is in the document
                // before the view refreshes.
                PDFCore.getPDFCoreInstance().generateContentPage(redoUndo.getPageInstance());
                cleanInfo();
                if (pdfDocument != null) {
                    // The native page list is locked while it is scanned. The view selects the
                    // page index whose native pointer matches the entry's page, and null or 0
                    // pointers are skipped.
                    synchronized (pdfDocument.nativePagesPtr) {
                        for (int i = 0; i < pdfDocument.nativePagesPtr.size(); i++) {
                            if (pdfDocument.nativePagesPtr.get(i) != null) {
                                if (pdfDocument.nativePagesPtr.get(i).nativePagesPtr != 0 && pdfDocument.nativePagesPtr.get(i).nativePagesPtr == redoUndo.getPageInstance()) {
                                    pdfView.setSelectPage(i);
                                }
                            }
                        }
                    }
                }
                if (pdfView != null) {
                    // The loading dialog is dismissed in both branches, so the caller's dialog is
                    // closed whether or not a view is attached.
                    pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                            pdfView.refreshEditorView();
                            pdfLoadingCallBack.dismissLoadingDialog();
                        }
                    });
                }else{
                    pdfLoadingCallBack.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * 重新设置该image对象在其他操作状态下，如撤销管理列表中的当前的操作控件列表
     *
     * @param redoUndo
     * @param currentControl
     */
    private synchronized void reSetCurrentControl(RedoUndo redoUndo, long currentControl) {
        // Entries with the same flag and page describe the same image across several edits. When a
        // replay swaps in a new native handle, every such entry in both lists is repointed.
        // Otherwise a later replay would delete or replace a handle that is no longer on the page.
        for (RedoUndo undoAction : undoList) {
            if (redoUndo.getFlag() == undoAction.getFlag() && redoUndo.getPageInstance() == undoAction.getPageInstance()) {
                undoAction.setCurrentPageObject(currentControl);
            }
        }
        for (RedoUndo redoAction : redoList) {
            if (redoUndo.getFlag() == redoAction.getFlag() && redoUndo.getPageInstance() == redoAction.getPageInstance()) {
                redoAction.setCurrentPageObject(currentControl);
            }
        }
    }


    /**
     * 刷新image对象
     */
    private void refreshObject() {
        // Recomputes pointRectF after a native change, using a render matrix sized to the page at
        // offset 0. The matrix is a native resource, so it is released right after use. The redraw
        // is posted to the view's thread.
        if (pdfView != null && pdfView.pdfLayoutManager != null) {
            SizeF pageSize = pdfView.pdfLayoutManager.pageSizes.get(page);
            long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
            pointRectF = pageObjectTool.getSelectRect(currentPageObject, matrix);
            PDFCoreTool.getInstance().releaseMatrix(matrix);
            if (pdfView != null) {
                DrawEditImageTool.getInstance().cleanInfo();
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.refreshEditorView();
                    }
                });
            }
        }
    }

    /**
     * 按拖动的控制点调整bbox，再裁剪或缩放图片
     */
    private void transformRect(int flag, float x, float y, float[] bbox) {
        // Moves bbox edges in place by the drag offset, then clips or scales the image to the new
        // box. Each flag adds x to bbox[0] or bbox[2] and/or y to bbox[1] or bbox[3]. An unknown
        // flag leaves the box unchanged but still applies it. Example: flag 24 with x = 5 and y =
        // -3 turns {10, 20, 110, 80} into {10, 20, 115, 77}.
        long currentImageObject = PageObject.getPageObjectInstance().getImageObject(currentPageObject);
        if (currentImageObject != 0) {
            switch (flag) {
                case 23:
                    bbox[0] += x;
                    bbox[3] += y;
                    break;
                case 24:
                    bbox[2] += x;
                    bbox[3] += y;
                    break;
                case 25:
                    bbox[0] += x;
                    bbox[1] += y;
                    break;
                case 32:
                    bbox[2] += x;
                    bbox[1] += y;
                    break;
                case 33:
                    bbox[3] += y;
                    break;
                case 34:
                    bbox[0] += x;
                    break;
                case 36:
                    bbox[2] += x;
                    break;
                case 35:
                    bbox[1] += y;
                    break;
                default:
                    break;
            }
            // Clip mode crops to the box, and otherwise the image is scaled to fit it.
            if (clipMode) {
                pageObjectTool.clipImage(currentImageObject, bbox);
            } else {
                pageObjectTool.fitImage(currentImageObject, bbox);
            }
        }

    }

    /**
     * 清除
     */
    @Override
    public void clean() {
        // Clears both the selection and the whole undo and redo history.
        cleanInfo();
        redoList.clear();
        undoList.clear();
    }

    public void cleanInfo() {
        DrawEditImageTool.getInstance().cleanInfo();
        // The selection reset is posted to the view's thread, so the fields change after this
        // method returns. Without a view, only DrawEditImageTool is cleared.
        if (pdfView != null) {
            pdfView.post(new Runnable() {
                @Override
                public void run() {
                    if (pointRectF != null) {
                        pointRectF.setEmpty();
                    }
                    currentPageObject = -1;
                    clipMode = false;
                    if (pdfView != null) {
                        pdfView.redraw();
                    }
                    dismissOperateWindow();
                    editImageWindow = null;
                }
            });
        }
    }

    /**
     * 释放所有undo redo条目中的克隆对象
     */
    public void cleanList() {
        // Releases the native getClone1 snapshot of every entry in both lists. The lists
        // themselves are not emptied, so clearRedoAndUndo is needed afterwards to drop the
        // released entries.
        for (RedoUndo redoUndo : undoList) {
            if (redoUndo != null) {
                PageObject.getPageObjectInstance().releasePageObject(redoUndo.getClone1());
            }
        }
        for (RedoUndo redoUndo : redoList) {
            if (redoUndo != null) {
                PageObject.getPageObjectInstance().releasePageObject(redoUndo.getClone1());
            }
        }
    }

    /**
     * 清空redo  undo
     */
    public void clearRedoAndUndo() {
        // Drops the entries without releasing their native snapshots. cleanList does that.
        undoList.clear();
        redoList.clear();
    }

    /**
     * 撤销undo列表中的所有操作，然后清空redo undo
     */
    public void clearUndoAndActionUndo() {
        // Runs every undo, newest first, on the calling thread rather than on BackgroundThread. It
        // then empties both lists, so nothing can be redone. A DEFAULT entry is always restored
        // from getClone1, and only its top flag is checked.
        for (int i = undoList.size() - 1; i >= 0; i--) {
            RedoUndo redoUndo = undoList.get(i);
            // One jump is posted per entry, and they run in order on the UI thread, so the view
            // ends up on the page of the oldest entry.
            handler.post(() -> pdfView.jumpTo(redoUndo.getPageIndex()));
            switch (redoUndo.getState()) {
                case ADD://undo删除
                    redoUndo.setState(State.DELETE);
                    LogTool.d(TAG, "delete");
                    PageObject.getPageObjectInstance().deletePageObject(redoUndo.getPageInstance(), redoUndo.getCurrentPageObject());
                    break;
                case DELETE://undo添加
                    redoUndo.setState(State.ADD);
                    LogTool.d(TAG, "add");
                    redoUndo.setCurrentPageObject(pageObjectTool.clonePageObject(redoUndo.getClone2()));
                    // A top image goes back on top, any other at its old z-order.
                    PageObject.getPageObjectInstance().addPageObject(redoUndo.getPageInstance(), redoUndo.isImageTop() ? 0 : redoUndo.getzOder() - 1, redoUndo.getCurrentPageObject());
                    reSetCurrentControl(redoUndo, redoUndo.getCurrentPageObject());
                    break;
                case DEFAULT://undo还原
                    LogTool.d(TAG, "DEFAULT");
                    PageObject.getPageObjectInstance().deletePageObject(redoUndo.getPageInstance(), redoUndo.getCurrentPageObject());
                    // As in dealRedoUndo, a fresh clone is inserted, so the stored snapshot itself
                    // never goes live.
                    long clone0 = pageObjectTool.clonePageObject(redoUndo.getClone1());
                    if (redoUndo.isImageTop()) {
                        PageObject.getPageObjectInstance().addPageObject(redoUndo.getPageInstance(), 0, clone0);
                    } else {
                        PageObject.getPageObjectInstance().addPageObject(redoUndo.getPageInstance(), redoUndo.getzOder() - 1, clone0);
                    }
                    PageObject.getPageObjectInstance().getZOrder(redoUndo.getPageInstance(), clone0);
                    reSetCurrentControl(redoUndo, clone0);
                    break;
                default:
                    break;
            }
            // Page content is rebuilt after each entry, so several entries on one page cause
            // several rebuilds.
            PDFCore.getPDFCoreInstance().generateContentPage(redoUndo.getPageInstance());
            cleanInfo();
            if (pdfDocument != null) {
                synchronized (pdfDocument.nativePagesPtr) {
                    for (int i1 = 0; i1 < pdfDocument.nativePagesPtr.size(); i1++) {
                        if (pdfDocument.nativePagesPtr.get(i1) != null) {
                            if (pdfDocument.nativePagesPtr.get(i1).nativePagesPtr != 0 && pdfDocument.nativePagesPtr.get(i1).nativePagesPtr == redoUndo.getPageInstance()) {
                                pdfView.setSelectPage(i1);
                            }
                        }
                    }
                }
            }
            if (pdfView != null) {
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.refreshEditorView();
                    }
                });
            }
        }
        clearRedoAndUndo();
    }

    /**
     * 裁剪
     */
    public void clipImage() {
        // Enters clip mode only when there is a selection. Later handle drags in controlImage then
        // crop instead of scaling. The window is hidden so the redraw shows the bare selection.
        if (currentPageObject != 0) {
            clipMode = true;
            dismissOperateWindow();
            pdfView.redraw();
        }

    }

    public void dismissOperateWindow() {
        // Safe to call when no window exists yet or it is already hidden.
        if (editImageWindow != null && editImageWindow.isShowing()) {
            editImageWindow.dismiss();
        }
    }

    /**
     * 获取
     *
     * @param pdfView
     * @return
     */
    public RectF getRect(PDFView pdfView) {
        // Maps the selection to layout coordinates: each edge is multiplied by zoom, then shifted
        // by the page offset along the scroll axis and the secondary offset across it. In
        // horizontal mode the two offsets swap axes. Returns null when there is no view, no layout
        // or no selection.
        if (pdfView == null || pdfView.pdfLayoutManager == null) {
            return null;
        }
        float currentZoom = pdfView.getZoom();
        final float offsetY = pdfView.pdfLayoutManager.getPageOffset(page, currentZoom);
        final float offsetX = pdfView.pdfLayoutManager.getSecondaryPageOffset(page, currentZoom);
        if (pointRectF != null && !pointRectF.isEmpty()) {
            RectF re = Util.inflateRect(pointRectF, clipMode ? 0 : inflateValue);
            RectF rectF;
            if (pdfView.isSwipeVertical()) {
                rectF = new RectF(re.left * currentZoom + offsetX, re.top * currentZoom + offsetY, re.right * currentZoom + offsetX, re.bottom * currentZoom + offsetY);
            } else {
                rectF = new RectF(re.left * currentZoom + offsetY, re.top * currentZoom + offsetX, re.right * currentZoom + offsetY, re.bottom * currentZoom + offsetX);
            }
            return rectF;
        }
        return null;
    }

    /**
     * Same mapping as getRect, but with no margin in any mode. Example, vertical mode: left 50,
     * zoom 2 and secondary offset 30 give 50 * 2 + 30 = 130.
     */
    public RectF getRectNoBorder() {
        if (pdfView == null || pdfView.pdfLayoutManager == null) {
            return null;
        }
        float currentZoom = pdfView.getZoom();
        final float offsetY = pdfView.pdfLayoutManager.getPageOffset(page, currentZoom);
        final float offsetX = pdfView.pdfLayoutManager.getSecondaryPageOffset(page, currentZoom);
        if (pointRectF != null && !pointRectF.isEmpty()) {
            RectF re = Util.inflateRect(pointRectF, 0);
            RectF rectF;
            if (pdfView.isSwipeVertical()) {
                rectF = new RectF(re.left * currentZoom + offsetX, re.top * currentZoom + offsetY, re.right * currentZoom + offsetX, re.bottom * currentZoom + offsetY);
            } else {
                rectF = new RectF(re.left * currentZoom + offsetY, re.top * currentZoom + offsetX, re.right * currentZoom + offsetY, re.bottom * currentZoom + offsetX);
            }
            return rectF;
        }
        return null;
    }

    /**
     * 粘贴
     *
     * @param pdfView
     */
    public void pasteImage(PDFView pdfView, float x, float y) {
        LogTool.d(TAG, "pasteImage");
        // Pastes the copied image centred on the tapped point. It works only after copyImage has
        // set readyToClone. The page is found by adding the absolute scroll offset to the tap
        // coordinate along the scroll axis, then asking the layout which page lies at that offset.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (!readyToClone || clonePageObject == 0) {
                    return;
                }
                if (pdfView == null || pdfView.pdfLayoutManager == null) {
                    return;
                }

                EditImageTaskTool.this.pdfView = pdfView;
                final float currentXOffset = Math.abs(pdfView.getCurrentXOffset());
                final float currentYOffset = Math.abs(pdfView.getCurrentYOffset());
                pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                if (pdfView.isSwipeVertical()) {
                    page = pdfView.pdfLayoutManager.getPageAtOffset(currentYOffset + y, pdfView.getZoom());
                } else {
                    page = pdfView.pdfLayoutManager.getPageAtOffset(currentXOffset + x, pdfView.getZoom());
                }
                pdfView.setSelectPage(page);
                PointF pdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, x, y);
                long nativePagesPtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, true).nativePagesPtr;
                // On failure the copy is dropped, so a new copyImage is needed before the next
                // paste.
                if (nativePagesPtr == 0 || clonePageObject == 0 || pdfPoint == null) {
                    readyToClone = false;
                    return;
                }
                Const.IsEdited = true;
                // The held copy is cloned again, and this new clone is the object that goes live
                // on the page.
                clonePageObject = pageObjectTool.clonePageObject(clonePageObject);

                // Recorded as ADD so undo deletes the pasted object. clone2 is filled in later,
                // once the image sits at its final position.
                RedoUndo redoUndo = addToUndoList(clonePageObject, nativePagesPtr, State.ADD);
                PageObject.getPageObjectInstance().addPageObject(nativePagesPtr, cloneZOrder, clonePageObject);
                // Marks this native page as edited under its page index.
                Const.EditPages.put(nativePagesPtr, page);
                currentPageObject = clonePageObject;
                SizeF pdfSize = pdfView.pdfLayoutManager.pageSizes.get(page);
                long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pdfSize.getWidth(), (int) pdfSize.getHeight());

                // 将粘贴的图片中心移动到点击位置
                float[] bbox = new float[4];
                PageObject.getPageObjectInstance().getBBox(currentPageObject, bbox);
                // Midpoint of the box on both axes. Example: bbox {100, 300, 200, 100} gives
                // centre (150, 200). A tap at PDF point (170, 250) then moves the image by (20,
                // 50).
                float centerX = bbox[0] + (bbox[2] - bbox[0]) * 0.5f;
                float centerY = bbox[3] + (bbox[1] - bbox[3]) * 0.5f;
                float offX = pdfPoint.x - centerX;
                float offY = pdfPoint.y - centerY;
                pageObjectTool.moveImage(currentPageObject, offX, offY);

                // Content is rebuilt before clone2 is taken, so redo re-adds the image at the
                // tapped position.
                PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                redoUndo.setClone2(pageObjectTool.clonePageObject(currentPageObject));

                pointRectF = pageObjectTool.getSelectRect(currentPageObject, matrix);
                PDFCoreTool.getInstance().releaseMatrix(matrix);
                DrawEditImageTool
                        .getInstance()
                        .cleanInfo();
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.refreshEditorView();
                    }
                });
                readyToClone = false;
            }
        });
    }


    /**
     * 恢复
     *
     * @param pdfLoadingCallBack
     */
    public synchronized void redo(PdfLoadingCallBack pdfLoadingCallBack) {
        // Removes the newest redo entry and puts it on undoList at once, while the native replay
        // still runs in the background. The loading dialog is dismissed here when there is nothing
        // to redo, and otherwise by dealRedoUndo.
        if (redoList.size() > 0) {
            RedoUndo redoUndo = redoList.removeLast();
            if (redoUndo != null) {
                dealRedoUndo(redoUndo, false, pdfLoadingCallBack);
                undoList.add(redoUndo);
            } else {
                pdfLoadingCallBack.dismissLoadingDialog();
            }
        } else {
            pdfLoadingCallBack.dismissLoadingDialog();
        }
    }


    public void showOperateWindow(PDFView pdfView, int x, int y) {
        // Creates the window on first use. It then either shows it or moves it to the new position
        // if it is already showing.
        if (pdfView != null) {
            if (editImageWindow == null) {
                editImageWindow = new EditImageWindow(pdfView);
            }
            if (!editImageWindow.isShowing()) {
                editImageWindow.show(pdfView, x, y);
            } else {
                editImageWindow.update(pdfView, x, y);
            }
        }

    }

    /**
     * @param pdfLoadingCallBack
     * 撤销
     */
    public synchronized void undo(PdfLoadingCallBack pdfLoadingCallBack) {

        // Mirror of redo: the newest undo entry is replayed with isUndo true and then pushed onto
        // redoList. The loading dialog is always closed, either here or by dealRedoUndo.
        if (undoList.size() > 0) {

            RedoUndo redoUndo = undoList.removeLast();
            if (redoUndo != null) {
                dealRedoUndo(redoUndo, true, pdfLoadingCallBack);
                redoList.add(redoUndo);
            } else {
                pdfLoadingCallBack.dismissLoadingDialog();
            }
        } else {
            pdfLoadingCallBack.dismissLoadingDialog();
        }

    }



    /**
     * 添加图片
     *
     * @param pdfView
     * @param sources
     */
    public void addImage(PDFView pdfView, String sources) {
        // Inserts an image file on the current page, not at a tap point, and selects it. A missing
        // file, an undecodable PNG or any exception during conversion ends the task silently.
        String[] paths = new String[]{sources};
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (!FileTool.isFileExists(paths[0])) {
                    return;
                }
                LogTool.d(TAG, "addImage " + paths[0]);
                String source = paths[0];
                boolean deleteFlag = false;
                try {
                    // A PNG is decoded with a 3072 by 3072 bound and re-encoded as a JPEG in the
                    // app cache. Other files are copied into the cache with a .jpg name.
                    // deleteFlag marks the temporary file so it is removed once the native import
                    // is done.
                    if (".png".equals(FileTool.getFileExtension(paths[0]))) {
                        String desPath = PathUtils.getAppExtCachePath() + File.separator + System.currentTimeMillis() + ".jpg";
                        Bitmap bitmap = ImageTool.getBitmap(source, 3072, 3072);
                        if (bitmap == null) {
                            return;
                        }
                        source = desPath;
                        deleteFlag = true;
                        ImageTool.convertBitmap2Jpg(bitmap, desPath);
                    } else {
                        String desPath;
                        if (".jpeg".equals(FileTool.getFileExtension(paths[0]))) {
                            desPath = PathUtils.getAppExtCachePath() + File.separator + System.currentTimeMillis() + ".jpg";
                        } else {
                            desPath = PathUtils.getAppExtCachePath() + File.separator + System.currentTimeMillis() + ".jpg";
                        }
                        // If the copy fails, source stays the original path and deleteFlag stays
                        // false, so the user's file is never deleted.
                        if (FileTool.copy(paths[0], desPath)) {
                            source = desPath;
                            deleteFlag = true;
                        }
                    }
                } catch (Exception e) {
                    return;
                }

                if (pdfView == null || pdfView.pdfLayoutManager == null) {
                    return;
                }
                EditImageTaskTool.this.pdfView = pdfView;
                pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                page = pdfView.getCurrentPage();
                pdfView.setSelectPage(page);
                SizeF pdfPageSize = pdfView.pdfLayoutManager.getPageSize(page);
                pdfView.pdfLayoutManager.getScaledPageSize(page, pdfView.getZoom());
                long pageObject;
                // The screen density is passed to the native insert.
                float dpi = Util.getDensityDPI(pdfView.getContext());
                pageObject = pageObjectTool.addImage(pdfDocument, pdfView.pdfLayoutManager, page, source, dpi);
                if (deleteFlag) {
                    FileTool.deleteFile(source);
                }
                long nativePagesPtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, true).nativePagesPtr;
                LogTool.d(TAG, "获取到bitmap pageObject " + pageObject);
                // Both the new object and the page pointer must be non-zero. Otherwise the
                // selection is cleared and no undo entry is recorded.
                if (pageObject != 0 && nativePagesPtr != 0) {
                    Const.IsEdited = true;
                    Const.EditPages.put(nativePagesPtr, page);
                    PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                    // Recorded after the insertion as ADD, so undo deletes the new image. clone2
                    // keeps a copy that redo re-adds.
                    RedoUndo redoUndo = addToUndoList(pageObject, nativePagesPtr, State.ADD);
                    redoUndo.setClone2(pageObjectTool.clonePageObject(pageObject));
                    long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pdfPageSize.getWidth(), (int) pdfPageSize.getHeight());

                    // 3: 图片对象
                    if (PageObject.getPageObjectInstance().getType(pageObject) == 3) {
                        pointRectF = pageObjectTool.getSelectRect(pageObject, matrix);
                        currentPageObject = pageObject;
                        // The refresh is posted only while BackgroundThread reports it is running.
                        if (BackgroundThread.running) {
                            pdfView.post(new Runnable() {
                                @Override
                                public void run() {
                                    pdfView.refreshEditorView();
                                }
                            });
                        }
                    } else {
                        cleanInfo();
                    }
                    PDFCoreTool.getInstance().releaseMatrix(matrix);
                } else {
                    cleanInfo();
                }

            }
        });

    }

    /**
     * True when redo has at least one entry.
     */
    public boolean canRedo() {
        return redoList.size() > 0;
    }

    /**
     * True when undo has at least one entry.
     */
    public boolean canUndo() {
        return undoList.size() > 0;
    }


    /**
     * Applies a drag of a resize handle. Both the down point and the current point are converted
     * to PDF coordinates on the selected page, and their difference is the offset. Example: down
     * maps to (50, 700) and current maps to (60, 690), giving offset (10, -10). A zero offset, or
     * an unmapped point, returns before any undo entry is made. Otherwise each call adds one
     * entry.
     */
    public void controlImage(PDFView pdfView, float downX, float downY, float x, float y, int flag) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                PointF pdfPointDown = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, downX, downY);
                PointF pdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, x, y);
                if (pdfPointDown == null || pdfPoint == null) {
                    return;
                }
                float offX = pdfPoint.x - pdfPointDown.x;
                float offY = pdfPoint.y - pdfPointDown.y;
                if (offX == 0 && offY == 0) {
                    return;
                }
                if (currentPageObject != 0 && pdfView != null && pdfView.pdfLayoutManager != null) {

                    Const.IsEdited = true;
                    float[] bbox = new float[4];
                    PageObject.getPageObjectInstance().getBBox(currentPageObject, bbox);

                    long nativePagesPtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfView.pdfLayoutManager.getPdfDocument(), page, true).nativePagesPtr;
                    // The snapshot is taken before transformRect changes the image, and clone2 is
                    // taken after, so undo and redo can switch between the two.
                    RedoUndo redoUndo = addToUndoList(currentPageObject, nativePagesPtr, State.DEFAULT);
                    transformRect(flag, offX, offY, bbox);
                    Const.EditPages.put(nativePagesPtr, page);
                    redoUndo.setClone2(pageObjectTool.clonePageObject(currentPageObject));
                    PDFCoreTool
                            .getInstance()
                            .generateContentPage(pdfDocument, page);
                    // The handles and selection box have to follow the new bounds.
                    refreshObject();
                }
            }
        });
    }

    /**
     * 复制图片
     */
    public void copyImage() {
        // Holds a native clone of the selection for the next paste and remembers its stacking
        // index. If the page pointer is 0, cloneZOrder keeps its previous value. The toast and the
        // window dismissal run on the UI thread.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentPageObject != 0 && pdfView != null && pdfView.pdfLayoutManager != null) {
                    clonePageObject = pageObjectTool.clonePageObject(currentPageObject);
                    long pageInstance = PDFCoreTool.getInstance().getSelectPageInfo(pdfView.pdfLayoutManager.getPdfDocument(), page, true).nativePagesPtr;
                    if (pageInstance != 0) {
                        cloneZOrder = PageObject.getPageObjectInstance().getZOrder(pageInstance, currentPageObject);
                    }
                    readyToClone = true;
                    if (pdfView != null) {
                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(pdfView.getContext(), pdfView.getContext().getString(R.string.longclick_to_paste), Toast.LENGTH_SHORT).show();
                                dismissOperateWindow();
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Tap handler. It finds the page under the tap in the same way as pasteImage, hit-tests the
     * PDF point, and selects the object only if it is an image. Any other hit, or no hit at all,
     * clears the selection. A null PDF point leaves the current state unchanged.
     */
    public void deal(PDFView pdfView, float x, float y) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (pdfView == null || pdfView.pdfLayoutManager == null) {
                    return;
                }
                EditImageTaskTool.this.pdfView = pdfView;
                final float currentXOffset = Math.abs(pdfView.getCurrentXOffset());
                final float currentYOffset = Math.abs(pdfView.getCurrentYOffset());
                pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                if (pdfView.isSwipeVertical()) {
                    page = pdfView.pdfLayoutManager.getPageAtOffset(currentYOffset + y, pdfView.getZoom());
                } else {
                    page = pdfView.pdfLayoutManager.getPageAtOffset(currentXOffset + x, pdfView.getZoom());
                }
                pdfView.setSelectPage(page);
                PointF pdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, x, y);
                if (pdfPoint != null) {
                    // Returns the page object under the point, or 0 when there is none.
                    long pointObject = pageObjectTool.getPointPageObject(pdfDocument, page, pdfPoint);
                    if (pointObject != 0) {
                        SizeF pdfSize = pdfView.pdfLayoutManager.pageSizes.get(page);
                        long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfDocument, page, 0, 0, (int) pdfSize.getWidth(), (int) pdfSize.getHeight());
                        // 3: 图片对象
                        if (PageObject.getPageObjectInstance().getType(pointObject) == 3) {
                            LogTool.d(TAG, "deal: pointPageObject " + pointObject);
                            pointRectF = pageObjectTool.getSelectRect(pointObject, matrix);
                            currentPageObject = pointObject;
                            if (BackgroundThread.running) {
                                pdfView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        pdfView.redraw();
                                        RectF re = getRect(pdfView);
                                        if (pointRectF != null && !pointRectF.isEmpty() && re != null && !re.isEmpty()) {
                                            if (editImageWindow == null) {
                                                editImageWindow = new EditImageWindow(pdfView);
                                            }
                                            // The window is anchored at the right edge of the
                                            // selection, vertically at its top plus the current Y
                                            // scroll offset plus half the window height.
                                            showOperateWindow(pdfView, (int) (re.left + re.width()), (int) (re.top + pdfView.getCurrentYOffset() + editImageWindow.getmHeight() / 2));
                                        }

                                    }
                                });
                            }
                        } else {
                            cleanInfo();
                        }
                        PDFCoreTool.getInstance().releaseMatrix(matrix);
                    } else {
                        cleanInfo();
                    }
                }
            }
        });
    }

    /**
     * 删除图片
     */
    public void deleteImage() {
        // Deletes the selected image. The DELETE entry and its clone2 are both taken before
        // removal, so undo can re-add the image from clone2. cleanInfo runs after the refresh, on
        // the view's thread.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentPageObject != 0 && pdfView != null && pdfView.pdfLayoutManager != null) {
                    Const.IsEdited = true;
                    long nativePagesPtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfView.pdfLayoutManager.getPdfDocument(), page, true).nativePagesPtr;
                    RedoUndo redoUndo = addToUndoList(currentPageObject, nativePagesPtr, State.DELETE);
                    redoUndo.setClone2(pageObjectTool.clonePageObject(currentPageObject));
                    PageObject.getPageObjectInstance().deletePageObject(nativePagesPtr, currentPageObject);
                    PDFCoreTool.getInstance().generateContentPage(pdfDocument, page);
                    Const.EditPages.put(nativePagesPtr, page);
                    if (pdfView != null) {
                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                pdfView.refreshEditorView();
                                cleanInfo();
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Returns the live list, so changes made by a caller alter the redo history.
     */
    public LinkedList<RedoUndo> getRedoList() {
        return redoList;
    }

    public int getRedoListSize() {
        return redoList.size();
    }

    /**
     * Returns the live list, so changes made by a caller alter the undo history.
     */
    public LinkedList<RedoUndo> getUndoList() {
        return undoList;
    }

    public int getUndoListSize() {
        return undoList.size();
    }

    /**
     * Same flow as controlImage, but the image is moved by the PDF-space offset instead of being
     * reshaped. Each non-zero move records one DEFAULT entry.
     */
    public void moveImage(PDFView pdfView, float downX, float downY, float x, float y) {

        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                PointF pdfPointDown = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, downX, downY);
                PointF pdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, x, y);
                if (pdfPointDown == null || pdfPoint == null) {
                    return;
                }
                float offX = pdfPoint.x - pdfPointDown.x;
                float offY = pdfPoint.y - pdfPointDown.y;
                if (offX == 0 && offY == 0) {
                    return;
                }
                if (currentPageObject != 0 && pdfView != null && pdfView.pdfLayoutManager != null) {
                    Const.IsEdited = true;
                    long nativePagesPtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfView.pdfLayoutManager.getPdfDocument(), page, true).nativePagesPtr;
                    RedoUndo redoUndo = addToUndoList(currentPageObject, nativePagesPtr, State.DEFAULT);
                    pageObjectTool.moveImage(currentPageObject, offX, offY);
                    Const.EditPages.put(nativePagesPtr, page);
                    redoUndo.setClone2(pageObjectTool.clonePageObject(currentPageObject));
                    PDFCoreTool
                            .getInstance()
                            .generateContentPage(pdfDocument, page);
                    refreshObject();
                }
            }
        });
    }

    /**
     * 旋转
     */
    public void rotateImage() {
        // Rotates the selection by -90 on each call, between a before snapshot and an after
        // snapshot. refreshObject updates pointRectF synchronously, so getRect here already
        // reflects the rotated bounds used to place the window.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentPageObject != 0 && pdfView != null && pdfView.pdfLayoutManager != null) {
                    Const.IsEdited = true;
                    long nativePagesPtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfView.pdfLayoutManager.getPdfDocument(), page, true).nativePagesPtr;
                    RedoUndo redoUndo = addToUndoList(currentPageObject, nativePagesPtr, State.DEFAULT);
                    PageObject.getPageObjectInstance().rotate(currentPageObject, -90);
                    Const.EditPages.put(nativePagesPtr, page);
                    PDFCoreTool
                            .getInstance()
                            .generateContentPage(pdfDocument, page);
                    redoUndo.setClone2(pageObjectTool.clonePageObject(currentPageObject));
                    refreshObject();
                    RectF re = getRect(pdfView);
                    if (pdfView != null) {
                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (pointRectF != null && !pointRectF.isEmpty() && re != null && !re.isEmpty()) {
                                    if (editImageWindow == null) {
                                        editImageWindow = new EditImageWindow(pdfView);
                                    }
                                    showOperateWindow(pdfView, (int) (re.left + re.width()), (int) (re.top + pdfView.getCurrentYOffset() + editImageWindow.getmHeight() / 2));
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 置顶
     */
    public void sendImageInTop(long currentPageObject) {
        // Takes the handle as a parameter, which hides the field of the same name. It brings that
        // object to the front but records no undo entry and posts no refresh, unlike
        // sendImageToTop.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentPageObject != 0 && pdfView != null && pdfView.pdfLayoutManager != null) {
                    Const.IsEdited = true;
                    pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                    long nativePagesPtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, true).nativePagesPtr;
                    if (nativePagesPtr == 0) {
                        return;
                    }
                    PageObject.getPageObjectInstance().sendObjectTOFront(nativePagesPtr, currentPageObject);
                    PDFCoreTool
                            .getInstance()
                            .generateContentPage(pdfDocument, page);
                    Const.EditPages.put(nativePagesPtr, page);
                }
            }
        });
    }

    /**
     * Sets isImageBottom before addToUndoList so the entry carries the flag. When dealRedoUndo
     * redoes this entry, it inserts the after-snapshot at index 0.
     */
    public void sendImageToBottom() {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentPageObject != 0 && pdfView != null && pdfView.pdfLayoutManager != null) {
                    Const.IsEdited = true;
                    pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                    long nativePagesPtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, true).nativePagesPtr;
                    if (nativePagesPtr == 0) {
                        return;
                    }
                    isImageBottom = true;
                    RedoUndo redoUndo = addToUndoList(currentPageObject, nativePagesPtr, State.DEFAULT);
                    PageObject.getPageObjectInstance().sendObjectTOBack(nativePagesPtr, currentPageObject);
                    PDFCoreTool
                            .getInstance()
                            .generateContentPage(pdfDocument, page);
                    Const.EditPages.put(nativePagesPtr, page);
                    redoUndo.setClone2(pageObjectTool.clonePageObject(currentPageObject));
                    if (pdfView != null) {
                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                pdfView.refreshEditorView();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same flow as sendImageToBottom, but the object is brought to the front and the bottom flag
     * is not set.
     */
    public void sendImageToTop() {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (currentPageObject != 0 && pdfView != null && pdfView.pdfLayoutManager != null) {
                    Const.IsEdited = true;
                    pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
                    long nativePagesPtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, true).nativePagesPtr;
                    if (nativePagesPtr == 0) {
                        return;
                    }
                    RedoUndo redoUndo = addToUndoList(currentPageObject, nativePagesPtr, State.DEFAULT);
                    PageObject.getPageObjectInstance().sendObjectTOFront(nativePagesPtr, currentPageObject);
                    PDFCoreTool
                            .getInstance()
                            .generateContentPage(pdfDocument, page);

                    Const.EditPages.put(nativePagesPtr, page);
                    redoUndo.setClone2(pageObjectTool.clonePageObject(currentPageObject));
                    if (pdfView != null) {
                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                pdfView.refreshEditorView();
                            }
                        });
                    }
                }
            }
        });
    }


    public void setRedoUICallBack(RedoUICallBack redoUICallBack) {
        this.redoUICallBack = redoUICallBack;
    }

    /**
     * Must be called before the first edit, because addToUndoList posts updateUndoUI on this
     * callback.
     */
    public void setUndoUICallBack(UndoUICallBack undoUICallBack) {
        this.undoUICallBack = undoUICallBack;
    }
}
