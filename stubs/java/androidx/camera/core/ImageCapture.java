// Stand-in for androidx.camera:camera-core (no registry serves it; the camera is a device).
// The camera "takes" an image file the run names: the system property camera.photo holds one path,
// or several separated by commas that successive shots take in turn (the last one repeats).
// Without it a shot fails with ImageCaptureException, as a camera that cannot capture would.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.util.Size;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.Executor;

/** Takes pictures: each capture hands the callback a JPEG ImageProxy. */
public final class ImageCapture extends UseCase {
    public static final String PHOTO_PROPERTY = "camera.photo";
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    // Shots taken in this process, so that successive shots take successive files
    private static int shots;

    public final Size targetResolution;
    public int flashMode = FLASH_MODE_OFF;
    public int targetRotation;

    ImageCapture(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        String named = System.getProperty(PHOTO_PROPERTY);
        if (named == null || named.trim().isEmpty()) {
            executor.execute(() -> callback.onError(new ImageCaptureException("no image named in " + PHOTO_PROPERTY)));
            return;
        }
        String[] paths = named.split(",");
        String path = paths[Math.min(shots, paths.length - 1)].trim();
        shots++;
        byte[] jpeg;
        try {
            jpeg = Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("cannot read " + path)));
            return;
        }
        final int rotation = targetRotation;
        ImageProxy image = new ImageProxy() {
            @Override
            public int getFormat() {
                return ImageFormat.JPEG;
            }

            @Override
            public ImageInfo getImageInfo() {
                return () -> rotation;
            }

            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[]{() -> ByteBuffer.wrap(jpeg)};
            }

            @Override
            public void close() {
            }
        };
        executor.execute(() -> callback.onCaptureSuccess(image));
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size size) {
            targetResolution = size;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetResolution);
        }
    }
}
