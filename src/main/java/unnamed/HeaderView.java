package unnamed;

/**
 * Indicator drawn under the titles of an {@link ObservableDataSource}.
 */
public interface HeaderView {
}
