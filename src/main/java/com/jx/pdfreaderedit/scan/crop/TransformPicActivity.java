/*
 * Collects page image file paths, shows them as a draggable three-column thumbnail grid, and
 * combines them into one PDF saved under AppPaths.createDir. The shared state is imagePaths:
 * loadImagePaths fills it from TempImageStore on start and on each new intent, and appends a
 * freshly saved cropped bitmap when the intent carries "crop_bmp". onPause writes a non-empty list
 * back to the store, and clearTempImages deletes the files and resets the store. The grid adapter
 * is built only after the first layout pass, so it gets the measured width. Saving goes
 * showSaveDialog, then savePdf, then combineAndSavePdf, with PDF work on the IO scheduler and
 * results handled on the main scheduler.
 */
package com.jx.pdfreaderedit.scan.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDF;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityTransformPicBinding;
import com.jx.pdfreaderedit.pdf.PDFActivity;
import com.jx.pdfreaderedit.scan.ScanActivity;
import com.superrecycleview.superlibrary.callback.ItemDragCallback;
import com.superrecycleview.superlibrary.callback.OnItemDragListener;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.TaskManager;
import unnamed.GridSpaceItemDecoration;
import unnamed.ConfirmDialog;
import unnamed.RecentFiles;
import unnamed.UiUtils;
import unnamed.ItemEmitter;
import unnamed.PageThumbAdapter;
import unnamed.PageExporter;
import unnamed.MainScheduler;
import unnamed.AnnotationLoader;
import unnamed.UserSession;
import unnamed.TempImageStore;
import unnamed.InputDialog;
import unnamed.FileUtils;
import unnamed.FileHelper;
import unnamed.AppConfig2;
import unnamed.AppPaths;
import unnamed.SharedPrefs;
import unnamed.IoScheduler;
import unnamed.ResultCallback;
import unnamed.TipToast;
import unnamed.Analytics;
import unnamed.EventUploader;

public class TransformPicActivity extends BaseBindingActivity<ActivityTransformPicBinding> implements OnItemDragListener {
    public SuperRecyclerView recyclerView;
    public PageThumbAdapter thumbAdapter;
    /**
     * Ordered page image paths; this order is the page order handed to the PDF combiner. Loading
     * and clearing empty and refill this same list object instead of replacing it, so the
     * reference given to the adapter stays the one being changed.
     */
    public List<String> imagePaths=new ArrayList<>();
    public ItemDragCallback dragCallback;
    public ItemTouchHelper itemTouchHelper;
    public InputDialog inputDialog;
    public static final String TAG="TransformPicActivity";
    /**
     * Created in initViews before loadImagePaths runs and released in onDestroy; both the
     * crop-loading job and the PDF-saving job are submitted through it.
     */
    public TaskManager taskManager;
    public SharedPrefs prefs=SharedPrefs.getInstance();


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        adjustListHeight();
        recyclerView = binding.transformPages;
        taskManager = new TaskManager();
        binding.ivScanToolbarBack.setOnClickListener(this::onBackClick);
        binding.transformSave.setOnClickListener(this::onSaveClick);
        binding.transformAdd.setOnClickListener(this::onAddClick);
        // This only registers a layout listener, so thumbAdapter is still null when loadImagePaths
        // runs below; addImagePath checks for that before refreshing.
        setupRecyclerView();

