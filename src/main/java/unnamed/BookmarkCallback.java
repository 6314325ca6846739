package unnamed;

/**
 * Told once a bookmark was stored; the result still holds the open bookmark dialog.
 */
public interface BookmarkCallback {
    void onComplete(BookmarkResult dialog);
}
