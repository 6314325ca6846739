package unnamed;

import android.content.Context;

/**
 * Set-up of the analytics SDK (its app key and channel) and the app's log. The analytics SDK cannot
 * be had: init and initChannels only note that analytics is off, so no event leaves the device
 * through it (the behaviour logs go to the app's own server, see BehaviorLogUploader).
 */
public class AppInitializer {
    public static void initLogger(Context context) {
        Logger.info("AppInitializer", "log ready for " + context.getPackageName());
    }

    public static void init(Context context) {
        Logger.info("AppInitializer", "analytics off: no analytics SDK in this build");
    }

    public static void initChannels() {
        Logger.info("AppInitializer", "channel " + AppConfig.getInstance().getPageScale());
    }
}
