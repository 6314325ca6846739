package unnamed;

import java.io.File;

/**
 * Where a PdfEngine caches what it made.
 */
public interface Cache {
    File getDir();
}
