/*
 * Searches the file or PDF lists held by AppConfig by name and shows the matches in a
 * RecyclerView. Each text change or keyboard search action calls search, which shows a loading
 * overlay and runs a task whose onSuccess rebuilds searchResults and selectedCount, then switches
 * between the empty view and the result view. The "status" extra read in loadData decides which
 * list is searched and which screen a tapped item opens. When the static itemClickListener has
 * been set through setListener, it takes over item clicks; onDestroy clears it. In merge mode a
 * tap toggles the item in AppConfig's shared list of selected PDFs, up to ten.
 */
package com.jx.pdfreaderedit.search;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.activity.PDFConvertActivity;
import com.jx.pdfreaderedit.activity.PDFSplitActivity;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityAllEasySearchBinding;
import com.jx.pdfreaderedit.pdf.PDFActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BaseFileItem;
import unnamed.ItemClickListener;
import unnamed.MessageToast;
import unnamed.PdfItem;
import unnamed.ResultAdapter;
import unnamed.TaskExecutor;
import unnamed.UiUtils;

public class AllEasySearchActivity extends BaseBindingActivity<ActivityAllEasySearchBinding> {

    /**
     * Static, so it is shared by every instance. When it is non-null, clicks go to it instead of
     * the built-in handling, and long clicks on the kebab view are enabled.
     */
    public static ItemClickListener itemClickListener;
    public final List<BaseFileItem> searchResults = new ArrayList<>();
    public ResultAdapter<BaseFileItem> adapter;
    /**
     * Fetched once, when the activity is constructed; filterItems reads it again on every search.
     */
    public final List<PdfItem> pdfItems = AppConfig.getInstance().getPdfItems();
    public final List<BaseFileItem> fileItems = AppConfig.getInstance().getFileItems();
    /**
     * Set only by loadData, and only when the extra is present. filterItems calls equals on it, so
     * it must be non-null before a non-empty search runs.
     */
    public String status;
    /**
     * Counts the current matches that are selected; it decides whether the finish button is
     * enabled.
     */
    public int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

        adjustTopViewHeight();

        //点返回时结束本页面
        binding.startBackBtn.setOnClickListener(this::onBackClicked);

        binding.tvEasySearchStatus.setText("输入关键词查找文件");
        binding.searchCancel.setOnClickListener(this::clearSearch);

