/*
 * Runs the screen that reads and edits one PDF. loadData must run first: it registers the
 * undo/redo button callbacks on the library's text, image and annotation tools, then takes the
 * file path from the intent (a content uri is copied into the cache) and starts loadDocument.
 * loadDocument opens the file in the binding's PDF view with this activity's methods as its
 * listeners, and loadComplete then slides in the bars and sets annotationEnabled, which edit,
 * annotation, search and margin code wait for. The bars swap between Common, EditText, EditImage
 * and Anno modes, while undo, redo, clear-all and save run as TaskExecutor tasks that work off the
 * main thread and update views in onSuccess. Bookmarks come from the document database into
 * annotationList, annotationMap and annotationIds, and onPageChanged reads them to mark the
 * bookmark button.
 */
package com.jx.pdfreaderedit.pdf;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseMvpActivityBinding;
import com.jx.pdfreaderedit.database.PDFDocumentDatabase;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;
import com.jx.pdfreaderedit.pdf.view.FontBottomView;
import com.jx.pdfreaderedit.pdf.view.PDFViewSetting;
import com.jx.pdfreaderedit.pdf.view.SearchResultPopup;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.lannorel.pdf.PdfLoadingCallBack;
import com.lannorel.pdf.bean.EditTextUndoBean;
import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.exception.PasswordErrorException;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFFont;
import com.lannorel.pdf.model.RedoUndo;
import com.lannorel.pdf.model.Size;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.drawtool.DrawEditTextTool;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.SelectTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.FitType;
import com.lannorel.pdf.utils.FontMap;
import com.lannorel.pdf.utils.PDFMode;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.BarTool;
import com.lannorel.pdf.utils.tool.RomUtils;
import com.lannorel.pdf.utils.tool.SoftInputUtil;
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
import com.lannorel.pdf.view.otherview.seekbar.PDFSeekBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import okhttp3.Call;
import org.json.JSONObject;
import unnamed.AnnotationFlags;
import unnamed.AnnotationUi;
import unnamed.ApiConfig;
import unnamed.ApiParamBuilder;
import unnamed.AppConfig;
import unnamed.AppPaths;
import unnamed.BookmarkCallback;
import unnamed.BookmarkManager;
import unnamed.BookmarkResult;
import unnamed.ConfirmDialog2;
import unnamed.DeviceInfo;
import unnamed.DialogClickListener;
import unnamed.DialogStyle;
import unnamed.Disposable;
import unnamed.DocumentRecord;
import unnamed.DrawableLoader;
import unnamed.EditActionListener;
import unnamed.EditCommand;
import unnamed.EditHistoryManager;
import unnamed.ErrorToast;
import unnamed.FileHelper;
import unnamed.FileInfo;
import unnamed.FileUtils;
import unnamed.FreeUseCounter;
import unnamed.IndicatorBinder;
import unnamed.LoadingDialog2;
import unnamed.Logger;
import unnamed.MessageDialog;
import unnamed.MessageInfo;
import unnamed.MessageToast;
import unnamed.PDFOpenType;
import unnamed.PDFPresenter;
import unnamed.PdfLaunchArgs;
import unnamed.PdfMoreDialog;
import unnamed.PendingAction;
import unnamed.PendingAnnotation;
import unnamed.PopupBuilder;
import unnamed.PopupViewListener;
import unnamed.ReaderArgs;
import unnamed.RecentFile;
import unnamed.ResourceUtils;
import unnamed.ResultCallback;
import unnamed.TaskExecutor;
import unnamed.TaskHandle;
import unnamed.TaskRunner;
import unnamed.TimerCallback;
import unnamed.UiUtils;
import unnamed.UsageCounter;
import unnamed.UserSession;
import unnamed.ViewMode;

/**
 * Screen that shows one PDF and switches its bottom and top bars between reading, text/image
 * editing and annotation. It takes the view's callbacks through the listener interfaces it
 * implements.
 * Screen hosting the PDF view. It handles the edit toolbar's more menu, the font popup and
 * undo/redo for both text and image editing.
 * PDF阅读主界面Activity
 * 提供完整的PDF文件查看、编辑、标注和导航功能
 * 一个有关PDF的Activity
 * Hosts the PDF view and its bars. It receives page, tap, error, password, load, annotation, edit
 * and cursor callbacks from the viewer.
 * Registers as the listener for the PDF view's page, tap, error, password, load, annotation,
 * close, edit, cursor and trail-mark callbacks.
 */
public class PDFActivity extends BaseMvpActivityBinding<ActivityPdfactivityBinding, EditActionListener, PDFPresenter> implements OnPageChangeListener, OnTapListener, OnPageErrorListener, OnErrorListener, OnDocumentPasswordErrorListener, OnLoadCompleteListener, OnAnnotationPropListener, OnAnnotationNoteListener, OnPDFClosedListener, EditActionListener, RadioGroup.OnCheckedChangeListener, EditTextTaskTool.CursorInfoListener, OnTrailMarkClickListener {

    public static final String TAG = PDFActivity.class.getSimpleName();
    /**
     * Page saved just before edits are cleared; the clear-all and back-press tasks jump back to it
     * once the tool has refreshed.
     */
    public int pageNumber;

    public String fileName;
    /**
     * Text typed into the password dialog; setDocumentPath stores it and loads the document again
     * with it.
     */
    public String documentPassword;
    public int loadAttempts;
    /**
     * Vertical scroll shift computed by adjustPdfViewMargins when the bars are shown; hiding the
     * bars applies the opposite shift with this stored value, so a show followed by a hide returns
     * the content to its old offset.
     */
    public float scaleFactor;
    /**
     * Dialog currently asking for confirmation; the cancel handlers set it back to null, and the
     * edit pager's tab listener stores its save prompt here too.
     */
    public ConfirmDialog2 confirmDialog;
    public PrintManager printManager;
    public int pageCount;
    /**
     * Page indexes that have a bookmark. bookmarkedPages is initialised to this same set object
     * and neither field is reassigned, so adding, removing or clearing here is also seen through
     * bookmarkedPages.
     */
    public Set<Integer> annotationIds = new ArraySet<>();
    /**
     * Kept as the inverse of the flag given to setLoadingState: setLoadingState(true) makes this
     * false.
     */
    public boolean loadingInProgress = false;
    public PDFOpenType pdfOpenType = PDFOpenType.COMMON;
    public boolean pageDirty = false;
    public int undoCount = 0;
    public int redoCount = 0;
    public boolean textAddMode = false;
    /**
     * Built in loadComplete and used as the content view of the font popup that toggleFontInfo
     * creates.
     */
    public FontBottomView fontBottomView;
    public TaskHandle disposable;
    public com.jx.pdfreaderedit.pdf.view.SearchResultPopup searchResultPopup;
    public boolean saveRequested = false;
    public PdfMoreDialog moreDialog = null;
    /**
     * Whether the bars count as shown. adjustPdfViewMargins sets it to its argument, and setLocked
     * changes it when the top bar animation starts hiding or finishes showing; toggleMenuBars
     * passes it back into adjustPdfViewMargins.
     */
    public boolean barsVisible = false;
    public CustomPopWindow morePopWindow;
    /**
     * Set to true in loadComplete. Until then enterAnnotationMode, updateEditMode, showSearchPopup
     * and adjustPdfViewMargins return without doing anything, so no tool opens on a document that
     * is still loading.
     */
    public boolean annotationEnabled = false;

