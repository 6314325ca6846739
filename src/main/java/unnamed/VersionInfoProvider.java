package unnamed;

/**
 * Second name of {@link DeviceInfo} (getInstance() is DeviceInfo's).
 */
public class VersionInfoProvider extends DeviceInfo {
}
