/*
 * Shows a list of BaseFileItem entries as rows with title, subtitle, date and a type-dependent
 * icon, and forwards row and action taps to an optional ItemClickListener. The items live in
 * BaseListAdapter through replaceItems, and getItemCount and bind both read that list, so setItems
 * changes what later binds show. Each ItemViewHolder inflates item_file_item and looks up its five
 * views once, and bind then fills them and attaches fresh click handlers for the row it now shows.
 */
package unnamed;

import com.jx.pdfreaderedit.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class FileItemAdapter extends BaseListAdapter<BaseFileItem> {
    /**
     * May be null; both click handlers check it and then do nothing.
     */
    public final ItemClickListener listener;

    public FileItemAdapter(Context context, List<BaseFileItem> items, ItemClickListener listener) {
        super(context);
        replaceItems(items);
        this.listener = listener;
    }

    public void setItems(List<BaseFileItem> items) {
        replaceItems(items);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder();
    }

    public final class ItemViewHolder extends BaseViewHolder2 {
        public final ImageView icon;
        public final TextView title;
        public final TextView subtitle;
        public final TextView date;
        public final TextView action;

        public ItemViewHolder() {
            super(R.layout.item_file_item);
            this.icon = this.itemView.findViewById(R.id.iconIV);
            this.title = this.itemView.findViewById(R.id.titleTV);
            this.subtitle = this.itemView.findViewById(R.id.subTitleTV);
            this.date = this.itemView.findViewById(R.id.dateTV);
            this.action = this.itemView.findViewById(R.id.actionTV);
        }

        @Override
        public void bind(int position) {
            BaseFileItem item = FileItemAdapter.this.getItem(position);
            this.title.setText(item.getTitle());
            this.subtitle.setText(item.getSubtitle());
            this.date.setText(item.getDate());
            // PdfItem rows get one background drawable and every other item type gets another.
            if (item instanceof PdfItem) {
                this.icon.setBackgroundResource(2131165662);
            } else {
                this.icon.setBackgroundResource(2131165607);
            }
            // The lambdas capture this item and position at bind time; each rebind replaces both
            // listeners, so a recycled row reports its current position.
            this.itemView.setOnClickListener((view) -> {
                this.onItemClicked(item, position, view);
            });
            this.action.setOnClickListener((view) -> {
                this.onActionClicked(position, view);
            });
        }

        private void onActionClicked(int position, View view) {
            if (listener != null) {
                // The action tap passes the adapter's context and an empty string as the fourth
                // argument.
                listener.onItemAction(getContext(), FileItemAdapter.this, position, "", view);
            }
        }

        private void onItemClicked(BaseFileItem fi, int position, View view) {
            if (listener != null) {
                // Row taps are routed by item type: PdfItem to onPdfItemClicked, anything else to
                // onFileItemClicked.
                if (fi instanceof PdfItem) {
                    listener.onPdfItemClicked(FileItemAdapter.this, position, view);
                } else {
                    listener.onFileItemClicked(FileItemAdapter.this, position, view);
                }
            }

        }
    }
}
