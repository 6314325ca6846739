package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Local checks before the start-up call: the app has a version name and a channel to report in
 * "version_information".
 */
public class VersionChecker {

    public static boolean isVersionValid(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null && !info.versionName.isEmpty()
                    && !AppConfig.getInstance().getPageWidth().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isChannelValid(Context context) {
        String channel = AppConfig.getInstance().getPageScale();
        return channel != null && !channel.isEmpty();
    }
}
