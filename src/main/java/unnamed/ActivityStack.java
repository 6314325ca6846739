package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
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
