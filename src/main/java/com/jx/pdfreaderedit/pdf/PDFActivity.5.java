package com.jx.pdfreaderedit.pdf;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.SelectTextTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.FitType;
import com.lannorel.pdf.utils.PDFMode;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.BarTool;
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
import com.lannorel.pdf.view.otherview.seekbar.PDFSeekBar;
import com.jx.pdfreaderedit.base.BaseMvpActivityBinding;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;
import com.jx.pdfreaderedit.pdf.view.FontBottomView;
import com.kongzue.dialogx.interfaces.BaseDialog;
import unnamed.AnnotationFlags;
import unnamed.AnnotationUi;
import unnamed.AppConfig;
import unnamed.EditActionListener;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.PDFPresenter;

/**
 * 一个有关PDF的Activity
 */
public class PDFActivity extends BaseMvpActivityBinding<ActivityPdfactivityBinding, Object, PDFPresenter>
        implements OnPageChangeListener, OnTapListener, OnPageErrorListener, OnErrorListener,
        OnDocumentPasswordErrorListener, OnLoadCompleteListener, OnAnnotationPropListener,
        OnAnnotationNoteListener, OnPDFClosedListener, EditActionListener, RadioGroup.OnCheckedChangeListener,
        EditTextTaskTool.CursorInfoListener, OnTrailMarkClickListener {
    public static final String TAG = PDFActivity.class.getSimpleName();
    public String filePath;
    public boolean pageLoaded = false;
    public boolean documentLoaded = false;
    public boolean annotationEnabled = false;
    public FontBottomView fontBottomView;

    /**
     * Showing makes the bar visible before it animates in. Hiding only fades it and moves it up,
     * so the view stays VISIBLE at alpha 0.
     */
    public final void animateTopBar(final boolean z) {
        if (z) ((ActivityPdfactivityBinding) this.binding).pdfEditTopView.getRoot().setVisibility(View.VISIBLE);
        // Shown offset is statusBar - 1dp, and hidden offset is -(barHeight + statusBar). For
        // example, a 24px status bar and 1dp = 2px give 22 shown, and a 56px bar gives -80 hidden.
        int statusBarHeight = BarTool.getStatusBarHeight(this);
        ((ActivityPdfactivityBinding) this.binding).pdfEditTopView.getRoot().animate().setDuration((long) getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .alpha(z ? 1.0f : 0.0f)
                .translationY(z ? (float) (statusBarHeight - Util.dp2px(this, 1.0f)) : -((ActivityPdfactivityBinding) this.binding).pdfEditTopView.getRoot().getHeight() - statusBarHeight).setInterpolator(new DecelerateInterpolator(1.5f)).withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        // The lock is released as the hide starts but set only once the show has
                        // finished. During either animation setLocked(true) is not yet in effect.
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
        Logger2.info(TAG, "PropListener");
        // Modes not listed here are ignored.
        switch (mode) {
            case Highlight:
            case underline:
            case strikeout:
                // Markup modes need commonInfo for the color. The other modes pass commonInfo
                // through even when it is null.
                if (commonInfo != null) {
                    AnnotationUi.showMarkUp(this, mode, ((ActivityPdfactivityBinding) this.binding).pdfAnnotationMenu.pdfAnnotateMenu, commonInfo.getColor());
                }
                break;
            case pencil:
                AnnotationUi.showPencil(this, ((ActivityPdfactivityBinding) this.binding).pdfView, mode,
                        ((ActivityPdfactivityBinding) this.binding).pdfAnnotationMenu.pdfAnnotateMenu, commonInfo, true);
                break;
            case markerPen:
                AnnotationUi.showMarkerPen(this, ((ActivityPdfactivityBinding) this.binding).pdfView, mode,
                        ((ActivityPdfactivityBinding) this.binding).pdfAnnotationMenu.pdfAnnotateMenu, commonInfo, true);
                break;
            case text:
                AnnotationUi.showText(this, ((ActivityPdfactivityBinding) this.binding).pdfView, mode,
                        ((ActivityPdfactivityBinding) this.binding).pdfAnnotationMenu.pdfAnnotateMenu, commonInfo, true);
                break;
        }
    }

    /**
     * 文件加载完毕回调
     */
    @Override
    public void loadComplete(int nbPages) {
        // Both flags are set together. closeDocument(false) does nothing until this point.
        documentLoaded = true;
        pageLoaded = true;
        AppConfig.getInstance().setFonts(((ActivityPdfactivityBinding) binding).pdfView.getPdfFolderFonts());

        LoadingDialog2.dismiss();

        fontBottomView = new FontBottomView(this);
        // updateEditMode is a no-op until this flag is set, and only this callback sets it.
        annotationEnabled = true;
        saveRecentFile();
        ((ActivityPdfactivityBinding) binding).pdfView.scanLocalFont();

        //显示顶部编辑视图
        animateTopBar(true);

        //显示底部编辑视图
        animateBottomMenu(true);
        // A path with no '/' yields the whole string. The file name must contain a '.', or the
        // second substring is given a negative end index.
        String substring = this.filePath.substring(this.filePath.lastIndexOf('/') + 1);
        String substring2 = substring.substring(0, substring.lastIndexOf('.'));
        // Names longer than 5 characters are cut, e.g. "/docs/contract.pdf" becomes "contr...".
        // Names of 5 or fewer are kept whole.
        if (substring2.length() > 5) {
            substring2 = substring2.substring(0, 5) + "...";
        }
        ((ActivityPdfactivityBinding) binding).pdfEditTopView.pdfTitle.setText(substring2);
        ((ActivityPdfactivityBinding) binding).pdfView.postDelayed(new Runnable() {
            // Runs 500 ms later on the view's queue, after the bar animations above have been
            // started.
            @Override
            public void run() {
                onDocumentReady();
            }
        }, 500);
    }

    public final void resetToCommonMode() {
        // Only pdfView is null-checked. The other bound views are used directly.
        if (((ActivityPdfactivityBinding) binding).pdfView != null)
            ((ActivityPdfactivityBinding) binding).pdfView.setPdfMode(PDFMode.Common);
        ((ActivityPdfactivityBinding) binding).pdfEditTopView.getRoot().setVisibility(View.VISIBLE);
        ((ActivityPdfactivityBinding) binding).pdfBottomMenu.getRoot().setVisibility(View.VISIBLE);
        setEditBarsVisible(false);
        ((ActivityPdfactivityBinding) binding).pdfEditMenu.getRoot().setVisibility(View.INVISIBLE);
        // Add mode is turned off before the task tools are cleared.
        EditTextTaskTool.getInstance().changeAddMode(false);
        EditImageTaskTool.getInstance().cleanInfo();
        EditTextTaskTool.getInstance().clean();
        animateBottomMenu(true);
        animateTopBar(true);
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so with no focus the keyboard is left as
        // is.
        if (this.getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }


    public void closeDocument(boolean z) {
        // Passing true closes even when no document has finished loading.
        if (this.documentLoaded || z) {
            LoadingDialog2.show(this, getString(2131689584));
            if (((ActivityPdfactivityBinding) this.binding).pdfView != null && ((ActivityPdfactivityBinding) this.binding).pdfView.pdfLayoutManager != null) {
                // pendingSave is raised only when annotations were made and no content edit was
                // recorded.
                if (Const.isAnnotation && !Const.IsEdited) {
                    AnnotationFlags.pendingSave = true;
                }
                ((ActivityPdfactivityBinding) this.binding).pdfView.pdfLayoutManager.dispose(((ActivityPdfactivityBinding) this.binding).pdfView, false, this.filePath);
            } else {
                // Without a view or layout manager there is nothing to dispose, so the activity
                // finishes at once. The loading dialog shown above is not dismissed here.
                finish();
            }
        }
    }

    /**
     * 动画显示注释菜单
     */
    public final void animateAnnotationMenu(boolean isEdit) {
        // The menu rests 1dp above the navigation bar and hides below it by its own height. The
        // top bar rests at the status bar height and hides above it by its own height.
        int navigationHeight = BarTool.getNavigationHeight(this);
        int statusBarHeight = BarTool.getStatusBarHeight(this);
        ((ActivityPdfactivityBinding) binding).pdfAnnotationMenu.pdfAnnotateMenu.animate()
                .setDuration((long) getResources().getInteger(android.R.integer.config_longAnimTime))
                .translationY(isEdit ? (float) (-navigationHeight) + Util.dp2px(this, 1.0f) : ((ActivityPdfactivityBinding) binding).pdfAnnotationMenu.pdfAnnotateMenu.getHeight() + ((float) navigationHeight))
                .setInterpolator(isEdit ? new DecelerateInterpolator(2.0f) : new LinearInterpolator()).start();
        ((ActivityPdfactivityBinding) binding).pdfAnnotationMenu.pdfAnnotateBar.animate().setDuration((long) getResources().getInteger(android.R.integer.config_longAnimTime))
                .translationY(isEdit ? (float) statusBarHeight : (float) (-((ActivityPdfactivityBinding) binding).pdfAnnotationMenu.pdfAnnotateBar.getHeight()) - statusBarHeight)
                .setInterpolator(isEdit ? new DecelerateInterpolator(2.0f) : new LinearInterpolator()).start();
    }

    /**
     * 动画显示编辑菜单
     */
    public final void animateEditMenu(boolean isEdit) {
        // No duration is set here, so the animator's default applies. Each piece hides by its own
        // height plus the navigation bar.
        int navigationHeight = BarTool.getNavigationHeight(this);
        ((ActivityPdfactivityBinding) binding).pdfEditMenu.pdfEditMenuText.pdfEditTextBottom.animate().translationY(isEdit ?
                (float) (-navigationHeight) :
                (float) (((ActivityPdfactivityBinding) binding).pdfEditMenu.pdfEditMenuText.pdfEditTextBottom.getHeight() + navigationHeight))
                .setInterpolator(new DecelerateInterpolator(2.0f)).start();
        ((ActivityPdfactivityBinding) binding).pdfEditMenu.miEditIndicator.animate().translationY(isEdit ?
                (float) (-navigationHeight) :
                (float) (((ActivityPdfactivityBinding) binding).pdfEditMenu.miEditIndicator.getHeight() + navigationHeight))
                .setInterpolator(new DecelerateInterpolator(2.0f)).start();
    }

    /**
     * 加载文档
     */
    public final void loadDocument(String password) {
        BaseDialog.OoooƝOoooैƝ(context);
        LoadingDialog2.show("加载中");
        loadAnnotations();
        // Cleared before loading so a close request during loading does nothing unless forced.
        this.documentLoaded = false;
        ((ActivityPdfactivityBinding) binding).pdfView.setLicense("YOUR_PDF_LICENSE_KEY");
        ((ActivityPdfactivityBinding) this.binding).pdfView.fromPath(this.filePath)
                .onTrailMark(this::click)
                .onAnnotateProp(this::PropListener)
                .onAnnotateNote(this::noteListener)
                .onPDFClosed(this::pdfClosed)
                .onTap(this::onTap)
                .onPageError(this::onPageError)
                .onError(this::onError).defaultPage(0)
                .onPageChange(this::onPageChanged)
                .enableAnnotationRendering(true)
                .pageFitPolicy(((ActivityPdfactivityBinding) this.binding).pdfView.getWidth() > ((ActivityPdfactivityBinding) this.binding).pdfView.getHeight() ? FitType.HEIGHT : FitType.WIDTH)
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
        // The hidden offset also clears the bottom menu's height, so the index sits below where
        // that menu would be.
        int navigationHeight = BarTool.getNavigationHeight(this);
        ((ActivityPdfactivityBinding) binding).pdfPageIndex.animate().translationY(isLast ?
                (float) (-navigationHeight) :
                (float) (navigationHeight + ((ActivityPdfactivityBinding) binding).pdfBottomMenu.getRoot().getHeight()))
                .setInterpolator(new DecelerateInterpolator(2.0f)).start();
    }


    /**
     * 动画显示底部菜单
     */
    public final void animateBottomMenu(boolean isEdit) {
        // Showing sets VISIBLE first. Hiding leaves it VISIBLE at alpha 0, moved down by its
        // height plus the navigation bar.
        if (isEdit)
            ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfBottomMenu.getRoot().setVisibility(View.VISIBLE);
        int navigationHeight = BarTool.getNavigationHeight(this);
        Logger2.info(TAG, "navigationHeight " + navigationHeight);
        ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfBottomMenu.getRoot().animate().setDuration((long) getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .alpha(isEdit ? 1.0f : 0.0f)
                .translationY(isEdit ? (float) (-navigationHeight) + Util.dp2px(this, 1.0f) : (float) (((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfBottomMenu.getRoot().getHeight() + navigationHeight)).setInterpolator(new DecelerateInterpolator(1.5f)).start();
    }

    public final void updateEditMode() {
        // Does nothing until loadComplete has set annotationEnabled.
        if (((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfView != null && PDFActivity.this.annotationEnabled) {
            PDFMode pdfMode = ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfView.getPdfMode();
            Logger2.debug(pdfMode.name());
            // The edit bars are switched on before the mode is inspected, so every branch below,
            // including default, leaves them showing.
            prepareEditMode();
            setEditBarsVisible(true);
            ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.getRoot().setVisibility(View.VISIBLE);
            ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfBottomMenu.getRoot().setVisibility(View.INVISIBLE);
            ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditTopView.getRoot().setVisibility(View.INVISIBLE);
            // Any text selection is dropped before entering an edit mode.
            SelectTextTaskTool.getInstance().clean();
            switch (pdfMode) {
                // Common falls through, so entering edit from normal reading starts in text
                // editing.
                case Common:
                case EditText:
                    //显示文字编辑视图
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfView.setPdfMode(PDFMode.EditText);
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfView.showTextEditBox();
                    EditImageTaskTool.getInstance().cleanInfo();
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(View.VISIBLE);
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(View.INVISIBLE);
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.temp.setCurrentItem(0);
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
                    return;
                // Image editing clears pending text-edit state and reads undo and redo from the
                // image tool instead.
                case EditImage:
                    //显示图片编辑模式
                    EditTextTaskTool.getInstance().clean();
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.temp.setCurrentItem(1);
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(View.INVISIBLE);
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(View.VISIBLE);
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0);
                    ((ActivityPdfactivityBinding) PDFActivity.this.binding).pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0);
                    return;
                // Other modes keep the edit bars shown without choosing a text or image submenu.
                default:
                    return;
            }
        }
    }

}
