/*
 * Forwards each lookup unchanged to androidx.core's ContextCompat, which reads the colour or
 * colour list for the id from the context's resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Colours by resource id (androidx.core's ContextCompat).
 */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return androidx.core.content.ContextCompat.getColorStateList(context, id);
    }
}
