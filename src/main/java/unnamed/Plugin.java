package unnamed;

/**
 * A handler a PdfEngine is built with.
 */
public interface Plugin<T> {
}
