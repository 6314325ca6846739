package unnamed;

import android.content.Context;

/**
 * The app's one shared bitmap pool (up to 32 MiB kept), for page renders that are handed back
 * after use.
 */
public class BitmapPools {
    public static volatile BitmapPools instance;
    public final BitmapPool pool = new CachedImageLoader(32L * 1024 * 1024);

    public static BitmapPools getInstance(Context context) {
        if (instance == null) {
            synchronized (BitmapPools.class) {
                if (instance == null) {
                    instance = new BitmapPools();
                }
            }
        }
        return instance;
    }

    public BitmapPool getPool() {
        return pool;
    }

    public BitmapPool getBitmapPool() {
        return pool;
    }
}
