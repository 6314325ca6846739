package unnamed;

/**
 * Keeps the files of a PdfEngine.
 */
public interface FileManager {
}
