/*
 * Holds a BMPString as 16-bit chars, either decoded from a big-endian byte array of even length or
 * wrapped from a char array, and writes it back out under universal tag 30. The content length is
 * always twice the char count. CODEC turns decoded content into an instance through fromBytes,
 * which builds a DefaultBMPString. encode packs four chars at a time into one reusable 8-byte
 * buffer and then writes any leftover chars. Equality and hashing depend only on the char
 * contents.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * BMPString ASN.1 type.
 */
public abstract class BMPString
    extends Container
    implements Encodable
{
    /** Type descriptor (universal tag 30) that decodes BMPString contents. */
    public static final Codec CODEC = new Codec(BMPString.class,
                                                30) {
        @Override
        public Container decode(Reader in) { return fromBytes(in.getContent()); }
    };

    public final char[] chars;

    public BMPString(byte[] string) {
        Objects.requireNonNull(string, "'string' cannot be null");
        // Each char takes exactly two bytes, so an odd length such as 3 cannot be split into chars
        // and is rejected.
        if ((string.length & 1) != 0)
            throw new IllegalArgumentException("malformed BMPString encoding encountered");

        final int l = string.length >> 1;
        final char[] cs = new char[l];
        for (int i = 0; i != l; i++) {
            // The low byte is masked with 0xff because a negative byte would otherwise sign-extend
            // over the high bits. The sign-extended high byte is harmless because the char cast
            // keeps only 16 bits, so bytes 0x80,0x41 give 0x8041.
            cs[i] = (char) ((string[2 * i] << 8) | (string[2 * i + 1] & 0xff));
        }

        chars = cs;
    }

    public BMPString(char[] string) {
        Objects.requireNonNull(string, "'string' cannot be null");
        // The caller's array is stored directly, so later changes to it also change this string.
        chars = string;
    }

    /**
     * Return a BMPString representing the bytes in the passed in array.
     *
     * @param string the bytes making up the characters of the string.
     */
    public static BMPString fromBytes(byte[] string) {
        return new DefaultBMPString(string);
    }

    /**
     * Return a BMPString representing the chars in the passed in array.
     *
     * @param array the array of characters to be the string.
     */
    public static BMPString fromChars(char[] array) {
        return new DefaultBMPString(array);
    }

    @Override
    public final boolean asn1Equals(final Container _other) {
        if (!(_other instanceof BMPString)) return false;
        final BMPString other = (BMPString) _other;
        // The check is by content only, so any two BMPString subclasses with equal chars compare
        // equal.
        return ArrayUtils.areEqual(this.chars, other.chars);
    }

    @Override
    public final boolean isConstructed() { return false; }
    @Override
    public final int encodedLength(boolean withTag) {
        return Writer.encodedLength(withTag, this.chars.length * 2);
    }
    @Override
    public final void encode(Writer out, boolean withTag) throws IOException {
        int l = this.chars.length;
        out.writeTag(withTag, 30);
        out.writeLength(l * 2);

        final byte[] tmp = new byte[8];
        int i = 0;
        // iLimit is l rounded down to a multiple of four. For example, l = 6 runs one batch of
        // four chars, and the tail handles the last two.
        for (int iLimit = (l & ~3); i < iLimit; ) {
            char ch0 = this.chars[i];
            char ch1 = this.chars[i + 1];
            char ch2 = this.chars[i + 2];
            char ch3 = this.chars[i + 3];
            i += 4;

            tmp[0] = (byte) (ch0 >> 8);
            tmp[1] = (byte) ch0;
            tmp[2] = (byte) (ch1 >> 8);
            tmp[3] = (byte) ch1;
            tmp[4] = (byte) (ch2 >> 8);
            tmp[5] = (byte) ch2;
            tmp[6] = (byte) (ch3 >> 8);
            tmp[7] = (byte) ch3;
            out.write(tmp, 0, 8);
        }
        // At most three chars remain here, which fill 6 of the 8 buffer bytes.
        if (i < l) {
            int k = 0;
            do {
                char ch0 = this.chars[i++];
                tmp[k++] = (byte) (ch0 >> 8);
                tmp[k++] = (byte) ch0;
            } while (i < l);

            out.write(tmp, 0, k);
        }
    }

    @Override
    public final int hashCode() {
        return ArrayUtils.hashCode(chars);
    }

    /** Returns the string as a java {@link String}. */
    @Override
    public final String getString() {
        return new String(chars);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return this.getString();
    }
}
