package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Screen sizes, unit conversions, status bar and small text checks. DisplayHelper,
 * DisplayMetricsHelper and ScreenUtils are other names of this class.
 */
public class UiUtils {
    public static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    public static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    // Without a context the system metrics are used; they follow the device, not the app.
    public static int applicationDipToPx(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * For example 512 gives "512B", 1536 gives "1.50KB" and 3 * 1024 * 1024 gives "3.00MB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * Drops the shared storage prefix, so "/storage/emulated/0/PdfReaderEdit" shows as
     * "/PdfReaderEdit". Other paths are shown as they are.
     */
    public static String toDisplayPath(String path) {
        String root = Environment.getExternalStorageDirectory().getPath();
        if (path != null && path.startsWith(root)) {
            return path.substring(root.length());
        }
        return path;
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The content is laid out under a see-through status bar with dark icons; callers pad their
     * top view by getStatusBarHeight.
     */
    public static void makeStatusBarTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    // Pads the top bar of a screen drawn under the status bar by the status bar's height.
    public static void applyStatusBarPadding(View topBar, Activity activity) {
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + getStatusBarHeight(activity),
                topBar.getPaddingRight(), topBar.getPaddingBottom());
    }

    // As makeStatusBarTranslucent, but the status bar icons stay light.
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Fills the common title bar (layout activity_common_title) of a page: its title text and the
     * back button. The customer service icon is hidden. The views are looked up by name, so this
     * class does not need that layout's binding.
     */
    public static void showTitleBar(Activity activity, View titleBar, String title, View.OnClickListener onBack) {
        TextView titleView = titleBar.findViewById(idOf(activity, "tv_common_title"));
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = titleBar.findViewById(idOf(activity, "iv_common_title_back"));
        if (back != null) {
            back.setOnClickListener(onBack);
        }
        View service = titleBar.findViewById(idOf(activity, "iv_common_title_kefu"));
        if (service != null) {
            service.setVisibility(View.GONE);
        }
    }

    // The pay pages show the same title bar.
    public static void showErrorTitleBar(Activity activity, View titleBar, String title, View.OnClickListener onBack) {
        showTitleBar(activity, titleBar, title, onBack);
    }

    public static int idOf(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
