package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtils {
    /**
     * 判断权限是否打开
     *
     * @return true为打开
     */
    public static boolean hasPermission(Activity activity, String permissionName) {
        // A null activity counts as not granted instead of throwing.
        if(activity==null) return false;
        return (PackageManager.PERMISSION_GRANTED == activity.getPackageManager().checkPermission(permissionName, activity.getApplicationContext().getPackageName()));
    }

}
