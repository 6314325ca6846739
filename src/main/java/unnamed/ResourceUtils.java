/*
 * Resolves a colour resource id to its colour int through ContextCompat.
 */
package unnamed;

import android.content.Context;

/**
 * Colours by resource id.
 */
public class ResourceUtils {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
