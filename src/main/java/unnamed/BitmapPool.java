package unnamed;

import android.graphics.Bitmap;

/**
 * Keeps bitmaps for reuse. get and obtain hand out a bitmap of the given size and config (reused
 * when one is kept, else new); put and recycle hand one back; clear drops every kept bitmap.
 */
public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void clear();

    default Bitmap obtain(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    default void recycle(Bitmap bitmap) {
        put(bitmap);
    }
}
