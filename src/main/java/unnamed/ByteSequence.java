/*
 * Byte string that hands its array and completeness flag straight to BaseByteString.
 */
package unnamed;

public class ByteSequence extends BaseByteString {

    public ByteSequence(byte[] byteArray, boolean isComplete) {
        super(byteArray, isComplete);
    }
    
}
