/*
 * Shows a rate-this-app dialog to logged-in users and spaces out repeat prompts using two entries
 * in the "userdata" preferences: interval_Time and is_go_good. getInstance hands out one shared
 * instance per activity. check either shows the dialog when interval_Time is 0, or, once the wait
 * has passed (60 days after rating, 2 after choosing later), resets interval_Time to 0 so the
 * following check shows it. Each dialog button stores its choice and a new time, and the rate
 * button also opens the store listing. The editor is assigned only in check, so showDialog and the
 * button handlers must run after check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jx.pdfreaderedit.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * For rate
 */
public class GoodInvitationUtil {
    /**
     * 1.context
     */
    public final Context context;
    //2.instance
    public static GoodInvitationUtil instance;
    //3.mSharedPreferences，保存记录或者标记数的值
    public SharedPreferences.Editor editor;
    //4.对象弹出框
    public AlertDialog dialog;
    //5.activity
    public final Activity activity;


    /***********6. 构造函数******************/
    public GoodInvitationUtil(Activity activity) {
        // Both fields point to the same activity; context is used for preferences and toasts.
        this.context = activity;
        this.activity = activity;
    }

    /**
     * The later choice stores is_go_good false, which selects the 2-day wait in isIntervalPassed.
     */
    private void onLaterClick(View view) {
        //记录上次点击稍后提醒的时间
        editor.putBoolean("is_go_good", false);
        // The apply here also commits the putBoolean above, since both are queued on the same
        // editor.
        editor.putLong("interval_Time", new Date().getTime()).apply();
        dialog.dismiss();
    }

    /**
     * The rate choice stores is_go_good true, which selects the 60-day wait, and stores the time
     * returned by ServerTime instead of the device clock.
     */
    private void onRateClick(View view) {
        //记录上次点击赏个好评的时间，间隔时间时间到了之后再请求数据
        editor.putBoolean("is_go_good", true);
        ServerTime serverTime = new ServerTime(null, "http://quan.suning.com/getSysTime.do");
        editor.putLong("interval_Time", serverTime.getTime()).apply();
        // The dialog is closed before the store launch, so it closes even when no app handles the
        // intent.
        dialog.dismiss();
        try {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception ex) {
            new ToastHelper(context, "您的手机没有安装Android应用市场").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            ex.printStackTrace();
        }
    }

    /*****7. 在同步块中判断，为null的时候创建对象*******/
    public static GoodInvitationUtil getInstance(Activity activity) {
        // The instance is kept while calls pass the same activity; a different activity gets a new instance.
        synchronized (GoodInvitationUtil.class) {
            // The activity check compares references, so a recreated activity gets a fresh
            // instance.
            if (instance == null || instance.activity != activity) {
                instance = new GoodInvitationUtil(activity);
            }
        }
        return instance;
    }

    // The home screen's name for check
    public void show() {
        check();
    }

    /*******8.初始化的方法，被请求的类调用来判断时候可以进行弹窗********/
    public void check() {
        //保存是否已经评价过了的Flag,   第一次为false
        boolean isRated;
        long lastAlertTime;
        // For logged-out users nothing happens and editor stays unassigned.
        if (UserManager.isLoggedIn()) {
            //获取sharePreference的实例化对象
            SharedPreferences mSharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
            editor = mSharedPreferences.edit();
            //获取本地存储的上次弹框请求时间
            lastAlertTime = mSharedPreferences.getLong("interval_Time", 0);
            Logger.debug("GoodInvitationUtil", "lastAlertTime = " + lastAlertTime);
            // Zero is both the default for a missing key and the value written once a wait has
            // passed, so both cases show the dialog.
            if (lastAlertTime == 0) {
                //1.之前没有点击过稍后评价或好评
                showDialog();
            } else {
                // A missing flag reads as false, which selects the 2-day wait.
                isRated = mSharedPreferences.getBoolean("is_go_good", false);
                //2.之前点击过，判断上次时间是否已经过了60天或者2天，时间到了才进行再次展示好评提示
                if (isIntervalPassed(new Date(lastAlertTime), isRated)) {//第一次点击后，时间间隔已到
                    //清空记录，下次判断时再次弹框
                    editor.putLong("interval_Time", 0);
                    // The dialog is not shown here; the zero makes the next check show it.
                    editor.apply();
                }
            }
        }
    }

    /**
     * Stamps the current time before showing, so the wait starts even if no button is pressed.
     */
    public final void showDialog() {
        //记录当前时间到sharedpreference中
        editor.putLong("interval_Time", new Date().getTime()).apply();

        //弹出dialog，引导用户好评
        dialog = new AlertDialog.Builder(activity).create();

        final LayoutInflater inflater = activity.getLayoutInflater();
        View rateDialog = inflater.inflate(R.layout.good_invitation_dialog_layout, null);
        // setContentView after show replaces the content the dialog set up while showing with the
        // custom layout.
        dialog.show();
        dialog.setContentView(rateDialog);

        Window window = dialog.getWindow();
        // A color of 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // Width is screen width divided by 1.34, truncated: a 1080-pixel screen gives 805.
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 1.34);
        window.setAttributes(params);

        TextView mRateButton = rateDialog.findViewById(R.id.rateButton);
        TextView mLaterButton = rateDialog.findViewById(R.id.laterButton);

        mLaterButton.setOnClickListener((v) -> onLaterClick(v));
        mRateButton.setOnClickListener( (v) -> onRateClick(v) );

        // Not cancelable, so back or an outside touch does not close it; only the two buttons do.
        dialog.setCancelable(false);
    }

    //判断传入的日期和当前日期是否已经隔了60天或者2天(如果是好评之后为60天，点击了稍后为2天)
    public final boolean isIntervalPassed(Date lastDate, boolean goGood) {
        //1.点击稍后提醒后2天，再次弹框提醒
        //2.点击好评后的60天后，再次弹框提醒
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT + 8"));
        calendar.setTime(lastDate);
        if (goGood) {
            calendar.add(Calendar.DAY_OF_MONTH, 60);   //往后加60天
        } else {
            // Adding to DAY_OF_WEEK moves the date forward by whole days, here 2.
            calendar.add(Calendar.DAY_OF_WEEK, 2);    //往后加2天
        }
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT + 8"));
        now.setTime(new Date());
        // True only when the deadline is strictly earlier than now: a rating at day 0 gives a
        // day-60 deadline, so a check on day 61 returns true.
        return calendar.before(now);
    }

}
