package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Second name of {@link CameraCaptureSessionWrapper}, the base that newer API levels extend.
 */
public class SessionWrapper extends CameraCaptureSessionWrapper {
    public SessionWrapper(CameraCaptureSession session, Object handlerHolder) {
        super(session, handlerHolder);
    }
}
