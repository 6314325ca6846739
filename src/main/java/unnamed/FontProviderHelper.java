package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import androidx.core.provider.FontsContractCompat;

/**
 * Asks the font provider named by a query for its fonts (androidx's FontsContractCompat).
 */
public class FontProviderHelper {

    // Throws NameNotFoundException when the provider's package is not installed.
    public static FontsContractHelper.FamilyResult queryFonts(Context context, FontQuery query, CancellationSignal cancel)
            throws PackageManager.NameNotFoundException {
        return new FontsContractHelper.FamilyResult(FontsContractCompat.fetchFonts(context, cancel, query.request));
    }
}
