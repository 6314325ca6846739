package unnamed;

/**
 * Hash code helpers that fold values into an accumulator.
 */
public final class Util {
    public static int hashCode(int value) {
        return hashCode(value, 17);
    }

    public static int hashCode(int value, int accumulator) {
        return accumulator * 31 + value;
    }
}
