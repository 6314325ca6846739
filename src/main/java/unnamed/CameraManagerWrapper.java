/*
 * Base for camera managers that vary by API level. It looks up the system CameraManager once from
 * the context and leaves availability registration and camera opening to subclasses, all of which
 * take an Executor. Checked platform failures are surfaced as CameraAccessExceptionCompat.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/**
 * CameraManager calls whose checked failures come out as {@link CameraAccessExceptionCompat}.
 */
public abstract class CameraManagerWrapper {
    public final Context context;
    public final CameraManager cameraManager;
    public final Object extra;

    public CameraManagerWrapper(Context context, Object extra) {
        this.context = context;
        // Fetched once at construction; getCameraCharacteristics and subclasses go through this
        // instance.
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.extra = extra;
    }

    public abstract void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback);

    public abstract void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback);

    /**
     * Subclasses report failures as CameraAccessExceptionCompat, the same type
     * getCameraCharacteristics uses.
     */
    public abstract void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback)
            throws CameraAccessExceptionCompat;

    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat {
        try {
            return cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            // Rewrapped with the platform reason code and the original as cause, so callers handle
            // one exception type.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
