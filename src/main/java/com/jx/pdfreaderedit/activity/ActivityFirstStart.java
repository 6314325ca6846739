/*
 * Runs the launch screen, which decides how the app starts and always hands off to MainActivity or
 * a purchase screen. The stored "tutorial" flag (default 1) decides whether the privacy-agreement
 * dialog is shown first; agreeing runs the same path a returning user takes straight away. That
 * path initialises SDKs and the device id, sends the version check, and on success saves the
 * first-run flags and runs the auto-login check. startNextActivity builds the outgoing intent and
 * finishes this activity, and most paths end there; declining the agreement or a version error
 * that doesn't match either accepted message just finishes instead.
 */
package com.jx.pdfreaderedit.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.user.pay.ActivitySalePay;

import unnamed.ActivityStackManager;
import unnamed.ApiCallback;
import unnamed.ApiParamBuilder;
import unnamed.ApiSignUtils;
import unnamed.AppConfig2;
import unnamed.BDConvertHelper;
import unnamed.CrashReportInitializer;
import unnamed.MessageToast;
import unnamed.PolicyOpener;
import unnamed.TaskExecutor;
import unnamed.UiUtils;
import unnamed.UninstallChecker;
import unnamed.UserApiHelper;
import unnamed.UserSession;
import unnamed.VersionChecker;

public class ActivityFirstStart extends AppCompatActivity {

    /**
     * Shared with the other user-data code; holds the "install", "tutorial", "numberString" and
     * "user_id" keys this screen reads and writes.
     */
    public final SharedPreferences prefs = MyApplication.getInstance().getUserPrefs();
    /**
     * Read from prefs in decideFirstLaunch; 1 (the default) means the agreement dialog is still
     * owed, and a successful version check stores 0.
     */
    public int tutorialState;
    /**
     * Defaults to 2 when never stored, is sent as text in the version-check parameters, and is set
     * to 1 after a successful check.
     */
    public int installState;

    /**
     * Stays null until init() runs, so checkAppVersion must only be called after init, as
     * initAndCheckVersion does.
     */
    public String luckCpuId = null;
    public AlertDialog agreementDialog;
    /**
     * Starts as the stored value (possibly null) and may be replaced by clipboard text in
     * checkClipboardNumber.
     */
    public String numberString;

    private void showErrorToast(AppConfig2 appConfig) {
        new MessageToast(ActivityFirstStart.this, appConfig.getRedirectUrl())
                .show(1, Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_start);
        UiUtils.makeStatusBarTranslucent(this);

        // When the system only brought an existing task to the front, the whole first-launch
        // sequence is skipped and the next screen opens at once.
        if ((Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT & getIntent().getFlags()) != 0) {
            startNextActivity();
        } else {
            resetFirstRejectFlag();
            decideFirstLaunch();
        }
    }

    // 重置 is_first_reject 标记
    public final void resetFirstRejectFlag() {
        CrashReportInitializer.getInstance().setFlag("is_first_reject", false);
    }

    public final void decideFirstLaunch() {
        installState = prefs.getInt("install", 2);
        tutorialState = prefs.getInt("tutorial", 1);
        numberString = prefs.getString("numberString", null);

        // Applies the saved suffix before any network call; this runs even when nothing was stored
        // and the value is null.
        AppConfig2.getInstance().insertIdSuffix(numberString);

        if (tutorialState == 1) {
            // 第一次使用APP了
            showAgreementDialog();
        } else {
            initAndCheckVersion();
        }
    }

