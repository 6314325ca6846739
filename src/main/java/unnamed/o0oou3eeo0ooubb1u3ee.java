package unnamed;

import android.graphics.Bitmap;

/**
 * BitmapResource.obtain under the name RoundedCornersTransformation uses.
 */
public final class o0oou3eeo0ooubb1u3ee {
    public static o0OoOu1692o0OoOudebu1692<Bitmap> oOOooşoOOooವş(Bitmap bitmap, BitmapPool bitmapPool) {
        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
