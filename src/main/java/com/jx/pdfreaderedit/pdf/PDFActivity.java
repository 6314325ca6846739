package com.jx.pdfreaderedit.pdf;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import com.lannorel.pdf.R;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.utils.PDFMode;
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
import com.lannorel.pdf.view.otherview.CustomPopWindow;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.base.BaseMvpActivityBinding;
import com.jx.pdfreaderedit.database.PDFDocumentDatabase;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;
import com.jx.pdfreaderedit.pdf.view.FontBottomView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import unnamed.BookmarkCallback;
import unnamed.BookmarkEntry;
import unnamed.BookmarkManager;
import unnamed.BookmarkResult;
import unnamed.ConfirmDialog2;
import unnamed.EditActionListener;
import unnamed.FileInfo;
import unnamed.LoadingDialog2;
import unnamed.PDFOpenType;
import unnamed.PDFPresenter;
import unnamed.PdfMoreDialog;
import unnamed.PendingAction;
import unnamed.ResultCallback;
import unnamed.TaskExecutor;
import unnamed.TaskHandle;
import unnamed.TaskRunner;

/**
 * Screen that shows one PDF and switches its bottom and top bars between reading, text/image
 * editing and annotation. It takes the view's callbacks through the listener interfaces it
 * implements.
 */
public class PDFActivity extends BaseMvpActivityBinding<ActivityPdfactivityBinding, Object, PDFPresenter> implements OnPageChangeListener, OnTapListener, OnPageErrorListener, OnErrorListener, OnDocumentPasswordErrorListener, OnLoadCompleteListener, OnAnnotationPropListener, OnAnnotationNoteListener, OnPDFClosedListener, EditActionListener, RadioGroup.OnCheckedChangeListener, EditTextTaskTool.CursorInfoListener, OnTrailMarkClickListener {

    public static final String TAG = PDFActivity.class.getSimpleName();
    public int pageNumber;


    public static PendingAction pendingAction;

    public String filePath;
    public String fileName;
    public String documentPassword;
    public int loadAttempts;
    public float scaleFactor;
    public ConfirmDialog2 confirmDialog;
    public PrintManager printManager;
    public int pageCount;
    public boolean documentLoaded;
    public Set<Integer> annotationIds = new ArraySet<>();
    public boolean loadingInProgress = false;
    public PDFOpenType pdfOpenType = PDFOpenType.COMMON;
    public boolean pageDirty = false;
    public int undoCount = 0;
    public int redoCount = 0;
    public boolean textAddMode = false;
    public FontBottomView fontBottomView;
    public TaskHandle disposable;
    public com.jx.pdfreaderedit.pdf.view.SearchResultPopup searchResultPopup;
    public boolean saveRequested = false;
    public PdfMoreDialog moreDialog = null;
    public boolean barsVisible = false;
    public CustomPopWindow morePopWindow;
    public boolean annotationEnabled = false;
    /**
     * annotationList, annotationMap and annotationIds all hold this file's bookmark entries and
     * are refilled together after a bookmark is added.
     */
    public List<BookmarkEntry> annotationList = new ArrayList<>();
    public HashMap<Integer, BookmarkEntry> annotationMap = new HashMap<>();

    private void toggleAddTextMode(View pdfEditGroup) {
        // The selected state of the add-text button doubles as the on/off flag for add-text mode.
        if (!binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.isSelected()) {
            binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.setSelected(true);
            binding.pdfEditMenu.pdfEditMenuText.addTextButton.setTextColor(getColor(R.color.white));
            EditTextTaskTool.getInstance().changeAddMode(true, new EditTextTaskTool.AddModeListener() {
                @Override
                public void addParagraphComplete() {
                    TaskRunner.run(new ResultCallback<Boolean>() {
                        @Override
                        public void onComplete(Boolean aBoolean) {
                            // A completed paragraph counts as one undo step only while add mode is
                            // still on. The button is then reset, so each activation of add mode
                            // covers a single paragraph.
                            if (binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.isSelected())
                                getAndIncrementUndoCount(PDFActivity.this);
                            Log.d(getLogTag(), "accept: 当前editTypeAddTextTimes" + getUndoCount(PDFActivity.this));
                            binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.setSelected(false);
                            binding.pdfEditMenu.pdfEditMenuText.addTextButton.setTextColor(PDFActivity.this.getColor(R.color.class_setting_text));
                        }
                    });

                }
            });
        } else {
            // Turning the button off also switches the tool out of add mode, so a pending
            // paragraph no longer triggers the callback above.
            EditTextTaskTool.getInstance().changeAddMode(false);
            binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.setSelected(false);
            binding.pdfEditMenu.pdfEditMenuText.addTextButton.setTextColor(getColor(R.color.class_setting_text));
        }
    }

    private void openOutline(View view) {
        PDFLayoutManager pdfLayoutManager = binding.pdfView.pdfLayoutManager;
        if (pdfLayoutManager != null) {
            PDFDocument pdfDocument = pdfLayoutManager.getPdfDocument();
            // The outline needs both a loaded document and a path; otherwise the tap does nothing.
            if (pdfDocument != null && !TextUtils.isEmpty(filePath)) {
                // These values are handed to OutLineActivity through static setters, so they must
                // be set before startActivity.
                OutLineActivity.setDocument(pdfDocument);
                OutLineActivity.setPdfPath(filePath);
                OutLineActivity.setPageIndex(binding.pdfView.getCurrentPage());
                ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                startActivity(new Intent(this, OutLineActivity.class), options.toBundle());
            }
        }
    }

