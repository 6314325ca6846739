/*
 * Maps a Surface rotation constant to degrees, e.g. Surface.ROTATION_90 gives 90; any value
 * outside the four constants throws IllegalArgumentException.
 */
package unnamed;

import android.view.Surface;

/**
 * Surface rotation constants and degrees.
 */
public final class RotationUtils {
    public static int toDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }
}
