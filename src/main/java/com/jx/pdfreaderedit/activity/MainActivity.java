/*
 * Hosts the app's three bottom tabs (recent files, file management, personal) and carries out the
 * actions started from them: creating a blank PDF, building a PDF from picked images, starting a
 * camera scan, or opening another activity by class name. Storage-bound actions are not run
 * directly: the caller stores a PermissionCallback in a shared field and calls
 * checkStoragePermission, which runs it once access is confirmed, either at once or from a result
 * launcher. Image-to-PDF creation spans several calls: showNewImageDialog sets savePath and opens
 * the picker with request code 23, onActivityResult hands the paths to a background merge, and the
 * merge writes savePath and opens it. Free users are checked against EventTracker counts before
 * each creation feature.
 */
package com.jx.pdfreaderedit.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDF;
import com.lannorel.pdf.task.BackgroundThread;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityMainBinding;
import com.jx.pdfreaderedit.pdf.PDFActivity;
import com.jx.pdfreaderedit.scan.ScanActivity;
import com.jx.pdfreaderedit.user.pay.ActivitySalePay;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityStack;
import unnamed.AppConfig;
import unnamed.AppConfig2;
import unnamed.AppPaths;
import unnamed.BDConvertHelper;
import unnamed.ConfirmDialog;
import unnamed.CrashReportInitializer;
import unnamed.EventTracker;
import unnamed.EventUploader;
import unnamed.FileHelper;
import unnamed.FileManagerFragment;
import unnamed.FileUtils;
import unnamed.FragmentPersonal;
import unnamed.GoodInvitationUtil;
import unnamed.InputDialog;
import unnamed.NewPdfDialog;
import unnamed.PdfExporter;
import unnamed.PermissionDialog;
import unnamed.PermissionUtils;
import unnamed.PromptDialog;
import unnamed.RecentFiles;
import unnamed.RecentFilesFragment;
import unnamed.ThreadHelper;
import unnamed.UpdateChecker;
import unnamed.UserSession;
import unnamed.CustomToast;

public class MainActivity extends BaseBindingActivity<ActivityMainBinding> {
    /**
     * The "userdata" preferences, opened in loadData. They hold the "refuse_write" and
     * "have_reject_camera" flags that decide between asking the system again and sending the user
     * to app settings, so they must be loaded before any permission check reads them.
     */
    public SharedPreferences userPrefs;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always counts as outside the window.
     */
    public long lastBackPressTime = 0;

    /**
     * The tab fragments are created lazily the first time their tab is shown, then toggled with
     * hide/show so they keep their state across tab switches.
     */
    public RecentFilesFragment recentFilesFragment;
    public FragmentPersonal personalFragment;
    public FileManagerFragment fileFragment;
    /**
     * Fully qualified name resolved with Class.forName in openPendingActivity. It is cleared after
     * each launch attempt and by resetTabSelection.
     */
    public String pendingActivityClass = null; // 保存要跳转的 Activity 类名
    /**
     * Passed as the "status" extra to the activity named by pendingActivityClass.
     */
    public String pendingStatus;
    /**
     * When true, openPendingActivity shows the file tab instead of launching a class. Only
     * selecting the file tab sets it.
     */
    public boolean pendingFlag = false;
    /**
     * Target of the image-to-PDF flow. showNewImageDialog writes it and mergePdfs and
     * openPdfActivity read it later, so it must not change between launching the picker and
     * handling its result.
     */
    public String savePath;
    public NewPdfDialog newPdfDialog;
    /**
     * Shared by both naming flows. dismissNameInputDialog releases it and sets it to null, so the
     * next flow builds a new dialog.
     */
    public InputDialog nameInputDialog;
    public PermissionDialog rationaleDialog; // 申请权限弹窗
    public boolean hasRejectedCamera;
    /**
     * The action to run once storage access is available. Each entry point overwrites it before
     * calling checkStoragePermission, so only the most recently requested action runs.
     */
    public PermissionCallback permissionCallback;
    /**
     * Kept separately from rationaleDialog so the phone-state launcher can close it independently
     * of the storage and camera prompts.
     */
    public PermissionDialog phoneStateDialog;
    @Override
    public int getLayoutId() {
        return 0;
    }

