/*
 * Adapter that shows PdfItem rows. Each view holder inflates row_file_item and looks up its views
 * once, in its constructor. bind then fills the title, detail and subtitle from the item at the
 * given position and sets a fixed file icon.
 */
package unnamed;

import com.jx.pdfreaderedit.R;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ItemListAdapter<T extends BaseFileItem> extends BaseListAdapter<PdfItem> {

    public List<PdfItem> items;

    public ItemListAdapter(List<PdfItem> items, Context context) {
        super(context);
        setItems(items);
        // ItemViewHolder.bind reads rows from this field, so it must hold the same list that was
        // given to setItems.
        this.items = items;
    }

    @Override
    public BaseViewHolderHost<?>.BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new holder is made for every call; parent and viewType are not used.
        return new ItemViewHolder();
    }

    public final class ItemViewHolder extends BaseViewHolderHost.BaseViewHolder2 {
        public ImageView thumbnail;
        public ImageView icon;
        public TextView title;
        public TextView subtitle;
        public TextView detail;

        public ItemViewHolder() {
            super(R.layout.row_file_item);
            this.thumbnail = (ImageView) findView(R.id.thumbnail);
            this.icon = (ImageView) findView(R.id.icon);
            this.title = (TextView) findView(R.id.title);
            this.subtitle = (TextView) findView(R.id.subtitle);
            this.detail = (TextView) findView(R.id.detail);
        }

        @Override
        public void bind(int position) {
            // Every row gets the same icon; bind does not set the thumbnail view.
            icon.setImageResource(R.drawable.ic_file);

            // position must be below items.size(), or List.get throws IndexOutOfBoundsException.
            title.setText(items.get(position).getTitle());
            detail.setText(items.get(position).getDetail());
            subtitle.setText(items.get(position).getSubtitle());
        }
    }
}
