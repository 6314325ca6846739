package unnamed;

/**
 * The name the split screen uses for PdfRegistry; getInstance() is PdfRegistry's one instance, so
 * the screen fills the store the service reads.
 */
public class SplitTaskStore extends PdfRegistry {
}
