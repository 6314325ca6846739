package unnamed;

import java.io.File;

/**
 * A Cache in a folder on disk.
 */
public class DiskCache implements Cache {
    public final File dir;

    public DiskCache(File dir) {
        this.dir = dir;
    }
}
