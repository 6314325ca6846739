// Stand-in for androidx.camera:camera-core (no registry serves it; the camera is a device). See
// ImageCapture for how a run says which image file the camera "takes".
package androidx.camera.core;

/** Which camera to use: lens facing 1 is the back camera, 0 the front one. */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public final int lensFacing;

    CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class Builder {
        private int lensFacing = LENS_FACING_BACK;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