        binding.etEasySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    binding.tvEasySearchStatus.setText("输入关键词查找文件");
                    binding.searchCancel.setVisibility(View.GONE);
                } else {
                    binding.searchCancel.setVisibility(View.VISIBLE);
                }
                // 在文本发生变化时执行操作
                search(binding.etEasySearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //设置upkeyboard根据输入内容进行搜索
        binding.etEasySearch.setOnEditorActionListener(this::handleEditorAction);

        //合并页面中选择完成时返回
        binding.tvEasySearchFinish.setOnClickListener(this::onFinishClicked);
    }


    /**
     * Makes the status bar transparent, so content is drawn beneath it. The top spacer is then
     * sized to the status bar height to push the rest of the layout below the bar.
     */
    public final void adjustTopViewHeight() {

        //设置顶栏占位的高度等于状态栏高度
        UiUtils.makeStatusBarTransparent(this);
        ViewGroup.LayoutParams layoutParams = binding.easySearchTopView.getLayoutParams();
        layoutParams.height = UiUtils.getStatusBarHeight(this);
        binding.easySearchTopView.setLayoutParams(layoutParams);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onFinishClicked(View view) {
        finish();
    }

    private void clearSearch(View view) {
        // Setting the text fires onTextChanged, which calls search(""). That shows the empty-input
        // toast as well as the view reset below.
        binding.etEasySearch.setText("");
        binding.groupEasySearchAll.setVisibility(View.VISIBLE);
        binding.tvEasySearchFinish.setVisibility(View.GONE);
        binding.searchContent.setVisibility(View.GONE);
    }

    public final void search(String search) {

        // Empty input resets the screen to its initial state instead of searching.
        if (TextUtils.isEmpty(search)) {
            new MessageToast(this, "输入内容不能为空").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            binding.groupEasySearchAll.setVisibility(View.VISIBLE);
            binding.tvEasySearchFinish.setVisibility(View.GONE);
            binding.searchContent.setVisibility(View.GONE);
            return;
        }

        TextView loadingText = binding.loading.getRoot().findViewById(R.id.syncingBook);
        // The shared loading view's label is swapped here and set back to the other label in
        // onSuccess once results are shown.
        loadingText.setText("搜索中");

        binding.loading.getRoot().setVisibility(View.VISIBLE);

        // Filtering and view updates both run in onSuccess, so the result list and counter are only
        // touched on the main thread.
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object doInBackground() {
                return super.doInBackground();
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Reset before filterItems, which adds one for each selected match. Without the
                // reset, counts would pile up across searches.
                selectedCount = 0;
                filterItems(search);
                showResult(search);
                binding.loading.getRoot().setVisibility(View.GONE);
                loadingText.setText("加载中");
            }
        });


    }

    /**
     * Clears the results first, so each call replaces the previous matches. Matching is a
     * case-sensitive substring test: "Rep" matches "Report.pdf" but not "report.pdf". Status
     * "file_management" searches fileItems; any other status searches pdfItems.
     */
    public final void filterItems(String search) {
        searchResults.clear();
        if (status.equals("file_management")) {
            for (BaseFileItem item : fileItems) {
                if (item.getName().contains(search)) {
                    searchResults.add(item);
                    if (item.isSelected()) {
                        selectedCount++;
                    }
                }
            }
        } else {
            for (PdfItem item : pdfItems) {
                if (item.getName().contains(search)) {
                    searchResults.add(item);
                    if (item.isSelected()) {
                        selectedCount++;
                    }
                }
            }
        }
    }

    public final void showResult(String search) {
        // A new adapter wraps the freshly filtered list on every search; it is attached to the
        // RecyclerView only when there is at least one match.
        adapter = new ResultAdapter<>(this, searchResults);
        if (adapter.getDataCount() == 0) {
            binding.groupEasySearchHaveData.setVisibility(View.GONE);
            binding.groupEasySearchAll.setVisibility(View.VISIBLE);
            binding.tvEasySearchStatus.setText("没有找到“" + search + "”相关文件");
        } else {

            // The finish button appears only in merge mode. Its enabled state is set after this
            // branch, whichever way it goes.
            if (AppConfig.getInstance().getMode().equals("merge")) {
                binding.tvEasySearchFinish.setVisibility(View.VISIBLE);
            } else {
                binding.tvEasySearchFinish.setVisibility(View.GONE);
            }

            binding.groupEasySearchAll.setVisibility(View.GONE);
            binding.groupEasySearchHaveData.setVisibility(View.VISIBLE);

            setupRecyclerView();
        }
        // 根据是否有选中项来启用或禁用 tvEasySearchFinish
        binding.tvEasySearchFinish.setEnabled(selectedCount > 0);
    }

    public final void setupRecyclerView() {


        adapter.setOnItemClickListener(
                (adapter, view, position) -> handleItemClick(adapter, view, position));

        // The long-click handler calls itemClickListener directly, so it is registered only when a
        // listener exists.
        if (itemClickListener != null) {
            adapter.setOnItemChildLongClickListener(
                    R.id.file_kebab, (adapter, view, position) -> onItemLongClick(adapter, view, position));
        }

        // 创建 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.searchContent.setLayoutManager(layoutManager);
        binding.searchContent.setAdapter(adapter);
    }

    private void handleItemClick(RecyclerView adapter, View view, int position) {

        //所有操作都得知道选择的是哪个数据
        BaseFileItem selectedItem = this.adapter.getItem(position);

        if (itemClickListener == null) {

            //对不同的状态做不同的操作
            if (AppConfig.getInstance().getMode().equals("merge")) {

                //切换勾选状态
                if (selectedItem.isSelected()) {
                    // The counter follows the old selection state, before the flag is flipped. For
                    // example, tapping an unselected item moves the count from 0 to 1 and sets the
                    // flag to true.
                    selectedCount--;
                } else {
                    selectedCount++;
                }
                selectedItem.setSelected(!selectedItem.isSelected());

                // This is the same object as selectedItem. In merge mode the cast needs the tapped
                // item to be a PdfItem.
                PdfItem currentItem = (PdfItem) this.adapter.getItem(position);
                if (!currentItem.isSelected()) {
                    // 移除或添加逻辑
                    AppConfig.getInstance().getSelectedPdfs().remove(currentItem);
                } else {
                    // With ten PDFs already selected, the tap is undone: the flag is cleared and
                    // the counter decremented. The method returns without changing the shared list
                    // or refreshing the row.
                    if (AppConfig.getInstance().getSelectedPdfs().size() >= 10) {
                        new MessageToast(context, "当前选择合并的数量不能超过10个").show(1000, Gravity.CENTER);
                        selectedItem.setSelected(false);
                        selectedCount--;
                        return;
                    }
                    // 移除或添加逻辑
                    AppConfig.getInstance().getSelectedPdfs().add(currentItem);
                }
                // 根据是否有选中项来启用或禁用 tvEasySearchFinish
                binding.tvEasySearchFinish.setEnabled(selectedCount > 0);
                //刷新
                this.adapter.notifyItemChanged(position, 1);

            } else {

                //说明EasySearch来自于操作页面
                switch (status) {
                    case "split":
                        startActivity(new Intent(getActivity(), PDFSplitActivity.class).putExtra("open_pdf_path", this.adapter.getItem(position).getPath()));
                        break;
                    case "convert":
                        startActivity(new Intent(getActivity(), PDFConvertActivity.class).putExtra("open_pdf_path", selectedItem.getPath()));
                        break;
                    case "edit":
                        Intent intent = new Intent(getActivity(), PDFActivity.class);
                        intent.putExtra("open_pdf_path", this.adapter.getItem(position).getPath());
                        startActivity(intent);
                        break;
                }
            }
        } else {
            // Sends the tap to the PDF callback or the file callback, according to the item's
            // runtime type.
            if (selectedItem instanceof PdfItem) {
                itemClickListener.onPdfItemClick(this.adapter, position, view);
            } else {
                itemClickListener.onFileItemClick(this.adapter, position, view);
            }
        }

    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // 判断是否是搜索按钮被按下
        if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
            // 处理搜索按钮的点击事件
            search(v.getText().toString());
            // 返回 true 表示事件已被处理
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
        }
        // 返回 false 表示事件未被处理
        return false;
    }

    private void onItemLongClick(RecyclerView adapter, View view, int position) {
        // Gives the listener the current query text along with the activity, the adapter and the
        // position.
        itemClickListener.onItemLongClick(this, this.adapter, position, binding.etEasySearch.getText().toString(), view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static listener means a later instance that never called setListener falls
        // back to the built-in click handling.
        itemClickListener = null;
    }

    @Override
    public void loadData() {
        Intent intent = getIntent();
        // If the extra is missing, status keeps its previous value, which starts as null.
        if (intent != null) {
            if (getIntent().getStringExtra("status") != null) {
                status = getIntent().getStringExtra("status");
            }
        }
    }

    /**
     * Affects every instance, because the field is static; the value is read when results are
     * shown and on each tap.
     */
    public static void setListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Returns the activity itself; the click handling uses it as the Intent context.
     */
    public Activity getActivity() {
        return this;
    }

}
