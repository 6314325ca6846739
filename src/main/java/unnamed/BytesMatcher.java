/*
 * Matches a raw byte array by its contents against the held array, or asks a Matchable whether its
 * match value equals this matcher.
 */
package unnamed;

public class BytesMatcher
    extends AbstractMatcher
{
    public byte[] bytes;

    public BytesMatcher(byte[] bytes)
    {
        super(1);
        this.bytes = bytes;
    }

    @Override
    public boolean matches(Object o)
    {
        if (o instanceof byte[])
        {
            return ByteUtils.areEqual(this.bytes, (byte[])o);
        }

        if (o instanceof Matchable)
        {
            // The Matchable's value decides the match through its own equals, with this matcher as
            // the argument.
            return ((Matchable)o).getMatchValue().equals(this);
        }

        return false;
    }

    @Override
    public Object clone()
    {
        // The clone passes the same array reference, so the two matchers share their bytes.
        return new BytesMatcher(bytes);
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof  BytesMatcher))
        {
            return false;
        }

        BytesMatcher other = (BytesMatcher)o;

        return ByteUtils.areEqual(this.bytes, other.bytes);
    }

    @Override
    public int hashCode()
    {
        return ByteUtils.hash(bytes);
    }
}
