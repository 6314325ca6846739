package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An encoded value (ASN.1 primitive) of the crypto fragments. Subclasses give their own
 * encoding through one of the encode forms; equality is by value through asn1Equals, which
 * equalsTo and isSameAs (Asn1Primitive) name too.
 */
public abstract class Container implements ParameterSource {

    @Override
    public Container getConfig() {
        return this;
    }

    public Container toPrimitive() {
        return this;
    }

    public boolean asn1Equals(Container other) {
        return equalsTo(other);
    }

    public boolean equalsTo(Container other) {
        return this == other;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof ParameterSource && asn1Equals(((ParameterSource) o).getConfig()));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public boolean isConstructed() {
        return false;
    }

    public boolean isLazy() {
        return false;
    }

    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        throw new IOException("no encoding for " + getClass().getName());
    }

    public void encode(Writer out, boolean withTag) throws IOException {
        encode((Asn1OutputStream) out, withTag);
    }

    public int encodedLength(boolean withTag) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            encode(new Writer(buffer), withTag);
            return buffer.size();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public int getEncodedLength(boolean withTag) {
        return encodedLength(withTag);
    }

    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        encode(new Writer(buffer), true);
        return buffer.toByteArray();
    }

    public String toHex() {
        try {
            return Hex.toHexString(getEncoded());
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public String getString() {
        return toHex();
    }

    // The forms OutputWriter and ProtoMessage call: writeTo is encode and getSerializedSize
    // getEncodedLength; toBuilder, newBuilderForType and getHandler give the value itself.
    public void writeTo(OutputWriter out, boolean withTag) throws IOException {
        encode(out, withTag);
    }

    public int getSerializedSize(boolean withTag) {
        return getEncodedLength(withTag);
    }

    public Container toBuilder() {
        return this;
    }

    public Container newBuilderForType() {
        return this;
    }

    public Container getHandler() {
        return this;
    }
}
