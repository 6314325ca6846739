// Stand-in for androidx.camera:camera-core (no registry serves it; the camera is a device). See
// ImageCapture for how a run says which image file the camera "takes".
package androidx.camera.core;

import java.nio.ByteBuffer;

/** A captured image; a JPEG capture has one plane holding the JPEG bytes. */
public interface ImageProxy extends AutoCloseable {
    int getFormat();

    ImageInfo getImageInfo();

    PlaneProxy[] getPlanes();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
