package unnamed;

/**
 * A byte string value (tag 12) with nothing added; LiteralByteString is another name for it.
 */
public class BaseByteString extends ByteString {

    public BaseByteString(byte[] bytes, boolean copy) {
        super(bytes, copy);
    }
}
