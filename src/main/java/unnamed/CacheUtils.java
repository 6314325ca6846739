package unnamed;

import android.content.Context;

/**
 * The personal tab's name for {@link CacheUtil}: getCacheKey is the app's cache size as text.
 */
public class CacheUtils extends CacheUtil {

    public static String getCacheKey(Context context) {
        return getCacheSize(context);
    }
}