    public final void checkAutoLogin() {
        try {
            String userId = prefs.getString("user_id", null);

            Log.d("ActivityFirstStart", "checkAutoLogin: userId = " + userId);
            // With no network, or no saved user id, the stored login is cleared without contacting
            // the server.
            boolean isNetConnect = UiUtils.isNetworkAvailable(getApplicationContext());

            if (isNetConnect) {
                if (userId != null) {
                    // 使用之前的接口，验证一下用户 userid 是否还有有效
                    UserApiHelper.submitFeedback(ApiParamBuilder.buildUserIdParams(userId), new ApiCallback() {
                        @Override
                        public void error(String code) {
                            // 出现错误时，弹窗提示，并清除登录信息
                            new MessageToast(ActivityFirstStart.this, code)
                                    .show(1, Gravity.CENTER);
                            // A failed check drops the saved user id and logs out, but still opens
                            // the next screen.
                            clearLoginAndGoMain(true);
                        }

                        @Override
                        public void onSuccess() {
                            clearLoginAndGoMain(false);
                        }
                    });
                } else {
                    clearLoginAndGoMain(true);
                }
            } else {
                clearLoginAndGoMain(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            clearLoginAndGoMain(true);
        }
    }

    public final void startNextActivity() {
        Intent intent = new Intent(this, MainActivity.class);

        // An ACTION_VIEW launch, where another app asked to open a file, is forwarded with its
        // extra path and a read grant so MainActivity can read the URI.
        Intent intent_02 = getIntent();
        if (intent_02 != null) {
            if (Intent.ACTION_VIEW.equals(intent_02.getAction())) {
                intent.putExtra("copy_file_path", intent_02.getStringExtra("copy_file_path"));
                // the document another app asked to open comes as the intent's data
                intent.setData(intent_02.getData());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(Intent.ACTION_VIEW);
            }
        }

        // When "is_need_top_ac_jump" is set, the target depends on which activity is on top of the
        // app's own stack.
        if (getIntent() != null && getIntent().getBooleanExtra("is_need_top_ac_jump", false)) {
            Activity topActivity = ActivityStackManager.getInstance().getTopActivity();

            if (topActivity != null) {
                // If this launch screen is itself on top, MainActivity opens with the config
                // flags; otherwise a lifetime member gets a message and, if MainActivity is on
                // top, tab index 3, while other users go to the purchase screen.
                if (topActivity.getClass().getName().equals(ActivityFirstStart.class.getName())) {
                    intent.putExtra("is_need_top_ac_jump", true);
                    intent.putExtra("is_open_config", true);
                    startActivity(intent);
                } else {
                    if (UserSession.isLifetimeMember()) {
                        new MessageToast(ActivityFirstStart.this, "\u8d26\u53f7\u7c7b\u578b\u5df2\u662f\u6c38\u4e45\u4f1a\u5458\uff0c\u65e0\u9700\u518d\u8d2d\u4e70")
                                .show(1, Gravity.CENTER);

                        // 如果顶层是主界面，就切换到第 4 个页签
                        if (topActivity.getClass().getName().equals(MainActivity.class.getName())) {
                            intent.putExtra("index", 3);
                            startActivity(intent);
                        }
                    } else {
                        // 跳转到购买界面
                        Activity latestTopActivity = ActivityStackManager.getInstance().getTopActivity();
                        startActivity(new Intent(latestTopActivity, ActivitySalePay.class));
                    }
                }
            } else {
                startActivity(intent);
            }
        } else {
            startActivity(intent);
        }

        // Finishing here removes the launch screen from the back stack on every path through this
        // method.
        finish();
    }

    /**
     * 检测 UninstallAPI
     */
    public final void checkUninstallApi() {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Void>() {
            @Override
            public Void doInBackground() {
                // Runs on the executor's worker thread; only the result is stored in
                // MyApplication, and nothing here waits for it.
                boolean isUninstallAPI = UninstallChecker.check(ActivityFirstStart.this);
                Log.d("ActivityFirstStart", "onMainThread: checkUninstallAPI = " + isUninstallAPI);
                MyApplication.setUninstallChecked(isUninstallAPI);
                return null;
            }
        });
    }

    public final void checkClipboardNumber() {
        //获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        try {
            //获取剪贴板的剪贴数据集
            ClipData clipData = clipboard.getPrimaryClip();
            // Only the first clip item is looked at, and empty or non-text clips are ignored.
            if (clipData == null || clipData.getItemAt(0) == null
                    || clipData.getItemAt(0).getText() == null) {
                return;
            }
            Log.d("ActivityFirstStart", "getCmData: " + clipData.getItemAt(0).getText().toString());
            //从数据集中获取（粘贴）第一条文本数据
            String s = clipData.getItemAt(0).getText().toString();
            numberString = s;
            // Only 11-character text starting with "244" is kept and saved, with the prefix
            // removed; for example "24412345678" becomes "12345678". Other text still replaces
            // numberString in memory but isn't stored.
            if (s.length() == 11) {
                if (s.substring(0, 3).equals("244")) {
                    numberString = s.substring(3);

                    AppConfig2.getInstance()
                            .insertIdSuffix(numberString);

                    prefs.edit()
                            .putString("numberString", numberString)
                            .apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true forgets the saved user id and session; false keeps them. Both cases go on to
     * the next screen.
     */
    public final void clearLoginAndGoMain(boolean clearUserId) {
        if (clearUserId) {
            prefs.edit().remove("user_id").apply();
            // 取消用户登录信息
            UserSession.getInstance().logout();
        }
        startNextActivity();
    }

    /**
     * init must run before checkAppVersion, because the version request sends the device id that
     * init builds.
     */
    public final void initAndCheckVersion() {
        init();
        checkAppVersion();
    }

    /**
     * The fixed offsets 84–89 and 91–96 index into the appPrivacyPolicy string resource, so
     * editing that text means updating them; setSpan throws if the text is shorter than 96
     * characters.
     */
    public final SpannableString buildPrivacySpan() {
        String protocol = getString(R.string.appPrivacyPolicy);

        // 创建 SpannableString 对象，内容为协议文本
        SpannableString spannableString = new SpannableString(protocol);

        // 添加点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去除下划线
            }

            @Override
            public void onClick(@NonNull View view) {
                // UserProtocol
                PolicyOpener.open(ActivityFirstStart.this, false, false);
            }
        }, 84, 89, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // 添加颜色设置
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00B9F5")), 84, 89, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去除下划线
            }

            @Override
            public void onClick(@NonNull View view) {
                // UserPrivacy
                PolicyOpener.open(ActivityFirstStart.this, true, false);
            }
        }, 91, 96, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // 添加颜色设置
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00B9F5")), 91, 96, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public void showAgreementDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFirstStart.this);
        // show() is called before the window is customised, so the inflated layout, animation,
        // background and size are applied to the dialog once it is already showing.
        agreementDialog = builder.create();
        View view = getLayoutInflater().inflate(R.layout.activity_dialg_02, null);

        agreementDialog.show();

        TextView tv = view.findViewById(R.id.info_2);
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setText(buildPrivacySpan());
        // Not cancelable, so the user has to press one of the two buttons to continue.
        agreementDialog.setCancelable(false);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Window window = agreementDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        Display display = wm.getDefaultDisplay();
        layoutParams.x = 0;
        layoutParams.y = 0;
        // The dialog is the display width divided by 1.16, e.g. 1080 px gives 931 px.
        layoutParams.width = (int) (display.getWidth() / 1.16);
        window.setAttributes(layoutParams);

        Button exitDialog = view.findViewById(R.id.exit_dialog_02);
        Button goNext = view.findViewById(R.id.go_next_exception);

        exitDialog.setOnClickListener(this::onExitClick);
        goNext.setOnClickListener(this::onAgreeClick);
    }

