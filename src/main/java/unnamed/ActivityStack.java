package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, the last resumed one at the top. MyApplication registers the instance
 * for every activity's lifecycle, so while a new screen is being created the top is still the
 * screen the user came from.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }

    // null when no activity is open
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        removeActivity(activity);
        addActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The list holds strong references until removeActivity runs, so pair every add with a remove.
     */
    public static List<Activity> activities = new ArrayList<>();

    // 添加Activity到集合中
    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    // 从集合中移除Activity
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
