package unnamed;

import android.graphics.Bitmap;

/**
 * The bitmap config a decode format stands for.
 */
public final class Formats {
    public static Bitmap.Config wrap(DecodeFormat format) {
        return format == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
    }
}
