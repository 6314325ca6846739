package unnamed;

/**
 * Second name under which the camera code reaches {@link CameraControl.StateException}.
 */
public interface ExceptionTypes extends CameraControl {
}
