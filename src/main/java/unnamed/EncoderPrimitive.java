package unnamed;

/**
 * Another name for {@link EncoderBase}.
 */
public class EncoderPrimitive extends EncoderBase {

    public EncoderPrimitive(byte[] contents, boolean copy) {
        super(contents, copy);
    }
}
