package unnamed;

import android.content.Context;

/**
 * Stand-in for the device vendor's OUID id service, which this build's devices do not have: it
 * reports the service unsupported and gives no ids.
 */
public final class OuidProvider {

    public boolean isSupported(Context context) {
        return false;
    }

    public String getValue(Context context, String idType) {
        return null;
    }

    public static final class Holder {
        public static final OuidProvider INSTANCE = new OuidProvider();
    }
}
