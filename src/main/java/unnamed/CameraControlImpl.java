package unnamed;

import android.hardware.camera2.TotalCaptureResult;

/**
 * The camera control that the zoom controller drives: it takes capture result listeners and
 * rebuilds the repeating request on updateSession.
 */
public interface CameraControlImpl extends CameraControl {
    void addCaptureResultListener(CaptureResultListener listener);

    void updateSession();

    interface CaptureResultListener {
        /**
         * Returns true once the listener is done and may be removed.
         */
        boolean onCaptureResult(TotalCaptureResult result);
    }
}
