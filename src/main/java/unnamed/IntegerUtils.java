package unnamed;

/**
 * Another name for {@link IntBits}.
 */
public class IntegerUtils extends IntBits {
}
