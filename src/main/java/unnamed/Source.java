package unnamed;

import java.io.InputStream;

/**
 * Where the bytes of a value are read from. InputSource is another name for it.
 */
public interface Source {

    InputStream getInputStream();
}
