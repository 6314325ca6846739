/*
 * Holds the single application object and the process-wide state that screens and services hand to
 * each other through static fields and getInstance. onCreate stores the instance first and records
 * the screen size. It then sets up crash reporting, the background thread, the progress
 * notification channel, the logger, settings and activity tracking, in that order. Two preference
 * files are opened lazily and cached. BugHoleService is started and bound through one shared
 * ServiceConnection, with isBound and mBugHolebinder as the shared bind state, while the
 * cheap_sale shortcut follows the VIP and offer state and PDF jobs are forwarded to
 * PdfCombineService and PDFHandleService.
 */
package com.jx.pdfreaderedit;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.utils.SplitType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jx.pdfreaderedit.activity.ActivityFirstStart;
import com.jx.pdfreaderedit.service.PDFHandleService;
import com.jx.pdfreaderedit.service.PdfCombineService;
import com.jx.pdfreaderedit.user.login.BugHoleService;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.AppConfig;
import unnamed.AppInitializer;
import unnamed.CrashReportInitializer;
import unnamed.UserSession;
import unnamed.RecentFile;
import unnamed.DisplayMetricsHelper;
import unnamed.Logger;
import unnamed.PdfOperationListener;
import unnamed.CombineOptions;
import unnamed.AppSettings;
import unnamed.ApiHelper;
import unnamed.WeChatShare;
import unnamed.ActivityStackManager;

public class MyApplication extends Application {

    public SharedPreferences recentPref;
    public SharedPreferences userPref;

    public boolean flagC ;
    public static String defaultText = "";
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Assigned in onCreate and read by every static accessor here, so those accessors need
     * onCreate to have run; volatile makes the assignment visible to other threads.
     */
    public static volatile MyApplication instance;

    public static boolean flagA = false;
    public static boolean statusFlag;
    public static boolean enabled = true;
    public BugHoleService.BugHoleBinder mBugHolebinder;
    public boolean isBound = false;

    public HashMap<String,Integer>fileMap = new HashMap<>();

    public int counter = 0;

    // Pay screens: payPending (VIP page) and paying (sale page) are set while a payment app is open;
    // pageOpenCount and openCount count the openings of each page (sent as isTwice).
    public boolean payPending, paying, payPageOpen, loginPending, openCounted;
    public int pageOpenCount, openCount;
    // Hand-overs between screens and services
    public static volatile boolean cancelRequested, isCombining, editing, editSaving, hasUnsavedEdit;
    public static boolean recentListReady, needShowInvitation, needsSessionRefresh;
    public static String pendingOpenPath, lastCopyPath, currentFilePath;
    public static UserSession sessionSnapshot;
    public static boolean uninstallChecked;

    public static MyApplication getInstance(){

        return instance;
    }


    /**
     * Final, so every caller that synchronizes on it, directly or through getLock, uses the same
     * monitor.
     */
    public final Object lock = new Object();
    public static boolean sdkReady = false;

