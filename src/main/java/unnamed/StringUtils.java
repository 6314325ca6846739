package unnamed;

/**
 * Another name for {@link ByteStrings}.
 */
public class StringUtils extends ByteStrings {
}
