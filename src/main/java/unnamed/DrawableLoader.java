/*
 * Loads a drawable by resource id through AppCompatResources, which can also inflate vector
 * drawables on older platform versions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawables by resource id (AppCompatResources, vectors included).
 */
public class DrawableLoader {
    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
