/*
 * Holds an integer of any size as a container value, compares it with other values by the number
 * alone, and writes it under tag 2.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

/**
 * An integer value (tag 2).
 */
public class IntegerValue extends Container {

    public final BigInteger value;

    public IntegerValue(long value) {
        this(BigInteger.valueOf(value));
    }

    public IntegerValue(BigInteger value) {
        this.value = value;
    }

    /**
     * A null argument comes back as null. A ParameterSource whose getConfig() is an IntegerValue
     * is unwrapped to that value. Anything else throws IllegalArgumentException.
     */
    public static IntegerValue getInstance(Object obj) {
        if (obj == null || obj instanceof IntegerValue) {
            return (IntegerValue) obj;
        }
        if (obj instanceof ParameterSource && ((ParameterSource) obj).getConfig() instanceof IntegerValue) {
            return (IntegerValue) ((ParameterSource) obj).getConfig();
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public boolean equalsValue(BigInteger other) {
        // A null argument gives false instead of throwing.
        return other != null && value.equals(other);
    }

    @Override
    public boolean equalsTo(Container other) {
        return other instanceof IntegerValue && value.equals(((IntegerValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        // toByteArray gives the shortest big-endian two's-complement form, so 255 is written as 00
        // FF; a lone FF would read back as -1.
        out.writeEncoded(withTag, 2, value.toByteArray());
    }
}
