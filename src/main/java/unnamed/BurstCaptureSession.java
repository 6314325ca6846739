/*
 * Wraps a CameraCaptureSession so that burst captures and repeating requests use the
 * executor-based camera2 calls captureBurstRequests and setSingleRepeatingRequest. The caller's
 * executor and callback are passed through unchanged, and the session's int result is returned.
 * The second argument to the wrapper is passed as null.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

public class BurstCaptureSession extends SessionWrapper {
    public BurstCaptureSession(CameraCaptureSession session) {
        super(session, null);
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return session.captureBurstRequests(requests, executor, callback);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return session.setSingleRepeatingRequest(request, executor, callback);
    }
}
