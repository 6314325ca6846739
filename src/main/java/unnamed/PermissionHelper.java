package unnamed;

/**
 * The personal tab's name for {@link UiUtils} (makeStatusBarTranslucent, isNetworkAvailable).
 */
public class PermissionHelper extends UiUtils {
}
