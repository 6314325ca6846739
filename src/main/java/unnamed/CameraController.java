package unnamed;

import android.hardware.camera2.CameraDevice;

/**
 * Holds the open camera device of a session; release closes it once.
 */
public class CameraController {
    public CameraDevice cameraDevice;

    public CameraController(CameraDevice cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    public static void release(CameraController controller) {
        CameraDevice device;
        synchronized (controller) {
            device = controller.cameraDevice;
            controller.cameraDevice = null;
        }
        if (device != null) {
            device.close();
        }
    }
}
