/*
 * Browses folders under external storage in a RecyclerView, in one of two modes chosen by the
 * "status" argument. In "all" mode each folder's contents come from the AppConfig folder map.
 * Otherwise the entries from the listener's folder map are merged with subdirectories read from
 * disk. loadFileList builds the adapter and wires the row clicks. Taps and the back buttons then
 * call loadAllFiles or loadDirectory, which refill the shared fileList on a background task and
 * update the views in onSuccess. navigationStack and positionStack record the path taken so the
 * breadcrumb bar and the scroll position can be restored, and initData must set status before any
 * load runs.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.FragmentUzSystemFileBinding;
import com.jx.pdfreaderedit.selelct.PdfSelectActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class FileBrowserFragment<T extends BaseFileItem> extends BaseBindingFragment<FragmentUzSystemFileBinding> {
    public String rootPath;
    /**
     * This one list object is cleared and refilled by loadAllFiles and loadDirectory on the
     * background task and then handed to the adapter; only the non-"all" branch of loadFileList
     * replaces the reference with a query result.
     */
    public List<T> fileList = new ArrayList<>(); // 当前 List 显示的文件
    /**
     * Holds the listener's folder-map entries for the current path; in non-"all" system mode its
     * size, not fileList's, decides the reported load state.
     */
    public List<T> folderItems; // 文件夹内的对象文件
    public FileAdapter<T> fileAdapter;
    public final SimpleDateFormat dateFormat;
    public BookmarkAdapterListener adapterListener;
    /**
     * Folder items opened by a normal tap, in order; it feeds the breadcrumb adapter, loses its
     * last entry on back, is cut after a tapped breadcrumb and is cleared on back-to-root.
     */
    public List<T> navigationStack;//记录页面位置
    public String status;
    public String currentPath;
    public Context context;
    public FileListener<T> listener;
    public ItemListAdapter2 filePathAdapter;//文件地址路径
    public Class<T> itemClass;
    /**
     * Row index tapped at each depth, e.g. row 5 at root then row 2 inside it gives [5, 2]; back
     * pops 2 and scrolls there, while back-to-root reads 5.
     */
    public List<Integer> positionStack;
    /**
     * Set once loadFileList starts and never reset here.
     */
    public boolean isLoaded = false;



    /**
     * positionStack is a Stack used only through the List interface, so adding and removing the
     * last index act as push and pop.
     */
    public FileBrowserFragment(Context context,FileListener<T> listener,BookmarkAdapterListener adapterListener,Class<T> itemClass) {
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.navigationStack = new ArrayList<>();
        this.positionStack = new Stack<>();
        rootPath = Environment.getExternalStorageDirectory().getPath();
        this.context = context;
        this.listener = listener;
        this.itemClass = itemClass;
        this.adapterListener = adapterListener;
    }


    // 初始化数据
    public void initData() {
        // The arguments must carry a "status" string, since every load path compares it with
        // "all".
        status = getArguments().getString("status");
        // The loading overlay stays up until a load's onSuccess hides it.
        binding.fgLoading.getRoot().setVisibility(View.VISIBLE);
        currentPath = StoragePaths.externalStoragePath;
    }
    @Override
    public void setupViews(Context context) {
        initData();
    }
    /**
     * Only "pdf" is handled and any other type does nothing; the registered callback redraws every
     * row when PdfSelectActivity reports a selection change.
     */
    public void onFileTypeSelected(String type, BaseBindingActivity mContext) {
        switch (type) {
            case "pdf" -> {
                fetchPdfFiles(mContext, (List<T>) (List) AppConfig.getInstance().getPdfFiles());

                PdfSelectActivity.setSelectionListener(this::notifyAdapterChanged);
            }
        }
    }
    /**
     * Rebinds every row with payload 1 and always returns true; it does not move up a folder,
     * which onBackParentClick does.
     */
    public boolean onBackPressed() {
            if (fileAdapter != null) {
                fileAdapter.notifyItemRangeChanged(0, fileAdapter.getDataSize(), 1);
            }
            return true;

    }
    public void fetchPdfFiles(BaseBindingActivity mContext, List<T> pdfFiles) {
        mContext.setPresenter(new BindingCallback<Object>() {
                }
        );
    }
    public void setFileListener(FileListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Runs once to build the list: the background part fills fileList, then onSuccess creates the
     * adapter over that list, attaches the click handlers and the layout manager, and hides the
     * loading overlay.
     */
    public void loadFileList(boolean reGetData) {
        isLoaded = true;
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object doInBackground() {
                // In "all" mode the root entry of the AppConfig folder map is appended; if the map
                // has no entry, fileList keeps what it already holds.
                if(status.equals("all")){
                    List<T> rootItems = AppConfig.getInstance().getFolderMap().get(StoragePaths.externalStoragePath);
                    if(rootItems != null){
                        fileList.addAll(rootItems);
                    }
                    fileList.sort(new ItemComparator<>());
                }else {
                    // Otherwise FileQuery scans from the storage root and its result becomes the
                    // new fileList.
                    FileQuery<T> fileQuery = new FileQuery<>(getContext());

                    fileList = fileQuery.query(StoragePaths.externalStoragePath,listener,itemClass);
                    fileList.sort(new ItemComparator<>());
                }
                return super.doInBackground();
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                folderItems = (List) listener.getFolderMap().get(StoragePaths.externalStoragePath);

                // Load state is reported only in "system" file mode: "all" mode uses fileList's
                // size, the other mode uses folderItems, and a null list reports nothing.
                if(AppConfig.getInstance().getFileMode().equals("system")){
                    if(status.equals("all")){
                       if(fileList != null){
                           adapterListener.onLoadStateChanged(fileList.size() > 0);
                       }

                    }else {
                        if(folderItems != null){
                            adapterListener.onLoadStateChanged(folderItems.size() > 0);
                        }
                    }
                }

                // The adapter is built around the fileList object, so later loads that refill it
                // must still call setItems to update the rows.
                fileAdapter = new FileAdapter<>(context, fileList,status);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
                layoutManager2.setOrientation(RecyclerView.VERTICAL);

                fileAdapter.setOnItemClickListener(new BaseViewHolderHost.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView adapter, View view, int position) {
                        FileBrowserFragment.this.onItemClick(position);
                    }
                });

                // A long press does nothing in "all" mode; otherwise a directory opens through
                // loadDirectory with its row recorded in positionStack, and a file is passed to
                // onItemChildClick.
                fileAdapter.addOnItemChildLongClickListener(R.id.fileShowLayout, new BaseViewHolderHost.OnItemLongClickListener() {
                    @Override
                    public void onItemClick(RecyclerView recyclerView, View view, int position) {
                        if (!status.equals("all")) {

                            if (fileAdapter.getItem(position).isDirectory()) {

                                binding.fgLoading.getRoot().setVisibility(View.VISIBLE);

                                String newPath = fileAdapter.getItem(position).getPath();

                                fileAdapter.clearSelection();

                                positionStack.add(position);
                                loadDirectory(newPath,0);
                            }else {
                                if (adapterListener != null){
                                    adapterListener.onItemChildClick(fileAdapter,position,view);
                                }
                            }
                        }

                    }
                });
                binding.rvFileShow.setLayoutManager(layoutManager2);
                binding.rvFileShow.setAdapter(fileAdapter);

                binding.fgLoading.getRoot().setVisibility(View.GONE);
            }

        });
    }
    /**
     * Requires fileAdapter from loadFileList; a directory is pushed on both stacks and opened in
     * the current mode, and a file is passed to adapterListener.
     */
    public void onItemClick(int position) {
        if (fileAdapter.getItem(position).isDirectory()) {

            binding.fgLoading.getRoot().setVisibility(View.VISIBLE);

            String newPath = fileAdapter.getItem(position).getPath();

            navigationStack.add(fileAdapter.getItem(position));

            fileAdapter.clearSelection();

            if(positionStack != null){
                positionStack.add(position);
            }

            if(status.equals("all")){
                loadAllFiles(newPath, 0);
            }else {
                loadDirectory(newPath, 0);
            }

            // Shown at once; the load hides it again if the target path is the storage root.
            binding.showPathBtn.setVisibility(View.VISIBLE);
        } else {
            adapterListener.onItemClick(fileAdapter,position);
        }
    }
    /**
     * Replaces fileList's contents with the folder-map entry for path, sorted, then shows either
     * the list or the empty view and scrolls to position.
     */
    public void loadAllFiles(String path, int position) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // Clearing before the null check keeps one list object; a null field is replaced
                // by a fresh list afterwards.
                if(fileList != null){
                    fileList.clear();
                }

                currentPath = path;

                if( fileList == null){
                    fileList = new ArrayList<>();
                }

                // A path with no entry leaves fileList empty, which shows the empty view in
                // onSuccess.
                List<FolderItem> allFiles = AppConfig.getInstance().getFolderMap().get(path);
                if(allFiles != null){
                    // The raw cast lets the FolderItem list enter the List<T>.
                    fileList.addAll((List) allFiles);
                }

                fileList.sort(new ItemComparator<>());

                return Boolean.TRUE;
            }

            @Override
            public void onSuccess(Boolean result) {
                if(AppConfig.getInstance().getFileMode().equals("system")){
                    if(status.equals("all")){
                        if(fileList != null && fileList.size() > 0){
                            adapterListener.onLoadStateChanged(true);
                        }else {
                            adapterListener.onLoadStateChanged(false);
                        }
                    }else {
                        if(folderItems != null && folderItems.size() > 0){
                            adapterListener.onLoadStateChanged(true);
                        }else {
                            adapterListener.onLoadStateChanged(false);
                        }
                    }
                }

                if (result) {
                    if (fileList.size() == 0) {
                        binding.fgFileNo.getRoot().setVisibility(View.VISIBLE);
                        binding.rvFileShow.setVisibility(View.GONE);
                    } else {

                        // Needs fileAdapter, so loadFileList must have completed first.
                        fileAdapter.setItems(fileList);
                        binding.fgFileNo.getRoot().setVisibility(View.GONE);
                        binding.rvFileShow.setVisibility(View.VISIBLE);
                    }
                } else {

                    binding.fgFileNo.getRoot().setVisibility(View.VISIBLE);
                    binding.rvFileShow.setVisibility(View.GONE);
                }

                // Only hides the button at root; it does not show it for other paths, because
                // onItemClick already did that.
                if(currentPath.equals(StoragePaths.externalStoragePath)){
                    binding.showPathBtn.setVisibility(View.GONE);
                }

                // Scrolls only to an existing row, e.g. position 7 with 5 items causes no scroll.
                if(fileList.size() > position){
                    binding.rvFileShow.scrollToPosition(position);
                }

                binding.fgLoading.getRoot().setVisibility(View.GONE);
            }
        });
    }
    /**
     * Combines the listener's folder-map entries for path with one directory item per subfolder
     * found on disk, then rebuilds the breadcrumb bar and the list views.
     */
    public void loadDirectory(String path, int position) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Boolean>() {
            @Override
            public Boolean doInBackground() {
                File directory = new File(path);
                currentPath = path;

                HashMap<String, List<T>> maps = listener.getFolderMap();
                // fileList is emptied before the new entries are added, so the previous folder's
                // rows are gone even if the directory cannot be read.
                fileList.clear();

                folderItems = maps.get(path);

                if (folderItems != null){
                    fileList.addAll(folderItems);
                }

                // listFiles returns null when path is not a readable directory; that returns FALSE
                // and onSuccess shows the empty view.
                if (directory.listFiles() != null) {
                    for (File file : directory.listFiles()) {
                        if(file.isDirectory()){
                            T item = createItem(file,itemClass);
                            fileList.add(item);
                        }

                    }
                    fileList.sort(new ItemComparator<>());
                    return Boolean.TRUE;
                }else {
                    return Boolean.FALSE;
                }
            }

            @Override
            public void onSuccess(Boolean result) {

                // In system mode the state depends only on the folder-map entries, so a folder
                // holding only subdirectories reports false.
                if(AppConfig.getInstance().getFileMode().equals("system")){
                    if(folderItems != null && folderItems.size() > 0){
                        adapterListener.onLoadStateChanged(true);
                    }else {
                        adapterListener.onLoadStateChanged(false);
                    }
                }

                // A new breadcrumb adapter and layout manager are created on every load while at
                // least one folder has been opened by tap.
                if(navigationStack.size() >= 1){
                    binding.filepathView.setVisibility(View.VISIBLE);
                    filePathAdapter = new ItemListAdapter2<>(context, navigationStack);
                    LinearLayoutManager layoutManage3 = new LinearLayoutManager(context);
                    filePathAdapter.setOnItemClickListener(new BaseViewHolderHost.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView adapter, View view, int position) {
                            // A breadcrumb tap lists that directory straight from disk, makes a
                            // PdfItem for every entry, files and folders alike, and replaces
                            // fileList; e.g. with the stack [A, B, C], tapping index 0 leaves [A].
                            TaskExecutor.getInstance().execute(new TaskExecutor.Task<List<T>>() {
                                @Override
                                public List<T> doInBackground() {
                                    BaseFileItem item = (BaseFileItem) filePathAdapter.getItem(position);
                                    currentPath = ((BaseFileItem) filePathAdapter.getItem(position)).getPath();
                                    File directory = new File(item.getPath());
                                    File[] files = FileListUtils.sortFiles(directory.listFiles());
                                    // rootPath follows the tapped breadcrumb folder.
                                    rootPath = item.getPath();
                                    fileList.clear();
                                    for (int index = 0; index < files.length; index++) {
                                        PdfItem pdfItem = new PdfItem(files[index].getName(), files[index].getPath(),
                                                dateFormat.format(files[index].lastModified()),
                                                UiUtils.formatFileSize(files[index].length()));
                                        pdfItem.setDirectory(files[index].isDirectory());
                                        fileList.add((T) pdfItem);
                                    }
                                    // 截断路径栏到所点击的层级
                                    navigationStack.subList(position + 1, navigationStack.size()).clear();
                                    return fileList;
                                }

                                @Override
                                public void onSuccess(List<T> list) {
                                    // An empty listing leaves the list and the breadcrumb bar as
                                    // they were.
                                    if (list.size() != 0) {
                                        binding.fgFileNo.getRoot().setVisibility(View.GONE);
                                        binding.rvFileShow.setVisibility(View.VISIBLE);
                                        binding.filepathView.setVisibility(View.VISIBLE);
                                        fileAdapter.setItems(list);
                                        filePathAdapter.setItems(navigationStack);
                                    }
                                }
                            });
                        }
                    });
                    layoutManage3.setOrientation(RecyclerView.HORIZONTAL);

                    binding.filepathView.setLayoutManager(layoutManage3);
                    binding.filepathView.setAdapter(filePathAdapter);
                }else {
                    binding.filepathView.setVisibility(View.GONE);
                }

                if (result) {
                    if (fileList.size() == 0) {
                        binding.fgFileNo.getRoot().setVisibility(View.VISIBLE);
                        binding.rvFileShow.setVisibility(View.GONE);
                    } else {
                        binding.fgFileNo.getRoot().setVisibility(View.GONE);
                        binding.rvFileShow.setVisibility(View.VISIBLE);
                        // 设置数据到 Adapter
                        fileAdapter.setItems(fileList);

                    }
                } else {
                    // 不允许访问，显示空状态
                    binding.fgFileNo.getRoot().setVisibility(View.VISIBLE);
                    binding.rvFileShow.setVisibility(View.GONE);
                }

                // Unlike loadAllFiles, this sets the path button both ways according to whether
                // currentPath is the storage root.
                if(currentPath.equals(StoragePaths.externalStoragePath)){
                    binding.showPathBtn.setVisibility(View.GONE);
                }else {
                    binding.showPathBtn.setVisibility(View.VISIBLE);
                }

                // Restores the row the user opened, when that index exists in the new list.
                if(fileList.size() > position){
                    binding.rvFileShow.scrollToPosition(position);
                }

                // 隐藏进度条
                binding.fgLoading.getRoot().setVisibility(View.GONE);
            }
        });

    }

    /**
     * Builds a directory entry of the requested type: isAssignableFrom is true when itemType is
     * the class itself or a supertype of it, so PdfItem is checked first and FolderItem second;
     * for any other type the method returns null.
     */
    public final T createItem(File file,Class<T> itemType) {
        // Times include seconds here, while breadcrumb listings use the day-only dateFormat.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String filePath = file.getPath();
        String fileName = file.getName();
        long time = file.lastModified();
        String timeResult = timeFormat.format(time);
        UiUtils.formatFileSize(file.length());

        if (itemType.isAssignableFrom(PdfItem.class)) {
            PdfItem item = new PdfItem(fileName, filePath, timeResult, null);
            item.setDirectory(true);
            return (T) item;
        } else if (itemType.isAssignableFrom(FolderItem.class)) {
            FolderItem item = new FolderItem(filePath, fileName, null, "folder", timeResult);
            item.setDirectory(true);
            return (T)  item;
        }
        return null; // 返回 null 表示未处理的类型
    }

    @Override
    public void bindViews(View view) {
        // Both buttons reload through loadAllFiles or loadDirectory depending on status.
        binding.backParentFileBtn.setOnClickListener(this::onBackParentClick);
        binding.backRootFileBtn.setOnClickListener(this::onBackRootClick);
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Goes up one level by cutting currentPath at its last '/', e.g. "/storage/emulated/0/Docs"
     * becomes "/storage/emulated/0", and scrolls to the row that was opened there.
     */
    private void onBackParentClick(View view) {
        binding.fgLoading.getRoot().setVisibility(View.VISIBLE);

        binding.fgFileNo.getRoot().setVisibility(View.GONE);
        int previousPosition = 0;
        // A folder opened by long press adds no breadcrumb entry, so navigationStack may be empty.
        if (!navigationStack.isEmpty()) {
            navigationStack.remove(navigationStack.size() - 1);
        }
        // With no recorded row, previousPosition stays 0 and the list opens at the top.
        if (positionStack != null && positionStack.size() != 0){
            previousPosition = positionStack.get(positionStack.size() - 1);

            positionStack.remove(positionStack.size() - 1);
        }

        Log.d(TAG, "initView: " + previousPosition);

        if(status.equals("all")){
            loadAllFiles(currentPath.substring(0, currentPath.lastIndexOf('/')),previousPosition);
        }else {
            loadDirectory(currentPath.substring(0, currentPath.lastIndexOf('/')), previousPosition);
        }

    }
    /**
     * Redraws every row; fileAdapter must already exist when PdfSelectActivity calls this.
     */
    private void notifyAdapterChanged() {

        fileAdapter.notifyDataSetChanged();
    }
    /**
     * Empties both stacks and reloads the storage root, scrolling to the row first tapped at root
     * (positionStack's first entry) or to 0 if none was recorded.
     */
    private void onBackRootClick(View view) {

        binding.fgFileNo.getRoot().setVisibility(View.GONE);
        binding.fgLoading.getRoot().setVisibility(View.VISIBLE);

        // 重置导航堆栈
        navigationStack.clear();

        // 获取初始滚动位置
        int initialPosition = 0;
        if (positionStack != null){
            if (positionStack.size() > 0){
                initialPosition = positionStack.get(0);
            }
            positionStack.clear();
        }

        // 加载根目录文件或所有文件
        if (status.equals("all")) {

            loadAllFiles(StoragePaths.externalStoragePath, initialPosition);
        } else {
            loadDirectory(StoragePaths.externalStoragePath, initialPosition);
        }
    }
}
