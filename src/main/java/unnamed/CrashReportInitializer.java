package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Crash report set-up and the small flags the start and home screens keep with it ("is_first_reject",
 * "phone_state"), stored in prefs "crash_report". The crash report SDK itself cannot be had: init
 * installs nothing, so a crash is reported only by the system.
 */
public class CrashReportInitializer {
    public static final CrashReportInitializer instance = new CrashReportInitializer();
    public SharedPreferences prefs;

    public static CrashReportInitializer getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance.prefs = context.getApplicationContext().getSharedPreferences("crash_report", 0);
    }

    public boolean getFlag(String key, boolean defaultValue) {
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public void setFlag(String key, boolean value) {
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
