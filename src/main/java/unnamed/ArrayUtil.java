package unnamed;

/**
 * Another name for {@link ByteArrays}.
 */
public class ArrayUtil extends ByteArrays {
}
