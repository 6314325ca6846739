package unnamed;

/**
 * A {@link Codec} that reads from the octets of the value.
 */
public abstract class Asn1UniversalType extends Codec {

    public Asn1UniversalType(Class<?> type, int tag) {
        super(type, tag);
    }

    public abstract Asn1Primitive decode(OctetString contents);

    @Override
    public Container read(Reader in) {
        return decode((OctetString) in);
    }
}
