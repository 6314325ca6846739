package unnamed;

/**
 * The name the split screen uses for Entry.
 */
public class PageRange extends Entry {
    public PageRange(int start, int end) {
        super(start, end);
    }
}
