package unnamed;

import android.content.SharedPreferences;

import com.jx.pdfreaderedit.MyApplication;

/**
 * Free uses of the paid features for a user who is not a member ("New_PDF", "Split", "Convert",
 * "Edit_edit", ...). The server's start-up reply sets how many each feature has (Trialtimes); this
 * device's uses are counted in prefs "free_use". The screens reach it under several names
 * (EventTracker, FreeUseCounter, UsageManager, TrialCountManager, Analytics): every one of them
 * reads the same count, and every way of recording a use takes one free use.
 */
public class UsageCounter {
    public static final UsageCounter instance = new UsageCounter();

    public static UsageCounter getInstance() {
        return instance;
    }

    public SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("free_use", 0);
    }

    // Free uses of the feature that are left: none until the server has named a trial count
    public int getCount(String feature) {
        int trialTimes;
        try {
            trialTimes = Integer.parseInt(AppConfig.getInstance().trialTimes);
        } catch (NumberFormatException e) {
            trialTimes = 0;
        }
        return Math.max(0, trialTimes - prefs().getInt(feature, 0));
    }

    public void consume(String feature) {
        prefs().edit().putInt(feature, prefs().getInt(feature, 0) + 1).apply();
    }

    // The callers' other names for one use made
    public void increaseCount(String feature) {
        consume(feature);
    }

    public void record(String feature) {
        consume(feature);
    }

    public void track(String feature) {
        consume(feature);
    }

    public void logEvent(String feature) {
        consume(feature);
    }
}
