package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmap transformations drawing into bitmaps taken from a pool.
 */
public final class TransformationUtils {
    /**
     * A copy of the bitmap with its corners rounded by radius pixels; outside the corners it is
     * transparent.
     */
    public static Bitmap roundedCorners(BitmapPool pool, Bitmap inBitmap, int roundingRadius) {
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        Bitmap result = pool.get(inBitmap.getWidth(), inBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        result.eraseColor(Color.TRANSPARENT);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(inBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, result.getWidth(), result.getHeight());
        new Canvas(result).drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        return result;
    }
}
