package unnamed;

/**
 * The default PdfFactory.
 */
public class PdfReaderImpl implements PdfFactory {
}
