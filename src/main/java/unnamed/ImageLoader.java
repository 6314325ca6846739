/*
 * Chains setter-style calls on one mutable loader. No work happens until submit or into, and both
 * compute the result synchronously on the calling thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Loads bitmaps for the views: with(context).asBitmap().load(bitmap).apply(transform).submit()
 * gives the transformed bitmap; into(view) shows the loaded bitmap, or clears the view when none was
 * loaded.
 */
public class ImageLoader {
    public final Context context;
    public Bitmap bitmap;
    public Rotation rotation;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader asBitmap() {
        return this;
    }

    public ImageLoader load(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ImageLoader apply(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    public Future<Bitmap> submit() {
        // The future is already completed when returned, so get() does not wait; the rotation has
        // run before this returns.
        return CompletableFuture.completedFuture(result());
    }

    public void into(ImageView view) {
        view.setImageBitmap(result());
    }

    /**
     * The rotation runs only when both a bitmap and a rotation are set; otherwise the loaded
     * bitmap, possibly null, is returned as is.
     */
    public Bitmap result() {
        return bitmap == null || rotation == null ? bitmap : rotation.transform(bitmap);
    }
}
