package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap as a Resource, with the pool it goes back to.
 */
public class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.bitmapPool = Preconditions.checkNotNull(bitmapPool);
    }

    /**
     * Null for a null bitmap.
     */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
