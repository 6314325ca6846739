/*
 * Rounds a bitmap's corners with a fixed radius. Equality, the hash and the disk cache key all
 * depend only on that radius, so transformations with equal radii share cache entries.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation2 extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(DiskCacheKey.CHARSET);

    public final int roundingRadius;

    public RoundedCornersTransformation2(int roundingRadius) {
        // A zero or negative radius is rejected here, so every instance has a positive radius.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation2 && roundingRadius == ((RoundedCornersTransformation2) o).roundingRadius;
    }

    @Override
    public int hashCode() {
        // Combines a fixed constant with the radius hash, so equal radii give equal hashes,
        // matching equals.
        return Util.hashCode(-569625254, Util.hashCode(roundingRadius));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // ByteBuffer writes big-endian by default, so radius 16 adds the bytes 00 00 00 10 after
        // the identifier bytes.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(roundingRadius).array();
        messageDigest.update(radiusData);
    }

    @Override
    public Bitmap transform(
            BitmapPool pool,
            Bitmap toTransform,
            int outWidth,
            int outHeight) {
        // Ignores outWidth and outHeight and keeps the bitmap's own size.
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

}
