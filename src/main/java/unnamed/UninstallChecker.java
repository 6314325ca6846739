package unnamed;

import android.content.Context;

/**
 * The start screen's name for {@link SaleAvailability}: is the special offer ("uninstall sale") on.
 */
public class UninstallChecker {

    public static boolean check(Context context) {
        return SaleAvailability.isAvailable(context);
    }
}
