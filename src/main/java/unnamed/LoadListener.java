package unnamed;

/**
 * Asked for the next page of rows when the list reaches the row at position.
 */
public interface LoadListener {
    void create(int position);
}
