/*
 * Wraps a byte array as a container value that is compared, hashed, printed and serialized by its
 * contents. Reading goes through CODEC, which wraps the decoded bytes. Writing emits them as one
 * byte-array field under number 12, the same number CODEC is built with.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteString
        extends Container implements Writable
{
    public static final Codec CODEC = new Codec(ByteString.class, 12) {

        @Override
        public Container read(Reader io) {
            // The decoded array is wrapped without a copy, so the new value shares it.
            return ByteString.wrap(io.readBytes());
        }

    };

    public final byte[] bytes;

    public ByteString(byte[] bytes, boolean copy) {
        // With copy false, the caller's array is stored as is, so later changes to that array show
        // through this value.
        this.bytes = !copy ? bytes : Bytes.copyOf(bytes);
    }

    public static ByteString wrap(byte[] bytes) {
        // No copy is made here.
        return new LiteralByteString(bytes, false);
    }

    @Override
    public final boolean equalsTo(Container other) {
        // This is false for null, so null never equals a ByteString.
        if (!(other instanceof ByteString)) {
            return false;
        }

        ByteString that = (ByteString) other;

        return Bytes.equals(this.bytes, that.bytes);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the array contents, so it agrees with equalsTo.
        return Bytes.hash(this.bytes);
    }

    @Override
    public String toString() {
        return toHex();
    }

    @Override
    public final boolean isLazy() {
        return false;
    }

    @Override
    public final void writeTo(OutputSink io, boolean tag) throws IOException {
        io.writeByteArray(tag, 12, this.bytes);
    }

    @Override
    public final int computeSize(boolean tag) {
        return OutputSink.computeBytesSize(tag, this.bytes.length);
    }

    @Override
    public final String toHex() {
        return Hex.toHexString(this.bytes);
    }

}
