/*
 * Shows the chosen files as a vertical list that the user can reorder by dragging, and merges them
 * in the listed order when the start button is tapped. setupViews takes the shared selected list,
 * and bindViews gives that same list to the adapter, the drag helper and the observer.
 * adapterObserver keeps the empty view and the start button in step whenever the whole data set is
 * reported as changed, and the end of each drag forces that report. The start button checks
 * membership or a stored use count, then calls startCombine. startCombine asks for a name through
 * a dialog and passes the merge to the application object, showing a loading overlay from the
 * dialog's start until the merge finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.activity.MainActivity;
import com.jx.pdfreaderedit.databinding.FragmentCombinePdfBinding;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.superrecycleview.superlibrary.callback.ItemDragCallback;
import com.superrecycleview.superlibrary.callback.OnItemDragListener;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Merge screen listing the chosen files, reorderable by drag, with a button that merges them in the
 * listed order.
 */
public class CombinePdfFragment extends BaseBindingFragment<FragmentCombinePdfBinding> implements
        OnItemDragListener {

    public static final String TAG = CombinePdfFragment.class.getSimpleName();

    public SuperSwipeMenuRecyclerView recyclerView;

    public List<PdfItem> pdfItems = new ArrayList<>();
    public DraggableAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    public ItemDragCallback dragCallback;
    public Snackbar snackbar;
    public int pageIndex = 1;
    public CombineNameDialog combineDialog;
    public LoadingDialog2 loadingDialog;
    public PopupBuilder popupBuilder;
    // 列表为空时显示空视图，少于两个文件时禁用合并按钮
    public RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Only full-change notifications reach onChanged, such as the notifyDataSetChanged
            // call in onItemDragEnd; item-range notifications leave these views unchanged. With
            // one file the button stays visible but disabled, and with none the tip and the button
            // are hidden as well.
            if (pdfItems != null && pdfItems.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                binding.empty.getRoot().setVisibility(View.VISIBLE);
            }
            if (pdfItems != null) {
                if (pdfItems.size() > 1) {
                    binding.combineStart.setEnabled(true);
                } else {
                    binding.combineStart.setEnabled(false);
                    if (pdfItems.size() <= 0) {
                        binding.topTip.setVisibility(View.GONE);
                        binding.combineStart.setVisibility(View.GONE);
                    }
                }
            }
            super.onChanged();
        }
    };

    @Override
    public void setupViews(Context context) {
        // Must run before bindViews, because the adapter is built from this list there. It is the
        // chosen files' own list, so a drag reorders what the merge reads.
        pdfItems = AppConfig.getInstance().getSelectedItems();
    }

    @Override
    public void bindViews(View rootView) {
        recyclerView = binding.combineList;
        // This sets the starting state once, and later changes reach the button only through
        // adapterObserver. For example, a size of 2 enables the merge and a size of 1 leaves it
        // disabled.
        binding.combineStart.setEnabled(pdfItems != null && pdfItems.size() > 1);
        //设置RecyclerView相关属性
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshEnabled(false);//设置是否开启下拉刷新
        recyclerView.setLoadMoreEnabled(false);//设置是否开启上拉加载
        recyclerView.setSwipeDirection(1);
        adapter = new DraggableAdapter(getActivity(), pdfItems);
        dragCallback = new ItemDragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        //将ItemTouchHelper附加到RecyclerView
        itemTouchHelper.attachToRecyclerView(recyclerView);//给RecyclerView添加拖拽功能
        dragCallback.setDragMoveFlags(0x00000003);//设置允许拖拽的方向
        //启用拖拽
        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemDragListener(this);//设置拖拽的监听
        // onDestroyView removes this registration, because the observer writes to the fragment's
        // binding, which must not be touched after the view is gone.
        adapter.registerAdapterDataObserver(adapterObserver);
        recyclerView.setAdapter(adapter);

        binding.combineStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Members can always merge. For other users, a "Merge" count below 1 opens
                // PayVIPActivity with the "trial" tag instead. Otherwise the merge starts and
                // record is then called with the same key.
                if (UserManager.isVip()) {
                    startCombine();
                    return;
                }
                long useCount = UsageCounter.getInstance().getCount("Merge");
                if (useCount < 1) {
                    PayVIPActivity.launch(context, "Merge", "trial", false);
                    return;
                }
                startCombine();
                UsageCounter.getInstance().record("Merge");
            }
        });

    }

    /**
     * The suggested name is read from the first item, so pdfItems must not be empty; the button is
     * enabled only for two or more files. Because the dialog is passed to combinePdfs, its onStart
     * sets the app-wide isCombining flag and shows the overlay, and the listener's onFinish hides
     * it again.
     */
    public final void startCombine() {
        combineDialog = new CombineNameDialog(context,
                pdfItems.get(0).getName(),
                new CombineNameDialog.Listener() {
                    @Override
                    public void onStart() {
                        MyApplication.isCombining = true;
                        binding.loadingView.fgGainTvLoading.setText("关闭中");
                        binding.loadingView.getRoot().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDismiss() {
                        // This drops the fragment's reference once the dialog closes, so the next
                        // startCombine builds a fresh dialog.
                        combineDialog = null;
                    }
                });
        MyApplication.getInstance().combinePdfs(getContext(), true, combineDialog,
                new PdfOperationListener() {
                    @Override
                    public void onSuccess() {
                        // After a successful merge, this opens MainActivity with is_function set
                        // to true.
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("is_function", true);
                        startActivity(intent);
                    }

                    @Override
                    public void onFinish() {
                        binding.loadingView.getRoot().setVisibility(View.GONE);
                    }
                }, adapter.getFirstItemName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (adapter != null && adapterObserver != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (snackbar != null) {
            snackbar.dismiss();
        }
        if (popupBuilder != null) {
            popupBuilder.dismiss();
        }
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        Log.d(TAG, "onItemDragMoving: 移动了");
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
        Log.d(TAG, "onItemDragStart: 开始移动");
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
        if (adapter != null) {
            // A full refresh at the end of a drag rebinds every row in its final order and is what
            // triggers adapterObserver.onChanged.
            adapter.notifyDataSetChanged();
        }
    }

}
