/*
 * Passes a byte array and a flag unchanged to EncoderPrimitive.
 */
package unnamed;

public class SimpleBlob extends EncoderPrimitive {
    public SimpleBlob(byte[] b, boolean forEncryption) {
        super(b, forEncryption);
    }
}
