package unnamed;

/**
 * Control of a camera (zoom and the like).
 */
public interface CameraControl {
    /**
     * The operation could not run in the camera's current state, e.g. the camera is not active.
     */
    class StateException extends Exception {
        public StateException(String message) {
            super(message);
        }
    }
}
