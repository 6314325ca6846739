package unnamed;

/**
 * Registered in ServiceRegistry when versions are to be adjusted (see VersionAdjuster).
 */
public interface VersionService {
}
