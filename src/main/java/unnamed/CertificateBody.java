package unnamed;

/**
 * A set of values (tag 0x31), as read from a set or an implicitly tagged one.
 */
public class CertificateBody extends ItemCollection {

    public CertificateBody(ParameterSource[] sources) {
        super(sources);
    }

    public static CertificateBody getInstance(Object obj) {
        if (obj == null || obj instanceof CertificateBody) {
            return (CertificateBody) obj;
        }
        if (obj instanceof TaggedValue) {
            return getInstance(((TaggedValue) obj).getObject());
        }
        return new CertificateBody(SequenceValue.getInstance(obj).sources);
    }
}
