package unnamed;

import java.util.List;

/**
 * Hands out a growing result list page by page; isLastPage once no more than one page is left
 * to hand out.
 */
public class PagingHelper<T> extends PagedList<T> {

    public PagingHelper(List<T> items) {
        super(items);
    }

    public boolean isLastPage() {
        return !hasNext();
    }
}
