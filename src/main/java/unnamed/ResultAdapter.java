/*
 * Binds search-result rows: a full bind sets icon, name, detail and the tick, while a bind with
 * payloads refreshes only the tick, so a selection change does not redraw the whole row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;

import java.util.List;

/**
 * Rows of the search results: icon, name and details; in merge mode a tick shows whether the PDF
 * is chosen, and the "more" mark (file_kebab) offers the file's actions.
 */
public class ResultAdapter<T extends BaseFileItem> extends BaseListAdapter<T> implements RemovableFileAdapter {
    public ResultAdapter(Context context, List<T> items) {
        super(context);
        setItems(items);
    }

    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new RowHolder();
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter<?>.BaseViewHolder2 holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind and any payload means a selection-only update; the
        // cast holds because onCreateViewHolder only creates RowHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ((RowHolder) holder).bindSelection(position);
        }
    }

    public final class RowHolder extends BaseViewHolder2 {
        public final ImageView icon = findViewById(R.id.search_file_icon);
        public final TextView name = findViewById(R.id.search_file_name);
        public final TextView detail = findViewById(R.id.search_file_detail);
        public final ImageView check = findViewById(R.id.search_file_check);

        public RowHolder() {
            super(R.layout.item_search_result);
        }

        @Override
        public void bind(int position) {
            T item = getItem(position);
            // The name alone decides the icon: a name FileUtils.isPdfFile accepts gets the PDF
            // logo, anything else the generic file icon.
            icon.setImageResource(FileUtils.isPdfFile(item.getName()) ? R.drawable.pdf_logo : R.drawable.ic_file);
            name.setText(item.getName());
            detail.setText(item.getDetail());
            bindSelection(position);
        }

        public void bindSelection(int position) {
            // Calling equals on the literal means a null mode hides the tick instead of throwing;
            // any mode other than merge hides it too.
            check.setVisibility("merge".equals(AppConfig.getInstance().getMode()) ? View.VISIBLE : View.GONE);
            // The tick image is set even while hidden, so it is already right when merge mode
            // shows it.
            check.setImageResource(getItem(position).isSelected() ? R.drawable.common_export_select : R.drawable.common_export_deselect);
        }
    }
}
