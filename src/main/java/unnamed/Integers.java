package unnamed;

/**
 * Another name for {@link IntBits}, with valueOf for box.
 */
public class Integers extends IntBits {

    public static Integer valueOf(int value) {
        return box(value);
    }
}
