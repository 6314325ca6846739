package unnamed;

import android.hardware.camera2.CameraAccessException;

/**
 * A camera access failure with a reason code: the platform's CameraAccessException codes, plus
 * codes from 10001 for failures the platform reports otherwise.
 */
public class CameraAccessExceptionCompat extends Exception {
    public final int reason;

    public CameraAccessExceptionCompat(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public static CameraAccessExceptionCompat toCameraAccessExceptionCompat(CameraAccessException e) {
        return new CameraAccessExceptionCompat(e.getReason(), e);
    }
}
