/*
 * Activity that lets the user pick PDF files from three tabbed lists (all files, my files, phone
 * storage) and then either opens a tapped file for editing, splitting or converting, or, in merge
 * mode, toggles it in a shared selection of at most ten files that feeds the combine screen.
 * Shared state lives in the AppConfig singleton: its mode picks the merge or single-action layout,
 * its selected-item list drives the count badge, the next button and the selection dialog, and its
 * tab key records which list is showing. initViews sets up the title bar and clears caches, and
 * loadData builds the three fragments with a computed page height and links the TabLayout to the
 * ViewPager. onResume patches the lists after returning from another screen, and item taps arrive
 * through the two listener factories, which switch on the status string from the launching Intent.
 */
package com.jx.pdfreaderedit.selelct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.activity.CombineActivity;
import com.jx.pdfreaderedit.activity.PDFConvertActivity;
import com.jx.pdfreaderedit.activity.PDFSplitActivity;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityPdfSelectBinding;
import com.jx.pdfreaderedit.pdf.PDFActivity;
import com.jx.pdfreaderedit.search.AllEasySearchActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.AllFileFragment;
import unnamed.AppConfig;
import unnamed.BaseListAdapter;
import unnamed.BaseSelectAdapter;
import unnamed.BindingDialog;
import unnamed.BookmarkAdapterListener;
import unnamed.CacheUtil;
import unnamed.FileBrowserFragment;
import unnamed.FileListener;
import unnamed.FileUtils;
import unnamed.ItemSelectAdapter;
import unnamed.MineFileFragment;
import unnamed.PdfItem;
import unnamed.PdfRegistry;
import unnamed.SelectDialog;
import unnamed.SelectPagerAdapter;
import unnamed.SelectionListener;
import unnamed.TaskExecutor;
import unnamed.TipToast;
import unnamed.UiUtils;

public class PdfSelectActivity extends BaseBindingActivity<ActivityPdfSelectBinding> {
    //页面标题
    public String[] tabTitles = new String[]{"所有文件", "我的文件", "手机存储"};
    /**
     * Pixel height of the display, read in loadData; combined with the ViewPager's on-screen top
     * and the tab bar height to size the pages and the selection dialog.
     */
    public int screenHeight;
    /**
     * Height of the tab bar; read again each time the selection popup opens.
     */
    public int titleHeight;

    /**
     * Action string from the launching Intent ("edit", "split", "convert" or "merge") that both
     * click listeners switch on; a value outside these makes a tap do nothing.
     */
    public String status;

    /**
     * Set to "search" just before the search screen opens, so onResume knows to refresh the
     * current tab; onResume resets it to empty every time it runs.
     */
    public String pendingAction="";
    public DisplayMetrics metrics;
    public AllFileFragment<PdfItem> allFragment;
    public MineFileFragment mineFragment;
    public FileBrowserFragment<PdfItem> systemFragment;
    /**
     * Shared by the all-files fragment and the storage browser; onResume adds newly created files
     * to its folder map so the browser can show them.
     */
    public FileListener<PdfItem> fileListener = new FileListener<>();
    /**
     * Static, so it is set from outside through setSelectionListener and is notified whenever the
     * selection dialog changes the selection.
     */
    public static SelectionListener selectionListener;
    /**
     * Whatever list AppConfig returned when the activity was constructed; refreshSelectionUi and
     * the storage listener read its size for the badge and the next button.
     */
    public List<PdfItem> selectedItems =  AppConfig.getInstance().getSelectedItems();

    public List<PdfItem> tempList = new ArrayList<>();

    public BindingDialog<?> dialog;

    @Override
    public int getLayoutId() {
        return 0;
    }

    public int pendingCount=0;

