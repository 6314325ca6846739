/*
 * Lets the user split one PDF, whose path comes in the launching intent, in one of five modes,
 * then hands the job to the application's split starters. loadData wraps the path in a PDF with an
 * empty password and also puts it in the shared SplitTaskStore; initViews fills the file labels
 * and binds the click handlers. Picking a mode runs a background readability and password check,
 * which sets total, and then slides in that mode's panel. In that panel, pickers fill
 * splitBySizeNumber, ranges, the page-number label or the thumbnail selection. Start checks VIP or
 * trial count, shows a progress dialog, repeats the check on an executor thread and dispatches on
 * splitType.
 */
package com.jx.pdfreaderedit.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.core.pdf.PDFUtils;
import com.lannorel.pdf.manager.ImageCache;
import com.lannorel.pdf.model.PDF;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.utils.SplitType;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityPdfSplitBinding;
import com.jx.pdfreaderedit.service.PDFHandleService;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import unnamed.ClickGuard;
import unnamed.DisplayHelper;
import unnamed.FileHelper;
import unnamed.GridSpacingDecoration;
import unnamed.MainThreadHelper;
import unnamed.OptionsDialog;
import unnamed.OptionsDialogBuilder;
import unnamed.PageRange;
import unnamed.PageSelectable;
import unnamed.PasswordDialog;
import unnamed.RangeAdapter;
import unnamed.SizeUnit;
import unnamed.SlideAnimHelper;
import unnamed.SplitSizeUtils;
import unnamed.SplitTaskStore;
import unnamed.TaskExecutor;
import unnamed.TaskProgressDialog;
import unnamed.ThumbnailAdapter;
import unnamed.TipToast;
import unnamed.TrialCountManager;
import unnamed.VipHelper;

public class PDFSplitActivity extends BaseBindingActivity<ActivityPdfSplitBinding> implements SuperBaseAdapter.OnItemClickListener {

    public String filePath;//文件路径
    public List<PDF> pdfs;//文件列表
    /**
     * Numbers 1 to 999 for the first column of the size picker; filled once in loadData.
     */
    public final List<Integer> sizeItem = new ArrayList<>();
    /**
     * Units for the second picker column; onSizeSelected reads it by index, so its order must
     * match what the picker shows.
     */
    public final List<SizeUnit> sizeOption = new ArrayList<>();

    /**
     * Page count; stays 10 until checkFilesReadable overwrites it with the real count. It bounds
     * every page picker, sets the default ranges and is the divisor for the default part size.
     */
    public int total = 10;/*总页数*/
    /**
     * Part size passed to startSplitBySize; set by default in applySplitType and replaced by
     * onSizeSelected.
     */
    public long splitBySizeNumber;
    /**
     * Mode in effect; NONE makes startSplitIfReady refuse to start, and the mode panels reset it
     * to NONE when the user leaves them.
     */
    public SplitType splitType = SplitType.NONE;
    public RangeAdapter rangeAdapter;
    /**
     * Zero-based page ranges shared with rangeAdapter; showProgressAndSplit copies them into the
     * store's entries.
     */
    public final List<PageRange> ranges = new ArrayList<>();

    /**
     * One entry per page for the thumbnail grid; filled in initSelectList and cleared when the
     * select panel is left, so entering again does not duplicate pages.
     */
    public final List<PageSelectable> selectItems = new ArrayList<>();
    public ThumbnailAdapter thumbnailAdapter;
    /**
     * Used for both the thumbnail adapter and the grid layout manager, so tile width and column
     * count agree.
     */
    public int columnNumber = 3;
    public ImageCache imageCache;
    /**
     * Opened on first use in initSelectList and then reused; it is also the document handed to
     * startPdfPageOperation.
     */
    public PDFDocument pdfDocument;

    public TaskProgressDialog exportShareDialog;


    /**
     * 1-based page numbers rebuilt before each page picker opens; the picker callbacks read the
     * chosen value from it by index, so it must still hold the list that was shown.
     */
    public final List<Integer> pageItem = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Builds the screen once the data is loaded.
     */
    @Override
    public void initViews() {
        /*调整列表高度*/
        adjustListHeight();
        // A null or empty path returns before any click handler is bound. loadData already
        // finishes the activity when the intent carries no path.
        if (filePath == null || filePath.equals("")) {
            return;
        }

        File file = new File(filePath);
        binding.layoutSplitMain.tvSplitFileName.setText(file.getName());
        binding.layoutSplitMain.tvSplitFileSize.setText(DisplayHelper.formatFileSize(file.length()));

        /*点击事件*/
        bindClickListeners();

        /*初始化页面范围列表*/
        initRangeList();
        bindPageListeners();
        bindSizeListeners();
    }

