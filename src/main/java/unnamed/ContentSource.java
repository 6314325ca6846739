package unnamed;

/**
 * Where a key wrapper takes the key it protects from.
 */
public interface ContentSource {
}
