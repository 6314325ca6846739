package unnamed;

import android.content.Context;

/**
 * Stand-in for the device's OAID (advertising id) service, which this build's devices do not
 * have: it reports the service unsupported and gives no id.
 */
public final class OaidHelper {
    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
