/*
 * Carries the parts of a capture session exactly as given, with no checks, and converts the
 * wrapped outputs back to platform output configurations.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * What a capture session is made of: its type (0 regular, 1 high speed), outputs, an optional
 * reprocessable input and the state callback run on the executor.
 */
public final class SessionConfiguration {
    public final int sessionType;
    public final List<OutputConfigWrapper> outputConfigurations;
    public final Executor executor;
    public final CameraCaptureSession.StateCallback stateCallback;
    /**
     * It is not final and the constructor does not set it, so getInputConfiguration returns null
     * until code assigns this field.
     */
    public ReprocessableInput inputConfiguration;

    public SessionConfiguration(int sessionType, List<OutputConfigWrapper> outputConfigurations,
            Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        this.sessionType = sessionType;
        this.outputConfigurations = outputConfigurations;
        this.executor = executor;
        this.stateCallback = stateCallback;
    }

    public static List<OutputConfiguration> toOutputs(List<OutputConfigWrapper> outputs) {
        List<OutputConfiguration> result = new ArrayList<>(outputs.size());
        for (OutputConfigWrapper output : outputs) {
            // Each wrapper must hold an OutputConfiguration, or this cast throws
            // ClassCastException; the result keeps the input order and starts sized to it.
            result.add((OutputConfiguration) output.getOutputConfiguration());
        }
        return result;
    }

    public int getSessionType() {
        return sessionType;
    }

    public List<OutputConfigWrapper> getOutputConfigurations() {
        // The list given to the constructor is returned as is, so changes made through either
        // reference show in both.
        return outputConfigurations;
    }

    public Executor getExecutor() {
        return executor;
    }

    public CameraCaptureSession.StateCallback getStateCallback() {
        return stateCallback;
    }

    public ReprocessableInput getInputConfiguration() {
        return inputConfiguration;
    }
}
