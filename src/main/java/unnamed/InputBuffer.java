/*
 * Parses one DER element per readObject call from an in-memory byte array: it reads the tag, the
 * length and the contents, then picks a value type by tag class, constructed bit and tag number.
 * Constructed contents are parsed recursively by readAll with a fresh InputBuffer over the
 * contents, so the nesting of values mirrors the encoding. Tag and length bytes are also copied
 * into a header buffer, so unknown elements can be kept with their full encoding.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * Reads DER values (definite lengths) one after another. Sequences, sets, context tags, object
 * identifiers, octet strings and the string types the fragments know become their values; any
 * other value is kept whole as a {@link DataHolder}.
 */
public class InputBuffer {

    public final InputStream in;

    public InputBuffer(byte[] encoding) {
        this.in = new ByteArrayInputStream(encoding);
    }

    // Null at the end of the input.
    public Container readObject() throws IOException {
        int first = in.read();
        if (first < 0) {
            return null;
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(first);
        int tagNo = first & 0x1F;
        // High tag form: the number follows in base-128 bytes, a set high bit meaning more bytes
        // follow; 0x1F 0x81 0x01 gives 129.
        if (tagNo == 0x1F) {
            tagNo = 0;
            int b;
            do {
                b = readByte(header);
                tagNo = (tagNo << 7) | (b & 0x7F);
            } while ((b & 0x80) != 0);
        }
        int length = readByte(header);
        if (length == 0x80) {
            throw new IOException("indefinite length not supported");
        }
        // Long form: the low seven bits count the big-endian length bytes, so 0x82 0x01 0x00 means
        // 256; four bytes with the top bit set overflow int and trip the negative check.
        if (length > 0x80) {
            int count = length & 0x7F;
            if (count > 4) {
                throw new IOException("DER length more than 4 bytes: " + count);
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | readByte(header);
            }
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
        }
        // Checked before allocating, so an oversized length fails before any array is made; the
        // byte array stream reports exactly the bytes left.
        if (length > in.available()) {
            throw new IOException("DER length " + length + " beyond the end of the input");
        }
        byte[] contents = new byte[length];
        for (int off = 0; off < length; ) {
            int n = in.read(contents, off, length - off);
            if (n < 0) {
                throw new IOException("DER length " + length + " beyond the end of the input");
            }
            off += n;
        }
        boolean constructed = (first & 0x20) != 0;
        int tagClass = first & 0xC0;
        // Context-specific tags: primitive contents become an implicitly tagged octet string, a
        // constructed one with exactly one inner element is explicit, and any other count is
        // wrapped as a sequence marked implicit.
        if (tagClass == 0x80) {
            if (!constructed) {
                return new TaggedValue(false, tagNo, new OctetString(contents));
            }
            ItemList inner = readAll(contents);
            return inner.size() == 1 ? new TaggedValue(true, tagNo, inner.get(0))
                    : new TaggedValue(false, tagNo, new SequenceValue(inner));
        }
        if (tagClass == 0 && constructed && tagNo == 0x10) {
            return new SequenceValue(readAll(contents));
        }
        if (tagClass == 0 && constructed && tagNo == 0x11) {
            return new ItemCollection(readAll(contents));
        }
        if (tagClass == 0 && !constructed) {
            // Universal primitive tags: INTEGER, OCTET STRING, OBJECT IDENTIFIER, UTF8String,
            // IA5String and BMPString.
            switch (tagNo) {
                case 2:
                    return new IntegerValue(new BigInteger(contents));
                case 4:
                    return new OctetString(contents);
                case 6:
                    return new ObjectId(objectId(contents));
                case 12:
                    return new LiteralByteString(contents, false);
                case 22:
                    return new DerAsciiString(contents, false);
                case 30:
                    return new DefaultBMPString(contents);
                default:
                    break;
            }
        }
        // Anything else, including application and private classes, keeps its tag, length and
        // contents together.
        header.write(contents);
        return new DataHolder(header.toByteArray());
    }

    private ItemList readAll(byte[] contents) throws IOException {
        InputBuffer inner = new InputBuffer(contents);
        ItemList items = new ItemList();
        for (Container value = inner.readObject(); value != null; value = inner.readObject()) {
            items.add(value);
        }
        return items;
    }

    private int readByte(ByteArrayOutputStream header) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new IOException("EOF found inside tag value.");
        }
        header.write(b);
        return b;
    }

    // The first number holds the first two arcs (40 * first + second).
    private static String objectId(byte[] contents) throws IOException {
        StringBuilder id = new StringBuilder();
        BigInteger value = BigInteger.ZERO;
        boolean first = true;
        for (int i = 0; i < contents.length; i++) {
            value = value.shiftLeft(7).or(BigInteger.valueOf(contents[i] & 0x7F));
            if ((contents[i] & 0x80) != 0) {
                continue;
            }
            if (first) {
                // Values from 80 up all belong to arc 2. For example 0x2A gives 42, so 1.2, and
                // 0x86 0x48 then adds (6 << 7) | 72 = 840.
                int arc0 = value.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : value.intValue() / 40;
                id.append(arc0).append('.').append(value.subtract(BigInteger.valueOf(arc0 * 40L)));
                first = false;
            } else {
                id.append('.').append(value);
            }
            value = BigInteger.ZERO;
        }
        // Fails on empty contents, or when the last byte still had its continuation bit set on a
        // nonzero partial value.
        if (first || value.signum() != 0) {
            throw new IOException("malformed object identifier");
        }
        return id.toString();
    }
}
