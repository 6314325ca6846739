/*
 * Serves a frame decoder's requests for int and byte buffers and for bitmaps from shared pools.
 * Array buffers come from the array pool when one is set; otherwise fresh arrays are allocated and
 * released ones are simply dropped for garbage collection. Bitmap requests and releases always go
 * to the bitmap pool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolAdapter implements FrameDecoder.PoolTarget {
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;

    public BitmapPoolAdapter(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public int[] allocateIntArray(int size) {
        // A null array pool switches to plain allocation, and the matching release methods then do
        // nothing.
        if (this.arrayPool == null) {
            return new int[size];
        }
        return this.arrayPool.get(size, int[].class);
    }

    @Override
    public void releaseIntArray(int[] intArr) {
        if (this.arrayPool == null) {
            return;
        }
        this.arrayPool.put(intArr);
    }

    @Override
    public byte[] allocateByteArray(int size) {
        if (this.arrayPool == null) {
            return new byte[size];
        }
        return this.arrayPool.get(size, byte[].class);
    }

    @Override
    public void releaseByteArray(byte[] bArr) {
        if (this.arrayPool == null) {
            return;
        }
        this.arrayPool.put(bArr);
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        this.bitmapPool.put(bitmap);
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return this.bitmapPool.get(width, height, config);
    }
}
