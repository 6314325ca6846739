/*
 * Shows a vertical list of file items in a fragment, fed through a pager. Callers push items with
 * enqueueItem, which posts a message to a main-thread Handler. The handler adds each item to the
 * pager, and once the pager holds the configured maximum count, or the loading flag is set, it
 * pages again and switches from the loading view to the list. setLoading posts a separate message
 * that pages once and shows either the empty view or the list. initData runs in the constructor,
 * so adapter and pager exist before setupViews reads arguments and attaches the adapter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.FragmentMineFileBinding;
import com.jx.pdfreaderedit.selelct.PdfSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the item type kept by the pager and its backing list.
 */
public class MineFileFragment<T extends BaseFileItem> extends BaseBindingFragment<FragmentMineFileBinding> {
    public String name ="pdf";
    /**
     * Backing list handed to the Pager in initData.
     */
    public List<T> sourceItems;
    public Pager<T> pager;
    public List<T> adapterItems;
    public ItemSelectAdapter adapter;
    /**
     * Only assigned in setupList when status is "pdf"; the handler and the load-more task use it,
     * so setupList must run before any message is handled.
     */
    public ItemSelectAdapter listAdapter;
    public LoadListener loadListener;
    /**
     * Registered in setupList as the child-click handler for the given view id; forwards it to the
     * listener as onItemChildClick.
     */
    private void onItemClick(RecyclerView recyclerView, View view, int position) {
        if (listener == null) return;
        listener.onItemChildClick(listAdapter, position, view);
    }
    /**
     * Registered in setupList as the adapter's item-click handler; forwards to
     * listener.onItemClick.
     */
    private void onItemLongClick(RecyclerView recyclerView,View view, int position){
        if (listener == null) return;
        listener.onItemClick(listAdapter, position);
    }
    public BookmarkAdapterListener listener;
    /**
     * Read from AppConfig once when the fragment is built; openSelector passes it as the "pdf"
     * data.
     */
    public List<PdfItem> pdfItems =AppConfig.getInstance().getPdfItems();
    /**
     * Context is stored before initData because the adapter is built from it there.
     */
    public MineFileFragment(Context context, BookmarkAdapterListener listener)
    {
        this.context=context;
        this.listener = listener;
        initData();

    }
    /**
     * Default used when the fragment has no arguments; readArguments replaces it with the bundle's
     * "status" value.
     */
    public  String status="pdf";
    private  void refreshAdapter(){
        adapter.notifyDataSetChanged();
        }
    /**
     * Returns the same adapter whatever status is passed.
     */
    public final BaseListAdapter getAdapterByStatus(String status) {
        return adapter;
    }

