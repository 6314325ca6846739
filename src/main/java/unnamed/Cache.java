package unnamed;

/**
 * Where a PdfEngine caches what it made.
 */
public interface Cache {
}
