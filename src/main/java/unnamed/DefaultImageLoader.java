package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap pool that keeps nothing: get always makes a new bitmap and put recycles it.
 */
public class DefaultImageLoader implements BitmapPool {
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void clear() {
    }
}
