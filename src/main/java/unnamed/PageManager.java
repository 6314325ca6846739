package unnamed;

import java.util.List;

/**
 * The all-files tab's name for PagedList: pages over the list the scan fills.
 */
public class PageManager<T> extends PagedList<T> {
    public PageManager(List<T> items) {
        super(items);
    }

    public boolean hasNextPage() {
        return hasNext();
    }
}