    /**
     * Rebinds every row with payload 1 so bound rows can update in place; the result is always
     * true.
     */
    public boolean refreshItems() {
        boolean isNotEmpty = true;
        BaseListAdapter listAdapter = getAdapterByStatus(status);

        if (listAdapter != null) {
            listAdapter.notifyItemRangeChanged(0, listAdapter.getDataCount(), 1);
        }

        return isNotEmpty;
    }
    /**
     * Static, so one flag is shared by every instance; the handler and the load-more task both
     * read it.
     */
    public static boolean loading=false;
    public void setLoading(boolean ifNeedLoading) {
        loading=ifNeedLoading;
        Message message = handler.obtainMessage(MSG_LIST_LOADING);
        handler.sendMessage(message);
    }
    private final static int MSG_LIST_LOADING=0x01;
    private final static int MSG_LIST_NEW_ITEM=0x02;
    /**
     * Bound to the main looper, so binding and adapter are touched on the UI thread even when
     * enqueueItem or setLoading is called from a worker thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case MSG_LIST_LOADING:
                    Log.d(TAG, "handleMessage: 执行一次");
                    // Pages once and hands the result to the adapter; in "mine" mode the listener
                    // learns whether any rows exist.
                    listAdapter.setLastRequestedPosition(pager.nextPage());
                    if(AppConfig.getInstance().getMode().equals("mine"))
                        listener.onLoadStateChanged(listAdapter.getDataCount() >0 );
                    // With zero rows the empty view shows and the list hides; otherwise the
                    // reverse, and both loading indicators are hidden either way.
                    if(listAdapter.getDataCount()==0){
                        binding.fgFileNo.getRoot().setVisibility(View.VISIBLE);
                        binding.cvBelongFg.setVisibility(View.GONE);
                    }else {
                        binding.fgFileNo.getRoot().setVisibility(View.GONE);
                        binding.cvBelongFg.setVisibility(View.VISIBLE);
                    }
                    binding.fgLoading.getRoot().setVisibility(View.GONE);


                    binding.progressbarView.setVisibility(View.GONE);
                    break;
                case MSG_LIST_NEW_ITEM:
                    BaseFileItem newItem = (BaseFileItem) msg.obj;
                    // A null item is not added, but it can still trigger paging below.
                    if (newItem != null) {
                        pager.addItem((T) newItem);
                    }
                    // With a max count of 20, the first 19 items only accumulate; once
                    // pager.size() reaches 20, or loading is true, each further item pages again
                    // and shows the list.
                    if (pager.size() >= AppConfig.getInstance().getMaxCount() || loading) {
                        // Same app-wide lock as the load-more task, so the two never page at the
                        // same time.
                        synchronized (MyApplication.getInstance().getLock()) {
                            listAdapter.setLastRequestedPosition(pager.nextPage());
                        }
                        binding.fgFileNo.getRoot().setVisibility(View.GONE);
                        binding.cvBelongFg.setVisibility(View.VISIBLE);
                        binding.fgLoading.getRoot().setVisibility(View.GONE);
                        if(AppConfig.getInstance().getMode().equals("mine"))
                            listener.onLoadStateChanged(true);
                    }
                    break;
            }
        }
    };
    /**
     * Callable from any thread; the item travels in msg.obj to the handler.
     */
    public void enqueueItem(T item){
        Message message = handler.obtainMessage(MSG_LIST_NEW_ITEM, item);
        handler.sendMessage(message);
    }
    public int currentPage;
    /**
     * Without arguments the status and name keep their defaults, and the empty view is shown, so
     * binding must already exist.
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
            name=bundle.getString("name");

        }else{
            binding.fgFileNo.getRoot().setVisibility(View.VISIBLE);
            binding.cvBelongFg.setVisibility(View.GONE);
        }
    }
    public void initData(){
        sourceItems=new ArrayList<>();
        currentPage = 0;
        adapterItems = new ArrayList<>();
        // On a load-more request, a background task loops until the pager has more items or
        // loading is set, then pages under the lock and clears the loading indicators on success.
        loadListener = new LoadListener() {
            @Override
            public void onLoadMore(int requestedCount) {
                 TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                     @Override
                     public Object doInBackground() {
                         while (!pager.hasMore() && !loading);
                         return super.doInBackground();
                     }

                     @Override
                     public void onSuccess(Object result) {
                         synchronized (MyApplication.getInstance().getLock()) {
                             listAdapter.setLastRequestedPosition(pager.nextPage());
                         }
                         binding.fgLoading.getRoot().setVisibility(View.GONE);
                         listAdapter.setLoading(false);
                     }
                 });
            }
        };
        // The adapter is built over adapterItems and the pager over sourceItems.
        adapter = new ItemSelectAdapter<>(context, adapterItems, loadListener);

        pager = new Pager<>(sourceItems);
    }
    /**
     * Adds the item at position 0 and scrolls there so it is visible.
     */
    public void insertItemAtTop(PdfItem item) {
        // 添加到数据源的首部
        if (adapter != null && item != null)
            adapter.add(0, item);
        if (binding.cvBelongFg != null) {
            binding.cvBelongFg.scrollToPosition(0);
        }
    }
    /**
     * Only "pdf" is handled; the adapter is refreshed whenever PdfSelectActivity reports a
     * selection.
     */
    public void openSelector(String status, final BaseBindingActivity host) {

        switch (status) {
            case "pdf": {
                registerAdapterCallback(host, adapter, (List<T>) (List) pdfItems);
                PdfSelectActivity.setSelectionListener(() -> {
                    refreshAdapter();
                });
                break;
            }

        }
    }
    /**
     * Installs an empty ItemType presenter on the host.
     */
    public void registerAdapterCallback(final BaseBindingActivity host, BaseListAdapter listAdapter, List<T> items) {
        // 设置回调
        host.setPresenter(new ItemType<T>() {

        });
    }
    @Override
    public void setupViews(Context context) {
        // Arguments are read first because the switch below depends on status.
        readArguments();
        binding.fgLoading.getRoot().setVisibility(View.VISIBLE);
        switch (status){
            case "pdf":
                setupList(status,adapterItems,2131231590);
        }
    }


    /**
     * Only the "pdf" status sets listAdapter; any other status leaves it as it was, so the list
     * may not be attached.
     */
    public final <T> void setupList(String status, List<T> items, int resId) {
        switch (status) {
            case "pdf":
                listAdapter = adapter;
        }
        if (listAdapter != null) {
            listAdapter.setOnItemClickListener(this::onItemLongClick);
            listAdapter.setOnItemChildClickListener(resId, this::onItemClick);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.cvBelongFg.setLayoutManager(linearLayoutManager);
            // A view cache size of zero means rows scrolled back into view are rebound rather than
            // reused as they were.
            binding.cvBelongFg.setItemViewCacheSize(0);
            binding.cvBelongFg.setAdapter(listAdapter);
        }
    }

    @Override
    public void bindViews(View view) {
        ensureActivity();
        // The loading view stays until a handler message or a finished load-more hides it.
        binding.fgLoading.getRoot().setVisibility(View.VISIBLE);
    }


    public final void ensureActivity() {
        getActivity();
    }
}
