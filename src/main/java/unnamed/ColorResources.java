package unnamed;

/**
 * Colour and colour list of a context by resource id (AndroidX's ContextCompat under this name).
 */
public class ColorResources extends androidx.core.content.ContextCompat {
}
