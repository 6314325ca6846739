package unnamed;

/**
 * Another name for {@link Container}, comparing through isSameAs.
 */
public abstract class Asn1Primitive extends Container {

    @Override
    public boolean asn1Equals(Container other) {
        return other instanceof Asn1Primitive && isSameAs((Asn1Primitive) other);
    }

    public boolean isSameAs(Asn1Primitive other) {
        return equalsTo(other);
    }
}
