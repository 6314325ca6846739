/*
 * Primitive encoder that writes its stored contents to an Output, always passing the constant 3
 * along. Its static helpers write a prefixed or ranged encoding, or compute a length, without
 * needing an instance.
 */
package unnamed;

import java.io.IOException;

public class StreamWriter extends EncoderBase {
    public StreamWriter(byte[] first, boolean second) {
        super(first, second);
    }

    public static void writeTagged(Output out, boolean withTag, byte prefix, byte[] bytes, int offset, int length) throws IOException {
        out.writeEncodingPrefixed(withTag, 3, prefix, bytes, offset, length);
    }

    public static int lengthOf(boolean n, int l) {
        return Output.getEncodingLength(n, l);
    }

    public static void writeRaw(Output out, boolean n, byte[] b, int off, int len) throws IOException {
        out.writeEncodingRange(n, 3, b, off, len);
    }

    @Override
    public void encode(Output out, boolean n) throws IOException {
        out.writeEncoding(n, 3, contents);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int getEncodedLength(boolean n) {
        // Measures contents.length to match what encode writes, so the two must change together.
        return Output.getEncodingLength(n, contents.length);
    }

    @Override
    public Container toPrimitive() {
        return this;
    }
}