    public Context getActivityContext() {
        return this;
    }

    @Override
    public void loadData() {
        // Forces "pdfViewOrientation" to true in the "setting" preferences on every load, whatever
        // value was stored before.
        userPrefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("pdfViewOrientation", true)
                .apply();
    }

    @Override
    public void initViews() {
        // The listener is attached before the main tab is checked, so setChecked fires
        // onTabChecked and builds the recent-files fragment on first launch.
        binding.rgTabsBottom.setOnCheckedChangeListener(this::onTabChecked);
        binding.rbTabMain.setChecked(true);


        UpdateChecker checker = new UpdateChecker("YOUR_UPDATE_APP_ID", this);
        // An empty update URL from AppConfig2 is passed as null rather than as an empty string.
        checker.check("YOUR_UPDATE_APP_KEY", "2.0.2", null, AppConfig2.getInstance().getUpdateUrl().equals("") ? null : AppConfig2.getInstance().getUpdateUrl(), new WeakReference<>(this), true);

        Intent intent = getIntent();
        // "is_open_config" defaults to true. Lifetime VIPs get a toast and the personal tab, other
        // users go to ActivitySalePay, and when the flag is false the uninstall sale page opens on
        // the current top activity.
        if (intent != null && intent.getBooleanExtra("is_need_top_ac_jump", false)) {
            if (intent.getBooleanExtra("is_open_config", true)) {
                if (UserSession.isLifetimeVip()) {
                    new CustomToast(this, "账号类型已是永久会员，无需再购买").show(Toast.LENGTH_LONG, Gravity.CENTER);
                    binding.rbTabPersonal.setChecked(true);
                } else startActivity(new Intent(this, ActivitySalePay.class));
            } else
                PayVIPActivity.launchUninstallSale(ActivityStack.getInstance().getTopActivity(), null);
        }
        openViewedDocument(intent);
    }

