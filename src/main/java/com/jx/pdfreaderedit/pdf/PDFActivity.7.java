package com.jx.pdfreaderedit.pdf;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.util.ArraySet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RadioGroup;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import com.lannorel.pdf.R;
import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.exception.PasswordErrorException;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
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
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.base.BaseMvpActivityBinding;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import unnamed.ConfirmDialog2;
import unnamed.DialogClickListener;
import unnamed.DialogStyle;
import unnamed.Disposable;
import unnamed.EditActionListener;
import unnamed.IndicatorBinder;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.MessageDialog;
import unnamed.PDFPresenter;
import unnamed.PendingAction;
import unnamed.PendingAnnotation;
import unnamed.TaskExecutor;
import unnamed.TaskRunner;
import unnamed.TimerCallback;
import unnamed.UserSession;

public class PDFActivity extends BaseMvpActivityBinding<ActivityPdfactivityBinding, Object, PDFPresenter> implements OnPageChangeListener, OnTapListener, OnPageErrorListener, OnErrorListener, OnDocumentPasswordErrorListener, OnLoadCompleteListener, OnAnnotationPropListener, OnAnnotationNoteListener, OnPDFClosedListener, EditActionListener, RadioGroup.OnCheckedChangeListener, EditTextTaskTool.CursorInfoListener, OnTrailMarkClickListener {
    public static final String TAG = PDFActivity.class.getSimpleName();
    public static PendingAction pendingAction;
    public Set<Integer> bookmarkedPages = new ArraySet<>();
    public ConfirmDialog2 confirmDialog;
    public Disposable pageIndexTimer;
    public int currentPageIndex;
    public boolean skipFinish = false;
    public boolean passwordWrong;
    public boolean needsReload = false;
    public int editCounter = 0;
    public int editCounter2 = 0;