    /**
     * Path of the file last opened in the editor; onResume compares it with
     * MyApplication.pendingOpenPath to tell whether a different, new file must be inserted, then
     * clears it.
     */
    public String lastOpenedPath="";
    @Override
    public void initViews() {
        // The mode is stored in AppConfig by the caller; only "merge" shows the selection
        // controls, and every other mode hides them.
        boolean isMerge = AppConfig.getInstance().getMode().equals("merge");
        if (isMerge){
            binding.pdfSelectTitle.setText("选择文件");
            // The badge shows the count in brackets, e.g. 3 selected gives "(3)"; with none
            // selected the text is empty and the expand arrow is hidden.
            if (AppConfig.getInstance().getSelectedItems().size()==0){
                binding.hintSelectCountRight.setText("");
                binding.ivShowMoreBtn.setVisibility(View.GONE);
            }else {
                binding.hintSelectCountRight.setText("(" + AppConfig.getInstance().getSelectedItems().size() + ")");
                binding.ivShowMoreBtn.setVisibility(View.VISIBLE);
            }
            binding.selectPdf.setVisibility(View.VISIBLE);
            binding.nextPdf.setVisibility(View.VISIBLE);
        }else {
            binding.pdfSelectTitle.setText("选择文件");
            binding.selectPdf.setVisibility(View.GONE);
            binding.nextPdf.setVisibility(View.GONE);
        }
        // Clears pending background tasks and the cache before anything loads, which is why the
        // cache directory is ensured again on the next line.
        resetSelectionState();

        FileUtils.ensureDirectoryPath(getContext().getCacheDir().getAbsolutePath());

        adjustListHeight();
        // Next is enabled only when at least two files are selected; a single selection leaves it
        // disabled.
        binding.nextPdf.setEnabled(AppConfig.getInstance().getSelectedItems().size()>1);
        binding.nextPdf.setOnClickListener(this::openCombine);
        binding.btnAboutBack.setOnClickListener(this::onCloseClick);
        binding.searchBtn.setOnClickListener(this::openSearch);
        binding.selectPdf.setOnClickListener(this::showMergePopup);
    }

    /**
     * Marks combining in AppConfig before starting the combine screen and finishes this one;
     * unlike back or close, the selection in AppConfig is kept for the combine screen.
     */
    private void openCombine(View view) {
        Intent intent = new Intent(PdfSelectActivity.this, CombineActivity.class);
        // 标记状态
        AppConfig.getInstance().setCombining(true);
        startActivity(intent);
        finish();
    }
    /**
     * Forwards the original status extra so the search screen applies the same action, and records
     * the pending action so onResume refreshes the list on return.
     */
    private void openSearch( View view) {
        pendingAction = "search";
        Intent intent = new Intent(PdfSelectActivity.this,AllEasySearchActivity.class);
        intent.putExtra("status",getIntent().getStringExtra("status"));
        startActivity(intent);
    }
    /**
     * With no selection only a toast is shown. Otherwise the dialog height is screenHeight minus
     * the ViewPager's top, the tab bar and 55dp; e.g. 2000 - 300 - 120 - 165 (55dp at density 3) =
     * 1415 px.
     */
    private void showMergePopup( View view) {
        if (AppConfig.getInstance().getSelectedItems().size()<=0){
            new TipToast(getContext(), "你暂时未选择任何文件").show(1000, Gravity.CENTER);
            return;

        }
        int[] position = new int[2];
        binding.listContent.getLocationOnScreen(position);
        titleHeight = binding.titleText.getHeight();
        List<PdfItem> selectedList = AppConfig.getInstance().getSelectedItems();
        SelectDialog<PdfItem> selectDialog = new SelectDialog<>(AppConfig.getInstance().getSelectedItems(), getContext(), screenHeight - position[1] - titleHeight - UiUtils.dipToPx(getContext(), 55.0F), new SelectDialog.SelectionChangeListener() {
            @Override
            public void onSelectionChanged() {
                // selectedList was fetched when the popup opened; the badge, arrow and next button
                // are recomputed from its size after each change made in the dialog.
                if (selectedList.size()==0){
                    binding.hintSelectCountRight.setText("");
                    binding.ivShowMoreBtn.setVisibility(View.GONE);
                }else{
                    binding.hintSelectCountRight.setText("("+selectedList.size()+")");
                    binding.ivShowMoreBtn.setVisibility(View.VISIBLE);
                }
                binding.nextPdf.setEnabled(AppConfig.getInstance().getSelectedItems().size()>1);
                // Lets the external listener redraw the lists after items are removed in the
                // dialog.
                selectionListener.onItemSelected();

            }

            @Override
            public void onAllCleared() {
                selectionListener.onItemSelected();
                if (selectedList.size()==0){
                    binding.hintSelectCountRight.setText("");
                    binding.ivShowMoreBtn.setVisibility(View.GONE);
                }else {
                    binding.hintSelectCountRight.setText("("+selectedList.size()+")");
                    binding.ivShowMoreBtn.setVisibility(View.VISIBLE);
                }

                // After everything is cleared fewer than two items remain, so next is disabled
                // directly.
                binding.nextPdf.setEnabled(false);
            }
        });
        selectDialog.show();

        dialog = selectDialog.getDialog();

        dialog.show();
    }

