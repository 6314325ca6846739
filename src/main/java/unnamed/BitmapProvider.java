package unnamed;

import android.content.Context;

/**
 * The name the page thumbnails use for BitmapPools.
 */
public class BitmapProvider extends BitmapPools {
    public static BitmapPools get(Context context) {
        return getInstance(context);
    }
}