    @Override
    public void onBackPressed() {
        if (binding.pdfView.getPdfMode() == PDFMode.EditImage || binding.pdfView.getPdfMode() == PDFMode.EditText) {
            confirmDialog = new ConfirmDialog2(context, "\u53d6\u6d88\u5185\u5bb9", "\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u5f53\u524d\u6240\u6709\u64cd\u4f5c?", new ConfirmDialog2.ConfirmListener() {
                @Override
                public void onConfirm() {
                    TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                        @Override
                        public Object doInBackground() {
                            // The page is stored before the edits are cleared so onSuccess can
                            // jump back to it after the tools are refreshed.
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
                            // The object refresh runs before refreshEditTools, and the jump comes
                            // last so it uses the refreshed state.
                            EditTextTaskTool.getInstance().refreshObject();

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
                            // Loading state is set and undo/redo history is cleared only after
                            // every annotation has been undone in the background.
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
            // With the session flag set, this press restores the session and clears the flag
            // without closing, so a later back press is needed to finish.
            if (MyApplication.needsSessionRefresh) {
                MyApplication.sessionSnapshot = UserSession.snapshot();
                restoreSession();
                MyApplication.needsSessionRefresh = false;
            } else {
                // The document is closed before finish is called.
                closeDocument(false);
                finish();
            }


        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PDFLayoutManager pdfLayoutManager = binding.pdfView.pdfLayoutManager;
        // The layout manager is null until a document is laid out, so the edit parameters are
        // refreshed only when it exists.
        if (pdfLayoutManager != null) {
            pdfLayoutManager.refreshEditPara();
        }
        // Annotation tool state is cleared on every configuration change, before the view mode is
        // reset for the new orientation.
        AnnotationTaskTool.getInstance().clean();
        AnnotationTaskTool.getInstance().cleanTranslateAnnotation();
        toggleMenuBars();
        binding.pdfView.refreshLoadViewMode(newConfig.orientation);
    }

    @Override
    public void onError(PasswordErrorException ex) {
        // setCancelable(false) means the dialog ends only through one of its two buttons, and
        // passwordWrong picks which message is shown.
        MessageDialog.create()
                .setTitle(getString(2131689912))
                .setMessage(getString(!passwordWrong ? 2131689823 : 2131689822))
                .setPositiveButton(getString(2131689564), new DialogClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v, String message) {
                        // The text typed into the dialog is passed on as the document path, with
                        // the pending-save flag set first.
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
            // page is zero-based, so the first of 10 pages shows as 1 of 10.
            binding.pdfPageIndex.setText(String.format(getString(2131689818), page + 1, pageCount));
            // Disposing the old timer and restoring full alpha restarts the countdown, so the
            // indicator stays visible while pages keep changing.
            if (pageIndexTimer != null) {
                pageIndexTimer.dispose();
                binding.pdfPageIndex.setAlpha(1f);
            }

            // After 5 seconds with no page change, the indicator fades out over 1 second.
            pageIndexTimer = TaskRunner.schedule(5000L, new TimerCallback<Long>() {
                @Override
                public void onTick(Long tick) {

                    binding.pdfPageIndex.animate().alpha(0).setDuration(1000).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                }
            });
        }

        currentPageIndex = page;
        // The bookmark button mirrors whether the new current page is in bookmarkedPages.
        if (bookmarkedPages.contains(page)) {
            binding.pdfEditTopView.editBookmarkBtn.setSelected(true);
        } else {
            binding.pdfEditTopView.editBookmarkBtn.setSelected(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
                    // After the annotations reload, the bookmark button is re-synced with the
                    // current page.
                    if (getBookmarkedPages(PDFActivity.this).contains(getCurrentPageIndex(PDFActivity.this))) {
                        binding.pdfEditTopView.editBookmarkBtn.setSelected(true);
                    } else {
                        binding.pdfEditTopView.editBookmarkBtn.setSelected(false);
                    }


                }
            });

        }
        // pendingAction is static and handled once per resume: recycle, then jump, then point at
        // the annotation, then clear.
        if (pendingAction != null) {
            if (pendingAction.shouldRecycle()) {
                binding.pdfView.bitmapCacheManager.recycle();
            }

            if (pendingAction.hasPage()) {
                int page = pendingAction.getPage();
                // A negative page re-jumps to the page already shown instead of moving elsewhere.
                if (page < 0) {
                    binding.pdfView.jumpTo(binding.pdfView.getCurrentPage());
                } else {
                    binding.pdfView.jumpTo(page);
                }
            }

            if (pendingAction.getAnnotation() != null) {
                PendingAnnotation pendingAnnotation = pendingAction.getAnnotation();
                // getType() is used as the page index for both the page-size lookup and the render
                // matrix, so the two must refer to the same page.
                int page = pendingAnnotation.getType();
                RectF rectF = PDFAnnotationTool.getInstance().getAnnotationRect(pendingAnnotation.getEndTime());

                PDFLayoutManager layoutManager = binding.pdfView.pdfLayoutManager;
                // Returning here skips the reset of pendingAction at the end, so the same action
                // is tried again on the next resume once a document is loaded.
                if (layoutManager == null || layoutManager.getPdfDocument() == null) {
                    return;
                }
                SizeF mPageSize = binding.pdfView.pdfLayoutManager.pageSizes.get(page);
                // Page sizes are rounded to the nearest whole pixel before building the render
                // matrix, so 595.3 becomes 595 and 595.6 becomes 596.
                long matrixInt = PDFCoreTool.getInstance().getRenderMatrix(layoutManager.getPdfDocument(), page, 0, 0, (int) (mPageSize.getWidth() + 0.5f), (int) (mPageSize.getHeight() + 0.5f));
                RectF matrixRectF = PDFCoreTool.getInstance().transformCoordinateRectF(matrixInt, rectF, false);
                RectF screenRectF = CommonTool.getInstance().getScreenRect(matrixRectF, binding.pdfView, page);
                // The rect centre is shifted by the view's current X and Y offsets before it is
                // passed on with the view.
                AnnotationTaskTool.getInstance().pointAnnotation(binding.pdfView, screenRectF.centerX() + binding.pdfView.getCurrentXOffset(), screenRectF.centerY() + binding.pdfView.getCurrentYOffset());
            }


            pendingAction = null;
        }
    }

    public final void setupEditPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment());
        fragments.add(new Fragment());

        List<String> titles = new ArrayList<>();
        titles.add(getString(2131689817));
        titles.add(getString(2131689816));

        // The adapter hands back the two pre-built fragments by position, and titles are matched
        // to them by the same index.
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

        IndicatorBinder.bind(binding.pdfEditMenu.miEditIndicator, binding.pdfEditMenu.temp, titles, 16.0F, false, R.color.text_color_333, R.color.text_color_333, new IndicatorBinder.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
            }
        });
    }

    @Override
    public void pdfClosed() {
        Logger2.log(TAG, "\u5173\u95edpdf\u6210\u529f1");
        LoadingDialog2.dismiss();
        // skipFinish suppresses only one finish and then resets, so the next close ends the
        // activity again.
        if (!skipFinish) {
            finish();
        } else {
            skipFinish = false;
        }
    }
}