    /**
     * Stored in a static field, so the listener outlives any single instance of this screen.
     */
    public static void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    private void onCloseClick(View view) {
        clearSelectionAndFinish();
    }

    /**
     * Remembers the opened path so onResume can tell the edited file apart from a newly produced
     * one.
     */
    public void openPdfEdit(ItemSelectAdapter<PdfItem> adapter, int position) {
        Intent intent = new Intent(this.getActivity(), PDFActivity.class);
        intent.putExtra("open_pdf_path", adapter.getItem(position).getPath());
        lastOpenedPath = adapter.getItem(position).getPath();
        startActivity(intent);
    }

    /**
     * Decides from the item's current flag: a selected item is removed from AppConfig; an
     * unselected one is added unless ten are already selected, in which case a toast shows and
     * nothing changes. The flag is flipped only after AppConfig is updated.
     */
    public void toggleItemSelection(ItemSelectAdapter<PdfItem> adapter, int position) {
        PdfItem item = adapter.getItem(position);
        if (item.isSelected()) {
            AppConfig.getInstance().removeSelected(item);
            allFragment.notifyItemsChanged();
        } else {
            if (AppConfig.getInstance().getSelectedItems().size()>=10){
                new TipToast(context, "选择的文件不能超过10个").show(1000, Gravity.CENTER);
                return;
            }
            AppConfig.getInstance().addSelected(item);
            allFragment.notifyItemsChanged();
        }
        // Requests the preview again only when one already exists.
        if (item.getPreview() != null) {
            loadPreview(item);
        }
        item.setSelected(!item.isSelected());
        // Payload 1 asks the adapter to rebind only this row rather than the whole list.
        adapter.notifyItemChanged(position, 1);
        if (AppConfig.getInstance().getSelectedItems().size()==0){
            binding.hintSelectCountRight.setText("");
            binding.ivShowMoreBtn.setVisibility(View.GONE);
        }else {
            binding.hintSelectCountRight.setText("("+AppConfig.getInstance().getSelectedItems().size()+")");
            binding.ivShowMoreBtn.setVisibility(View.VISIBLE);
        }
        binding.nextPdf.setEnabled(AppConfig.getInstance().getSelectedItems().size()>1);

    }

    public void loadPreview(PdfItem item) {
        item.getPreview();
    }

    /**
     * Clears the shared selection before finishing so the next visit starts empty; both the close
     * button and back use it.
     */
    public void clearSelectionAndFinish() {
        AppConfig.getInstance().getSelectedItems().clear();
        this.finish();
    }

