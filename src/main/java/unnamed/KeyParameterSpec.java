package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link KeyParams} with the number that identifies it in encodings and the identifier of
 * its algorithm. Each spec made is known by its name and by its algorithm identifier.
 */
public class KeyParameterSpec extends KeyParams {

    private static final Map<String, KeyParameterSpec> BY_NAME = new HashMap<>();
    private static final Map<ObjectId, KeyParameterSpec> BY_OID = new HashMap<>();

    public final int id;
    public final ObjectId oid;

    public KeyParameterSpec(String name, int id, ObjectId oid) {
        super(name);
        this.id = id;
        this.oid = oid;
        synchronized (BY_NAME) {
            BY_NAME.put(name, this);
            BY_OID.put(oid, this);
        }
    }

    // Null for a name no spec has.
    public static KeyParameterSpec fromName(String name) {
        synchronized (BY_NAME) {
            return BY_NAME.get(name);
        }
    }

    // Null for an identifier no spec has.
    public static KeyParameterSpec fromOid(ObjectId oid) {
        synchronized (BY_NAME) {
            return BY_OID.get(oid);
        }
    }

    public static int getIdentifier(KeyParameterSpec spec) {
        return spec.id;
    }
}
