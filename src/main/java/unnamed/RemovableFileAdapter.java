package unnamed;

/**
 * A list of files found by a search text: a file renamed so that its name no longer holds the text
 * leaves the list (ResultAdapter).
 */
public interface RemovableFileAdapter {
}