    /**
     * Resets shared state for a fresh selection session: drops queued tasks, marks selection
     * active and deletes cached files.
     */
    public void resetSelectionState() {
        TaskExecutor.getInstance().clear();
        AppConfig.getInstance().setSelectionActive(true);
        CacheUtil.clearAllCache(this);
    }

    /**
     * Same badge and next-button rules as the listeners, read from the selectedItems field; called
     * after a search refresh in merge mode.
     */
    public final void refreshSelectionUi() {
        binding.nextPdf.setEnabled(selectedItems.size() > 1);
        if (selectedItems.size() == 0) {
            binding.hintSelectCountRight.setText("");
            binding.ivShowMoreBtn.setVisibility(View.GONE);
        } else {
            binding.hintSelectCountRight.setText("(" + selectedItems.size() + ")");
            binding.ivShowMoreBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the status bar transparent and sets llListView to exactly the status bar's height
     * beneath it.
     */
    public final void adjustListHeight() {
        UiUtils.makeStatusBarTransparent(this);
        ViewGroup.LayoutParams params = binding.llListView.getLayoutParams();
        params.height = UiUtils.getStatusBarHeight(this);
        binding.llListView.setLayoutParams(params);
    }

    @Override
    public void loadData() {
        // The status extra is stored both here and in AppConfig, which the search screen and
        // fragments can read.
        Intent intent = getIntent();
        if (intent!=null){
            this.status = intent.getStringExtra("status");
        }
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        // Without a WindowManager the metrics stay at their defaults, so screenHeight is 0.
        if (manager != null) manager.getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        int[] position = new int[2];
        AppConfig.getInstance().setStatus(getIntent().getStringExtra("status"));

        // Empties the registry before the fragments load, so entries from an earlier visit do not
        // carry over.
        PdfRegistry.getInstance().getPdfs().clear();

        binding.listContent.getLocationOnScreen(position);
        titleHeight = binding.titleText.getHeight();
        // Passed to AllFileFragment while still empty and filled below in tab order: all, mine,
        // storage.
        List fragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        // The extra 68dp is subtracted only in merge mode, where selectPdf and nextPdf are
        // visible; e.g. 2000 - 120 - 300 - 204 (68dp at density 3) = 1376 px.
        if (AppConfig.getInstance().getMode().equals("merge")){
            bundle.putInt("page_height", screenHeight - titleHeight - position[1] - UiUtils.dipToPx(getContext(), 68.0F));
        }else {
            bundle.putInt("page_height", screenHeight - titleHeight - position[1]);
        }
        // The fragments always receive "pdf" as their status, whatever status came in the Intent.
        bundle.putString("status","pdf");

        // All files and my files share createSelectListener; the storage browser uses
        // createItemListener, whose casts expect a BaseSelectAdapter.
        allFragment = new AllFileFragment<>(this, createSelectListener(), fragments, fileListener);
        systemFragment = new FileBrowserFragment<>(this, fileListener, createItemListener(), PdfItem.class);
        mineFragment = new MineFileFragment(this, createSelectListener());


        allFragment.setArguments(bundle);
        systemFragment.setArguments(bundle);
        mineFragment.setArguments(bundle);

        fragments.add(allFragment);
        fragments.add(mineFragment);
        fragments.add(systemFragment);
        binding.titleText.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab index stores a key ("all", "mine", "system") that onResume uses to pick
                // which list to refresh after a search, and asks that fragment to load PDFs.
                int position = tab.getPosition();


                switch (position) {
                    case 0:
                        AppConfig.getInstance().setTab("all");
                        allFragment.openSelector("pdf",(PdfSelectActivity) getActivity());

                        break;


                    case 1:
                        AppConfig.getInstance().setTab("mine");
                        mineFragment.openSelector("pdf",(PdfSelectActivity) getActivity()
                        );

                        break;


                    case 2:
                        AppConfig.getInstance().setTab("system");
                        systemFragment.onFileTypeSelected("pdf",(PdfSelectActivity) getActivity());
                        break;



                }
                // The selected tab's custom label turns blue and bold; onTabUnselected restores
                // the normal color and weight.
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextColor(getResources().getColor(R.color.blue_485dd6));
                    customView.setTypeface(null, Typeface.BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextColor(getResources().getColor(R.color.mulu));
                    customView.setTypeface(null, Typeface.NORMAL);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (int i = 0; i < tabTitles.length; i++) {
            binding.titleText.addTab(binding.titleText.newTab());
        }

        binding.titleText.setupWithViewPager(binding.listContent);
        binding.listContent.setAdapter(new SelectPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 keeps all three fragments alive while the user switches tabs.
        binding.listContent.setOffscreenPageLimit(3);


        // setupWithViewPager rebuilds the tabs from the adapter, so titles and custom label views
        // are applied after it to the tabs that now exist.
        for (int i = 0; i < tabTitles.length; i++) {
            Objects.requireNonNull(binding.titleText.getTabAt(i)).setText(tabTitles[i]);

            TabLayout.Tab tab = binding.titleText.getTabAt(i);
            if (tab != null) {

                TextView textView = new TextView(this);
                textView.setText(tabTitles[i]);
                tab.setCustomView(textView);

                // 设置默认样式，第一个标签为选中样式
                textView.setGravity(android.view.Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                // The first tab is styled as selected to match the page shown first.
                if (i == 0) {
                    textView.setTextColor(getResources().getColor(R.color.blue_485dd6));
                    textView.setTypeface(null, Typeface.BOLD);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.mulu));
                    textView.setTypeface(null, Typeface.NORMAL);
                }
            }
        }


    }

    /**
     * Request 99 returns a picked document tree; anything else, or a null result, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (requestCode == 99) {

            Uri uri = data.getData();
            if (uri != null) {
                try {
                    int i = data.getFlags();
                    // Keeps only the read and write grant bits of the returned flags, as
                    // takePersistableUriPermission accepts; e.g. read-only grant flags persist
                    // read access only.
                    i &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(uri, i);

                    // Scanning starts only after the permission is persisted; any failure, such as
                    // a SecurityException, is only printed.
                    handlePickedFile(uri);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when another screen left a non-empty pendingOpenPath that differs from the file
        // last opened here, meaning a new file was produced; it is added to each list without
        // reloading it.
        if (MyApplication.pendingOpenPath != null&&!MyApplication.pendingOpenPath.equals("")&&lastOpenedPath != null&&!lastOpenedPath.equals(MyApplication.pendingOpenPath)) {
            // 只通知刚创建的那一个文件


            // 只插入这个新文件
            PdfItem item =FileUtils.getFileInfo(new File(MyApplication.pendingOpenPath));
            // 通知 AllFileFragment 刷新
            if (allFragment != null) {
                allFragment.insertItemAtTop(item);
            }

            if (mineFragment != null) {
                mineFragment.insertItemAtTop(item);
            }

            if (systemFragment != null) {
                if (fileListener != null) {
                    // 更新 FileListener 的 folderMap
                    HashMap<String, List<PdfItem>> folderMap = fileListener.getFolderMap();
                    // Parent folder is the text before the last slash, e.g. "/sdcard/Docs/a.pdf"
                    // gives "/sdcard/Docs", the key used in the folder map.
                    String parentPath = MyApplication.pendingOpenPath.substring(0, MyApplication.pendingOpenPath.lastIndexOf('/'));
                    List<PdfItem> fileList = folderMap.get(parentPath);
                    // A folder not yet in the map gets a new list holding just this file.
                    if (fileList == null) {
                        fileList = new ArrayList<>();
                    }
                    fileList.add(item);
                    folderMap.put(parentPath, fileList);
                    systemFragment.loadFileList(true);


                }
            }
        } else {
            // Without a new file only a pending search needs work; any other value does nothing.
            switch (pendingAction) {
                case "search":
                    binding.loading.getRoot().setVisibility(View.VISIBLE);
                    // The refresh runs on the task executor while the loading view is shown;
                    // onSuccess hides it and, in merge mode, redraws the badge and next button.
                    TaskExecutor.getInstance().execute(new TaskExecutor.Task<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            if (AppConfig.getInstance().getMode().equals("merge")){
                                refreshSelectionUi();
                            }

                            binding.loading.getRoot().setVisibility(View.GONE);
                        }
                        @Override
                        public Boolean doInBackground() {
                            Log.d("devuser", "run: "+"当前页面搜索"+AppConfig.getInstance().getTab());
                            Boolean b;

                            // Picks the list to refresh from the tab key stored in onTabSelected;
                            // an unknown key reports true without refreshing.
                            switch (AppConfig.getInstance().getTab()) {
                                case "all":
                                    b = allFragment.notifyItemsChanged();
                                    break;
                                case "mine":
                                    b = mineFragment.refreshItems();
                                    break;
                                case "system":
                                    b = systemFragment.onBackPressed();
                                    break;
                                default:
                                    b=true;
                            }
                            return b;
                        }
                    });
                    break;


            }

        }
        // Cleared after every resume so the same path or search is not handled twice.
        pendingAction = "";
        MyApplication.pendingOpenPath="";
        lastOpenedPath="";
    }




    /**
     * Used by the all-files and my-files lists: a row tap follows the status, while a child tap
     * (the checkbox) toggles selection whatever the status.
     */
    public final BookmarkAdapterListener createSelectListener() {
        return new BookmarkAdapterListener() {


            @Override
            public void onItemClick(BaseListAdapter adapter, int position) {
                switch (status){
                    case "edit":
                        openPdfEdit(((ItemSelectAdapter<PdfItem>) adapter), position);
                        break;
                    case "split":
                        Intent intent = new Intent(PdfSelectActivity.this.getActivity(), com.jx.pdfreaderedit.activity.PDFSplitActivity.class);
                        intent.putExtra("open_pdf_path", ((ItemSelectAdapter<PdfItem>) adapter).getItem(position).getPath());
                        PdfSelectActivity.this.startActivity(intent);
                        break;
                    case "convert":
                        Intent intent1 = new Intent(PdfSelectActivity.this.getActivity(), com.jx.pdfreaderedit.activity.PDFConvertActivity.class);
                        intent1.putExtra("open_pdf_path", ((ItemSelectAdapter<PdfItem>) adapter).getItem(position).getPath());
                        PdfSelectActivity.this.startActivity(intent1);
                        break;
                    case "merge":
                        toggleItemSelection(((ItemSelectAdapter<PdfItem>) adapter), position);
                        break;
                }
            }

            @Override
            public void onItemChildClick(BaseListAdapter adapter, int position, View view) {

                toggleItemSelection(((ItemSelectAdapter<PdfItem>) adapter), position);
            }

            @Override
            public void onLoadStateChanged(boolean loadState) {

            }
        };
    }

    /**
     * Used by the storage browser; same rules as createSelectListener, but it casts to
     * BaseSelectAdapter and redraws a row through refreshItem.
     */
    public final BookmarkAdapterListener createItemListener() {
        return new BookmarkAdapterListener() {
            @Override
            public void onItemChildClick(BaseListAdapter adapter, int position, View view) {
                PdfItem item = ((BaseSelectAdapter<PdfItem>) adapter).getItem(position);
                // Same ten-item cap as toggleItemSelection: at ten selected, a toast shows and the
                // flag stays unchanged.
                if (item.isSelected()) {
                    AppConfig.getInstance().removeSelected(item);
                    allFragment.notifyItemsChanged();
                } else {
                    if (AppConfig.getInstance().getSelectedItems().size()>=10){
                        new TipToast(context, "选择的文件不能超过10个").show(1000, Gravity.CENTER);
                        return;
                    }
                    AppConfig.getInstance().addSelected(item);
                    allFragment.notifyItemsChanged();
                }

                item.setSelected(!item.isSelected());
                adapter.refreshItem(position, item);
                // Reads the selectedItems field rather than AppConfig for the badge and next
                // button.
                if (selectedItems.size() == 0) {
                    binding.hintSelectCountRight.setText("");
                    binding.ivShowMoreBtn.setVisibility(View.GONE);
                } else {
                    binding.hintSelectCountRight.setText("(" + selectedItems.size() + ")");
                    binding.ivShowMoreBtn.setVisibility(View.VISIBLE);
                }
                binding.nextPdf.setEnabled(selectedItems.size() > 1);



            }

            @Override
            public void onItemClick(BaseListAdapter adapter, int position) {
                switch (status){
                    case "edit":
                        Intent intent = new Intent(PdfSelectActivity.this.getActivity(), PDFActivity.class);
                        intent.putExtra("open_pdf_path", ((BaseSelectAdapter<PdfItem>) adapter).getItem(position).getPath());
                        // Records the path as openPdfEdit does, so onResume ignores this file when
                        // it comes back as the pending path.
                        lastOpenedPath = ((BaseSelectAdapter<PdfItem>) adapter).getItem(position).getPath();
                        PdfSelectActivity.this.startActivity(intent);


                        break;
                    case "split":
                        Intent intent1 = new Intent(PdfSelectActivity.this.getActivity(), com.jx.pdfreaderedit.activity.PDFSplitActivity.class);
                        intent1.putExtra("open_pdf_path", ((BaseSelectAdapter<PdfItem>) adapter).getItem(position).getPath());
                        PdfSelectActivity.this.startActivity(intent1);



                        break;
                    case "convert":

                        Intent intent2 = new Intent(PdfSelectActivity.this.getActivity(), com.jx.pdfreaderedit.activity.PDFConvertActivity.class);
                        intent2.putExtra("open_pdf_path", ((BaseSelectAdapter<PdfItem>) adapter).getItem(position).getPath());
                        PdfSelectActivity.this. startActivity(intent2);

                        break;
                    case "merge":
                        // Repeats the toggle logic of toggleItemSelection, but on the generic
                        // adapter with a cast of the row item.
                        PdfItem item = (PdfItem) adapter.getItem(position);
                        if (item.isSelected()) {
                            AppConfig.getInstance().removeSelected(item);
                            allFragment.notifyItemsChanged();
                        } else {
                            if (AppConfig.getInstance().getSelectedItems().size()>=10){
                                new TipToast(context, "选择的文件不能超过10个").show(1000, Gravity.CENTER);
                                return;
                            }
                            AppConfig.getInstance().addSelected(item);
                            allFragment.notifyItemsChanged();
                        }
                        if (item.getPreview() != null) {
                            loadPreview(item);
                        }

                        item.setSelected(!item.isSelected());
                        adapter.notifyItemChanged(position, 1);
                        if (AppConfig.getInstance().getSelectedItems().size()==0){
                            binding.hintSelectCountRight.setText("");
                            binding.ivShowMoreBtn.setVisibility(View.GONE);
                        }else {
                            binding.hintSelectCountRight.setText("("+AppConfig.getInstance().getSelectedItems().size()+")");
                            binding.ivShowMoreBtn.setVisibility(View.VISIBLE);
                        }
                        binding.nextPdf.setEnabled(AppConfig.getInstance().getSelectedItems().size()>1);

                        break;

                }


            }

            @Override
            public void onLoadStateChanged(boolean loadState) {
            }
        };
    }

    /**
     * Delegates scanning the granted folder tree to the all-files fragment.
     */
    public final void handlePickedFile(Uri uri) {
        allFragment.scanTree(uri);
    }
    /**
     * Returns the activity itself for code that asks for an Activity, such as the fragments'
     * openSelector calls.
     */
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        clearSelectionAndFinish();
    }
}
