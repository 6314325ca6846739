/*
 * Thin static wrappers over Integer for boxing, counting leading zeros and rotating left; for
 * example, leadingZeros(1) returns 31.
 */
package unnamed;

public class IntBits {

    public static Integer box(int bits) {
        return bits;
    }
    
    public static int leadingZeros(int bits) {
        return Integer.numberOfLeadingZeros(bits);
    }

    public static int rotateLeft(int bits, int distance) {
        return Integer.rotateLeft(bits, distance);
    }

}
