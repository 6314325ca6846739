/*
 * Adds nothing to BaseRecyclerAdapter; its constructor only passes the context on.
 */
package unnamed;

import android.content.Context;

/**
 * Another name of BaseRecyclerAdapter.
 */
public abstract class BaseViewHolderHost<VH> extends BaseRecyclerAdapter<VH> {
    public BaseViewHolderHost(Context context) {
        super(context);
    }
}
