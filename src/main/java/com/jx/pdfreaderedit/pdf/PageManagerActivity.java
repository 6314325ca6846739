/*
 * Shows a PDF's pages as a grid of thumbnails. In edit mode the user can select, insert blank,
 * rotate, delete, drag to reorder and export pages, then save the native document in place. Each
 * edit runs on BackgroundThread against the native document through PDFCoreTool, then posts back
 * through TaskRunner to update pageItems, the adapter and the undo and redo buttons. Insert,
 * delete and rotate each push their inverse as a PageEditCommand, and undo and redo pop one stack
 * and replay the inverse onto the other. Action counters feed a usage log sent on save, and the
 * caller gets back the document and a page index under result code 10000.
 */
package com.jx.pdfreaderedit.pdf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.core.pdf.PDFCore;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.manager.ImageCache;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFPage;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.tool.PathUtils;
import com.google.android.material.card.MaterialCardView;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityPageManagerBinding;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.callback.ItemDragCallback;
import com.superrecycleview.superlibrary.callback.OnItemDragListener;
import com.superrecycleview.superlibrary.recycleview.OnScrollSpeedListener;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.Call;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.ApiParamBuilder;
import unnamed.AnnotationFlags;
import unnamed.ConfirmDialog2;
import unnamed.DeviceInfo;
import unnamed.DialogViewListener2;
import unnamed.FileUtils;
import unnamed.GridSpacingItemDecoration;
import unnamed.LoadingDialog2;
import unnamed.Logger;
import unnamed.MessageInfo;
import unnamed.MessageToast;
import unnamed.PageEditCommand;
import unnamed.PageThumbnailAdapter;
import unnamed.Pages;
import unnamed.ResultCallback;
import unnamed.ScreenUtils;
import unnamed.TaskExecutor;
import unnamed.TaskRunner;
import unnamed.ToolAdapter;
import unnamed.ToolItem;
import unnamed.UiUtils;
import unnamed.UsageManager;
import unnamed.UserSession;
import unnamed.ViewMode;

/**
 * 描述：文档页面管理
 */
public class PageManagerActivity extends BaseBindingActivity<ActivityPageManagerBinding> implements SuperBaseAdapter.OnItemClickListener {

    public SuperRecyclerView pageRecyclerView;
    public PageThumbnailAdapter adapter;
    /**
     * One entry per page of the document, in page order. Positions here are the page indexes
     * passed to PDFCoreTool, so every native insert or delete is mirrored here at the same index.
     */
    public List<Pages> pageItems;
    /**
     * Inverse commands for the most recent edits, newest on top. Fresh edits push here, and a redo
     * replays a command whose inverse lands back here.
     */
    public Stack<PageEditCommand> undoStack = new Stack<>();
    /**
     * Commands that reapply undone edits, filled only when undoCommand replays with isRedo true.
     * Cleared by a fresh insert, delete or rotate from the tool bar and whenever edit mode is
     * toggled from the title bar.
     */
    public Stack<PageEditCommand> redoStack = new Stack<>();
    public PDFDocument document;
    /**
     * True while the grid is in edit mode. Taps then toggle selection instead of returning a page,
     * and finish asks for confirmation instead of closing.
     */
    public boolean editMode = false;
    public ItemTouchHelper itemTouchHelper;
    public ItemDragCallback dragCallback;
    public Handler handler = new Handler(Looper.getMainLooper());
    public List<ToolItem> toolItems;
    public LinearLayoutManager toolLayoutManager;
    /**
     * Set together with editMode by toggleEditMode. updateEditUi reads this flag to swap the back
     * button, cancel button and bottom bar.
     */
    public boolean editing = false;
    /**
     * Index of the page being restored by insertPagesFromDocument, written on the background
     * thread for each inserted page.
     */
    public int insertPosition = 0;
    public ImageCache imageCache;
    /**
     * Page index passed in the intent under "page". The grid scrolls to it once built.
     */
    public int initialPage;
    /**
     * Null while no confirmation dialog is pending. finish builds a new dialog only while this is
     * null, and onCancel resets it.
     */
    public ConfirmDialog2 confirmDialog;
    public int spanCount = 3;
    /**
     * Adapter position where the current drag began. onItemDragStart stores it so onItemDragEnd
     * can pass both ends to refreshPages.
     */
    public int dragPosition;
    /**
     * Per-action counters for the usage log built by trackEditBehavior. Undo lowers them, redo
     * raises them, and resetEditCounters zeroes them after a save or a full cancel.
     */
    public int selectAllCount = 0;
    public int addCount = 0;
    public int rotateCount = 0;
    public int deleteCount = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * Deletes the pages at the given indexes and records an ADD command that can restore them.
     * Before deleting, the pages are copied in list order into a new native document whose handle
     * the command keeps. insertPagesFromDocument can later copy page j of it back to the j-th
     * index. The command goes to redoStack when this runs as an undo (redo true) and to undoStack
     * when it runs as a redo.
     */
    private void deletePages(final List arrayList, final boolean redo) {

        final List<Pages> data = new ArrayList<>();

        PageEditCommand command = new PageEditCommand(PageEditCommand.PageActionType.ADD);
        command.setPageList(arrayList);
        // Unboxes the index list into an int array, the form exportToEmptyDocument takes.
        Integer[] array = new Integer[arrayList.size()];
        int[] ints = new int[array.length];
        array = (Integer[]) arrayList.toArray(array);
        for (int i = 0; i < array.length; i++) {
            int integer = array[i];
            ints[i] = integer;
        }
        long value = PDFCoreTool.getInstance().exportToEmptyDocument(document.getNativeDocInstance(), ints);
        command.setRedoPageDocumentInstance(value);
        // From the last index down, so each index still names its page.
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            PDFCoreTool.getInstance().deleteSelectPage(document, (Integer) arrayList.get(i), 1);
            // Collects the matching list entries while the indexes still line up with pageItems.
            // They are removed together later with removeAll.
            data.add(pageItems.get((Integer) arrayList.get(i)));
        }
        if (redo)
            redoStack.push(command);
        else
            undoStack.push(command);

