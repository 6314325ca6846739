package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns a bitmap by a number of degrees (clockwise; negative turns left).
 */
public class Rotation {
    public final int degrees;

    public Rotation(int degrees) {
        this.degrees = degrees;
    }

    public Bitmap transform(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
