/*
 * Thin wrapper over StringUtil; fromBytes first passes the bytes through ByteEncoder.encode with
 * argument 2.
 */
package unnamed;

public class TextConverter {
	public String fromBytes(byte[] bytes) {
		return StringUtil.convertString(ByteEncoder.encode(bytes, 2));
	}

	public String reformat(String string) {
		return StringUtil.reformat(string);
	}

	public String convertString(String string) {
		return StringUtil.convertString(string);
	}
}
