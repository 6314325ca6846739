package unnamed;

/**
 * Colours by resource id; another name of {@link ContextCompat}.
 */
public class ThemeColors extends ContextCompat {
}
