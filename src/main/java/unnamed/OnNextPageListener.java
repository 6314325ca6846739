package unnamed;

/**
 * The picker's name for LoadListener: the next page is wanted after the row at position.
 */
public interface OnNextPageListener extends LoadListener {
    void onNextPage(int position);

    @Override
    default void onLoad(int position) {
        onNextPage(position);
    }
}
