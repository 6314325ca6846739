package unnamed;

/**
 * Another name for {@link Nat224}, with eight words (256 bits) to a number.
 */
public class FieldElementOps extends Nat224 {

    public static int[] create() {
        return new int[8];
    }

    // Room for a double-length product.
    public static int[] createTemp() {
        return new int[16];
    }

    public static boolean areEqual(int[] x, int[] y) {
        return equal(x, y);
    }
}
