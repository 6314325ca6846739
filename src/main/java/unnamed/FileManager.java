package unnamed;

import java.io.File;

/**
 * The folder a PdfEngine keeps its files in.
 */
public interface FileManager {
    File getDir();
}
