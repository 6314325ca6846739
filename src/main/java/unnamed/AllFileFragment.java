/*
 * Lists PDF items in a paged vertical list while storage is scanned in the background. onLoad
 * calls readArguments, which sizes pages from the page_height argument and starts scanFilesAsync;
 * that task fills displayFiles off the UI thread and then posts message 1, so onDataReady runs on
 * the main looper. onDataReady wraps displayFiles in a PageManager, puts the first page into the
 * adapter and wires clicks and next-page loading. Later pages come from bindLoadMore, which waits
 * until the pager has another page or loadFinished is set. scanTree and the Android/data helpers
 * add results from extra document trees, and only the "pdf" status creates a scanner.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.FragmentAllfileBinding;
import com.jx.pdfreaderedit.selelct.PdfSelectActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通用全部文件Fragment
 * @param <T> 文件类型
 */
public class AllFileFragment<T extends BaseFileItem> extends BaseFragment<FragmentAllfileBinding> {
    /**
     * 状态，如pdf
     */
    public String status;
    /**
     * Height in pixels of the list area, read from the page_height argument; both spanCount and
     * the page size are derived from it.
     */
    public int pageHeight;

    public boolean firstLoad = true; // 是否首次加载数据
    /**
     * Number of 93dp rows that fit in pageHeight; readArguments sets the scan limit to (spanCount
     * + 1) * 4 from it.
     */
    public int spanCount;

    /**
     * Static, so every instance of this fragment shares it; onDataReady sets it and nothing in
     * this class clears it.
     */
    public static boolean dataLoaded; // 数据是否已经加载完成
    public int loadingCount; // 加载计数，加载开始加1，结束减1

    /**
     * Handed to itemAdapter in initLists as its initial backing list.
     */
    public List<T> files;
    /**
     * Target of the background scan; onDataReady wraps it in a PageManager, so pages are cut from
     * whatever the scan has appended so far.
     */
    public List<T> displayFiles; // 展示用数据
    public ItemSelectAdapter<T> itemAdapter;
    public FileListener<T> fileListener;
    public BookmarkAdapterListener itemListener;
    /**
     * Created by onDataReady and null until then, so scanTree must not finish before the first
     * onDataReady.
     */
    public PageManager<T> pager;
    // 最近打开的文件列表
    public List<PdfItem> recentFiles = AppConfig.getInstance().getRecentFiles();
    /**
     * Last page fetched by the next-page task, kept here so that task's onSuccess can add it to
     * the adapter.
     */
    public List<PdfItem> pdfItems = new ArrayList<>();
    /**
     * Sibling fragments; loadFragments expects a MineFileFragment at index 1 and a
     * FileBrowserFragment at index 2.
     */
    public List<Fragment> fragments;
    public ImageView ivEmpty;

    // 用于标记消息是否已发送，避免重复发送
    public boolean messagePosted = false;
    /**
     * Set when the scan task finishes, canceled or not; the next-page wait in bindLoadMore loops
     * until this is true or a page is ready. readArguments resets it for each new scan.
     */
    public boolean loadFinished = false;
    /**
     * Bound to the main looper, so message 1 runs onDataReady on the UI thread even when it is
     * sent from scan code.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                onDataReady();
            }
        }
    };


    /**
     * Collaborators are stored before initLists runs, because the adapter built there takes
     * context.
     */
    public AllFileFragment(Context context, BookmarkAdapterListener listener, List<Fragment> fragments, FileListener<T> fileListener) {
        this.context = context;
        this.fileListener = fileListener;
        this.itemListener = listener;
        this.fragments = fragments;
        initLists();
    }

    /**
     * 打开权限引导弹窗
     *
     * @param hintView 提示视图
     * @param view     被点击的视图
     */
    private void openPermissionGuide(TextView hintView, View view) {
        new DataPermissionDialog(getContext(), getActivity(), hintView).show();
    }

    /**
     * 重新加载其他Fragment
     *
     * @param fragments Fragment列表
     */
    public void loadFragments(List<Fragment> fragments) {
        ((MineFileFragment) fragments.get(1)).setLoading(true);
        ((FileBrowserFragment) fragments.get(2)).loadFileList(true);
    }

