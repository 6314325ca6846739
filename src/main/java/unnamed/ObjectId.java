/*
 * Holds a dotted identifier that passed the pattern check and writes it as a tag 6 body. Equality
 * and hashing go by the dotted text alone. branch builds a new instance, so the added arcs pass
 * the same check.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/**
 * An object identifier (tag 6) in dotted form. branch, child and append all give the identifier
 * with more arcs added.
 */
public class ObjectId extends Container {

    public final String id;

    public ObjectId(String id) {
        // Needs at least two decimal arcs, with the first arc 0, 1 or 2: "1.2" passes, while "3.1"
        // or "1" throws.
        if (!id.matches("[0-2](\\.\\d+)+")) {
            throw new IllegalArgumentException("string " + id + " not an OID");
        }
        this.id = id;
    }

    public ObjectId branch(String arcs) {
        return new ObjectId(id + "." + arcs);
    }

    public ObjectId child(String arcs) {
        return branch(arcs);
    }

    public ObjectId append(String arcs) {
        return branch(arcs);
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }

    @Override
    public boolean equalsTo(Container other) {
        return other instanceof ObjectId && id.equals(((ObjectId) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    // The first two arcs share one number; each number is written base 128, high groups first.
    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        String[] arcs = id.split("\\.");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Example: 1.2 gives 1*40+2 = 42, written as the single byte 0x2A.
        writeArc(body, new BigInteger(arcs[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(arcs[1])));
        for (int i = 2; i < arcs.length; i++) {
            writeArc(body, new BigInteger(arcs[i]));
        }
        out.writeEncoded(withTag, 6, body.toByteArray());
    }

    private static void writeArc(ByteArrayOutputStream body, BigInteger arc) {
        // Counts 7-bit groups, rounded up, with at least one so that zero writes 0x00. Example:
        // 300 has 9 bits, giving two groups, 0x82 then 0x2C.
        int groups = Math.max(1, (arc.bitLength() + 6) / 7);
        for (int i = groups - 1; i >= 0; i--) {
            int group = arc.shiftRight(i * 7).intValue() & 0x7F;
            // Every group except the last carries the high bit, which marks that more groups
            // follow.
            body.write(i == 0 ? group : group | 0x80);
        }
    }
}
