package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link KeyParams} with the number that identifies it in encodings. Each spec made is known
 * by its name and number.
 */
public class KeyParameterSpec extends KeyParams {

    private static final Map<String, KeyParameterSpec> BY_NAME = new HashMap<>();

    public final int id;

    public KeyParameterSpec(String name, int id) {
        super(name);
        this.id = id;
        synchronized (BY_NAME) {
            BY_NAME.put(name, this);
        }
    }

    // Null for a name no spec has.
    public static KeyParameterSpec fromName(String name) {
        synchronized (BY_NAME) {
            return BY_NAME.get(name);
        }
    }

    public static int getIdentifier(KeyParameterSpec spec) {
        return spec.id;
    }
}