    public final void bindPageListeners() {
        // Tapping the page-count row opens the 1..total page picker.
        binding.layoutSplitByPage.llSplitPageContent.setOnClickListener(v -> {
            showPageNumberPicker(v);
        });

    }

    public final void bindSizeListeners() {
        // Tapping the size row opens the number and unit picker.
        binding.layoutSplitBySize.llSplitSizeContent.setOnClickListener(v -> {
            showSizePicker(v);
        });
    }

    /**
     * The start button and every back arrow go through onSplitControlClick, which dispatches on
     * the view id. The five mode rows go through onSplitTypeClick.
     */
    public final void bindClickListeners() {
        /*开始拆分*/
        binding.splitStart.setOnClickListener(v -> {
            onSplitControlClick(v);
        });
        binding.layoutSplitMain.ivSplitToolbarBack.setOnClickListener(v -> {
            onSplitControlClick(v);
        });
        binding.layoutSplitByPage.ivSplitPageBack.setOnClickListener(v -> {
            onSplitControlClick(v);
        });

        binding.layoutSplitBySize.ivSplitSizeBack.setOnClickListener(v -> {
            onSplitControlClick(v);
        });

        binding.layoutSplitByRange.ivSplitRangeBack.setOnClickListener(v -> {
            onSplitControlClick(v);
        });

        binding.layoutSplitBySelect.ivSplitSelectBack.setOnClickListener(v -> {
            onSplitControlClick(v);
        });

        /*目录拆分*/
        binding.layoutSplitMain.llSplitTypeDir.setOnClickListener(v -> {
            onSplitTypeClick(v);
        });

        /*单页拆分*/
        binding.layoutSplitMain.llSplitTypePageSingle.setOnClickListener(v -> {
            onSplitTypeClick(v);
        });

        /*自定义范围*/
        binding.layoutSplitMain.llSplitTypeRange.setOnClickListener(v -> {
            onSplitTypeClick(v);
        });

        /*固定大小*/
        binding.layoutSplitMain.llSplitTypeSize.setOnClickListener(v -> {
            onSplitTypeClick(v);
        });

        /*选择页面*/
        binding.layoutSplitMain.llSplitTypeSelectPage.setOnClickListener(v -> {
            onSplitTypeClick(v);
        });
    }

    /*初始化页面范围列表*/
    public final void initRangeList() {
        /*设置footer*/
        View view = getLayoutInflater().inflate(R.layout.item_pdf_split_footer, (ViewGroup) binding.layoutSplitByRange.srSplitFileRangeList.getParent(), false);

        // The adapter reports through this callback whether start may be enabled, so edits to the
        // range list switch the start button on or off.
        rangeAdapter = new RangeAdapter(this, ranges, canStart -> {
            setStartEnabled(canStart);
        });
        rangeAdapter.addFooterView(view);
        // Pull-to-refresh is off because the list is built locally.
        binding.layoutSplitByRange.srSplitFileRangeList.setRefreshEnabled(false);
        binding.layoutSplitByRange.srSplitFileRangeList.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutSplitByRange.srSplitFileRangeList.setAdapter(rangeAdapter);

        view.findViewById(R.id.tv_item_add_range).setOnClickListener(v -> {
            /*新增一条页面范围item*/
            onAddAllRanges(v);
        });

        /*点击事件：删除范围、设置开始页码、设置结束页码*/
        rangeAdapter.setOnItemChildClickListener((parent, v, position) -> {
            onRangeItemChildClick(parent, v, position);
        });

    }

