/*
 * Holds key bytes with their parameters. The bytes pass through ArrayUtil.clone both when stored
 * and when getEncoded returns them.
 */
package unnamed;

public class EncodedKey3
    extends EncodedKeyBase
{
    public final byte[] keyBytes;

    public EncodedKey3(EncodedKeyParameters params, byte[] keyBytes)
    {
        super(false, params);

        this.keyBytes = ArrayUtil.clone(keyBytes);
    }

    /**
     * return the key bytes
     * @return key bytes
     */
    public byte[] getEncoded()
    {
        return ArrayUtil.clone(keyBytes);
    }
}