    private void enterAnnotationMode(View view) {
        // Annotation mode is entered only when annotation is enabled and the view exists.
        if (binding.pdfView == null || !annotationEnabled) {
            return;
        }
        binding.pdfView.setPdfMode(PDFMode.Anno);
        binding.pdfBottomMenu.getRoot().setVisibility(View.GONE);
        binding.pdfEditTopView.getRoot().setVisibility(View.GONE);
        binding.pdfAnnotationMenu.getRoot().setVisibility(View.VISIBLE);
        // Undo and redo start deselected because no annotation action exists yet in this session.
        binding.pdfAnnotationMenu.undoButton.setSelected(false);
        binding.pdfAnnotationMenu.redoButton.setSelected(false);
        setAnnotationEnabled(true);
    }

    private void toggleBookmark(View view) {
        // A selected button means the current page is already bookmarked, so the tap offers
        // removal instead of adding.
        if (!binding.pdfEditTopView.editBookmarkBtn.isSelected()) {
            BookmarkManager.addBookmark(PDFActivity.this,
                    binding.pdfView.getCurrentPage(),
                    filePath, new BookmarkCallback() {
                        @Override
                        public void onComplete(BookmarkResult dialog) {
                            // The loading dialog covers the background reload of bookmarks from
                            // the database.
                            LoadingDialog2.show("添加中");
                            TaskExecutor.getInstance().execute(new TaskExecutor.Task<Boolean>() {
                                @Override
                                public Boolean call() {
                                    // reload this document's bookmarks from the database
                                    FileInfo fileInfo = PDFDocumentDatabase.getInstance(MyApplication.getAppContext()).getFileInfoMap().get(getPdfPath(PDFActivity.this));
                                    // Both collections are cleared before the lookup, so a missing
                                    // file entry leaves them empty rather than stale.
                                    annotationIds.clear();
                                    annotationList.clear();
                                    if (fileInfo == null) {
                                        return false;
                                    } else {
                                        List<BookmarkEntry> list = fileInfo.getItems();
                                        annotationList.addAll(list);
                                        for (BookmarkEntry entry : list) {
                                            // Entries are keyed by getFlags(). The delete path
                                            // below looks up the same map and set with the
                                            // selected page index.
                                            getAnnotationMap(PDFActivity.this).put(entry.getFlags(), entry);
                                            getAnnotationIds(PDFActivity.this).add(entry.getFlags());
                                        }
                                        return true;
                                    }
                                }

                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    LoadingDialog2.dismiss();
                                    // The button shows whether the reload found bookmark data for
                                    // this file.
                                    if (aBoolean) {
                                        binding.pdfEditTopView.editBookmarkBtn.setSelected(true);
                                    } else {
                                        binding.pdfEditTopView.editBookmarkBtn.setSelected(false);
                                    }
                                    // The bookmark dialog stays open until the reload finishes,
                                    // and may be null.
                                    if (dialog != null) dialog.dismiss();
                                }
                            });
                        }
                    });
        } else {
            confirmDialog = new ConfirmDialog2(context,
                    "取消书签",
                    "您确定要删除当前书签？",
                    new ConfirmDialog2.Listener() {
                        @Override
                        public void onConfirm() {
                            // If no entry is stored under the selected page index, get returns
                            // null and that null is passed on.
                            BookmarkManager.removeBookmark(getPdfPath(PDFActivity.this), getAnnotationList(PDFActivity.this), null, getAnnotationMap(PDFActivity.this).get(getSelectedPageIndex(PDFActivity.this)));
                            binding.pdfEditTopView.editBookmarkBtn.setSelected(false);
                            // The id is removed as well so the set keeps matching the removed
                            // bookmark.
                            getAnnotationIds(PDFActivity.this).remove(getSelectedPageIndex(PDFActivity.this));
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling drops the reference so a later tap builds a fresh dialog.
                            setConfirmDialog(PDFActivity.this, null);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
            confirmDialog.show();
        }
    }

    private void confirmClearAll(View v) {
        confirmDialog = new ConfirmDialog2(context,
                "取消内容",
                "您确定要取消当前所有操作?",
                new ConfirmDialog2.Listener() {
                    @Override
                    public void onConfirm() {
                        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                            @Override
                            public Object call() {
                                // The current page is recorded before clearing so the view can
                                // jump back to it once the edit history is gone.
                                setPageNumber(PDFActivity.this, binding.pdfView.getCurrentPage());
                                // Only the history of the active editing mode is cleared; image
                                // mode and text mode keep separate undo and redo lists.
                                if (binding.pdfView.getPdfMode() == PDFMode.EditImage) {
                                    EditImageTaskTool.getInstance().clearUndoAndActionUndo();
                                } else {
                                    EditTextTaskTool.getInstance().clearRedoUndo(false);
                                }
                                return super.call();
                            }

                            @Override
                            public void onSuccess(Object object) {
                                EditTextTaskTool.getInstance().refreshObject();
                                // After clearing, each button is selected only if its list still
                                // holds entries. This is read from the same tool that was cleared.
                                if (binding.pdfView.getPdfMode() == PDFMode.EditImage) {
                                    binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0);
                                    binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0);
                                } else {
                                    binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
                                    binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);
                                }
                                updatePageInfo(PDFActivity.this);
                                // Returns to the page saved at the start of the background task.
                                binding.pdfView.jumpTo(getPageNumber(PDFActivity.this));
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        setConfirmDialog(PDFActivity.this, null);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        confirmDialog.show();
    }

    private void pickImages(View view) {
        // Single JPEG or PNG pick with originals allowed. Matisse returns the result through
        // onActivityResult with request code 23.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(false).theme(R.style.MatisseDracula)
                .maxSelectable(1)
                .originalEnable(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showPreview(false)
                .imageEngine(new GlideEngine()).forResult(23);
    }
}