    public final void init() {
        MyApplication.getInstance().initSdks();

        if (!VersionChecker.isVersionValid(this)                      // 检测本地版本号
                || !VersionChecker.isChannelValid(this)) {            // 检测本地渠道号

            new MessageToast(this, "\u8bbe\u7f6e\u672c\u5730\u7248\u672c\u53f7\u6216\u6e20\u9053\u53f7\u9519\u8bef")
                    .show(0, Gravity.CENTER);
        }

        String s = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // The Android id is wrapped in a fixed "LuckCPUID=…&1ife" text before being turned into
        // the device id that is stored in UserSession and used in the version check.
        luckCpuId = ApiParamBuilder.buildDeviceId("LuckCPUID=" + s + "&1ife");

        // 初始化数据
        BDConvertHelper.initConvert(this);


        UserSession.getInstance().setDeviceId(luckCpuId);
    }

    private void onExitClick(View v) {
        // Declining closes the dialog and this activity, and nothing further in the launch
        // sequence runs.
        agreementDialog.dismiss();
        finish();
    }

    private void onAgreeClick(View v) {
        agreementDialog.dismiss();
        // The clipboard is read only after consent, and before the version check, so any saved
        // suffix is already in place when the request is built.
        checkClipboardNumber();
        initAndCheckVersion();
    }

    public void checkAppVersion() {
        UserApiHelper.checkVersion(ApiSignUtils.buildPayParams(true, "" + installState, luckCpuId), new ApiCallback() {
            @Override
            public void onSuccess() {
                SharedPreferences.Editor editor = prefs.edit();
                // The two flags are saved only after the server accepts the version check, so a
                // failed check shows the agreement again on the next launch.
                if (tutorialState != 0) {
                    editor.putInt("tutorial", 0).apply();
                }
                if (installState != 1) {
                    editor.putInt("install", 1).apply();
                }
                checkUninstallApi();
                checkAutoLogin();
            }

            @Override
            public void error(String code) {
                handleLoginError();
            }
        });
    }

    /**
     * 出现错误时先提示；若提示为版本信息未设置或异常退出，则继续自动登录流程，否则关闭界面。
     */
    public final void handleLoginError() {
        AppConfig2 appConfig2 = AppConfig2.getInstance();
        // Posted to the UI thread so the toast works whatever thread the callback runs on.
        runOnUiThread(() -> showErrorToast(appConfig2));
        Log.d("ActivityFirstStart", "handleNextErrorStep: " + appConfig2.getRedirectUrl());

        // Only these two fixed messages from the configuration let startup continue to auto-login;
        // any other value closes the app here.
        if ("\u672a\u8bbe\u7f6e\u7684\u7248\u672c\u4fe1\u606f".equals(appConfig2.getRedirectUrl())
                || "\u5f02\u5e38\u9000\u51fa".equals(appConfig2.getRedirectUrl())
        ) {
            checkAutoLogin();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