    @Override
    public void onCreate() {

        super.onCreate();

        // Set before the initialisation calls below, so the static accessors of this class already
        // return this object while those calls run.
        instance = this;

        // Read once at startup into static fields; nothing in this class updates them afterwards.
        screenWidth = DisplayMetricsHelper.getScreenWidth(this);
        screenHeight = DisplayMetricsHelper.getScreenHeight(this);

        // 初始化crash上报日志
        CrashReportInitializer.init(this);

        //启动后台Handle
        BackgroundThread.prepareThread();

        // 注册一个通道
        createNotificationChannel2();

        //初始化Logger
        AppInitializer.initLogger(this);

        AppSettings.init(this);

        // The activity stack the launcher and the sale shortcut ask for the top screen
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * The start screen's uninstall check: the special offer is on. The cheap_sale shortcut follows it.
     */
    public static void setUninstallChecked(boolean available) {
        // The flag is stored before the shortcut update, and any exception from that update is
        // caught and printed, so the flag stays set even when the shortcut call fails.
        uninstallChecked = available;
        try {
            judgeShortcut(available);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pay state the WeChat pay reply and the VIP page's parameters read: isSalePay while the sale
     * page is paying, twiceFlag the number of VIP page openings.
     */
    public static PayConfig getPayConfig() {
        // Builds a new snapshot on every call; its fields are copied at construction, so later
        // changes to paying or pageOpenCount do not alter an object already handed out.
        return new PayConfig(instance);
    }

    /**
     * Same result as getPayConfig.
     */
    public static PayConfig getSao() {
        return getPayConfig();
    }

    public static final class PayConfig {
        public final boolean isSalePay;
        public final int twiceFlag;

        PayConfig(MyApplication app) {
            isSalePay = app.paying;
            twiceFlag = app.pageOpenCount;
        }
    }

    /**
     * Keeps the app's cache size (as text) for the settings screen.
     */
    public static void saveUserCache(String cacheSize) {
        // Stored as text under "cache_size" in the "userdata" file; apply writes in the background
        // and returns at once.
        instance.getUserPrefs().edit().putString("cache_size", cacheSize).apply();
    }

    public final void createNotificationChannel2() {
        // Notification channels exist only from Android 8 (API 26); on older versions this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notifications must be posted with this ID to land in this channel; the name and
            // description are what system settings show.
            String channelID2 = "PDF阅读编辑大师";
            String name = "进度通知";
            String channelDescription = "用于展示文件处理的进度";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel notificationChannel = new NotificationChannel(channelID2, name, importance);
            notificationChannel.setDescription(channelDescription);
            //静音
            notificationChannel.setSound(null, null);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }





    /**
     * One shared connection object, so the unbindService call in releaseConnect ends the same
     * binding that connectBugHoleService made.
     */
    public final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //绑定成功
            if (service != null) {
                Logger.log("MyApplication", "onActivityResult: bind service ");
                // The service must return a BugHoleBinder from its bind call for this cast to
                // succeed.
                mBugHolebinder = (BugHoleService.BugHoleBinder) service;
                isBound = true;
            }
        }

        // Clearing both fields lets tryBindBugHoleService start and bind the service again.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            //服务断开
            isBound = false;
            mBugHolebinder = null;
        }

    };

    public SharedPreferences getRecentPrefs() {
        if (recentPref == null) {
            // Mode 0 is Context.MODE_PRIVATE; the handle is opened once and reused afterwards.
            recentPref = getSharedPreferences("recent_pdf_file", 0);
        }
        return recentPref;
    }
    public SharedPreferences getUserPrefs() {
        if (userPref == null) {
            userPref = getSharedPreferences("userdata", 0);
        }
        return userPref;
    }

    public void tryBindBugHoleService(boolean needRefreshOnlineTag) {
        //尚未绑定服务时
        if (!isBound && mBugHolebinder == null) {
            //启动服务
            BugHoleService.startService(this);
            //绑定服务
            connectBugHoleService(needRefreshOnlineTag);
        }
    }