        // 初始加载
        loadImagePaths();

    }


    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 通知适配器刷新数据
        if (thumbAdapter != null) {
            // Rebinds the grid when returning, for example from ScanActivity; the list itself is
            // reloaded only by loadImagePaths.
            thumbAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a non-empty list is stored. Pausing with an empty list leaves whatever was stored
        // last, which is why clearTempImages resets the store itself.
        if (imagePaths!=null&&imagePaths.size()>0)TempImageStore.save(imagePaths);

    }

    // 处理复用Activity时的新Intent
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // loadImagePaths reads the "crop_bmp" extra through getIntent(), so the new intent must be
        // set first or the old one would be checked again.
        setIntent(intent); // 更新Activity持有的Intent
        loadImagePaths();
    }
    private void onBackClick(View view) {
        handleExit();
    }

    private void onSaveClick(View view) {
        showSaveDialog();
    }

    private void onAddClick(View view) {
        openScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskManager != null) {
            taskManager.release();
        }
    }

    public void handleExit() {
        // With no pages there is nothing to keep, so the store is reset and the screen closes
        // without asking.
        if (imagePaths != null && imagePaths.size() > 0) {
            // Confirm keeps the page images in place, so onPause stores them and they come back
            // on the next start; cancel deletes them and resets the store.
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setContent("温馨提示", "文件并未保存，退出后是否需要保留？", "取消", "确认");
            confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
                @Override
                public void onCancel() {
                    clearTempImages();
                    finish();
                }
            });
            // Back and outside touches cannot dismiss the dialog, so the screen closes only
            // through one of its two buttons.
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.show();
        } else {
            clearTempImages();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    public final void setupRecyclerView() {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself at once so the adapter and the spacing decoration are created a
                // single time; another layout pass would otherwise add a second decoration.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The width is read here because before the first layout it would still be 0.
                thumbAdapter = new PageThumbAdapter(TransformPicActivity.this, imagePaths, recyclerView.getWidth());
                GridLayoutManager layoutManager = new GridLayoutManager(TransformPicActivity.this, 3);
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, UiUtils.dipToPx(TransformPicActivity.this, 15f)));
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);
                dragCallback = new ItemDragCallback(thumbAdapter);
                itemTouchHelper = new ItemTouchHelper(dragCallback);
                itemTouchHelper.attachToRecyclerView(recyclerView);
                // All four directions are allowed so a thumbnail can be moved across columns as
                // well as rows.
                dragCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                // 设置适配器（依次调用）
                thumbAdapter.enableDragItem(itemTouchHelper);
                thumbAdapter.setOnItemDragListener(TransformPicActivity.this);
                recyclerView.setAdapter(thumbAdapter);
            }
        });
    }

    public void openScan() {
        Intent intent = new Intent(this, ScanActivity.class);
        startActivity(intent);
        overridePendingTransition(2130771980, 2130771981);
    }

    public void clearTempImages() {
        if (imagePaths != null && imagePaths.size() > 0) {
            // Each page file is deleted from disk before the list is emptied. The store is then
            // reset even when the list was already empty.
            for (String path : imagePaths) FileUtils.deleteFilePath(path);
            imagePaths.clear();
        }
        TempImageStore.save(null);
    }

    public final void loadImagePaths() {
        // The stored list replaces the current contents, so load must return a list (addAll needs
        // a non-null collection).
        List<String> data = TempImageStore.load();
        imagePaths.clear();
        imagePaths .addAll(data);
        // The extra is only tested for being non-empty; the bitmap itself is read from prefs under
        // the same key.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("crop_bmp"))){
            if (taskManager!=null) taskManager.execute(
                    AnnotationLoader.<String>create(emitter -> {
                        Bitmap bmp = (Bitmap) prefs.get("crop_bmp", null);
                        if (bmp!=null){
                            // The file name comes from the current time to the second, for example
                            // app_ followed by the date, a space, then the time, and .jpg.
                            String timeStamp =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                            emitter.onNext(FileUtils.saveBitmapToTemp("app_"+timeStamp+".jpg",bmp, MyApplication.getAppContext()));
                        }
                        // 没有裁剪图片时以 "null" 通知
                        else emitter.onNext("null");
                        // Exactly one value is emitted before completion, either a saved path or
                        // the "null" marker.
                        emitter.onComplete();
                    })
                            .subscribeOn(IoScheduler.get())
                            .observeOn(MainScheduler.get())
                            .subscribe(this::addImagePath)
            );

        }

    }
    private void addImagePath(String path) {
        // An empty path and the "null" marker each show their own message and add nothing; any
        // other value is appended as the last page.
        if (TextUtils.isEmpty(path)){
            new TipToast(this,getString(2131689910)).show(Toast.LENGTH_LONG, Gravity.BOTTOM);
        } else if (path.equals("null")) {
            new TipToast(this,getString(2131689916)).show(Toast.LENGTH_LONG, Gravity.BOTTOM);
        }else {
            imagePaths.add(path);
        if (thumbAdapter!=null)thumbAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int fromPos) {
        // A full refresh after the drop makes every thumbnail rebind at its new position.
        thumbAdapter.notifyDataSetChanged();
    }
    public final void dismissInputDialog() {
        if (inputDialog != null) {
            inputDialog.dismiss();
            // Cleared so that the next showSaveDialog builds a new dialog.
            inputDialog = null;
        }
    }
    public void showSaveDialog() {
        if (imagePaths != null && imagePaths.size() > 0) {
            // Content is set only when the dialog is created, but the listener is replaced on
            // every call.
            if (inputDialog==null){
                inputDialog = new InputDialog(this);
                inputDialog.setContent("", "取消", "确认");
            }
            String defaultFileName = FileHelper.createUniqueFileName("新文档_扫描_");
            inputDialog.setListener(new InputDialog.InputListener() {
                @Override
                public void onConfirm(String fileName) {
                    // An empty name, or one with "/" that would add a directory level to the path,
                    // is rejected while the dialog stays open.
                    if (TextUtils.isEmpty(fileName) || fileName.contains("/")) {
                        new TipToast(TransformPicActivity.this, "请输入有效名称").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        return;
                    }
                    // 检查文件是否已存在
                    String pdfPath = AppPaths.createDir + "/" + fileName + ".pdf";
                    // For a name already taken, the dialog shows its error, clears the input and
                    // stays open for another name.
                    if (FileHelper.fileExists(pdfPath)) {
                        inputDialog.showError();
                        inputDialog.clearInput();
                        return;
                    }
                    // 隐藏对话框
                    dismissInputDialog();
                    // 保存PDF
                    savePdf(fileName);
                }
                @Override
                public void onCancel() {
                    dismissInputDialog();
                }
            });
            inputDialog.show(defaultFileName);
        }
    }
    public final void savePdf(String fileName) {
        String path = AppPaths.createDir + "/" + fileName + ".pdf";
        // savePdf refuses to write over an existing file on its own, without relying on the
        // dialog's check.
        if (FileUtils.pathExists(path)) {
            new TipToast(context, getString(2131689865)).show(1000, Gravity.CENTER);
            return;
        }
        binding.transformLoading.fgGainTvLoading.setText("保存中");
        binding.transformLoading.getRoot().setVisibility(View.VISIBLE);
        // The target directory is created before the background write needs it.
        FileUtils.ensureDirectoryPath(AppPaths.createDir);
        taskManager.execute(AnnotationLoader.<Boolean>create(emitter -> { combineAndSavePdf(path, emitter); })
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainScheduler.get())
                        .subscribe(new ResultCallback<Boolean>(){
                            @Override
                            public void onResult(Boolean result) {
                                binding.transformLoading.getRoot().setVisibility(View.GONE);
                                // On success the temporary page images are deleted, the new PDF is
                                // opened and this screen closes; on failure the pages are kept so
                                // saving can be tried again.
                                if (result) {
                                    new TipToast(TransformPicActivity.this, getString(2131689821)).show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                    clearTempImages();
                                    Intent intent = new Intent(TransformPicActivity.this, PDFActivity.class);
                                    intent.putExtra("open_pdf_path", path);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    new TipToast(TransformPicActivity.this, getString(2131689820)).show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                }
                            }
                        })
            );

    }
    private void combineAndSavePdf(String path,ItemEmitter emitter){
        // The SDK is loaded at the start of every combine, before any other PDFCoreTool call.
        PDFCoreTool.getInstance().loadSDK("YOUR_PDF_SDK_KEY");
        List<PDF> pdfFiles=new ArrayList<>();
        for (String imagePath:imagePaths){
            // Each image becomes one entry with an empty second argument, in list order.
            pdfFiles.add(new PDF(imagePath,""));
            Log.d(TAG, "run: "+imagePath);
        }
        // The returned handle refers to the combined document and is what saveFileDocument writes
        // to path.
        long pdfHandler = PDFCoreTool.getInstance().combinerPDF(pdfFiles, MyApplication.getAppContext());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = formatter.format(new Date());
        boolean success = PDFCoreTool.getInstance().saveFileDocument(pdfHandler, path);
        boolean isPdf = true;
        // Only after a successful save by a user who is not logged in, the pages go through
        // PageExporter and the result is copied over path. isPdf then becomes the copy result, so
        // a failed copy counts the whole save as failed.
        if (success&&!UserSession.isLoggedIn()){
            Analytics.getInstance().logEvent("New_scan");
            String outPath = PageExporter.exportPages(context, path);
            isPdf = FileHelper.copyFile(outPath, path);
        }
        // For a logged-in user isPdf stays true, so success depends only on the first save.
        if (success&&isPdf){
            RecentFiles.add(path);
            trackEvent("save_success","New_scan");
        }else {
            trackEvent("save_fail","New_scan");
            // This runs on the IO thread, so the toast is posted to the UI thread; onResult will
            // also show its own failure message.
            runOnUiThread(() -> new TipToast(context, "保存失败").show(Toast.LENGTH_LONG, Gravity.CENTER));
        }
        emitter.onNext(success&&isPdf);
        emitter.onComplete();
    }
    public final void trackEvent(String eventType, String functionModule) {
        // When the configured mode is "0", no event is uploaded.
        if (AppConfig2.getInstance().getMode().equals("0"))return;
        // The payload is, for example, event_type "save_success", function_module "New_scan" and
        // the session's user type, sent as one JSON object.
        HashMap<String, Object> data = new HashMap<>();
        data.put("event_type", eventType);
        data.put("function_module", functionModule);
        data.put("user_type", UserSession.getInstance().getUserType());
        EventUploader.upload(new JSONObject(data));
    }
    public final void adjustListHeight() {
        UiUtils.makeStatusBarTranslucent(this);
        // With the status bar made translucent, content would sit under it; the list header is
        // sized to the status bar height so what follows starts below it.
        ViewGroup.LayoutParams layoutParams = binding.llListView.getLayoutParams();
        int statusBarHeight = UiUtils.getStatusBarHeight(this);
        layoutParams.height = statusBarHeight;
        binding.llListView.setLayoutParams(layoutParams);
    }
}
