package unnamed;

/**
 * A value with a text form.
 */
public interface Asn1String {

    String toString2();
}
