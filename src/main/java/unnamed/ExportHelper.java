package unnamed;

/**
 * The name ExportHelper callers use for PdfPageExporter.
 */
public class ExportHelper extends PdfPageExporter {
}