        // Applies the list change once all native deletes are done. Then each button is lit by
        // whether its stack holds anything.
        TaskRunner.post(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                pageItems.removeAll(data);
                adapter.notifyDataSetChanged();
                PageManagerActivity.this.binding.pagesBottom.undoBtn.setSelected(undoStack.size() > 0);
                PageManagerActivity.this.binding.pagesBottom.redoBtn.setSelected(redoStack.size() > 0);

            }
        });
    }

    /**
     * Builds the thumbnail grid and its drag handling. It runs from a post on the list, so
     * getWidth reports the laid-out width, which sizes the spacing decoration and the adapter's
     * thumbnails.
     */
    private void initPageGrid() {
        // Drag callbacks. Each reported move is mirrored into the native document, the card is
        // tinted while held, and the adapter is told the moved range when released.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, final int from, RecyclerView.ViewHolder viewHolder2, final int to) {
                // Keeps the native page swaps off the UI thread.
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        swapPages(from, to);
                    }
                });
            }

            // Moves page from to toPage by swapping neighbours one step at a time, keeping
            // nativePagesPtr in the same order as the native pages. Java evaluates from before
            // ++from, so each call exchanges from with from+1 and then advances. Example: from 1
            // to 3 exchanges 1 with 2, then 2 with 3, leaving the original page 1 at index 3 and
            // pages 2 and 3 shifted down one. Moving backward does the same with --from.
            private void swapPages(int from, int toPage) {
                if (from < toPage) {
                    while (from < toPage) {
                        PDFCoreTool.getInstance().exchangePage(document, from, ++from);
                        // The same monitor guards the inserts into nativePagesPtr in
                        // onAddPageClick and insertPagesFromDocument.
                        synchronized (document.nativePagesPtr) {
                            Collections.swap(document.nativePagesPtr, from - 1, from);
                        }
                    }
                } else {
                    while (from > toPage) {
                        PDFCoreTool.getInstance().exchangePage(document, from, --from);
                        synchronized (document.nativePagesPtr) {
                            Collections.swap(document.nativePagesPtr, from + 1, from);
                        }
                    }
                }
            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
                ((MaterialCardView) ((BaseViewHolder) viewHolder).itemView).setCardBackgroundColor(ContextCompat.getColor(PageManagerActivity.this, R.color.colorAccent));
                dragPosition = i;
                Logger.d("PageManagerActivity", "onItemDragStart: " + i);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                ((MaterialCardView) viewHolder.itemView).setCardBackgroundColor(Color.WHITE);
                // Marks the document as changed. Const.IsEdited goes back to false only after a
                // successful save.
                Const.IsEdited = true;
                adapter.refreshPages(dragPosition, i);
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        // Spacing is computed for three columns, which matches spanCount's starting value.
        pageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.getSpacing(), pageRecyclerView.getWidth()));
        pageRecyclerView.setLayoutManager(gridLayoutManager);
        pageRecyclerView.setRefreshEnabled(false);
        pageRecyclerView.setLoadMoreEnabled(false);

        // Cache for rendered thumbnails, shared with the adapter and cleared in onDestroy.
        imageCache = new ImageCache();
        Log.d("PageManagerActivity", "initData: " + pageRecyclerView.getWidth());


        adapter = new PageThumbnailAdapter(context, pageItems, document, pageRecyclerView.getWidth(), imageCache, spanCount);
        dragCallback = new ItemDragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(pageRecyclerView);
        // Drag is allowed in all four directions so a page can move across both rows and columns
        // of the grid.
        dragCallback.setDragMoveFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN);
        // Attaches the helper and then turns dragging off. toggleEditMode turns it back on with
        // the same helper when edit mode starts.
        adapter.enableDragItem(itemTouchHelper);
        adapter.disableDragItem();
        adapter.setOnItemDragListener(onItemDragListener);
        adapter.setOnItemClickListener(this);
        pageRecyclerView.setAdapter(adapter);
        pageRecyclerView.scrollToPosition(initialPage);

        // 关闭条目变更动画
        ((SimpleItemAnimator) pageRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Throttles thumbnail work by scroll speed. Fast flings stop loading and cancel queued
        // background tasks. When scrolling stops, every item is rebound so thumbnails skipped
        // during the fling get loaded.
        pageRecyclerView.setOnScrollSpeedListener(new OnScrollSpeedListener() {
            @Override
            public void scrollSlow() {
                Logger.d("PageManagerActivity", "慢速滑动");
                if (adapter != null) {
                    adapter.setThumbnailsEnabled(true); // 恢复缩略图加载
                }
            }

            @Override
            public void scrollFast() {
                Logger.d("PageManagerActivity", "快速滑动");
                if (adapter != null) {
                    adapter.setThumbnailsEnabled(false); // 禁用缩略图加载
                    BackgroundThread.cancelTasks(); // 取消所有加载任务
                }
            }

            @Override
            public void scrollEnd() {
                Logger.d("PageManagerActivity", "滑动停止");
                if (adapter != null) {
                    adapter.setThumbnailsEnabled(true); // 恢复缩略图加载
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
            }
        });

        initToolBar();

    }

    /**
     * Asks whether to discard all edits. The loading overlay shows a cancelling label first and is
     * hidden when the dialog is dismissed or the undo finishes. On confirm, undoAll runs on
     * TaskExecutor's background, then the UI leaves edit mode and the counters and buttons reset.
     */
    private void onCancelEditClick(View view) {
        this.binding.loadingView.fgGainTvLoading.setText("取消中");
        this.binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        final String title = "取消内容";
        final String msg = "您确定要取消当前所有操作?";
        confirmDialog = new ConfirmDialog2(context, title, msg, new ConfirmDialog2.Listener() {
            @Override
            public void onConfirm() {
                TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {

                    @Override
                    public Object doInBackground() {
                        undoAll();
                        return super.doInBackground();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        resetEditCounters();
                        PageManagerActivity.this.binding.loadingView.getRoot().setVisibility(View.GONE);
                        PageManagerActivity.this.binding.ivPageManagerBack.setVisibility(View.VISIBLE);
                        PageManagerActivity.this.binding.tvPageCancel.setVisibility(View.GONE);
                        PageManagerActivity.this.binding.pagesBottom.getRoot().setVisibility(View.GONE);
                        PageManagerActivity.this.binding.pagesBottom.undoBtn.setSelected(false);
                        PageManagerActivity.this.binding.pagesBottom.redoBtn.setSelected(false);
                        // Called while editMode is still true, so toggleEditMode takes its leave
                        // branch, disabling drag and clearing the selection.
                        toggleEditMode(PageManagerActivity.this.binding.tvPageManagerEdit);
                        editMode = false;

                    }
                });
             }

            @Override
            public void onCancel() {
               confirmDialog = null;
            }

            @Override
            public void onDismiss() {
                PageManagerActivity.this.binding.loadingView.getRoot().setVisibility(View.GONE);
            }
        });
        confirmDialog.show();

    }

    @Override
    public void initViews() {
        adjustToolBarHeight();
        this.binding.tvPageCancel.setOnClickListener(view -> onCancelEditClick(view));
        this.binding.pagesBottom.redoBtn.setOnClickListener(view -> onRedoClick(view));
        this.binding.pagesBottom.undoBtn.setOnClickListener(view -> onUndoClick(view));
        this.binding.pagesBottom.addView.setOnClickListener(view -> onAddPageClick(view));
        this.binding.pagesBottom.deleteView.setOnClickListener(view -> deleteSelectedPages(view));
        this.binding.pagesBottom.selectAllView.setOnClickListener(view -> selectAllPages(view));
        this.binding.pagesBottom.rotateView.setOnClickListener(view -> rotateSelectedPages(view));
        this.binding.tvPageManagerEdit.setOnClickListener(this::onTitleBarClick);
        this.binding.ivPageManagerBack.setOnClickListener(this::onTitleBarClick);
        // The overflow hint over the tool bar deletes the selection, like the delete tool.
        this.binding.layoutPageManagerToolOver.pageManagerToolInfo.setOnClickListener(view -> deleteSelectedPages(view));

        pageRecyclerView = this.binding.pagesList;
        // Deferred until the list is laid out, so its width is known when sizing thumbnails.
        this.binding.pagesList.post(() -> initPageGrid());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void finish() {
        // While in edit mode, finish does not close the screen; it asks to discard edits instead.
        // Only a later call, once editMode is false, really finishes with the custom transition.
        // While a dialog is pending, repeated calls show nothing new.
        if (editMode) {
            if (confirmDialog == null){
                final String title = "取消内容";
                final String msg = "您确定要取消当前所有操作?";
                confirmDialog = new ConfirmDialog2(context, title, msg, new ConfirmDialog2.Listener() {
                    @Override
                    public void onConfirm() {
                        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {

                            @Override
                            public Object doInBackground() {
                                // Undoes every recorded edit before leaving edit mode, as in
                                // onCancelEditClick.
                                undoAll();
                                return super.doInBackground();
                            }

                            @Override
                            public void onSuccess(Object o) {
                                resetEditCounters();
                                PageManagerActivity.this.binding.loadingView.getRoot().setVisibility(View.GONE);
                                PageManagerActivity.this.binding.ivPageManagerBack.setVisibility(View.VISIBLE);
                                PageManagerActivity.this.binding.tvPageCancel.setVisibility(View.GONE);
                                PageManagerActivity.this.binding.pagesBottom.getRoot().setVisibility(View.GONE);
                                toggleEditMode(PageManagerActivity.this.binding.tvPageManagerEdit);
                                editMode = false;

                            }
                        });
                     }

                    @Override
                    public void onCancel() {
                        confirmDialog = null;
                    }

                    @Override
                    public void onDismiss() {
                        PageManagerActivity.this.binding.loadingView.getRoot().setVisibility(View.GONE);
                    }
                });
                confirmDialog.show();
            }
        } else {
            super.finish();
            overridePendingTransition(2130772020, 2130772017);
        }
    }

    /**
     * Sends a usage log of this edit session as a GET request. log_content is JSON holding the
     * module name, the event and the action counts under page_type. user_type is 0 with no user
     * id, 2 when the user type is "1", and 1 otherwise. A failure also adds fail_reason from msg.
     */
    public void trackEditBehavior(boolean success, String msg) {
        Map<String, Object> map1 = new HashMap<>();
        Map<String, Object> map2 = new HashMap<>();
        // Only counts of at least 1 are reported. For example, deleteCount 2 with every other
        // counter 0 gives page_type {"delete":2}.
        if (deleteCount>=1){
            map2.put("delete", deleteCount);
        }
        if (selectAllCount >=1)
            map2.put("ALL", selectAllCount);
        if (addCount >=1)
            map2.put("ADD", addCount);
        if (rotateCount >=1)
            map2.put("rotate", rotateCount);
        map1.put("page_type", map2);
        map1.put("function_module", "Edit_page");
        if (UserSession.getInstance().getUserId()!=null&&!UserSession.getInstance().getUserId().equals("")){
            if (UserSession.getInstance().getUserType().equals("1"))
                map1.put("user_type", 2);
            else
                map1.put("user_type", 1);
        }else {
            map1.put("user_type", 0);
        }
        if (success)
            map1.put("event_type", "save_success");
        else {
            map1.put("event_type", "save_fail");
            map1.put("fail_reason", msg);
        }

        JSONObject obj = new JSONObject(map1);
        String u_id = UserSession.getInstance().getUserId();
        String log_src = DeviceInfo.getInstance().getSummary();
        Date date = new Date();
        String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
        // The session id is the yyyy-MM-dd date string followed by a nonce from
        // generateNonceStr(20).
        String session_id = time + ApiParamBuilder.generateNonceStr(20);

        Map<String, Object> params = new HashMap<>();
        params.put("session_id", session_id);
        params.put("u_id", u_id);
        params.put("log_src", log_src);
        params.put("log_type", "1");
        params.put("log_content", obj.toString());
        JSONObject paramJson = new JSONObject(params);
        // The signature covers the parameter JSON text with signKey appended and is sent
        // upper-cased. The same JSON goes in data, URI-encoded.
        String sign = ApiParamBuilder.sign(paramJson + ApiConfig.signKey);
        String url = ApiConfig.baseUrl
                + "/logs/appClientlogs"
                + "?source_sys=YOUR_SOURCE_SYS_ID"
                + "&data=" + android.net.Uri.encode(paramJson.toString())
                + "&send_time=" + time
                + "&sign=" + sign.toUpperCase();
        // Response and error are only logged; nothing in the UI depends on the outcome.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Logger.d("behaviorLogHandle onResponse: response = ", response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.d("behaviorLogHandle", e.toString());
            }
        });
    }


    /**
     * Replays a command popped from redoStack. Each branch passes false, so the inverse lands on
     * undoStack. ADD reinserts the stored pages, DELETE removes the listed indexes, and ROTATE
     * turns the listed pages 90 degrees again. The matching counter goes up, reversing the
     * decrement made by undoCommand.
     */
    public final void redoCommand(PageEditCommand pageEditCommand) {
        switch (pageEditCommand.getPageActionType()) {
            case ADD:
                addCount++;
                PDFCore pdfCore = PDFCore.getPDFCoreInstance();
                // The document's page organizer is passed through so insertPagesFromDocument can
                // replace the blank pages it inserts with the stored ones.
                long value = pdfCore.getPageOrganizer(document.getNativeDocInstance());
                insertPagesFromDocument(pageEditCommand.getPageList(), document.getNativeDocInstance(), value, pageEditCommand.getRedoPageDocumentInstance(), false);
                break;
            case ROTATE:
                rotateCount++;
                rotatePages(90, false, pageEditCommand);
                break;
            case DELETE:
                deleteCount++;
                deletePagesAsync(pageEditCommand.getPageList(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Called after a save and after a full cancel, so the next log reports only new actions.
     */
    public final void resetEditCounters(){
        deleteCount = 0;
        rotateCount = 0;
        addCount = 0;
        selectAllCount = 0;
    }
    /**
     * Builds the horizontal tool strip. onToolClick picks handlers by position, so the order of
     * toolItems must match cases 0 to 4.
     */
    public final void initToolBar() {
        // 依次为：全选、添加、导出、旋转、删除
        toolItems = new ArrayList<>();
        toolItems.add(new ToolItem(getString(2131689800), 2131034437, 2131165657, 2131034434, 2131034431));
        toolItems.add(new ToolItem(getString(2131689798), 2131034438, 2131165652, 2131034435, 2131034432));
        toolItems.add(new ToolItem(getString(2131689797), 2131034438, 2131165655, 2131034435, 2131034432));
        toolItems.add(new ToolItem(getString(2131689799), 2131034438, 2131165656, 2131034435, 2131034432));
        toolItems.add(new ToolItem(getString(R.string.delete), 2131034436, 2131165654, 2131034433, 2131034430));
        toolLayoutManager = new LinearLayoutManager(this);
        toolLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.binding.pageManagerTool.setLayoutManager(toolLayoutManager);

        // Shows the overflow hint while the last tool is not fully visible. -1 means no item is
        // fully visible, which also hides the hint.
        this.binding.pageManagerTool.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int lastItemPosition = toolLayoutManager.findLastCompletelyVisibleItemPosition();

                if (lastItemPosition != -1 && lastItemPosition != toolItems.size() - 1) {
                    // 最后一个工具未完全显示，显示提示
                    PageManagerActivity.this.binding.pageManagerToolOver.setVisibility(View.VISIBLE);
                } else {
                    // 否则隐藏提示
                    PageManagerActivity.this.binding.pageManagerToolOver.setVisibility(View.GONE);
                }
            }
        });

        // This local adapter shadows the page adapter field only inside this method. The tool
        // handlers still reach the page grid through the field.
        ToolAdapter adapter = new ToolAdapter(this, toolItems, new ToolAdapter.OnToolClickListener() {
            @Override
            public void onToolClick(View view, ToolItem item, int position) {
                switch (position) {
                    case 0: {
                        selectAllPages(view);
                        break;
                    }
                    case 1: {
                        onAddPageClick(view);
                        break;
                    }
                    case 2: {
                        exportSelectedPages(view);
                        break;
                    }
                    case 3: {
                        rotateSelectedPages(view);
                        break;
                    }
                    case 4: {
                    deleteSelectedPages(view);
                    break;
                    }
                }
            }
        });
        this.binding.pageManagerTool.setAdapter(adapter);
    }

    /**
     * Flips edit mode and relabels the given button. Leaving clears the selection and disables
     * drag; entering re-enables drag with the helper made in initPageGrid. The stacks and bottom
     * bar are left to callers: onTitleBarClick clears both stacks and calls updateEditUi after
     * this.
     */
    public final void toggleEditMode(View view) {
        if (editMode) {
            editMode = false;
            adapter.disableDragItem();
            adapter.clearSelection();
            adapter.setEditMode(false);
            editing = false;
            ((TextView) view).setText("编辑");
        } else {
            editMode = true;
            adapter.enableDragItem(itemTouchHelper);
            adapter.setEditMode(true);
            editing = true;
            onEnterEditMode();
            ((TextView) view).setText("保存");
        }
    }

    public final void onEnterEditMode() {
    }

    public void updateEditUi() {
        if (toolLayoutManager != null) {
            List<ToolItem> list = this.toolItems;
            if (list != null && list.size() > 0 && toolLayoutManager.findLastCompletelyVisibleItemPosition() != -1) {
                this.toolItems.size();
            }
        }
        // Visibility follows the editing flag, so this must run after toggleEditMode has set it.
        this.binding.ivPageManagerBack.setVisibility(editing ? View.GONE : View.VISIBLE);
        this.binding.tvPageCancel.setVisibility(editing ? View.VISIBLE : View.GONE);
        this.binding.pagesBottom.getRoot().setVisibility(editing ? View.VISIBLE : View.GONE);
    }


    /**
     * Turns every selected page 90 degrees and records one ROTATE command listing their indexes,
     * so undo turns that same set back. Nothing happens when no page is selected.
     */
    public final void rotateSelectedPages(View view) {
        if (adapter.countSelected() <= 0) {
            return;
        }
        Const.IsEdited = true;
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                List<Integer> data = new ArrayList<>();
                for (int i = 0; i < pageItems.size(); i++) {
                    if (pageItems.get(i).isSelected()) {
                        // The value kept through setPageCount serves as the page's rotation in
                        // degrees. Adding 90 and wrapping at 360 gives 0, 90, 180, 270, then 0,
                        // since 270 + 90 = 360 becomes 0.
                        int newOri = pageItems.get(i).getPageCount() + 90;
                        if (newOri >= 360) {
                            newOri = 0;
                        }
                        PDFCoreTool.getInstance().rotateSelectPage(document, i);
                        pageItems.get(i).setPageCount(newOri);
                        data.add(i);
                    }
                }

                PageEditCommand redoCommand = new PageEditCommand(PageEditCommand.PageActionType.ROTATE);
                redoCommand.setPageList(data);
                // A fresh edit invalidates the redo history, so redoStack is cleared after the
                // push.
                undoStack.push(redoCommand);
                redoStack.clear();
                TaskRunner.post(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        rotateCount++;
                        PageManagerActivity.this.binding.pagesBottom.undoBtn.setSelected(undoStack.size() > 0);
                        PageManagerActivity.this.binding.pagesBottom.redoBtn.setSelected(redoStack.size() > 0);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    /**
     * Inserts one blank page at the index adapter.findSelectedIndex returns, so the selected page
     * moves one place later. It records a DELETE command for that index so undo removes the blank
     * page. Without a selection a toast is shown instead.
     */
    public final void onAddPageClick(View view) {
        if (adapter.countSelected() <= 0) {
            new MessageToast(context, getString(2131689806)).show(1000, Gravity.CENTER);
            return;
        }
        final int position = adapter.findSelectedIndex();
        Const.IsEdited = true;
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                List<Integer> integers = new ArrayList<>();
                // The size is read before the insert, while position still names the selected
                // page.
                SizeF sizeF = PDFCoreTool.getInstance().getPageSize(document, position);
                PDFCoreTool.getInstance().insertEmptyPage(document, position, sizeF.getWidth(), sizeF.getHeight());
                PDFPage page = new PDFPage();
                integers.add(position);
                PageEditCommand pageEditCommand = new PageEditCommand(PageEditCommand.PageActionType.DELETE);
                pageEditCommand.setPageList(integers);
                undoStack.push(pageEditCommand);
                redoStack.clear();
                // A placeholder entry at the same index keeps nativePagesPtr in step with the
                // native page order.
                synchronized (document.nativePagesPtr) {
                    document.nativePagesPtr.add(position, page);
                }
                // The page count is raised by hand to match the native insert.
                document.setPageCount(document.getPageCount() + 1);
                Pages pageitem = new Pages();
                // A random id, like those given in loadData.
                pageitem.setId(ThreadLocalRandom.current().nextInt());
                TaskRunner.post(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // The entry is added before notifyItemInserted, so the adapter finds it at
                        // position.
                        pageItems.add(position, pageitem);
                        addCount++;
                        PageManagerActivity.this.binding.pagesBottom.undoBtn.setSelected(undoStack.size() > 0);
                        PageManagerActivity.this.binding.pagesBottom.redoBtn.setSelected(redoStack.size() > 0);
                        adapter.notifyItemInserted(position);
                        adapter.notifyItemRangeChanged(0, pageItems.size()+1);

                    }
                });

            }
        });

    }

    /**
     * Copies the selected pages into a new document saved beside the source file. The directory is
     * the document path without its extension, plus "export". Example: "/docs/report.pdf" exports
     * into "/docs/report/export". A path with no '.' is kept whole.
     */
    public final void exportSelectedPages(View view) {
        if (adapter.countSelected() <= 0) {
            return;
        }
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                String pdfName = FileUtils.getBaseName(document.getPath());
                String exportPath = document.getPath().lastIndexOf('.') < 0 ? document.getPath() : document.getPath().substring(0, document.getPath().lastIndexOf('.'));
                exportPath = exportPath + File.separator + "export";
                FileUtils.ensureDirectoryPath(exportPath);
                // The selected indexes are copied into a new native document, which is then
                // written to the chosen file. The source document is not changed, so no command is
                // pushed and IsEdited is not set.
                int[] selectIndex = adapter.getSelectedPages();
                long pdfEmpty = PDFCoreTool.getInstance().exportToEmptyDocument(document.getNativeDocInstance(), selectIndex);
                String exportPdfPath = exportPath + File.separator + pdfName + "-export.pdf";
                // When the default name is taken, PathUtils.count is reset to 1 before
                // getNoExitFile picks another name in the same directory.
                if (FileUtils.exists2(exportPdfPath)) {
                    PathUtils.count = 1;
                    exportPdfPath = PathUtils.getNoExitFile(exportPath, pdfName + "-export.pdf").getAbsolutePath();
                }
                PDFCoreTool.getInstance().saveFileDocument(pdfEmpty, exportPdfPath);
                // The posted callback is empty, so nothing is shown after the export.
                TaskRunner.post(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                    }
                });
            }
        });

    }

    /**
     * Deletes the selected pages after the user confirms in a bottom sheet. With nothing selected
     * a toast appears. Selecting every page only opens an information sheet, so this path always
     * leaves at least one page.
     */
    public final void deleteSelectedPages(View view) {
        PageThumbnailAdapter pageAdapter = adapter;
        if (pageAdapter != null) {
            int selectedCount = pageAdapter.countSelected();
            if (selectedCount <= 0) {
                new MessageToast(context, getString(2131689807)).show(1000, Gravity.CENTER);
            } else if (selectedCount == pageItems.size()) {
                // 不能删除全部页面
                BottomDialog.build().setTitle(getString(R.string.delete))
                        .setMessage(getString(2131689601)).setOkButton(getString(2131689783)).show();
            } else {
                BottomDialog.build().setTitle(getString(R.string.delete))
                        .setMessage(getString(2131689600))
                        .setOkButton(getString(2131689783), new DialogViewListener2<BottomDialog>() {
                            // Runs on the background thread after confirmation. Indexes are
                            // gathered in ascending order, and the pages are copied in that order
                            // into a new document kept by an ADD command so undo can restore them.
                            // They are then deleted natively.
                            private void removeSelectedPages() {
                                final List<Pages> data = new ArrayList<>();
                                List<Integer> indexes = new ArrayList<>();
                                for (int i = 0; i < pageItems.size(); i++) {
                                    if (pageItems.get(i).isSelected()) {
                                        data.add(pageItems.get(i));
                                        indexes.add(i);
                                    }
                                }
                                PageEditCommand command = new PageEditCommand(PageEditCommand.PageActionType.ADD);
                                command.setPageList(indexes);
                                Integer[] array = indexes.toArray(new Integer[indexes.size()]);
                                int[] ints = new int[array.length];
                                for (int i = 0; i < array.length; i++) {
                                    ints[i] = array[i];
                                }
                                command.setRedoPageDocumentInstance(PDFCoreTool.getInstance().exportToEmptyDocument(document.getNativeDocInstance(), ints));
                                undoStack.add(command);
                                redoStack.clear();
                                // From the last index down, so each index still names its page.
                                for (int i = indexes.size() - 1; i >= 0; i--) {
                                    PDFCoreTool.getInstance().deleteSelectPage(document, indexes.get(i), 1);
                                }
                                Logger.i("PageManagerActivity", "" + document.getPageCount());
                                // After the delete, page 0's native page pointer is recorded in
                                // Const.EditPages with value 0. saveDocumentAsync clears the map
                                // when a save succeeds.
                                PDFPage selectPageInfo = PDFCoreTool.getInstance().getSelectPageInfo(document, 0, false);
                                Const.EditPages.put(selectPageInfo.nativePagesPtr, 0);
                                TaskRunner.post(new ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean aBoolean) {
                                        pageItems.removeAll(data);
                                        deleteCount++;
                                        adapter.notifyDataSetChanged();
                                        PageManagerActivity.this.binding.pagesBottom.undoBtn.setSelected(undoStack.size() > 0);
                                        PageManagerActivity.this.binding.pagesBottom.redoBtn.setSelected(redoStack.size() > 0);
                                    }
                                });
                            }

                            @Override
                            public boolean onClick(BottomDialog dialog, View v) {
                                Const.IsEdited = true;
                                // Confirm only queues the deletion; the list and buttons update
                                // later through TaskRunner.
                                BackgroundThread.post(() -> removeSelectedPages());
                                return false;
                            }
                        }).setCancelButton(getString(R.string.cancel)).setCancelable(true).show();
            }
        }
    }

    /**
     * Toggles select-all and counts the tap for the usage log, whether it selected or cleared.
     */
    public final void selectAllPages(View view) {
        adapter.toggleSelectAll();
        selectAllCount++;
        adapter.countSelected();
    }

    /**
     * Does nothing on an empty stack; otherwise it replays the inverse of the newest command. redo
     * below works the same way on redoStack.
     */
    public void undo() {
        if (!undoStack.isEmpty()) {
            undoCommand(undoStack.pop());
        }
    }

    public void redo() {
        if (!redoStack.isEmpty()) {
            redoCommand(redoStack.pop());
        }
    }

    /**
     * Reverses one command from undoStack, passing true so each branch's resulting command goes to
     * redoStack. ADD restores deleted pages from the stored document. DELETE removes inserted
     * pages, and its fresh ADD copy becomes the redo. ROTATE turns the listed pages back 90
     * degrees. The matching counter is lowered so the log counts net actions.
     */
    public final void undoCommand(final PageEditCommand command) {
        switch (command.getPageActionType()) {
            case ADD:
                addCount--;
                PDFCore pdfCore = PDFCore.getPDFCoreInstance();
                long value = pdfCore.getPageOrganizer(document.getNativeDocInstance());
                insertPagesFromDocument(command.getPageList(), document.getNativeDocInstance(), value, command.getRedoPageDocumentInstance(), true);
                break;
            case ROTATE:
                rotateCount--;
                rotatePages(-90, true, command);
                break;
            case DELETE:
                deleteCount--;
                deletePagesAsync(command.getPageList(), true);
                break;
            default:
                break;
        }
    }

    /**
     * Pops until undoStack is empty. Each undoCommand hands its native work to
     * BackgroundThread.post and pushes only to redoStack, never to undoStack, so the loop ends
     * after one pass over the stack.
     */
    public void undoAll() {
        while (true) {
            if (undoStack.isEmpty()) break;
            undoCommand(undoStack.pop());
        }
    }

    /**
     * Puts pages back from documentDest. For the j-th index in pageList it inserts a blank page
     * there, then replaces it with page j of documentDest, which deletePages filled in the same
     * order. Ascending indexes land at their old places: deleting 1 and 3 from A B C D E leaves A
     * C E, inserting at 1 gives A B C E, and inserting at 3 gives A B C D E. A DELETE command for
     * the same indexes then goes to redoStack when isRedo is true, else to undoStack.
     */
    public final void insertPagesFromDocument(final List<Integer> pageList, long documentSource, final long pageOrganizer, final long documentDest, final boolean isRedo) {
        // An empty list shows the no-selection toast and records nothing.
        if (pageList.size() <= 0) {
            new MessageToast(context, getString(2131689806)).show(1000, Gravity.CENTER);
            return;
        }
        Const.IsEdited = true;
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {

                // Every blank page takes page 0's size; the replace below supplies the real page.
                SizeF sizeF = PDFCoreTool.getInstance().getPageSize(document, 0);
                for (int j = 0; j < pageList.size(); j++) {
                    insertPosition = pageList.get(j);
                    // Negative indexes are skipped, and their page j in documentDest goes unused.
                    if (insertPosition < 0) continue;
                    PDFCoreTool.getInstance().insertEmptyPage(document, insertPosition, sizeF.getWidth(), sizeF.getHeight());
                    PDFPage page = new PDFPage();
                    synchronized (document.nativePagesPtr) {
                        document.nativePagesPtr.add(insertPosition, page);
                    }
                    int[] selectPageIndex = new int[]{j};
                    // Replaces the one page at insertPosition with the source page named in
                    // selectPageIndex.
                    PDFCore.getPDFCoreInstance().replacePagesPageOrganizer(pageOrganizer, insertPosition, 1, documentDest, selectPageIndex, 1);
                    document.setPageCount(document.getPageCount() + 1);
                    Pages pageitem = new Pages();
                    // A fresh random id marks the restored entry, as loadData does for the initial
                    // ones.
                    pageitem.setId(ThreadLocalRandom.current().nextInt());
                    pageItems.add(insertPosition, pageitem);
                    final int position = insertPosition;
                    TaskRunner.post(new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {

                            adapter.notifyItemInserted(position);
                        }
                    });
                }

                PageEditCommand command = new PageEditCommand(PageEditCommand.PageActionType.DELETE);
                command.setPageList(pageList);
                if (isRedo) {
                    redoStack.push(command);
                } else {
                    undoStack.push(command);
                }
                TaskRunner.post(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        adapter.notifyDataSetChanged();
                        PageManagerActivity.this.binding.pagesBottom.undoBtn.setSelected(undoStack.size() > 0);
                        PageManagerActivity.this.binding.pagesBottom.redoBtn.setSelected(redoStack.size() > 0);

                    }
                });
            }
        });

    }

    /**
     * Marks the document edited and runs deletePages on the background thread. isRedo picks the
     * stack for the resulting ADD command.
     */
    public final void deletePagesAsync(final List<Integer> pages, boolean isRedo) {
        Const.IsEdited = true;
        BackgroundThread.post(() -> deletePages(pages, isRedo));
    }

    /**
     * Turns each listed page by rotate degrees; the callers pass only 90 or -90. It then pushes
     * the same command object onto the stack chosen by isRedo, since a rotation's inverse lists
     * the same pages.
     */
    public void rotatePages(final int rotate, final boolean isRedo, final PageEditCommand pageCommand) {
        Const.IsEdited = true;
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < pageCommand.getPageList().size(); i++) {
                    // The stored angle is adjusted by rotate, and only sums of 360 or more wrap to
                    // 0; for example 270 + 90 gives 0.
                    int newOri = pageItems.get(pageCommand.getPageList().get(i)).getPageCount() + rotate;
                    if (newOri >= 360) {
                        newOri = 0;
                    }
                    // The native call turns a page 90 degrees clockwise, so -90 is three turns.
                    for (int turn = 0; turn < (rotate + 360) % 360 / 90; turn++) {
                        PDFCoreTool.getInstance().rotateSelectPage(document, pageCommand.getPageList().get(i));
                    }
                    pageItems.get(pageCommand.getPageList().get(i)).setPageCount(newOri);
                }
                if (isRedo) {
                    redoStack.push(pageCommand);
                } else {
                    undoStack.push(pageCommand);
                }
                TaskRunner.post(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        adapter.notifyDataSetChanged();
                        PageManagerActivity.this.binding.pagesBottom.undoBtn.setSelected(undoStack.size() > 0);
                        PageManagerActivity.this.binding.pagesBottom.redoBtn.setSelected(redoStack.size() > 0);
                    }
                });
            }
        });

    }

    @Override
    public void loadData() {
        Intent intent = getIntent();
        // The intent must carry a PDFDocument under "doc". pageItems gets one unselected entry
        // with a random id for each of its pages.
        document = (PDFDocument) intent.getSerializableExtra("doc");
        initialPage = intent.getIntExtra("page", 0);

        int pagecount = document.getPageCount();
        pageItems = new ArrayList<>();
        for (int k = 0; k < pagecount; k++) {
            Pages page1 = new Pages();
            page1.setSelected(false);
            page1.setId(ThreadLocalRandom.current().nextInt());
            pageItems.add(page1);
        }
    }

    /**
     * Makes the status bar translucent and sets llListView's height to the status bar height, so
     * that view fills the strip the bar overlaps.
     */
    public final void adjustToolBarHeight() {
        UiUtils.makeStatusBarTranslucent(this);
        ViewGroup.LayoutParams params = this.binding.llListView.getLayoutParams();
        params.height = UiUtils.getStatusBarHeight(this);
        this.binding.llListView.setLayoutParams(params);
    }

    private void onRedoClick(View v) {
        redo();
    }

    private void onUndoClick(View v) {
        undo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases cached thumbnails when the screen is destroyed.
        if (imageCache != null)
            imageCache.clearCache();
    }


    /**
     * Positions here are one more than the page index, so position 1 is page 0. In edit mode a tap
     * toggles that page's selection. Otherwise the document and page index go back to the caller
     * with result code 10000, and the screen closes.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (editMode) {
            adapter.toggleSelection(position - 1);
            adapter.countSelected();
        } else {
            Intent intent = new Intent();
            Logger.d("PageManagerActivity", "onItemClick: " + (position - 1));
            intent.putExtra("pdf", document);
            intent.putExtra("page", position - 1);
            setResult(10000, intent);
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the document with page 0 under result code 10000, then calls finish, which
        // in edit mode only shows the discard prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("pdf", document);
            intent.putExtra("page", 0);
            setResult(10000, intent);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onTitleBarClick(View view) {
        switch (view.getId()) {
            // 返回按钮
            case 2131231311: {
                Intent intent = new Intent();
                intent.putExtra("pdf", document);
                intent.putExtra("page", 0);
                setResult(10000, intent);
                finish();
                break;
            }
            // 编辑/保存按钮
            case 2131231958: {
                // VIP users save at once. Other users need an Edit_page count of at least 1, which
                // is consumed; otherwise they are sent to PayVIPActivity and stay in edit mode. A
                // save logs the session, resets counters, starts saveDocumentAsync, then leaves
                // edit mode and empties both stacks without waiting for the save result.
                if (editMode) {
                    if (UserSession.isVip()){
                        trackEditBehavior(true, "");
                        resetEditCounters();
                        LoadingDialog2.show("保存中");
                        saveDocumentAsync(new MessageInfo() {
                            @Override
                            public void onComplete() {
                            }
                        }, document.getPath(), document.getNativeDocInstance());

                        MyApplication.editing = false;
                        toggleEditMode(view);
                        updateEditUi();
                        ((ActivityPageManagerBinding) this.binding).pagesBottom.undoBtn.setSelected(false);
                        ((ActivityPageManagerBinding) this.binding).pagesBottom.redoBtn.setSelected(false);
                        undoStack.clear();
                        redoStack.clear();
                    }else {
                        if (UsageManager.getInstance().getCount("Edit_page")<1)
                            PayVIPActivity.launch(context, "edit", "trial", false);
                        else {
                            trackEditBehavior(true, "");
                            resetEditCounters();
                            UsageManager.getInstance().consume("Edit_page");
                            LoadingDialog2.show("保存中");
                            saveDocumentAsync(new MessageInfo() {
                                @Override
                                public void onComplete() {
                                }
                            }, document.getPath(), document.getNativeDocInstance());
                            MyApplication.editing = false;
                            toggleEditMode(view);
                            updateEditUi();
                            ((ActivityPageManagerBinding) this.binding).pagesBottom.undoBtn.setSelected(false);
                            ((ActivityPageManagerBinding) this.binding).pagesBottom.redoBtn.setSelected(false);
                            undoStack.clear();
                            redoStack.clear();
                        }
                    }

                } else {
                    // Entering edit mode starts with empty undo and redo stacks and both buttons
                    // unlit.
                    toggleEditMode(view);
                    updateEditUi();
                    ((ActivityPageManagerBinding) this.binding).pagesBottom.undoBtn.setSelected(false);
                    ((ActivityPageManagerBinding) this.binding).pagesBottom.redoBtn.setSelected(false);
                    undoStack.clear();
                    redoStack.clear();
                }
                break;
            }
        }

    }

    /**
     * Writes the native document to path on TaskExecutor's background. On success the edit flags
     * and Const.EditPages are cleared, so the document no longer counts as edited. Either way the
     * result text is shown, the loading dialog is dismissed, view mode is restored and
     * callback.onComplete runs.
     */
    public final void saveDocumentAsync(final MessageInfo callback, final String path, final long nativeDocumentPtr) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Boolean>() {

            @Override
            public Boolean doInBackground() {
                boolean result = PDFCoreTool.getInstance().saveDocument(nativeDocumentPtr, path);
                Log.d("PageManagerActivity", "run: 当前保存路径" + path);
                return result;
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result) {
                    LoadingDialog2.show(getString(2131689821));
                    Log.d("PageManagerActivity", "run: 保存成功");
                    AnnotationFlags.saved = true;
                    Const.IsEdited = false;
                    Const.isAnnotation = false;
                    Const.EditPages.clear();
                } else {
                    LoadingDialog2.show(getString(2131689820));
                    Log.d("PageManagerActivity", "run: 保存失败");
                }
                LoadingDialog2.dismiss();
                ViewMode.mode = ViewMode.Mode.VIEW;
                callback.onComplete();
            }
        });
    }
}
