package unnamed;

import android.content.Context;

/**
 * The image loader's process-wide state: for now its shared bitmap pool.
 */
public final class Glide {
    public static volatile Glide instance;

    public final BitmapPool bitmapPool;

    public Glide(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * The shared instance, created on first use with a pool of up to 1/8 of the heap.
     */
    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new Glide(new CachedImageLoader(Runtime.getRuntime().maxMemory() / 8));
                }
            }
        }
        return instance;
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }
}
