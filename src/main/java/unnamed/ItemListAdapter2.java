/*
 * Adapts a list of file items for display, one row per item built from the item_file2 layout. The
 * constructor hands the list to setItems, and each holder's bind reads the title at its position
 * and styles the row, setting the final row apart from the rest.
 */
package unnamed;

import com.jx.pdfreaderedit.R;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ItemListAdapter2<T extends BaseFileItem> extends BaseListAdapter<T> {

    public ItemListAdapter2(Context context, List<T> items) {
        super(context);
        setItems(items);
    }


    @Override
    public RecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder();
    }

    public final class ItemViewHolder
            extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        public TextView titleText = (TextView) findViewById(R.id.entity_name);
        public ImageView divider = (ImageView) findViewById(R.id.divider);

        public ItemViewHolder() {
            super(R.layout.item_file2);
        }

        /**
         * Both branches set divider visibility and text color, so every bound row ends in a known
         * state; with five items, only position 4 hides the divider and turns grey.
         */
        @Override
        public void bind(int position) {
            String title = ItemListAdapter2.this.getItem(position).getTitle();
            titleText.setText(title);
            // The last entry is shown without a divider and in grey
            if (position == ItemListAdapter2.this.getItems().size() - 1) {
                divider.setVisibility(View.GONE);
                titleText.setTextColor(Color.parseColor("#646466"));
            } else {
                divider.setVisibility(View.VISIBLE);
                titleText.setTextColor(Color.parseColor("#0081FF"));
            }
        }
    }
}
