package unnamed;

/**
 * Asked for the next page of rows when the list reaches the row at position. Callers fill in
 * whichever of the three names they use; the list asks through create.
 */
public interface LoadListener {
    default void create(int position) {
        onLoadMore(position);
    }

    default void onLoadMore(int position) {
        onLoad(position);
    }

    default void onLoad(int position) {
    }
}
