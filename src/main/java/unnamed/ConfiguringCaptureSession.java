/*
 * Opens a camera2 capture session from a SessionConfiguration, choosing among reprocessable,
 * constrained high-speed and regular session creation. The create factory stores the Handler
 * inside a CaptureSessionHelper.HandlerHolder as the callbacks object. configureSession later
 * casts that object back to recover the Handler, so sessions built through the plain constructor
 * must also pass a HandlerHolder.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;

import java.util.List;

public class ConfiguringCaptureSession extends CameraSessionBase {
    public ConfiguringCaptureSession(CameraDevice cameraDevice,
                                     Object callbacks) {
        super(cameraDevice, callbacks);
    }

    public static ConfiguringCaptureSession create(CameraDevice cameraDevice,
                                                   Handler handler) {
        return new ConfiguringCaptureSession(cameraDevice,
                new CaptureSessionHelper.HandlerHolder(handler));
    }

    @Override
    public void configureSession(SessionConfiguration protCfg) throws CameraAccessException {
        CaptureSessionHelper.validate(cameraDevice, protCfg);

        // The configuration's executor and state callback are combined into one callback object
        // that is handed to whichever create method runs below.
        SessionCallbacks.ExecutorStateCallback executorCb =
                new SessionCallbacks.ExecutorStateCallback(
                        protCfg.getExecutor(),
                        protCfg.getStateCallback());

        List<OutputConfigWrapper> outConfigs = protCfg.getOutputConfigurations();
        Handler callbackHandler = RectUtil.checkNotNull(
                (CaptureSessionHelper.HandlerHolder) callbacks).handler;
        ReprocessableInput reprocInputCfg = protCfg.getInputConfiguration();

        // An input configuration takes precedence over the session type: with one present, a
        // reprocessable session is made even if the type is 1.
        if (reprocInputCfg != null) {
            InputConfiguration inputCfg =
                    (InputConfiguration) reprocInputCfg.getConfiguration();
            RectUtil.checkNotNull(inputCfg);
            cameraDevice.createReprocessableCaptureSessionByConfigurations(
                    inputCfg,
                    SessionConfiguration.toOutputs(outConfigs),
                    executorCb,
                    callbackHandler);
        } else if (protCfg.getSessionType() == 1) {
            // The high-speed route takes plain surfaces, so the outputs go through toSurfaces
            // rather than toOutputs.
            cameraDevice.createConstrainedHighSpeedCaptureSession(
                    CaptureSessionHelper.toSurfaces(outConfigs),
                    executorCb,
                    callbackHandler);
        } else {
            cameraDevice.createCaptureSessionByOutputConfigurations(
                    SessionConfiguration.toOutputs(outConfigs),
                    executorCb,
                    callbackHandler
            );
        }
    }
}
