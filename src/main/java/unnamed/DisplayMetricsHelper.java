package unnamed;

/**
 * Another name of UiUtils.
 */
public class DisplayMetricsHelper extends UiUtils {
}
