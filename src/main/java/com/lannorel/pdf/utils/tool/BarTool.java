/*
 * Reads system bar heights from the platform's own dimension resources and the action bar height
 * from the current theme, and sets the navigation bar colour and system UI flags on an Activity's
 * window. Each method is a separate static call on the Activity it is given, and nothing is cached
 * between calls.
 */
package com.lannorel.pdf.utils.tool;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/**
 * Sizes of the status, action and navigation bars, and the navigation bar colour.
 */
public class BarTool {

    private BarTool() {
    }

    private static int dimen(Activity activity, String name) {
        Resources resources = activity.getResources();
        // The dimension is looked up by name in the "android" package. An id of 0 means the
        // platform has no such resource, so the height comes back as 0 instead of throwing.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Activity activity) {
        return dimen(activity, "status_bar_height");
    }

    public static int getNavigationHeight(Activity activity) {
        return dimen(activity, "navigation_bar_height");
    }

    public static int getActionBarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        // actionBarSize is a complex dimension such as 56dp, so it is converted to pixels with the
        // display metrics. A theme without the attribute gives 0.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static void setNavigationColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    public static void showSystemUI(Activity activity) {
        // The content is laid out behind the status bar, and its layout stays stable when bars
        // change. No bar is hidden.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
