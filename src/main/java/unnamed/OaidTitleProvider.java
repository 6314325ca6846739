/*
 * Gets a title from OuidSdk, initializing the SDK once per provider on first use. Returns the
 * SDK's ouid only when it reports initialized, otherwise null.
 */
package unnamed;

import android.content.Context;

public class OaidTitleProvider implements TitleProvider {
    public boolean initialized = false;

    @Override
    public String getTitle(Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {
            OuidSdk.init(context);
            initialized = true;
        }
        boolean isSupport = OuidSdk.isInitialized();
        DebugLog.log("getOAID", "isSupported", isSupport);
        if (!isSupport) {
            return null;
        }
        return OuidSdk.getOuid(context);
    }
}
