package unnamed;

/**
 * Title view of one page of an {@link ObservableDataSource}.
 */
public interface PageView {
}