    /** The document another app asked to open, handed on by ActivityFirstStart as the intent's data. */
    private void openViewedDocument(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            // The read grant is forwarded so PDFActivity can open a content URI granted only to
            // this activity.
            startActivity(new Intent(this, PDFActivity.class).setData(intent.getData()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.getInstance().onAppResume();

        AppConfig.getInstance().refreshCache();
        if (MyApplication.needShowInvitation) {
            MyApplication.needShowInvitation = false;
            GoodInvitationUtil.getInstance(this).show();
        }

        // 当 App 回到前台时，检查 imei 是否为空并尝试重新获取（如有权限）
        if (BDConvertHelper.getImei() == null && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
            // Only runs on API 28 and below while no IMEI is cached, so a permission granted in
            // system settings while the app was in the background takes effect on return.
            if (BDConvertHelper.hasPhoneStatePermission(this)) {
                Log.d("MainActivity", "onResume: 用户从设置页回来，已授权 READ_PHONE_STATE");
                BDConvertHelper.fetchImei(this);
            } else {
                Log.d("MainActivity", "onResume: 用户从设置页回来，仍未授权 READ_PHONE_STATE");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 23 matches forResult(23) in showNewImageDialog. An empty selection is
        // ignored, so no empty PDF is built.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (selected.size() > 0) {
                onImagesSelected(selected);
            }
            Log.d("OnActivityResult ", String.valueOf(Matisse.obtainOriginalState(data)));
        }
        // Any activity returning RESULT_OK with "is_function" set triggers the invitation prompt.
        if (data != null && resultCode == RESULT_OK && data.getBooleanExtra("is_function", false)) {
            GoodInvitationUtil.getInstance(this).show();
        }
    }

    /**
     * The merge runs on BackgroundThread because combining, saving and exporting pages are
     * blocking calls.
     */
    public void onImagesSelected(List<String> selected) {
        // 这里可以把图片转 PDF
        BackgroundThread.post(() -> mergePdfs(selected));
    }

    /**
     * Combines every picked image path into one document, saves it to savePath and releases the
     * native handle. For free users it also records a "New_album" use, exports pages through
     * PdfExporter and copies that output over savePath. For a VIP, isCopy stays true, so only the
     * save result decides success.
     */
    private void mergePdfs(List<String> selected) {
        PDFCoreTool.getInstance().loadSDK("YOUR_PDF_SDK_LICENSE_KEY");
        List<PDF> pdfList = new ArrayList<>();
        for (String s : selected) pdfList.add(new PDF(s, ""));
        // The target directory is created before saving, because saveFileDocument writes straight
        // to savePath.
        FileHelper.ensureDirectoryPath(AppPaths.createDir);
        long doc = PDFCoreTool.getInstance().combinerPDF(pdfList, MyApplication.getAppContext());
        boolean isSave = PDFCoreTool.getInstance().saveFileDocument(doc, (savePath));
        // The handle is released whether or not the save succeeded.
        PDFCoreTool.getInstance().releaseDocument(doc);

        boolean isCopy = true;
        if (isSave && !UserSession.isVip()) {
            EventTracker.getInstance().record("New_album");
            String markPdf = PdfExporter.exportPages(context, savePath);
            isCopy = FileUtils.copyFile(markPdf, (savePath));
        }

        // True only when both the save and, for free users, the copy succeeded. Example: save true
        // and copy false gives a failure toast and a "save_fail" log.
        boolean empty = isSave && isCopy;
        if (empty) {
            RecentFiles.add(savePath);
            logEvent("save_success", "New_album");

            // The PDF is opened through ThreadHelper.postResult, and openPdfActivity reads
            // savePath rather than the callback value.
            ThreadHelper.postResult(b -> openPdfActivity(b));
        } else {
            logEvent("save_fail", "New_album");
            new CustomToast(context, "创建失败").show(Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    /**
     * Each case hides every existing fragment and then shows one. The file tab does not commit
     * this transaction: it routes through the storage check, and showFileTab later opens its own
     * transaction once access is confirmed.
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(transaction);

        switch (checkedId) {
            case R.id.rb_tab_main:
                pendingFlag = false;
                hideFragments(transaction);
                if (recentFilesFragment == null) {
                    // The callback is how the recent-files fragment asks for actions: onConfirm
                    // opens the creation menu, and onChosen requests another activity by class
                    // name.
                    recentFilesFragment = new RecentFilesFragment(new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            newPdfDialog = new NewPdfDialog(context, new NewPdfDialog.Listener() {
                                @Override
                                public void onNewPdf() {
                                    // A free user whose remaining "New_PDF" count is zero or less
                                    // is sent to the trial purchase page. Otherwise, naming a
                                    // blank PDF waits for storage access.
                                    if (!UserSession.isVip() && EventTracker.getInstance().getCount("New_PDF") <= 0) {
                                        PayVIPActivity.launch(MainActivity.this, "New_PDF", "trial", false);
                                    } else {
                                        permissionCallback = () -> showNewBlankPdfDialog();
                                        checkStoragePermission();
                                    }
                                }

                                @Override
                                public void onNewAlbum() {
                                    if (!UserSession.isVip() && EventTracker.getInstance().getCount("New_album") <= 0) {
                                        PayVIPActivity.launch(MainActivity.this, "New_album", "trial", false);
                                    } else {
                                        // The image flow also needs storage access, because
                                        // showNewImageDialog checks and creates files under
                                        // AppPaths.createDir.
                                        permissionCallback = () -> showNewImageFrom(MainActivity.this);
                                        checkStoragePermission();
                                    }
                                }

                                @Override
                                public void onNewScan() {
                                    if (!UserSession.isVip() && EventTracker.getInstance().getCount("New_scan") <= 0) {
                                        PayVIPActivity.launch(MainActivity.this, "New_scan", "trial", false);
                                    } else {
                                        // Scanning needs only the camera permission, so it skips
                                        // the storage check.
                                        startCameraScan();
                                    }
                                }

                                private void showNewImageFrom(MainActivity mainActivity) {
                                    mainActivity.showNewImageDialog();
                                }
                            });
                            newPdfDialog.show();
                        }

                        @Override
                        public void onChosen(String pageKey, String status) {
                            pendingFlag = false;
                            pendingStatus = status;
                            // The class name and status are stored before the storage check
                            // because the callback may run later, from a launcher result.
                            pendingActivityClass = pageKey;
                            permissionCallback = () -> openPending();
                            checkStoragePermission();
                        }

                        private void openPending() {
                            openPendingActivity();
                        }
                    });
                    // Added only on first selection, and shown on later ones.
                    transaction.add(R.id.content_frame, recentFilesFragment);
                } else {
                    transaction.show(recentFilesFragment);
                }
                transaction.commit();
                break;
            case R.id.rb_tab_file:
                pendingFlag = true;
                // pendingFlag set just above makes openPendingActivity show the file tab once
                // storage access is confirmed.
                permissionCallback = () -> openPendingActivity();
                checkStoragePermission();
                break;
            case R.id.rb_tab_personal:
                // Phone-state permission is checked each time the personal tab is selected, though
                // it returns early on API above 28.
                checkPhoneStatePermission();
                pendingFlag = false;
                hideFragments(transaction);
                if (personalFragment == null) {
                    personalFragment = new FragmentPersonal();
                    transaction.add(R.id.content_frame, personalFragment);
                } else {
                    transaction.show(personalFragment);
                }
                transaction.commit();
                break;
        }
    }

    /**
     * Reuses the naming dialog if it already exists but replaces its listener each time, so
     * confirming always runs the blank-PDF logic. The suggested name is made unique from the given
     * prefix.
     */
    public void showNewBlankPdfDialog() {
        if (nameInputDialog == null) {
            nameInputDialog = new InputDialog(this);
            nameInputDialog.setup("", "取消", "确认");
        }

        String defaultName = FileUtils.createUniqueFileName("新文档_空白_");

        nameInputDialog.setListener(new InputDialog.Listener() {
            @Override
            public void onConfirm(String inputName) {
                // A name that is empty or contains '/' is rejected with a toast. Example: "a/b" is
                // refused, while "report" becomes AppPaths.createDir + "/report.pdf".
                if (!TextUtils.isEmpty(inputName) && !inputName.contains("/")) {
                    String p = AppPaths.createDir + "/" + inputName + ".pdf";
                    // If the file already exists, the dialog is cleared and closed without
                    // creating anything or showing a message.
                    if (!FileUtils.fileExists(p)) {
                        dismissNameInputDialog();
                        PDFCoreTool.getInstance().loadSDK("YOUR_PDF_SDK_LICENSE_KEY");
                        long doc = PDFCoreTool.getInstance().createEmptyPDF();
                        FileHelper.ensureDirectoryPath(AppPaths.createDir);
                        boolean empty = PDFCoreTool.getInstance().saveFileDocument(doc, p);
                        PDFCoreTool.getInstance().releaseDocument(doc);

                        // The "New_PDF" use is recorded for free users even if the save then
                        // fails.
                        if (!UserSession.isVip()) {
                            EventTracker.getInstance().record("New_PDF");
                        }

                        if (empty) {
                            RecentFiles.add(p);
                            // A media scan is requested so the new file appears to other apps.
                            FileUtils.notifyMediaScan(MyApplication.getAppContext(), new File(p));
                            logEvent("save_success", "New_PDF");
                            ThreadHelper.postResult(b -> openResultPage(p, b));
                        } else {
                            logEvent("save_fail", "New_PDF");
                            new CustomToast(context, "新建失败").show(Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    } else {
                        nameInputDialog.clearInput();
                        nameInputDialog.dismiss();
                    }
                } else {
                    new CustomToast(MainActivity.this, "请输入有效名称").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }

            @Override
            public void onCancel() {
                dismissNameInputDialog();
            }

            private void openResultPage(String path, Boolean empty) {
                Intent i = new Intent(context, PDFActivity.class);
                i.putExtra("open_pdf_path", (path));
                context.startActivity(i);
            }
        });
        nameInputDialog.show(defaultName);
    }

    /* ========== 统一日志 ========== */
    public final void logEvent(String type, String module) {
        // Nothing is uploaded when AppConfig2's mode is "0". Otherwise one JSON object with event
        // type, module and the user type is sent.
        if (AppConfig2.getInstance().getMode().equals("0")) return;
        Map<String, Object> logParams = new HashMap<>();
        logParams.put("event_type", type);
        logParams.put("function_module", module);
        logParams.put("user_type", UserSession.getInstance().getUserType());
        EventUploader.upload(new JSONObject(logParams));
    }

    public final void dismissNameInputDialog() {
        if (nameInputDialog != null) {
            nameInputDialog.release();
            nameInputDialog = null;
        }
    }


    /**
     * Uses the same name validation as showNewBlankPdfDialog but creates nothing itself. It stores
     * savePath and opens the Matisse picker, and the PDF is built later in onActivityResult.
     */
    public final void showNewImageDialog() {
        if (nameInputDialog == null) {
            nameInputDialog = new InputDialog(this);
            nameInputDialog.setup("", "取消", "确认");
        }
        String defaultName = FileUtils.createUniqueFileName("新文档_图片_");
        nameInputDialog.setListener(new InputDialog.Listener() {
            @Override
            public void onConfirm(String inputName) {
                if (!TextUtils.isEmpty(inputName) && !inputName.contains("/")) {
                    savePath = AppPaths.createDir + "/" + inputName + ".pdf";
                    if (!FileUtils.fileExists((savePath))) {
                        dismissNameInputDialog();
                        // Picks JPEG or PNG images, up to 999, with selection order counted. The
                        // result returns under request code 23.
                        Matisse.from(MainActivity.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .theme(2131755271)
                                .maxSelectable(999)
                                .originalEnable(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .showPreview(false)
                                .imageEngine(new GlideEngine())
                                .forResult(23);
                    } else {
                        nameInputDialog.clearInput();
                        nameInputDialog.dismiss();
                    }
                } else {
                    new CustomToast(MainActivity.this, "请输入有效名称").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }

            @Override
            public void onCancel() {
                dismissNameInputDialog();
            }
        });
        nameInputDialog.show(defaultName);
    }

    /**
     * The Boolean argument is ignored, and the path always comes from savePath.
     */
    private void openPdfActivity(Boolean empty) {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra("open_pdf_path", (savePath));
        context.startActivity(intent);
    }

    /**
     * bringToFront keeps the bottom RadioGroup above fragments added to the content frame.
     */
    public void hideFragments(FragmentTransaction transaction) {
        binding.rgTabsBottom.bringToFront();
        if (recentFilesFragment != null) transaction.hide(recentFilesFragment);
        if (fileFragment != null) transaction.hide(fileFragment);
        if (personalFragment != null) transaction.hide(personalFragment);
    }

    public final void showFileTab() {
        // Records "file_management" as the last tab. RadioGroup only reports a change, so checking
        // an already checked file tab does not re-enter onTabChecked.
        AppConfig.getInstance().setLastTab("file_management");
        binding.rbTabFile.setChecked(true);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(transaction);
        if (fileFragment == null) {
            fileFragment = new FileManagerFragment();
            transaction.add(R.id.content_frame, fileFragment);
        } else {
            transaction.show(fileFragment);
        }
        transaction.commit();
    }

    // 打开扫描
    public final void startCameraScan() {
        PackageManager pm = getPackageManager();
        // Devices without any camera get a toast, and no permission is requested.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            new CustomToast(this, "相机不可用").show(Toast.LENGTH_LONG, Gravity.BOTTOM);
            return;
        }
        checkCameraPermission();
    }


    /**
     * On API 30 and above the check uses all-files access, with a dialog leading to system
     * settings. Below 30 it uses the WRITE_EXTERNAL_STORAGE runtime permission. Once
     * "refuse_write" is recorded, it shows the go-to-settings dialog instead of asking the system
     * again.
     */
    public final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (permissionCallback != null)
                    permissionCallback.onGranted();
            } else {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.showMessage("权限申请", "本功能需要用到以下权限:\n\n所有文件访问权限：用于读取手机里的文件及保存编辑后的文件。\n\n如果您拒绝该权限可能导致该功能无法正常使用！", "拒绝", "去授权");
                dialog.setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        requestAllFilesAccess();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.showRejected();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else {
            if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (permissionCallback != null)
                    permissionCallback.onGranted();

            } else {
                if (userPrefs.getBoolean("refuse_write", false)) {
                    showStorageDeniedDialog();
                    return;
                }
                // The explanation dialog stays up beside the system prompt and is closed in
                // onStoragePermissionResult.
                showPermissionDialog(2131165749, "用于读取本地文件及保存处理后的文件", "存储权限");
                requestStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Opens this package's all-files-access settings page. The outcome is read in
     * onManageStorageResult.
     */
    public final void requestAllFilesAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
            manageStorageLauncher.launch(intent);
        }
    }

    /**
     * With the permission already granted, the scanner opens directly. After a recorded refusal
     * the user is sent to settings. Otherwise an explanation dialog is shown and the system prompt
     * launched.
     */
    public final void checkCameraPermission() {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            hasRejectedCamera = userPrefs.getBoolean("have_reject_camera", false);
            if (hasRejectedCamera) {
                showCameraDeniedDialog();
            } else {
                showPermissionDialog(2131165750, "用于使用摄像头对图片进行拍照扫描", "相机权限");
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        } else {
            openScanner();
        }
    }

    /**
     * Applies only on API 28 and below. After the "phone_state" refusal flag is set, it shows the
     * rejected dialog instead of requesting again.
     */
    public final void checkPhoneStatePermission() {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            return;
        }
        if (BDConvertHelper.hasPhoneStatePermission(getActivityContext())) {
            return;
        }

        if (CrashReportInitializer.getInstance().getFlag("phone_state", false)) {
            showPhoneStateRejectedDialog();
        } else if (!BDConvertHelper.hasPhoneStatePermission(getActivityContext())) {
            // 显示获取读写手机状态说明弹窗
            showPhoneStateDialog();
            // 请求读写手机状态的权限
            phoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE);
        }
    }

    public final void showPermissionDialog(int icon, String message, String title) {
        // Any previous explanation dialog is closed first, so at most one is tracked in
        // rationaleDialog.
        dismissRationaleDialog();
        rationaleDialog = new PermissionDialog(this);
        rationaleDialog.setup(icon, message, title);
        rationaleDialog.show();
    }

    public final void showPhoneStateDialog() {
        if (phoneStateDialog != null) {
            phoneStateDialog.dismiss();
        }

        phoneStateDialog = new PermissionDialog(this);
        phoneStateDialog.setup(2131165749, "由于系统在Android9以下，需要获取手机状态权限，用于数据统计和方便用户创建自动化任务。", "用户手机状态");
        phoneStateDialog.show();
    }

    public final void showStorageDeniedDialog() {
        // The tab selection is reset first, so the bottom bar does not stay on a tab whose content
        // was never shown.
        resetTabSelection();
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.showMessage("权限申请", "因为您已拒绝“存储权限”，无法为您提供相关功能，请您前往手机应用设置追踪开启", "拒绝", "去开启");
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void showCameraDeniedDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.showMessage("权限申请", "因为您已拒绝“相机权限”，无法为您提供相关功能，请您前往手机应用设置追踪开启", "拒绝", "去开启");
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void showPhoneStateRejectedDialog() {
        // Shown at most once: "is_first_reject" is set right after the first display, and later
        // calls return here.
        if (CrashReportInitializer.getInstance().getFlag("is_first_reject", false)) {
            return;
        }
        PromptDialog dialog = new PromptDialog(this);
        dialog.showMessage("【获取手机信息】未开启，需前往系统设置授权", "拒绝", "去设置", "#0FB821");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new PromptDialog.DialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The confirm callback only shows a toast, while the cancel callback opens this
                // app's settings page.
                runOnUiThread(this::showPhoneInfoToast);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                startActivity(intent);
            }

            private void showPhoneInfoToast() {
                Toast.makeText(getActivityContext(), "未开启手机信息权限，部分功能可能无法使用", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.showCentered();
        CrashReportInitializer.getInstance().setFlag("is_first_reject", true);
    }

    public final void openScanner() {
        Intent intent = new Intent(this, ScanActivity.class);
        startActivity(intent);
    }

    /**
     * A pending file-tab request takes precedence over a class name. An unknown class name is only
     * printed, and the name is cleared afterwards in both cases.
     */
    public final void openPendingActivity() {
        if (pendingFlag) {
            pendingFlag = false; // 重置标志
            showFileTab();
        } else if (pendingActivityClass != null) {
            try {
                Class<?> clazz = Class.forName(pendingActivityClass);
                Intent intent = new Intent(this, clazz);
                intent.putExtra("status", pendingStatus);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            pendingActivityClass = null; // 重置
        }
    }

    /**
     * Returns to personal only when the recent-files fragment is hidden and the personal one
     * exists; otherwise to main. Checking a tab re-runs onTabChecked, and the pending fields are
     * then cleared.
     */
    public final void resetTabSelection() {
        // 根据你想默认显示的第一个页面
        if (recentFilesFragment != null && recentFilesFragment.isHidden() && personalFragment != null) {
            binding.rbTabPersonal.setChecked(true);
        } else {
            binding.rbTabMain.setChecked(true);
        }
        // 清理跳转标志
        pendingActivityClass = null;
        pendingFlag = false;
    }

    public void dismissRationaleDialog() {
        if (rationaleDialog != null) {
            rationaleDialog.dismiss();
            rationaleDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the hint, and a second at 11500 ms (1500 apart)
        // exits, while one at 12500 ms would show the hint again. Exiting sends the user to the
        // home screen without finishing this activity.
        if (currentTime - lastBackPressTime > 2000) {
            new CustomToast(this, "再按一次退出本程序").show(Toast.LENGTH_SHORT, Gravity.BOTTOM);
            lastBackPressTime = currentTime;
        } else {
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launch intent.
        setIntent(intent);
        openViewedDocument(intent);
        int index = intent.getIntExtra("index", 0);
        // Index 1 selects main and 3 selects personal, and any other value leaves the tab
        // unchanged.
        if (index == 1) {
            binding.rbTabMain.setChecked(true);
        }
        if (index == 3) {
            binding.rbTabPersonal.setChecked(true);
        }
        if (intent.getBooleanExtra("is_function", false)) {
            // 👉 如果 fileFragment 还没创建，先创建
            if (fileFragment == null) {
                // The file fragment is created here directly, without the storage check that
                // normal file-tab selection goes through.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                hideFragments(transaction); // 隐藏其他 fragment
                fileFragment = new FileManagerFragment();
                transaction.add(R.id.content_frame, fileFragment);
                transaction.commit();
            }

            // 👉 再选中底部 Tab
            binding.rbTabFile.setChecked(true);
            // onResume reads and clears this flag to show the invitation prompt.
            MyApplication.needShowInvitation = true;
        }
    }

    /**
     * The launchers are registered as field initializers, so registration happens during
     * construction, before the activity is started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> requestStoragePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onStoragePermissionResult);

    private void onStoragePermissionResult(Boolean granted) {
        dismissRationaleDialog();
        // Stores the outcome so a later checkStoragePermission can skip the system prompt after a
        // refusal.
        userPrefs.edit().putBoolean("refuse_write", !granted).apply();
        if (granted) {
            if (permissionCallback != null)
                permissionCallback.onGranted();
        } else {
            showStorageDeniedDialog();
        }
    }

    public final ActivityResultLauncher<Intent> manageStorageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onManageStorageResult);

    /**
     * The returned result is not read. Access is checked again directly; if it is still missing,
     * the tab selection is reset.
     */
    private void onManageStorageResult(ActivityResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (permissionCallback != null)
                    permissionCallback.onGranted();
            } else {
                resetTabSelection();
            }
        }
    }

    public final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                dismissRationaleDialog();
                // The refusal is stored so the next checkCameraPermission goes straight to the
                // settings dialog.
                userPrefs.edit().putBoolean("have_reject_camera", !granted).apply();
                if (granted) {
                    openScanner();
                } else {
                    hasRejectedCamera = true;
                    showCameraDeniedDialog();
                }
            });

    public final ActivityResultLauncher<String> phoneStatePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (phoneStateDialog != null)
                    phoneStateDialog.dismiss();
                if (granted) {
                    // 权限获取成功，继续获取 imei
                    BDConvertHelper.fetchImei(MainActivity.this);
                } else {
                    // The refusal is stored in CrashReportInitializer's flags, which
                    // checkPhoneStatePermission reads before asking again.
                    CrashReportInitializer.getInstance().setFlag("phone_state", true);
                    showPhoneStateRejectedDialog();
                }
            });

    /**
     * Set into permissionCallback by the tab and creation handlers, and run by
     * checkStoragePermission or a launcher once storage access is confirmed.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Implemented here and passed into RecentFilesFragment. onConfirm opens the creation menu, and
     * onChosen passes a class name and status for openPendingActivity.
     */
    public interface DialogCallback {
        void onConfirm();

        void onChosen(String pageKey, String status);
    }

}
