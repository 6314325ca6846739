// Stand-in for androidx.camera:camera-core (no registry serves it; the camera is a device). See
// ImageCapture for how a run says which image file the camera "takes".
package androidx.camera.core;

/** The bound camera; its control takes focus requests. */
public interface Camera {
    CameraControl getCameraControl();
}