    /**
     * 添加Android/Data下的文件到列表
     *
     * @param list 文件列表
     */
    public void addAndroidDataFiles(List list) {
        // Results go into a temporary list and are copied into list one by one; the cancel flag is
        // checked after the scan and after each copy, so at most one item is added once
        // cancellation is seen.
        List tmpFiles = new ArrayList<>();
        AppDataScanner scanner = null;
        // Only the "pdf" status picks a scanner; any other value leaves it null and adds nothing,
        // while a null status makes the String switch throw NullPointerException.
        switch (this.status) {
            case "pdf":
                scanner = new AppDataScanner<PdfItem>(getContext(), PdfItem.class);
                break;
        }
        if (scanner != null) {
            // Scans the Android/data folder of primary external storage through its Storage Access
            // Framework tree URI.
            scanner.scanPdfs(this.context, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"), tmpFiles);
        }
        if (AppConfig.getInstance().isCanceled()) return;
        for (int i = 0; i < tmpFiles.size(); i++) {
            list.add(tmpFiles.get(i));
            if (AppConfig.getInstance().isCanceled()) return;
        }
    }

    /**
     * 添加Data目录下的文件夹到列表
     *
     * @param list 文件列表
     */
    public void addDataFolders(List list) {
        // Same pattern as addAndroidDataFiles but with scanFolders, and the cancel flag is checked
        // before each copy, so nothing more is added once it is set.
        List tmpFiles = new ArrayList<>();
        AppDataScanner scanner = null;
        switch (this.status) {
            case "pdf":
                scanner = new AppDataScanner<PdfItem>(getContext(), PdfItem.class);
                break;
        }
        if (scanner != null) {
            scanner.scanFolders(this.context, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"), tmpFiles);
        }
        for (int i = 0; i < tmpFiles.size(); i++) {
            if (AppConfig.getInstance().isCanceled()) return;
            list.add(tmpFiles.get(i));
        }
    }

    /**
     * 添加PDF文件到列表
     *
     * @param list 文件列表
     */
    public void addPdfFiles(List list) {
        // Uses scanFiles on the same Android/data tree, with the cancel check before each copy.
        List tmpFiles = new ArrayList<>();
        AppDataScanner scanner = null;
        switch (this.status) {
            case "pdf":
                scanner = new AppDataScanner<PdfItem>(getContext(), PdfItem.class);
                break;
        }
        if (scanner != null) {
            scanner.scanFiles(this.context, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"), tmpFiles);
        }
        for (int i = 0; i < tmpFiles.size(); i++) {
            if (AppConfig.getInstance().isCanceled()) return;
            list.add(tmpFiles.get(i));
        }
    }

    /**
     * 给指定区间文本着色
     *
     * @param text  原始文本
     * @param color 颜色
     * @param start 起始位置
     * @param end   结束位置
     * @return 着色后的富文本
     */
    public final SpannableString colorText(String text, int color, int start, int end) {
        // 创建一个 SpannableString
        SpannableString spannableString = new SpannableString(text);

        // 创建一个 ForegroundColorSpan 并设置颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        // 设置需要变色的部分
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // SPAN_EXCLUSIVE_INCLUSIVE keeps the color off text inserted at start but extends it over
        // text inserted at end; start and end must lie within text or setSpan throws.
        return spannableString;
    }


    /**
     * 读取参数并扫描文件
     */
    public final void readArguments() {
        // Every call starts a fresh scan: the flags are reset first, so a loadFinished or
        // messagePosted left by an earlier scan cannot end the page wait early or suppress the
        // data-ready message.
        Bundle bundle = getArguments();
        AppConfig.getInstance().setScanning(false);
        loadFinished = false;
        messagePosted = false;
        // Without a bundle neither status nor the sizes are set and no scan starts.
        if (bundle != null) {
            this.status = bundle.getString("status");
            binding.fgLoading.getRoot().setVisibility(View.VISIBLE);
            this.pageHeight = bundle.getInt("page_height");
            // Integer division: if pageHeight is 1860 px and 93dp converts to 279 px, spanCount is
            // 6 and the scan limit becomes (6 + 1) * 4 = 28.
            this.spanCount = pageHeight / UiUtils.dipToPx(context, 93.0F);
            AppConfig.getInstance().setScanLimit((spanCount + 1) * 4);
            // Same formula bindPager gives the pager: with 68dp at 204 px, 1860 / 204 = 9, plus
            // one gives pages of 10 items.
            AppConfig.getInstance().setPageSize((pageHeight / UiUtils.dipToPx(context, 68.0F) + 1));
            AppConfig.getInstance().resetScan();
            switch (this.status) {
                case "pdf":
                    scanFilesAsync(new ScanProgress<>(context), displayFiles, fragments);
                    break;
            }
        }
    }


    /**
     * 异步扫描文件
     *
     * @param context   扫描进度对象
     * @param list      显示文件列表
     * @param fragments Fragment列表
     * @param <T>       文件类型
     */
    public final <T extends BaseFileItem> void scanFilesAsync(Object context, List<T> list, List<Fragment> fragments) {
        // The task's Boolean result tells onSuccess whether the scan ran to the end (true) or was
        // canceled (false).
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Boolean>() {

            @Override
            public Boolean call() {
                // updateFiles fills list and receives the load-more listener, whose callbacks post
                // the data-ready message; the parameter named context is this ScanProgress object.
                if (context instanceof ScanProgress) {
                    ((ScanProgress<T>) context).updateFiles(list, createLoadMoreListener(list), fragments, fileListener.getCallback());
                }
                // Below API 30 this block is skipped and the task reports success even if
                // canceled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The parameter named context shadows the field, so the outer instance is
                    // named explicitly.
                    if (FileUtils.hasAndroidDataPermission(AllFileFragment.this.context)) {
                        addAndroidDataFiles(list);
                        addPdfFiles(list);
                        addDataFolders(list);
                    }
                    if (AppConfig.getInstance().isCanceled()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                // False means the scan was canceled: nothing is posted and the progress bar stays,
                // but loadFinished is set so the next-page wait can end.
                if (!result) {
                    loadFinished = true;
                    return;
                }
                // Prevents a second onDataReady when a load-more callback already posted message 1
                // during the scan.
                if (!messagePosted) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessage(message);
                    messagePosted = true;
                }
                Log.d(TAG, "onMainThread: " + itemAdapter.getDataCount());
                binding.progressbarView.setVisibility(View.GONE);
                // Sibling tabs are reloaded only after a scan that was not canceled.
                loadFragments(fragments);
                loadFinished = true;
            }
        });

    }

    /**
     * 创建加载更多监听器
     *
     * @param files 文件列表
     * @param <T>   文件类型
     * @return 加载更多监听器
     */
    public final <T> OnLoadMoreListener createLoadMoreListener(final List<T> files) {

        return new OnLoadMoreListener() {
            @Override
            public void onLoad(int loadCount) {
                // Posts message 1 on every callback, so each one runs onDataReady again; setting
                // messagePosted stops the end of scanFilesAsync from posting yet another.
                Message message = handler.obtainMessage(1);
                handler.sendMessage(message);
                messagePosted = true;
            }
        };
    }


    /**
     * 初始化显示数据列表等
     */
    public void initLists() {
        // files becomes the adapter's list below, while displayFiles stays separate as the scan
        // target the pager reads.
        this.files = new ArrayList<>();
        // The scan appends on a worker thread while the pager reads on the main thread.
        this.displayFiles = Collections.synchronizedList(new ArrayList<>());
        // Raised by onLoadStarted and lowered by onLoadFinished.
        loadingCount = 0;
        itemAdapter = new ItemSelectAdapter<>(context, files);
    }

    /**
     * 更新权限提示栏
     */
    public void updatePermissionBar() {
        // The bar is shown first; the branches then decide whether its hint or the whole bar is
        // hidden.
        binding.topDialog.getRoot().setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Without Android/data access the hint becomes a tap target that opens the permission
            // guide dialog.
            if (!FileUtils.hasAndroidDataPermission(this.context)) {
                TextView textView = binding.topDialog.getRoot().findViewById(R.id.tv_skip);
                // The text has 19 characters, so the range 6 to 19 colors everything from the
                // seventh character to the end.
                textView.setText(colorText("找不到文件？去授权DATA目录访问权限", Color.parseColor("#FB3134"), 6, 19));
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(vv -> {
                    openPermissionGuide(textView, vv);
                });
            } else {
                TextView textView = binding.topDialog.getRoot().findViewById(R.id.tv_skip);
                textView.setVisibility(View.GONE);
            }
        } else {
            binding.topDialog.getRoot().setVisibility(View.GONE);
        }
    }


    /**
     * 扫描指定树形URI下的文件，并加入到item列表
     *
     * @param uri 树形URI
     */
    public void scanTree(Uri uri) {
        // Loading stays visible and the empty view hidden until onSuccess decides again.
        showLoading(true);
        binding.fgFileNo.getRoot().setVisibility(View.GONE);
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            private final List scanned = new ArrayList<>();

            @Override
            public Object call() {
                AppDataScanner tempScanner = null;
                // For statuses other than "pdf" nothing is scanned and onSuccess only re-checks
                // whether the adapter is empty.
                switch (AllFileFragment.this.status) {
                    case "pdf":
                        tempScanner = new AppDataScanner<PdfItem>(AllFileFragment.this.context, PdfItem.class);
                }
                if (tempScanner != null) {
                    // Results are collected in a local list and moved into the adapter's own list
                    // in onSuccess, where the adapter is notified.
                    tempScanner.scanFolders(getContext(), uri, scanned);
                    // Results land in scan order: folders, then files, then PDFs.
                    tempScanner.scanFiles(getContext(), uri, scanned);
                    tempScanner.scanPdfs(getContext(), uri, scanned);
                }
                return super.call();

            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                itemAdapter.getItems().addAll(scanned);
                itemAdapter.notifyDataSetChanged();
                // Needs the pager created by onDataReady; it is pointed at the adapter's full list
                // so later pages come from it.
                pager.setItems(itemAdapter.getItems());
                showLoading(false);
                if (itemAdapter.getDataCount() == 0) {
                    binding.fgFileNo.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.fgFileNo.getRoot().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 插入项到顶部
     *
     * @param item 文件项
     */
    public void insertItemAtTop(PdfItem item) {
        // A null adapter or item is skipped, but the list still scrolls to the top so an inserted
        // item is visible.
        if (itemAdapter != null && item != null) {
            itemAdapter.insertItem(0, item);
        }
        if (binding.cvBelongFg != null) {
            binding.cvBelongFg.scrollToPosition(0);
        }
    }


    /**
     * Passes payload 1 over the adapter's whole range so its payload-aware binding can update rows
     * partially; always returns true.
     */
    public boolean notifyItemsChanged() {
        BaseListAdapter adapter = getItemAdapter();
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getDataCount(), 1);
        }
        return true;
    }

    /**
     * 打开选择器
     *
     * @param type     类型
     * @param activity 调用对象
     */
    public void openSelector(String type, BaseBindingActivity activity) {
        // Only "pdf" is handled; recentFiles, a List<PdfItem>, is cast through the raw List to
        // List<T>.
        switch (type) {
            case "pdf":
                registerPresenter(activity, itemAdapter, (List<T>) (List) recentFiles);
                // The listener is stored on PdfSelectActivity and refreshes this adapter whenever
                // that activity invokes it.
                PdfSelectActivity.setSelectionListener(() -> {
                    notifyAdapterChanged();
                });
                break;
        }
    }

    /**
     * 通知适配器数据变化
     */
    private void notifyAdapterChanged() {
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * 显示加载中
     *
     * @param isLoading 是否加载中
     */
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            binding.fgLoading.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.fgLoading.getRoot().setVisibility(View.GONE);
        }

    }

    /**
     * Load started
     */
    public void onLoadStarted() {
        loadingCount++;

    }

    /**
     * Load finished
     */
    public void onLoadFinished() {
        loadingCount--;
    }

    @Override
    public void onLoad(Context context) {
        // Every load reruns readArguments and so restarts the scan.
        readArguments();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取 item 适配器
     *
     * @return item 适配器
     */
    public final BaseListAdapter getItemAdapter() {
        return itemAdapter;
    }

    /**
     * 读取 item 适配器
     *
     * @param activity 调用对象
     * @param adapter  item 适配器
     * @param list     数据列表
     */
    public void registerPresenter(BaseBindingActivity activity, BaseListAdapter adapter, List<T> list) {
        // Installs an empty anonymous Presenter on the activity.
        activity.setPresenter(new Presenter<Object>() {});
    }

    /**
     * 数据加载完成的回调方法
     */
    public final void onDataReady() {
        // Can run more than once, since load-more callbacks post message 1 too; each run binds a
        // new PageManager to the adapter.
        firstLoad = false;
        Log.d(TAG, "getData: 当前竖向已经装了多少数据" + this.displayFiles.size());
        switch (this.status) {
            case "pdf":
                // The pager reads displayFiles directly, so it sees items the scan keeps
                // appending; long clicks on the R.id.iv_item_more child are forwarded to
                // itemListener.
                bindPager(new PageManager<>(this.displayFiles), this.itemAdapter, R.id.iv_item_more);
                break;
        }
        dataLoaded = true;
    }

    public final void bindPager(PageManager<T> pageManager, BaseListAdapter adapter, int attachLayoutId) {
        this.pager = pageManager;
        // Page size repeats the readArguments formula: one more than the number of 68dp rows in
        // pageHeight.
        pageManager.setPageSize(pageHeight / UiUtils.dipToPx(context, 68.0F) + 1);

        // The application-wide lock guards taking the first page here and adding later pages in
        // bindLoadMore.
        synchronized (MyApplication.getInstance().getLock()) {
            adapter.setItems(pageManager.nextPage());
        }

        // With an empty first page only the empty view is shown; click handlers, the RecyclerView
        // and next-page loading are not set up.
        if (adapter.getDataCount() <= 0) {
            binding.fgFileNo.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.tvSelectAll.setEnabled(true);
            binding.fgFileNo.llNoFile.setVisibility(View.GONE);

            // 点击条目事件
            adapter.setOnItemClickListener(new BaseViewHolderHost.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView adapterView, View view, int position) {
                    if (itemListener != null) {
                        itemListener.onItemClick(adapter, position);
                    }
                }
            });
            // 点击更多选项事件
            adapter.setOnItemChildLongClickListener(attachLayoutId, new BaseViewHolderHost.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(RecyclerView adapterView, View view, int position) {
                    if (itemListener != null) {
                        // The long-clicked child view is passed on as an item child click.
                        itemListener.onItemChildClick(adapter, position, view);
                    }
                }
            });
            // The recycler receives the adapter only after the listeners are attached.
            setupRecycler(adapter);
            bindLoadMore(adapter, pager);
        }
        // Loading is hidden whether or not the first page had items.
        binding.fgLoading.getRoot().setVisibility(View.GONE);
    }

    public final void setupRecycler(BaseListAdapter adapter) {
        // 列表
        RecyclerView recyclerView = binding.cvBelongFg;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A cache size of 0 sends off-screen rows straight to the recycled pool, so returning rows
        // are rebound.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that adapter changes do not resize the list itself, so it can skip a
        // full relayout for them.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * 绑定下一页加载
     *
     * @param adapter     item 适配器
     * @param pageManager 分页管理
     */
    public final void bindLoadMore(BaseListAdapter adapter, PageManager pageManager) {
        adapter.setOnNextPageListener(new OnNextPageListener() {
            @Override
            public void onNextPage(int position) {
                // The loading view stays up until the page has been added.
                binding.fgLoading.getRoot().setVisibility(View.VISIBLE);
                TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                    @Override
                    public Object call() {
                        // 等待下一页数据就绪或扫描结束
                        while (!pageManager.hasNextPage() && !loadFinished) {
                        }
                        // Reached when a page is ready or the scan has ended; the page is kept in
                        // pdfItems for onSuccess.
                        pdfItems = pageManager.nextPage();
                        for (int i = 0; i < pdfItems.size(); i++) {
                            Log.d(TAG, "run: " + pdfItems.get(i).getName());
                        }
                        return super.call();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Added under the same lock bindPager uses for the first page.
                        synchronized (MyApplication.getInstance().getLock()) {
                            adapter.addItems(pdfItems);
                        }
                        binding.fgLoading.getRoot().setVisibility(View.GONE);
                        // Clearing the loading-more flag lets the adapter request the next page
                        // again.
                        adapter.setLoadingMore(false);
                    }
                });
            }
        });
    }

    @Override
    public void bindViews(View view) {
        // The permission bar is set up only on API 30 through 32.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            updatePermissionBar();
        }
        if (getActivity() != null) {
            // ivEmpty is looked up in the host activity's layout, not in this fragment's view.
            ivEmpty = getActivity().findViewById(R.id.iv_empty);
        }
    }
}
