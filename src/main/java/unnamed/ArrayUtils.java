package unnamed;

/**
 * Another name for {@link ByteArrays}.
 */
public class ArrayUtils extends ByteArrays {
}
