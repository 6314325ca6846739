package unnamed;

import java.util.List;

/**
 * The my-files tab's name for PagedList: buffers found files and hands them out a page at a time.
 */
public class Pager<T> extends PagedList<T> {
    public Pager(List<T> items) {
        super(items);
    }

    public boolean hasMore() {
        return hasNext();
    }
}
