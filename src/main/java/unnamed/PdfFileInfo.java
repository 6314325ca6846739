package unnamed;

/**
 * The file an action sheet works on: its name and full path.
 */
public interface PdfFileInfo {
    String getName();

    String getPath();
}
