package unnamed;

import android.graphics.Bitmap;

/**
 * Transforms a bitmap to the given size, taking new bitmaps from the pool.
 */
public abstract class BitmapTransformation implements DiskCacheKey {
    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
