/*
 * Holds an ASN.1 value under a context-specific tag, explicit or implicit, and writes its
 * encoding. Equality and hashing use the tag number and the inner object; equality also uses the
 * mode.
 */
package unnamed;

import java.io.IOException;

/**
 * A value under a context tag, explicit or implicit. TaggedObjectValue and ComponentFlag are
 * other names for it.
 */
public class TaggedValue extends Container {

    public final boolean explicit;
    public final int tagNo;
    public final ParameterSource obj;

    public TaggedValue(boolean explicit, int tagNo, ParameterSource obj) {
        this.explicit = explicit;
        this.tagNo = tagNo;
        this.obj = obj;
    }

    public Container getObject() {
        return obj == null ? null : obj.getConfig();
    }

    public int getTagNo() {
        return tagNo;
    }

    @Override
    public boolean isConstructed() {
        // Explicit tagging always wraps the inner value, so it is constructed. Implicit tagging
        // takes the inner value's form, which needs a non-null obj.
        return explicit || getObject().isConstructed();
    }

    @Override
    public boolean equalsTo(Container other) {
        if (!(other instanceof TaggedValue)) {
            return false;
        }
        TaggedValue that = (TaggedValue) other;
        return tagNo == that.tagNo && explicit == that.explicit && getObject().equals(that.getObject());
    }

    @Override
    public int hashCode() {
        return tagNo ^ getObject().hashCode();
    }

    // Context tags are 0xA0 (constructed) or 0x80 plus the tag number.
    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        byte[] inner = getObject().getEncoded();
        if (explicit) {
            out.writeEncoded(withTag, 0xA0 | tagNo, inner);
            return;
        }
        // Implicit tagging drops the inner tag byte and length header. A short length byte such as
        // 0x05 gives lengthBytes 1, so content starts at index 2. A length byte of 0x82 gives 3,
        // so content starts at index 5.
        int lengthStart = 1;
        int lengthBytes = (inner[1] & 0x80) == 0 ? 1 : 1 + (inner[1] & 0x7F);
        int start = lengthStart + lengthBytes;
        // The inner constructed bit (0x20) is kept, joined with 0x80 and the tag number.
        out.writeEncodedRange(withTag, (inner[0] & 0x20) | 0x80 | tagNo, inner, start, inner.length - start);
    }
}
