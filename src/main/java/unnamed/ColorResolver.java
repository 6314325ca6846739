package unnamed;

/**
 * Colours by resource id; another name of {@link ContextCompat}.
 */
public class ColorResolver extends ContextCompat {
}
