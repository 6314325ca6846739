package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {

    // Nothing opens without an activity (a fragment that is not attached)
    public static void open(Activity activity, Class<? extends Activity> target) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, target));
        }
    }
}
