/*
 * Cuts out the centred part of a source bitmap whose aspect ratio matches the requested output
 * size. It then paints that part through a BitmapShader into a path whose four corners are each
 * rounded by their own radius. The radii are given in output pixels and scaled to the cut-out's
 * size. The result bitmap is reused from Glide's bitmap pool when one is available, otherwise
 * newly created, and returned wrapped together with that pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements ResourceTransformation<Bitmap> {

    public BitmapPool bitmapPool;
    public float topLeftRadius, bottomLeftRadius, topRightRadius, bottomRightRadius;
    public boolean hasTopLeft, hasBottomLeft, hasTopRight, hasBottomRight;

    public RoundedCornersTransformation(Context context, float topLeftRadius,
                                        float bottomLeftRadius,
                                        float topRightRadius,
                                        float bottomRightRadius) {
        // The pool is fetched once here and shared by every later transform call.
        bitmapPool = Glide.get(context).getBitmapPool();
        this.
                topLeftRadius  	  = topLeftRadius;
        // Each has flag is set only for a nonzero radius and stays false otherwise.
        if(topLeftRadius != 0)
            hasTopLeft = true;
        this.
                bottomLeftRadius  = bottomLeftRadius;
        if(bottomLeftRadius != 0)
            hasBottomLeft = true;
        this.
                topRightRadius    = topRightRadius;
        if(topRightRadius != 0)
            hasTopRight = true;
         this.
                bottomRightRadius = bottomRightRadius;
        if(bottomRightRadius != 0)
            hasBottomRight = true;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        // calculate new width or height (according to aspect ratio)
        int sourceWidth  = source.getWidth();
        int sourceHeight = source.getHeight();
        int rectWidth;
        int rectHeight;
        // In a wider output, the full source width is kept first. For example, source 400x300 with
        // output 200x100 gives 400x200. A source of 400x100 would overflow to a height of 200, so
        // it is readjusted to 200x100.
        if(outWidth > outHeight) {
            rectWidth  = sourceWidth;
            rectHeight = (int) (sourceWidth * ((float) outHeight / (float) outWidth));

            // overflowed -> readjust
            if (rectHeight > source.getHeight()) {
                rectHeight = source.getHeight();
                rectWidth  = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight ) {
            // In a taller output, the full source height is kept first. For example, source
            // 300x400 with output 100x200 gives 200x400.
            rectHeight = sourceHeight;
            rectWidth  = (int) (sourceHeight * ((float) outWidth / (float) outHeight));


            if (rectWidth > source.getWidth()) {
                rectWidth  = source.getWidth();
                rectHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else { // equal
            // A square output uses the shorter source side for both sides.
            rectWidth  = Math.min(source.getWidth(), source.getHeight());
            rectHeight = rectWidth;
        }

        // scale rounded corners
        float scaledTopLeftRadius     = topLeftRadius     * ((float) rectHeight / (float) outHeight);
        // Radii are scaled by the cut-out-to-output height ratio so that they keep their size once
        // the image is displayed at the output size. For example, radius 10 with rectHeight 200
        // and outHeight 100 becomes 20.
        float scaledBottomLeftRadius  = bottomLeftRadius  * ((float) rectHeight / (float) outHeight);
        float scaledTopRightRadius    = topRightRadius    * ((float) rectHeight / (float) outHeight);
        float scaledBottomRightRadius = bottomRightRadius * ((float) rectHeight / (float) outHeight);

        Bitmap result = bitmapPool.get(rectWidth, rectHeight, Bitmap.Config.ARGB_8888);
        // The pool may have no bitmap of this size and config, so a new one is allocated instead.
        if (result == null) {
            result = Bitmap.createBitmap(rectWidth, rectHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        // CLAMP repeats the edge pixels if the drawing reaches beyond the source bounds.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Half the size difference centres the cut-out. For example, a source width of 400 with a
        // rect width of 200 shifts the shader left by 100.
        int deltaBitmapWidth = (source.getWidth()  - rectWidth) / 2;
        int deltaBitmapHeight = (source.getHeight() - rectHeight) / 2;

        if (deltaBitmapWidth != 0 || deltaBitmapHeight != 0) {
            // shader is inited with the source bitmap. Shader draws from top left, matrix moves the bitmap to the center.
            Matrix transformer = new Matrix();
            transformer.setTranslate(-deltaBitmapWidth, -deltaBitmapHeight);
            shader.setLocalMatrix(transformer);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // corner radii pairs: top-left, top-right, bottom-right, bottom-left
        RectF rect = new RectF(0.f, 0.f, canvas.getWidth(), canvas.getHeight());
        // The radii array holds an x and y value for each corner, clockwise from top-left. Equal x
        // and y values make each corner circular.
        float[] radii = new float[8];
        radii[0] = radii[1] = scaledTopLeftRadius;
        radii[2] = radii[3] = scaledTopRightRadius;
        radii[4] = radii[5] = scaledBottomRightRadius;
        radii[6] = radii[7] = scaledBottomLeftRadius;

        Path pathWithAllCornersRounded = new Path();
        pathWithAllCornersRounded.addRoundRect(rect, radii, Path.Direction.CW);

        canvas.drawPath(pathWithAllCornersRounded, paint);
        // Obtaining the resource with the pool lets the bitmap go back to the pool when the
        // resource is released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
