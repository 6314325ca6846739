package unnamed;

/**
 * Another name of UiUtils.
 */
public class DisplayHelper extends UiUtils {
}
