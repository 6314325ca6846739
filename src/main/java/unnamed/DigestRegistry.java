package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the state of every digest made.
 */
public class DigestRegistry {

    public static final List<DigestState> STATES = new ArrayList<>();

    public static synchronized void register(DigestState state) {
        STATES.add(state);
    }
}
