/*
 * Sets each RecyclerView grid item's left offset to a spacing value derived from the spacing and
 * edgeWidth fields, with no right offset and a fixed 10-dip top offset converted to pixels.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public int edgeWidth;

    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeWidth) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeWidth = edgeWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int spanIndex =  position % spanCount;
            int cardWidth = (int)((double)edgeWidth/3.5);
            // Cards are taken as edgeWidth / 3.5 wide. For example, spacing 1000, edgeWidth 700
            // and spanCount 3 give cardWidth 200, then (1000 - 600) / 4 = 100, minus 2 = 98.
            int dynSpacing = (int) computeSpacing(spacing,cardWidth, spanCount)-2;
        outRect.left  = dynSpacing;
            outRect.right = 0;

            outRect.top = UiUtils.applicationDipToPx(10.0F);
    }

    public static double computeSpacing(int width, int cardWidth, int spanCount) {
        // The gaps count is one more than the columns, so the outer edges are included.
        double noOfGaps = spanCount+1;
        double totalGapsWidth = width - (3*cardWidth);
        return totalGapsWidth/noOfGaps;
    }
}
