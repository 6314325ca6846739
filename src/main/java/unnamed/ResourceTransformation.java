package unnamed;

import android.content.Context;

/**
 * Transforms a resource to the given size; the result may be the same resource.
 */
public interface ResourceTransformation<T> extends DiskCacheKey {
    o0OoOu1692o0OoOudebu1692<T> transform(Context context, o0OoOu1692o0OoOudebu1692<T> resource, int outWidth, int outHeight);
}
