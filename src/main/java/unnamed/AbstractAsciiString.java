/*
 * Represents an ASN.1 string with universal tag 22 as a raw byte array. CODEC turns decoded octets
 * into a DerAsciiString through fromBytes. Instances encode in primitive form, compare and hash by
 * byte content, and give text through StringUtils.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractAsciiString
    extends Asn1Primitive
    implements Asn1String
{
    // ASN.1 universal tag number 22
    public static final Asn1UniversalType CODEC = new Asn1UniversalType(AbstractAsciiString.class, 22)
    {
        @Override
        public Asn1Primitive decode(OctetString derBitStringParser)
        {
            return AbstractAsciiString.fromBytes(derBitStringParser.getOctets());
        }
    };

    /**
     * The clone flag is false, so the new object keeps the caller's array itself.
     */
    public static AbstractAsciiString fromBytes(byte[] value)
    {
        return new DerAsciiString(value, false);
    }

    public final byte[] value;

    public AbstractAsciiString(byte[] value, boolean clone)
    {
        // When clone is false the array is shared, so later writes to it by the caller change this
        // object's value.
        this.value = clone ? ArrayUtil.clone(value) : value;
    }

    @Override
    public final boolean isSameAs(Asn1Primitive other)
    {
        if (!(other instanceof AbstractAsciiString))
        {
            return false;
        }

        AbstractAsciiString that = (AbstractAsciiString)other;

        // Only the bytes decide equality, so any two AbstractAsciiString subclasses holding equal
        // bytes count as the same.
        return ArrayUtil.areEqual(this.value, that.value);
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same bytes that isSameAs compares, so equal objects get equal hashes.
        return ArrayUtil.hashCode(value);
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag)
        throws IOException
    {
        out.writeEncoded(withTag, 22, value);
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag)
    {
        // Counts the tag and length header only when withTag is true, matching what encode writes.
        return Asn1OutputStream.getEncodedLength(withTag, value.length);
    }

    @Override
    public String toString()
    {
        return toString2();
    }

    @Override
    public final String toString2()
    {
        return StringUtils.fromByteArray(value);
    }
}
