package unnamed;

/**
 * Another name for {@link BaseByteString}.
 */
public class LiteralByteString extends BaseByteString {

    public LiteralByteString(byte[] bytes, boolean copy) {
        super(bytes, copy);
    }
}
