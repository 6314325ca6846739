package unnamed;

/**
 * How the reader was opened (extra "file_open_type_key").
 */
public enum PDFOpenType {
    COMMON
}
