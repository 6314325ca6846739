package unnamed;

import android.content.Context;

/**
 * Transforms a resource to the given size; the result may be the same resource.
 */
public interface ResourceTransformation<T> extends DiskCacheKey {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
