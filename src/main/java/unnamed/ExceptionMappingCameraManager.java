/*
 * Wraps the platform CameraManager so that opening a camera or reading its characteristics reports
 * failures as CameraAccessExceptionCompat. openCamera converts CameraAccessException and rethrows
 * IllegalArgumentException and SecurityException unchanged. It converts other runtime exceptions
 * only when they match the shutter-sound case. getCameraCharacteristics applies the same runtime
 * check to the superclass call. That case requires API level 28 and a plain RuntimeException whose
 * top stack frame is _enableShutterSound, and it maps to error code 10001.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import java.util.concurrent.Executor;

public class ExceptionMappingCameraManager extends CameraManagerWrapper {
    public ExceptionMappingCameraManager(Context context) {
        super(context, null);
    }

    public static ExceptionMappingCameraManager create(Context context) {
        return new ExceptionMappingCameraManager(context);
    }

    @Override
    public void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.cameraManager.registerAvailabilityCallback(executor, callback);
    }

    @Override
    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
        this.cameraManager.unregisterAvailabilityCallback(callback);
    }

    @Override
    public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat {
        try {
            this.cameraManager.openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        } catch (IllegalArgumentException | SecurityException e2) {
            throw e2;
        } catch (RuntimeException e3) {
            if (isShutterSoundError(e3)) {
                // throwCompat always throws, so the rethrow below only runs when the check fails.
                throwCompat(e3);
            }
            throw e3;
        }
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat {
        try {
            return super.getCameraCharacteristics(cameraId);
        } catch (RuntimeException e) {
            if (isShutterSoundError(e)) {
                throwCompat(e);
            }
            throw e;
        }
    }

    public final boolean isShutterSoundError(Throwable t) {
        return Build.VERSION.SDK_INT == 28 && isShutterSoundBug(t);
    }

    // Recognizes a plain RuntimeException thrown from _enableShutterSound
    public static boolean isShutterSoundBug(Throwable t) {
        // Uses exact class equality rather than instanceof, so subclasses such as
        // IllegalStateException are not matched.
        if (t.getClass().equals(RuntimeException.class)) {
            StackTraceElement[] elements = t.getStackTrace();
            if (elements == null || elements.length <= 0) {
                return false;
            }
            StackTraceElement el0 = elements[0];
            return "_enableShutterSound".equals(el0.getMethodName());
        }
        return false;
    }

    public final void throwCompat(Throwable cause) throws CameraAccessExceptionCompat {
        throw new CameraAccessExceptionCompat(10001, cause);
    }
}
