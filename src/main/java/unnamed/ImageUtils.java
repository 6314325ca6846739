package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The watermark drawn over converted page images.
 */
public class ImageUtils {

    public static Bitmap loadBitmap(int resId, Context context) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * A transparent layer of the page's size with the mark centred at half the page width, at 30%
     * opacity. With no mark the layer stays empty.
     */
    public static Bitmap createWatermark(Bitmap page, Bitmap mark) {
        Bitmap layer = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        if (mark == null || mark.getWidth() <= 0) {
            return layer;
        }
        int w = page.getWidth() / 2;
        int h = Math.max(1, w * mark.getHeight() / mark.getWidth());
        int left = (page.getWidth() - w) / 2;
        int top = (page.getHeight() - h) / 2;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(77);
        new Canvas(layer).drawBitmap(mark, null, new Rect(left, top, left + w, top + h), paint);
        return layer;
    }

    public static void drawOnto(Bitmap target, Bitmap layer) {
        new Canvas(target).drawBitmap(layer, 0, 0, null);
        layer.recycle();
    }
}
