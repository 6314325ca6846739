package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

/**
 * Makes capture sessions on a camera device; callbacks holds what an API level needs for it.
 */
public abstract class CameraSessionBase {
    public final CameraDevice cameraDevice;
    public final Object callbacks;

    public CameraSessionBase(CameraDevice cameraDevice, Object callbacks) {
        this.cameraDevice = cameraDevice;
        this.callbacks = callbacks;
    }

    public abstract void configureSession(SessionConfiguration configuration) throws CameraAccessException;
}
