package com.jx.pdfreaderedit.pdf;
import android.content.Context;
import android.content.Intent;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.lannorel.pdf.R;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.Size;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.PDFMode;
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
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.base.BaseMvpActivityBinding;
import com.jx.pdfreaderedit.database.PDFDocumentDatabase;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import unnamed.PDFPresenter;
import unnamed.EditActionListener;
import unnamed.DocumentRecord;
import unnamed.FileUtils;
import unnamed.ResourceUtils;
import unnamed.PDFOpenType;
import unnamed.Logger2;
import unnamed.FileInfo;

/**
 * Hosts the PDF view and its bars. It receives page, tap, error, password, load, annotation, edit
 * and cursor callbacks from the viewer.
 */
public class PDFActivity extends BaseMvpActivityBinding<ActivityPdfactivityBinding, Object, PDFPresenter> implements
        OnPageChangeListener,
        OnTapListener,
        OnPageErrorListener,
        OnErrorListener,
        OnDocumentPasswordErrorListener,
        OnLoadCompleteListener,
        OnAnnotationPropListener,
        OnAnnotationNoteListener,
        OnPDFClosedListener,
        EditActionListener,
        RadioGroup.OnCheckedChangeListener,
        EditTextTaskTool.CursorInfoListener, OnTrailMarkClickListener {
    public static final String TAG = PDFActivity.class.getSimpleName();

    public Set<Integer> annotationIds = new ArraySet<>();
    public PDFOpenType fileOpenType = PDFOpenType.COMMON;

    public String filePath;

    public int imageAddCount = 0;
    public boolean barsVisible = false;
    public boolean annotationEnabled = false;

    public PrintManager printManager;

    public float scaleFactor;


    public final void adjustPdfViewMargins(boolean visible) {
        // Returns before barsVisible is stored, so with annotations off barsVisible keeps its old
        // value.
        if (!annotationEnabled) {
            return;
        }
        barsVisible = visible;

        int statusHeight = BarTool.getStatusBarHeight(this);
        int navHeight = BarTool.getNavigationHeight(this);
        int pdfTopBarHeight = binding.pdfEditTopView.getRoot().getHeight();
        int pdfBottomBarHeight = binding.pdfBottomMenu.getRoot().getHeight();

        if (binding.pdfView != null && binding.pdfView.pdfLayoutManager != null) {
            int totalBottomMargin = pdfBottomBarHeight + navHeight;
            int totalTopMargin = statusHeight + pdfTopBarHeight;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.pdfView.getLayoutParams();
            if (visible) {
                // Equals (top - bottom) / 2. With top 24 + 56 = 80 and bottom 56 + 48 = 104, that
                // is 80 - 92 = -12, so the page moves 12 px down to offset the unequal margins.
                scaleFactor = totalTopMargin - (totalTopMargin + totalBottomMargin) * 0.5f;
                layoutParams.bottomMargin = totalBottomMargin;
                layoutParams.topMargin = totalTopMargin;
                binding.pdfView.setLayoutParams(layoutParams);

                binding.pdfView.moveTo(binding.pdfView.getCurrentXOffset(), binding.pdfView.getCurrentYOffset() - scaleFactor);
            } else {
                layoutParams.bottomMargin = 0;
                layoutParams.topMargin = 0;
                binding.pdfView.setLayoutParams(layoutParams);

                // Adds back the value stored by the last visible call. The shift cancels only if
                // the bar heights have not changed in between.
                binding.pdfView.moveTo(binding.pdfView.getCurrentXOffset(), binding.pdfView.getCurrentYOffset() + scaleFactor);
            }
        }
    }


    public final void initPdf() {
        if (!TextUtils.isEmpty(filePath)) {
            String title = FileUtils.getFileName(filePath);
            Logger2.info(TAG, "onInit: " + filePath);
            File file = new File(filePath);
            // A path naming no existing file closes the document instead of loading.
            if (file.exists()) {
                printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                setTitle(title);
                Logger2.info(TAG, "onCreate: pdf存在 路径：" + file.getAbsolutePath());
                loadDocument("");
            } else {
                closeDocument(true);
            }
        }
    }

    public void toggleMenuBars() {
        int bottomBarHeight = BarTool.getNavigationHeight(this);
        // The target depends on the bar's current visibility. A visible bar sits just above the
        // navigation bar. Otherwise it slides below the screen by its own height plus the
        // navigation height.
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
        // Edit bars are shown only in EditImage or EditText mode, and hidden in every other mode.
        boolean b = binding.pdfView.getPdfMode() == PDFMode.EditImage || binding.pdfView.getPdfMode() == PDFMode.EditText;
        setEditBarsVisible(b);

        // Passes the stored state rather than flipping it, so the margins are reapplied with the
        // current bar heights.
        adjustPdfViewMargins(barsVisible);

        setAnnotationMenuVisible(binding.pdfAnnotationMenu.pdfAnnotateMenu.getVisibility() == View.VISIBLE);
    }

    public final void toggleEditTopBar(boolean b) {
        int statusBarHeight = BarTool.getStatusBarHeight(this);
        binding.pdfEditMenu.pdfEditBar.pdfEditTop.animate()
                .translationY(b ? statusBarHeight : -binding.pdfEditMenu.pdfEditBar.pdfEditTop.getHeight() - statusBarHeight)
                .setInterpolator(new DecelerateInterpolator(2f)).start();
    }

    // 方法：加载数据库中的注释
    public void loadAnnotations() {

        DocumentRecord fileInfo = PDFDocumentDatabase.getInstance(MyApplication.getInstance()).getRecords().get(filePath);
        // Without a record for this path, the earlier list, ids and map stay as they were.
        if (fileInfo == null) {
            return;
        }
        List<FileInfo> fileInfos = fileInfo.getItems();
        annotationList.clear();
        annotationIds.clear();

        annotationList.addAll(fileInfos);
        for (FileInfo fi : fileInfos) {
            // Keyed by flags, so a duplicate flag keeps the last FileInfo here while
            // annotationList keeps every item. The id set keeps each flag once.
            annotationMap.put(fi.getFlags(), fi);
            annotationIds.add(fi.getFlags());
        }
    }

    public List<FileInfo> annotationList = new ArrayList<>();
    public HashMap<Integer, FileInfo> annotationMap = new HashMap<>();


    @Override
    public PDFPresenter createPresenter() {
        // Creating the presenter also sets the navigation bar color as a side effect.
        BarTool.setNavigationColor(this, ResourceUtils.getColor(this, R.color.null_view_bg_color));
        return new PDFPresenter();
    }

    @Override
    public void loadData() {
        // The text and image tools drive the same undo and redo buttons. Whichever callback runs
        // last sets their state, selected while its list is non-empty.
        AnnotationTaskTool.getInstance().setUndoUICallBack(() -> binding.pdfAnnotationMenu.undoButton.setSelected(AnnotationTaskTool.getInstance().getUndoListSize() > 0));
        EditTextTaskTool.getInstance().setUndoUICallBack(() -> binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0));
        EditTextTaskTool.getInstance().setRedoUICallBack(() -> binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0));
        EditImageTaskTool.getInstance().setUndoUICallBack(() -> binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditImageTaskTool.getInstance().getUndoListSize() > 0));
        EditImageTaskTool.getInstance().setRedoUICallBack(() -> binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditImageTaskTool.getInstance().getRedoListSize() > 0));
        Intent intent = getIntent();
        if (null != intent) {
            filePath = intent.getStringExtra("open_pdf_path");
            PDFOpenType openType = (PDFOpenType) intent.getSerializableExtra("file_open_type_key");
            // A missing open type keeps the COMMON default.
            if (null != openType) {
                fileOpenType = openType;
            }
            // An empty or missing path leaves the activity without a loaded document.
            if (!TextUtils.isEmpty(filePath)) {
                initPdf();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result codes are checked before requestCode, so either code matches no matter which
        // request returned it.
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
                // Order matters. The new document is installed, page sizes are recomputed against
                // the current view size, and the old page bitmaps are dropped before jumping and
                // redrawing annotations.
                binding.pdfView.pdfLayoutManager.setPdfDocument(pdf);
                binding.pdfView.pdfLayoutManager.loadPagesInfo(new Size(binding.pdfView.getWidth(), binding.pdfView.getHeight()));
                binding.pdfView.bitmapCacheManager.recycle();
                binding.pdfView.jumpTo(pageNumber);
                binding.pdfView.refreshAnno();
            }
        } else if (requestCode == 23
                && resultCode == RESULT_OK) {
            List<String> strings = Matisse.obtainPathResult(data);
            // Only the first picked path is added, and the count rises only when a path came back.
            if (strings.size() > 0) {
                EditImageTaskTool.getInstance().addImage(binding.pdfView, strings.get(0));
                imageAddCount++;
            }

        }
    }
}
