package unnamed;

/**
 * The name PdfExporter callers use for PdfPageExporter.
 */
public class PdfExporter extends PdfPageExporter {
}
