package unnamed;

/**
 * Told by the file scan that loadCount files are ready, enough for the first page.
 */
public interface OnLoadMoreListener {
    void onLoad(int loadCount);
}
