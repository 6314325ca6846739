package unnamed;

import android.graphics.Bitmap;

/**
 * BitmapPool under the name RoundedCornersTransformation uses.
 */
public interface OOoOu3ddOOoOu251u3dd extends BitmapPool {
    default Bitmap oOoOŞoOoO๓Ş(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }
}
