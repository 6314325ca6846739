/*
 * Holds a key's encoded bytes with its key parameters, passing the array through
 * ByteUtil.cloneBytes when stored and when read.
 */
package unnamed;

public class EncodedKey extends AsymmetricKey {

    public final byte[] keyBytes;

    public EncodedKey(KeyParameters keyParameters, byte[] keyBytes) {
        super(false, keyParameters);
        this.keyBytes = ByteUtil.cloneBytes(keyBytes);
    }

    public byte[] getEncoded() {
        return cloneEncoded();
    }

    public byte[] cloneEncoded() {
        return ByteUtil.cloneBytes(keyBytes);
    }
}