    /**
     * Toggles add-text mode, using the add button's selected state as the on/off flag. Turning it
     * on passes a listener that the text tool calls when a paragraph has been placed; that
     * listener counts one added text for the behaviour log and returns the button to its
     * unselected look and normal colour.
     */
    private void toggleAddTextMode(View pdfEditGroup) {
        if (!binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.isSelected()) {
            binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.setSelected(true);
            binding.pdfEditMenu.pdfEditMenuText.addTextButton.setTextColor(getColor(R.color.white));
            EditTextTaskTool.getInstance().changeAddMode(true, new EditTextTaskTool.AddModeListener() {
                @Override
                public void addParagraphComplete() {
                    // The counting and the button reset run inside TaskRunner.run's callback
                    // rather than directly in addParagraphComplete.
                    TaskRunner.run(new ResultCallback<Boolean>() {
                        @Override
                        public void onComplete(Boolean aBoolean) {
                            // The selected check comes before the reset two lines below, so a
                            // paragraph is counted only while the button is still selected; e.g.
                            // two paragraphs placed in two separate add sessions raise
                            // editTypeAddTextTimes from 0 to 2.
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
            // Turning the mode off passes no listener, so nothing is counted on this path.
            EditTextTaskTool.getInstance().changeAddMode(false);
            binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.setSelected(false);
            binding.pdfEditMenu.pdfEditMenuText.addTextButton.setTextColor(getColor(R.color.class_setting_text));
        }
    }

    /**
     * Opens the outline screen only when the view has a layout manager, a loaded document and a
     * non-empty filePath; otherwise the click does nothing. The document, path and current page go
     * over through OutLineActivity's static setters before the intent starts.
     */
    private void openOutline(View view) {
        PDFLayoutManager pdfLayoutManager = binding.pdfView.pdfLayoutManager;
        if (pdfLayoutManager != null) {
            PDFDocument pdfDocument = pdfLayoutManager.getPdfDocument();
            if (pdfDocument != null && !TextUtils.isEmpty(filePath)) {
                OutLineActivity.setDocument(pdfDocument);
                OutLineActivity.setPdfPath(filePath);
                OutLineActivity.setPageIndex(binding.pdfView.getCurrentPage());
                // The bookmark list there may change this file's bookmarks: reload them on return.
                needsReload = true;
                ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                // Request code 10086 with a slide animation; onActivityResult looks at the result
                // code, and 10086 there means a bookmark was picked and the view jumps to its
                // page.
                startActivityForResult(new Intent(this, OutLineActivity.class), 10086, options.toBundle());
            }
        }
    }

    /**
     * Switches the view into annotation mode: the reading bars are hidden, the annotation menu is
     * shown with both undo and redo unlit, and setAnnotationEnabled(true) slides the annotation
     * bars in through animateAnnotationMenu. Nothing happens before loadComplete has set
     * annotationEnabled.
     */
    private void enterAnnotationMode(View view) {
        if (binding.pdfView == null || !annotationEnabled) {
            return;
        }
        binding.pdfView.setPdfMode(PDFMode.Anno);
        binding.pdfBottomMenu.getRoot().setVisibility(View.GONE);
        binding.pdfEditTopView.getRoot().setVisibility(View.GONE);
        binding.pdfAnnotationMenu.getRoot().setVisibility(View.VISIBLE);
        binding.pdfAnnotationMenu.undoButton.setSelected(false);
        binding.pdfAnnotationMenu.redoButton.setSelected(false);
        setAnnotationEnabled(true);
    }

    /**
     * Adds or removes the bookmark of the current page, choosing by the bookmark button's selected
     * state: unselected adds through BookmarkManager, selected asks for confirmation and then
     * removes.
     */
    private void toggleBookmark(View view) {
        if (!binding.pdfEditTopView.editBookmarkBtn.isSelected()) {
            BookmarkManager.addBookmark(PDFActivity.this,
                    binding.pdfView.getCurrentPage(),
                    filePath, new BookmarkCallback() {
                        @Override
                        public void onComplete(BookmarkResult dialog) {
                            // The loading dialog shows once BookmarkManager has reported back; the
                            // task below then rereads this file's bookmarks from the database away
                            // from the main thread and onSuccess sets the button.
                            LoadingDialog2.show("添加中");
                            TaskExecutor.getInstance().execute(new TaskExecutor.Task<Boolean>() {
                                @Override
                                public Boolean call() {
                                    // reload this document's bookmarks from the database
                                    BookmarkResult fileInfo = PDFDocumentDatabase.getInstance(MyApplication.getAppContext()).getFileInfoMap().get(getPdfPath(PDFActivity.this));
                                    // The list and the id set are emptied before reading, so
                                    // afterwards they hold only what the database returns;
                                    // annotationMap is only put into here and keeps keys from
                                    // earlier reads.
                                    annotationIds.clear();
                                    annotationList.clear();
                                    // No database record for this path gives false, which leaves
                                    // the bookmark button unselected.
                                    if (fileInfo == null) {
                                        return false;
                                    } else {
                                        List<FileInfo> list = fileInfo.getItems();
                                        annotationList.addAll(list);
                                        for (FileInfo entry : list) {
                                            // Each entry is keyed by its getFlags value, the same
                                            // number the removal branch looks up with the current
                                            // page index.
                                            getAnnotationMap(PDFActivity.this).put(entry.getFlags(), entry);
                                            getAnnotationIds(PDFActivity.this).add(entry.getFlags());
                                        }
                                        return true;
                                    }
                                }

                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    LoadingDialog2.dismiss();
                                    // The button is lit when the database has any bookmark record
                                    // for the file, as returned by call above.
                                    if (aBoolean) {
                                        binding.pdfEditTopView.editBookmarkBtn.setSelected(true);
                                    } else {
                                        binding.pdfEditTopView.editBookmarkBtn.setSelected(false);
                                    }
                                    if (dialog != null) dialog.dismiss();
                                }
                            });
                        }
                    });
        } else {
            // Removal asks first. On confirm the entry for the current page index is taken from
            // annotationMap and passed with the list to removeBookmark, then the page leaves
            // annotationIds, which onPageChanged also reads as bookmarkedPages.
            confirmDialog = new ConfirmDialog2(context,
                    "取消书签",
                    "您确定要删除当前书签？",
                    new ConfirmDialog2.Listener() {
                        @Override
                        public void onConfirm() {
                            BookmarkManager.removeBookmark(getPdfPath(PDFActivity.this), getAnnotationList(PDFActivity.this), null, getAnnotationMap(PDFActivity.this).get(getSelectedPageIndex(PDFActivity.this)));
                            binding.pdfEditTopView.editBookmarkBtn.setSelected(false);
                            getAnnotationIds(PDFActivity.this).remove(getSelectedPageIndex(PDFActivity.this));
                        }

                        @Override
                        public void onCancel() {
                            // Cancel only forgets the dialog; the bookmark stays.
                            setConfirmDialog(PDFActivity.this, null);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
            confirmDialog.show();
        }
    }

    /**
     * Discards every edit of the current edit kind after a confirmation. The background step saves
     * the current page and clears the image tool's lists in EditImage mode or the text tool's
     * lists otherwise; onSuccess refreshes the text tool, relights undo and redo from the list
     * sizes, refreshes the editor view and jumps back to the saved page.
     */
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
                                // Stored before clearing; onSuccess reads it back through
                                // getPageNumber for the jump.
                                setPageNumber(PDFActivity.this, binding.pdfView.getCurrentPage());
                                if (binding.pdfView.getPdfMode() == PDFMode.EditImage) {
                                    EditImageTaskTool.getInstance().clearUndoAndActionUndo();
                                } else {
                                    EditTextTaskTool.getInstance().clearRedoUndo(false);
                                }
                                // The value from super.call() becomes the task result; onSuccess
                                // does not look at it.
                                return super.call();
                            }

                            @Override
                            public void onSuccess(Object object) {
                                // refreshObject runs whatever the mode, then the buttons are lit
                                // from whichever tool matches the current mode.
                                EditTextTaskTool.getInstance().refreshObject();
                                if (binding.pdfView.getPdfMode() == PDFMode.EditImage) {
                                    binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0);
                                    binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0);
                                } else {
                                    binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
                                    binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);
                                }
                                updatePageInfo(PDFActivity.this);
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

    /**
     * Opens the Matisse picker for a single JPEG or PNG with preview off and originals allowed.
     * The result comes back to onActivityResult with request code 23, which adds the first chosen
     * path to the page and counts one added image.
     */
    private void pickImages(View view) {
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


    /**
     * True while the font popup is up. toggleFontInfo flips it, setDocumentLocked also writes it,
     * and showCurrentFontInfo leaves the font label alone while it is true so the label keeps the
     * popup's title.
     */
    public boolean fontInfoShown = false;
    public String fontFamilyName;
    /**
     * Height given to the font popup; setCurrentPage stores the keyboard height here from the
     * soft-input callback, so the popup takes the keyboard's place.
     */
    public int fontInfoHeight;
    /**
     * Font popup, built on the first toggle and reused for later ones.
     */
    public CustomPopWindow popWindow;
    /**
     * The more menu dialog while it is open; its onDismiss sets this back to null.
     */
    public PdfMoreDialog annotationTool = null;
    /**
     * Shows the edit toolbar's more menu, placed 30dp to the right of the more button's screen
     * position and at its y. Share saves the document to its own path and shares the file once
     * that save has finished; Save writes a copy next to the other copies.
     */
    private void showEditMoreMenu(View view) {
        // getLocationOnScreen fills this array with the button's x at index 0 and y at index 1, in
        // pixels.
        int[] barLoc = new int[2];
        binding.pdfEditTopView.editMoreBtn.getLocationOnScreen(barLoc);
        annotationTool = new PdfMoreDialog(context, barLoc[0]+UiUtils.applicationDipToPx(30),barLoc[1],  new PdfMoreDialog.Listener() {
            @Override
            public void onShare() {
                // showMessage hands this MessageInfo to saveDocumentTo, which calls its finish()
                // after the save ends, so the share sees the saved file.
                LoadingDialog2.show(getString(2131689819));
                showMessage(PDFActivity.this, new MessageInfo() {
                    @Override
                    public void run() {
                        FileUtils.shareFile(getContext2(PDFActivity.this),getPdfPath(PDFActivity.this));
                    }
                },getPdfPath(PDFActivity.this));
            }

            @Override
            public void onSave() {
                // The copy's path starts as the copy folder plus the source file name without its
                // folder and extension, e.g. /docs/report.pdf gives copyDir + "/report". It is
                // kept in the password field through setPassword, and the task below adds the
                // suffix.
                LoadingDialog2.show("保存中");
                    /**
                     * 复制PDF
                     */
                    setPassword(PDFActivity.this,AppPaths.copyDir + "/" + getPdfPath(PDFActivity.this).substring(getPdfPath(PDFActivity.this).lastIndexOf('/')+1,getPdfPath(PDFActivity.this).lastIndexOf('.')));
                // The copy folder is created before the background task writes into it.
                FileUtils.ensureDirectory(AppPaths.copyDir);
                TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                    @Override
                    public Object doInBackground() {
                        // If "-副本.pdf" is already taken, the first free "-副本(i).pdf" with i from 1
                        // to 98 is used; e.g. with report-副本.pdf and report-副本(1).pdf present, the
                        // copy becomes report-副本(2).pdf.
                        if (new File(getPassword(PDFActivity.this)+"-副本.pdf").exists()) {
                                for (int i = 1; i < 99; i++) {
                                    if (!new File(getPassword(PDFActivity.this)+"-副本("+i+").pdf").exists()) {
                                        setPassword(PDFActivity.this,getPassword(PDFActivity.this)+"-副本("+i+").pdf");
                                        break;
                                    }
                                }

                            }else {
                                setPassword(PDFActivity.this,getPassword(PDFActivity.this)+"-副本.pdf");
                            }


                       // Writes the open document, edits included, to the new path on this
                       // background thread and records it in the document database when the write
                       // succeeds.
                       reloadDocument(PDFActivity.this,getPassword(PDFActivity.this));
                        return super.doInBackground();
                    }

                        @Override
                        public void onSuccess(Object o) {
                            LoadingDialog2.dismiss();
                            // On the main thread FileUtils.copyFile is called with the new file,
                            // and the path is remembered in MyApplication.lastCopyPath before the
                            // toast confirms the copy.
                            FileUtils.copyFile(getContext3(PDFActivity.this),new File(getPassword(PDFActivity.this)));
                            MyApplication.lastCopyPath = getPassword(PDFActivity.this);
                            new MessageToast(getContext(PDFActivity.this), "已成功保存副本，可到文件管理处查看！").show(1000, Gravity.CENTER);
                        }
                    });

            }

            @Override
            public void onDismiss() {
                // Clearing the field lets a later click build a fresh menu.
                setAnnotationTool(PDFActivity.this, null);
            }
        });
        annotationTool.show();
    }



    /**
     * Shows or hides the font popup along the bottom of the PDF view, as wide as the view and
     * fontInfoHeight tall. Showing replaces the font label with a fixed string and another icon;
     * hiding puts the last reported font text back with the first icon.
     */
    private void toggleFontInfo(View view) {
        if (popWindow == null) {
            // A failure while building is only printed; popWindow then stays null and the next
            // click tries to build it again.
            try {
                popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(fontBottomView)
                        .setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED)
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                        .enableOutsideTouchableDissmiss(true).enableBackgroundDark(false)
                        .size(binding.pdfView.getWidth(), fontInfoHeight).create();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Logger.d(TAG,"showFontInfo " + "font_family_control"+fontInfoShown);
        // fontInfoShown decides the direction, so two clicks in a row show and then hide.
        if (fontInfoShown) {
            Logger.d(TAG,"showFontInfo " + fontInfoHeight);
            binding.fontControl.fontFamily.setText(fontInfo);
            Drawable imgDrb = DrawableLoader.getDrawable(this, 2131165670);
            imgDrb.setBounds(0, 0, imgDrb.getMinimumWidth(), imgDrb.getMinimumHeight());
            binding.fontControl.fontFamily.setCompoundDrawables(imgDrb, null, null, null);
            popWindow.dissmiss();
            fontInfoShown = false;
        } else {
            Logger.d(TAG,"no showFontInfo " + fontInfoHeight);
            binding.fontControl.fontFamily.setText(2131689473);
            Drawable imgDrb = DrawableLoader.getDrawable(this, 2131165732);
            imgDrb.setBounds(0, 0, imgDrb.getMinimumWidth(), imgDrb.getMinimumHeight());
            binding.fontControl.fontFamily.setCompoundDrawables(imgDrb, null, null, null);
            popWindow.showAtLocation(binding.pdfView, Gravity.BOTTOM, 0, 0);
            Logger.d(TAG,"no showFontInfo " + "translationY "+binding.fontControl.fontControl.getTranslationY());
            // The size is set again after showing, so the keyboard height stored since the popup
            // was built is the one used.
            popWindow.getPopupWindow().update(binding.pdfView.getWidth(), fontInfoHeight);
            fontInfoShown = true;
        }
    }

    /**
     * 向后回溯
     */
    private void redo2(View view) {

        // EditImage mode redoes through the image tool, every other mode through the text tool; an
        // empty redo list returns at once without showing the loading dialog.
        if (binding.pdfView.getPdfMode() == PDFMode.EditImage) {
            if (EditImageTaskTool.getInstance().getRedoListSize() < 1) {
                return;
            }
            LoadingDialog2.show("回滚中");
            TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                @Override
                public Object doInBackground() {
                    // beginRedo runs in the background and endRedo in the tool's completion
                    // callback, so the history manager sees one bracketed redo per click.
                    EditHistoryManager.getInstance().beginRedo();
                    return super.doInBackground();
                }

                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    // The last entry is the one about to be redone; an entry in DELETE state
                    // counts as one more added image for the behaviour log.
                    RedoUndo redo = EditImageTaskTool.getInstance().getRedoList().getLast();
                    if (redo.getState() == EditImageTaskTool.State.DELETE) {
                        getAndIncrementImageUndoCount(PDFActivity.this);
                    }
                    EditImageTaskTool.getInstance().redo(new PdfLoadingCallBack() {
                        @Override
                        public void dismissLoadingDialog() {
                            // The buttons are relit from the list sizes only after the tool has
                            // finished, so they match the lists after the entry has moved.
                            getBindingHolder36(PDFActivity.this).pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0);
                            getBindingHolder34(PDFActivity.this).pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0);
                            LoadingDialog2.dismiss();
                            EditHistoryManager.getInstance().endRedo();
                        }
                    });
                }
            });
        } else {
            if (EditTextTaskTool.getInstance().getRedoListSize() < 1) {
                return;
            }
            LoadingDialog2.show("回滚中");
            TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                @Override
                public Object doInBackground() {
                    EditHistoryManager.getInstance().beginRedo();
                    return super.doInBackground();
                }

                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    Log.d(getLogTag(), "onMainThread: 开始操作");
                    // The text tool's list is read by index; its last element is the entry about
                    // to be redone, and a "delete" type adds one to the added-text count.
                    EditTextUndoBean redo = EditTextTaskTool.getInstance().getRedoList().get(EditTextTaskTool.getInstance().getRedoListSize() - 1);
                    if (redo.getType().equals("delete")) {
                        getAndIncrementUndoCount(PDFActivity.this);
                        Log.d(getLogTag(), "redo: 当前editTypeAddTextTimes" + getUndoCount(PDFActivity.this));
                    }
                    EditTextTaskTool.getInstance().redoParaGraph(new PdfLoadingCallBack() {
                        @Override
                        public void dismissLoadingDialog() {
                            Log.d(getLogTag(), "onMainThread: 回滚完成");
                            getBindingHolder35(PDFActivity.this).pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
                            getBindingHolder37(PDFActivity.this).pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);
                            LoadingDialog2.dismiss();
                            EditHistoryManager.getInstance().endRedo();
                        }
                    });
                }
            });
        }

    }

    /**
     * 向前回溯
     */
    private void undo2(View view) {
        // Any open soft keyboard is closed before the undo starts.
        hideKeyboard();
        // Here EditText mode undoes through the text tool and every other mode through the image
        // tool; an empty undo list returns early.
        if (binding.pdfView.getPdfMode() == PDFMode.EditText) {

            if (EditTextTaskTool.getInstance().getUndoListSize() < 1) {
                return;
            }
            LoadingDialog2.show("撤销中");
            TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                @Override
                public Object doInBackground() {
                    EditHistoryManager.getInstance().beginUndo();
                    return super.doInBackground();
                }

                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    // The top of the undo list is checked before it is undone: undoing an "add"
                    // entry takes one off the added-text count, e.g. two texts added and one
                    // undone leaves the behaviour log reporting Add_text 1.
                    EditTextUndoBean undo = EditTextTaskTool.getInstance().getUndoList().get(EditTextTaskTool.getInstance().getUndoListSize() - 1);
                    if (undo.getType().equals("add")) {
                        getAndDecrementUndoCount(PDFActivity.this);
                        Log.d(getLogTag(), "undo: 当前editTypeAddTextTimes" + getUndoCount(PDFActivity.this));
                    }
                    EditTextTaskTool.getInstance().undoParaGraph(new PdfLoadingCallBack() {
                        @Override
                        public void dismissLoadingDialog() {
                            getBindingHolder29(PDFActivity.this).pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
                            getBindingHolder28(PDFActivity.this).pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);
                            LoadingDialog2.dismiss();
                            EditHistoryManager.getInstance().endUndo();
                        }
                    });
                }
            });

        } else {

            if (EditImageTaskTool.getInstance().getUndoListSize() < 1) {
                return;
            }
            LoadingDialog2.show("撤销中");
            TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                @Override
                public Object doInBackground() {
                    EditHistoryManager.getInstance().beginUndo();
                    return super.doInBackground();
                }

                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    // Same rule for images: undoing an entry in ADD state lowers the added-image
                    // count by one.
                    RedoUndo undo = EditImageTaskTool.getInstance().getUndoList().getLast();
                    if (undo.getState() == EditImageTaskTool.State.ADD) {
                        PDFActivity.getAndDecrementImageUndoCount(PDFActivity.this);
                    }
                    EditImageTaskTool.getInstance().undo(new PdfLoadingCallBack() {
                        @Override
                        public void dismissLoadingDialog() {
                            // In this branch endUndo runs before the buttons are relit; both steps
                            // happen in the same completion callback.
                            EditHistoryManager.getInstance().endUndo();
                            getBindingHolder32(PDFActivity.this).pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0);
                            getBindingHolder33(PDFActivity.this).pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0);
                            LoadingDialog2.dismiss();
                        }
                    });

                }
            });
        }

    }



    public String filePath;  // PDF文件路径
    public int currentPage;  // 当前页码
    public SearchResultPopup searchPopup;

    /**
     * Static so it can be bound as a click listener by method reference and also called with null
     * from prepareEditMode. It stamps Const.time with the current time and clears the text tool's
     * info.
     */
    public static void resetEditCache(View view) {
        Const.time = System.currentTimeMillis();
        EditTextTaskTool.getInstance().cleanInfo();
    }

    /**
     * 跳转到页面管理界面
     */
    private void openPageManager(View view) {
        // The document object and current page travel in the intent; a result code of 10000 with a
        // "pdf" extra makes onActivityResult swap the document in and reload its page sizes.
        Intent intent = new Intent(this, PageManagerActivity.class);
        intent.putExtra("doc", binding.pdfView.pdfLayoutManager.getPdfDocument());
        intent.putExtra("page", binding.pdfView.getCurrentPage());
        startActivityForResult(intent, 10086);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    /**
     * Saves annotations. A logged-in user always saves; anyone else needs at least one
     * "Edit_annotation" use left on UsageCounter, which is consumed, or is sent to the pay page
     * with nothing saved and the mode unchanged.
     */
    private void onMarkClick(View view) {
        if (UserSession.isLoggedIn()) {
            // The behaviour log is sent as a success before the file is written, and logBehavior
            // resets the counters and the mark map; switchToCommonMode(false) then leaves
            // annotation mode without cleaning the annotation tool.
            startOperation(true, "", "mark");
            switchToCommonMode(false);
            // 清除标注撤销操作
            AnnotationTaskTool.getInstance().cleanRedoAndUndo();
            LoadingDialog2.show(getString(R.string.saveing));
            // 保存文件
            saveFile(new MessageInfo() {
                @Override
                public void onComplete() {

                }
            }, filePath);
            MyApplication.hasUnsavedEdit = false;
            binding.pdfAnnotationMenu.redoButton.setSelected(false);
            binding.pdfAnnotationMenu.undoButton.setSelected(false);
            //需要重新渲染一下
            binding.pdfView.refreshAnno(currentPage);

        } else {
            if (UsageCounter.getInstance().getCount("Edit_annotation") >= 1) {
                startOperation(true, "", "mark");
                switchToCommonMode(false);
                // 清除标注撤销操作
                AnnotationTaskTool.getInstance().cleanRedoAndUndo();
                UsageCounter.getInstance().consume("Edit_annotation");
                LoadingDialog2.show(getString(R.string.saveing));
                // 保存文件
                saveFile(new MessageInfo() {
                    @Override
                    public void onComplete() {
                    }
                }, filePath);
                MyApplication.hasUnsavedEdit = false;
                binding.pdfAnnotationMenu.redoButton.setSelected(false);
                binding.pdfAnnotationMenu.undoButton.setSelected(false);
                //需要重新渲染一下
                binding.pdfView.refreshAnno(currentPage);
            } else {
                PayVIPActivity.launch(context, "edit", "trial", false);
            }
        }

    }


    /**
     * After confirmation, every annotation is undone on a background thread; onSuccess then
     * redraws annotations through setLoadingState(true), empties the annotation undo and redo
     * lists and unlights both buttons. The screen stays in annotation mode.
     */
    private void onCancelAllClick(View view) {
        //回滚所有的标注
        confirmDialog = new ConfirmDialog2(context, "取消内容", "您确定要取消当前所有操作?", new ConfirmDialog2.ConfirmCallback() {
            @Override
            public void onConfirm() {
                LoadingDialog2.show("正在取消操作中");
                TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {

                    @Override
                    public Object doInBackground() {
                        AnnotationTaskTool.getInstance().undoAllAnnotation(binding.pdfView);

                        return super.doInBackground();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        setLoadingState(true);
                        AnnotationTaskTool.getInstance().cleanRedoAndUndo();
                        LoadingDialog2.dismiss();
                        binding.pdfAnnotationMenu.redoButton.setSelected(false);
                        binding.pdfAnnotationMenu.undoButton.setSelected(false);
                    }
                });
            }

            @Override
            public void onCancel() {
                confirmDialog = null;
            }

            @Override
            public void onDismiss() {

            }
        });
        confirmDialog.show();

    }


    /**
     * Saves text and image edits, with the same login and "Edit_edit" usage rule as onMarkClick.
     * The edit bars are closed with resetToCommonMode(), then both tools' undo and redo lists are
     * cleared before the background save starts.
     */
    private void onEditClick(View view) {
        if (UserSession.isLoggedIn()) {
            startOperation(true, "", "edit_type");
            // The no-argument variant hides the edit bars and cleans both edit tools; it is not
            // the annotation variant that takes a flag.
            resetToCommonMode();
            //清空撤销列表中的信息
            EditTextTaskTool.getInstance().clearRedoUndoList();
            EditImageTaskTool.getInstance().clearRedoAndUndo();
            LoadingDialog2.show(getString(R.string.saveing));
            // 保存文件
            saveFile(new MessageInfo() {
                @Override
                public void onComplete() {
                }
            }, filePath);
            MyApplication.hasUnsavedEdit = false;
            // The buttons are lit from the text tool's list sizes right after that tool's lists
            // were cleared.
            binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
            binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);


        } else {
            if (UsageCounter.getInstance().getCount("Edit_edit") >= 1) {
                startOperation(true, "", "edit_type");
                resetToCommonMode();
                //清空撤销列表中的信息
                EditTextTaskTool.getInstance().clearRedoUndoList();
                EditImageTaskTool.getInstance().clearRedoAndUndo();
                MyApplication.hasUnsavedEdit = false;
                // In this branch the use is consumed only after the edit state is reset, and the
                // buttons are unlit directly rather than from list sizes.
                UsageCounter.getInstance().consume("Edit_edit");
                binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(false);
                binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(false);
                LoadingDialog2.show(getString(R.string.saveing));
                // 保存文件
                saveFile(new MessageInfo() {
                    @Override
                    public void onComplete() {

                    }
                }, filePath);
            } else {
                PayVIPActivity.launch(context, "edit", "trial", false);
            }
        }

    }


    private void onSettingClick(View view) {
        // The popup is as wide as the screen's shorter side, so it fits in both orientations; e.g.
        // a 1080x2340 screen gives 1080 whether held upright or sideways.
        int width = Math.min(UiUtils.getScreenWidth(this), UiUtils.getScreenHeight(this));
        PDFViewSetting pdfViewSetting = new PDFViewSetting(this, binding.pdfView);
        PopupBuilder pdfMenu = PopupBuilder.create(new PopupViewListener<PopupBuilder>(pdfViewSetting) {
            @Override
            public void onBindView(PopupBuilder popupBuilder, View rootView) {

            }
        });
        pdfMenu.setBackgroundColor(Color.parseColor("#F7F7F7")).setWidth(width).setFocusable(false).show();
    }

    public final void showSearchPopup() {
        // Only after loadComplete; each call builds a new search popup over the PDF view.
        if (annotationEnabled) {
            searchPopup = new SearchResultPopup(this);
            searchPopup.showSearch(this, binding.pdfView);
        }
    }

    /**
     * 设置系统UI变化监听器
     */
    public final void setSystemUiListener() {
        // The system bars are shown first, then the listener mirrors them in Common mode only:
        // when the FULLSCREEN flag is clear the top bar, bottom menu and page margins come in, and
        // when it is set all three go away. Other modes ignore the change.
        BarTool.showSystemUI(this);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                if (binding.pdfView.getPdfMode() == PDFMode.Common) {
                    if ((i & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        setOverlayVisible(true);
                        setDirty(true);
                        setBusy(true);
                    } else {
                        setOverlayVisible(false);
                        setDirty(false);
                        setBusy(false);
                    }
                }
            }
        });

    }

    @Override
    public void initViews() {
        // Order matters: the system UI listener, page indicator and status-bar spacer come first,
        // then initEditBar builds the pager before binding the click listeners, and only then are
        // the top bar and bottom menu slid in.
        setSystemUiListener();
        //初始化页面指示器
        animatePageIndex(true);
        //根据状态栏的高度，设置list的大小
        adjustListLayout();
        initEditBar();
        setTopBarVisible(true);
        //初始化底部条
        animateBottomMenu(true);
        // Read once the bars are laid out (their heights are 0 before), so the page starts below
        // the top bar and keeps its size when the document is shown.
        binding.getRoot().post(() -> {
            // Worked case: a 56px bottom menu and 48px navigation bar give a 104px bottom margin,
            // and a 24px status bar with a 56px top bar give an 80px top margin.
            int height1 = binding.pdfBottomMenu.getRoot().getHeight();
            int statusBarHeight = BarTool.getStatusBarHeight(this);
            int navigationHeight = BarTool.getNavigationHeight(this);
            int height2 = binding.pdfEditTopView.getRoot().getHeight();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.pdfView.getLayoutParams();
            layoutParams.bottomMargin = height1 + navigationHeight;
            layoutParams.topMargin = statusBarHeight + height2;
            binding.pdfView.setLayoutParams(layoutParams);
        });
        // Keyboard tracking is attached after the bars so the callback can read their heights.
        setupSoftInput();
        // The text tool reports the font under the cursor to showCurrentFontInfo and cursor lines
        // to showCursorInScreen.
        EditTextTaskTool.getInstance().setFontInfoListener(this);
    }

    public final void adjustListLayout() {
        // The status bar becomes transparent and llListView is sized to its height, so it works as
        // a spacer under the status bar.
        UiUtils.makeStatusBarTransparent(this);
        ViewGroup.LayoutParams layoutParams = binding.llListView.getLayoutParams();
        layoutParams.height = UiUtils.getStatusBarHeight(this);
        binding.llListView.setLayoutParams(layoutParams);
    }

    public final void setupSoftInput() {

        // Follows the soft keyboard for the font bar. While the text tool is editing or adding and
        // the keyboard is up, the bar is shown and raised; in any other case it is moved back,
        // hidden, its icon reset, the font popup dismissed and the PDF view returned to its place.
        new SoftInputUtil().attachSoftInput(this, binding.fontControl.fontControl, new SoftInputUtil.ISoftInputChanged() {
            @Override
            public void onChanged(boolean isSoftInputShow, int softHeight, int distance) {
                int navigationHeight = BarTool.getNavigationHeight(PDFActivity.this);
                Logger.log(getTag(), "change navigationHeight " + navigationHeight);
                // The height kept for the font popup: on Samsung it is the offset minus the font
                // bar's height, elsewhere the reported keyboard height.
                if (RomUtils.isSamsung()) {
                    setCurrentPage(distance - binding.fontControl.fontControl.getHeight());
                } else {
                    setCurrentPage(softHeight);
                }
                float translationY = binding.fontControl.fontControl.getTranslationY();
                Logger.log(getTag(), "change isSoftInputShow translationY " + translationY);
                Logger.log(getTag(), "change isSoftInputShow " + isSoftInputShow + " height " + softHeight + " viewOffset " + distance);

                if ((EditTextTaskTool.getInstance().isEditMode() || EditTextTaskTool.getInstance().isAddMode()) && isSoftInputShow) {
                    binding.fontControl.fontControl.setVisibility(View.VISIBLE);
                    //获取输入view应该向上悬浮的距离
                    float waterHeight = DrawEditTextTool.getInstance().getWaterHeight();
                    //这个就是水印的高度和EditText的高度加起来就可以了
                    int transFormDistance = (int) (waterHeight + binding.fontControl.fontControl.getHeight());
                    // The bar is raised by the view offset the callback reports.
                    binding.fontControl.fontControl.animate().translationY(-distance).start();
                    // The tool gets the keyboard height, the lift worked out above and the bottom
                    // menu height, and moves the input field from those.
                    EditTextTaskTool.getInstance().transformInputMethod(softHeight, transFormDistance, binding.pdfBottomMenu.getRoot().getHeight());
                } else {
                    //回位
                    binding.fontControl.fontControl.animate().translationY(distance).start();
                    //进行清除
                    EditTextTaskTool.getInstance().cleanInfoNoControlInput();
                    binding.fontControl.fontControl.setVisibility(View.GONE);
                    Drawable drawable = DrawableLoader.getDrawable(PDFActivity.this, R.drawable.ic_mode_edit);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.fontControl.fontFamily.setCompoundDrawables(drawable, null, null, null);
                    // This also clears fontInfoShown, so the popup is dismissed below and
                    // showCurrentFontInfo may write the label again.
                    setDocumentLocked(false);
                    //这个就是整个界面进行移动设置
                    binding.pdfView.animate().translationY(0).start();
                    if (getPopWindow(PDFActivity.this) != null) {
                        getPopWindow(PDFActivity.this).dissmiss();
                    }

                }
            }
        });
    }




    /**
     * Texts and images added since the last behaviour report; logBehavior sends them and
     * resetEditCounters sets both back to 0.
     */
    public int editTypeAddTextTimes = 0;
    public int editTypeAddImageTimes = 0;
    /**
     * Set by handleBackPress before it closes the document.
     */
    public boolean pendingSaveClose = false;

    /**
     * 切换到普通模式
     *
     * @param pop 是否清空注释任务
     */
    public final void resetToCommonMode(boolean pop) {
        // Leaves annotation mode: the view goes to Common, the reading bars come back, the
        // add-text button is deselected and recoloured, the font bar hides and the annotation menu
        // disappears.
        if (binding.pdfView != null) {
            binding.pdfView.setPdfMode(PDFMode.Common);
        }

        //编辑菜单
        binding.pdfAnnotationMenu.pdfAnnotateMenu.getLock();
        binding.pdfEditTopView.getRoot().setVisibility(View.VISIBLE);
        binding.pdfBottomMenu.getRoot().setVisibility(View.VISIBLE);
        binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.setSelected(false);
        TextView pdfEditTextAdd = binding.pdfEditMenu.pdfEditMenuText.pdfEditTextAdd.findViewById(R.id.pdf_edit_menu_text);
        pdfEditTextAdd.setTextColor(getColor(2131034287));

        setTextToolVisible(false);
        binding.pdfAnnotationMenu.getRoot().setVisibility(View.GONE);
        // Only pop=true cleans the annotation tool; onMarkClick passes false.
        if (pop) {
            AnnotationTaskTool.getInstance().clean();
        }
        // The bottom menu and the page indicator slide back in.
        animateBottomMenu(true);
        setCommonToolsEnabled(true);
    }

    public final void animateBottomBars(boolean show) {
        // Showing moves the image edit bar and the tab indicator up by the navigation height so
        // they sit above it; hiding moves them down by their own height plus that, e.g. a 120px
        // bar with a 48px navigation bar ends at -48 or 168.
        int navigation = BarTool.getNavigationHeight(this);
        binding.pdfEditMenu.pdfEditMenuImage.pdfEditImageBottom.animate()
                .translationY(show ? (-navigation) : (binding.pdfEditMenu.pdfEditMenuImage.pdfEditImageBottom.getHeight() + navigation))
                .setInterpolator(new DecelerateInterpolator(2.0f))
                .start();
        binding.pdfEditMenu.miEditIndicator.animate()
                .translationY(show ? (-navigation) : (binding.pdfEditMenu.miEditIndicator.getHeight() + navigation))
                .setInterpolator(new DecelerateInterpolator(2.0f))
                .start();
    }

    public final void setEditBarsVisible(boolean visible) {
        // The edit top bar, the image edit bar and the text edit bar always move together through
        // this call.
        toggleEditTopBar(visible);
        animateBottomBars(visible);
        setBottomMenuVisible(visible);
    }

    /**
     * 初始化组件监听
     */
    public final void bindEditListeners() {
        // 编辑工具栏短按监听
        binding.pdfEditMenu.pdfEditBar.redoButton.setOnClickListener(this::redo2);
        // The edit bar and the annotation bar have separate undo and redo handlers: the edit ones
        // pick the text or image tool by mode, the annotation ones always use the annotation tool.
        binding.pdfEditMenu.pdfEditBar.undoButton.setOnClickListener(this::undo2);
        binding.pdfEditMenu.pdfEditBar.ivSave.setOnClickListener(this::onEditClick);
        binding.pdfAnnotationMenu.redoButton.setOnClickListener(this::onRedoClick);
        binding.pdfAnnotationMenu.undoButton.setOnClickListener(this::onUndoClick);
        binding.pdfEditTopView.editMoreBtn.setOnClickListener(this::showEditMoreMenu);
        binding.pdfEditMenu.pdfEditBar.ivCancel.setOnClickListener(this::confirmClearAll);
        binding.pdfEditMenu.pdfEditMenuImage.pdfEditImageAdd.setOnClickListener(this::pickImages);
        // The bottom edit button enters edit mode; the top settings button opens the page manager,
        // while the bottom settings button opens the view settings popup.
        binding.pdfBottomMenu.editBottomEdit.setOnClickListener(v -> updateEditMode());
        binding.fontControl.fontFamilyControl.setOnClickListener(this::toggleFontInfo);
        binding.fontControl.fontControlComplete.setOnClickListener(PDFActivity::resetEditCache);
        binding.pdfEditMenu.pdfEditMenuText.getRoot().setOnClickListener(this::toggleAddTextMode);
        binding.pdfEditTopView.editSettingBtn.setOnClickListener(this::openPageManager);
        binding.pdfEditTopView.editSearchBtn.setOnClickListener(v -> showSearchPopup());
        binding.pdfBottomMenu.editBottomAll.setOnClickListener(this::openOutline);

        // The title stays empty until loadComplete writes the shortened file name.
        binding.pdfEditTopView.pdfTitle.setText("");
        // The annotation menu needs the PDF view to act on it.
        binding.pdfAnnotationMenu.pdfAnnotateMenu.setPdfView(binding.pdfView);

        binding.pdfAnnotationMenu.ivSave.setOnClickListener(this::onMarkClick);
        binding.pdfAnnotationMenu.ivCancel.setOnClickListener(this::onCancelAllClick);

        binding.pdfEditTopView.editBookmarkBtn.setOnClickListener(this::toggleBookmark);
        binding.pdfEditTopView.pdfEditBack.setOnClickListener(this::onBackClick);
        binding.pdfBottomMenu.editBottomAnnote.setOnClickListener(this::enterAnnotationMode);
        binding.pdfBottomMenu.editBottomSetting.setOnClickListener(this::onSettingClick);
    }

    public final void handleBackPress() {
        // A back step that does not prompt: edit modes go back to Common, annotation mode goes
        // back to Common and cleans the annotation tool, and reading mode saves to filePath and
        // closes once the save has finished, or closes at once when no document is loaded.
        if (binding.pdfView != null && (binding.pdfView.getPdfMode() == PDFMode.EditImage || binding.pdfView.getPdfMode() == PDFMode.EditText)) {
            resetToCommonMode();
        } else if (binding.pdfView != null && binding.pdfView.getPdfMode() == PDFMode.Anno) {
            resetToCommonMode(true);
        } else {
            if (binding.pdfView != null && binding.pdfView.pdfLayoutManager != null && binding.pdfView.pdfLayoutManager.getPdfDocument() != null) {
                pendingSaveClose = true;
                LoadingDialog2.show(getString(2131689819));
                // 先保存文档，完成后再关闭
                saveThenRun(new MessageInfo() {
                    @Override
                    public void onConfirmed() {
                        // closeDocument(false) only acts once documentLoaded is true.
                        PDFActivity.this.closeDocument(false);
                    }
                }, filePath);
            } else {
                pendingSaveClose = true;
                closeDocument(false);
            }
        }
    }

    public final void saveRecentFile() {
        // Keeps the recent-files JSON map from path to RecentFile under "pdf_recent_file". The map
        // is read, this path's entry is put fresh and the map is written back, so one path appears
        // once with its latest file details.
        MyApplication.getInstance().removeRecentFile(filePath);
        String recentFileStr = MyApplication.getInstance()
                .getRecentPrefs()
                .getString("pdf_recent_file", null);
        HashMap<String, RecentFile> recentHashMap = new HashMap<>();
        if (recentFileStr != null) {
            Type typeToken = new TypeToken<HashMap<String, RecentFile>>() {
            }.getType();
            // With nothing stored the map starts empty; otherwise Gson rebuilds it from the stored
            // text through the TypeToken for the generic map.
            recentHashMap = new Gson().fromJson(recentFileStr, typeToken);
        }
        recentHashMap.put(filePath, FileUtils.toRecentFile(new File(filePath)));
        Gson gson = new Gson();
        String json = gson.toJson(recentHashMap);
        MyApplication.getInstance()
                .getRecentPrefs().edit()
                .putString("pdf_recent_file", json)
                .apply();
    }

    /**
     * 上报保存行为日志
     */
    public void logBehavior(boolean success, String reason, String operationType) {
        // Builds the behaviour report. "mark" adds the annotation types used at least once with
        // their counts, "edit_type" adds Add_text and Add_picture when each is at least one; any
        // other type adds neither, only user and event fields.
        HashMap<String, Object> behavior = new HashMap<>();
        HashMap<String, Object> behaviorDetails = new HashMap<>();
        switch (operationType) {
            case "mark":
                behavior.put("function_module", "Edit_annotation");
                HashMap<String, Integer> markHashMap = binding.pdfView.getMarkHashMap();
                if (markHashMap != null) {
                    Set<String> keys = markHashMap.keySet();
                    List<String> list = new ArrayList<>();
                    list.addAll(keys);
                    for (int i = 0; i < list.size(); i++) {
                        // Types with a count below one are left out, so an empty map still gives
                        // an empty mark_type entry.
                        if (markHashMap.get(list.get(i)) >= 1) {
                            behaviorDetails.put(list.get(i), markHashMap.get(list.get(i)));
                        }
                    }
                }
                behavior.put("mark_type", behaviorDetails);
                break;
            case "edit_type":
                behavior.put("function_module", "Edit_edit");
                Log.d(TAG, "behaviorLogHandle: editTypeAddTextTimes" + editTypeAddTextTimes);
                Log.d(TAG, "behaviorLogHandle: editTypeAddImageTimes" + editTypeAddImageTimes);
                if (editTypeAddTextTimes >= 1) {
                    behaviorDetails.put("Add_text", editTypeAddTextTimes);
                }
                if (editTypeAddImageTimes >= 1) {
                    behaviorDetails.put("Add_picture", editTypeAddImageTimes);
                }
                behavior.put("edit_type", behaviorDetails);
                break;
        }
        // user_type is 0 with no user id, 2 when the user type is "1", and 1 for any other
        // signed-in user.
        if (UserSession.getInstance().getUserId() != null && !UserSession.getInstance().getUserId().equals("")) {
            if (UserSession.getInstance().getUserType().equals("1")) {
                behavior.put("user_type", 2);
            } else {
                behavior.put("user_type", 1);
            }
        } else {
            behavior.put("user_type", 0);
        }

        if (success) {
            behavior.put("event_type", "save_success");
        } else {
            behavior.put("event_type", "save_fail");
            behavior.put("fail_reason", reason);
        }
        // The counters are cleared before sending, so the next report counts from zero whatever
        // the request's outcome.
        resetEditCounters();

        JSONObject jsonObject = new JSONObject(behavior);

        String user_id = UserSession.getInstance().getUserId();
        String log_src = DeviceInfo.getInstance().getSummary();
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String sendTime = simpleDateFormat.format(date);
        // The session id is the day's date text followed by a 20-character nonce from
        // ApiParamBuilder.
        String session_id = sendTime + ApiParamBuilder.generateNonceStr(20);

        HashMap<String, Object> relation = new HashMap<>();
        relation.put("session_id", session_id);
        relation.put("u_id", user_id);
        relation.put("log_src", log_src);
        relation.put("log_type", "1");
        relation.put("log_content", jsonObject.toString());
        JSONObject jsonRelation = new JSONObject(relation);
        // The signature is computed over the relation JSON followed by the signing key; it is sent
        // upper-cased, next to the URL-encoded data and the date.
        String toSign = jsonRelation + ApiConfig.SIGN_KEY;
        String sign = ApiParamBuilder.signText(toSign);

        String logUrl = ApiConfig.BASE_URL + "/logs/appClientlogs?source_sys=" + "YOUR_SOURCE_SYS_ID" + "&data=" + Uri.encode(jsonRelation.toString()) +
                "&send_time=" + sendTime + "&sign=" + sign.toUpperCase();

        // Response and error are only logged; the report is not sent again.
        OkHttpUtils.get().url(logUrl).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                Logger.log("behaviorLogHandle onResponse: response = ", response);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.log("behaviorLogHandle", e.toString());
            }
        });
    }

    public void recordDocument(String path) {
        // Runs only for a non-empty path that exists. It inserts a record with name, path, type 0,
        // the current time as last open time, formatted size and page count 0, and sets the file's
        // modification time to that same time.
        if (!TextUtils.isEmpty(path) && FileHelper.pathExists(path)) {
            String fileName = FileHelper.getFileName(path);
            DocumentRecord documentRecord = new DocumentRecord();
            documentRecord.setName(fileName);
            documentRecord.setPath(path);
            documentRecord.setFileType(0);
            long time = System.currentTimeMillis();
            documentRecord.setLastOpenTime(time);
            documentRecord.setFormattedSize(FileHelper.getFormattedSizeByPath(path));
            documentRecord.setPageCount(0);

            File file = new File(path);
            file.setLastModified(time);
            PDFDocumentDatabase.getInstance(MyApplication.getInstance()).documentDao().insert(documentRecord);
        }

    }

    public final void resetEditCounters() {
        // Both add counters go to zero and the view's mark counts are cleared, so the next report
        // starts from nothing.
        editTypeAddTextTimes = 0;
        editTypeAddImageTimes = 0;
        binding.pdfView.clearMarkHashMap();
    }


    public boolean pageLoaded = false;
    /**
     * documentLoaded goes false at the start of loadDocument and true in loadComplete;
     * closeDocument acts only while it is true, unless forced.
     */
    public boolean documentLoaded = false;

    public final void animateTopBar(final boolean z) {
        // Showing makes the bar visible, then slides it to the status bar height minus 1dp and
        // fades it in; hiding slides it up by its height plus the status bar and fades it out but
        // keeps it VISIBLE. barsVisible goes false as hiding starts and true when showing ends;
        // e.g. a 24px status bar and 3px dp gives 21.
        if (z) this.binding.pdfEditTopView.getRoot().setVisibility(View.VISIBLE);
        int statusBarHeight = BarTool.getStatusBarHeight(this);
        this.binding.pdfEditTopView.getRoot().animate().setDuration((long) getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .alpha(z ? 1.0f : 0.0f)
                .translationY(z ? (float) (statusBarHeight - Util.dp2px(this, 1.0f)) : -this.binding.pdfEditTopView.getRoot().getHeight() - statusBarHeight).setInterpolator(new DecelerateInterpolator(1.5f)).withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        if (!z) setLocked(PDFActivity.this, false);
                    }
                }).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (z) setLocked(PDFActivity.this, true);
                    }
                }).start();
    }

    @Override
    public void PropListener(AnnotationMode mode, AnnotateCommonInfo commonInfo) {
        Logger.info(TAG, "PropListener");
        // Opens the property panel for the annotation kind. Highlight, underline and strikeout
        // open only with non-null info and pass just its colour; pencil, marker pen and text pass
        // the whole info. Any other mode is ignored.
        switch (mode) {
            case Highlight:
            case underline:
            case strikeout:
                if (commonInfo != null) {
                    AnnotationUi.showMarkUp(this, mode, this.binding.pdfAnnotationMenu.pdfAnnotateMenu, commonInfo.getColor());
                }
                break;
            case pencil:
                AnnotationUi.showPencil(this, this.binding.pdfView, mode,
                        this.binding.pdfAnnotationMenu.pdfAnnotateMenu, commonInfo, true);
                break;
            case markerPen:
                AnnotationUi.showMarkerPen(this, this.binding.pdfView, mode,
                        this.binding.pdfAnnotationMenu.pdfAnnotateMenu, commonInfo, true);
                break;
            case text:
                AnnotationUi.showText(this, this.binding.pdfView, mode,
                        this.binding.pdfAnnotationMenu.pdfAnnotateMenu, commonInfo, true);
                break;
        }
    }

    /**
     * 文件加载完毕回调
     */
    @Override
    public void loadComplete(int nbPages) {
        // Marks the document loaded, hands the view's folder fonts to AppConfig, builds the font
        // view, allows the annotation, edit and search tools, records the file as recent and scans
        // local fonts before showing the bars.
        documentLoaded = true;
        pageLoaded = true;
        AppConfig.getInstance().setFonts(binding.pdfView.getPdfFolderFonts());

        LoadingDialog2.dismiss();

        fontBottomView = new FontBottomView(this);
        annotationEnabled = true;
        saveRecentFile();
        binding.pdfView.scanLocalFont();

        //显示顶部编辑视图
        animateTopBar(true);

        //显示底部编辑视图
        animateBottomMenu(true);
        // The file name without its extension; a name with no '.' is kept whole.
        String substring2 = FileUtils.getBaseName(this.filePath);
        // The title keeps the first 5 characters and adds "...": e.g. "AnnualReport" becomes
        // "Annua...", while a 5-character name stays whole.
        if (substring2.length() > 5) {
            substring2 = substring2.substring(0, 5) + "...";
        }
        binding.pdfEditTopView.pdfTitle.setText(substring2);
        // Half a second later onDocumentReady applies the bar margins through
        // adjustPdfViewMargins(true).
        binding.pdfView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onDocumentReady();
            }
        }, 500);
    }

    public final void resetToCommonMode() {
        // Leaves edit mode: the view goes to Common, the reading bars come back, the edit bars
        // slide away and the edit menu turns INVISIBLE, add-text mode is switched off and both
        // edit tools are cleaned before the bottom menu and top bar are slid in.
        if (binding.pdfView != null)
            binding.pdfView.setPdfMode(PDFMode.Common);
        binding.pdfEditTopView.getRoot().setVisibility(View.VISIBLE);
        binding.pdfBottomMenu.getRoot().setVisibility(View.VISIBLE);
        setEditBarsVisible(false);
        binding.pdfEditMenu.getRoot().setVisibility(View.INVISIBLE);
        EditTextTaskTool.getInstance().changeAddMode(false);
        EditImageTaskTool.getInstance().cleanInfo();
        EditTextTaskTool.getInstance().clean();
        animateBottomMenu(true);
        animateTopBar(true);
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a focused view's window token; with no focused view nothing happens.
        if (this.getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }


    public void closeDocument(boolean z) {
        // Acts when the document is loaded or when z forces it. With a layout manager the document
        // is disposed with its path and pdfClosed later closes the screen; without one the screen
        // finishes at once.
        if (this.documentLoaded || z) {
            LoadingDialog2.show(this, getString(2131689584));
            if (this.binding.pdfView != null && this.binding.pdfView.pdfLayoutManager != null) {
                // Annotations made without other edits set the pending-save flag before disposal.
                if (Const.isAnnotation && !Const.IsEdited) {
                    AnnotationFlags.pendingSave = true;
                }
                this.binding.pdfView.pdfLayoutManager.dispose(this.binding.pdfView, false, this.filePath);
            } else {
                finish();
            }
        }
    }

    /**
     * 动画显示注释菜单
     */
    public final void animateAnnotationMenu(boolean isEdit) {
        // Showing puts the annotation bottom menu 1dp below its spot above the navigation bar and
        // drops the top bar below the status bar with a decelerating curve; hiding pushes each off
        // its edge by its height plus the system bar at a linear pace.
        int navigationHeight = BarTool.getNavigationHeight(this);
        int statusBarHeight = BarTool.getStatusBarHeight(this);
        binding.pdfAnnotationMenu.pdfAnnotateMenu.animate()
                .setDuration((long) getResources().getInteger(android.R.integer.config_longAnimTime))
                .translationY(isEdit ? (float) (-navigationHeight) + Util.dp2px(this, 1.0f) : binding.pdfAnnotationMenu.pdfAnnotateMenu.getHeight() + ((float) navigationHeight))
                .setInterpolator(isEdit ? new DecelerateInterpolator(2.0f) : new LinearInterpolator()).start();
        binding.pdfAnnotationMenu.pdfAnnotateBar.animate().setDuration((long) getResources().getInteger(android.R.integer.config_longAnimTime))
                .translationY(isEdit ? (float) statusBarHeight : (float) (-binding.pdfAnnotationMenu.pdfAnnotateBar.getHeight()) - statusBarHeight)
                .setInterpolator(isEdit ? new DecelerateInterpolator(2.0f) : new LinearInterpolator()).start();
    }

    /**
     * 动画显示编辑菜单
     */
    public final void animateEditMenu(boolean isEdit) {
        // Same placement as animateBottomBars, but for the text edit bar: up by the navigation
        // height to show, down by its own height plus that to hide.
        int navigationHeight = BarTool.getNavigationHeight(this);
        binding.pdfEditMenu.pdfEditMenuText.pdfEditTextBottom.animate().translationY(isEdit ?
                (float) (-navigationHeight) :
                (float) (binding.pdfEditMenu.pdfEditMenuText.pdfEditTextBottom.getHeight() + navigationHeight))
                .setInterpolator(new DecelerateInterpolator(2.0f)).start();
        binding.pdfEditMenu.miEditIndicator.animate().translationY(isEdit ?
                (float) (-navigationHeight) :
                (float) (binding.pdfEditMenu.miEditIndicator.getHeight() + navigationHeight))
                .setInterpolator(new DecelerateInterpolator(2.0f)).start();
    }

    /**
     * 加载文档
     */
    public final void loadDocument(String password) {
        // Shows the loading dialog, reloads bookmarks on the main thread and clears documentLoaded
        // before asking the view to open filePath, so closeDocument(false) does nothing until
        // loadComplete.
        BaseDialog.init(context);
        LoadingDialog2.show("加载中");
        loadAnnotations();
        this.documentLoaded = false;
        ((ActivityPdfactivityBinding) binding).pdfView.setLicense("YOUR_PDF_LICENSE_KEY");
        // Each view event goes to this activity: page change, tap, errors, annotation properties,
        // notes, translation and close. A view wider than tall fits pages by height, otherwise by
        // width; swiping direction comes from the stored preference, and a wrong password reaches
        // the PasswordErrorException overload of onError.
        this.binding.pdfView.fromPath(this.filePath)
                .onTrailMark(this::click)
                .onAnnotateProp(this::PropListener)
                .onAnnotateNote(this::noteListener)
                .onTranslateText(this::translateText)
                .onPDFClosed(this::pdfClosed)
                .onTap(this::onTap)
                .onPageError(this::onPageError)
                .onError(this::onError).defaultPage(0)
                .onPageChange(this::onPageChanged)
                .enableAnnotationRendering(true)
                .pageFitPolicy(this.binding.pdfView.getWidth() > this.binding.pdfView.getHeight() ? FitType.HEIGHT : FitType.WIDTH)
                .enableDoubleTap(true).swipeHorizontal(PDFViewPreferenceUtil.getPDFViewOrientation(this)).fitEachPage(false).spacing(4)
                .password(password).onErrorPassword(this::onError).removeTrailMark(false)
                .scrollHandle(new PDFSeekBar(this))
                .autoSpacing(false)
                .pageSnap(false)
                .onLoad((OnLoadCompleteListener) this).load();
    }

    /**
     * 动画显示页索引
     */
    public final void animatePageIndex(boolean isLast) {
        // Showing puts the page indicator above the navigation bar; hiding moves it down by the
        // navigation height plus the bottom menu height.
        int navigationHeight = BarTool.getNavigationHeight(this);
        binding.pdfPageIndex.animate().translationY(isLast ?
                (float) (-navigationHeight) :
                (float) (navigationHeight + binding.pdfBottomMenu.getRoot().getHeight()))
                .setInterpolator(new DecelerateInterpolator(2.0f)).start();
    }


    /**
     * 动画显示底部菜单
     */
    public final void animateBottomMenu(boolean isEdit) {
        // Only showing sets VISIBLE; hiding fades and slides the menu down by its height plus the
        // navigation bar without changing visibility.
        if (isEdit)
            PDFActivity.this.binding.pdfBottomMenu.getRoot().setVisibility(View.VISIBLE);
        int navigationHeight = BarTool.getNavigationHeight(this);
        Logger.info(TAG, "navigationHeight " + navigationHeight);
        PDFActivity.this.binding.pdfBottomMenu.getRoot().animate().setDuration((long) getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .alpha(isEdit ? 1.0f : 0.0f)
                .translationY(isEdit ? (float) (-navigationHeight) + Util.dp2px(this, 1.0f) : (float) (PDFActivity.this.binding.pdfBottomMenu.getRoot().getHeight() + navigationHeight)).setInterpolator(new DecelerateInterpolator(1.5f)).start();
    }

    public final void updateEditMode() {
        // Enters edit mode from the bottom edit button: the edit bars slide in, the reading bars
        // turn INVISIBLE and any text selection is dropped. Common or EditText opens text editing
        // on tab 0, EditImage keeps image editing on tab 1, and other modes keep the view's mode
        // after the bars have switched.
        if (PDFActivity.this.binding.pdfView != null && PDFActivity.this.annotationEnabled) {
            PDFMode pdfMode = PDFActivity.this.binding.pdfView.getPdfMode();
            Logger.debug(pdfMode.name());
            // prepareEditMode calls resetEditCache(null), stamping a new Const.time and clearing
            // the text tool's info.
            prepareEditMode();
            setEditBarsVisible(true);
            PDFActivity.this.binding.pdfEditMenu.getRoot().setVisibility(View.VISIBLE);
            PDFActivity.this.binding.pdfBottomMenu.getRoot().setVisibility(View.INVISIBLE);
            PDFActivity.this.binding.pdfEditTopView.getRoot().setVisibility(View.INVISIBLE);
            SelectTextTaskTool.getInstance().clean();
            switch (pdfMode) {
                case Common:
                case EditText:
                    //显示文字编辑视图
                    PDFActivity.this.binding.pdfView.setPdfMode(PDFMode.EditText);
                    PDFActivity.this.binding.pdfView.showTextEditBox();
                    EditImageTaskTool.getInstance().cleanInfo();
                    PDFActivity.this.binding.pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(View.VISIBLE);
                    PDFActivity.this.binding.pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(View.INVISIBLE);
                    PDFActivity.this.binding.pdfEditMenu.temp.setCurrentItem(0);
                    // The buttons light from whichever tool now owns the mode, so edits kept from
                    // earlier show as undoable.
                    PDFActivity.this.binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);
                    PDFActivity.this.binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
                    return;
                case EditImage:
                    //显示图片编辑模式
                    EditTextTaskTool.getInstance().clean();
                    PDFActivity.this.binding.pdfEditMenu.temp.setCurrentItem(1);
                    PDFActivity.this.binding.pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(View.INVISIBLE);
                    PDFActivity.this.binding.pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(View.VISIBLE);
                    PDFActivity.this.binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0);
                    PDFActivity.this.binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0);
                    return;
                default:
                    return;
            }
        }
    }



    /**
     * Replaced by the "file_open_type_key" extra when the intent carries one.
     */
    public PDFOpenType fileOpenType = PDFOpenType.COMMON;






    public final void adjustPdfViewMargins(boolean visible) {
        // Gives the PDF view margins for the bars or removes them, and scrolls the content to
        // match. scaleFactor is half the difference of the top and bottom margins: a top of 80 and
        // bottom of 104 give 80 - 184 * 0.5 = -12, so showing moves the y offset by +12 and hiding
        // later by -12.
        if (!annotationEnabled) {
            return;
        }
        barsVisible = visible;

        int statusHeight = BarTool.getStatusBarHeight(this);
        int navHeight = BarTool.getNavigationHeight(this);
        int pdfTopBarHeight = binding.pdfEditTopView.getRoot().getHeight();
        int pdfBottomBarHeight = binding.pdfBottomMenu.getRoot().getHeight();

        // Without a loaded layout manager only barsVisible changes.
        if (binding.pdfView != null && binding.pdfView.pdfLayoutManager != null) {
            int totalBottomMargin = pdfBottomBarHeight + navHeight;
            int totalTopMargin = statusHeight + pdfTopBarHeight;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.pdfView.getLayoutParams();
            if (visible) {
                scaleFactor = totalTopMargin - (totalTopMargin + totalBottomMargin) * 0.5f;
                layoutParams.bottomMargin = totalBottomMargin;
                layoutParams.topMargin = totalTopMargin;
                binding.pdfView.setLayoutParams(layoutParams);

                binding.pdfView.moveTo(binding.pdfView.getCurrentXOffset(), binding.pdfView.getCurrentYOffset() - scaleFactor);
            } else {
                layoutParams.bottomMargin = 0;
                layoutParams.topMargin = 0;
                binding.pdfView.setLayoutParams(layoutParams);

                binding.pdfView.moveTo(binding.pdfView.getCurrentXOffset(), binding.pdfView.getCurrentYOffset() + scaleFactor);
            }
        }
    }


    public final void initPdf() {
        // An empty path does nothing. An existing file is opened with an empty password and titles
        // the screen; a missing one forces closeDocument(true), which finishes the screen when the
        // view has no layout manager.
        if (!TextUtils.isEmpty(filePath)) {
            String title = FileUtils.getFileName(filePath);
            Logger.info(TAG, "onInit: " + filePath);
            File file = new File(filePath);
            if (file.exists()) {
                printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                setTitle(title);
                Logger.info(TAG, "onCreate: pdf存在 路径：" + file.getAbsolutePath());
                loadDocument("");
            } else {
                closeDocument(true);
            }
        }
    }

    public void toggleMenuBars() {
        // Places the bars by their current visibility: a visible one slides to its resting spot,
        // any other off screen. Edit bars show only in edit modes, margins are reapplied from
        // barsVisible and the annotation bars follow the annotation menu's visibility. Rotation
        // and the two click helpers use it.
        int bottomBarHeight = BarTool.getNavigationHeight(this);
        binding.pdfBottomMenu.getRoot().animate()
                .setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .translationY(binding.pdfBottomMenu.getRoot().getVisibility() == View.VISIBLE ? -bottomBarHeight : binding.pdfBottomMenu.getRoot().getHeight() + bottomBarHeight)
                .setInterpolator(new DecelerateInterpolator(1.5f))
                .start();

        int statusBarHeight = BarTool.getStatusBarHeight(this);
        binding.pdfEditTopView.getRoot().animate()
                .setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .translationY(binding.pdfEditTopView.getRoot().getVisibility() == View.VISIBLE ? statusBarHeight : -binding.pdfEditTopView.getRoot().getHeight() - statusBarHeight)
                .setInterpolator(new DecelerateInterpolator(1.5f))
                .start();
        boolean b = binding.pdfView.getPdfMode() == PDFMode.EditImage || binding.pdfView.getPdfMode() == PDFMode.EditText;
        setEditBarsVisible(b);

        adjustPdfViewMargins(barsVisible);

        setAnnotationMenuVisible(binding.pdfAnnotationMenu.pdfAnnotateMenu.getVisibility() == View.VISIBLE);
    }

    public final void toggleEditTopBar(boolean b) {
        // Showing drops the edit top bar below the status bar; hiding lifts it off by its height
        // plus the status bar.
        int statusBarHeight = BarTool.getStatusBarHeight(this);
        binding.pdfEditMenu.pdfEditBar.pdfEditTop.animate()
                .translationY(b ? statusBarHeight : -binding.pdfEditMenu.pdfEditBar.pdfEditTop.getHeight() - statusBarHeight)
                .setInterpolator(new DecelerateInterpolator(2f)).start();
    }

    // 方法：加载数据库中的注释
    public void loadAnnotations() {

        // Reads this file's bookmark record from the document database. No record leaves the
        // collections as they were; otherwise the list and the id set are replaced and the map
        // gets the new entries.
        BookmarkResult fileInfo = PDFDocumentDatabase.getInstance(MyApplication.getInstance()).getRecords().get(filePath);
        if (fileInfo == null) {
            return;
        }
        List<FileInfo> fileInfos = fileInfo.getItems();
        annotationList.clear();
        annotationIds.clear();

        annotationList.addAll(fileInfos);
        for (FileInfo fi : fileInfos) {
            annotationMap.put(fi.getFlags(), fi);
            annotationIds.add(fi.getFlags());
        }
    }

    /**
     * Bookmark entries of this file as read from the database; toggleBookmark passes it to
     * removeBookmark.
     */
    public List<FileInfo> annotationList = new ArrayList<>();
    /**
     * Entries keyed by their getFlags value; the bookmark code looks them up by the current page
     * index.
     */
    public HashMap<Integer, FileInfo> annotationMap = new HashMap<>();


    @Override
    public PDFPresenter createPresenter() {
        // The navigation bar colour is set when the presenter is created, before any view is
        // built.
        BarTool.setNavigationColor(this, ResourceUtils.getColor(this, R.color.null_view_bg_color));
        return new PDFPresenter();
    }

    @Override
    public void loadData() {
        // viewBinding is the same binding object; the save and redo code reads it through this
        // field.
        viewBinding = binding;
        // Each tool calls back here when its lists change, and the callback lights the matching
        // button from the list size.
        AnnotationTaskTool.getInstance().setUndoUICallBack(() -> binding.pdfAnnotationMenu.undoButton.setSelected(AnnotationTaskTool.getInstance().getUndoListSize() > 0));
        EditTextTaskTool.getInstance().setUndoUICallBack(() -> binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0));
        EditTextTaskTool.getInstance().setRedoUICallBack(() -> binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0));
        EditImageTaskTool.getInstance().setUndoUICallBack(() -> binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0));
        EditImageTaskTool.getInstance().setRedoUICallBack(() -> binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0));
        Intent intent = getIntent();
        if (null != intent) {
            filePath = intent.getStringExtra("open_pdf_path");
            // A VIEW intent from another app carries the file as its data instead.
            if (TextUtils.isEmpty(filePath) && intent.getData() != null) {
                filePath = pathFromUri(intent.getData());
            }
            PDFOpenType openType = (PDFOpenType) intent.getSerializableExtra("file_open_type_key");
            if (null != openType) {
                fileOpenType = openType;
            }
            if (!TextUtils.isEmpty(filePath)) {
                initPdf();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is by result code for the outline (10086) and the page manager (10000), and by
        // request code 23 for the image picker.
        if (resultCode == 10086) {
            PDFDocument.Bookmark bookmark = (PDFDocument.Bookmark) data.getSerializableExtra("bookmark");
            if (null != bookmark) {
                bookmark.getZoomMode();
                int pageIdx = bookmark.getPageIdx();
                binding.pdfView.jumpTo(pageIdx, false);
            }
        } else if (resultCode == 10000) {
            int pageNumber = data.getIntExtra("page", 0);
            PDFDocument pdf = (PDFDocument) data.getSerializableExtra("pdf");
            if (binding.pdfView != null && binding.pdfView.pdfLayoutManager != null && pdf != null) {
                binding.pdfView.pdfLayoutManager.setPdfDocument(pdf);
                // The swapped-in document needs its page sizes recomputed for the current view
                // size and the cached bitmaps dropped before jumping and redrawing annotations.
                binding.pdfView.pdfLayoutManager.loadPagesInfo(new Size(binding.pdfView.getWidth(), binding.pdfView.getHeight()));
                binding.pdfView.bitmapCacheManager.recycle();
                binding.pdfView.jumpTo(pageNumber);
                binding.pdfView.refreshAnno();
            }
        } else if (requestCode == 23
                && resultCode == RESULT_OK) {
            List<String> strings = Matisse.obtainPathResult(data);
            // Only the first chosen path is added, and it counts as one added image for the
            // behaviour log.
            if (strings.size() > 0) {
                EditImageTaskTool.getInstance().addImage(binding.pdfView, strings.get(0));
                editTypeAddImageTimes++;
            }

        }
    }


    /**
     * Same set object as annotationIds; onPageChanged and onResume read it to light the bookmark
     * button.
     */
    public Set<Integer> bookmarkedPages = annotationIds;
    /**
     * Fade timer of the page indicator; each page change disposes the old one and starts a new
     * one.
     */
    public Disposable pageIndexTimer;
    /**
     * Last page reported by onPageChanged; bookmark add, remove and lookup use it.
     */
    public int currentPageIndex;
    /**
     * When true, pdfClosed does not finish the screen once and resets it to false.
     */
    public boolean skipFinish = false;
    /**
     * Null or false until a password has been tried; it picks which message the password dialog
     * shows.
     */
    public boolean passwordWrong;
    /**
     * Set when the outline opens; onResume then reloads bookmarks in the background and relights
     * the bookmark button.
     */
    public boolean needsReload = false;
    public int editCounter = 0;
    public int editCounter2 = 0;

    @Override
    public void onBackPressed() {
        // Edit modes ask before discarding every edit of the current kind, with the same steps as
        // confirmClearAll, and stay in edit mode. Annotation mode asks before undoing every
        // annotation. Reading mode either refreshes the session or closes the document.
        if (binding.pdfView.getPdfMode() == PDFMode.EditImage || binding.pdfView.getPdfMode() == PDFMode.EditText) {
            confirmDialog = new ConfirmDialog2(context, "\u53d6\u6d88\u5185\u5bb9", "\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u5f53\u524d\u6240\u6709\u64cd\u4f5c?", new ConfirmDialog2.ConfirmListener() {
                @Override
                public void onConfirm() {
                    TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                        @Override
                        public Object doInBackground() {
                            setPageNumber(PDFActivity.this, binding.pdfView.getCurrentPage());

                            // 根据当前模式清除相应的编辑内容
                            if (binding.pdfView.getPdfMode() == PDFMode.EditImage) {
                                EditImageTaskTool.getInstance().clearUndoAndActionUndo();
                            } else {
                                EditTextTaskTool.getInstance().clearRedoUndo(false);
                            }

                            return super.doInBackground();
                        }

                        @Override
                        public void onSuccess(Object ret) {
                            EditTextTaskTool.getInstance().refreshObject();

                            // refreshEditTools relights undo and redo for the current mode and
                            // refreshes the editor view before the jump.
                            refreshEditTools(PDFActivity.this);

                            binding.pdfView.jumpTo(getSavedPage(PDFActivity.this));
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
        } else if (binding.pdfView.getPdfMode() == PDFMode.Anno) {
            confirmDialog = new ConfirmDialog2(context, "\u53d6\u6d88\u5185\u5bb9", "\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u5f53\u524d\u6240\u6709\u64cd\u4f5c?", new ConfirmDialog2.ConfirmListener() {
                @Override
                public void onConfirm() {
                    LoadingDialog2.show("\u6b63\u5728\u53d6\u6d88\u64cd\u4f5c\u4e2d");
                    TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                        @Override
                        public Object doInBackground() {
                            AnnotationTaskTool.getInstance().undoAllAnnotation(binding.pdfView);
                            return super.doInBackground();
                        }

                        @Override
                        public void onSuccess(Object ret) {
                            super.onSuccess(ret);
                            setLoadingState(PDFActivity.this, true);
                            AnnotationTaskTool.getInstance().cleanRedoAndUndo();
                            LoadingDialog2.dismiss();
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
        } else {
            // With the session refresh flag set, the back press stores a session snapshot and
            // redraws annotations instead of leaving, and clears the flag so the next back press
            // closes.
            if (MyApplication.needsSessionRefresh) {
                MyApplication.sessionSnapshot = UserSession.snapshot();
                restoreSession();
                MyApplication.needsSessionRefresh = false;
            } else {
                // closeDocument starts disposing the document and finish follows in the same step.
                closeDocument(false);
                finish();
            }


        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After rotation the edit paragraphs are recomputed, the annotation selection and
        // translation are cleared, the bars are placed again and the view relays for the new
        // orientation.
        PDFLayoutManager pdfLayoutManager = binding.pdfView.pdfLayoutManager;
        if (pdfLayoutManager != null) {
            pdfLayoutManager.refreshEditPara();
        }
        AnnotationTaskTool.getInstance().clean();
        AnnotationTaskTool.getInstance().cleanTranslateAnnotation();
        toggleMenuBars();
        binding.pdfView.refreshLoadViewMode(newConfig.orientation);
    }

    @Override
    public void onError(PasswordErrorException ex) {
        // Non-cancelable password dialog whose message depends on passwordWrong. The positive
        // button loads again with the typed text through setDocumentPath, which sets passwordWrong
        // so a further failure shows the other message; the negative button forces closeDocument.
        MessageDialog.create()
                .setTitle(getString(2131689912))
                .setMessage(getString(!passwordWrong ? 2131689823 : 2131689822))
                .setPositiveButton(getString(2131689564), new DialogClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v, String message) {
                        setPendingSave(PDFActivity.this, true);
                        setDocumentPath(PDFActivity.this, message);
                        return false;
                    }
                })
                .setNegativeButton(getString(2131689563), new DialogClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v, String message) {
                        closeDocument(true);
                        return false;
                    }
                })
                .setHint(getString(2131689683))
                .setStyle(new DialogStyle().setMaxHeight(128))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        {
            // Shows a 1-based page number with the page count; page 0 of 12 passes 1 and 12 to the
            // format string.
            binding.pdfPageIndex.setText(String.format(getString(2131689818), page + 1, pageCount));
            // The previous fade is cancelled and the indicator made opaque, so it stays visible
            // for 5 s after the last change and then fades out over 1 s.
            if (pageIndexTimer != null) {
                pageIndexTimer.dispose();
                binding.pdfPageIndex.setAlpha(1f);
            }

            pageIndexTimer = TaskRunner.schedule(5000L, new TimerCallback<Long>() {
                @Override
                public void onTick(Long tick) {

                    binding.pdfPageIndex.animate().alpha(0).setDuration(1000).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                }
            });
        }

        currentPageIndex = page;
        // The bookmark button follows whether the new page is in the bookmarked set.
        if (bookmarkedPages.contains(page)) {
            binding.pdfEditTopView.editBookmarkBtn.setSelected(true);
        } else {
            binding.pdfEditTopView.editBookmarkBtn.setSelected(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The outline screen may have changed this file's bookmarks, so they are read again in the
        // background and the button is updated for the current page.
        if (needsReload) {
            LoadingDialog2.show("\u52a0\u8f7d\u4e2d");
            TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                @Override
                public Object doInBackground() {
                    loadAnnotations();
                    return super.doInBackground();
                }

                @Override
                public void onSuccess(Object ret) {
                    super.onSuccess(ret);
                    LoadingDialog2.dismiss();
                    if (getBookmarkedPages(PDFActivity.this).contains(getCurrentPageIndex(PDFActivity.this))) {
                        binding.pdfEditTopView.editBookmarkBtn.setSelected(true);
                    } else {
                        binding.pdfEditTopView.editBookmarkBtn.setSelected(false);
                    }


                }
            });

        }
        // pendingAction is static and set by start, launch or executeCommand before the screen
        // resumes; it is handled here once and then cleared.
        if (pendingAction != null) {
            if (pendingAction.shouldRecycle()) {
                binding.pdfView.bitmapCacheManager.recycle();
            }

            if (pendingAction.hasPage()) {
                int page = pendingAction.getPage();
                // A negative page jumps to the current page again, which redraws it.
                if (page < 0) {
                    binding.pdfView.jumpTo(binding.pdfView.getCurrentPage());
                } else {
                    binding.pdfView.jumpTo(page);
                }
            }

            if (pendingAction.getAnnotation() != null) {
                PendingAnnotation pendingAnnotation = pendingAction.getAnnotation();
                // The target page is read from getType and the annotation's rectangle is looked up
                // from getEndTime through PDFAnnotationTool.
                int page = pendingAnnotation.getType();
                RectF rectF = PDFAnnotationTool.getInstance().getAnnotationRect(pendingAnnotation.getEndTime());

                PDFLayoutManager layoutManager = binding.pdfView.pdfLayoutManager;
                // Returning here keeps pendingAction, so the next resume, after the document has
                // loaded, tries again.
                if (layoutManager == null || layoutManager.getPdfDocument() == null) {
                    return;
                }
                SizeF mPageSize = binding.pdfView.pdfLayoutManager.pageSizes.get(page);
                // The rectangle goes from PDF space to page pixels through the render matrix for
                // the page size rounded to whole pixels (e.g. 595.3 gives 595), then to screen
                // space, and the tool points at its centre shifted by the current scroll offsets.
                long matrixInt = PDFCoreTool.getInstance().getRenderMatrix(layoutManager.getPdfDocument(), page, 0, 0, (int) (mPageSize.getWidth() + 0.5f), (int) (mPageSize.getHeight() + 0.5f));
                RectF matrixRectF = PDFCoreTool.getInstance().transformCoordinateRectF(matrixInt, rectF, false);
                RectF screenRectF = CommonTool.getInstance().getScreenRect(matrixRectF, binding.pdfView, page);
                AnnotationTaskTool.getInstance().pointAnnotation(binding.pdfView, screenRectF.centerX() + binding.pdfView.getCurrentXOffset(), screenRectF.centerY() + binding.pdfView.getCurrentYOffset());
            }


            pendingAction = null;
        }
    }

    public final void setupEditPager() {
        // Two empty fragments give the pager two positions, text at 0 and image at 1; the menus
        // themselves live in the binding. Tab selections go to PDFActivity$36.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment());
        fragments.add(new Fragment());

        List<String> titles = new ArrayList<>();
        titles.add(getString(2131689817));
        titles.add(getString(2131689816));

        binding.pdfEditMenu.temp.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        IndicatorBinder.bindTextTitles(binding.pdfEditMenu.miEditIndicator, binding.pdfEditMenu.temp, titles, 16.0F, false, R.color.text_color_333, R.color.text_color_333, new PDFActivity$36(this));
    }

    @Override
    public void pdfClosed() {
        Logger.log(TAG, "\u5173\u95edpdf\u6210\u529f1");
        // Called once the layout manager has disposed the document: the loading dialog closes and
        // the screen finishes unless skipFinish asked to keep it once.
        LoadingDialog2.dismiss();
        if (!skipFinish) {
            finish();
        } else {
            skipFinish = false;
        }
    }




    /**
     * Holds the copy's target path in the save-a-copy flow through setPassword and getPassword.
     */
    public String password;

    public boolean documentLocked = false;



    /**
     * Last "name,sizept" text built by showCurrentFontInfo; toggleFontInfo puts it back on the
     * label when the popup closes.
     */
    public String fontInfo;

    @Override
    public void showCurrentFontInfo(PDFFont font) {
        // Picks the font's display name in order: local font map name, then base font name, face
        // name and family name, with the size rounded to whole points; e.g. base font
        // "XYZ+Helvetica-Bold" at 9.4 gives "Helvetica-Bold,9pt". A null font leaves everything
        // unchanged.
        if(font!=null){
            String familyName=font.getFamilyName();
            String faceName=font.getFaceName();
            String baseFontName=font.getBaseFontName();
            Logger.d(TAG,"currentFontInfo "+font.toString());

            // A negative value means the font is not in the local map.
            int charName=FontMap.getLocalCharName(font);
            if(charName>=0){
                String fontName=FontMap.getLocalFontName(charName);
                fontInfo = String.format(Locale.getDefault(), "%s,%dpt",
                        fontName, Math.round(font.getFontSize()));
            }else{
                if(!TextUtils.isEmpty(baseFontName)){
                    // strip the subset prefix, e.g. "ABCDEF+FontName"
                    if(baseFontName.contains("+")){
                        String[] s=baseFontName.split("\\+");
                        baseFontName=s[s.length-1];
                    }
                    fontInfo = String.format(Locale.getDefault(), "%s,%dpt",
                            baseFontName, Math.round(font.getFontSize()));
                }else if(!TextUtils.isEmpty(faceName)){
                    fontInfo = String.format(Locale.getDefault(), "%s,%dpt",
                            faceName, Math.round(font.getFontSize()));
                }else {
                    fontInfo = String.format(Locale.getDefault(), "%s,%dpt",
                            familyName, Math.round(font.getFontSize()));
                }
            }

            // While the font popup is up the label keeps its title; fontInfo still takes the new
            // text for later.
            if (!fontInfoShown) binding.fontControl.fontFamily.setText(fontInfo);
        }
    }

    @Override
    public void showCursorInScreen(List<PointF>lines) {
        // Only a two-point list is read, as a start and an end point.
        if(lines.size()==2){
            PointF startPoint=lines.get(0);
            PointF endPoint=lines.get(1);
            if(binding.pdfView!=null){
                float xOffset=binding.pdfView.getCurrentXOffset();
                float yOffset=binding.pdfView.getCurrentYOffset();
                float width = binding.pdfView.getWidth();
                float height = binding.pdfView.getHeight();
            }
        }
    }

    @Override
    public void onError(Exception t) {
        // Any load error shows a toast and forces the screen closed, even before loadComplete.
        Log.d(TAG,"onError: "+"当前加载PDF出现错误"+t.getMessage());
        //PDF文件加载异常
        new ErrorToast(context,"The doucment failed to load,it may be damaged").show(1000, Gravity.CENTER);
        closeDocument(true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onUndoClick(View view) {
        // The annotation undo runs on the library's background thread; the buttons are then relit
        // from the list sizes on the UI thread.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                AnnotationTaskTool.getInstance().undoAnnotation(binding.pdfView);
                runOnUiThread(() -> {
                    binding.pdfAnnotationMenu.undoButton
                            .setSelected(AnnotationTaskTool.getInstance().getUndoListSize() > 0);
                    binding.pdfAnnotationMenu.redoButton
                            .setSelected(AnnotationTaskTool.getInstance().getRedoListSize() > 0);
                });
            }
        });
    }

    private void onToolbarButtonClick(View view) {
        handleToolbarButton();
    }



    /**
     * Static, so it is set before the screen exists and read by onResume.
     */
    public static PendingAction pendingAction = null;
    public int loadedPageCount;
    public Set<Integer> selectedPages = new ArraySet<>();
    public boolean pendingSave;

    public static void setPendingAction(PendingAction action) {
        pendingAction = action;
    }

    /**
     * start, launch and executeCommand only store their argument as the pending action; onResume
     * carries it out.
     */
    public static void start(ReaderArgs args) {
        setPendingAction(args);
    }

    public static void launch(PdfLaunchArgs args) {
        setPendingAction(args);
    }

    public static void executeCommand(EditCommand command) {
        setPendingAction(command);
    }

    private void onViewClicked(View view) {
        handleViewClick();
    }

    private void onRedoClick(View view) {
        // Mirror of onUndoClick for redo; it reaches the view through viewBinding, which loadData
        // sets.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                AnnotationTaskTool.getInstance().redoAnnotation(viewBinding.pdfView);
                runOnUiThread(() -> {
                    viewBinding.pdfAnnotationMenu.undoButton.setSelected(AnnotationTaskTool.getInstance().getUndoListSize() > 0);
                    viewBinding.pdfAnnotationMenu.redoButton.setSelected(AnnotationTaskTool.getInstance().getRedoListSize() > 0);
                });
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
        // Opens the note dialog for the note at the given page and position.
        AnnotationUi.showNoteDialog(PDFActivity.this, annotationMode, id, page, x, y);
    }

    /**
     * 选中文字交给手机的翻译
     */
    public void translateText(AnnotationMode annotationMode, String text, RectF rect, float x, float y) {
        // Hands the selected text to whichever app handles ACTION_TRANSLATE through a chooser.
        Intent intent = new Intent(Intent.ACTION_TRANSLATE);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onPageError(int i, Throwable throwable) {
        Log.d(TAG, "onPageError: 页面错误");
    }

    public final void saveDocumentTo(final MessageInfo onDone, final String path) {
        // Saves the native document to path on a background thread. Success scans the file into
        // the media store, makes it the current file and clears the edited and annotation flags
        // and the edited-page set; both outcomes show their message, dismiss it, set the view mode
        // to VIEW and call onDone.finish().
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Boolean>() {

            @Override
            public Boolean doInBackground() {
                boolean result = PDFCoreTool.getInstance().saveDocument(viewBinding.pdfView.pdfLayoutManager.getPdfDocument().getNativeDocInstance(), path);
                Log.d(TAG, "run: 当前保存路径"+path);
                return result;
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                if (result) {
                    LoadingDialog2.show(getString(R.string.save_success));
                    Log.d(TAG, "run: 保存成功");
                    FileUtils.scanFile(context, new File(path));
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
                LoadingDialog2.dismiss();
                ViewMode.current = ViewMode.Type.VIEW;
                onDone.finish();
            }
        });
    }



    public final void saveFileTo(final String path) {
        // On the library's background thread: a saving message and a page reload are posted to the
        // main thread, the document is saved as a file at path, a successful save is recorded in
        // the database, and the result message is posted last.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                TaskRunner.runOnMainThread(b -> showSavingMessage(b));

                TaskRunner.runOnMainThread(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean b) {
                        viewBinding.pdfView.bitmapCacheManager.recycle();
                        viewBinding.pdfView.loadPages();
                    }
                });
                boolean isSaved = PDFCoreTool.getInstance().saveFileDocument(viewBinding.pdfView.pdfLayoutManager.getPdfDocument().getNativeDocInstance(), path);
                if (isSaved) {
                    recordDocument(path);
                }
                TaskRunner.runOnMainThread(b -> showSaveResult(isSaved, b));
            }

            private void showSavingMessage(Boolean b) {
                LoadingDialog2.show(getString(R.string.save_file));
            }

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


    // ---- the activity's own accessors and the short steps its handlers call

    public ActivityPdfactivityBinding viewBinding;

    /**
     * The pager is set up before the listeners are bound.
     */
    public final void initEditBar() {
        setupEditPager();
        bindEditListeners();
    }

    public final void setTopBarVisible(boolean visible) {
        animateTopBar(visible);
    }

    public final void setBottomMenuVisible(boolean visible) {
        animateEditMenu(visible);
    }

    public final void setAnnotationEnabled(boolean enabled) {
        animateAnnotationMenu(enabled);
    }

    public final void setAnnotationMenuVisible(boolean visible) {
        animateAnnotationMenu(visible);
    }

    public final void setTextToolVisible(boolean visible) {
        binding.fontControl.fontControl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setCommonToolsEnabled(boolean enabled) {
        animatePageIndex(enabled);
    }

    // The three follow the system bars while reading: top bar, bottom menu and page margins.
    public final void setOverlayVisible(boolean visible) {
        // setOverlayVisible, setDirty and setBusy move the top bar, the bottom menu and the page
        // margins for the system UI listener.
        animateTopBar(visible);
    }

    public final void setDirty(boolean visible) {
        animateBottomMenu(visible);
    }

    public final void setBusy(boolean visible) {
        adjustPdfViewMargins(visible);
    }

    public final void prepareEditMode() {
        resetEditCache(null);
    }

    public final void onDocumentReady() {
        // Run 500 ms after loadComplete, it gives the PDF view its bar margins.
        adjustPdfViewMargins(true);
    }

    // Called with the soft keyboard's height: the font panel takes the keyboard's place.
    public final void setCurrentPage(int keyboardHeight) {
        fontInfoHeight = keyboardHeight;
    }

    public final void setDocumentLocked(boolean locked) {
        // Setting it also sets fontInfoShown to the same value, so setupSoftInput's false both
        // unlocks and marks the font popup closed.
        documentLocked = locked;
        fontInfoShown = locked;
    }

    public final void setLoadingState(boolean loaded) {
        // true clears loadingInProgress and false sets it; both redraw the annotations.
        loadingInProgress = !loaded;
        binding.pdfView.refreshAnno();
    }

    public static void setLoadingState(PDFActivity activity, boolean loaded) {
        activity.setLoadingState(loaded);
    }

    public final void restoreSession() {
        binding.pdfView.refreshAnno();
    }

    public final void handleToolbarButton() {
        toggleMenuBars();
    }

    public final void handleViewClick() {
        toggleMenuBars();
    }

    public final void switchToCommonMode(boolean pop) {
        resetToCommonMode(pop);
    }

    /**
     * Only forwards to logBehavior, so the counters reset here too.
     */
    public final void startOperation(boolean success, String reason, String operationType) {
        logBehavior(success, reason, operationType);
    }

    /**
     * saveFile, saveThenRun and showMessage all forward to saveDocumentTo with the same arguments.
     */
    public final void saveFile(MessageInfo onDone, String path) {
        saveDocumentTo(onDone, path);
    }

    public final void saveThenRun(MessageInfo onDone, String path) {
        saveDocumentTo(onDone, path);
    }

    public static void showMessage(PDFActivity activity, MessageInfo onDone, String path) {
        activity.saveDocumentTo(onDone, path);
    }

    /**
     * Writes the open document, with its edits, to path as a new file (off the main thread).
     */
    public static boolean reloadDocument(PDFActivity activity, String path) {
        // Runs on the caller's thread; onSave calls it inside its background task.
        boolean saved = PDFCoreTool.getInstance().saveFileDocument(activity.binding.pdfView.pdfLayoutManager.getPdfDocument().getNativeDocInstance(), path);
        if (saved) {
            activity.recordDocument(path);
        }
        return saved;
    }

    /**
     * The password typed into the password dialog: the document is opened again with it.
     */
    public static void setDocumentPath(PDFActivity activity, String password) {
        activity.documentPassword = password;
        // passwordWrong is set before the retry, so a failed retry shows the wrong-password
        // message.
        activity.passwordWrong = true;
        activity.loadDocument(password);
    }

    public static void setPendingSave(PDFActivity activity, boolean pending) {
        activity.pendingSave = pending;
    }

    public static void refreshEditTools(PDFActivity activity) {
        // Relights undo and redo from the tool matching the current mode, then refreshes the
        // editor view.
        if (activity.binding.pdfView.getPdfMode() == PDFMode.EditImage) {
            activity.binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0);
            activity.binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0);
        } else {
            activity.binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
            activity.binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);
        }
        updatePageInfo(activity);
    }

    public static void updatePageInfo(PDFActivity activity) {
        activity.binding.pdfView.refreshEditorView();
    }

    public static void setLocked(PDFActivity activity, boolean locked) {
        // Called by animateTopBar: false when hiding starts and true when showing ends.
        activity.barsVisible = locked;
    }

    /**
     * A file: uri gives its path; other content is copied into the cache folder under its name.
     */
    public final String pathFromUri(Uri uri) {
        // A file: uri is used as its path directly without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The name comes from the last segment with any folder part dropped, and ".pdf" is added
        // unless it already ends that way in any case: "Report.PDF" stays, "scan" becomes
        // "scan.pdf", and no segment gives "document.pdf".
        String name = uri.getLastPathSegment() == null ? "document.pdf" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(getCacheDir(), name.toLowerCase(Locale.ROOT).endsWith(".pdf") ? name : name + ".pdf");
        // A cache file of the same name is overwritten; any failure returns null, which loadData
        // treats as no file.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, so the loop copies up to 8 KB a pass until
            // then.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            Log.d(TAG, "pathFromUri: " + e.getMessage());
            return null;
        }
    }

    public static String getLogTag() {
        return TAG;
    }

    public static String getTag() {
        return TAG;
    }

    public static String getPdfPath(PDFActivity activity) {
        return activity.filePath;
    }

    /**
     * These context getters all return the same context; the names only tell call sites apart.
     */
    public static Context getContext(PDFActivity activity) {
        return activity.context;
    }

    public static Context getContext2(PDFActivity activity) {
        return activity.context;
    }

    public static Context getContext3(PDFActivity activity) {
        return activity.context;
    }

    public static Context contextForSaveDialog(PDFActivity activity) {
        return activity.context;
    }

    public static Context contextForPayPage(PDFActivity activity) {
        return activity.context;
    }

    /**
     * Returns the password field, which the copy flow fills with the copy's path.
     */
    public static String getPassword(PDFActivity activity) {
        return activity.password;
    }

    public static void setPassword(PDFActivity activity, String path) {
        activity.password = path;
    }

    public static int getPageNumber(PDFActivity activity) {
        return activity.pageNumber;
    }

    /**
     * Reads the same pageNumber field as getPageNumber.
     */
    public static int getSavedPage(PDFActivity activity) {
        return activity.pageNumber;
    }

    public static void setPageNumber(PDFActivity activity, int page) {
        activity.pageNumber = page;
    }

    /**
     * Both page index getters read currentPageIndex.
     */
    public static int getSelectedPageIndex(PDFActivity activity) {
        return activity.currentPageIndex;
    }

    public static int getCurrentPageIndex(PDFActivity activity) {
        return activity.currentPageIndex;
    }

    public static Set<Integer> getAnnotationIds(PDFActivity activity) {
        return activity.annotationIds;
    }

    public static Set<Integer> getBookmarkedPages(PDFActivity activity) {
        return activity.bookmarkedPages;
    }

    public static List<FileInfo> getAnnotationList(PDFActivity activity) {
        return activity.annotationList;
    }

    public static HashMap<Integer, FileInfo> getAnnotationMap(PDFActivity activity) {
        return activity.annotationMap;
    }

    public static CustomPopWindow getPopWindow(PDFActivity activity) {
        return activity.popWindow;
    }

    public static void setAnnotationTool(PDFActivity activity, PdfMoreDialog dialog) {
        activity.annotationTool = dialog;
    }

    public static void setConfirmDialog(PDFActivity activity, ConfirmDialog2 dialog) {
        activity.confirmDialog = dialog;
    }

    public static void showConfirmDialog(PDFActivity activity, ConfirmDialog2 dialog) {
        activity.confirmDialog = dialog;
    }

    public static ConfirmDialog2 getDocumentTool(PDFActivity activity) {
        return activity.confirmDialog;
    }

    // Added texts and images since the last save; the behaviour log reports them.
    public static int getUndoCount(PDFActivity activity) {
        return activity.editTypeAddTextTimes;
    }

    /**
     * Post-increment: returns the count before the change, which the callers ignore.
     */
    public static int getAndIncrementUndoCount(PDFActivity activity) {
        return activity.editTypeAddTextTimes++;
    }

    public static int getAndDecrementUndoCount(PDFActivity activity) {
        // The count can drop below zero when an add made before the last reset is undone;
        // logBehavior reports only values of at least one.
        return activity.editTypeAddTextTimes--;
    }

    public static int getAndIncrementImageUndoCount(PDFActivity activity) {
        return activity.editTypeAddImageTimes++;
    }

    public static int getAndDecrementImageUndoCount(PDFActivity activity) {
        return activity.editTypeAddImageTimes--;
    }

    // The edit pager's tab listener and the undo/redo callbacks reach the binding through these.

    public static ActivityPdfactivityBinding bindingForCancelImageMode(PDFActivity activity) {
        // Every binding accessor from here down returns the same binding; the different names only
        // mark which step of the tab listener or undo/redo callback uses it.
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForCancelTextMode(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForCancelToImage(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForCancelToText(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForImageMenuHide(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForImageMenuShow(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForImageMode(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForImageModeCheck(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForImageTab(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForModeCheck(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForRedoReset(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForSavedImageMenuHide(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForSavedImageMenuShow(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForSavedImageTab(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForSavedTextEditBox(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForSavedTextMenuShow(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForSavedTextMode(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForTextEditBox(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForTextMenuHide(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForTextMenuShow(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForTextMode(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForTextModeCheck(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForTextTab(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding bindingForUndoReset(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getMenuTempHolder(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getPdfViewForImage(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getTextMenuHolder(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getBindingHolder28(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getBindingHolder29(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getBindingHolder32(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getBindingHolder33(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getBindingHolder34(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getBindingHolder35(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getBindingHolder36(PDFActivity activity) {
        return activity.binding;
    }

    public static ActivityPdfactivityBinding getBindingHolder37(PDFActivity activity) {
        return activity.binding;
    }

    /**
     * Tab listener of the edit pager, where tab 0 is text and tab 1 is image. Choosing the tab of
     * the current kind does nothing; switching with that kind's undo list empty switches right
     * away; otherwise a dialog asks to save first.
     */
    public static class PDFActivity$36 implements IndicatorBinder.OnTabSelectedListener {
        public final PDFActivity activity;

        public PDFActivity$36(PDFActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(int index) {
            // In image mode index 1 is the tab already shown; in any other mode index 0 is.
            if (PDFActivity.bindingForModeCheck(this.activity).pdfView.getPdfMode() == PDFMode.EditImage) {
                if (index == 1) {
                    return;
                }
                // Nothing to save yet: switch straight to text editing
                if (EditImageTaskTool.getInstance().getUndoListSize() <= 0) {
                    PDFActivity.bindingForTextMenuShow(this.activity).pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(View.VISIBLE);
                    PDFActivity.bindingForImageMenuHide(this.activity).pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(View.INVISIBLE);
                    EditImageTaskTool.getInstance().cleanInfo();
                    PDFActivity.bindingForTextEditBox(this.activity).pdfView.showTextEditBox();
                    PDFActivity.bindingForTextTab(this.activity).pdfEditMenu.temp.setCurrentItem(index);
                    PDFActivity.bindingForTextMode(this.activity).pdfView.setPdfMode(PDFMode.EditText);
                    return;
                }
            } else {
                if (index == 0) {
                    return;
                }
                // Nothing to save yet: switch straight to image editing
                if (EditTextTaskTool.getInstance().getUndoListSize() <= 0) {
                    PDFActivity.bindingForImageMenuShow(this.activity).pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(View.VISIBLE);
                    PDFActivity.bindingForTextMenuHide(this.activity).pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(View.INVISIBLE);
                    EditTextTaskTool.getInstance().clean();
                    PDFActivity.bindingForImageTab(this.activity).pdfEditMenu.temp.setCurrentItem(index);
                    PDFActivity.bindingForImageMode(this.activity).pdfView.setPdfMode(PDFMode.EditImage);
                    return;
                }
            }
            // Reached only when the current kind has undo entries; the save prompt is stored in
            // confirmDialog and update is called on it.
            if (PDFActivity.bindingForImageModeCheck(this.activity).pdfView.getPdfMode() == PDFMode.EditImage || PDFActivity.bindingForTextModeCheck(this.activity).pdfView.getPdfMode() == PDFMode.EditText) {
                PDFActivity.showConfirmDialog(this.activity, new ConfirmDialog2(PDFActivity.contextForSaveDialog(this.activity), "保存内容", "您确定要保存当前操作？确定后退出该功能仍会保留哦~", new PDFActivity$36$1(this, index)));
                PDFActivity.getDocumentTool(this.activity).update();
            }
        }
    }

    /**
     * Answer to the save prompt. Confirm runs the rights check and switch, discard forgets the
     * dialog, and cancel goes back to the tab and mode the user came from.
     */
    public static class PDFActivity$36$1 implements ConfirmDialog2.Listener {
        public final PDFActivity$36 this$1;
        public final int val$index;

        public PDFActivity$36$1(PDFActivity$36 this$1, int i) {
            this.this$1 = this$1;
            this.val$index = i;
        }

        @Override
        public void onConfirm() {
            TaskExecutor.getInstance().execute(new PDFActivity$36$1$1(this));
        }

        @Override
        public void onDiscard() {
            PDFActivity.showConfirmDialog(this.this$1.activity, null);
        }

        @Override
        public void onCancel() {
            // Cancelling a switch to images (index 1) returns to the text tab and mode; cancelling
            // a switch to text returns to the image tab and mode.
            if (this.val$index == 1) {
                PDFActivity.bindingForCancelToText(this.this$1.activity).pdfEditMenu.temp.setCurrentItem(0);
                PDFActivity.bindingForCancelTextMode(this.this$1.activity).pdfView.setPdfMode(PDFMode.EditText);
                return;
            }
            PDFActivity.bindingForCancelToImage(this.this$1.activity).pdfEditMenu.temp.setCurrentItem(1);
            PDFActivity.bindingForCancelImageMode(this.this$1.activity).pdfView.setPdfMode(PDFMode.EditImage);
        }
    }

    /**
     * Checks whether the switch may save, then switches. run lets a VIP through; anyone else needs
     * at least one "Edit_edit" use on FreeUseCounter, which is consumed. onResult then either
     * opens the pay page or shows the chosen editor with undo and redo unlit.
     */
    public static class PDFActivity$36$1$1 extends TaskExecutor.Task<Boolean> {
        public final PDFActivity$36$1 owner;

        @Override
        public void onResult(Boolean canEdit) {
            // false means no free use was left: the dialog closes and the pay page opens with the
            // tab and mode left as they were.
            if (!canEdit.booleanValue()) {
                LoadingDialog2.dismiss();
                PayVIPActivity.launch(PDFActivity.contextForPayPage(this.owner.this$1.activity), "edit", "trial", false);
                return;
            }
            // The text tool is refreshed before either editor is shown.
            EditTextTaskTool.getInstance().refreshObject();
            if (this.owner.val$index == 1) {
                ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedImageMenuShow(this.owner.this$1.activity)).pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(0);
                ((ActivityPdfactivityBinding) PDFActivity.getTextMenuHolder(this.owner.this$1.activity)).pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(4);
                EditTextTaskTool.getInstance().clean();
                ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedImageTab(this.owner.this$1.activity)).pdfEditMenu.temp.setCurrentItem(this.owner.val$index);
                ((ActivityPdfactivityBinding) PDFActivity.getPdfViewForImage(this.owner.this$1.activity)).pdfView.setPdfMode(PDFMode.EditImage);
            } else {
                ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedTextMenuShow(this.owner.this$1.activity)).pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(0);
                ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedImageMenuHide(this.owner.this$1.activity)).pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(4);
                EditImageTaskTool.getInstance().cleanInfo();
                ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedTextEditBox(this.owner.this$1.activity)).pdfView.showTextEditBox();
                ((ActivityPdfactivityBinding) PDFActivity.getMenuTempHolder(this.owner.this$1.activity)).pdfEditMenu.temp.setCurrentItem(this.owner.val$index);
                ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedTextMode(this.owner.this$1.activity)).pdfView.setPdfMode(PDFMode.EditText);
            }
            ((ActivityPdfactivityBinding) PDFActivity.bindingForRedoReset(this.owner.this$1.activity)).pdfEditMenu.pdfEditBar.redoButton.setSelected(false);
            ((ActivityPdfactivityBinding) PDFActivity.bindingForUndoReset(this.owner.this$1.activity)).pdfEditMenu.pdfEditBar.undoButton.setSelected(false);
            // Reached after the switch; the dialog shown by run is closed here.
            LoadingDialog2.dismiss();
        }

        @Override
        public Boolean run() {
            // Non-VIP users spend one free use per switch that needs saving; a count below one
            // stops here with false.
            if (!UserSession.isVip()) {
                Log.d(PDFActivity.getLogTag(), "run: 当前的编辑次数" + FreeUseCounter.getInstance().getCount("Edit_edit"));
                if (FreeUseCounter.getInstance().getCount("Edit_edit") < 1) {
                    return Boolean.valueOf(false);
                }
                FreeUseCounter.getInstance().consume("Edit_edit");
                MyApplication.editSaving = true;
                LoadingDialog2.show("保存中");
                return Boolean.valueOf(true);
            }
            MyApplication.editSaving = true;
            LoadingDialog2.show("保存中");
            return Boolean.valueOf(true);
        }

        public PDFActivity$36$1$1(PDFActivity$36$1 owner) {
            this.owner = owner;
        }
    }
}
