/*
 * Holds one OutputConfigBase and reads the camera output configuration, and the surface inside it,
 * through that implementation.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

/**
 * An output of a session configuration, over its implementation.
 */
public final class OutputConfigWrapper {
    public final OutputConfigBase impl;

    public OutputConfigWrapper(OutputConfigBase impl) {
        this.impl = impl;
    }

    public Object getOutputConfiguration() {
        return impl.getOutputConfiguration();
    }

    /**
     * Casts the untyped configuration to OutputConfiguration, so an impl returning any other type
     * fails here with ClassCastException.
     */
    public Surface getSurface() {
        return ((OutputConfiguration) getOutputConfiguration()).getSurface();
    }
}
