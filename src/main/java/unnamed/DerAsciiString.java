package unnamed;

/**
 * The plain {@link AbstractAsciiString}.
 */
public class DerAsciiString extends AbstractAsciiString {

    public DerAsciiString(byte[] value, boolean clone) {
        super(value, clone);
    }
}
