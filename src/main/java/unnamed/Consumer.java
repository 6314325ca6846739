package unnamed;

/**
 * Receives one value, e.g. an item or an error of a reactive chain.
 */
public interface Consumer<T> {
    void accept(T t);
}
