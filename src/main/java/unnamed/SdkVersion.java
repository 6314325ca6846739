package unnamed;

import android.os.Build;

public class SdkVersion {
    /**
     * @deprecated Returns whether the device runs Android R or later.
     */
    @Deprecated
    public static boolean isAtLeastR() {
        // True on API level 30 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
