package unnamed;

/**
 * The public key parameters of a key: its parameter set and key bytes.
 */
public class PublicKeyParams extends KeyParametersBase {

    public final byte[] keyBytes;

    public PublicKeyParams(KeyParameterSpec parameterSet, byte[] keyBytes) {
        super(false, parameterSet);
        this.keyBytes = ByteArrays.clone(keyBytes);
    }

    public KeyParameterSpec getParameterSet() {
        return getParameters();
    }

    public byte[] getKeyBytes() {
        return ByteArrays.clone(keyBytes);
    }
}
