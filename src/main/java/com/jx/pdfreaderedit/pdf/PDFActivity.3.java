package com.jx.pdfreaderedit.pdf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.lannorel.pdf.tools.drawtool.DrawEditTextTool;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFMode;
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
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseMvpActivityBinding;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;
import com.jx.pdfreaderedit.pdf.view.PDFViewSetting;
import com.jx.pdfreaderedit.pdf.view.SearchResultPopup;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import unnamed.ConfirmDialog2;
import unnamed.DrawableLoader;
import unnamed.EditActionListener;
import unnamed.LoadingDialog2;
import unnamed.Logger2;
import unnamed.MessageInfo;
import unnamed.PDFPresenter;
import unnamed.PopupBuilder;
import unnamed.PopupViewListener;
import unnamed.TaskExecutor;
import unnamed.UiUtils;
import unnamed.UsageCounter;
import unnamed.UserSession;

/**
 * PDF阅读主界面Activity
 * 提供完整的PDF文件查看、编辑、标注和导航功能
 */
public class PDFActivity extends BaseMvpActivityBinding<ActivityPdfactivityBinding, Object, PDFPresenter> 
        implements OnPageChangeListener,
        OnTapListener,
        OnPageErrorListener, OnErrorListener, OnDocumentPasswordErrorListener,
        OnLoadCompleteListener, OnAnnotationPropListener, OnAnnotationNoteListener,
        OnPDFClosedListener, EditActionListener, RadioGroup.OnCheckedChangeListener,
        EditTextTaskTool.CursorInfoListener, OnTrailMarkClickListener {

    public String filePath;  // PDF文件路径
    public int currentPage;  // 当前页码
    public boolean annotationEnabled = false;
    public SearchResultPopup searchPopup;
    public ConfirmDialog2 confirmDialog;

    /**
     * The view argument is unused. This stamps Const.time with the current time and clears the
     * shared text-edit state.
     */
    public static void resetEditCache(View view) {
        Const.time = System.currentTimeMillis();
        EditTextTaskTool.getInstance().cleanInfo();
    }

    /**
     * 跳转到页面管理界面
     */
    private void openPageManager(View view) {
        Intent intent = new Intent(this, PageManagerActivity.class);
        // The result for request code 10086 must be handled under that same code. The extras pass
        // the open document and the current page.
        intent.putExtra("doc", binding.pdfView.pdfLayoutManager.getPdfDocument());
        intent.putExtra("page", binding.pdfView.getCurrentPage());
        startActivityForResult(intent, 10086);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    private void onMarkClick(View view) {
        if (UserSession.isLoggedIn()) {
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
            // The unsaved flag is cleared as soon as the save starts, not in onComplete.
            MyApplication.hasUnsavedEdit = false;
            binding.pdfAnnotationMenu.redoButton.setSelected(false);
            binding.pdfAnnotationMenu.undoButton.setSelected(false);
            //需要重新渲染一下
            binding.pdfView.refreshAnno(currentPage);

        } else {
            // Users who are not logged in need at least one remaining "Edit_annotation" use. One
            // use is consumed here, and with none left the pay screen opens instead.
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


    private void onCancelAllClick(View view) {
        //回滚所有的标注
        confirmDialog = new ConfirmDialog2(context, "取消内容", "您确定要取消当前所有操作?", new ConfirmDialog2.ConfirmCallback() {
            @Override
            public void onConfirm() {
                LoadingDialog2.show("正在取消操作中");
                TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {

                    @Override
                    public Object doInBackground() {
                        // Every annotation is rolled back on the background thread. Button and
                        // history updates wait for onSuccess on completion.
                        AnnotationTaskTool.getInstance().undoAllAnnotation(binding.pdfView);

                        return super.doInBackground();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        setLoadingState(true);
                        // History is cleared only after the undo finishes, so redo and undo have
                        // nothing left to act on.
                        AnnotationTaskTool.getInstance().cleanRedoAndUndo();
                        LoadingDialog2.dismiss();
                        binding.pdfAnnotationMenu.redoButton.setSelected(false);
                        binding.pdfAnnotationMenu.undoButton.setSelected(false);
                    }
                });
            }

            @Override
            public void onCancel() {
                // The dialog reference is dropped on cancel only. After a confirm it stays set.
                confirmDialog = null;
            }

            @Override
            public void onDismiss() {

            }
        });
        confirmDialog.show();

    }


    private void onEditClick(View view) {
        if (UserSession.isLoggedIn()) {
            startOperation(true, "", "edit_type");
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
            // Both lists were just cleared, so both sizes are 0 and the buttons end up unselected.
            binding.pdfEditMenu.pdfEditBar.redoButton.setSelected(EditTextTaskTool.getInstance().getRedoListSize() > 0);
            binding.pdfEditMenu.pdfEditBar.undoButton.setSelected(EditTextTaskTool.getInstance().getUndoListSize() > 0);


        } else {
            // In this branch the edit use is consumed and the redo/undo buttons are reset before
            // the saving dialog appears.
            if (UsageCounter.getInstance().getCount("Edit_edit") >= 1) {
                startOperation(true, "", "edit_type");
                resetToCommonMode();
                //清空撤销列表中的信息
                EditTextTaskTool.getInstance().clearRedoUndoList();
                EditImageTaskTool.getInstance().clearRedoAndUndo();
                MyApplication.hasUnsavedEdit = false;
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
        // The popup uses the shorter screen side so it fits in either orientation; for example,
        // 1080×2340 gives 1080.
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
        // When annotationEnabled is false, nothing is shown and searchPopup keeps its old value.
        if (annotationEnabled) {
            searchPopup = new SearchResultPopup(this);
            searchPopup.showSearch(this, binding.pdfView);
        }
    }

    /**
     * 设置系统UI变化监听器
     */
    public final void setSystemUiListener() {
        BarTool.showSystemUI(this);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                if (binding.pdfView.getPdfMode() == PDFMode.Common) {
                    // The bars are showing when the FULLSCREEN bit is clear, so the overlay, dirty
                    // and busy states follow them. Outside PDFMode.Common the change is ignored.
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
        setSystemUiListener();
        //初始化页面指示器
        animatePageIndex(true);
        //根据状态栏的高度，设置list的大小
        adjustListLayout();
        initEditBar();
        setTopBarVisible(true);
        //初始化底部条
        animateBottomMenu(true);
        int height1 = binding.pdfBottomMenu.getRoot().getHeight();
        int statusBarHeight = BarTool.getStatusBarHeight(this);
        int navigationHeight = BarTool.getNavigationHeight(this);
        int height2 = binding.pdfEditTopView.getRoot().getHeight();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.pdfView.getLayoutParams();
        // Both margins keep the page clear of fixed bars. The bottom margin is the bottom menu
        // height plus the navigation bar; for example, 150 + 126 gives 276 px. The top margin is
        // the status bar plus the edit top bar; for example, 63 + 140 gives 203 px.
        layoutParams.bottomMargin = height1 + navigationHeight;
        layoutParams.topMargin = statusBarHeight + height2;
        binding.pdfView.setLayoutParams(layoutParams);
        setupSoftInput();
        // This activity receives cursor and font info from the shared text edit tool.
        EditTextTaskTool.getInstance().setFontInfoListener(this);
    }

    public final void adjustListLayout() {
        UiUtils.makeStatusBarTransparent(this);
        ViewGroup.LayoutParams layoutParams = binding.llListView.getLayoutParams();
        // The status bar is made transparent, so this spacer takes its height to keep the list
        // from sliding under it.
        layoutParams.height = UiUtils.getStatusBarHeight(this);
        binding.llListView.setLayoutParams(layoutParams);
    }

    public final void setupSoftInput() {

        new SoftInputUtil().attachSoftInput(this, binding.fontControl.fontControl, new SoftInputUtil.ISoftInputChanged() {
            @Override
            public void onChanged(boolean isSoftInputShow, int softHeight, int distance) {
                int navigationHeight = BarTool.getNavigationHeight(PDFActivity.this);
                Logger2.log(getTag(), "change navigationHeight " + navigationHeight);
                // On Samsung the offset comes from distance minus the font control height; for
                // example, 900 − 120 gives 780. Every other ROM uses softHeight directly.
                if (RomUtils.isSamsung()) {
                    setCurrentPage(distance - binding.fontControl.fontControl.getHeight());
                } else {
                    setCurrentPage(softHeight);
                }
                float translationY = binding.fontControl.fontControl.getTranslationY();
                Logger2.log(getTag(), "change isSoftInputShow translationY " + translationY);
                Logger2.log(getTag(), "change isSoftInputShow " + isSoftInputShow + " height " + softHeight + " viewOffset " + distance);

                // The font control only floats above the keyboard while text is being edited or
                // added and the keyboard is showing. Every other change takes the restore branch.
                if ((EditTextTaskTool.getInstance().isEditMode() || EditTextTaskTool.getInstance().isAddMode()) && isSoftInputShow) {
                    binding.fontControl.fontControl.setVisibility(View.VISIBLE);
                    //获取输入view应该向上悬浮的距离
                    float waterHeight = DrawEditTextTool.getInstance().getWaterHeight();
                    //这个就是水印的高度和EditText的高度加起来就可以了
                    int transFormDistance = (int) (waterHeight + binding.fontControl.fontControl.getHeight());
                    // A negative translation moves the control up by the keyboard offset.
                    binding.fontControl.fontControl.animate().translationY(-distance).start();
                    EditTextTaskTool.getInstance().transformInputMethod(softHeight, transFormDistance, binding.pdfBottomMenu.getRoot().getHeight());
                } else {
                    //回位
                    binding.fontControl.fontControl.animate().translationY(distance).start();
                    //进行清除
                    EditTextTaskTool.getInstance().cleanInfoNoControlInput();
                    binding.fontControl.fontControl.setVisibility(View.GONE);
                    Drawable drawable = DrawableLoader.getDrawable(PDFActivity.this, R.drawable.ic_mode_edit);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.fontControl.fontFamily.setCompoundDrawables(drawable, null, null, null);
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

}
