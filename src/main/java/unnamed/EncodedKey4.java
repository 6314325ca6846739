/*
 * Wraps encoded key bytes with key parameters, passing true to the base; storing and reading both
 * go through ArrayUtil.copy.
 */
package unnamed;

public class EncodedKey4 extends KeyBase {

	public byte[] encoded;

	public EncodedKey4(KeyParams decrypt, byte[] encoded) {
		super(true, decrypt);
		this.encoded = ArrayUtil.copy(encoded);
	}
	
	public byte[] getEncoded(){
		return ArrayUtil.copy(this.encoded);
	}
}
