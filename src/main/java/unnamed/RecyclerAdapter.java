/*
 * Extends BaseRecyclerAdapter unchanged; the constructor only forwards the context.
 */
package unnamed;

import android.content.Context;

/**
 * Another name of BaseRecyclerAdapter.
 */
public abstract class RecyclerAdapter<VH> extends BaseRecyclerAdapter<VH> {
    public RecyclerAdapter(Context context) {
        super(context);
    }
}
