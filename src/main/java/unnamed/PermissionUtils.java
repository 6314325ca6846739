/*
 * Checks and requests Android runtime permissions. hasPermission and isGranted test one name; with
 * starts a Request, permission adds names, and request checks each, sending WRITE_SETTINGS to its
 * system screen and asking an Activity context for the rest in one dialog, then reports to the
 * listener.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * 判断权限是否打开
     *
     * @return true为打开
     */
    public static boolean hasPermission(Activity activity, String permissionName) {
        // A null activity counts as not granted.
        if(activity==null) return false;
        // Asks the PackageManager about the app's own package name rather than calling
        // checkSelfPermission.
        return (PackageManager.PERMISSION_GRANTED == activity.getPackageManager().checkPermission(permissionName, activity.getApplicationContext().getPackageName()));
    }

    /**
     * WRITE_SETTINGS is a special permission: granted through the system's settings screen.
     */
    public static boolean isGranted(Context context, String permissionName) {
        if (Manifest.permission.WRITE_SETTINGS.equals(permissionName)) {
            return Settings.System.canWrite(context);
        }
        return PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(permissionName);
    }

    public static Request with(Context context) {
        return new Request(context);
    }

    /**
     * Asks for permissions; WRITE_SETTINGS opens the system screen that grants it.
     */
    public static class Request {
        public final Context context;
        public final List<String> permissions = new ArrayList<>();

        public Request(Context context) {
            this.context = context;
        }

        public Request permission(String permission) {
            permissions.add(permission);
            return this;
        }

        public void request(StringListListener listener) {
            boolean allGranted = true;
            List<String> missing = new ArrayList<>();
            // Names added twice are checked, and can be requested, twice.
            for (String permission : permissions) {
                if (!isGranted(context, permission)) {
                    allGranted = false;
                    if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                        // NEW_TASK is needed because the context may not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (context instanceof Activity) {
                        missing.add(permission);
                    }
                }
            }
            // All ordinary missing permissions go in one request with code 0, so the results
            // arrive in that activity's onRequestPermissionsResult.
            if (!missing.isEmpty()) {
                ((Activity) context).requestPermissions(missing.toArray(new String[0]), 0);
            }
            // Called at once with the full asked list and the grant state before any dialog or
            // settings screen is answered; one missing permission gives false.
            listener.onStringsChanged(permissions, allGranted);
        }
    }

}
