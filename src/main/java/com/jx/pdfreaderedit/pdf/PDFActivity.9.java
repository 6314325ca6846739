package com.jx.pdfreaderedit.pdf;

import android.annotation.SuppressLint;
import android.print.PrintManager;
import android.util.ArraySet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.view.listener.OnAnnotationNoteListener;
import com.lannorel.pdf.view.listener.OnAnnotationPropListener;
import com.lannorel.pdf.view.listener.OnDocumentPasswordErrorListener;
import com.lannorel.pdf.view.listener.OnErrorListener;
import com.lannorel.pdf.view.listener.OnLoadCompleteListener;
import com.lannorel.pdf.view.listener.OnPDFClosedListener;
import com.lannorel.pdf.view.listener.OnPageChangeListener;
import com.lannorel.pdf.view.listener.OnPageErrorListener;
import com.lannorel.pdf.view.listener.OnTapListener;
import com.lannorel.pdf.view.listener.OnTrailMarkClickListener;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseMvpActivityBinding;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;

import java.io.File;
import java.util.List;
import java.util.Set;

import unnamed.AnnotationFlags;
import unnamed.AnnotationUi;
import unnamed.ConfirmDialog2;
import unnamed.EditActionListener;
import unnamed.FileUtils;
import unnamed.LoadingDialog2;
import unnamed.MessageInfo;
import unnamed.PDFPresenter;
import unnamed.PendingAction;
import unnamed.ResultCallback;
import unnamed.TaskExecutor;
import unnamed.TaskRunner;
import unnamed.ViewMode;

public class PDFActivity
    extends   BaseMvpActivityBinding<ActivityPdfactivityBinding, Object, PDFPresenter>
    implements
    OnPageChangeListener, OnTapListener,
    OnPageErrorListener, OnErrorListener,
    OnDocumentPasswordErrorListener, OnLoadCompleteListener, OnAnnotationPropListener,
    OnAnnotationNoteListener,
    OnPDFClosedListener, EditActionListener,
    RadioGroup.OnCheckedChangeListener, EditTextTaskTool.CursorInfoListener, OnTrailMarkClickListener {

    /**
     * Static, so one pending action is shared by every instance; setting a new one replaces the
     * old.
     */
    public static PendingAction pendingAction = null;
    public static final String TAG = PDFActivity.class.getSimpleName();
    public ConfirmDialog2 confirmDialog;
    public int loadedPageCount;
    /**
     * A set, so selecting the same page twice keeps one entry.
     */
    public Set<Integer> selectedPages = new ArraySet<>();
    public PrintManager printManager;
    public int currentPage;
    public int pageNumber;
    public boolean pendingSave;

    public static void setPendingAction(PendingAction action) {
        pendingAction = action;
    }

    private void onViewClicked(View view) {
        handleViewClick();
    }

    private void onRedoClick(View view) {
        // Redo runs on a background thread; the buttons are then marked selected only while the
        // undo or redo list is non-empty.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                AnnotationTaskTool.getInstance().redoAnnotation(viewBinding.pdfView);
                viewBinding.pdfAnnotationMenu.undoButton.setSelected(AnnotationTaskTool.getInstance().getUndoListSize() > 0);
                viewBinding.pdfAnnotationMenu.redoButton.setSelected(AnnotationTaskTool.getInstance().getRedoListSize() > 0);
            }
        });
    }

    @SuppressLint("ResourceType")
    public void onLayoutPrepared() {
    }

    @Override
    public void loadCompleteBookmark(List<PDFDocument.Bookmark> list) {

    }



    @Override
    public void noteListener(AnnotationMode annotationMode, String id, int page, long x, long y) {
        AnnotationUi.showNoteDialog(PDFActivity.this, annotationMode, id, page, x, y);
    }

    @Override
    public void onPageError(int i, Throwable throwable) {
        Log.d(TAG, "onPageError: 页面错误");
    }

    public final void saveDocumentTo(final MessageInfo onDone, final String path) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Boolean>() {

            @Override
            public Boolean doInBackground() {
                // Runs off the main thread; the native save writes the current in-memory document
                // to path.
                boolean result = PDFCoreTool.getInstance().saveDocument(viewBinding.pdfView.pdfLayoutManager.getPdfDocument().getNativeDocInstance(), path);
                Log.d(TAG, "run: 当前保存路径"+path);
                return result;
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // The edit flags are cleared only on success, so after a failed save the document
                // still counts as edited.
                if (result) {
                    LoadingDialog2.show(getString(R.string.save_success));
                    Log.d(TAG, "run: 保存成功");
                    FileUtils.scanFile(context, new File(path));
                    // The saved copy becomes the app's current file, so later work uses the new
                    // path.
                    MyApplication.currentFilePath = path;
                    AnnotationFlags.hasAnnotations = true;
                    Const.IsEdited = false;
                    //是否进行标注
                    Const.isAnnotation = false;
                    //清空正在编辑的Page序列号
                    Const.EditPages.clear();
                } else {
                    LoadingDialog2.show(getString(R.string.save_failed));
                    Log.d(TAG, "run: 保存失败");
                }
                // Reached on both outcomes: the dialog is dismissed, the view mode returns to VIEW
                // and onDone is always notified, whatever the result.
                LoadingDialog2.dismiss();
                ViewMode.current = ViewMode.Type.VIEW;
                onDone.finish();
            }
        });
    }



    public final void saveFileTo(final String path) {
        // The native save runs on this background thread, while every dialog and page-view call is
        // handed to the main thread.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                TaskRunner.runOnMainThread(b -> showSavingMessage(b));

                // This is only queued, so the bitmap cache may be recycled and pages reloaded
                // before or while the native save below runs.
                TaskRunner.runOnMainThread(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean b) {
                        viewBinding.pdfView.bitmapCacheManager.recycle();
                        viewBinding.pdfView.loadPages();
                    }
                });
                boolean isSaved = PDFCoreTool.getInstance().saveFileDocument(viewBinding.pdfView.pdfLayoutManager.getPdfDocument().getNativeDocInstance(), path);
                // The saved path is recorded only when the native save reports success.
                if (isSaved) {
                    recordDocument(path);
                }
                TaskRunner.runOnMainThread(b -> showSaveResult(isSaved, b));
            }

            private void showSavingMessage(Boolean b) {
                LoadingDialog2.show(getString(R.string.save_file));
            }

            // Unlike saveDocumentTo, this leaves Const.IsEdited, Const.isAnnotation and
            // Const.EditPages unchanged; only the annotation flag is set.
            private void showSaveResult(boolean result, Boolean b) {
                if (result) {
                    AnnotationFlags.hasAnnotations = true;
                    LoadingDialog2.show(getString(R.string.save_success));
                } else {
                    LoadingDialog2.show(getString(R.string.save_failed));
                }
                LoadingDialog2.dismiss();
                ViewMode.current = ViewMode.Type.VIEW;
            }
        });
    }


    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void click(MotionEvent motionEvent) {

    }

    @Override
    public boolean onTap(MotionEvent motionEvent) {
        return false;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }

}
