package unnamed;

/**
 * Another name for {@link ByteArrays}.
 */
public class Arrays extends ByteArrays {
}
