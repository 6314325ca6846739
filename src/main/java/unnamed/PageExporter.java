package unnamed;

/**
 * The name PageExporter callers use for PdfPageExporter.
 */
public class PageExporter extends PdfPageExporter {
}
