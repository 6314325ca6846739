package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and conversions for making capture sessions.
 */
public final class CaptureSessionHelper {

    /**
     * A session needs a device, a state callback, an executor and at least one output.
     */
    public static void validate(CameraDevice cameraDevice, SessionConfiguration configuration) {
        RectUtil.checkNotNull(cameraDevice);
        RectUtil.checkNotNull(configuration.getStateCallback());
        RectUtil.checkNotNull(configuration.getExecutor());
        RectUtil.checkArgument(!configuration.getOutputConfigurations().isEmpty(), "Invalid output configurations");
    }

    public static List<Surface> toSurfaces(List<OutputConfigWrapper> outputs) {
        List<Surface> surfaces = new ArrayList<>(outputs.size());
        for (OutputConfigWrapper output : outputs) {
            surfaces.add(output.getSurface());
        }
        return surfaces;
    }

    /**
     * Second name of {@link CameraCaptureSessionWrapper.HandlerHolder}.
     */
    public static final class HandlerHolder extends CameraCaptureSessionWrapper.HandlerHolder {
        public HandlerHolder(Handler handler) {
            super(handler);
        }
    }
}
