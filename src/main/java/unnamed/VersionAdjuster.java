package unnamed;

/**
 * The VersionAdjuster class adjusts the version number based on the presence of a VersionService.
 */
public class VersionAdjuster {

    /**
     * Adjust the given version number based on the presence of a VersionService.
     * If a VersionService is present, version 2 is mapped to 1.
     *
     * @param version The version number to adjust
     * @return The adjusted version number
     */
    public int adjustVersion(int version) {
        // Version 2 becomes 1 only while a VersionService is registered; every other value passes
        // through unchanged.
        if (ServiceRegistry.getService(VersionService.class) != null) {
            if (version == 2) {
                return 1;
            } else {
                return version;
            }
        }
        return version;
    }

}
