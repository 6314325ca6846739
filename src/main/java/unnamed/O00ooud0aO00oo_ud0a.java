package unnamed;

import android.content.Context;

/**
 * The image loader's process-wide state: for now its shared bitmap pool.
 */
public final class O00ooud0aO00oo_ud0a {
    public static volatile O00ooud0aO00oo_ud0a instance;

    public final OOoOu3ddOOoOu251u3dd bitmapPool;

    public O00ooud0aO00oo_ud0a(OOoOu3ddOOoOu251u3dd bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * The shared instance, created on first use with a pool of up to 1/8 of the heap.
     */
    public static O00ooud0aO00oo_ud0a oOoOŞoOoO๓Ş(Context context) {
        if (instance == null) {
            synchronized (O00ooud0aO00oo_ud0a.class) {
                if (instance == null) {
                    instance = new O00ooud0aO00oo_ud0a(new CachedImageLoader(Runtime.getRuntime().maxMemory() / 8));
                }
            }
        }
        return instance;
    }

    public OOoOu3ddOOoOu251u3dd O00ooťO00ooӂť() {
        return bitmapPool;
    }
}
