package unnamed;

/**
 * Second name of {@link CameraConfig}.
 */
public interface BaseConfig extends CameraConfig {
}
