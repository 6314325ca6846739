// Stand-in for androidx.camera:camera-core (no registry serves it; the camera is a device). See
// ImageCapture for how a run says which image file the camera "takes".
package androidx.camera.core;

/** Focus and metering of the bound camera (a plain stand-in: the request is kept, nothing moves). */
public interface CameraControl {
    void startFocusAndMetering(FocusMeteringAction action);
}
