package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A {@link Transcoder} that converts {@link BitmapDrawable}s and {@link GifDrawable}s to byte[]s using the
 * given delegate transcoders.
 */
public final class DrawableBytesTranscoder implements Transcoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final Transcoder<Bitmap, byte[]> bitmapBytesTranscoder;
    public final Transcoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool,
                                   Transcoder<Bitmap, byte[]> bitmapBytesTranscoder,
                                   Transcoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapBytesTranscoder = bitmapBytesTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        // Only BitmapDrawable and GifDrawable are handled; the type decides which delegate runs.
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped in a new pool-backed resource before the bitmap delegate runs.
            return bitmapBytesTranscoder.transcode(BitmapResource.obtain(
                    ((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(castToGif(toTranscode), options);
        } else {
            // No transcoder for other drawable types
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Resource<GifDrawable> castToGif(Resource<Drawable> toTranscode) {
        // Only called once the resource is known to hold a GifDrawable
        return (Resource<GifDrawable>) (Resource) toTranscode;
    }
}
