/*
 * Formats epoch milliseconds as a date with year and time, following the device's locale and its
 * 12- or 24-hour setting.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Dates and times as text in the device's locale and format.
 */
public class TimeStrings {
    public final Context context;

    public TimeStrings(Context context) {
        this.context = context;
    }

    public static TimeStrings getInstance(Context context) {
        // Keeps the application context, so an activity passed in is not retained.
        return new TimeStrings(context.getApplicationContext());
    }

    public String formatDateTime(long millis) {
        return DateUtils.formatDateTime(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }
}
