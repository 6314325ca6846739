package unnamed;

/**
 * Another name for {@link ItemCollection}.
 */
public class DefaultItems extends ItemCollection {
}
