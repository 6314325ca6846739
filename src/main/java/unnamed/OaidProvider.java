/*
 * Supplies the OAID as the title, returning null for a null context or when OaidHelper reports no
 * support, and logs the support check first.
 */
package unnamed;

import android.content.Context;

public class OaidProvider implements TitleProvider {
    @Override
    public String getTitle(Context context) {
        if (context == null) {
            return null;
        }

        boolean supported = OaidHelper.isSupported();
        DebugLog.log("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }

        return OaidHelper.getOaid(context);
    }
}
