/*
 * Records in SdkState whether the provider supports OUID; init must run first, and both getters
 * throw a RuntimeException until it has.
 */
package unnamed;

import android.content.Context;

public class OuidSdk {

    public static void init(Context context) {
        SdkState.ouidReady = OuidProvider.Holder.INSTANCE.isSupported(context.getApplicationContext());
        SdkState.initialized = true;
    }

    public static boolean isInitialized() {
        if (SdkState.initialized) {
            // Returns the stored support flag, not whether init ran.
            return SdkState.ouidReady;
        } else {
            throw new RuntimeException("SDK Need Init First!");
        }
    }

    public static String getOuid(Context context) {
        if (SdkState.initialized) {
            return OuidProvider.Holder.INSTANCE.getValue(context.getApplicationContext(), "OUID");
        } else {
            throw new RuntimeException("SDK Need Init First!");
        }
    }
}
