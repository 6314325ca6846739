package unnamed;

/**
 * A distinguished name: the sequence of its relative names, compared by value.
 */
public class X500Name extends SequenceValue {

    public X500Name(ParameterSource[] rdns) {
        super(rdns);
    }

    public static X500Name getInstance(Object obj) {
        if (obj == null || obj instanceof X500Name) {
            return (X500Name) obj;
        }
        return new X500Name(SequenceValue.getInstance(obj).sources);
    }
}
