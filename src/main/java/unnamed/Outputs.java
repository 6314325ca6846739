package unnamed;

import android.view.Surface;

/**
 * Outputs of a camera stream.
 */
public final class Outputs {

    /**
     * What became of a surface handed to the camera: a result code and the surface.
     */
    public abstract static class SurfaceResult {
        public abstract int getResultCode();

        public abstract Surface getSurface();
    }
}
