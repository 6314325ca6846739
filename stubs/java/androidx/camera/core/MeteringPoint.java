// Stand-in for androidx.camera:camera-core (no registry serves it; the camera is a device). See
// ImageCapture for how a run says which image file the camera "takes".
package androidx.camera.core;

/** A point of the preview, normalised to 0..1 in each direction. */
public class MeteringPoint {
    public final float x;
    public final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
