package unnamed;

/**
 * Another name for {@link Hex}.
 */
public class TextDecoder extends Hex {
}
