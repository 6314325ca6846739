/*
 * Thin wrappers that return the checked value or throw: a null reference raises
 * NullPointerException, a false state IllegalStateException, and a false argument
 * IllegalArgumentException carrying the message.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;

import androidx.core.util.Preconditions;

/**
 * Argument and state checks of the camera code; androidx.core's Preconditions does the work.
 */
public final class RectUtil {
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /**
     * Returns the very Rect passed in, so a caller can check and use it in one expression.
     */
    public static Rect toRect(Rect rect) {
        return checkNotNull(rect);
    }

    public static CameraCaptureSession checkSession(CameraCaptureSession session) {
        return checkNotNull(session);
    }

    public static void check(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void checkArgument(boolean expression, String message) {
        Preconditions.checkArgument(expression, message);
    }
}
