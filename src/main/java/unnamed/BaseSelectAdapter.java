package unnamed;

/**
 * A list whose rows can be ticked (the folder browser's), read by position.
 */
public interface BaseSelectAdapter<T> {
    T getItem(int position);
}
