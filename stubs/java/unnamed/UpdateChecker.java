// Stand-in for the app-update service the home screen asks (app id/key YOUR_UPDATE_APP_ID/KEY).
// There is no update service here: the check offers no update and shows nothing.
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class UpdateChecker {
    public final String appId;
    public final Activity activity;

    public UpdateChecker(String appId, Activity activity) {
        this.appId = appId;
        this.activity = activity;
    }

    public void check(String appKey, String versionName, Object listener, String updateUrl,
                      WeakReference<? extends Activity> activityRef, boolean silent) {
    }
}
