package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Task result settings (prefs "setting"): quiet mode leaves out the result notification; with
 * the function jump on, a finished split or convert opens the home screen's file tab.
 */
public class AppSettings {
    public static volatile AppSettings instance;
    public SharedPreferences prefs;

    public static void init(Context context) {
        getInstance().prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public boolean isQuietMode() {
        return prefs != null && prefs.getBoolean("quiet_mode", false);
    }

    public boolean isFunctionEnabled() {
        return prefs == null || prefs.getBoolean("function_jump", true);
    }
}
