package unnamed;

/**
 * Pairs KeyParams with the key bytes in encoded form, passing true to the base constructor.
 */
public class EncodedKeyParameters
    extends KeyParameterBase
{
    public final byte[] encoded;

    public EncodedKeyParameters(KeyParams params, byte[] encodedKey)
    {
        super(true, params);

        // keep a private copy of the caller's bytes
        this.encoded = ByteArrays.copy(encodedKey);
    }

    public byte[] getEncoded()
    {
        return ByteArrays.copy(encoded);
    }
}