    public void initSdks(){
        // All four calls share one try block, so if an earlier call throws, the calls after it are
        // skipped; for example, a failure in AppInitializer.init leaves channels, ApiHelper and
        // WeChatShare uninitialised.
        try {
            unnamed.AppInitializer.init(this);
            unnamed.AppInitializer.initChannels();
            unnamed.ApiHelper.initialize(this.getApplicationContext());
            WeChatShare.initialize(this.getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public void releaseConnect() {

        // unbindService throws if this connection is not bound, so this must run only while bound,
        // as releaseBugHoleService ensures by checking isBound first.
        unbindService(mConnection);
        stopService(new Intent(this, BugHoleService.class));
    }

    /**
     * Writes only when the path was present. The remaining map is saved as JSON under
     * "pdf_recent_file"; apply writes asynchronously.
     */
    public void removeRecentFile(String filePath){
        // Gson returns null for a null string, so when nothing was saved yet recentFiles is null
        // and nothing is written.
        HashMap<String, RecentFile> recentFiles = new Gson().fromJson(getRecentPrefs().getString("pdf_recent_file", null),
                new TypeToken<HashMap<String, RecentFile>>() {}.getType());
        // remove returns null when the path was not a key, which also skips the write.
        if (recentFiles != null && recentFiles.remove(filePath) != null) {
            Gson gson = new Gson();
            String userdata = gson.toJson(recentFiles);
            MyApplication.getInstance().getRecentPrefs().edit().putString("pdf_recent_file",userdata).apply();
        }
    }
    public void releaseBugHoleService() {
        if (isBound) {
            // isBound is cleared first, and the binder is released before the unbind and stop,
            // then dropped so tryBindBugHoleService can bind again.
            isBound = false;
            mBugHolebinder.release();
            releaseConnect();
            mBugHolebinder = null;
        }
    }

    public Object getLock(){
            return lock;
    }

public boolean flagD  =false;

    public int taskCount=0;
    public boolean flagE = false;

    //绑定BugHoleService
    public final void connectBugHoleService(boolean needRefreshOnlineTag) {
        Intent intent = new Intent(this, BugHoleService.class);
        Logger.log("MyApplication", "tryConnectNet: 尝试绑定服务");
        // The flag travels as an intent extra; BIND_AUTO_CREATE creates the service if it is not
        // already running.
        intent.putExtra("needRefreshOnlineTag", needRefreshOnlineTag);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    public static void judgeShortcut(boolean flagSale){
        Log.d("MyApplication", "judgeShortcut: >=");
        // VIP users or an inactive offer remove the shortcut; otherwise setDynamicShortcuts
        // replaces all of the app's dynamic shortcuts with this single one.
        if (UserSession.isVip() || !flagSale) {
            Log.d("MyApplication", "judgeShortcut: isVIP = " + UserSession.isVip());
            getInstance().getSystemService(ShortcutManager.class).removeDynamicShortcuts(Arrays.asList("cheap_sale"));
        } else {
            Log.d("MyApplication", "judgeShortcut: 创建ShortcutManager");
            ShortcutManager shortcutManager = getInstance().getSystemService(ShortcutManager.class);
            Intent intent = new Intent(getInstance(), ActivityFirstStart.class);
            intent.setAction(Intent.ACTION_VIEW);
            // CLEAR_TOP reuses an existing ActivityFirstStart and closes the screens above it; the
            // extra marks launches coming from this shortcut.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("is_need_top_ac_jump", true);
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(getInstance(), "cheap_sale")
                    .setShortLabel(getInstance().getString(R.string.special_offer))
                    .setIcon(Icon.createWithResource(getInstance(), R.drawable.suiji))
                    .setIntent(intent)
                    .build();
            shortcutManager.setDynamicShortcuts(Arrays.asList(shortcutInfo));
        }
    }



    public void combinePdfs(Context activity, boolean fromFile, CombineOptions options, PdfOperationListener listener, String outputName) {
        // Uses the caller's context, unlike the PDFHandleService starters below, which pass the
        // application context.
        PdfCombineService.startCombine(activity, fromFile, options, listener, outputName);
    }

    public void startPdfHandleService(boolean asTxt) {
         // asTxt is forwarded as given; each starter below hands its arguments straight to
         // PDFHandleService.
         PDFHandleService.startConvert(this.getApplicationContext(), asTxt);
    }

    public void startPdfHandleServiceAt(int start){
        PDFHandleService.startAt(this.getApplicationContext(),start);
    }

    public void startSplitBySize(long targetFileSize){
        PDFHandleService.startSplitBySize(this.getApplicationContext(),targetFileSize);
    }

    public void startPdfPageOperation(PDFDocument document, int[] pageOperation) {
        PDFHandleService.startExportPages(this.getApplicationContext(), document, pageOperation);
    }

    public void startPdfSplit(SplitType type) {
        PDFHandleService.startSplit(this.getApplicationContext(), type);
    }
}
