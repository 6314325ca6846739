package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while a task runs in the background, until cancelled.
 */
public class ProgressTask {
    public final Activity activity;

    public ProgressTask(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        activity.runOnUiThread(() -> activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }

    public void cancel() {
        activity.runOnUiThread(() -> activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }
}