    /**
     * Builds the page-thumbnail grid for the select mode.
     */
    public final void initSelectList() {
        /*设置选择页面adapter*/
        SuperRecyclerView recyclerView = binding.layoutSplitBySelect.srSplitFileSelectList;
        ViewTreeObserver vto = recyclerView.getViewTreeObserver();
        // The work waits for the first layout because the adapter needs recyclerView.getWidth() to
        // size thumbnails, and that width is zero before layout. The listener removes itself, so
        // it runs once for each call of initSelectList.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                imageCache = new ImageCache();
                // Opened with the password held by the first PDF. That is the value
                // askPasswordAndContinue stores, so encrypted files open after the prompt.
                if (pdfDocument == null) {
                    pdfDocument = PDFCoreTool.getInstance().newDocument(filePath,pdfs.get(0).getPassword());
                }

                // Adds one unselected entry per page, each with a random int id.
                int count = pdfDocument.getPageCount();
                for (int i = 0; i < count; i++) {
                    PageSelectable pageSelectable = new PageSelectable();
                    pageSelectable.setSelected(false);
                    pageSelectable.setId(ThreadLocalRandom.current().nextInt());
                    selectItems.add(pageSelectable);
                }

                thumbnailAdapter = new ThumbnailAdapter(context, selectItems, pdfDocument, recyclerView.getWidth(), imageCache, columnNumber);
                thumbnailAdapter.disableDragItem();
                thumbnailAdapter.setSelectionEnabled(true);

                GridLayoutManager manager = new GridLayoutManager(context, columnNumber);

                // Old decorations are removed first so that entering the panel again does not
                // stack the spacing.
                while (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                recyclerView.addItemDecoration(new GridSpacingDecoration(2, DisplayHelper.applicationDipToPx(14.0F)));

                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(thumbnailAdapter);
                recyclerView.setRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);

                // Tile clicks come back to onItemClick in this activity.
                thumbnailAdapter.setOnItemClickListener(PDFSplitActivity.this);
                thumbnailAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Does nothing when pdfs is empty. Otherwise a chosen mode leads to the progress dialog and
     * the split.
     */
    public void startSplitIfReady() {
        if (pdfs.size() >= 1) {
            if (splitType == SplitType.NONE) {/*没有选择拆分类型*/
                /*提示没有选择拆分类型*/
                new TipToast(this, getString(R.string.no_split_type_selected)).show(1000, Gravity.CENTER);
                return;
            }

            /*弹窗，公用*/
            showProgressAndSplit();
        }
    }

    /**
     * ClickGuard drops repeated taps on the same view. Each back arrow passes its own panel's mode
     * to switchSplitTab, and the toolbar back passes NONE, which closes the screen.
     */
    public final void onSplitControlClick(View v) {
        if (ClickGuard.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.split_start:/*开始处理*/
                /*判断是否允许拆分*/
                checkVipAndSplit();
                break;
            case R.id.ivSplitToolbarBack:
                switchSplitTab(SplitType.NONE);
                break;
            case R.id.ivSplitSelectBack:
                switchSplitTab(SplitType.SELECT);
                break;
            case R.id.iv_split_range_back:
                switchSplitTab(SplitType.RANGE);
                break;
            case R.id.ivSplitSizeBack:
                switchSplitTab(SplitType.SIZE);
                break;
            case R.id.iv_split_page_back:
                switchSplitTab(SplitType.PAGES);
                break;
        }
    }

    /*拆分模式切换*/
    public final void switchSplitTab(SplitType splitType) {
        switch (splitType) {
            case NONE:
            // From the main panel or the directory mode, leaving clears the shared PDF list filled
            // in loadData and closes the activity.
            case DIRECTORY:
                SplitTaskStore.getInstance().getPdfs().clear();
                finish();
                break;
            case PAGES:/*单页拆分*/
                // Each panel case clears the mode, disables start, slides the main panel back in
                // and turns the status-bar strip white again.
                this.splitType = SplitType.NONE;

                setStartEnabled(false);
                SlideAnimHelper.slideViews(false, binding.layoutSplitMain.llSplitMain, binding.layoutSplitByPage.llSplitByPage);
                binding.llListView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case SIZE:/*固定大小*/
                this.splitType = SplitType.NONE;

                setStartEnabled(false);
                SlideAnimHelper.slideViews(false, binding.layoutSplitMain.llSplitMain, binding.layoutSplitBySize.llSplitBySize);
                binding.llListView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case RANGE:/*自定义范围*/
                this.splitType = SplitType.NONE;

                setStartEnabled(false);
                SlideAnimHelper.slideViews(false, binding.layoutSplitMain.llSplitMain, binding.layoutSplitByRange.llSplitByRange);
                binding.llListView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case SELECT:/*选择页面*/
                this.splitType = SplitType.NONE;

                setStartEnabled(false);
                // Emptying the page entries lets initSelectList rebuild them from zero next time.
                selectItems.clear();
                SlideAnimHelper.slideViews(false, binding.layoutSplitMain.llSplitMain, binding.layoutSplitBySelect.llSplitBySelect);
                binding.llListView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
        }

    }


    /**
     * Every mode row runs the same background check first. askPasswordAndContinue also calls this
     * method, passing the row view, to retry after a password is entered.
     */
    public final void onSplitTypeClick(View v) {
        if (ClickGuard.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.llSplitTypeDir:/*目录拆分*/
                runSplitInBackground(SplitType.DIRECTORY);
                break;
            case R.id.llSplitTypePageSingle:/*单页拆分--->显示拆分单页*/
                runSplitInBackground(SplitType.PAGES);
                break;
            case R.id.llSplitTypeSize:/*固定大小拆分--->显示固拆分布局*/
                runSplitInBackground(SplitType.SIZE);
                break;
            case R.id.llSplitTypeRange:/*自定义范围*/
                runSplitInBackground(SplitType.RANGE);
                break;
            case R.id.llSplitTypeSelectPage:/*选择页面*/
                runSplitInBackground(SplitType.SELECT);
                break;
        }

    }

    public final void runSplitInBackground(SplitType splitType) {
        // The loading overlay stays up until onSplitPrepared hides it on the main thread.
        binding.splitLoading.getRoot().setVisibility(View.VISIBLE);
        BackgroundThread.post(() -> {
            // The PDF SDK is loaded on this worker thread before any document call in
            // checkFilesReadable.
            PDFCoreTool.getInstance().loadSDK("YOUR_PDF_SDK_LICENSE_KEY");
            boolean result = checkFilesReadable(splitType);
            MainThreadHelper.runOnMainThread(o -> onSplitPrepared(result, splitType, o));
        });
    }

    /**
     * Runs on the main thread. A true result applies the mode; a false result, which includes the
     * case where a password prompt was posted, shows the no-split toast.
     */
    private void onSplitPrepared(boolean result, SplitType splitType, Boolean o) {

        /*加载框*/
        binding.splitLoading.getRoot().setVisibility(View.GONE);
        if (result) {
            applySplitType(splitType);
        } else {
            new TipToast(this, getString(R.string.no_available_split_type)).show(Toast.LENGTH_SHORT, Gravity.BOTTOM);
        }
    }

    /**
     * Runs off the main thread in both callers, so all UI work is posted through MainThreadHelper.
     * A null or empty list gives false. A file whose path does not exist is skipped and leaves
     * result as it was. Status 0 reads the page count into total, and result is true only if it is
     * positive. Status 3 posts the password prompt and gives false. Any other status marks the PDF
     * as failed, posts a toast and leaves result as it was. The loop stops at the first file that
     * leaves result false. Example: one readable 12-page file sets total to 12 and returns true.
     */
    public boolean checkFilesReadable(SplitType splitType) {
        if (pdfs == null || pdfs.size() <= 0) {
            return false;
        }

        boolean result = false;
        Iterator<PDF> iterator = pdfs.iterator();

        while (iterator.hasNext()) {
            PDF pdf = iterator.next();
            if (FileHelper.pathExists(pdf.getFilePath())) {
                String filePath = pdf.getFilePath();
                switch (PDFUtils.checkPassword(pdf)) {
                    case 0:
                        total = PDFCoreTool.getInstance().getPageCount(pdf.getPdfDocument());
                        result = total > 0;
                        break;
                    case 1:
                    case 2:
                    default:
                        String fileName = FileHelper.getBaseName(filePath);
                        pdf.setError(true);
                        MainThreadHelper.runOnMainThread(o -> new TipToast(context, "PDF文件《" + fileName + "》文件损坏或无法打开，跳过任务").show(Toast.LENGTH_SHORT, Gravity.CENTER));
                        break;
                    case 3:
                        MainThreadHelper.runOnMainThread(o -> askPasswordAndContinue(pdf, splitType));
                        result = false;
                }


                if (!result) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Shows a password dialog that cannot be dismissed by touch or back. After a password is
     * accepted it replays the mode row's click, so the whole check runs again with the password in
     * place.
     */
    public void askPasswordAndContinue(PDF pdf, SplitType splitType) {
        PasswordDialog passwordDialog = new PasswordDialog(this);
        passwordDialog.showDialog(new File(pdf.getFilePath()).getName(), pdf.getFilePath(), new PasswordDialog.PasswordCallback() {
            @Override
            public void onPasswordChecked(String filePath, int status) {
                // The callback's filePath argument is what gets stored as the PDF's password.
                passwordDialog.dismiss();
                pdf.setFirstCheckPassword(true);
                pdf.setPassword(filePath);
                switch (splitType) {
                    case SELECT:/*选择页面*/
                        onSplitTypeClick(binding.layoutSplitMain.llSplitTypeSelectPage);
                        break;
                    case RANGE:/*自定义范围*/
                        onSplitTypeClick(binding.layoutSplitMain.llSplitTypeRange);
                        break;
                    case SIZE:/*固定大小拆分--->显示固拆分布局*/
                        onSplitTypeClick(binding.layoutSplitMain.llSplitTypeSize);
                        break;
                    case PAGES:/*单页拆分--->显示拆分单页*/
                        onSplitTypeClick(binding.layoutSplitMain.llSplitTypePageSingle);
                        break;
                    case DIRECTORY:/*目录拆分*/
                        onSplitTypeClick(binding.layoutSplitMain.llSplitTypeDir);
                        break;
                    case NONE:
                        break;
                }
            }

            @Override
            public void onPasswordRequired(EditText pdfPassword, TextView tips) {
                // When the password is refused, the typed text is selected for easy retyping and
                // the tip is shown.
                pdfPassword.setSelectAllOnFocus(true);
                pdfPassword.selectAll();
                tips.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                // Cancelling only closes the dialog, so the mode is not applied.
                passwordDialog.dismiss();
            }
        });
        passwordDialog.setCancelable(false);
        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.show();
    }

    /*调整列表高度*/
    public final void adjustListHeight() {
        DisplayHelper.makeStatusBarTranslucent(this);
        ViewGroup.LayoutParams layoutParasm = binding.llListView.getLayoutParams();
        layoutParasm.height = DisplayHelper.getStatusBarHeight(this);
        binding.llListView.setLayoutParams(layoutParasm);
    }


    public final void checkVipAndSplit() {
        // Users without VIP and with no trials left for "Split" are sent to the pay screen.
        // Everyone else goes on to startSplitIfReady.
        if (!VipHelper.isVip() && TrialCountManager.getInstance().getCount("Split") <= 0) {
            PayVIPActivity.launch(this, "Split", "trial", false);
        } else {
            startSplitIfReady();
        }
    }

    /**
     * Called only after checkFilesReadable returned true, so total is positive here. It stores the
     * mode, then sets up that mode's panel and the start button.
     */
    public final void applySplitType(SplitType splitType) {
        this.splitType = splitType;
        switch (splitType) {
            case NONE:
                updateDirectorySelection(false);
                setStartEnabled(false);
                break;
            case SIZE:/*固定大小拆分--->显示固拆分布局*/
                File file = FileHelper.getFile(pdfs.get(0).getFilePath());
                long contentSize = 0;
                if (file != null) {
                    contentSize = file.length();
                }
                if (contentSize > 0) {
                    // The default part size is the file length divided by the page count. Example:
                    // a 5,000,000-byte file with 10 pages gives 500,000, shown through formatSize.
                    // An empty or missing file shows only the fallback text and keeps the previous
                    // splitBySizeNumber.
                    long splitSize = contentSize / total;
                    splitBySizeNumber = splitSize;
                    binding.layoutSplitBySize.tvSplitSizeNum.setText(SplitSizeUtils.formatSize(splitSize));
                    binding.layoutSplitBySize.tvSplitSizeRange.setText(getString(R.string.split_desc_2) + SplitSizeUtils.formatSize(contentSize));
                } else {
                    binding.layoutSplitBySize.tvSplitSizeRange.setText(R.string.split_desc_5);
                }

                updateDirectorySelection(false);
                setStartEnabled(true);
                SlideAnimHelper.slideViews(true, binding.layoutSplitMain.llSplitMain, binding.layoutSplitBySize.llSplitBySize);
                binding.llListView.setBackgroundColor(Color.parseColor("#40D9D9D9"));

                break;
            case PAGES:/*单页拆分--->显示拆分单页*/
                binding.layoutSplitByPage.tvSplitFileRange.setText(getString(R.string.split_desc_1) + total);
                updateDirectorySelection(false);
                setStartEnabled(true);
                SlideAnimHelper.slideViews(true, binding.layoutSplitMain.llSplitMain, binding.layoutSplitByPage.llSplitByPage);
                binding.llListView.setBackgroundColor(Color.parseColor("#40D9D9D9"));
                break;
            case RANGE: /*自定义范围*/
                binding.layoutSplitByRange.tvSplitFileRange.setText(getString(R.string.split_desc_1) + total);
                updateDirectorySelection(false);
                setStartEnabled(true);
                SlideAnimHelper.slideViews(true, binding.layoutSplitMain.llSplitMain, binding.layoutSplitByRange.llSplitByRange);
                binding.llListView.setBackgroundColor(Color.parseColor("#40D9D9D9"));
                // Resets the list to one range covering every page. Indices are zero-based, so 12
                // pages gives (0, 11).
                ranges.clear();
                ranges.add(new PageRange(0, total -1));
                if (rangeAdapter != null) {
                    rangeAdapter.notifyDataSetChanged();
                }
                break;
            // Directory mode has no panel of its own: it only highlights its row and enables
            // start.
            case DIRECTORY:/*目录拆分*/
                updateDirectorySelection(true);
                setStartEnabled(true);
                break;
            case SELECT:/*选择页面*/
                binding.layoutSplitBySelect.tvSplitFileSelect.setText(getString(R.string.split_desc_3) + "0");
                updateDirectorySelection(false);
                // Start stays off until onItemClick counts at least one selected page.
                binding.splitStart.setEnabled(false);
                SlideAnimHelper.slideViews(true, binding.layoutSplitMain.llSplitMain, binding.layoutSplitBySelect.llSplitBySelect);
                binding.llListView.setBackgroundColor(Color.parseColor("#40D9D9D9"));

                initSelectList();
                break;
        }

    }

    /*更新目录拆分高亮*/
    public final void updateDirectorySelection(boolean directory) {
        binding.layoutSplitMain.llSplitTypeDir.setSelected(directory);
        binding.layoutSplitMain.cbSplitTypeDirContent.setChecked(directory);
        binding.layoutSplitMain.tvSplitTypeDirContent.setSelected(directory);
        binding.layoutSplitMain.tvSplitTypeDirContent.setTypeface(Typeface.defaultFromStyle(directory ? Typeface.BOLD : Typeface.NORMAL));

    }

    public final void setStartEnabled(boolean enable) {
        binding.splitStart.setEnabled(enable);
    }

    /**
     * pdfs is created here even when the intent is null, in which case it stays empty and
     * startSplitIfReady does nothing.
     */
    @Override
    public void loadData() {
        pdfs = new ArrayList<>();
        /*固定大小拆分数据*/
        for (int i = 1; i < 1000; i++) {
            sizeItem.add(i);
        }

        Intent intent = getIntent();
        if (intent != null) {
            filePath = intent.getStringExtra("open_pdf_path");
            if (filePath == null || filePath.equals("")) {
                // With no path there is nothing to split, so the screen closes.
                finish();
                return;
            }
            // The file starts with an empty password. It goes both into the local list and into
            // the shared store, which is emptied first and which switchSplitTab clears.
            PDF pdf = new PDF(filePath, "");
            pdfs.add(pdf);
            SplitTaskStore.getInstance().getPdfs().clear();
            SplitTaskStore.getInstance().getPdfs().add(pdf);
        }


        sizeOption.add(SizeUnit.KB);
        sizeOption.add(SizeUnit.MB);
        sizeOption.add(SizeUnit.GB);

    }

    /**
     * The footer's add button appends a range covering every page; the user then narrows it with
     * the start and end pickers.
     */
    private void onAddAllRanges(View v) {
        rangeAdapter.addRange(new PageRange(0, total - 1));

    }

    /**
     * The picker callbacks read ranges.get(position - 1), so the adapter position is one more than
     * the range's index in ranges.
     */
    private void onRangeItemChildClick(SuperBaseAdapter parent, View v, int position) {
        switch (v.getId()) {
            case R.id.iv_remove_range:/*删除范围item*/
                rangeAdapter.removeRange(position);
                break;
            case R.id.tvRangeStart:/*设置开始范围--->选择page数字*/
                // The page list is rebuilt as 1..total before each picker so the callback indexes
                // match the pages shown.
                pageItem.clear();
                for (int i = 1; i <= total; i++) {
                    pageItem.add(i);
                }
                OptionsDialog optionsPickerView = new OptionsDialogBuilder(this, (options1, options2, options3, v1) -> {
                    onStartPageSelected(position, options1, options2, options3, v1);
                }).build();
                optionsPickerView.setData(pageItem);
                optionsPickerView.show();
                break;
            case R.id.tvRangeEnd:/*设置结束范围*/
                pageItem.clear();
                for (int i = 1; i <= total; i++) {
                    pageItem.add(i);
                }
                OptionsDialog optionsPickerView2 = new OptionsDialogBuilder(this, (options1, options2, options3, v12) -> {
                    onEndPageSelected(position, options1, options2, options3, v12);
                }).build();
                optionsPickerView2.setData(pageItem);
                optionsPickerView2.show();
                break;
        }
    }

    /**
     * The picked 1-based page is accepted if it is not before the start page. Example: a start
     * index of 3 (page 4) accepts page 4, stored as end 3 for a one-page range, and rejects page
     * 3. The value is stored minus one to stay zero-based.
     */
    private void onEndPageSelected(int position, int options1, int options2, int options3, View v12) {
        PageRange oldRange = ranges.get(position - 1);
        int oldStart = oldRange.getStart();
        Integer endPage = pageItem.get(options1);
        if (endPage < oldStart + 1) {
            /*提示不可以出现这个页码，结束页码需要大于开始页码*/
            new TipToast(this, "结束页码需要大于开始页码").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        } else {
            oldRange.setEnd(endPage - 1);
            rangeAdapter.updateRange(oldRange, position);
        }
    }

    /**
     * The mirror rule: the picked page must not be after the end page. Example: an end index of 7
     * (page 8) accepts page 8, stored as start 7, and rejects page 9.
     */
    private void onStartPageSelected(int position, int options1, int options2, int options3, View v1) {
        PageRange oldRange = ranges.get(position - 1);
        int oldEnd = oldRange.getEnd();
        Integer startPage = pageItem.get(options1);
        if (startPage > oldEnd + 1) {
            /*提示不可以出现这个页码，开始页码需要小于结束页码*/
            new TipToast(this, "开始页码需要小于结束页码").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        } else {
            oldRange.setStart(startPage - 1);
            rangeAdapter.updateRange(oldRange, position);
        }
    }


    /*拆分大小*/
    private void showSizePicker(View v) {
        OptionsDialog optionsPickerView = new OptionsDialogBuilder(this, (options1, options2, options3, v1) -> {
            onSizeSelected(options1, options2, options3, v1);
        }).build();
        optionsPickerView.setOptions(sizeItem, sizeOption, null);
        optionsPickerView.show();

    }

    /**
     * SplitSizeUtils combines the number and the unit, and the result is compared with the file's
     * length. A larger size shows a toast and keeps the previous value; an equal size is accepted.
     * The label shows the number followed by unit.name().
     */
    private void onSizeSelected(int options1, int options2, int options3, View v) {
        Integer sizeNumber = sizeItem.get(options1);
        SizeUnit unit = sizeOption.get(options2);
        long splitSize = SplitSizeUtils.computeSize(sizeNumber, unit);
        long fileSize = new File(filePath).length();
        if (splitSize > fileSize) {
            /*显示文件大小不合适*/
            new TipToast(this, "固定拆分大小需要小于文件大小").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        } else {
            splitBySizeNumber = splitSize;
            binding.layoutSplitBySize.tvSplitSizeNum.setText(sizeNumber + unit.name());
        }
    }

    /*
     * 拆分页面选择
     * */
    private void showPageNumberPicker(View v) {
        pageItem.clear();
        for (int i = 1; i <= total; i++) {
            pageItem.add(i);
        }
        OptionsDialog optionsPickerView = new OptionsDialogBuilder(this, (options1, options2, options3, v1) -> {
            onPageNumberSelected(options1, options2, options3, v1);
        }).build();
        optionsPickerView.setData(pageItem);
        optionsPickerView.show();

    }

    /**
     * The chosen number goes into the label as plain digits. showProgressAndSplit later parses
     * that label with Integer.parseInt, so it must stay numeric.
     */
    private void onPageNumberSelected(int options1, int options2, int options3, View v) {
        Integer fixPageItem = pageItem.get(options1);
        binding.layoutSplitByPage.tvSplitPageContentNum.setText(String.valueOf(fixPageItem));
    }

    /**
     * Subtracting one turns the adapter position into a page index, the same offset used for
     * ranges. The counter label and the start button follow the number of selected pages, and
     * start is enabled only when it is above zero.
     */
    @Override
    public void onItemClick(View view, int position) {
        ThumbnailAdapter adapter = thumbnailAdapter;
        adapter.toggleSelection(position - 1);

        int count = adapter.countSelected();
        String selectText = getString(R.string.split_desc_3) + count;
        binding.layoutSplitBySelect.tvSplitFileSelect.setText(selectText);
        binding.splitStart.setEnabled(count > 0);

    }

    /**
     * Inside a mode panel, back only slides to the main panel. On the main panel or in directory
     * mode, switchSplitTab clears the store and finishes, and the default back handling also runs.
     */
    @Override
    public void onBackPressed() {
        boolean shouldSwitch = splitType != SplitType.NONE && splitType != SplitType.DIRECTORY;
        switchSplitTab(splitType);
        if (!shouldSwitch) {
            super.onBackPressed();
        }
    }

    /**
     * Flags that carry the progress dialog's outcome until this activity is resumed.
     */
    public boolean pendingResult = false, openMainOnResume = false;

    /**
     * Set by the progress dialog. It is acted on at once if this activity is in the foreground,
     * otherwise in onResume; both flags are cleared first.
     */
    private void markResultPending(boolean openMainOnResume) {
        pendingResult = true;
        this.openMainOnResume = openMainOnResume;
        // Only the RESUMED state passes this check, so a paused or stopped activity defers the
        // work to onResume.
        if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            handlePendingResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handlePendingResult();
    }

    /**
     * pendingResult is cleared first, so a later onResume does not repeat the action. With
     * openMainOnResume set, MainActivity is opened with the is_function extra; otherwise the toast
     * text depends on PDFHandleService.succeeded.
     */
    private void handlePendingResult() {
        if (pendingResult) {
            pendingResult = false;
            if (openMainOnResume) {
                openMainOnResume = false;
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.putExtra("is_function", true);
                context.startActivity(mainIntent);
            } else {
                String msg = PDFHandleService.succeeded.get() ? "取消成功" : "任务失败";
                new TipToast(context, msg).show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }
    }

    /**
     * The dialog reports its outcome through markResultPending. The executor task re-runs
     * checkFilesReadable, which refreshes total and may post the password prompt again. Only a
     * true result starts a split.
     */
    public void showProgressAndSplit() {

        /*加载框*/
        exportShareDialog = new TaskProgressDialog(this, getLayoutInflater(), this::markResultPending);
        exportShareDialog.show("PDF拆分中，请耐心等待...");
        exportShareDialog.startTask();

        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object doInBackground() {
                if (checkFilesReadable(splitType)) {
                    switch (splitType) {
                        case SIZE:
                            // The size split uses the value from applySplitType or onSizeSelected.
                            MyApplication.getInstance().startSplitBySize(splitBySizeNumber);
                            break;
                        case PAGES:
                            // The page count is parsed from the label written by
                            // onPageNumberSelected.
                            MyApplication.getInstance().startPdfHandleServiceAt(Integer.parseInt(binding.layoutSplitByPage.tvSplitPageContentNum.getText().toString()));
                            break;
                        case RANGE:
                            // The store's entries are emptied before copying, so the split sees
                            // exactly the current ranges.
                            SplitTaskStore.getInstance().getEntries().clear();
                            for (PageRange next : ranges) {
                                SplitTaskStore.getInstance().getEntries().add(next);
                            }
                            MyApplication.getInstance().startPdfSplit(splitType);
                            break;
                        case SELECT:
                            /*选择页面--自动开始执行拆分任务*/
                            if (pdfDocument != null) {
                                MyApplication.getInstance().startPdfPageOperation(pdfDocument, thumbnailAdapter.getSelectedIndexes());
                            }
                            break;
                        case DIRECTORY:
                            // Directory split works from the shared PDF list filled in loadData.
                            MyApplication.getInstance().startPdfSplit(splitType);
                            break;
                        default:
                            break;
                    }
                }
                return super.doInBackground();
            }
        });
    }

}
