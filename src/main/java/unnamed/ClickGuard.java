package unnamed;

/**
 * Another name of ClickUtils.
 */
public class ClickGuard extends ClickUtils {
}
