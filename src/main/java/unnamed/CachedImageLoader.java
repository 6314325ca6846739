/*
 * Reuses bitmaps. get hands back a pooled bitmap of the exact size and config, or makes a new one.
 * put adds a returned bitmap and evicts from the front of the list until the total fits maxSize,
 * and clear recycles everything. currentSize holds the summed allocation bytes of the listed
 * bitmaps. Every method is synchronized on the pool, so the list and that total always change
 * together.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A bitmap pool that keeps returned mutable bitmaps up to maxSize bytes in total, dropping the
 * oldest first.
 */
public class CachedImageLoader implements BitmapPool {
    public final long maxSize;
    public final List<Bitmap> bitmaps = new ArrayList<>();
    public long currentSize;

    public CachedImageLoader(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        // Searching from the end means the most recently returned match is reused first.
        for (int i = bitmaps.size() - 1; i >= 0; i--) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                bitmaps.remove(i);
                currentSize -= bitmap.getAllocationByteCount();
                // Erased to transparent so the caller does not see the previous owner's pixels.
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public synchronized void put(Bitmap bitmap) {
        // A bitmap that is immutable, recycled or larger than the whole budget is not kept; a live
        // one is recycled here instead.
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()
                || bitmap.getAllocationByteCount() > maxSize) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return;
        }
        bitmaps.add(bitmap);
        currentSize += bitmap.getAllocationByteCount();
        // Oldest entries sit at index 0. For example, with maxSize 100, entries of 40 and 50 and a
        // new 30, the total is 120, so the 40 is dropped and 80 remains. Because oversized bitmaps
        // were refused above, the loop stops before it reaches the one just added.
        while (currentSize > maxSize) {
            Bitmap oldest = bitmaps.remove(0);
            currentSize -= oldest.getAllocationByteCount();
            oldest.recycle();
        }
    }

    @Override
    public synchronized void clear() {
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
        currentSize = 0;
    }
}
