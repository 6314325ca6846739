package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Capture request values set by the camera controls before a request is built.
 */
public class CaptureRequestOptions {

    public static class Builder {
        public final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        public <T> Builder set(CaptureRequest.Key<T> key, T value) {
            options.put(key, value);
            return this;
        }
    }
}
