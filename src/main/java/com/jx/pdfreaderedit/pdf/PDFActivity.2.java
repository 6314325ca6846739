package com.jx.pdfreaderedit.pdf;
import android.graphics.drawable.Drawable;
import android.print.PrintManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.lannorel.pdf.PdfLoadingCallBack;
import com.lannorel.pdf.bean.EditTextUndoBean;
import com.lannorel.pdf.model.RedoUndo;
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
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;
import com.jx.pdfreaderedit.pdf.view.FontBottomView;

import java.io.File;
import unnamed.DrawableLoader;
import unnamed.EditActionListener;
import unnamed.EditHistoryManager;
import unnamed.FileUtils;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.AppPaths;
import unnamed.MessageInfo;
import unnamed.MessageToast;
import unnamed.PDFPresenter;
import unnamed.PdfMoreDialog;
import unnamed.TaskExecutor;
import unnamed.UiUtils;

/**
 * Screen hosting the PDF view. It handles the edit toolbar's more menu, the font popup and
 * undo/redo for both text and image editing.
 */
public class PDFActivity extends BaseMvpActivityBinding<ActivityPdfactivityBinding, Object, PDFPresenter> implements OnPageChangeListener, OnTapListener,
        OnPageErrorListener,
        OnErrorListener,
        OnDocumentPasswordErrorListener,
        OnLoadCompleteListener,
        OnAnnotationPropListener,
        OnAnnotationNoteListener,
        OnPDFClosedListener,
        EditActionListener,
        RadioGroup.OnCheckedChangeListener, EditTextTaskTool.CursorInfoListener, OnTrailMarkClickListener {
    public static final String TAG=PDFActivity.class.getSimpleName();
    /**
     * Tracks whether the font popup is open; toggleFontInfo flips it on every call.
     */
    public boolean fontInfoShown = false;
    public String fontFamilyName;
    public FontBottomView fontBottomView;
    public int fontInfoHeight;
    public CustomPopWindow popWindow;
    public PrintManager printManager;
    /**
     * Holds the open more menu; its onDismiss sets this back to null.
     */
    public PdfMoreDialog annotationTool = null;
    /**
     * Anchors the menu at the more button's screen position, shifted right by 30dp converted to
     * pixels.
     */
    private void showEditMoreMenu(View view) {
        int[] barLoc = new int[2];
        binding.pdfEditTopView.editMoreBtn.getLocationOnScreen(barLoc);
        annotationTool = new PdfMoreDialog(context, barLoc[0]+UiUtils.applicationDipToPx(30),barLoc[1],  new PdfMoreDialog.Listener() {
            @Override
            public void onShare() {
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
                LoadingDialog2.show("保存中");
                    /**
                     * 复制PDF
                     */
                    setPassword(PDFActivity.this,AppPaths.copyDir + "/" + getPdfPath(PDFActivity.this).substring(getPdfPath(PDFActivity.this).lastIndexOf('/')+1,getPdfPath(PDFActivity.this).lastIndexOf('.')));
                // Creates the target directory before the background exists() checks and the later
                // copy run.
                FileUtils.ensureDirectory(AppPaths.copyDir);
                TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                    @Override
                    public Object doInBackground() {
                        // Naming example: if "report-副本.pdf" is free it is used; otherwise the
                        // first free "report-副本(1).pdf" through "report-副本(98).pdf" is taken.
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


                       // Reloads from the final copy path while still off the main thread; the
                       // copy itself happens in onSuccess.
                       reloadDocument(PDFActivity.this,getPassword(PDFActivity.this));
                        return super.doInBackground();
                    }

                        @Override
                        public void onSuccess(Object o) {
                            LoadingDialog2.dismiss();
                            // Runs after reloadDocument has finished, so the file is written to
                            // the path fixed in doInBackground.
                            FileUtils.copyFile(getContext3(PDFActivity.this),new File(getPassword(PDFActivity.this)));
                            // Remembers the last copy path app-wide.
                            MyApplication.lastCopyPath = getPassword(PDFActivity.this);
                            new MessageToast(getContext(PDFActivity.this), "已成功保存副本，可到文件管理处查看！").show(1000, Gravity.CENTER);
                        }
                    });

            }

            @Override
            public void onDismiss() {
                setAnnotationTool(PDFActivity.this, null);
            }
        });
        annotationTool.show();
    }



    private void toggleFontInfo(View view) {
        // The popup is built once, at the PDF view's current width and fontInfoHeight, then reused
        // on later toggles.
        if (popWindow == null) {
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
        Logger2.d(TAG,"showFontInfo " + "font_family_control"+fontInfoShown);
        // When open, this branch restores the font family label and icon and closes the popup;
        // otherwise it shows the alternate label and icon and opens it.
        if (fontInfoShown) {
            Logger2.d(TAG,"showFontInfo " + fontInfoHeight);
            binding.fontControl.fontFamily.setText(fontFamilyName);
            Drawable imgDrb = DrawableLoader.getDrawable(this, 2131165670);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size first.
            imgDrb.setBounds(0, 0, imgDrb.getMinimumWidth(), imgDrb.getMinimumHeight());
            binding.fontControl.fontFamily.setCompoundDrawables(imgDrb, null, null, null);
            popWindow.dissmiss();
            fontInfoShown = false;
        } else {
            Logger2.d(TAG,"no showFontInfo " + fontInfoHeight);
            binding.fontControl.fontFamily.setText(2131689473);
            Drawable imgDrb = DrawableLoader.getDrawable(this, 2131165732);
            imgDrb.setBounds(0, 0, imgDrb.getMinimumWidth(), imgDrb.getMinimumHeight());
            binding.fontControl.fontFamily.setCompoundDrawables(imgDrb, null, null, null);
            popWindow.showAtLocation(binding.pdfView, Gravity.BOTTOM, 0, 0);
            Logger2.d(TAG,"no showFontInfo " + "translationY "+binding.fontControl.fontControl.getTranslationY());
            // Re-applies the width and height after showing, so the popup keeps the PDF view's
            // width and fontInfoHeight.
            popWindow.getPopupWindow().update(binding.pdfView.getWidth(), fontInfoHeight);
            fontInfoShown = true;
        }
    }

    /**
     * 向后回溯
     */
    private void redo2(View view) {

        // Any mode other than EditImage uses the text edit history.
        if (binding.pdfView.getPdfMode() == PDFMode.EditImage) {
            // With nothing to redo the method returns before a loading dialog is shown, so no
            // dismiss is needed.
            if (EditImageTaskTool.getInstance().getRedoListSize() < 1) {
                return;
            }
            LoadingDialog2.show("回滚中");
            TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                @Override
                public Object doInBackground() {
                    // beginRedo runs in the background; the matching endRedo runs only once the
                    // redo callback dismisses the dialog.
                    EditHistoryManager.getInstance().beginRedo();
                    return super.doInBackground();
                }

                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    // The last redo entry is read before redo() runs, so the counter reflects the
                    // step about to be replayed.
                    RedoUndo redo = EditImageTaskTool.getInstance().getRedoList().getLast();
                    // Only DELETE entries change the image counter; other states leave it as is.
                    if (redo.getState() == EditImageTaskTool.State.DELETE) {
                        getAndIncrementImageUndoCount(PDFActivity.this);
                    }
                    EditImageTaskTool.getInstance().redo(new PdfLoadingCallBack() {
                        @Override
                        public void dismissLoadingDialog() {
                            ((ActivityPdfactivityBinding) getBindingHolder36(PDFActivity.this)).pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0);
                            ((ActivityPdfactivityBinding) getBindingHolder34(PDFActivity.this)).pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0);
                            // After the step, each button is selected only while its list still
                            // has entries.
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
                    // Reads the newest redo entry before redoParaGraph runs; a "delete" entry
                    // raises the text counter by one.
                    EditTextUndoBean redo = EditTextTaskTool.getInstance().getRedoList().get(EditTextTaskTool.getInstance().getRedoListSize() - 1);
                    if (redo.getType().equals("delete")) {
                        getAndIncrementUndoCount(PDFActivity.this);
                        Log.d(getLogTag(), "redo: 当前editTypeAddTextTimes" + getUndoCount(PDFActivity.this));
                    }
                    EditTextTaskTool.getInstance().redoParaGraph(new PdfLoadingCallBack() {
                        @Override
                        public void dismissLoadingDialog() {
                            Log.d(getLogTag(), "onMainThread: 回滚完成");
                            ((ActivityPdfactivityBinding) getBindingHolder35(PDFActivity.this)).pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
                            ((ActivityPdfactivityBinding) getBindingHolder37(PDFActivity.this)).pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);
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
        // The keyboard is hidden before any history check, so it closes even when there is nothing
        // to undo.
        hideKeyboard();
        // Any mode other than EditText uses the image edit history.
        if (binding.pdfView.getPdfMode() == PDFMode.EditText) {

            if (EditTextTaskTool.getInstance().getUndoListSize() < 1) {
                return;
            }
            LoadingDialog2.show("撤销中");
            TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                @Override
                public Object doInBackground() {
                    // beginUndo is paired with endUndo in the dismiss callback; both must run, or
                    // the history manager stays inside an undo.
                    EditHistoryManager.getInstance().beginUndo();
                    return super.doInBackground();
                }

                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    // Reads the newest undo entry before undoParaGraph runs; only an "add" entry
                    // lowers the text counter.
                    EditTextUndoBean undo = EditTextTaskTool.getInstance().getUndoList().get(EditTextTaskTool.getInstance().getUndoListSize() - 1);
                    if (undo.getType().equals("add")) {
                        getAndDecrementUndoCount(PDFActivity.this);
                        Log.d(getLogTag(), "undo: 当前editTypeAddTextTimes" + getUndoCount(PDFActivity.this));
                    }
                    EditTextTaskTool.getInstance().undoParaGraph(new PdfLoadingCallBack() {
                        @Override
                        public void dismissLoadingDialog() {
                            ((ActivityPdfactivityBinding) getBindingHolder29(PDFActivity.this)).pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
                            ((ActivityPdfactivityBinding) getBindingHolder28(PDFActivity.this)).pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);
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
                    // Only an ADD entry lowers the image counter, and it is read before undo()
                    // runs.
                    RedoUndo undo = EditImageTaskTool.getInstance().getUndoList().getLast();
                    if (undo.getState() == EditImageTaskTool.State.ADD) {
                        PDFActivity.getAndDecrementImageUndoCount(PDFActivity.this);
                    }
                    EditImageTaskTool.getInstance().undo(new PdfLoadingCallBack() {
                        @Override
                        public void dismissLoadingDialog() {
                            // In this branch endUndo runs before the buttons are refreshed and the
                            // dialog is dismissed.
                            EditHistoryManager.getInstance().endUndo();
                            ((ActivityPdfactivityBinding) getBindingHolder32(PDFActivity.this)).pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0);
                            ((ActivityPdfactivityBinding) getBindingHolder33(PDFActivity.this)).pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0);
                            LoadingDialog2.dismiss();
                        }
                    });

                }
            });
        }

    }
}
