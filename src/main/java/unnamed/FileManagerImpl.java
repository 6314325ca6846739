package unnamed;

import java.io.File;

/**
 * A FileManager over one folder.
 */
public class FileManagerImpl implements FileManager {
    public final File dir;

    public FileManagerImpl(File dir) {
        this.dir = dir;
    }
}
