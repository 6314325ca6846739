/*
 * Accepts any CipherKeyWrapper and nothing else; all instances are equal to each other and share
 * hash code 3, which keeps equals and hashCode consistent.
 */
package unnamed;

public class KeySpecMatcher
    extends AbstractMatcher
{
    public KeySpecMatcher()
    {
        super(3);
    }

    @Override
    public boolean matches(Object o)
    {
        if (o instanceof CipherKeyWrapper)
        {
            return true;
        }

        return false;
    }

    @Override
    public Object clone()
    {
        return new KeySpecMatcher();
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof KeySpecMatcher))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return 3;
    }
}
