package unnamed;

import java.io.IOException;

/**
 * A value read when asked for.
 */
public interface Loadable {

    Container load() throws IOException;
}
