// Stand-in for androidx.camera:camera-core (no registry serves it; the camera is a device). See
// ImageCapture for how a run says which image file the camera "takes".
package androidx.camera.core;

/** A camera use case (Preview, ImageCapture) bound to a lifecycle. */
public abstract class UseCase {
}
