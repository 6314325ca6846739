package unnamed;

/**
 * Opens documents for a PdfEngine.
 */
public interface PdfFactory {
}
