/*
 * Binds page items to the item_page layout, each row showing a thumbnail, a title and a one-based
 * page number. createViewHolder looks up the three views once per row, and bindViewHolder resets
 * and refills them from an ItemState, so a recycled row carries no rotation or image from its
 * previous page.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;

public class PageThumbnailAdapter2 extends BaseAdapter2<PageThumbnailAdapter2.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_page;
    }

    public static class ViewHolder extends BaseAdapter2.BaseViewHolder2 {
        public ImageView thumbnail;
        public TextView title;
        public TextView pageNumber;
        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.item_page_img_iv);
            title = itemView.findViewById(R.id.item_page_name_tv);
            pageNumber = itemView.findViewById(R.id.item_page_idx_tv);
        }

        public ImageView getThumbnail() {
            return thumbnail;
        }
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    public void bindViewHolder(PageThumbnailAdapter2.ViewHolder viewHolder, int position, ItemState state) {
        //Reset view state.
        viewHolder.getThumbnail().setRotation(0);
        viewHolder.getThumbnail().setImageResource(R.drawable.bg_image_placeholder);

        // Rotated items are turned a quarter turn: isRotated true gives 90 degrees, otherwise 0.
        int rotation = state.isRotated() ? 90 : 0;
        viewHolder.getThumbnail().setRotation(rotation);

        Object item = state.getItem();
        // The cast assumes every item is a FileItem; any other type fails with ClassCastException.
        FileItem pageItem = (FileItem) item;
        viewHolder.title.setText(pageItem.page.getTitle());
        // Page index is zero-based, so index 0 is shown as 1.
        viewHolder.pageNumber.setText(String.valueOf(pageItem.page.getPageIdx() + 1));

        // INVISIBLE rather than GONE keeps the thumbnail's space, so the row layout does not
        // shift.
        if (state.isHidden()) viewHolder.getThumbnail().setVisibility(View.INVISIBLE);
        else viewHolder.getThumbnail().setVisibility(View.VISIBLE);
    }
}
