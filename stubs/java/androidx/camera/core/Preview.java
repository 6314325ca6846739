// Stand-in for androidx.camera:camera-core (no registry serves it; the camera is a device). See
// ImageCapture for how a run says which image file the camera "takes".
package androidx.camera.core;

/** The live picture; the stand-in PreviewView shows a plain frame instead. */
public final class Preview extends UseCase {
    public final int targetRotation;
    public SurfaceProvider surfaceProvider;

    /** Where the preview's frames go (a PreviewView). */
    public interface SurfaceProvider {
    }

    Preview(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        private int targetRotation;

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public Preview build() {
            return new Preview(targetRotation);
        }
    }
}
