package unnamed;

import java.io.IOException;

/**
 * A value made of content bytes, written through an {@link Output} as a bit string (tag 3), as
 * StreamWriter writes it. The flag asks for a private copy of the bytes.
 */
public class EncoderBase extends Container {

    public final byte[] contents;

    public EncoderBase(byte[] contents, boolean copy) {
        this.contents = copy ? ByteArrays.clone(contents) : contents;
    }

    public void encode(Output out, boolean withTag) throws IOException {
        out.writeEncoding(withTag, 3, contents);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        encode(out instanceof Output ? (Output) out : new Output(out), withTag);
    }

    @Override
    public boolean equalsTo(Container other) {
        return other instanceof EncoderBase && ByteArrays.areEqual(contents, ((EncoderBase) other).contents);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(contents);
    }
}
