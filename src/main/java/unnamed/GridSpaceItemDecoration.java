/*
 * Gives every RecyclerView item an equal inset on its left, right and top edges, and leaves the
 * bottom inset as it was passed in.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final String tag = "GridSpaceItemDecoration";
    public int spacing;
    public int spanCount;

    /**
     * spanCount must be nonzero, since item offsets take the adapter position modulo it.
     */
    public GridSpaceItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int column = recyclerView.getChildAdapterPosition(view) % this.spanCount;
        rect.left = this.spacing;
        rect.right = this.spacing;
        rect.top = this.spacing;
    }
}
