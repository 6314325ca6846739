package unnamed;

import java.util.List;

/**
 * Hands out a growing result list page by page; isLastPage once every item was handed out.
 */
public class PagingHelper<T> extends PagedList<T> {

    public PagingHelper(List<T> items) {
        super(items);
    }

    public boolean isLastPage() {
        return !hasNext();
    }
}
