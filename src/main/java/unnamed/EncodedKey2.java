/*
 * Key subclass that stores the given bytes through ByteArrays.clone and returns them the same way
 * from both getEncoded and getKeyBytes.
 */
package unnamed;

public class EncodedKey2 extends AsymmetricKeyBase {
	public final byte[] keyBytes;

	public EncodedKey2(AlgorithmIdentifier algorithmIdentifier, byte[] keyData) {
		super(false, algorithmIdentifier);
		this.keyBytes = ByteArrays.clone(keyData);
	}

	public byte[] getEncoded() {
		return getKeyBytes();
	}

	public byte[] getKeyBytes() {
		return ByteArrays.clone(this.keyBytes);
	}
}
